/*
 * Describes one past employer entry: a unit name, an address and a list of UploadResponse
 * pictures, each stored and returned unchanged by its accessor pair. It is the element type of the
 * historicalList in DIFMInfoResponseParam.
 */
package com.evlavik.model.response.difm;

import com.evlavik.model.response.report.UploadResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 历史信息
 * */
public class HistoricalParam  implements Serializable {
	private static final long serialVersionUID = -1724190430508751055L;
	private String historicalUnit;//单位
	private String historicalAddress;//地址
	private List<UploadResponse> picUrlList;//图片地址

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

	public List<UploadResponse> getPicUrlList() {
		return picUrlList;
	}

	public void setPicUrlList(List<UploadResponse> picUrlList) {
		this.picUrlList = picUrlList;
	}
}
