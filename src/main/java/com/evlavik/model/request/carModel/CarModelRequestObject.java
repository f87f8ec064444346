/*
 * Request wrapper for a car model query that adds one CarModelRequestParam to the fields inherited
 * from RequestBaseObject; param stays null until setParam is called.
 */
package com.evlavik.model.request.carModel;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * <p>Title: CarModelRequestObject.java</p>
 * 车款查询 CarModelRequestObject
 * 
 */
public class CarModelRequestObject extends RequestBaseObject {
	private static final long serialVersionUID = -2992817315617569067L;
	private CarModelRequestParam param;

	public CarModelRequestParam getParam() {
		return param;
	}

	public void setParam(CarModelRequestParam param) {
		this.param = param;
	}



}
