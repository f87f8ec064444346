/*
 * Carries the input for saving a POS record, with all of POSAddParam's fields plus posCode, status
 * and opinion. Every field is a plain holder with no validation or default, so a field that is
 * never set stays null. The list field and the lbslng/lbslat decimals behave as they do in the add
 * parameters. POSEditRequestObject wraps one instance as its param.
 */
package com.evlavik.model.request.pos;

import com.evlavik.model.request.report.UploadParam;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class POSEditParam implements Serializable {
	/**
	 * Same serialization identifier as POSAddParam; each class is checked against its own stream
	 * data, so sharing the number causes no clash, but changing it breaks reading previously
	 * serialized instances.
	 */
	private static final long serialVersionUID = 4035808693921376862L;
	/**
	 * Text key of the same kind as POSInfoParam's only field; this class does not check that it is
	 * present.
	 */
	private String posCode;
	/**
	 * Free text with no fixed set of allowed values in this class; any string, including null, is
	 * accepted.
	 */
	private String status;
	private String opinion;
	private String province;
	private String city;
	private String address;
	private String posAddress;
	private String posFullName;
	private String posType;
	private String posLegalName;
	private String poslegalMobile;
	private String posLegalIdcardno;
	/**
	 * Kept as raw text, so the format of the registration time depends entirely on the sender.
	 */
	private String posRegtime;
	/**
	 * Exact decimal amount; BigDecimal avoids binary rounding, so for example 0.1 stays 0.1.
	 */
	private BigDecimal posRegisterMoney;
	private String bankAccount;
	private String bankFullName;

	private String directorName;
	private String directorIDcardno;
	private String directorMobile;
	/**
	 * May be null when no uploads are sent; no empty list is created by default.
	 */
	private List<UploadParam> lst;
	private String telePhone;
	/**
	 * Decimal here, while the list filter's fields of the same names are strings.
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

	public String getPosType() {
		return posType;
	}

	public void setPosType(String posType) {
		this.posType = posType;
	}
	public String getPosLegalName() {
		return posLegalName;
	}

	public void setPosLegalName(String posLegalName) {
		this.posLegalName = posLegalName;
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

	public List<UploadParam> getLst() {
		return lst;
	}

	/**
	 * Keeps the given list reference, so a caller that changes the list after setting it also
	 * changes this object's contents.
	 */
	public void setLst(List<UploadParam> lst) {
		this.lst = lst;
	}

	public String getPosCode() {
		return posCode;
	}

	public void setPosCode(String posCode) {
		this.posCode = posCode;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getOpinion() {
		return opinion;
	}

	public void setOpinion(String opinion) {
		this.opinion = opinion;
	}

	public String getPoslegalMobile() {
		return poslegalMobile;
	}

	public void setPoslegalMobile(String poslegalMobile) {
		this.poslegalMobile = poslegalMobile;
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

	public String getTelePhone() {
		return telePhone;
	}

	public void setTelePhone(String telePhone) {
		this.telePhone = telePhone;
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
