/*
 * Outer response for a car-number search; the results page lives in a
 * SearceCarNumberResponseObjectData that getData returns, or null if it was never set.
 */
package com.evlavik.model.response.credit;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class SearceCarNumberResponseObject  extends ResponseBaseObject implements Serializable {

	private SearceCarNumberResponseObjectData data;

	public SearceCarNumberResponseObjectData getData() {
		return data;
	}

	public void setData(SearceCarNumberResponseObjectData data) {
		this.data = data;
	}
}
