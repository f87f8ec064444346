/*
 * Request envelope holding a GPSInfoRequestParam in param together with the shared fields from
 * RequestBaseObject.
 */
package com.evlavik.model.request.gps;

import com.evlavik.model.request.base.RequestBaseObject;

public class GPSInfoRequestObject extends RequestBaseObject {

	private static final long serialVersionUID = 7621698714953512768L;
	private GPSInfoRequestParam param;

	public GPSInfoRequestParam getParam() {
		return param;
	}

	public void setParam(GPSInfoRequestParam param) {
		this.param = param;
	}
}
