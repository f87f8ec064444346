/*
 * Carries a notice list query: a PaginationBaseObject for paging and a NoticeListRequestParam for
 * filters, on the RequestBaseObject envelope.
 */
package com.evlavik.model.request.notice;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

/***
 *消息列表请求实体
 */
public class NoticeListRequestObject extends RequestBaseObject {

	private static final long serialVersionUID = 7621698714953512768L;

	/**
	 * Null until setPagination runs; the setter keeps the caller's reference rather than a copy.
	 */
	private PaginationBaseObject pagination;

	public PaginationBaseObject getPagination() {
		return pagination;
	}

	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}

	private NoticeListRequestParam param;

	public NoticeListRequestParam getParam() {
		return param;
	}

	public void setParam(NoticeListRequestParam param) {
		this.param = param;
	}
}
