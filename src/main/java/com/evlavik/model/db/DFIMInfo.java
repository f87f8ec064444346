/*
 * Holds one applicant's profile as a plain bean built on UserDTO: identity, employer and home
 * locations, bank details, login and review state, and lists of uploads and historical records.
 * Every field is private and reached only through a get/set pair that assigns or returns it as
 * given, with no validation, parsing, copying or derived values. Several accessors override
 * UserDTO's, so code written against UserDTO reads and writes the fields declared here. Public
 * string constants supply the codes for user category, sex and review state, and three getters pin
 * their fastjson key names.
 */
package com.evlavik.model.db;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * None of the overriding accessors below call super, so for an instance of this class UserDTO's
 * own versions of getLoginCode, getUserName, getSex and the others never run. A value set through
 * a UserDTO-typed reference still lands in this class's field.
 */
public class DFIMInfo  extends UserDTO {


    /**
     * If this class is serializable through UserDTO, Java serialization compares this value when
     * reading a stored object back. If it changes, objects written before the change are rejected
     * with an InvalidClassException rather than loaded.
     */
    private static final long serialVersionUID = -4598538575973352322L;

    // 用户类别
    public static final String USER_DFIM = "DFIM";
    /**
     * The category codes are strings, so a stored category must be tested with equals. For
     * example, USER_SP.equals(code) is true for "SP", while == can be false for an equal string
     * built at runtime.
     */
    public static final String USER_SP = "SP";
    public static final String USER_SA = "SA";

    // 性别
    public static final String MAN = "1";
    /**
     * Codes and display labels are separate constants, and no method here maps between them. To
     * show a sex code of "1", a caller must choose MAN_DES itself, and any code other than "1" or
     * "0", including null, matches neither.
     */
    public static final String WOMAN = "0";
    public static final String MAN_DES = "男";
    public static final String WOMAN_DES = "女";
    // 用户审核状态：1-待审核/2-审核通过/3-审核不通过
    public static final String STATE_UNVERIFIED = "1";
    /**
     * States are the strings "1", "2" and "3", so the integer 2 or a padded " 2" will not match
     * STATE_PASSED. Compare with STATE_PASSED.equals(value), which is also false rather than
     * failing when value is null.
     */
    public static final String STATE_PASSED = "2";
    public static final String STATE_NOTPASSED = "3";

    public static final String USER_CATEGORY = "headPhoto";


    private String IDE;

    // 身份证地址
    private String IDaddress;

    // 申请人所属地区CODE
    private String cityCode;

    private String spType;


    private String spCode;
    private String spName;
    /**
     * Kept as text, and nothing here parses it, so a caller needing a number must convert it and
     * handle null or non-numeric input itself.
     */
    private String limit;
    /**
     * provinceId, cityId and areaId are independent strings. This class does not check that the
     * area belongs to the city or the city to the province, and the home ids below are equally
     * unchecked.
     */
    private  String 	currentEmployer;
    private  String 	provinceId;
    private  String 	cityId;
    private  String 	areaId;

    private  String 	mobilePhone;

    private  String 	officeTel;
    private  String 	deptPhone;
    private  String 	DFIMCode;
    private  String 	homeProvinceId;
    private  String 	homeCityId;
    private  String 	homeAreaId;
    private  String holdBankName;
    private  String homeAddress;

    private String userCode;
    private String loginCode;
    private String loginPassword;
    private String loginStatus;
    /**
     * The dates here (createdDate, birthday, startDate, finishDate) are plain strings with no
     * format enforced. Sorting them with compareTo gives date order only if every writer uses one
     * zero-padded layout.
     */
    private String createdDate;
    private String reviewStatus;
    private String opinion;
    private String userName;
    private String sex;
    private String nation;
    private String birthday;
    private String issuingAuthority;
    private String unitAddress;
    private String position;
    private String postDuty;
    private String workTime;
    private String bankCard;
    private String holdName;
    private String bankPhone;
    /**
     * An Integer rather than int, so it is null until set, and unboxing it then, as in int g =
     * getGrade(), throws NullPointerException.
     */
    private Integer grade;
    /**
     * Both lists are held by reference: the setters keep the list passed in and the getters return
     * that same object. Adding to the result therefore changes this bean, and either list is null
     * until its setter runs.
     */
    private List<ApiUserUpload> lst;


    /** 历史住址/单位信息 */
    private List<HistoricalDTO> historicallst;

    /**
     * Each Desc field is a separate string, so setting provinceId or homeCityId leaves its
     * description unchanged. Ids and descriptions agree only when callers set both.
     */
    private String workunitProvinceIdDesc;
    private String workunitCityIdDesc;
    private String workunitAreaIdDesc;
    private String homeProvinceIdDesc;
    private String homeCityIdDesc;
    private String homeAreaIdDesc;
    private String startDate;
    private String finishDate;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(String finishDate) {
        this.finishDate = finishDate;
    }

    public String getWorkunitProvinceIdDesc() {
        return workunitProvinceIdDesc;
    }

    public void setWorkunitProvinceIdDesc(String workunitProvinceIdDesc) {
        this.workunitProvinceIdDesc = workunitProvinceIdDesc;
    }

    public String getWorkunitCityIdDesc() {
        return workunitCityIdDesc;
    }

    public void setWorkunitCityIdDesc(String workunitCityIdDesc) {
        this.workunitCityIdDesc = workunitCityIdDesc;
    }

    public String getWorkunitAreaIdDesc() {
        return workunitAreaIdDesc;
    }

    public void setWorkunitAreaIdDesc(String workunitAreaIdDesc) {
        this.workunitAreaIdDesc = workunitAreaIdDesc;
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

    /**
     * Because this returns this class's field, UserDTO code that calls getLoginCode sees the value
     * passed to setLoginCode here.
     */
    @Override
    public String getLoginCode() {
        return loginCode;
    }

    @Override
    public void setLoginCode(String loginCode) {
        this.loginCode = loginCode;
    }

    @Override
    public String getLoginPassword() {
        return loginPassword;
    }

    @Override
    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }



    public List<HistoricalDTO> getHistoricallst() {
        return historicallst;
    }

    public void setHistoricallst(List<HistoricalDTO> historicallst) {
        this.historicallst = historicallst;
    }

    /**
     * Names the fastjson key DFIMCode exactly, so the key does not depend on how the capital
     * letters in the getter name would be turned into a key.
     */
    @JSONField(name="DFIMCode")
    public String getDFIMCode() {
        return DFIMCode;
    }

    public void setDFIMCode(String DFIMCode) {
        this.DFIMCode = DFIMCode;
    }

    @Override
    public String getLoginStatus() {
        return loginStatus;
    }

    @Override
    public void setLoginStatus(String loginStatus) {
        this.loginStatus = loginStatus;
    }

    public String getHoldBankName() {
        return holdBankName;
    }

    public void setHoldBankName(String holdBankName) {
        this.holdBankName = holdBankName;
    }

    @Override
    public String getCreatedDate() {
        return createdDate;
    }

    @Override
    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    @Override
    public String getReviewStatus() {
        return reviewStatus;
    }

    @Override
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
     * Pins the fastjson key to IDE in the same way; only the getter carries the annotation.
     */
    @JSONField(name="IDE")
    public String getIDE() {
        return IDE;
    }

    public void setIDE(String IDE) {
        this.IDE = IDE;
    }


    @Override
    public String getCityCode() {
        return cityCode;
    }

    @Override
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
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

    @Override
    public String getUserName() {
        return userName;
    }

    @Override
    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String getSex() {
        return sex;
    }

    @Override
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
     * Pins the fastjson key to IDaddress, keeping the mixed capitals of the field name.
     */
    @JSONField(name="IDaddress")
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

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getDeptPhone() {
        return deptPhone;
    }

    public void setDeptPhone(String deptPhone) {
        this.deptPhone = deptPhone;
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

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public Integer getGrade() {
        return grade;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    public String getSpType() {
        return spType;
    }

    public void setSpType(String spType) {
        this.spType = spType;
    }

    public String getPostDuty() {
        return postDuty;
    }

    public void setPostDuty(String postDuty) {
        this.postDuty = postDuty;
    }
}
