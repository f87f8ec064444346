/*
 * Full detail of one POS record as sent back. It holds the fields of POSInfoParam plus applicant
 * name and id, spName, posAdvice and bank holder name. Province, city, POS type and transfer type
 * each come as a label field paired with an id field, and three UploadResponse lists carry
 * attached files. Every field has only a plain getter and setter, so nothing keeps a label in step
 * with its id or fills one from the other; the code that builds the object must set both.
 */
package com.evlavik.model.response.pos;

import com.evlavik.model.response.report.UploadResponse;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class POSInfoResponseParam implements Serializable {

	private static final long serialVersionUID = -1724190430508751055L;
	private String recordId;
	private String applyUserName;
	private String applyUserId;
	/**
	 * Id fields sit beside label fields: cityId with city, provinceId with province, posTypeId
	 * with posType. Setting cityId alone leaves city null, because this class never looks one up
	 * from the other.
	 */
	private String cityId;
	private String provinceId;
	private String posTypeId;
	private String posFullName;
	private String posLegalName;
	private String poslegalMobile;
	private String posLegalIdcardno;
	private String posRegtime;
	/**
	 * BigDecimal keeps the exact scale it is given, so 100 and 100.00 are unequal under equals,
	 * though compareTo treats them as equal.
	 */
	private BigDecimal posRegisterMoney;
	private String posAddress;
	private String posCode;
	private String bankFullName;
	private String bankAccount;
	/**
	 * Set separately from bankAccount and bankFullName; nothing here checks that the three belong
	 * together.
	 */
	private String bankHoldName;
	private String directorName;
	private String directorIDcardno;
	private String directorMobile;
	/**
	 * Free text with no length or content checks.
	 */
	private String spName;
	private String posAdvice;
	/**
	 * imgData, img and threePartyImg are independent lists. Each may be null, and each getter
	 * returns the stored list itself, so adding to it changes this object.
	 */
	private List<UploadResponse> imgData;
	private String posType;  //pos机类型
	private String province;  //省
	/**
	 * Paired with transferTypeId, which is declared further down among the accessors.
	 */
	private String transferType;  //打款类型
	private String city;  //市
	private String address;  //详细地址
	private String telePhone;  //固定电话
	private List<UploadResponse> img;  //文件上传
	private List<UploadResponse> threePartyImg;  //文件上传


	/**
	 * The field it returns is declared just below. Java resolves instance fields regardless of
	 * declaration order, so this getter works as written.
	 */
	public String getTransferTypeId() {
		return transferTypeId;
	}

	public void setTransferTypeId(String transferTypeId) {
		this.transferTypeId = transferTypeId;
	}

	/**
	 * Id counterpart to transferType; neither value is set from the other.
	 */
	private String  transferTypeId;  //打款类型id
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

	public String getPosAdvice() {
		return posAdvice;
	}

	public void setPosAdvice(String posAdvice) {
		this.posAdvice = posAdvice;
	}



	public String getPosTypeId() {
		return posTypeId;
	}

	public void setPosTypeId(String posTypeId) {
		this.posTypeId = posTypeId;
	}

	public String getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public List<UploadResponse> getThreePartyImg() {
		return threePartyImg;
	}

	public void setThreePartyImg(List<UploadResponse> threePartyImg) {
		this.threePartyImg = threePartyImg;
	}

	public List<UploadResponse> getImgData() {
		return imgData;
	}

	public void setImgData(List<UploadResponse> imgData) {
		this.imgData = imgData;
	}

	public String getSpName() {
		return spName;
	}

	public void setSpName(String spName) {
		this.spName = spName;
	}

	public String getApplyUserName() {
		return applyUserName;
	}

	public void setApplyUserName(String applyUserName) {
		this.applyUserName = applyUserName;
	}

	public String getApplyUserId() {
		return applyUserId;
	}

	public void setApplyUserId(String applyUserId) {
		this.applyUserId = applyUserId;
	}

	public List<UploadResponse> getImg() {
		return img;
	}

	public void setImg(List<UploadResponse> img) {
		this.img = img;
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
}
