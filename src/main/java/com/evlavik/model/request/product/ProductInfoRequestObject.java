/*
 * Wraps a ProductInfoRequestParam as the param payload of a request whose shared fields are
 * inherited from RequestBaseObject.
 */
package com.evlavik.model.request.product;

import com.evlavik.model.request.base.RequestBaseObject;

public class ProductInfoRequestObject extends RequestBaseObject {

	private static final long serialVersionUID = -4826279501781585437L;
	private ProductInfoRequestParam param;
	public ProductInfoRequestParam getParam() {
		return param;
	}
	public void setParam(ProductInfoRequestParam param) {
		this.param = param;
	}


}
