/*
 * Wraps a MortgageInfoRequestParam in the RequestBaseObject envelope, with a single param field
 * that is held by reference and is null until set.
 */
package com.evlavik.model.request.mortgage;

import com.evlavik.model.request.base.RequestBaseObject;

public class MortgageInfoRequestObject extends RequestBaseObject {
	private static final long serialVersionUID = -4826279501781585437L;
	private MortgageInfoRequestParam param;
	public MortgageInfoRequestParam getParam() {
		return param;
	}
	public void setParam(MortgageInfoRequestParam param) {
		this.param = param;
	}
}
