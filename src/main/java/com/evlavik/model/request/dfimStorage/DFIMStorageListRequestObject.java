/*
 * Request envelope for listing storage entries: RequestBaseObject's shared fields plus a
 * DFIMStorageListRequestParam in param, with no pagination field.
 */
package com.evlavik.model.request.dfimStorage;

import com.evlavik.model.request.base.RequestBaseObject;

public class DFIMStorageListRequestObject extends RequestBaseObject{

	private static final long serialVersionUID = 7621698714953512768L;
	private DFIMStorageListRequestParam param;

	public DFIMStorageListRequestParam getParam() {
		return param;
	}

	public void setParam(DFIMStorageListRequestParam param) {
		this.param = param;
	}

}
