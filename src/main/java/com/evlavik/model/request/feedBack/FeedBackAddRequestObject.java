/*
 * Request envelope for adding feedback, wrapping a FeedBackAddRequestParam in param along with
 * RequestBaseObject's shared fields.
 */
package com.evlavik.model.request.feedBack;

import com.evlavik.model.request.base.RequestBaseObject;

public class FeedBackAddRequestObject extends RequestBaseObject{

	private static final long serialVersionUID = -4826279501781585437L;
	private FeedBackAddRequestParam param;
	public FeedBackAddRequestParam getParam() {
		return param;
	}
	public void setParam(FeedBackAddRequestParam param) {
		this.param = param;
	}

}
