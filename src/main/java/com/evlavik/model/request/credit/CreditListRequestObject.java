/*
 * Request for a paged report list that combines the inherited base request fields with a
 * CreditListRequestParam of status filters and a PaginationBaseObject for the page wanted. Both
 * start null and are set independently.
 */
package com.evlavik.model.request.credit;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

/**
 * <p>Title: CreditListRequestObject.java</p>
 * 我的报告列表请求对象
 * 
 */
public class CreditListRequestObject extends RequestBaseObject {

	private static final long serialVersionUID = 7621698714953512768L;
	private CreditListRequestParam param;
	private PaginationBaseObject pagination;
	public CreditListRequestParam getParam() {
		return param;
	}
	public void setParam(CreditListRequestParam param) {
		this.param = param;
	}
	public PaginationBaseObject getPagination() {
		return pagination;
	}
	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}



	

}
