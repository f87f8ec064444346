/*
 * Carries a lending list query: a PaginationBaseObject for paging and a LendingListRequestParam
 * for filters, on top of whatever RequestBaseObject holds.
 */
package com.evlavik.model.request.lending;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

public class LendingListRequestObject extends RequestBaseObject {
	private static final long serialVersionUID = 7621698714953512768L;

	/**
	 * Null until setPagination is called, and the setter stores the given reference as is, so
	 * later changes to that object show here.
	 */
	private PaginationBaseObject pagination;

	public PaginationBaseObject getPagination() {
		return pagination;
	}

	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}

	private LendingListRequestParam param;

	public LendingListRequestParam getParam() {
		return param;
	}

	public void setParam(LendingListRequestParam param) {
		this.param = param;
	}
}
