/*
 * Builds a report list request on RequestBaseObject from two parts that are set independently: a
 * PaginationBaseObject for paging and a ReportListRequestParam for the list's parameters.
 */
package com.evlavik.model.request.report;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

/**
 * @文件描述：报备列表请求对象
 */

public class ReportListRequestObject extends RequestBaseObject {

	private static final long serialVersionUID = 7621698714953512768L;

	/**
	 * Either part may be left null, and nothing here fills in defaults.
	 */
	private PaginationBaseObject pagination;
	private ReportListRequestParam param;

	public PaginationBaseObject getPagination() {
		return pagination;
	}

	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}

	public ReportListRequestParam getParam() {
		return param;
	}

	public void setParam(ReportListRequestParam param) {
		this.param = param;
	}
}
