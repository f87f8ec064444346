/*
 * Wraps a ProductTrialRequestParam as the param payload of a request whose shared fields come from
 * RequestBaseObject.
 */
package com.evlavik.model.request.product;

import com.evlavik.model.request.base.RequestBaseObject;

public class ProductTrialRequestObject extends RequestBaseObject {

	private static final long serialVersionUID = -4826279501781585437L;
	private ProductTrialRequestParam param;
	public ProductTrialRequestParam getParam() {
		return param;
	}
	public void setParam(ProductTrialRequestParam param) {
		this.param = param;
	}


}
