/*
 * Holds a LoanInfoRequestParam inside the RequestBaseObject envelope; the single param field is
 * read and written by reference with no checks.
 */
package com.evlavik.model.request.loan;

import com.evlavik.model.request.base.RequestBaseObject;

public class LoanInfoRequestObject extends RequestBaseObject {
	private static final long serialVersionUID = -4826279501781585437L;
	private LoanInfoRequestParam param;

	public LoanInfoRequestParam getParam() {
		return param;
	}

	public void setParam(LoanInfoRequestParam param) {
		this.param = param;
	}
}
