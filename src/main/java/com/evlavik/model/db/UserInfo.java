/*
 * Carries one user's profile on top of the paging fields inherited from DatagridPageDTO. It holds
 * identity-card details, bank and phone data, employer and work address, home address, review
 * state, grade, a TouristDTO and a list of uploads. Every method is a plain getter or setter that
 * stores or returns the value as given, with no validation or conversion. User-type, state and
 * category values are String constants here, and nothing in the class ties a field to them.
 */
package com.evlavik.model.db;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class UserInfo extends DatagridPageDTO {

    private static final long serialVersionUID = -5475967815110569184L;
    /**
     * User-type codes are letter Strings, distinct from the digit-String state codes below.
     */
    public static final String USER_SP = "SP";
    public static final String USER_SB = "SB";
    public static final String USER_DFIM = "DFIM";
    /**
     * The state codes 1 to 3 reuse the same digits as ReferenceDTO's ACCESS_* codes but are
     * separate constants, so compare a value only against the group its field belongs to.
     */
    public static final String STATE_UNVERIFIED = "1";
    public static final String STATE_PASSED = "2";
    public static final String STATE_NOTPASSED = "3";
    /**
     * Single category value headPhoto; the category field below is free text and is not checked
     * against it.
     */
    public static final String USER_CATEGORY = "headPhoto";
    private String userCode;
    private String DFIMCode;
    private String userName;
    private String limit;
    private String sex;
    private String nation;
    private String birthday;
    /**
     * IDE here and in ReferenceDTO both use the same explicit JSON key, so the two objects write
     * matching keys for that value.
     */
    private String IDE;
    private String IDaddress;
    private String issuingAuthority;
    private String holdName;
    private String bankCard;
    private String bankPhone;
    private String movePhone;
    private String spCode;
    private String spName;
    private String currentEmployer;
    private String category;
    private String categoryName;
    private String picUrl;
    private String opinion;
    /**
     * The unprefixed region ids and the home-prefixed ones are independent Strings; no check keeps
     * area, city and province consistent with each other.
     */
    private String areaId;
    private String cityId;
    private String provinceId;
    private String unitAddress;
    private String position;
    private String officeTel;
    private String deptPhone;
    private String historicalUnit;
    private String historicalAddress;
    /**
     * workTime and grade are boxed Integers that start as null, so unboxing either into an int
     * before it is set throws NullPointerException.
     */
    private Integer workTime;
    private String homeProvinceId;
    private String homeCityId;
    private String homeAreaId;
    private String homeAddress;
    /**
     * cityCode is separate from cityId and homeCityId; each has its own accessors, and setting one
     * leaves the others unchanged.
     */
    private String cityCode;
    private String reviewStatus;
    private String createdDate;
    /**
     * Boxed like workTime; null until setGrade is called.
     */
    private Integer grade;

  	/**
  	 * Held by reference; getTouristDTO hands back the same object, so edits made through it change
  	 * this user.
  	 */
  	private TouristDTO touristDTO;
  /**
   * getLst returns the very list passed to setLst; it is not copied, so callers share it.
   */
  private List<ApiUserUpload> lst;

    /**
     * The accessor name keeps the upper-case DFIM prefix; JavaBeans introspection leaves a name
     * with two leading capitals as is, so the property is DFIMCode.
     */
    public String getDFIMCode() {
        return DFIMCode;
    }

    public void setDFIMCode(String DFIMCode) {
        this.DFIMCode = DFIMCode;
    }

    /**
     * Overrides the DatagridPageDTO accessors, so calls through either type use this class's own
     * createdDate field.
     */
    @Override
    public String getCreatedDate() {
        return createdDate;
    }

    @Override
    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    /**
     * Fixes the JSON key as IDE on output, instead of the lower-cased form fastjson would derive
     * from getIDE.
     */
    @JSONField(name = "IDE")
    public String getIDE() {
        return IDE;
    }

    public void setIDE(String IDE) {
        this.IDE = IDE;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    /**
     * The card number and phone fields are plain Strings stored as given; no masking, trimming or
     * format check happens here.
     */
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

    public TouristDTO getTouristDTO() {
        return touristDTO;
    }

    public void setTouristDTO(TouristDTO touristDTO) {
        this.touristDTO = touristDTO;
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

    /**
     * Here the annotation is on the getter, unlike ReferenceDTO where IdAddress is annotated on
     * its setter, so this one controls the key written when serializing.
     */
    @JSONField(name = "IDaddress")
    public String getIDaddress() {
        return IDaddress;
    }

    public void setIDaddress(String IDaddress) {
        this.IDaddress = IDaddress;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public String getMovePhone() {
        return movePhone;
    }

    public void setMovePhone(String movePhone) {
        this.movePhone = movePhone;
    }

    public String getSpCode() {
        return spCode;
    }

    public void setSpCode(String spCode) {
        this.spCode = spCode;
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

    public Integer getWorkTime() {
        return workTime;
    }

    public void setWorkTime(Integer workTime) {
        this.workTime = workTime;
    }

    public String getDeptPhone() {
        return deptPhone;
    }

    public void setDeptPhone(String deptPhone) {
        this.deptPhone = deptPhone;
    }

    public String getHistoricalUnit() {
        return historicalUnit;
    }

    public void setHistoricalUnit(String historicalUnit) {
        this.historicalUnit = historicalUnit;
    }

    public String getHistoricalAddress() {
        return historicalAddress;
    }

    public void setHistoricalAddress(String historicalAddress) {
        this.historicalAddress = historicalAddress;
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

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public List<ApiUserUpload> getLst() {
        return lst;
    }

    public void setLst(List<ApiUserUpload> lst) {
        this.lst = lst;
    }

    public Integer getGrade() {
        return grade;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }

}
