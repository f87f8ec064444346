/*
 * Holds the single posCode for a POS detail lookup; it stays null until setPosCode is called.
 */
package com.evlavik.model.request.pos;

import java.io.Serializable;

/**
 * POS机详情查询
 */
public class POSInfoParam implements Serializable {
	private static final long serialVersionUID = 4035808693921376862L;
	private String posCode;

	public String getPosCode() {
		return posCode;
	}

	public void setPosCode(String posCode) {
		this.posCode = posCode;
	}
}
