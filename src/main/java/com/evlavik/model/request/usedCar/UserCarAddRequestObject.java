/*
 * Pairs the shared request base with one UserCarAddRequestParam; the getter returns the exact
 * reference given to the setter, and null before that.
 */
package com.evlavik.model.request.usedCar;

import com.evlavik.model.request.base.RequestBaseObject;

public class UserCarAddRequestObject extends RequestBaseObject {
	private static final long serialVersionUID = -4826279501781585437L;
	private UserCarAddRequestParam param;
	public UserCarAddRequestParam getParam() {
		return param;
	}
	public void setParam(UserCarAddRequestParam param) {
		this.param = param;
	}
	
}
