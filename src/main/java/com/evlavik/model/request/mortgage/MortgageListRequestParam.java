/*
 * Serializable holder for mortgage list filters: a business code, a mode, branch and serial codes,
 * and a time range. All are kept as Strings with plain accessors.
 */
package com.evlavik.model.request.mortgage;

import java.io.Serializable;

/***
 *   {
 "IDE":"353254WSJ978G", // 业务编码
 "modes":"0", // 0 全部 1换证 2抵押
 "posCode":"88393", // 网点编码
 "spCode":"992EJR8EW9", // 流水编码
 "startDate":"2012-12-12 12:12:45",   //开始时间
 "endDate":"2012-12-12 12:12:45"     //结束时间

 }
 */
public class MortgageListRequestParam implements Serializable {

	private static final long serialVersionUID = 8039122712339220508L;
	/**
	 * Under JavaBeans naming, getIDE and setIDE map to the property IDE, because its first two
	 * letters are uppercase; renaming the field or its accessors changes that property name.
	 */
	private String IDE;
	/**
	 * Not checked here, so any String is kept, including values outside the listed codes.
	 */
	private String modes;

	private String posCode;

	private String spCode;
	/**
	 * Times are not parsed, so nothing here ensures startDate comes before endDate.
	 */
	private String startDate;
	private String endDate;

	public String getModes() {
		return modes;
	}

	public void setModes(String modes) {
		this.modes = modes;
	}

	public String getPosCode() {
		return posCode;
	}

	public void setPosCode(String posCode) {
		this.posCode = posCode;
	}

	public String getSpCode() {
		return spCode;
	}

	public void setSpCode(String spCode) {
		this.spCode = spCode;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getIDE() {
		return IDE;
	}

	public void setIDE(String IDE) {
		this.IDE = IDE;
	}

}
