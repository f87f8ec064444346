/*
 * Request envelope for saving a POS record, combining RequestBaseObject's common fields with one
 * POSEditParam under param.
 */
package com.evlavik.model.request.pos;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * pos机保存请求
 */
public class POSEditRequestObject extends RequestBaseObject{
	
	private static final long serialVersionUID = -4826279501781585437L;
	private POSEditParam param; 

	public POSEditParam getParam() {
		return param;
	}

	public void setParam(POSEditParam param) {
		this.param = param;
	}
}
