/*
 * Holds five strings for a password change: newPwd, confirmpwd, loginCode, captch and idCard. The
 * class runs no checks, and each field stays null until its setter runs.
 */
package com.evlavik.model.request.userInfo;

import java.io.Serializable;

public class ForgetPasswordParamObject implements Serializable {

	private static final long serialVersionUID = 892013458619700917L;
	private String newPwd;
	/**
	 * Kept separately from newPwd; this class never compares the two values.
	 */
	private String confirmpwd;
	private String loginCode;
	private String captch;
	private String idCard;

	public String getNewPwd() {
		return newPwd;
	}

	public void setNewPwd(String newPwd) {
		this.newPwd = newPwd;
	}

	public String getConfirmpwd() {
		return confirmpwd;
	}

	public void setConfirmpwd(String confirmpwd) {
		this.confirmpwd = confirmpwd;
	}

	public String getLoginCode() {
		return loginCode;
	}

	public void setLoginCode(String loginCode) {
		this.loginCode = loginCode;
	}

	public String getCaptch() {
		return captch;
	}

	public void setCaptch(String captch) {
		this.captch = captch;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}


}
