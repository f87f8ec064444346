/*
 * Password change response that wraps the base response fields and one result record, which stays
 * null until setRecord assigns it.
 */
package com.evlavik.model.response.userinfo;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/*
 * 修改密码返回
 */
public class UpdatePwdResponseObject extends ResponseBaseObject implements Serializable {
	
	
	private static final long serialVersionUID = 7124264522880172473L;
	
	
	
	/**
	 * Stored by reference exactly as given, with no validation.
	 */
	private UpdatePwdResponseParam record;

	/**
	 * @return the record
	 */
	public UpdatePwdResponseParam getRecord() {
		return record;
	}

	/**
	 * @param record the record to set
	 */
	public void setRecord(UpdatePwdResponseParam record) {
		this.record = record;
	}

}
