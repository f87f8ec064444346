/*
 * Carries the inputs for a vehicle-loan product-information request: store, city, car and model
 * identifiers, the chosen product and capital source, down payment and repayment settings, and the
 * extra fee amounts. It is a plain serializable bean with one getter and setter per field and no
 * validation. Every field starts as null and holds whatever the caller last set.
 */
package com.evlavik.model.request.product;

import java.io.Serializable;
import java.math.BigDecimal;

public class ProductInfoRequestParam implements Serializable {

	/**
	 * Serialization compares this value with the one recorded in a serialized stream, so changing
	 * it makes earlier serialized instances of this class fail to deserialize.
	 */
	private static final long serialVersionUID = 4035808693921376862L;
	private String areaId;				//	true	所属门店
	private String carEvaluateId;		//	true	车辆评估表唯一标识
	private String registerDate;		//  true  1.车辆注册日期 2.上牌日期
	/**
	 * Held as BigDecimal while sellPrice and downPayment are Strings, so any calculation combining
	 * them has to parse the String fields first.
	 */
	private BigDecimal firstMoney;		//	true	首付金额
	/**
	 * Held as a String, so flag checks compare text. Because the first two letters of the name are
	 * upper case, java.beans introspection keeps the property name as GPSFeeCode rather than
	 * lower-casing it.
	 */
	private String GPSFeeCode;			//	true	1加装，0不加装
	private String capitalSource;		//	true	资方
	private String productCode;			//	true	产品编号
	/**
	 * A String rather than a number, so a value such as "12.5" becomes usable for arithmetic only
	 * after a caller parses it. A non-numeric value fails at that point, not when it is set here.
	 */
	private String sellPrice;			//	true	车辆购买售价、评估价取较低值
	private BigDecimal GPSMoney;	// 	true	GPS费用
	private BigDecimal boutuqueMoney; //  true  精品费用
	private BigDecimal insuranceMoney; //  true  营运险
	private BigDecimal invoiceMoney;  //  true 发票费用
	private String rebate;
	/**
	 * 客户等级：优质客户，普通客户，一般客户，特殊品牌
	 */
	private String customerLevel;		//	true	客户等级：优质客户，普通客户，一般客户，特殊品牌
	private String cityId;				//	true	城市ID
	/**
	 * POS机刷卡还款 （项目见：是、否 默认是）

	 */
	private String posCode;				//	true	是否POS机刷卡还款
	/**
	 * Codes are compared as Strings, so "1" and "01" are different values to any caller using
	 * equals.
	 */
	private String carType; 			//	true	车辆类型；1：新车；3：二手车；
	private String modelId;				//	true	车型id
	private String downPayment;			//	true	头期款比例
	private String repaymentType;		//	true	还款方式：1等额本金，3先息后本，4等本等息
	private String accountTerm;
	public String getAreaId() {
		return areaId;
	}
	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}
	public String getCarEvaluateId() {
		return carEvaluateId;
	}
	public void setCarEvaluateId(String carEvaluateId) {
		this.carEvaluateId = carEvaluateId;
	}
	public String getRegisterDate() {
		return registerDate;
	}
	public void setRegisterDate(String registerDate) {
		this.registerDate = registerDate;
	}
	public String getGPSFeeCode() {
		return GPSFeeCode;
	}
	/**
	 * The parameter name differs from the field only in case, so the plain assignment reaches the
	 * field without this.
	 */
	public void setGPSFeeCode(String gPSFeeCode) {
		GPSFeeCode = gPSFeeCode;
	}
	public String getCapitalSource() {
		return capitalSource;
	}
	public void setCapitalSource(String capitalSource) {
		this.capitalSource = capitalSource;
	}
	public String getRebate() {
		return rebate;
	}
	public void setRebate(String rebate) {
		this.rebate = rebate;
	}
	public String getProductCode() {
		return productCode;
	}
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	public String getSellPrice() {
		return sellPrice;
	}
	public void setSellPrice(String sellPrice) {
		this.sellPrice = sellPrice;
	}
	public BigDecimal getFirstMoney() {
		return firstMoney;
	}
	public void setFirstMoney(BigDecimal firstMoney) {
		this.firstMoney = firstMoney;
	}
	public String getCustomerLevel() {
		return customerLevel;
	}
	public void setCustomerLevel(String customerLevel) {
		this.customerLevel = customerLevel;
	}
	public String getCityId() {
		return cityId;
	}
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	public String getPosCode() {
		return posCode;
	}
	public void setPosCode(String posCode) {
		this.posCode = posCode;
	}
	public String getCarType() {
		return carType;
	}
	public void setCarType(String carType) {
		this.carType = carType;
	}
	public String getModelId() {
		return modelId;
	}
	public void setModelId(String modelId) {
		this.modelId = modelId;
	}
	public String getDownPayment() {
		return downPayment;
	}
	public void setDownPayment(String downPayment) {
		this.downPayment = downPayment;
	}
	public String getRepaymentType() {
		return repaymentType;
	}
	public void setRepaymentType(String repaymentType) {
		this.repaymentType = repaymentType;
	}
	public String getAccountTerm() {
		return accountTerm;
	}
	public void setAccountTerm(String accountTerm) {
		this.accountTerm = accountTerm;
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
