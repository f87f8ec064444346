/*
 * Paged GPS list request: RequestBaseObject's shared fields, a GPSListRequestParam filter in param
 * and a PaginationBaseObject for paging.
 */
package com.evlavik.model.request.gps;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

public class GPSListRequestObject extends RequestBaseObject{

	private static final long serialVersionUID = 7621698714953512768L;
	private GPSListRequestParam param;
	/**
	 * Independent of param; either can be null, and setting one leaves the other untouched.
	 */
	private PaginationBaseObject pagination;

	public GPSListRequestParam getParam() {
		return param;
	}

	public void setParam(GPSListRequestParam param) {
		this.param = param;
	}

	public PaginationBaseObject getPagination() {
		return pagination;
	}

	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}
}
