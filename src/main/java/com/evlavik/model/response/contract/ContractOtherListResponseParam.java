package com.evlavik.model.response.contract;

import java.io.Serializable;

/**
 * Declares no fields, so a serialized instance carries only its class identity.
 */
public class ContractOtherListResponseParam implements Serializable {
	
	private static final long serialVersionUID = -1724190430508751055L;

	
}
