/*
 * Outer credit-list response; the payload sits in a CreditListResponseObjectData reached through
 * getData, beside the inherited ResponseBaseObject fields.
 */
package com.evlavik.model.response.credit;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class CreditListResponseObject  extends ResponseBaseObject implements Serializable { 



	private CreditListResponseObjectData data;

	public CreditListResponseObjectData getData() {
		return data;
	}

	public void setData(CreditListResponseObjectData data) {
		this.data = data;
	}
}
