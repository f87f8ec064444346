/*
 * Carries the project-side money and identifier fields of one product, adding them to what
 * ProductDTO already holds, and only stores and returns them through plain getters and setters.
 * The fee, invoice and received amounts are kept as String, while the planned, monthly, service,
 * insurance, GPS and loan amounts are BigDecimal. Arithmetic across the two groups therefore needs
 * the String ones parsed first. Every field may be null.
 */
package com.evlavik.model.db;

import java.math.BigDecimal;

public class ProjectProductDTO extends ProductDTO {

	/**
	 * Fixed serial version; changing it makes instances serialized before the change fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1809026319363508028L;

	private String customerLevel;
	//项目编号
	private String projectCode;
	//项目产品费用
	private String projectProductFee;
	//首位计划收款
	private BigDecimal firstPlanMoney;
	//月固定供款
	private BigDecimal monthProvideMoney;
	//项目Id
	private String projectId;
	//实际发票
	private String invoiceMoney;
	//实际收款
	private String firstMoney;
	//是否精品
	private String isBoutuque;
	//精品服务金额
	private BigDecimal boutuqueMoney;
	//保险金额
	private BigDecimal insuranceMoney;
	//GPS金额
	private BigDecimal GPSMoney;
	//放款金额
	private BigDecimal loanMoney;

	public String getCustomerLevel() {
		return customerLevel;
	}

	public void setCustomerLevel(String customerLevel) {
		this.customerLevel = customerLevel;
	}

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public String getProjectProductFee() {
		return projectProductFee;
	}

	public void setProjectProductFee(String projectProductFee) {
		this.projectProductFee = projectProductFee;
	}

	public BigDecimal getFirstPlanMoney() {
		return firstPlanMoney;
	}

	public void setFirstPlanMoney(BigDecimal firstPlanMoney) {
		this.firstPlanMoney = firstPlanMoney;
	}

	public BigDecimal getMonthProvideMoney() {
		return monthProvideMoney;
	}

	public void setMonthProvideMoney(BigDecimal monthProvideMoney) {
		this.monthProvideMoney = monthProvideMoney;
	}

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public String getInvoiceMoney() {
		return invoiceMoney;
	}

	public void setInvoiceMoney(String invoiceMoney) {
		this.invoiceMoney = invoiceMoney;
	}

	public String getFirstMoney() {
		return firstMoney;
	}

	public void setFirstMoney(String firstMoney) {
		this.firstMoney = firstMoney;
	}

	/**
	 * The flag is a String rather than a boolean, so no set of allowed values is enforced here and
	 * null is a possible third state.
	 */
	public String getIsBoutuque() {
		return isBoutuque;
	}

	public void setIsBoutuque(String isBoutuque) {
		this.isBoutuque = isBoutuque;
	}

	public BigDecimal getInsuranceMoney() {
		return insuranceMoney;
	}

	public void setInsuranceMoney(BigDecimal insuranceMoney) {
		this.insuranceMoney = insuranceMoney;
	}

	public BigDecimal getBoutuqueMoney() {
		return boutuqueMoney;
	}

	public void setBoutuqueMoney(BigDecimal boutuqueMoney) {
		this.boutuqueMoney = boutuqueMoney;
	}

	/**
	 * The accessor names keep the upper-case field name; JavaBeans introspection does not
	 * decapitalize a name whose first two letters are capitals, so the property stays GPSMoney.
	 */
	public BigDecimal getGPSMoney() {
		return GPSMoney;
	}

	public void setGPSMoney(BigDecimal GPSMoney) {
		this.GPSMoney = GPSMoney;
	}

	public BigDecimal getLoanMoney() {
		return loanMoney;
	}

	public void setLoanMoney(BigDecimal loanMoney) {
		this.loanMoney = loanMoney;
	}

}
