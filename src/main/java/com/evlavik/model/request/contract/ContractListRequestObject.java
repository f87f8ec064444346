/*
 * Request for a paged contract list that combines three things: the inherited base request fields,
 * a PaginationBaseObject describing the page wanted, and a ContractListRequestParam with the
 * filter arguments. Both added fields start null and are set independently, so a handler must cope
 * with either being absent.
 */
package com.evlavik.model.request.contract;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

/**
 * <p>Title: ContractListRequestObject.java</p>
 * 合同列表 ContractListRequestObject
 * 
 */
public class ContractListRequestObject extends RequestBaseObject {
	private static final long serialVersionUID = 7621698714953512768L;
	private PaginationBaseObject pagination;
	private ContractListRequestParam param;

	public PaginationBaseObject getPagination() {
		return pagination;
	}

	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}

	public ContractListRequestParam getParam() {
		return param;
	}

	public void setParam(ContractListRequestParam param) {
		this.param = param;
	}

	

}
