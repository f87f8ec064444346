/*
 * Pairs the ResponseBaseObject fields with one DIFMInfoResponseParam in record. getRecord returns
 * null until setRecord stores a value, and the stored reference is not copied.
 */
package com.evlavik.model.response.difm;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/**
 * 证件信息
 * */
public class DIFMInfoResponseObject extends ResponseBaseObject implements Serializable {

	private static final long serialVersionUID = 4446123729612031804L;

	private DIFMInfoResponseParam record;

	public DIFMInfoResponseParam getRecord() {
		return record;
	}

	public void setRecord(DIFMInfoResponseParam record) {
		this.record = record;
	}
}
