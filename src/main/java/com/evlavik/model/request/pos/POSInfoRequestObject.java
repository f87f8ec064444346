/*
 * Detail-lookup request: RequestBaseObject's common fields plus a POSInfoParam, whose posCode is
 * the only query value carried.
 */
package com.evlavik.model.request.pos;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * POS机详情查询--请求参数
 */
public class POSInfoRequestObject extends RequestBaseObject{
	
	private static final long serialVersionUID = -4826279501781585437L;
	private POSInfoParam param; 

	public POSInfoParam getParam() {
		return param;
	}

	public void setParam(POSInfoParam param) {
		this.param = param;
	}
}
