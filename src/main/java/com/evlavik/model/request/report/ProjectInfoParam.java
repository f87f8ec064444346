/*
 * Holds the project part of a report: identifiers, a POS code, a city code, two money amounts, the
 * payment method, a remark and a referrer mobile. Codes are strings and the amounts are
 * BigDecimal, and no method checks or converts anything.
 */
package com.evlavik.model.request.report;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * @文件描述：项目信息参数
 */

public class ProjectInfoParam implements Serializable {

	private static final long serialVersionUID = 3262112204396273351L;

	private String projectId;
	/**
	 * 项目编号
	 */
	private String projectCode;
	/**
	 * POS机编号
	 */
	private String posCode;
	/**
	 * 城市代码
	 */
	private String cityCode;

	/**
	 * BigDecimal keeps decimal amounts exact: 0.1 plus 0.2 gives 0.3, where double gives
	 * 0.30000000000000004. Its equals also compares scale, so 1.0 and 1.00 are unequal; use
	 * compareTo to compare amounts.
	 */
	private BigDecimal invoiceMoney;
	/**
	 * 保险金额
	 */
	private BigDecimal insuranceMoney;
	/**
	 * 支付方式
	 */
	private String paymentMethod;
	/**
	 * 备注
	 */
	private String remark;
	/**
	 * 推荐人手机号码
	 */
	private String recommendMobile;

	public String getRecommendMobile() {
		return recommendMobile;
	}

	public void setRecommendMobile(String recommendMobile) {
		this.recommendMobile = recommendMobile;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	/**
	 * This POS code sits beside the separate PosInfoParam held by ReportAddParam, and nothing here
	 * keeps the two in step.
	 */
	public String getPosCode() {
		return posCode;
	}

	public void setPosCode(String posCode) {
		this.posCode = posCode;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public BigDecimal getInvoiceMoney() {
		return invoiceMoney;
	}

	public void setInvoiceMoney(BigDecimal invoiceMoney) {
		this.invoiceMoney = invoiceMoney;
	}

	public BigDecimal getInsuranceMoney() {
		return insuranceMoney;
	}

	public void setInsuranceMoney(BigDecimal insuranceMoney) {
		this.insuranceMoney = insuranceMoney;
	}

	public String getPaymentMethod() {
		return paymentMethod;
	}

	public void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

}
