/*
 * One sales row. It holds a record id, contract number, loan amount, sale amount and creation
 * date, all as unchecked strings behind plain accessors.
 */
package com.evlavik.model.response.moneyManage;

import java.io.Serializable;

public class SalesListResponseParam implements Serializable {

	private static final long serialVersionUID = -1724190430508751055L;
	private String recordId;
	private String contractNo;
	/**
	 * Both amounts are strings, and string order is not numeric order: "9" sorts after "10", so
	 * parse them before comparing.
	 */
	private String loanMoney;
	/**
	 * Named sailMoney, so the accessors are getSailMoney and setSailMoney, and mapping code must
	 * use that spelling.
	 */
	private String sailMoney;
	private String createDate;

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public String getContractNo() {
		return contractNo;
	}

	public void setContractNo(String contractNo) {
		this.contractNo = contractNo;
	}

	public String getLoanMoney() {
		return loanMoney;
	}

	public void setLoanMoney(String loanMoney) {
		this.loanMoney = loanMoney;
	}

	public String getSailMoney() {
		return sailMoney;
	}

	public void setSailMoney(String sailMoney) {
		this.sailMoney = sailMoney;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
}
