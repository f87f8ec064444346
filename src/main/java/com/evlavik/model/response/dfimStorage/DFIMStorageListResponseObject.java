/*
 * Carries a list of DFIMStorageListResponseParam records, a totalCount and a firstQueryTime string
 * on top of the ResponseBaseObject fields. Each setter stores its argument unchanged and each
 * getter returns it, so nothing is derived or checked here.
 */
package com.evlavik.model.response.dfimStorage;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class DFIMStorageListResponseObject extends ResponseBaseObject implements Serializable {

	private static final long serialVersionUID = 4446123729612031804L;


	private List<DFIMStorageListResponseParam> recordList;
	/**
	 * A primitive int, so it reads 0 when never set, and an unset count cannot be told apart from
	 * a real count of zero.
	 */
	private int totalCount;
	private String firstQueryTime;

	public List<DFIMStorageListResponseParam> getRecordList() {
		return recordList;
	}

	public void setRecordList(List<DFIMStorageListResponseParam> recordList) {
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
