/*
 * Adds a list of CarDetailResponseParam entries, held in data, to the ResponseBaseObject fields.
 * It declares no serialVersionUID, so Java computes one from the class shape.
 */
package com.evlavik.model.response.difm;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * 车辆详情
 * */

public class CarInfoListResponseObject  extends ResponseBaseObject implements Serializable {

	private List<CarDetailResponseParam> data;

	public List<CarDetailResponseParam> getData() {
		return data;
	}

	public void setData(List<CarDetailResponseParam> data) {
		this.data = data;
	}
}
