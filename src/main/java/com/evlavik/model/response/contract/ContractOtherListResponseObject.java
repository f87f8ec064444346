/*
 * Outer response for the other contract list; the page itself lives one level down in a
 * ContractOtherListResponseObjectData reached through getData.
 */
package com.evlavik.model.response.contract;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class ContractOtherListResponseObject extends ResponseBaseObject implements Serializable {

	private ContractOtherListResponseObjectData data;

	public ContractOtherListResponseObjectData getData() {
		return data;
	}

	public void setData(ContractOtherListResponseObjectData data) {
		this.data = data;
	}
}
