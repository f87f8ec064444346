/*
 * One credit record row: applicant identity fields, contact numbers, capital source branch, report
 * status and reasons, plus two UploadResponse lists and a list of multimedia image beans. Each
 * field is a plain value with a getter and setter, and nothing is validated, converted or
 * defaulted. Rows are collected in the list of CreditInfoResponseObjectData.
 */
package com.evlavik.model.response.credit;

import com.evlavik.carhome.ui.mvp.model.MultimediaManageResponseObject;
import com.evlavik.model.response.report.UploadResponse;

import java.io.Serializable;
import java.util.List;

public class CreditInfoResponseParam implements Serializable {

	/**
	 * ContractInfoResponseParam uses the same value; serialization compares it per class, so the
	 * match is harmless, but changing it makes rows serialized earlier unreadable.
	 */
	private static final long serialVersionUID = -1724190430508751055L;
	/**
	 * Both upload lists are stored and returned as the same reference, so edits made through a
	 * getter change this row.
	 */
	private  List<UploadResponse> sqrsfz;
	private  List<UploadResponse> zxcxsqs;

	/**
	 * The row identifier is a String, and no format is enforced here.
	 */
	private String recordId;
	/**
	 * Kept as a String so leading zeros and long digit runs survive, which a numeric type would
	 * lose.
	 */
	private String bankCardNo; // 银行卡
	private String detail;
	private String aliasName;
	private String capitalSourceBranchId;
	private String capitalSourceBranchName;
	/**
	 * Primary and standby phone numbers are independent Strings; neither falls back to the other.
	 */
	private String handSet;
	private String standbyHandSet;
	private String otherQueryResult;
	private String referenceReason;
	/**
	 * The element type is a nested bean of MultimediaManageResponseObject from the UI model
	 * package, so changes to that class change what this list can hold.
	 */
	private List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> multimediaImages;
	private String reportStatus;

	public String getApplyUserCode() {
		return applyUserCode;
	}

	public void setApplyUserCode(String applyUserCode) {
		this.applyUserCode = applyUserCode;
	}

	/**
	 * Declared after its accessors; default serialization matches fields by name, so field order
	 * in the source does not matter, but renaming any field here breaks it.
	 */
	private String applyUserCode;
	private String type;//交易类型
	private String userName;//用户姓名
	private String sex;//用户性别
	/**
	 * Birthday and validity dates are plain Strings, so comparing or ordering them needs parsing
	 * by the caller.
	 */
	private String birthday;//出生日期
	private String nation;//民族
	private String idAddress;//地址
	private String issuingAuthority;//发证机关
	private String limit;//有效日期
	private String ide;//证件号码
	private String backReason;//退回原因


	public String getBankCardNo() {
		return bankCardNo;
	}

	public void setBankCardNo(String bankCardNo) {
		this.bankCardNo = bankCardNo;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getAliasName() {
		return aliasName;
	}

	public void setAliasName(String aliasName) {
		this.aliasName = aliasName;
	}

	public String getCapitalSourceBranchId() {
		return capitalSourceBranchId;
	}

	public void setCapitalSourceBranchId(String capitalSourceBranchId) {
		this.capitalSourceBranchId = capitalSourceBranchId;
	}

	public String getCapitalSourceBranchName() {
		return capitalSourceBranchName;
	}

	public void setCapitalSourceBranchName(String capitalSourceBranchName) {
		this.capitalSourceBranchName = capitalSourceBranchName;
	}

	public String getHandSet() {
		return handSet;
	}

	public void setHandSet(String handSet) {
		this.handSet = handSet;
	}

	public String getStandbyHandSet() {
		return standbyHandSet;
	}

	public void setStandbyHandSet(String standbyHandSet) {
		this.standbyHandSet = standbyHandSet;
	}

	public String getOtherQueryResult() {
		return otherQueryResult;
	}

	public void setOtherQueryResult(String otherQueryResult) {
		this.otherQueryResult = otherQueryResult;
	}

	public String getReferenceReason() {
		return referenceReason;
	}

	public void setReferenceReason(String referenceReason) {
		this.referenceReason = referenceReason;
	}

	public List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> getMultimediaImages() {
		return multimediaImages;
	}

	public void setMultimediaImages(List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> multimediaImages) {
		this.multimediaImages = multimediaImages;
	}

	public String getReportStatus() {
		return reportStatus;
	}

	public void setReportStatus(String reportStatus) {
		this.reportStatus = reportStatus;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getNation() {
		return nation;
	}

	public void setNation(String nation) {
		this.nation = nation;
	}

	public String getIdAddress() {
		return idAddress;
	}

	public void setIdAddress(String idAddress) {
		this.idAddress = idAddress;
	}

	public String getIssuingAuthority() {
		return issuingAuthority;
	}

	public void setIssuingAuthority(String issuingAuthority) {
		this.issuingAuthority = issuingAuthority;
	}

	public String getLimit() {
		return limit;
	}

	public void setLimit(String limit) {
		this.limit = limit;
	}

	public String getIde() {
		return ide;
	}

	public void setIde(String ide) {
		this.ide = ide;
	}

	public String getBackReason() {
		return backReason;
	}

	public void setBackReason(String backReason) {
		this.backReason = backReason;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public List<UploadResponse> getSqrsfz() {
		return sqrsfz;
	}

	public void setSqrsfz(List<UploadResponse> sqrsfz) {
		this.sqrsfz = sqrsfz;
	}

	public List<UploadResponse> getZxcxsqs() {
		return zxcxsqs;
	}

	public void setZxcxsqs(List<UploadResponse> zxcxsqs) {
		this.zxcxsqs = zxcxsqs;
	}
}
