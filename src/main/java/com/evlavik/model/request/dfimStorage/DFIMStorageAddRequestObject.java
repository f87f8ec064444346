/*
 * Request envelope for an add-to-storage call, carrying one DFIMStorageAddRequestParam in param
 * alongside the shared fields inherited from RequestBaseObject.
 */
package com.evlavik.model.request.dfimStorage;

import com.evlavik.model.request.base.RequestBaseObject;

public class DFIMStorageAddRequestObject extends RequestBaseObject{

	private static final long serialVersionUID = -8121273729806346455L;
	private DFIMStorageAddRequestParam param;
	public DFIMStorageAddRequestParam getParam() {
		return param;
	}
	public void setParam(DFIMStorageAddRequestParam param) {
		this.param = param;
	}
	
}
