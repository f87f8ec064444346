/*
 * Single-record response: the inherited base response fields plus one MortgageInfoResponseParam in
 * record, null until setRecord is called.
 */
package com.evlavik.model.response.mortgage;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class MortgageInfoResponseObject extends ResponseBaseObject implements Serializable {

	private static final long serialVersionUID = 4446123729612031804L;

	private MortgageInfoResponseParam record;


	public MortgageInfoResponseParam getRecord() {
		return record;
	}

	public void setRecord(MortgageInfoResponseParam record) {
		this.record = record;
	}
}
