/*
 * Pairs the RequestBaseObject envelope with a LinkFaceRequestParam payload; param is held by
 * reference and is null if never set.
 */
package com.evlavik.model.request.linkFace;

import com.evlavik.model.request.base.RequestBaseObject;

public class LinkFaceRequestObject extends RequestBaseObject {
	private static final long serialVersionUID = -4826279501781585437L;
	private LinkFaceRequestParam param;
	
	public LinkFaceRequestParam getParam() {
		return param;
	}

	public void setParam(LinkFaceRequestParam param) {
		this.param = param;
	}
}
