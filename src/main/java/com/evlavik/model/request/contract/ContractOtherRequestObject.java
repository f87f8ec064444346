/*
 * Request wrapper that adds one ContractOtherRequestParam to the inherited base request fields.
 * Unlike ContractOtherListRequestObject it carries no pagination, and param is null until set.
 */
package com.evlavik.model.request.contract;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * <p>Title: ContractOtherRequestObject.java</p>
 * 保存合同 ContractOtherRequestObject
 * 
 */
public class ContractOtherRequestObject extends RequestBaseObject {
	private static final long serialVersionUID = -4826279501781585437L;
	private ContractOtherRequestParam param;
	public ContractOtherRequestParam getParam() {
		return param;
	}
	public void setParam(ContractOtherRequestParam param) {
		this.param = param;
	}

	

}
