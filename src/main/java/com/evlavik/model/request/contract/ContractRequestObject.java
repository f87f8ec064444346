/*
 * Request wrapper that adds one ContractRequestParam to the inherited base request fields. Unlike
 * ContractListRequestObject it has no pagination field, and param is null until set.
 */
package com.evlavik.model.request.contract;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * <p>Title: ContractRequestObject.java</p>
 * 保存合同 ContractRequestObject
 * 
 */
public class ContractRequestObject extends RequestBaseObject {
	private static final long serialVersionUID = -4826279501781585437L;
	private ContractRequestParam param;
	public ContractRequestParam getParam() {
		return param;
	}
	public void setParam(ContractRequestParam param) {
		this.param = param;
	}

	

}
