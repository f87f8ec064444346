/*
 * Serializable holder for loan info input: four fields whose plain getters and setters do no
 * validation.
 */
package com.evlavik.model.request.loan;

import java.io.Serializable;
import java.math.BigDecimal;

public class LoanInfoRequestParam implements Serializable {
	private static final long serialVersionUID = 4035808693921376862L;

	/**
	 * Kept as a String, so leading zeros survive.
	 */
	private String bankCard;

	/**
	 * BigDecimal keeps its scale, so 1.0 and 1.00 are unequal under equals, though compareTo
	 * returns 0 for them.
	 */
	private BigDecimal grade;
	
	private String signUrl;
	
	private String projectCode;

	public String getBankCard() {
		return bankCard;
	}

	public void setBankCard(String bankCard) {
		this.bankCard = bankCard;
	}

	public BigDecimal getGrade() {
		return grade;
	}

	public void setGrade(BigDecimal grade) {
		this.grade = grade;
	}

	public String getSignUrl() {
		return signUrl;
	}

	public void setSignUrl(String signUrl) {
		this.signUrl = signUrl;
	}

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}
}
