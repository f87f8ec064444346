/*
 * Page payload under ContractOtherListResponseObject: ContractListResponseParam rows in list, plus
 * total and firstQueryTime, the same content as ContractListResponseObject under different field
 * names.
 */
package com.evlavik.model.response.contract;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * Extending ResponseBaseObject gives this payload its own set of inherited fields, separate from
 * those on the outer wrapper.
 */
public class ContractOtherListResponseObjectData   extends ResponseBaseObject implements Serializable { 

	private static final long serialVersionUID = 4446123729612031804L;

	private List<ContractListResponseParam> list;
	private int total;
	private String firstQueryTime;

	

	public List<ContractListResponseParam> getList() {
		return list;
	}

	public void setList(List<ContractListResponseParam> list) {
		this.list = list;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public String getFirstQueryTime() {
		return firstQueryTime;
	}

	public void setFirstQueryTime(String firstQueryTime) {
		this.firstQueryTime = firstQueryTime;
	}

	
	
	
	
	
}
