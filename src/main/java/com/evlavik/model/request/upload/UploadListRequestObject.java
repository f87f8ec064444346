/*
 * Wraps one UploadListParam on top of the shared request base; the parameter stays null until it
 * is set.
 */
package com.evlavik.model.request.upload;

import com.evlavik.model.request.base.RequestBaseObject;

public class UploadListRequestObject extends RequestBaseObject {
	private static final long serialVersionUID = -4826279501781585437L;
	private UploadListParam param;
	
	public UploadListParam getParam() {
		return param;
	}
	public void setParam(UploadListParam param) {
		this.param = param;
	}
	
}
