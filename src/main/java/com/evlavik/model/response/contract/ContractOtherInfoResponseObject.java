/*
 * Response wrapper whose payload sits in a data field of type ContractOtherInfoResponseParam
 * rather than a record field, next to the inherited ResponseBaseObject fields.
 */
package com.evlavik.model.response.contract;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class ContractOtherInfoResponseObject extends ResponseBaseObject implements Serializable { 

	private static final long serialVersionUID = 4446123729612031804L;

	private ContractOtherInfoResponseParam data;

	

	public ContractOtherInfoResponseParam getData() {
		return data;
	}

	public void setData(ContractOtherInfoResponseParam data) {
		this.data = data;
	}

	
	

	
	
}
