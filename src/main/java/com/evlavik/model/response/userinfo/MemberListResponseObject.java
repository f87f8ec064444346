package com.evlavik.model.response.userinfo;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

/*
 * 会员列表 查询返回
 */
public class MemberListResponseObject extends ResponseBaseObject implements Serializable {
	
	
	private static final long serialVersionUID = -447673585014471079L;
	
	
	
	/**
	 * Stored as given, not copied, so changes a caller makes to the list afterwards show up in
	 * this response.
	 */
	private List<MemberListResponseParam> recordList;
	
	/**
	 * Defaults to 0 when never set. It is kept apart from recordList and may exceed its size when
	 * only one page is returned.
	 */
	private int totalCount;
	
	/** 第一次查询时间 */
	private String firstQueryTime;

	/**
	 * @return the recordList
	 */
	public List<MemberListResponseParam> getRecordList() {
		return recordList;
	}

	/**
	 * @param recordList the recordList to set
	 */
	public void setRecordList(List<MemberListResponseParam> recordList) {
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
