/*
 * Response wrapper that extends ResponseBaseObject and adds a list of AboutUSResponseParam
 * entries, with plain get and set access.
 */
package com.evlavik.model.response.feedBack;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class AboutUSResponseObject extends ResponseBaseObject implements
		Serializable {
	private static final long serialVersionUID = 4446123729612031804L;
	/**
	 * Stays null until setData runs; the setter keeps the caller's list itself, not a copy.
	 */
	private List<AboutUSResponseParam> data;


	public List<AboutUSResponseParam> getData() {
		return data;
	}

	public void setData(List<AboutUSResponseParam> data) {
		this.data = data;
	}
}
