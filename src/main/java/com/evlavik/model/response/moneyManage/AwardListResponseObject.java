/*
 * List response for award rows. recordList holds AwardListResponseParam entries, and totalCount
 * and firstQueryTime are set on their own beside it, on top of the inherited base response fields.
 * Setters keep the reference they are given and getters return that same reference, so a later
 * change to the list is visible through this object.
 */
package com.evlavik.model.response.moneyManage;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class AwardListResponseObject extends ResponseBaseObject implements Serializable {
	private static final long serialVersionUID = 4446123729612031804L;
	private List<AwardListResponseParam> recordList;
	/**
	 * An int, so it reads 0 when never set; nothing here ties it to recordList.size().
	 */
	private int totalCount;

	private String firstQueryTime;

	public List<AwardListResponseParam> getRecordList() {
		return recordList;
	}

	public void setRecordList(List<AwardListResponseParam> recordList) {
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
