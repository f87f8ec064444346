/*
 * Serializable argument holder for a credit add or submit request. It carries a bank card number,
 * a car type code and name, an intended price, a submit flag, a city code and a list of
 * CreditRequestParam entries. It only stores these values and neither checks nor defaults any of
 * them, so every field may arrive null.
 */
package com.evlavik.model.request.credit;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * <p>Title: CreditAddRequestParam.java</p>
 * 保存/提交体征贷请求参数
 * 
 */
public class CreditAddRequestParam implements Serializable{

	private static final long serialVersionUID = 4035808693921376862L;
	private String bankCardNo;
	private String carType;
	private String carTypeName;
	/**
	 * Held as BigDecimal so the price keeps its exact decimal value instead of being rounded as
	 * binary floating point would be.
	 */
	private BigDecimal intentionPrice;

	/**
	 * A String flag rather than a boolean, so values other than 1 and 0 are not rejected here and
	 * must be handled by whoever reads it.
	 */
	private String isUpdateSubmit;//是否更新时提交 1是 0 否


	public List<CreditRequestParam> getCreditList() {
		return creditList;
	}

	public void setCreditList(List<CreditRequestParam> creditList) {
		this.creditList = creditList;
	}

	private List<CreditRequestParam> creditList;
	public String getIsUpdateSubmit() {
		return isUpdateSubmit;
	}

	public void setIsUpdateSubmit(String isUpdateSubmit) {
		this.isUpdateSubmit = isUpdateSubmit;
	}

	public String getCarTypeName() {
		return carTypeName;
	}

	public void setCarTypeName(String carTypeName) {
		this.carTypeName = carTypeName;
	}

	public String getCarType() {
		return carType;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}

	public String getBankCardNo() {
		return bankCardNo;
	}

	public void setBankCardNo(String bankCardNo) {
		this.bankCardNo = bankCardNo;
	}

	public BigDecimal getIntentionPrice() {
		return intentionPrice;
	}

	public void setIntentionPrice(BigDecimal intentionPrice) {
		this.intentionPrice = intentionPrice;
	}

	private String cityCode; //修改后的code

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
}
