/*
 * Holds one person's details for a report: identity, bank card, registered and home addresses,
 * employer, income and a list of uploaded files. relateType, set to RELATE_TYPE_SELF or
 * RELATE_TYPE_PARTNER, tells the applicant's entry from the spouse's in a report's person list.
 * Every field is a string or a list with plain accessors, and no method checks formats or required
 * fields.
 */
package com.evlavik.model.request.report;

import java.io.Serializable;
import java.util.List;

/**
 * @文件描述：个人信息参数
 */

public class PersonInfoParam implements Serializable {

	/**
	 * Java serialization checks this value when reading an object back, and changing it breaks
	 * reading forms written before the change.
	 */
	private static final long serialVersionUID = 3262112204396273351L;
	/**
	 * 身份标准（1-本人）
	 */
	public static final String RELATE_TYPE_SELF = "1";

	/**
	 * 身份标准（2- 配偶）
	 */
	public static final String RELATE_TYPE_PARTNER = "2";

	/**
	 * Uploaded files for this person. The field is declared as List, so the list actually stored
	 * and every UploadParam in it must also be serializable, or writing this object with Java
	 * serialization throws NotSerializableException.
	 */
	private List<UploadParam> lst;

	/**
	 * Kept separate from personId; the class neither links the two nor requires either.
	 */
	private String id;
	/**
	 * 个人ID
	 */
	private String personId;
	/**
	 * 区县标准群ID
	 */
	private String faceId;
	/**
	 * 职位
	 */
	private String grade;
	/**
	 * 银行卡号
	 */
	private String bankCard;
	/**
	 * 开户人姓名
	 */
	private String holdName;
	/**
	 * 开户银行
	 */
	private String holdBankName;
	/**
	 * 户口所在地省份
	 */
	private String registerProvinceId;
	/**
	 * 户口所在地城市
	 */
	private String registerCityId;
	/**
	 * 户口所在地区域
	 */
	private String registerAreaId;
	/**
	 * 户口所在地详细地址
	 */
	private String registerAddress;
	/**
	 * 姓名
	 */
	private String name;
	/**
	 * 性别
	 */
	private String sex;
	/**
	 * 出生日期
	 */
	private String birthday;
	/**
	 * 地域维度
	 */
	private String regionAddress;
	/**
	 * 身份证号码
	 */
	private String IDE;
	/**
	 * 名族
	 */
	private String nation;
	/**
	 * 签发机构
	 */
	private String orgainzation;
	/**
	 * 学历
	 */
	private String educe;
	/**
	 * 有效期限
	 */
	private String limit;
	/**
	 * 婚姻
	 */
	private String marriage;

	/**
	 * Home address region codes at three levels; as with the registered-address and work-unit
	 * triples, no agreement between the levels is checked here.
	 */
	private String houseAreaId;

	private String houseCityId;

	private String houseProvinceId;
	/**
	 * 住宅详细地址
	 */
	private String houseaddress;
	/**
	 * 住宅居住时间
	 */
	private String housedate;
	/**
	 * 是否有产权
	 */
	private String powerful;
	/**
	 * 住宅电话
	 */
	private String housetel;
	/**
	 * 手机号码
	 */
	private String handset;
	/**
	 * 现工作单位
	 */
	private String workunit;
	/**
	 * 单位性质
	 */
	private String workunittype;

	/**
	 * Employer industry kept as a free string; the allowed values are not fixed in this class.
	 */
	private String workindustry;

	/**
	 * Work-unit region codes at area, city and province level, with unitaddress holding the street
	 * detail.
	 */
	private String workunitAreaId;

	private String workunitCityId;

	private String workunitProvinceId;
	/**
	 * 单位详细地址
	 */
	private String unitaddress;
	/**
	 * 单位电话
	 */
	private String unittel;
	/**
	 * 本单位工作时间
	 */
	private String workage;
	/**
	 * 月收入
	 */
	private String incomeofmonth;

	/**
	 * 身份标准（1-本人，2-配偶）
	 */
	private String relateType;

	private String holdAddress;

	/**
	 * Backup mobile number, kept as a string like handset so leading zeros and formatting survive.
	 */
	private String standbyHandSet; // 备用手机号码

	/*
	 * 办卡职位
	 */
	private String jobType;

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

	/**
	 * Returns the same list object that was set, not a copy, so adding to or clearing it changes
	 * this parameter too; it is null if setLst was never called.
	 */
	public List<UploadParam> getLst() {
		return lst;
	}

	public void setLst(List<UploadParam> lst) {
		this.lst = lst;
	}

	public String getFaceId() {
		return faceId;
	}

	public void setFaceId(String faceId) {
		this.faceId = faceId;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPersonId() {
		return personId;
	}

	public void setPersonId(String personId) {
		this.personId = personId;
	}

	public String getHoldAddress() {
		return holdAddress;
	}

	public void setHoldAddress(String holdAddress) {
		this.holdAddress = holdAddress;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	/**
	 * Kept as a string because card numbers run to 16 digits or more, far past the int limit of
	 * 2147483647, and a numeric type would also drop leading zeros.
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

	public String getRegisterAddress() {
		return registerAddress;
	}

	public void setRegisterAddress(String registerAddress) {
		this.registerAddress = registerAddress;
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

	/**
	 * The birthday is stored as a plain string in whatever format the caller uses, with no date
	 * parsing or range check here.
	 */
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

	public String getIDE() {
		return IDE;
	}

	/**
	 * Assigns without "this." because the parameter is spelt iDE; renaming it to IDE would turn
	 * the line into a self-assignment and leave the field unchanged.
	 */
	public void setIDE(String iDE) {
		IDE = iDE;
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

	/**
	 * The validity period is also a free string, so any comparison with a date is left to whoever
	 * reads this object.
	 */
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

	public String getPowerful() {
		return powerful;
	}

	public void setPowerful(String powerful) {
		this.powerful = powerful;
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

	/**
	 * Monthly income is returned as the raw string that was set, and callers must parse it
	 * themselves: new BigDecimal("8500.50") works, but a value such as "8,500" throws
	 * NumberFormatException.
	 */
	public String getIncomeofmonth() {
		return incomeofmonth;
	}

	public void setIncomeofmonth(String incomeofmonth) {
		this.incomeofmonth = incomeofmonth;
	}

	public String getRelateType() {
		return relateType;
	}

	/**
	 * The field comment lists "1" (RELATE_TYPE_SELF) and "2" (RELATE_TYPE_PARTNER), but any
	 * string, null included, is accepted.
	 */
	public void setRelateType(String relateType) {
		this.relateType = relateType;
	}

}
