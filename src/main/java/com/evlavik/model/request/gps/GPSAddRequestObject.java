/*
 * Request envelope for adding a GPS record, holding a GPSAddRequestParam in param plus
 * RequestBaseObject's shared fields.
 */
package com.evlavik.model.request.gps;

import com.evlavik.model.request.base.RequestBaseObject;

public class GPSAddRequestObject extends RequestBaseObject{

	private static final long serialVersionUID = -4826279501781585437L;
	private GPSAddRequestParam param;
	public GPSAddRequestParam getParam() {
		return param;
	}
	public void setParam(GPSAddRequestParam param) {
		this.param = param;
	}
	
}
