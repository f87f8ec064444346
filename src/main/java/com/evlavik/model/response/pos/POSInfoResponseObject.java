/*
 * Single-record response pairing the inherited base response fields with one POSInfoResponseParam
 * in data, null until setData is called.
 */
package com.evlavik.model.response.pos;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class POSInfoResponseObject extends ResponseBaseObject implements Serializable {

	private static final long serialVersionUID = 4446123729612031804L;

	private POSInfoResponseParam data;

	public POSInfoResponseParam getData() {
		return data;
	}

	public void setData(POSInfoResponseParam data) {
		this.data = data;
	}
}
