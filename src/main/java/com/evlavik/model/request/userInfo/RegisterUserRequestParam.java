/*
 * Collects the values a user registration submits, as strings and two lists: identity details,
 * ID-card details, bank data, employer details, home and region codes, uploaded items in lst, and
 * earlier application entries in historicallst. Each method only reads or assigns one field, so no
 * check links related fields such as the province, city and area IDs. Getters return the stored
 * list references directly.
 */
package com.evlavik.model.request.userInfo;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 请求用户注册的保持类
 */
public class RegisterUserRequestParam implements Serializable {

	private static final long serialVersionUID = 8039122712339220508L;

	/**
	 * Identity group: name, ID number, mobile number and the login credentials, all plain strings
	 * with no format checks here.
	 */
	private String userName;
	private String IDE;  //身份证
	private String movePhone;
	private String loginCode;
	private String loginPassword;

	/**
	 * ID-card and bank group; birthday and limit are plain strings, so no date parsing happens in
	 * this class.
	 */
	private String sex;
	private String nation;
	private String holdName;    //持证人姓名
	private String bankCard;    //银行卡
	private String bankPhone;   //银行预留电话号码
	private String birthday;
	private String IDaddress;
	/**
	 * Home region as three separate ID strings for area, city and province; nothing here checks
	 * that the area lies in the city or the city in the province.
	 */
	private String homeAreaId;
	private String homeCityId;
	private String homeProvinceId;
	private String issuingAuthority;
	private String limit;

	/**
	 * Employment group; workTime and officeTel are free strings with no format imposed.
	 */
	private String currentEmployer;
	private String unitAddress;
	private String position;
	private String officeTel;
	private String workTime;

	/**
	 * Current residence: homeAddress plus cityCode and areaId, which are set independently of the
	 * home region IDs above.
	 */
	private String homeAddress;
	private String cityCode;
	private String areaId;

	/**
	 * Together with areaId these form a second region triple, separate from homeAreaId, homeCityId
	 * and homeProvinceId, and the two sets may differ.
	 */
	private String cityId;
	private String provinceId;
	/**
	 * ApiUserUploadParam items kept by reference; the list is null until setLst runs, so readers
	 * must handle null as well as an empty list.
	 */
	private List<ApiUserUploadParam> lst;

	/**
	 * Each HistoriaParam carries its own nested upload list, giving two levels of lists.
	 */
	private List<HistoriaParam> historicallst;

	private String spCode;
	private String grade;

	/**
	 * Separate from loginCode; the class neither derives one from the other nor keeps them in
	 * step.
	 */
	private String userCode;

	private String DFIMCode;


	private String facePath;
	private String  reviewStatus;



	public String getFacePath() {
		return facePath;
	}

	public void setFacePath(String facePath) {
		this.facePath = facePath;
	}

	public String getReviewStatus() {
		return reviewStatus;
	}

	public void setReviewStatus(String reviewStatus) {
		this.reviewStatus = reviewStatus;
	}

	public String getLoginCode() {
		return loginCode;
	}

	public void setLoginCode(String loginCode) {
		this.loginCode = loginCode;
	}

	public String getLoginPassword() {
		return loginPassword;
	}

	public void setLoginPassword(String loginPassword) {
		this.loginPassword = loginPassword;
	}

	public String getMovePhone() {
		return movePhone;
	}

	public void setMovePhone(String movePhone) {
		this.movePhone = movePhone;
	}

	public String getDFIMCode() {
		return DFIMCode;
	}

	/**
	 * The parameter dFIMCode differs from the field DFIMCode only in the case of its first letter,
	 * so the plain assignment reaches the field without this.
	 */
	public void setDFIMCode(String dFIMCode) {
		DFIMCode = dFIMCode;
	}

	public List<HistoriaParam> getHistoricallst() {
		return historicallst;
	}

	/**
	 * Stores the caller's list itself, so later edits to that list show through getHistoricallst.
	 */
	public void setHistoricallst(List<HistoriaParam> historicallst) {
		this.historicallst = historicallst;
	}

	public String getIDE() {
		return IDE;
	}

	/**
	 * Follows the same pattern as setDFIMCode: iDE and IDE differ only in case, so IDE = iDE
	 * writes the field.
	 */
	public void setIDE(String iDE) {
		IDE = iDE;
	}

	public String getHomeAreaId() {
		return homeAreaId;
	}

	public void setHomeAreaId(String homeAreaId) {
		this.homeAreaId = homeAreaId;
	}

	public String getHomeCityId() {
		return homeCityId;
	}

	public void setHomeCityId(String homeCityId) {
		this.homeCityId = homeCityId;
	}

	public String getHomeProvinceId() {
		return homeProvinceId;
	}

	public void setHomeProvinceId(String homeProvinceId) {
		this.homeProvinceId = homeProvinceId;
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

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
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

	public String getSpCode() {
		return spCode;
	}

	public void setSpCode(String spCode) {
		this.spCode = spCode;
	}

	public String getCurrentEmployer() {
		return currentEmployer;
	}

	public void setCurrentEmployer(String currentEmployer) {
		this.currentEmployer = currentEmployer;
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

	public String getOfficeTel() {
		return officeTel;
	}

	public void setOfficeTel(String officeTel) {
		this.officeTel = officeTel;
	}

	public String getWorkTime() {
		return workTime;
	}

	public void setWorkTime(String workTime) {
		this.workTime = workTime;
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

	public List<ApiUserUploadParam> getLst() {
		return lst;
	}

	public void setLst(List<ApiUserUploadParam> lst) {
		this.lst = lst;
	}



	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}


}
