/*
 * Holds one uploaded merchant record returned by an upload list query: identifiers, company
 * registration data, legal representative and director contacts, bank account, location, and links
 * to license, agreement and storefront images. Each field is only stored and returned by its plain
 * getter and setter, with no validation or conversion, so any field may be null until it is set.
 * The class is Serializable, so its field names and types form part of its serialized form.
 */
package com.evlavik.model.response.upload;

import java.io.Serializable;
import java.util.Date;

/*
 * 上传列表 查询返回类
 */
public class UploadListResponseParam implements Serializable{
	
	/**
	 * Changing this value makes previously serialized instances fail to deserialize with an
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -1724190430508751055L;
	
	/**
	 * Both ids are plain strings, and nothing here checks their format or uniqueness.
	 */
	private String  id;//主键
	
	private String  recordId;//交易信息记录表ID

	private String  spFullName;//商户全称  
	
	private String  spLegalName;//法定代表人   
	    
	/**
	 * The registration date is a mutable Date, while the submission time below is kept as a
	 * String.
	 */
	private Date  spRegdate;//注册日期  
	
	private String  spCode;//工商注册号 
	
	/**
	 * This is a boxed Double, so an unset amount stays null, and unboxing it to a primitive double
	 * would throw NullPointerException. A binary double cannot hold most decimal amounts exactly.
	 */
	private Double  spRegistermoney;//注册资金  
	
	private String  spLegalMobile;//法人电话 
	
	/**
	 * Account and ID numbers are held as strings, so leading zeros survive where a numeric type
	 * would drop them.
	 */
	private String  spLegalIdcardno;//法人身份证号   
	
	private String  spActualOperatingAddress;//实际经营地址 
	
	private String  bankFullName;//开户银行   
	
	private String  bankAccount;//银行账号 
	
	private String  directorName;//负责人姓名   
	
	private String  directorIdcardno;//负责人身份证号  
	
	private String  directorMobile;//负责人手机号 
	
	private String province;//省 
	
	private String city;//市 
	
	private String address;//地址 
	
	private String telePhone;//固定电话 
	
	private String acquisitionArea;//拓展区域 
	
	/**
	 * The submission time is free text, and no format is parsed or checked here.
	 */
	private String posSubmissionTime;//POS提交时间 
	
	private String businessLicenseUrl;//营业执照URL 
	
	private String cooperationAgreementUrl;//合作协议URL 
	
	/**
	 * Longitude and latitude share one string, and nothing here splits or validates it.
	 */
	private String longitudeLatitude;//经纬度 
	
	private String doorUrl;//门头照片URL  

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public String getSpFullName() {
		return spFullName;
	}

	public void setSpFullName(String spFullName) {
		this.spFullName = spFullName;
	}

	public String getSpLegalName() {
		return spLegalName;
	}

	public void setSpLegalName(String spLegalName) {
		this.spLegalName = spLegalName;
	}

	/**
	 * Returns the stored Date object itself rather than a copy, so a caller that changes it also
	 * changes this record.
	 */
	public Date getSpRegdate() {
		return spRegdate;
	}

	/**
	 * Keeps the caller's Date reference, so later changes to that object show through this record.
	 */
	public void setSpRegdate(Date spRegdate) {
		this.spRegdate = spRegdate;
	}

	public String getSpCode() {
		return spCode;
	}

	public void setSpCode(String spCode) {
		this.spCode = spCode;
	}

	public Double getSpRegistermoney() {
		return spRegistermoney;
	}

	public void setSpRegistermoney(Double spRegistermoney) {
		this.spRegistermoney = spRegistermoney;
	}

	public String getSpLegalMobile() {
		return spLegalMobile;
	}

	public void setSpLegalMobile(String spLegalMobile) {
		this.spLegalMobile = spLegalMobile;
	}

	public String getSpLegalIdcardno() {
		return spLegalIdcardno;
	}

	public void setSpLegalIdcardno(String spLegalIdcardno) {
		this.spLegalIdcardno = spLegalIdcardno;
	}

	public String getSpActualOperatingAddress() {
		return spActualOperatingAddress;
	}

	public void setSpActualOperatingAddress(String spActualOperatingAddress) {
		this.spActualOperatingAddress = spActualOperatingAddress;
	}

	public String getBankFullName() {
		return bankFullName;
	}

	public void setBankFullName(String bankFullName) {
		this.bankFullName = bankFullName;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public String getDirectorName() {
		return directorName;
	}

	public void setDirectorName(String directorName) {
		this.directorName = directorName;
	}

	public String getDirectorIdcardno() {
		return directorIdcardno;
	}

	public void setDirectorIdcardno(String directorIdcardno) {
		this.directorIdcardno = directorIdcardno;
	}

	public String getDirectorMobile() {
		return directorMobile;
	}

	public void setDirectorMobile(String directorMobile) {
		this.directorMobile = directorMobile;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTelePhone() {
		return telePhone;
	}

	public void setTelePhone(String telePhone) {
		this.telePhone = telePhone;
	}

	public String getAcquisitionArea() {
		return acquisitionArea;
	}

	public void setAcquisitionArea(String acquisitionArea) {
		this.acquisitionArea = acquisitionArea;
	}

	public String getPosSubmissionTime() {
		return posSubmissionTime;
	}

	public void setPosSubmissionTime(String posSubmissionTime) {
		this.posSubmissionTime = posSubmissionTime;
	}

	public String getBusinessLicenseUrl() {
		return businessLicenseUrl;
	}

	public void setBusinessLicenseUrl(String businessLicenseUrl) {
		this.businessLicenseUrl = businessLicenseUrl;
	}

	public String getCooperationAgreementUrl() {
		return cooperationAgreementUrl;
	}

	public void setCooperationAgreementUrl(String cooperationAgreementUrl) {
		this.cooperationAgreementUrl = cooperationAgreementUrl;
	}

	public String getLongitudeLatitude() {
		return longitudeLatitude;
	}

	public void setLongitudeLatitude(String longitudeLatitude) {
		this.longitudeLatitude = longitudeLatitude;
	}

	public String getDoorUrl() {
		return doorUrl;
	}

	public void setDoorUrl(String doorUrl) {
		this.doorUrl = doorUrl;
	}

}
