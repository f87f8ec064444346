/*
 * Holds the settings and fee amounts for a product trial request: text forms of the down payment,
 * repayment type and account term, alongside BigDecimal amounts for invoice, GPS, boutique and
 * insurance costs. Fields start as null, and the accessors store and return them without checks.
 */
package com.evlavik.model.request.product;

import java.io.Serializable;
import java.math.BigDecimal;

public class ProductTrialRequestParam implements Serializable {

	/**
	 * Matches the value used in ProductInfoRequestParam. Java serialization compares it only
	 * within one class, so the shared number has no effect across the two.
	 */
	private static final long serialVersionUID = 4035808693921376862L;

	private String downPaymentDesc;		//	true	头期款比例
	private String repaymentTypeDesc;		//	true	还款方式：1等额本金，3先息后本，4等本等息
	private String accountTermDesc;
	private BigDecimal invoiceMoney;  //  true 发票费用
	private BigDecimal GPSMoney;	// 	true	GPS费用
	private BigDecimal boutuqueMoney; //  true  精品费用
	private BigDecimal insuranceMoney; //  true  营运险

	public String getDownPaymentDesc() {
		return downPaymentDesc;
	}

	public void setDownPaymentDesc(String downPaymentDesc) {
		this.downPaymentDesc = downPaymentDesc;
	}

	public String getRepaymentTypeDesc() {
		return repaymentTypeDesc;
	}

	public void setRepaymentTypeDesc(String repaymentTypeDesc) {
		this.repaymentTypeDesc = repaymentTypeDesc;
	}

	public String getAccountTermDesc() {
		return accountTermDesc;
	}

	public void setAccountTermDesc(String accountTermDesc) {
		this.accountTermDesc = accountTermDesc;
	}

	public BigDecimal getInvoiceMoney() {
		return invoiceMoney;
	}

	public void setInvoiceMoney(BigDecimal invoiceMoney) {
		this.invoiceMoney = invoiceMoney;
	}

	public BigDecimal getGPSMoney() {
		return GPSMoney;
	}

	/**
	 * The parameter differs from GPSMoney only in case, so the assignment needs no this.
	 */
	public void setGPSMoney(BigDecimal gPSMoney) {
		GPSMoney = gPSMoney;
	}

	public BigDecimal getBoutuqueMoney() {
		return boutuqueMoney;
	}

	public void setBoutuqueMoney(BigDecimal boutuqueMoney) {
		this.boutuqueMoney = boutuqueMoney;
	}

	public BigDecimal getInsuranceMoney() {
		return insuranceMoney;
	}

	public void setInsuranceMoney(BigDecimal insuranceMoney) {
		this.insuranceMoney = insuranceMoney;
	}
}
