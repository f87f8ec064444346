/*
 * Results page for the car-number search: SearchCarNumberResponseParam rows in list, with total
 * and firstQueryTime, in the same shape as ContractOtherListResponseObjectData.
 */
package com.evlavik.model.response.credit;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class SearceCarNumberResponseObjectData   extends ResponseBaseObject implements Serializable { 

	private List<SearchCarNumberResponseParam> list;
	/**
	 * The total is whatever value was supplied, not derived from list, so the two can differ.
	 */
	private int total;
	private String firstQueryTime;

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

	public List<SearchCarNumberResponseParam> getList() {
		return list;
	}

	public void setList(List<SearchCarNumberResponseParam> list) {
		this.list = list;
	}
}
