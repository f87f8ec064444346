/*
 * List response for mortgage rows. recordList holds MortgageListResponseParam entries, with
 * totalCount and firstQueryTime set independently and the base response fields inherited. Setters
 * keep the caller's list reference, so later changes to that list show through getRecordList.
 */
package com.evlavik.model.response.mortgage;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class MortgageListResponseObject extends ResponseBaseObject implements Serializable {
	private static final long serialVersionUID = 4446123729612031804L;
	private List<MortgageListResponseParam> recordList;
	/**
	 * Defaults to 0, and there is no check against the size of recordList.
	 */
	private int totalCount;

	private String firstQueryTime;

	public List<MortgageListResponseParam> getRecordList() {
		return recordList;
	}

	public void setRecordList(List<MortgageListResponseParam> recordList) {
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
