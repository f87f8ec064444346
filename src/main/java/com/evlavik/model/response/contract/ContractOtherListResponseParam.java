package com.evlavik.model.response.contract;

/**
 * A row of the other contract list: the same record as ContractListResponseParam, which
 * ContractOtherListResponseObjectData and its callers use.
 */
public class ContractOtherListResponseParam extends ContractListResponseParam {
	
	private static final long serialVersionUID = -1724190430508751055L;

	
}
