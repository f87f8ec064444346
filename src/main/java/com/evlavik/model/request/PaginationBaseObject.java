/*
 * Serializable holder for paging parameters, read and written only through its getters and
 * setters.
 */
package com.evlavik.model.request;

import java.io.Serializable;

/**
 * 分页参数：页码、每页条数与首次查询时间（翻页时保持同一批数据）。
 */
public class PaginationBaseObject implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive ints, so page and rows read as 0 until set rather than null.
	 */
	private int page;
	private int rows;
	private String firstQueryTime;

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getRows() {
		return rows;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}

	public String getFirstQueryTime() {
		return firstQueryTime;
	}

	public void setFirstQueryTime(String firstQueryTime) {
		this.firstQueryTime = firstQueryTime;
	}
}
