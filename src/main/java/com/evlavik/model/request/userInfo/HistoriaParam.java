/*
 * Groups one earlier application entry: a unit name, an address and a list of ApiUserUploadParam
 * items. RegisterUserRequestParam holds a list of these entries in historicallst.
 */
package com.evlavik.model.request.userInfo;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 历史申请记录参数
 */
public class HistoriaParam implements Serializable {

	private static final long serialVersionUID = 367180028392662374L;
	private String historicalUnit;  //历史申请记录：历史申请单位
	private String historicalAddress;   //历史申请记录：历史申请地址
	/**
	 * The list is stored by reference, so changes made through either the caller's list or the
	 * getter are shared. It is null until set.
	 */
	private List<ApiUserUploadParam> historyLst;

	public String getHistoricalUnit() {
		return historicalUnit;
	}

	public void setHistoricalUnit(String historicalUnit) {
		this.historicalUnit = historicalUnit;
	}

	public String getHistoricalAddress() {
		return historicalAddress;
	}

	public void setHistoricalAddress(String historicalAddress) {
		this.historicalAddress = historicalAddress;
	}

	public List<ApiUserUploadParam> getHistoryLst() {
		return historyLst;
	}

	public void setHistoryLst(List<ApiUserUploadParam> historyLst) {
		this.historyLst = historyLst;
	}

}
