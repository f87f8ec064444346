/*
 * Request for a paged list of other contracts that combines the inherited base request fields, a
 * PaginationBaseObject for the page wanted, and a ContractOtherListRequestParam with the filter
 * arguments. Both added fields start null and are set independently, so a handler must cope with
 * either being absent.
 */
package com.evlavik.model.request.contract;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

/**
 * <p>Title: ContractOtherListRequestObject.java</p>
 * 其他合同 ContractOtherListRequestObject
 * 
 */
public class ContractOtherListRequestObject extends RequestBaseObject {
	private static final long serialVersionUID = 7621698714953512768L;
	private PaginationBaseObject pagination;
	private ContractOtherListRequestParam param;

	public PaginationBaseObject getPagination() {
		return pagination;
	}

	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}

	public ContractOtherListRequestParam getParam() {
		return param;
	}

	public void setParam(ContractOtherListRequestParam param) {
		this.param = param;
	}

	

}
