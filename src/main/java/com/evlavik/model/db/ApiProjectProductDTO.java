/*
 * Extends ProductDTO with a few extra values tied to one project by projectId; each field is a
 * plain property with a getter and setter and no checks or derived values.
 */
package com.evlavik.model.db;

import java.math.BigDecimal;

/**
 * app项目信息－－－产品信息DTO
 */

public class ApiProjectProductDTO extends ProductDTO {



	private static final long serialVersionUID = 8865642706261621009L;
	/**
	 * Unlike insuranceMoney, the amounts invoiceMoey and firstMoney are Strings, so no numeric
	 * check or rounding applies to them here.
	 */
	private String invoiceMoey;//参与开票金额
	private String firstMoney;//首付款
	private String isBoutuque;//终端是否为博图企
	private String projectId;
	

	private BigDecimal insuranceMoney;

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}
	public String getInvoiceMoey() {
		return invoiceMoey;
	}
	public void setInvoiceMoey(String invoiceMoey) {
		this.invoiceMoey = invoiceMoey;
	}
	public String getFirstMoney() {
		return firstMoney;
	}
	public void setFirstMoney(String firstMoney) {
		this.firstMoney = firstMoney;
	}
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
}
