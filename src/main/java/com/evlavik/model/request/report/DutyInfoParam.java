/*
 * Holds the responsible party's name, phone, area, address and relation to the borrower as Strings
 * for a report request, with plain accessors and no checks.
 */
package com.evlavik.model.request.report;

import java.io.Serializable;

/**
 * 责任人信息
 */
public class DutyInfoParam implements Serializable {

	private static final long serialVersionUID = 3262112204396273351L;
	/**
	 * The template expressions in these comments read values through the getters, so renaming a
	 * getter changes what dutyInfo.dutyName resolves to. The $! form renders an empty string when
	 * the value is null.
	 */
	private String dutyName;	//	$!{dutyInfo.dutyName}	责任人名称
	private String dutyPhone;	//	$!{dutyInfo.dutyPhone}	责任人电话
	private String dutyArea;	//	$!{dutyInfo.dutyArea}	责任人所在地区
	private String dutyAddress;	//	$!{dutyInfo.dutyAddress}	责任人地址
	private String applayWithRelate;//	与借款人关系


	public String getDutyName() {
		return dutyName;
	}

	public void setDutyName(String dutyName) {
		this.dutyName = dutyName;
	}

	public String getDutyPhone() {
		return dutyPhone;
	}

	public void setDutyPhone(String dutyPhone) {
		this.dutyPhone = dutyPhone;
	}

	public String getDutyArea() {
		return dutyArea;
	}

	public void setDutyArea(String dutyArea) {
		this.dutyArea = dutyArea;
	}

	public String getDutyAddress() {
		return dutyAddress;
	}

	public void setDutyAddress(String dutyAddress) {
		this.dutyAddress = dutyAddress;
	}

	public String getApplayWithRelate() {
		return applayWithRelate;
	}

	public void setApplayWithRelate(String applayWithRelate) {
		this.applayWithRelate = applayWithRelate;
	}
}
