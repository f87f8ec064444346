/*
 * Holds a person's identity-card data, contact details, employer and home location, bank card
 * details, a list of past employers as HistoricalParam, and three lists of UploadResponse images
 * (img, idCardList, workList). Every scalar is a String, including dates, work years and phone
 * numbers, so no format or range is checked here. Setters store arguments as given, and list
 * setters keep the caller's list reference, so later edits to that list are visible through the
 * getter.
 */
package com.evlavik.model.response.difm;

import com.evlavik.model.response.report.UploadResponse;

import java.io.Serializable;
import java.util.List;

public class DIFMInfoResponseParam implements Serializable {



	/**
	 * The same number is declared by HistoricalParam and DIFMAuditResponseParam. Java
	 * serialization matches a UID only against the same class, so sharing the value has no effect
	 * across classes, and keeping it unchanged keeps old streams of this class readable.
	 */
	private static final long serialVersionUID = -1724190430508751055L;

	private String userName;//名字
	private String IDE;
	private String sex;//性别
	private String nation;//民族
	/**
	 * Text as supplied, and no date format is parsed or enforced.
	 */
	private String birthday;//生日
	private String IDaddress;//身份证地址
	private String issuingAuthority;//签发机关
	/**
	 * The validity period is kept as one unparsed string, with no start or end date separated out
	 * here.
	 */
	private String limit;//证件有效期
	private String mobilePhone;//手机号
	private String spName;//联合贷SP
	private String currentEmployer;//工作单位

	/**
	 * The work location is kept in three separate description strings (province, city, area) plus
	 * unitAddress. Nothing here combines them, so the reader must assemble a full address.
	 */
	private String provinceIdDesc;//工作省
	private String cityIdDesc;//城市
	private String areaIdDesc;//地区
	private String unitAddress;//单位地址
	private String position;//单位职位
	/**
	 * Years of work held as text, so callers must parse it before comparing or adding.
	 */
	private String workTime;//工作年限
	private String officeTel;//单位电话
	/**
	 * The residence uses its own set of three location strings, independent of the work location
	 * above.
	 */
	private String homeProvinceIdDesc;//居住省
	private String homeCityIdDesc;//居住市
	private String homeAreaIdDesc;//居住县
	private String homeAddress;//居住地址
	private String grade;//客户等级
	/**
	 * Card number, holder name and reserved phone are separate strings, with no check here that
	 * they belong together.
	 */
	private String bankCard;//银行卡
	private String holdName;//持卡人姓名
	private String bankPhone;//银行卡预留手机号
	/**
	 * Null until set, so readers must handle both an unset list and an empty one.
	 */
	private List<HistoricalParam> historicalList;//历史信息
	/**
	 * img, idCardList and workList all hold UploadResponse items. This class keeps them in
	 * separate lists and does not merge or deduplicate entries across them.
	 */
	private List<UploadResponse> img;//照片
	private String postDuty;//岗位职务

	private List<UploadResponse> idCardList;//照片
	private List<UploadResponse> workList;//照片

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getIDE() {
		return IDE;
	}

	/**
	 * Assigns the field without "this." because the parameter iDE differs in case from the field
	 * IDE. setIDaddress does the same.
	 */
	public void setIDE(String iDE) {
		IDE = iDE;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getNation() {
		return nation;
	}

	public void setNation(String nation) {
		this.nation = nation;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getIDaddress() {
		return IDaddress;
	}

	public void setIDaddress(String iDaddress) {
		IDaddress = iDaddress;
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

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getSpName() {
		return spName;
	}

	public void setSpName(String spName) {
		this.spName = spName;
	}

	public String getCurrentEmployer() {
		return currentEmployer;
	}

	public void setCurrentEmployer(String currentEmployer) {
		this.currentEmployer = currentEmployer;
	}

	public String getProvinceIdDesc() {
		return provinceIdDesc;
	}

	public void setProvinceIdDesc(String provinceIdDesc) {
		this.provinceIdDesc = provinceIdDesc;
	}

	public String getCityIdDesc() {
		return cityIdDesc;
	}

	public void setCityIdDesc(String cityIdDesc) {
		this.cityIdDesc = cityIdDesc;
	}

	public String getAreaIdDesc() {
		return areaIdDesc;
	}

	public void setAreaIdDesc(String areaIdDesc) {
		this.areaIdDesc = areaIdDesc;
	}

	public String getUnitAddress() {
		return unitAddress;
	}

	public void setUnitAddress(String unitAddress) {
		this.unitAddress = unitAddress;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getWorkTime() {
		return workTime;
	}

	public void setWorkTime(String workTime) {
		this.workTime = workTime;
	}

	public String getOfficeTel() {
		return officeTel;
	}

	public void setOfficeTel(String officeTel) {
		this.officeTel = officeTel;
	}

	public String getHomeProvinceIdDesc() {
		return homeProvinceIdDesc;
	}

	public void setHomeProvinceIdDesc(String homeProvinceIdDesc) {
		this.homeProvinceIdDesc = homeProvinceIdDesc;
	}

	public String getHomeCityIdDesc() {
		return homeCityIdDesc;
	}

	public void setHomeCityIdDesc(String homeCityIdDesc) {
		this.homeCityIdDesc = homeCityIdDesc;
	}

	public String getHomeAreaIdDesc() {
		return homeAreaIdDesc;
	}

	public void setHomeAreaIdDesc(String homeAreaIdDesc) {
		this.homeAreaIdDesc = homeAreaIdDesc;
	}

	public String getHomeAddress() {
		return homeAddress;
	}

	public void setHomeAddress(String homeAddress) {
		this.homeAddress = homeAddress;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getBankCard() {
		return bankCard;
	}

	public void setBankCard(String bankCard) {
		this.bankCard = bankCard;
	}

	public String getHoldName() {
		return holdName;
	}

	public void setHoldName(String holdName) {
		this.holdName = holdName;
	}

	public String getBankPhone() {
		return bankPhone;
	}

	public void setBankPhone(String bankPhone) {
		this.bankPhone = bankPhone;
	}

	/**
	 * Returns the stored list itself, so changes made through it alter this object's state.
	 */
	public List<HistoricalParam> getHistoricalList() {
		return historicalList;
	}

	public void setHistoricalList(List<HistoricalParam> historicalList) {
		this.historicalList = historicalList;
	}

	public List<UploadResponse> getImg() {
		return img;
	}

	public void setImg(List<UploadResponse> img) {
		this.img = img;
	}

	public List<UploadResponse> getIdCardList() {
		return idCardList;
	}

	public void setIdCardList(List<UploadResponse> idCardList) {
		this.idCardList = idCardList;
	}

	public List<UploadResponse> getWorkList() {
		return workList;
	}

	public void setWorkList(List<UploadResponse> workList) {
		this.workList = workList;
	}

	public String getPostDuty() {
		return postDuty;
	}

	public void setPostDuty(String postDuty) {
		this.postDuty = postDuty;
	}
}
