/*
 * List response for commission rows. recordList holds CommissionResponseParam entries, while
 * totalCount and firstQueryTime are set independently beside it, over the inherited base response
 * fields. getRecordList returns the stored list itself, so adding to or removing from it changes
 * this object.
 */
package com.evlavik.model.response.moneyManage;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class CommissionResponseObject extends ResponseBaseObject implements Serializable {
	private static final long serialVersionUID = 4446123729612031804L;
	private List<CommissionResponseParam> recordList;
	/**
	 * Reads 0 until set, and no code here checks it against the number of entries in recordList.
	 */
	private int totalCount;

	private String firstQueryTime;

	public List<CommissionResponseParam> getRecordList() {
		return recordList;
	}

	public void setRecordList(List<CommissionResponseParam> recordList) {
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
