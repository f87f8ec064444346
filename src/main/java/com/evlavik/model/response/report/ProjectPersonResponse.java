/*
 * Gathers one project person's details for an HTTP response: identity, education, marriage, home,
 * employer and registered addresses, income, bank account and uploaded images. Each of the three
 * addresses is held as province, city and area ids, a description text for each id, and a
 * free-text address. The class never fills a description from its id. Most fields are Strings;
 * monthly income is a BigDecimal, age is an Integer, and the two image groups are lists of
 * UploadResponse.
 */
package com.evlavik.model.response.report;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * HTTP响应对象 - 项目人员信息响应对象
 */
public class ProjectPersonResponse implements Serializable{
	
	/**
	 * "1" and "2" are compared as strings. LinkManResponse uses the same digits for different
	 * relations, so a relateType must be read with this class's constants.
	 */
	public static final String RELATE_TYPE_SELF = "1";
	public static final String RELATE_TYPE_PARTNER = "2";
	
	/**
	 * Fixed, so adding fields keeps serialized instances compatible. Changing it makes older
	 * serialized data fail to load.
	 */
	private static final long serialVersionUID = 304581266992151278L;
	private String personId;
	/**
	 * jobType holds the code and jobTypeDesc its text. As with the other Desc pairs, each is set
	 * on its own.
	 */
	private String jobTypeDesc;
	private String jobType;
	private String name;
	private String sex;
	private String birthday;
	private String ide;
	private String nation;
	private String orgainzation;
	/**
	 * educe and educeId are likewise a text and id pair that are set independently.
	 */
	private String educe;
	private String educeId;
	private String limit;
	private String marriage;
	private String marriageDesc;
	
	/**
	 * Home address ids. The IdDesc fields below hold their display texts, and houseaddress holds
	 * the street part.
	 */
	private String houseProvinceId;
	private String houseCityId;
	private String houseAreaId;
	
	private String houseProvinceIdDesc;
	private String houseCityIdDesc;
	private String houseAreaIdDesc;
	/**
	 * The name is all lower case, unlike houseAddress in LinkManResponse. Because the property
	 * names differ in case, a case-sensitive copy by name between the two classes does not match
	 * this field.
	 */
	private String houseaddress;
	private String housedate;
	/**
	 * powerful holds a code and powerfulDesc its text.
	 */
	private String powerful;
	private String powerfulDesc;
	/**
	 * Also differs in case from houseTel in LinkManResponse.
	 */
	private String housetel;
	private String handset;
	private String standbyHandSet;
	private String workunit;
	private String workunittype;
	private String workunittypeDesc;
	private String workindustry;
	private String workindustryDesc;

	/**
	 * Employer address, in the same id plus IdDesc layout as the home address, with unitaddress as
	 * the street part.
	 */
	private String workunitProvinceId;
	private String workunitProvinceIdDesc;
	private String workunitCityId;
	private String workunitCityIdDesc;
	private String workunitAreaId;
	private String workunitAreaIdDesc;
	private String unitaddress;
	private String unittel;
	private String workage;
	/**
	 * BigDecimal keeps a figure such as 8500.50 exact, with no binary rounding. It is the only
	 * numeric amount in this class, and null means no income was set.
	 */
	private BigDecimal incomeofmonth;
	

	/**
	 * Compare with equals against RELATE_TYPE_SELF or RELATE_TYPE_PARTNER; any other string is
	 * stored as well.
	 */
	private String relateType;
	
	/**
	 * A boxed Integer, so an unset age is null and unboxing it to int throws NullPointerException.
	 * Nothing here derives it from birthday.
	 */
	private Integer age;
	private String bankCard;
	private String holdName;
	private String holdBankName;
	private String holdAddress;
	/**
	 * The lists are stored and returned as the same reference, so a caller that adds to the list
	 * from getIdCardImg changes this object. Java serialization also writes these lists, so the
	 * list type and its elements must be serializable or writing throws NotSerializableException.
	 */
	private List<UploadResponse> idCardImg;
	private List<UploadResponse> bankImg;
	private String grade;
	
	
	/**
	 * regionAddress is held apart from the register fields that follow, and nothing here links
	 * them.
	 */
	private String regionAddress;
	/**
	 * Registered address, in the same id, IdDesc and free-text layout as the home and employer
	 * addresses.
	 */
	private String registerProvinceId;
	private String registerProvinceIdDesc;
	private String registerCityId;
	private String registerCityIdDesc;
	private String registerAreaId;
	private String registerAreaIdDesc;
	private String registerAddress;
	
	
	
	public String getStandbyHandSet() {
		return standbyHandSet;
	}
	public void setStandbyHandSet(String standbyHandSet) {
		this.standbyHandSet = standbyHandSet;
	}
	public String getJobType() {
		return jobType;
	}
	public void setJobType(String jobType) {
		this.jobType = jobType;
	}
	public String getJobTypeDesc() {
		return jobTypeDesc;
	}
	public void setJobTypeDesc(String jobTypeDesc) {
		this.jobTypeDesc = jobTypeDesc;
	}
	public String getEduceId() {
		return educeId;
	}
	public void setEduceId(String educeId) {
		this.educeId = educeId;
	}
	public String getPersonId() {
		return personId;
	}
	public void setPersonId(String personId) {
		this.personId = personId;
	}
	public String getHouseAreaId() {
		return houseAreaId;
	}
	public void setHouseAreaId(String houseAreaId) {
		this.houseAreaId = houseAreaId;
	}
	public String getHouseCityId() {
		return houseCityId;
	}
	public void setHouseCityId(String houseCityId) {
		this.houseCityId = houseCityId;
	}
	public String getHouseProvinceId() {
		return houseProvinceId;
	}
	public void setHouseProvinceId(String houseProvinceId) {
		this.houseProvinceId = houseProvinceId;
	}
	public String getPowerful() {
		return powerful;
	}
	public void setPowerful(String powerful) {
		this.powerful = powerful;
	}
	public String getWorkunittype() {
		return workunittype;
	}
	public void setWorkunittype(String workunittype) {
		this.workunittype = workunittype;
	}
	public String getWorkindustry() {
		return workindustry;
	}
	public void setWorkindustry(String workindustry) {
		this.workindustry = workindustry;
	}
	public String getWorkunitAreaId() {
		return workunitAreaId;
	}
	public void setWorkunitAreaId(String workunitAreaId) {
		this.workunitAreaId = workunitAreaId;
	}
	public String getWorkunitCityId() {
		return workunitCityId;
	}
	public void setWorkunitCityId(String workunitCityId) {
		this.workunitCityId = workunitCityId;
	}
	public String getWorkunitProvinceId() {
		return workunitProvinceId;
	}
	public void setWorkunitProvinceId(String workunitProvinceId) {
		this.workunitProvinceId = workunitProvinceId;
	}
	
	public String getRegisterProvinceId() {
		return registerProvinceId;
	}
	public void setRegisterProvinceId(String registerProvinceId) {
		this.registerProvinceId = registerProvinceId;
	}
	public String getRegisterCityId() {
		return registerCityId;
	}
	public void setRegisterCityId(String registerCityId) {
		this.registerCityId = registerCityId;
	}
	public String getRegisterAreaId() {
		return registerAreaId;
	}
	public void setRegisterAreaId(String registerAreaId) {
		this.registerAreaId = registerAreaId;
	}
	public String getGrade() {
		return grade;
	}
	public void setGrade(String grade) {
		this.grade = grade;
	}
	/**
	 * Returns the held list itself, not a copy.
	 */
	public List<UploadResponse> getIdCardImg() {
		return idCardImg;
	}
	/**
	 * Keeps the caller's list, so later changes made by the caller show through this object.
	 */
	public void setIdCardImg(List<UploadResponse> idCardImg) {
		this.idCardImg = idCardImg;
	}
	public List<UploadResponse> getBankImg() {
		return bankImg;
	}
	public void setBankImg(List<UploadResponse> bankImg) {
		this.bankImg = bankImg;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getBirthday() {
		return birthday;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public String getRegionAddress() {
		return regionAddress;
	}
	public void setRegionAddress(String regionAddress) {
		this.regionAddress = regionAddress;
	}
	public String getIde() {
		return ide;
	}
	public void setIde(String ide) {
		this.ide = ide;
	}
	public String getNation() {
		return nation;
	}
	public void setNation(String nation) {
		this.nation = nation;
	}
	public String getOrgainzation() {
		return orgainzation;
	}
	public void setOrgainzation(String orgainzation) {
		this.orgainzation = orgainzation;
	}
	public String getEduce() {
		return educe;
	}
	public void setEduce(String educe) {
		this.educe = educe;
	}
	public String getLimit() {
		return limit;
	}
	public void setLimit(String limit) {
		this.limit = limit;
	}
	public String getMarriage() {
		return marriage;
	}
	public void setMarriage(String marriage) {
		this.marriage = marriage;
	}
	public String getMarriageDesc() {
		return marriageDesc;
	}
	public void setMarriageDesc(String marriageDesc) {
		this.marriageDesc = marriageDesc;
	}
	public String getHouseProvinceIdDesc() {
		return houseProvinceIdDesc;
	}
	public void setHouseProvinceIdDesc(String houseProvinceIdDesc) {
		this.houseProvinceIdDesc = houseProvinceIdDesc;
	}
	public String getHouseCityIdDesc() {
		return houseCityIdDesc;
	}
	public void setHouseCityIdDesc(String houseCityIdDesc) {
		this.houseCityIdDesc = houseCityIdDesc;
	}
	public String getHouseAreaIdDesc() {
		return houseAreaIdDesc;
	}
	public void setHouseAreaIdDesc(String houseAreaIdDesc) {
		this.houseAreaIdDesc = houseAreaIdDesc;
	}
	public String getHouseaddress() {
		return houseaddress;
	}
	public void setHouseaddress(String houseaddress) {
		this.houseaddress = houseaddress;
	}
	public String getHousedate() {
		return housedate;
	}
	public void setHousedate(String housedate) {
		this.housedate = housedate;
	}
	public String getPowerfulDesc() {
		return powerfulDesc;
	}
	public void setPowerfulDesc(String powerfulDesc) {
		this.powerfulDesc = powerfulDesc;
	}
	public String getHousetel() {
		return housetel;
	}
	public void setHousetel(String housetel) {
		this.housetel = housetel;
	}
	public String getHandset() {
		return handset;
	}
	public void setHandset(String handset) {
		this.handset = handset;
	}
	public String getWorkunit() {
		return workunit;
	}
	public void setWorkunit(String workunit) {
		this.workunit = workunit;
	}
	public String getWorkunittypeDesc() {
		return workunittypeDesc;
	}
	public void setWorkunittypeDesc(String workunittypeDesc) {
		this.workunittypeDesc = workunittypeDesc;
	}
	public String getWorkindustryDesc() {
		return workindustryDesc;
	}
	public void setWorkindustryDesc(String workindustryDesc) {
		this.workindustryDesc = workindustryDesc;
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
	public String getUnitaddress() {
		return unitaddress;
	}
	public void setUnitaddress(String unitaddress) {
		this.unitaddress = unitaddress;
	}
	public String getUnittel() {
		return unittel;
	}
	public void setUnittel(String unittel) {
		this.unittel = unittel;
	}
	public String getWorkage() {
		return workage;
	}
	public void setWorkage(String workage) {
		this.workage = workage;
	}
	public BigDecimal getIncomeofmonth() {
		return incomeofmonth;
	}
	/**
	 * BigDecimal is immutable, so sharing the caller's instance cannot change the stored amount
	 * later.
	 */
	public void setIncomeofmonth(BigDecimal incomeofmonth) {
		this.incomeofmonth = incomeofmonth;
	}
	public String getRelateType() {
		return relateType;
	}
	public void setRelateType(String relateType) {
		this.relateType = relateType;
	}
	public Integer getAge() {
		return age;
	}
	public void setAge(Integer age) {
		this.age = age;
	}
	/**
	 * The card number is kept as text, so leading zeros and long digit runs are preserved exactly.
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
	public String getHoldBankName() {
		return holdBankName;
	}
	public void setHoldBankName(String holdBankName) {
		this.holdBankName = holdBankName;
	}
	public String getHoldAddress() {
		return holdAddress;
	}
	public void setHoldAddress(String holdAddress) {
		this.holdAddress = holdAddress;
	}
	
	
	public String getRegisterProvinceIdDesc() {
		return registerProvinceIdDesc;
	}
	public void setRegisterProvinceIdDesc(String registerProvinceIdDesc) {
		this.registerProvinceIdDesc = registerProvinceIdDesc;
	}
	public String getRegisterCityIdDesc() {
		return registerCityIdDesc;
	}
	public void setRegisterCityIdDesc(String registerCityIdDesc) {
		this.registerCityIdDesc = registerCityIdDesc;
	}
	public String getRegisterAreaIdDesc() {
		return registerAreaIdDesc;
	}
	public void setRegisterAreaIdDesc(String registerAreaIdDesc) {
		this.registerAreaIdDesc = registerAreaIdDesc;
	}
	public String getRegisterAddress() {
		return registerAddress;
	}
	public void setRegisterAddress(String registerAddress) {
		this.registerAddress = registerAddress;
	}
	
}
