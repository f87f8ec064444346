/*
 * List response for sales rows. recordList holds SalesListResponseParam entries, and totalCount
 * and firstQueryTime sit beside it with the base response fields inherited. Setters store the
 * passed reference rather than a copy.
 */
package com.evlavik.model.response.moneyManage;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class SalesListResponseObject extends ResponseBaseObject implements Serializable {
	private static final long serialVersionUID = 4446123729612031804L;
	private List<SalesListResponseParam> recordList;
	/**
	 * Defaults to 0, and nothing keeps it equal to the list size.
	 */
	private int totalCount;

	private String firstQueryTime;

	public List<SalesListResponseParam> getRecordList() {
		return recordList;
	}

	public void setRecordList(List<SalesListResponseParam> recordList) {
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
