/*
 * Carries a project's money amounts for an HTTP response, each as a String keyed by projectId.
 */
package com.evlavik.model.response.report;

import java.io.Serializable;

/**
 * HTTP响应对象 - 项目金额信息响应对象
 */
public class ProjectInfoResponse implements Serializable{
	
	private static final long serialVersionUID = 3262112204396273351L;
	private String projectId;
	/**
	 * Amounts are text, so a value such as "1000.00" is never parsed, rounded or summed here.
	 */
	private String invoiceMoney;
	private String insuranceMoney;
	private String firstMoney;
	private String boutuqueMoney;
	private String GPSMoney;
	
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
	public String getInsuranceMoney() {
		return insuranceMoney;
	}
	public void setInsuranceMoney(String insuranceMoney) {
		this.insuranceMoney = insuranceMoney;
	}
	public String getFirstMoney() {
		return firstMoney;
	}
	public void setFirstMoney(String firstMoney) {
		this.firstMoney = firstMoney;
	}
	public String getBoutuqueMoney() {
		return boutuqueMoney;
	}
	public void setBoutuqueMoney(String boutuqueMoney) {
		this.boutuqueMoney = boutuqueMoney;
	}
	public String getGPSMoney() {
		return GPSMoney;
	}
	/**
	 * Under JavaBeans naming the property from getGPSMoney is GPSMoney, because a name starting
	 * with two capitals is not decapitalized.
	 */
	public void setGPSMoney(String gPSMoney) {
		GPSMoney = gPSMoney;
	}
	
}
