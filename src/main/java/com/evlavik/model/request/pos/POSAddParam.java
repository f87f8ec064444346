/*
 * Carries the input for adding a POS record as a flat bean. Its text fields hold location,
 * contact, legal-representative, bank and director details, its decimal fields hold the registered
 * money and the lbslng/lbslat pair, and it holds a list of UploadParam items. Every field starts
 * null and changes only through its setter, and its getter reads it back. No method checks, trims
 * or converts a value. POSAddRequestObject wraps one instance as its param.
 */
package com.evlavik.model.request.pos;

import com.evlavik.model.request.report.UploadParam;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class POSAddParam implements Serializable {
	/**
	 * Fixed stream identifier for Java serialization; changing it makes previously serialized
	 * instances fail to read back. POSEditParam and POSInfoParam declare the same number, which
	 * causes no clash because the check is made per class.
	 */
	private static final long serialVersionUID = 4035808693921376862L;
	private String province;
	private String city;
	private String address;
	private String posAddress;
	private String telePhone;
	private String posFullName;
	private String posType;
	private String posLegalName;
	private String poslegalMobile;
	private String posLegalIdcardno;
	/**
	 * Registration time kept as raw text, so its format is whatever the caller sends; nothing in
	 * this class parses it.
	 */
	private String posRegtime;
	/**
	 * BigDecimal keeps the amount exact in decimal, so a value such as 0.1 is not rounded as a
	 * double would be.
	 */
	private BigDecimal posRegisterMoney;
	private String bankAccount;
	private String bankFullName;
	private String directorName;
	private String directorIDcardno;
	private String directorMobile;
	/**
	 * Attached upload entries; may be null or empty, since no default list is created.
	 */
	private List<UploadParam> lst;
	/**
	 * Held as BigDecimal here, unlike the String fields of the same names in POSListRequestParam.
	 */
	private BigDecimal lbslng  ;
	private BigDecimal lbslat  ;
	private String bankHoldName;
	private String transferType;
	public String getBankHoldName() {
		return bankHoldName;
	}

	public void setBankHoldName(String bankHoldName) {
		this.bankHoldName = bankHoldName;
	}

	public String getTransferType() {
		return transferType;
	}

	public void setTransferType(String transferType) {
		this.transferType = transferType;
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

	public String getTelePhone() {
		return telePhone;
	}

	public void setTelePhone(String telePhone) {
		this.telePhone = telePhone;
	}

	public List<UploadParam> getLst() {
		return lst;
	}

	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list are seen through
	 * getLst.
	 */
	public void setLst(List<UploadParam> lst) {
		this.lst = lst;
	}

	public BigDecimal getLbslng() {
		return lbslng;
	}

	public void setLbslng(BigDecimal lbslng) {
		this.lbslng = lbslng;
	}
	public BigDecimal getLbslat() {
		return lbslat;
	}

	public void setLbslat(BigDecimal lbslat) {
		this.lbslat = lbslat;
	}

}
