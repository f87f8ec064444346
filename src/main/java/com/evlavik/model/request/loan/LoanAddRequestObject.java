/*
 * Holds a LoanAddRequestParam inside the RequestBaseObject envelope; getParam hands back the same
 * instance passed to setParam, or null before any call.
 */
package com.evlavik.model.request.loan;

import com.evlavik.model.request.base.RequestBaseObject;

public class LoanAddRequestObject extends RequestBaseObject {
	private static final long serialVersionUID = -4826279501781585437L;
	private LoanAddRequestParam param;

	public LoanAddRequestParam getParam() {
		return param;
	}

	public void setParam(LoanAddRequestParam param) {
		this.param = param;
	}
}
