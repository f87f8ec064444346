/*
 * Request envelope for adding a POS record: RequestBaseObject's common fields plus one POSAddParam
 * holding the entered data.
 */
package com.evlavik.model.request.pos;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 新增pos机 入参对象
 */
public class POSAddRequestObject extends RequestBaseObject{
	
	private static final long serialVersionUID = -4826279501781585437L;
	private POSAddParam param; 

	public POSAddParam getParam() {
		return param;
	}

	public void setParam(POSAddParam param) {
		this.param = param;
	}
}
