/*
 * Wraps a MediaFileRequestParam in the RequestBaseObject envelope; the param reference is stored
 * and returned unchanged.
 */
package com.evlavik.model.request.mediafile;

import com.evlavik.model.request.base.RequestBaseObject;

public class MediaFileRequestObject extends RequestBaseObject {

	private MediaFileRequestParam param;

	public MediaFileRequestParam getParam() {
		return param;
	}

	public void setParam(MediaFileRequestParam param) {
		this.param = param;
	}
}
