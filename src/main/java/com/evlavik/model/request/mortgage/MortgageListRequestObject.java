/*
 * Carries a mortgage list query: paging in a PaginationBaseObject and filters in a
 * MortgageListRequestParam, each set on its own and null until then.
 */
package com.evlavik.model.request.mortgage;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

public class MortgageListRequestObject extends RequestBaseObject {
	private static final long serialVersionUID = 7621698714953512768L;
	/**
	 * Stored by reference; the setter neither copies nor checks it.
	 */
	private PaginationBaseObject pagination;
	public PaginationBaseObject getPagination() {
		return pagination;
	}
	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}

	private MortgageListRequestParam param;

	public MortgageListRequestParam getParam() {
		return param;
	}
	public void setParam(MortgageListRequestParam param) {
		this.param = param;
	}	
}
