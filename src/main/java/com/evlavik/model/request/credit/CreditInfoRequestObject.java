/*
 * Request wrapper that adds one CreditInfoRequestParam to the inherited base request fields, with
 * no pagination; param is null until setParam is called.
 */
package com.evlavik.model.request.credit;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * <p>Title: CreditInfoRequestObject.java</p>
 * 机构信息查询请求对象
 * 
 */
public class CreditInfoRequestObject extends RequestBaseObject {

	private static final long serialVersionUID = 7621698714953512768L;
	private CreditInfoRequestParam param;
	public CreditInfoRequestParam getParam() {
		return param;
	}
	public void setParam(CreditInfoRequestParam param) {
		this.param = param;
	}

	

}
