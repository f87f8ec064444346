/*
 * Outer credit-info response; the content, including the list of CreditInfoResponseParam rows, is
 * reached through getData.
 */
package com.evlavik.model.response.credit;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class CreditInfoResponseObject extends ResponseBaseObject implements Serializable {


	private CreditInfoResponseObjectData data;

	public CreditInfoResponseObjectData getData() {
		return data;
	}

	public void setData(CreditInfoResponseObjectData data) {
		this.data = data;
	}
}
