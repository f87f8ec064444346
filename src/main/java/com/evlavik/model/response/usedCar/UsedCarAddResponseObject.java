/*
 * Carries the result of adding a used car: the base response fields plus one payload object, which
 * stays null until setData assigns it.
 */
package com.evlavik.model.response.usedCar;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/*
 * 二手车添加返回
 */
public class UsedCarAddResponseObject extends ResponseBaseObject implements Serializable {
	
	
	private static final long serialVersionUID = 4446123729612031804L;
	
	
	
	private UsedCarAddResponseParam data;

	/**
	 * @return the data
	 */
	public UsedCarAddResponseParam getData() {
		return data;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(UsedCarAddResponseParam data) {
		this.data = data;
	}
	
}
