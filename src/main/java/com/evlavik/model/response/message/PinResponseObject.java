/*
 * Response wrapper that pairs the inherited base response fields with one PinResponseParam in
 * data, which stays null until setData is called.
 */
package com.evlavik.model.response.message;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class PinResponseObject extends ResponseBaseObject implements Serializable {

	private static final long serialVersionUID = 4446123729612031804L;

	private PinResponseParam data;

	public PinResponseParam getData() {
		return data;
	}

	public void setData(PinResponseParam data) {
		this.data = data;
	}
}
