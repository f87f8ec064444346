/*
 * Request wrapper for a car brand query that inherits the common request fields from
 * RequestBaseObject and carries the query's own arguments in a single param object, which is null
 * until set.
 */
package com.evlavik.model.request.carBrand;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * <p>Title: CarBrandRequestObject.java</p>
 * 车品牌查询 CarBrandRequestObject
 * 
 */
public class CarBrandRequestObject extends RequestBaseObject {
	private static final long serialVersionUID = -2992817315617569067L;
	private CarBrandRequestParam param;

	public CarBrandRequestParam getParam() {
		return param;
	}

	public void setParam(CarBrandRequestParam param) {
		this.param = param;
	}



}
