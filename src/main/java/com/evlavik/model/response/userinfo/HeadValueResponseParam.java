package com.evlavik.model.response.userinfo;

import java.io.Serializable;

/*
 * 用户信息 返回类
 */
public class HeadValueResponseParam implements Serializable{
	
	/**
	 * Deserialization checks this value against the stream, so changing it makes earlier
	 * serialized instances unreadable.
	 */
	private static final long serialVersionUID = -6070509963794231490L;
	
	/**
	 * This is the only numeric field. It is boxed, so it is null rather than 0 when no count is
	 * set.
	 */
	private Integer msgCount;//消息数量 
	
	private String img;//头像 
	
	/**
	 * The counts below are Strings, so they reach the client exactly as the setter received them.
	 * No arithmetic or formatting is done here.
	 */
	private String currentAccessReport;//本月接入报告数   
	
	/**
	 * Amounts are Strings too, so rounding and currency formatting are left to whoever sets them.
	 */
	private String deductionMoney;//本月抵扣金 总数 
	
	private String historySuccessReport;//历史成功接入POS数 
	
	private String totalActivePos;//本月活动POS数 
	
	private String totalMoney;// 已提现总金额 
	
	private String commissionMoney;// 可提现佣金 
	
	private String dfimCount;//加盟POS台数 

	/**
	 * @return the msgCount
	 */
	public Integer getMsgCount() {
		return msgCount;
	}

	/**
	 * @param msgCount the msgCount to set
	 */
	public void setMsgCount(Integer msgCount) {
		this.msgCount = msgCount;
	}

	/**
	 * @return the img
	 */
	public String getImg() {
		return img;
	}

	/**
	 * @param img the img to set
	 */
	public void setImg(String img) {
		this.img = img;
	}

	/**
	 * @return the currentAccessReport
	 */
	public String getCurrentAccessReport() {
		return currentAccessReport;
	}

	/**
	 * @param currentAccessReport the currentAccessReport to set
	 */
	public void setCurrentAccessReport(String currentAccessReport) {
		this.currentAccessReport = currentAccessReport;
	}

	/**
	 * @return the deductionMoney
	 */
	public String getDeductionMoney() {
		return deductionMoney;
	}

	/**
	 * @param deductionMoney the deductionMoney to set
	 */
	public void setDeductionMoney(String deductionMoney) {
		this.deductionMoney = deductionMoney;
	}

	/**
	 * @return the historySuccessReport
	 */
	public String getHistorySuccessReport() {
		return historySuccessReport;
	}

	/**
	 * @param historySuccessReport the historySuccessReport to set
	 */
	public void setHistorySuccessReport(String historySuccessReport) {
		this.historySuccessReport = historySuccessReport;
	}

	/**
	 * @return the totalActivePos
	 */
	public String getTotalActivePos() {
		return totalActivePos;
	}

	/**
	 * @param totalActivePos the totalActivePos to set
	 */
	public void setTotalActivePos(String totalActivePos) {
		this.totalActivePos = totalActivePos;
	}

	/**
	 * @return the totalMoney
	 */
	public String getTotalMoney() {
		return totalMoney;
	}

	/**
	 * @param totalMoney the totalMoney to set
	 */
	public void setTotalMoney(String totalMoney) {
		this.totalMoney = totalMoney;
	}

	/**
	 * @return the commissionMoney
	 */
	public String getCommissionMoney() {
		return commissionMoney;
	}

	/**
	 * @param commissionMoney the commissionMoney to set
	 */
	public void setCommissionMoney(String commissionMoney) {
		this.commissionMoney = commissionMoney;
	}

	/**
	 * @return the dfimCount
	 */
	public String getDfimCount() {
		return dfimCount;
	}

	/**
	 * @param dfimCount the dfimCount to set
	 */
	public void setDfimCount(String dfimCount) {
		this.dfimCount = dfimCount;
	}
	

}
