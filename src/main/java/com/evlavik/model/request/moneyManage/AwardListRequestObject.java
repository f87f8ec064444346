/*
 * Carries an award list query: a PaginationBaseObject for paging and an AwardListRequestParam for
 * filters, each null until its setter runs.
 */
package com.evlavik.model.request.moneyManage;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

public class AwardListRequestObject  extends RequestBaseObject{
	private static final long serialVersionUID = 7621698714953512768L;
	/**
	 * Where the fields sit among the accessors has no effect; pagination and param are
	 * independent, and either may be absent.
	 */
	private PaginationBaseObject pagination;
	public PaginationBaseObject getPagination() {
		return pagination;
	}
	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}
	private AwardListRequestParam param;
	public AwardListRequestParam getParam() {
		return param;
	}
	public void setParam(AwardListRequestParam param) {
		this.param = param;
	}


}
