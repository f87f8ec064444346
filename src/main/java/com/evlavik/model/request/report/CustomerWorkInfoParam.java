/*
 * Holds a customer's employer details for a report request: employer name, kind, industry, city,
 * address, phone, start of employment and income. All are Strings with plain accessors and no
 * validation. Its field set and accessors match DeptInfoParam one for one, with no shared code
 * between them.
 */
package com.evlavik.model.request.report;

import java.io.Serializable;

public class CustomerWorkInfoParam implements Serializable {

	private static final long serialVersionUID = 3262112204396273351L;
	private String deptName;//	true	单位名称
	private String deptKind;//	true	单位性质
	private String businessType;// true    行业
	private String deptArea;//	true	单位所在城市
	/**
	 * The field is spelled deptAddrss, and its accessors getDeptAddrss and setDeptAddrss carry the
	 * same spelling, which is the property name bean introspection sees.
	 */
	private String deptAddrss;//	true	单位地址
	private String deptPhone;//	true	单位电话
	private String workTime;//	true	参加工作时间
	private String income;//	true	收入分取整


	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getDeptKind() {
		return deptKind;
	}

	public void setDeptKind(String deptKind) {
		this.deptKind = deptKind;
	}

	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	public String getDeptArea() {
		return deptArea;
	}

	public void setDeptArea(String deptArea) {
		this.deptArea = deptArea;
	}

	public String getDeptAddrss() {
		return deptAddrss;
	}

	public void setDeptAddrss(String deptAddrss) {
		this.deptAddrss = deptAddrss;
	}

	public String getDeptPhone() {
		return deptPhone;
	}

	public void setDeptPhone(String deptPhone) {
		this.deptPhone = deptPhone;
	}

	public String getWorkTime() {
		return workTime;
	}

	public void setWorkTime(String workTime) {
		this.workTime = workTime;
	}

	public String getIncome() {
		return income;
	}

	public void setIncome(String income) {
		this.income = income;
	}
}
