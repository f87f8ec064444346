/*
 * Request wrapper that carries a CreditAddRequestParam on top of the inherited base request
 * fields. That param holds the list of credit entries along with the vehicle, card and city
 * details.
 */
package com.evlavik.model.request.credit;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * <p>Title: CreditAddRequestObject.java</p>
 * 保存/提交体征贷 CreditAddRequestObject
 * 
 */
public class CreditAddRequestObject extends RequestBaseObject {
	private static final long serialVersionUID = -4826279501781585437L;
	private CreditAddRequestParam param;
	public CreditAddRequestParam getParam() {
		return param;
	}
	public void setParam(CreditAddRequestParam param) {
		this.param = param;
	}

	

}
