/*
 * Request wrapper for a car series query that adds one CarSeriesRequestParam to the inherited base
 * request fields, with no pagination; param is null until setParam is called.
 */
package com.evlavik.model.request.carSeries;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * <p>Title: CarSeriesRequestObject.java</p>
 * 车系查询 CarSeriesRequestObject
 * 
 */
public class CarSeriesRequestObject extends RequestBaseObject {
	private static final long serialVersionUID = -4826279501781585437L;
	private CarSeriesRequestParam param;
	public CarSeriesRequestParam getParam() {
		return param;
	}
	public void setParam(CarSeriesRequestParam param) {
		this.param = param;
	}

	

}
