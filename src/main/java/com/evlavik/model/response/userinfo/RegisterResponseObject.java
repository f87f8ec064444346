/*
 * Registration response that wraps the base response fields and one registration record, where
 * getRecord returns null until setRecord is called.
 */
package com.evlavik.model.response.userinfo;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/*
 * 注册返回
 */
public class RegisterResponseObject extends ResponseBaseObject implements Serializable {
	
	
	private static final long serialVersionUID = 7124264522880172473L;
	
	
	
	/**
	 * Stored exactly as given, with no copy or check.
	 */
	private RegisterResponseParam record;

	/**
	 * @return the record
	 */
	public RegisterResponseParam getRecord() {
		return record;
	}

	/**
	 * @param record the record to set
	 */
	public void setRecord(RegisterResponseParam record) {
		this.record = record;
	}

}
