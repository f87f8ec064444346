/*
 * Carries the data for one sp entry, covering registration, legal person, director, bank, location
 * and uploads, as a serializable bean whose fields are set and read only through plain getter and
 * setter pairs. Values are stored exactly as passed, and no field is computed from another. The
 * ID-based location fields, the province and city names, and their description fields must
 * therefore each be filled separately.
 */
package com.evlavik.model.db;

import com.evlavik.model.response.report.UploadResponse;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Serializable is declared here directly. Writing an instance with Java serialization also walks
 * the list in lst, so that list and its UploadResponse elements must be serializable too, or
 * writing fails with NotSerializableException.
 */
public class ApiSPDTO extends DatagridPageDTO implements Serializable{
	private static final long serialVersionUID = 5247958829386975089L;
	private String spFullName;
	private String spCode;
	/**
	 * A Double wrapper, so null means unset. As binary floating point it cannot hold every decimal
	 * exactly: 0.1 + 0.2 evaluates to 0.30000000000000004, unlike the BigDecimal coordinates
	 * below, which keep the digits given.
	 */
	private Double spRegistermoney;
	private String spLegalName;
	private String spLegalMobile;
	private String spLegalIdcardno;
	private String spActualOperatingAddress;
	private String directorName;
	private String directorIdcardno;
	private String directorMobile;
	private String bankFullName;
	private String bankAccount;  //银行账号
	private String spRegdate;
	private String acquisitionProvinceId;
	private String acquisitionCityId;
	private String acquisitionAreaId;
	private BigDecimal lbslng;// 经度
	private BigDecimal lbslat;// 纬度
	/**
	 * picUrl holds a single String while lst holds a list of UploadResponse objects; the two are
	 * independent, and setting one never fills the other.
	 */
	private String picUrl;
	private List<UploadResponse> lst;
	/**
	 * province, city and address stand apart from the acquisition*Id fields above and from
	 * provinceDesc and cityDesc below; setting province changes neither acquisitionProvinceId nor
	 * provinceDesc.
	 */
	private String province;
	private String city;
	private String address;
	private String provinceDesc;
	private String cityDesc;
	private String telePhone;
	
	
	
	
	
	
	public String getProvinceDesc() {
		return provinceDesc;
	}
	public void setProvinceDesc(String provinceDesc) {
		this.provinceDesc = provinceDesc;
	}
	public String getCityDesc() {
		return cityDesc;
	}
	public void setCityDesc(String cityDesc) {
		this.cityDesc = cityDesc;
	}
	/**
	 * Returns the stored list object itself, not a copy, so adding to it changes this DTO; it is
	 * null until setLst is called.
	 */
	public List<UploadResponse> getLst() {
		return lst;
	}
	public void setLst(List<UploadResponse> lst) {
		this.lst = lst;
	}
	public String getPicUrl() {
		return picUrl;
	}
	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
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
	public String getAcquisitionProvinceId() {
		return acquisitionProvinceId;
	}
	public void setAcquisitionProvinceId(String acquisitionProvinceId) {
		this.acquisitionProvinceId = acquisitionProvinceId;
	}
	public String getAcquisitionCityId() {
		return acquisitionCityId;
	}
	public void setAcquisitionCityId(String acquisitionCityId) {
		this.acquisitionCityId = acquisitionCityId;
	}
	public String getAcquisitionAreaId() {
		return acquisitionAreaId;
	}
	public void setAcquisitionAreaId(String acquisitionAreaId) {
		this.acquisitionAreaId = acquisitionAreaId;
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
	public String getSpRegdate() {
		return spRegdate;
	}
	public void setSpRegdate(String spRegdate) {
		this.spRegdate = spRegdate;
	}
	public String getSpCode() {
		return spCode;
	}
	public void setSpCode(String spCode) {
		this.spCode = spCode;
	}
	/**
	 * May return null; assigning the result to a primitive double auto-unboxes it and throws
	 * NullPointerException when the value was never set.
	 */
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
	

}
