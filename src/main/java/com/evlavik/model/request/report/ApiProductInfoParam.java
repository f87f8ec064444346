/*
 * Holds one product option for a report request. It carries the product and capital source, and
 * the repayment and down payment codes, each paired with a display description. It also carries
 * the planned first payment and monthly amount, plus GPS, boutique and insurance settings, each
 * with a flag, a description and an amount. Nothing here keeps codes and descriptions consistent,
 * so whoever fills the object must set both. All values are null until set, and the accessors only
 * store and return them.
 */
package com.evlavik.model.request.report;

import java.io.Serializable;
import java.math.BigDecimal;

public class ApiProductInfoParam implements Serializable {

	private static final long serialVersionUID = 3262112204396273351L;
	private String capitalSource;
	private String productCode;
	private String name;
	private String repaymentType;
	private String repaymentTypeDesc;
	private String downPayment;
	private String downPaymentDesc;
	private String sellPrice;
	/**
	 * firstPlanMoney is a BigDecimal but firstMoney below is a String, so copying between them
	 * needs an explicit conversion such as new BigDecimal(firstMoney). That conversion throws
	 * NumberFormatException on text that is not a number.
	 */
	private BigDecimal firstPlanMoney;
	private String firstMoney;
	private String rebate;
	private String GPSFeeCode;
	private String GPSFeeName;
	/**
	 * Description text for the GPS choice. It is independent of GPSFeeCode and GPSMoney, so
	 * changing one does not update the others.
	 */
	private String isGPSDesc;
	private BigDecimal GPSMoney;
	/**
	 * A String here, while ProductInfoRequestParam holds invoiceMoney as a BigDecimal. Copying
	 * between the two needs toPlainString in one direction and parsing in the other.
	 */
	private String invoiceMoney;
	private String accountTerm;
	private String accountTermDesc;
	/**
	 * The description field is spelled isBoutiquDesc while the flag is isBoutuque. Anything
	 * reading them by property name must use these exact spellings.
	 */
	private String isBoutiquDesc;
	private String isBoutuque;
	private BigDecimal boutuqueMoney;
	// 营运险
	private String isInsurance;
	private String isInsuranceDesc;
	private BigDecimal insuranceMoney;
	/**
	 * A BigDecimal, so callers comparing amounts should use compareTo: equals treats 100 and
	 * 100.00 as different because their scales differ.
	 */
	private BigDecimal monthProvideMoney;
	public String getGPSFeeCode() {
		return GPSFeeCode;
	}
	/**
	 * Assigns without this because the parameter name differs from the field by case.
	 */
	public void setGPSFeeCode(String gPSFeeCode) {
		GPSFeeCode = gPSFeeCode;
	}
	public String getGPSFeeName() {
		return GPSFeeName;
	}
	public void setGPSFeeName(String gPSFeeName) {
		GPSFeeName = gPSFeeName;
	}
	public String getCapitalSource() {
		return capitalSource;
	}
	public void setCapitalSource(String capitalSource) {
		this.capitalSource = capitalSource;
	}
	public String getDownPayment() {
		return downPayment;
	}
	public void setDownPayment(String downPayment) {
		this.downPayment = downPayment;
	}
	public String getRebate() {
		return rebate;
	}
	public void setRebate(String rebate) {
		this.rebate = rebate;
	}
	public String getSellPrice() {
		return sellPrice;
	}
	public void setSellPrice(String sellPrice) {
		this.sellPrice = sellPrice;
	}
	public String getDownPaymentDesc() {
		return downPaymentDesc;
	}
	public void setDownPaymentDesc(String downPaymentDesc) {
		this.downPaymentDesc = downPaymentDesc;
	}
	public String getIsGPSDesc() {
		return isGPSDesc;
	}
	public void setIsGPSDesc(String isGPSDesc) {
		this.isGPSDesc = isGPSDesc;
	}
	public BigDecimal getGPSMoney() {
		return GPSMoney;
	}
	public void setGPSMoney(BigDecimal gPSMoney) {
		GPSMoney = gPSMoney;
	}
	public String getRepaymentType() {
		return repaymentType;
	}
	public void setRepaymentType(String repaymentType) {
		this.repaymentType = repaymentType;
	}
	public String getProductCode() {
		return productCode;
	}
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	public String getInvoiceMoney() {
		return invoiceMoney;
	}
	public void setInvoiceMoney(String invoiceMoney) {
		this.invoiceMoney = invoiceMoney;
	}
	public String getRepaymentTypeDesc() {
		return repaymentTypeDesc;
	}
	public void setRepaymentTypeDesc(String repaymentTypeDesc) {
		this.repaymentTypeDesc = repaymentTypeDesc;
	}
	public String getIsBoutiquDesc() {
		return isBoutiquDesc;
	}
	public void setIsBoutiquDesc(String isBoutiquDesc) {
		this.isBoutiquDesc = isBoutiquDesc;
	}
	public BigDecimal getBoutuqueMoney() {
		return boutuqueMoney;
	}
	public void setBoutuqueMoney(BigDecimal boutuqueMoney) {
		this.boutuqueMoney = boutuqueMoney;
	}
	public String getIsInsuranceDesc() {
		return isInsuranceDesc;
	}
	public void setIsInsuranceDesc(String isInsuranceDesc) {
		this.isInsuranceDesc = isInsuranceDesc;
	}
	public BigDecimal getInsuranceMoney() {
		return insuranceMoney;
	}
	public void setInsuranceMoney(BigDecimal insuranceMoney) {
		this.insuranceMoney = insuranceMoney;
	}
	public String getIsBoutuque() {
		return isBoutuque;
	}
	public void setIsBoutuque(String isBoutuque) {
		this.isBoutuque = isBoutuque;
	}
	public String getIsInsurance() {
		return isInsurance;
	}
	public void setIsInsurance(String isInsurance) {
		this.isInsurance = isInsurance;
	}
	public String getFirstMoney() {
		return firstMoney;
	}
	public void setFirstMoney(String firstMoney) {
		this.firstMoney = firstMoney;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getAccountTerm() {
		return accountTerm;
	}
	public void setAccountTerm(String accountTerm) {
		this.accountTerm = accountTerm;
	}
	public String getAccountTermDesc() {
		return accountTermDesc;
	}
	public void setAccountTermDesc(String accountTermDesc) {
		this.accountTermDesc = accountTermDesc;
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
}
