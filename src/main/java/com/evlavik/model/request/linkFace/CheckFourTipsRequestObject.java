/*
 * Wraps a CheckFourTipsRequestParam in the RequestBaseObject envelope; the getter returns the very
 * object the setter stored, so changes made through it are shared.
 */
package com.evlavik.model.request.linkFace;

import com.evlavik.model.request.base.RequestBaseObject;

public class CheckFourTipsRequestObject extends RequestBaseObject {
	private static final long serialVersionUID = -4826279501781585437L;
	private CheckFourTipsRequestParam param;
	
	public CheckFourTipsRequestParam getParam() {
		return param;
	}

	public void setParam(CheckFourTipsRequestParam param) {
		this.param = param;
	}
}
