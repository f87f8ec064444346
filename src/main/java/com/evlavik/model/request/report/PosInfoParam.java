/*
 * Carries a single POS terminal code for a report, stored and returned unchanged through its
 * getter and setter.
 */
package com.evlavik.model.request.report;

import java.io.Serializable;

/**
 * @文件描述：POS机信息参数
 */

public class PosInfoParam implements Serializable {

	private static final long serialVersionUID = 3262112204396273351L;

	private String posCode;

	public String getPosCode() {
		return posCode;
	}

	public void setPosCode(String posCode) {
		this.posCode = posCode;
	}

}
