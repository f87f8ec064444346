/*
 * Wraps a CheckIdCardParam in the RequestBaseObject envelope, with one param field that stays null
 * until setParam stores a reference.
 */
package com.evlavik.model.request.linkFace;

import com.evlavik.model.request.base.RequestBaseObject;

public class CheckIdCardRequestObject extends RequestBaseObject {
	private static final long serialVersionUID = -4826279501781585437L;
	private CheckIdCardParam param;
	
	public CheckIdCardParam getParam() {
		return param;
	}

	public void setParam(CheckIdCardParam param) {
		this.param = param;
	}
}
