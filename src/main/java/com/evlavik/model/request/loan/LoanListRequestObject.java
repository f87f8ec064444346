/*
 * Carries a loan list query: paging settings in a PaginationBaseObject and filters in a
 * LoanListRequestParam, each set on its own and null until set.
 */
package com.evlavik.model.request.loan;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

public class LoanListRequestObject extends RequestBaseObject {
	private static final long serialVersionUID = 7621698714953512768L;

	/**
	 * The setter stores the caller's reference, so later changes to that object show here.
	 */
	private PaginationBaseObject pagination;

	public PaginationBaseObject getPagination() {
		return pagination;
	}

	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}

	private LoanListRequestParam param;

	public LoanListRequestParam getParam() {
		return param;
	}

	public void setParam(LoanListRequestParam param) {
		this.param = param;
	}
}
