/*
 * Flat description of one POS record. It covers names, mobile and id-card fields, registration
 * time and money, address and code, bank fields, director fields, and location, type and phone
 * labels. The class has no behavior beyond accessors. Every field here also appears with the same
 * name and type in POSInfoResponseParam, so values can be copied between the two by matching
 * names.
 */
package com.evlavik.model.response.pos;

import java.io.Serializable;
import java.math.BigDecimal;

public class POSInfoParam implements Serializable {

	private static final long serialVersionUID = -1724190430508751055L;
	private String recordId;
	private String posFullName;
	private String posLegalName;
	/**
	 * The accessors spell it poslegalMobile with a lower-case l, unlike posLegalName and
	 * posLegalIdcardno, so code that builds accessor names from a pattern must use this exact
	 * spelling.
	 */
	private String poslegalMobile;
	private String posLegalIdcardno;
	/**
	 * A string, so no date format is enforced.
	 */
	private String posRegtime;
	/**
	 * This is the only numeric field, held as a BigDecimal with its exact scale kept; the other
	 * amounts and times are strings.
	 */
	private BigDecimal posRegisterMoney;
	private String posAddress;
	private String posCode;
	private String bankFullName;
	/**
	 * Stored as given, with no format or length validation.
	 */
	private String bankAccount;
	private String directorName;
	/**
	 * The accessors use the capitalised form getDirectorIDcardno, which differs from
	 * getPosLegalIdcardno.
	 */
	private String directorIDcardno;
	private String directorMobile;

	/**
	 * These location and type fields hold labels only; no id fields sit beside them, unlike in
	 * POSInfoResponseParam.
	 */
	private String posType;  //pos机类型
	private String province;  //省
	private String city;  //市
	private String address;  //详细地址
	private String telePhone;  //固定电话
	public String getTelePhone() {
		return telePhone;
	}

	public void setTelePhone(String telePhone) {
		this.telePhone = telePhone;
	}

	public String getPosType() {
		return posType;
	}

	public void setPosType(String posType) {
		this.posType = posType;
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

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public String getPosFullName() {
		return posFullName;
	}

	public void setPosFullName(String posFullName) {
		this.posFullName = posFullName;
	}

	public String getPosLegalName() {
		return posLegalName;
	}

	public void setPosLegalName(String posLegalName) {
		this.posLegalName = posLegalName;
	}

	public String getPoslegalMobile() {
		return poslegalMobile;
	}

	public void setPoslegalMobile(String poslegalMobile) {
		this.poslegalMobile = poslegalMobile;
	}

	public String getPosLegalIdcardno() {
		return posLegalIdcardno;
	}

	public void setPosLegalIdcardno(String posLegalIdcardno) {
		this.posLegalIdcardno = posLegalIdcardno;
	}

	public String getPosRegtime() {
		return posRegtime;
	}

	public void setPosRegtime(String posRegtime) {
		this.posRegtime = posRegtime;
	}

	public BigDecimal getPosRegisterMoney() {
		return posRegisterMoney;
	}

	public void setPosRegisterMoney(BigDecimal posRegisterMoney) {
		this.posRegisterMoney = posRegisterMoney;
	}

	public String getPosAddress() {
		return posAddress;
	}

	public void setPosAddress(String posAddress) {
		this.posAddress = posAddress;
	}

	public String getPosCode() {
		return posCode;
	}

	public void setPosCode(String posCode) {
		this.posCode = posCode;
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

	public String getDirectorIDcardno() {
		return directorIDcardno;
	}

	public void setDirectorIDcardno(String directorIDcardno) {
		this.directorIDcardno = directorIDcardno;
	}

	public String getDirectorMobile() {
		return directorMobile;
	}

	public void setDirectorMobile(String directorMobile) {
		this.directorMobile = directorMobile;
	}
}
