/*
 * One commission row. It holds a record id, contract number, loan amount, commission amount and
 * creation date, all as plain strings with accessors and no checks.
 */
package com.evlavik.model.response.moneyManage;

import java.io.Serializable;

public class CommissionResponseParam implements Serializable {

	/**
	 * The same value appears in other Param classes; changing it makes instances serialized under
	 * the old value fail to deserialize.
	 */
	private static final long serialVersionUID = -1724190430508751055L;
	private String recordId;
	private String contractNo;
	/**
	 * Amounts are strings, so no numeric format or scale is enforced here; parse them before
	 * summing or comparing.
	 */
	private String loanMoney;
	private String commissionMoney;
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

	public String getCommissionMoney() {
		return commissionMoney;
	}

	public void setCommissionMoney(String commissionMoney) {
		this.commissionMoney = commissionMoney;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
}
