/*
 * Response wrapper for one page of contract rows, carrying the ContractListResponseParam list, a
 * total count and the firstQueryTime string beside ResponseBaseObject's inherited fields.
 */
package com.evlavik.model.response.contract;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class ContractListResponseObject extends ResponseBaseObject implements Serializable { 

	private static final long serialVersionUID = 4446123729612031804L;

	private List<ContractListResponseParam> recordList;
	/**
	 * Stays 0 when never set, so a zero total looks the same as a missing one.
	 */
	private int totalCount;
	private String firstQueryTime;

	

	public List<ContractListResponseParam> getRecordList() {
		return recordList;
	}

	public void setRecordList(List<ContractListResponseParam> recordList) {
		this.recordList = recordList;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	public String getFirstQueryTime() {
		return firstQueryTime;
	}

	public void setFirstQueryTime(String firstQueryTime) {
		this.firstQueryTime = firstQueryTime;
	}
	
	
	
	
	
	
	
}
