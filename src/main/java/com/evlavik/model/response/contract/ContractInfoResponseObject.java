/*
 * Response wrapper holding one ContractInfoResponseParam record, the image lists of a contract,
 * beside the fields inherited from ResponseBaseObject.
 */
package com.evlavik.model.response.contract;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class ContractInfoResponseObject extends ResponseBaseObject implements Serializable { 

	private static final long serialVersionUID = 4446123729612031804L;

	private ContractInfoResponseParam record;

	

	public ContractInfoResponseParam getRecord() {
		return record;
	}

	public void setRecord(ContractInfoResponseParam record) {
		this.record = record;
	}

	
	

	
	
}
