/*
 * Adds a single DIFMAuditResponseParam, held in record, to the ResponseBaseObject fields. The
 * record stays null until setRecord is called.
 */
package com.evlavik.model.response.difm;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class DIFMAuditResponseObject extends ResponseBaseObject implements Serializable {

	private static final long serialVersionUID = 4446123729612031804L;

	private DIFMAuditResponseParam record;

	public DIFMAuditResponseParam getRecord() {
		return record;
	}

	public void setRecord(DIFMAuditResponseParam record) {
		this.record = record;
	}
}
