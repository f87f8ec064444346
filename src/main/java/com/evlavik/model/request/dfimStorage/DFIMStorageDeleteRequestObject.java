/*
 * Request envelope for a storage delete call, pairing RequestBaseObject's shared fields with a
 * DFIMStorageDeleteRequestParam held in param.
 */
package com.evlavik.model.request.dfimStorage;

import com.evlavik.model.request.base.RequestBaseObject;

public class DFIMStorageDeleteRequestObject extends RequestBaseObject{

	private static final long serialVersionUID = 7621698714953512768L;
	private DFIMStorageDeleteRequestParam param;

	public DFIMStorageDeleteRequestParam getParam() {
		return param;
	}

	public void setParam(DFIMStorageDeleteRequestParam param) {
		this.param = param;
	}
}
