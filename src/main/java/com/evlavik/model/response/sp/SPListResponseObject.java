package com.evlavik.model.response.sp;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

/*
 * SpList 查询返回
 */
public class SPListResponseObject extends ResponseBaseObject implements Serializable {
	
	
	private static final long serialVersionUID = 4446123729612031804L;
	
	
	
	/**
	 * Stored as given, not copied, so changes a caller makes to the list afterwards show up in
	 * this response.
	 */
	private List<SPListResponseParam> recordList;
	
	/**
	 * Defaults to 0 when never set, and is not derived from the size of recordList.
	 */
	private int totalCount;
	
	/** 第一次查询时间 */
	private String firstQueryTime;

	/**
	 * @return the recordList
	 */
	public List<SPListResponseParam> getRecordList() {
		return recordList;
	}

	/**
	 * @param recordList the recordList to set
	 */
	public void setRecordList(List<SPListResponseParam> recordList) {
		this.recordList = recordList;
	}

	/**
	 * @return the totalCount
	 */
	public int getTotalCount() {
		return totalCount;
	}

	/**
	 * @param totalCount the totalCount to set
	 */
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	/**
	 * @return the firstQueryTime
	 */
	public String getFirstQueryTime() {
		return firstQueryTime;
	}

	/**
	 * @param firstQueryTime the firstQueryTime to set
	 */
	public void setFirstQueryTime(String firstQueryTime) {
		this.firstQueryTime = firstQueryTime;
	}
}
