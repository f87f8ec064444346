/*
 * Pairs the RequestBaseObject envelope with a UsedCarRequestParam payload, which the setter stores
 * by reference with no null check or copy.
 */
package com.evlavik.model.request.linkFace;

import com.evlavik.model.request.base.RequestBaseObject;

public class UsedCarRequestObject extends RequestBaseObject {
	private static final long serialVersionUID = -4826279501781585437L;
	private UsedCarRequestParam param;
	
	public UsedCarRequestParam getParam() {
		return param;
	}

	public void setParam(UsedCarRequestParam param) {
		this.param = param;
	}
}
