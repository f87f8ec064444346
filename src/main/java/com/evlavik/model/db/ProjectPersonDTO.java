/*
 * Holds one person tied to a project as flat fields with plain getters and setters that store and
 * return values without any check. It extends DatagridPageDTO, so the same object can also carry
 * that parent's data. Most location, marital, education and work attributes come in pairs: a code
 * field, such as registerProvinceId, and a matching ...Desc text field. The two halves of a pair
 * are set separately, and nothing here derives one from the other. The credit* fields hold check
 * results as Strings next to their ...Desc descriptions. The only non-String instance fields are
 * grade and incomeofmonth (BigDecimal) and age (int).
 */
package com.evlavik.model.db;

import java.math.BigDecimal;

public class ProjectPersonDTO extends DatagridPageDTO{

	/**
	 * Relation codes, 1 for the applicant and 2 for the spouse; nothing in the class reads them,
	 * and relateType accepts any String.
	 */
	public static final String RELATE_TYPE_SELF = "1";//1	申请人本人
	public static final String RELATE_TYPE_PARTNER = "2";//	2	申请人配偶
	/**
	 * Fixed serialization id; it matters only if the parent class makes this type Serializable,
	 * and changing it stops data written under the old value from being read back.
	 */
	private static final long serialVersionUID = 4608439895628881757L;
	/**
	 * Internal list codes for creditInner: 0 not listed, 1 black list, 2 grey list. Because they
	 * are Strings, a check written as BLACKLIST_INNER_BLACK.equals(p.getCreditInner()) gives false
	 * for "0", for "2" and for a null creditInner, and never throws.
	 */
	public static final String BLACKLIST_INNER_NOMATCH = "0";//	不在
	public static final String BLACKLIST_INNER_BLACK = "1";//		黑名单
	public static final String BLACKLIST_INNER_GREY = "2";//	灰名单
	
	/**
	 * Holds one of the BLACKLIST_INNER_ codes by convention only; the setter takes any String,
	 * null included.
	 */
	private String creditInner;//	内部黑名单	1-黑名单	0-不在	2-灰名单
	/**
	 * Descriptions that pair with the creditBairong* code fields further down; each is set on its
	 * own, so a code and its description can disagree when only one is updated.
	 */
	private String creditBairongExecutionDesc;//	贷款执行状态描述
	private String creditBairongApplyLoanMonDesc;//	押证审批描述
	private String creditBairongSpecialListCDesc;//	特殊名单查询描述
	/**
	 * BigDecimal keeps a score's exact decimal digits; compare scores with compareTo, since equals
	 * also compares scale and treats 8.0 and 8.00 as different.
	 */
	private BigDecimal grade;//	经销商评分
	/**
	 * Text counterparts of the *Id code fields below, for example registerProvinceIdDesc for
	 * registerProvinceId; nothing here fills them from the ids, so the caller must set both.
	 */
	private String registerProvinceIdDesc;//	户籍省市县
	private String registerCityIdDesc;//	户籍省市县
	private String registerAreaIdDesc;//	户籍省市县
	private String workunittypeDesc;//	单位性质描述
	private String workindustryDesc;//	工作行业
	private String workunitProvinceIdDesc;//工作单位省
	private String workunitCityIdDesc;//	工作单位市
	private String workunitAreaIdDesc;//	工作单位区县
	private String houseProvinceIdDesc;//	房屋地址所在省
	private String houseCityIdDesc;//		房屋地址所在市
	private String houseAreaIdDesc;//		房屋地址所在县
	private String marriageDesc;//			婚姻状况
	private String powerfulDesc;//				是否有赋权
	private String educeDesc;//			学历
	private String	creditBairongExecution;//	贷款执行状态
	private String	creditBairongApplyLoanMon;//	押证审批
	private String	creditBairongSpecialListC;//特殊名单查询
	/**
	 * Kept as a String, so a reader that needs the value as a number must parse it and handle null
	 * or non-numeric text.
	 */
	private String	creditJuxinli;	//聚信力评分结果
	private String	creditJiguang;
	
	/**
	 * Bank account fields; holdAddress belongs with them but is declared further down, after its
	 * accessors.
	 */
	private String	bankCard;//	本人银行卡号
	private String	holdName;//	持卡人姓名
	private String	holdBankName;//	开户银行
	private String	registerProvinceId;//户籍省市县-省
	private String	registerCityId;//	户籍省市县-市
	private String	registerAreaId;//	户籍省市县-县/区
	private String	registerAddress;//	户籍地址
	/**
	 * Length of service is a String, not a number, so any arithmetic on it needs parsing first.
	 */
	private String	workage;//	工龄
	/**
	 * regionAddress and registerAddress are separate fields with separate accessors even though
	 * both carry the same description; writing one leaves the other unchanged.
	 */
	private String	regionAddress;//	户籍地址
	private String	wx;//	微信
	private String	technical;//	技术职称
	private String	personCode;//	承租人LOFMAS号
	private String	workunitAreaId;//	工作单位所在区/县
	private String	workunitCityId;//	工作单位所在市
	private String	workunitProvinceId;//	工作单位所在省
	/**
	 * Primitive int, so an unset age reads back as 0 rather than null, and 0 cannot be told apart
	 * from a missing value; the setter takes any int, negatives included.
	 */
	private int 	age;//				年龄
	private String	projectId;//	项目Id
	private String	name;//		姓名
	/**
	 * Coded as 1 or 2 per the comment, but no constant or check backs this, so any String is
	 * stored as given.
	 */
	private String	sex;//		性别		1-男	2-女
	/**
	 * birthday is a plain String and age is set separately, so nothing keeps the two consistent.
	 */
	private String	birthday;//			出生日期
	/**
	 * All-caps name: JavaBeans introspection keeps the property name as IDE because its first two
	 * letters are uppercase, so mappers and expression languages must refer to IDE, not ide.
	 */
	private String	IDE;//			身份证
	private String	nation;//				国籍
	private String	orgainzation;//			签发机关
	private String	educe;//			学历
	/**
	 * Validity period kept as free text; nothing parses it or compares it with today's date.
	 */
	private String	limit;//				身份证有效期限
	private String	marriage;//				婚姻状况
	private String	houseaddress;//				家庭住址
	private String	powerful;//				是否有赋权
	private String	housetel;//				家庭电话
	private String	handset;//				手机号
	private String	workunit;//				工作单位
	private String	workunittype;//				单位性质
	private String	workindustry;//				工作行业
	private String	unitaddress;//				单位地址
	private String	unittel;//				单位电话
	/**
	 * Check results about the person's phone number, stored as text; they are set independently of
	 * handset, so changing the number leaves these values as they were.
	 */
	private String mobileNoLength;//				客户号码在网时长
	private String mobileNoRealName;//				客户号码实名制
	private String mobileNoInNet;//			客户号码归属地
	private String houseAreaId;//			房屋地址所在区/县
	private String houseCityId;//			房屋地址所在市
	private String houseProvinceId;//			房屋地址所在省
	private String communitycode;//			小区代码
	private String housedate;//			入住时间
	/**
	 * Monthly income as a BigDecimal; null until set, so sums or comparisons over it must check
	 * for null before calling add or compareTo.
	 */
	private BigDecimal incomeofmonth;				//工资收入
	/**
	 * Meant to hold a RELATE_TYPE_ code, but as a plain String it takes any value.
	 */
	private String relateType;				//客户相关类别
	private String creditBairongBatch;//	批量名单
	private String creditBairongBatchDesc;//	批量名单描述
	
	
	
	/**
	 * These accessors come before the field they use; Java lets a method refer to a field declared
	 * anywhere in the class body, so the order has no effect.
	 */
	public String getHoldAddress() {
		return holdAddress;
	}
	public void setHoldAddress(String holdAddress) {
		this.holdAddress = holdAddress;
	}
	/**
	 * Declared here, after its getter and setter, but it is an ordinary instance field like the
	 * others and starts as null.
	 */
	private String	holdAddress;//	开户地址
	public String getCreditInner() {
		return creditInner;
	}
	public void setCreditInner(String creditInner) {
		this.creditInner = creditInner;
	}
	public String getCreditBairongExecutionDesc() {
		return creditBairongExecutionDesc;
	}
	public void setCreditBairongExecutionDesc(String creditBairongExecutionDesc) {
		this.creditBairongExecutionDesc = creditBairongExecutionDesc;
	}
	public String getCreditBairongApplyLoanMonDesc() {
		return creditBairongApplyLoanMonDesc;
	}
	public void setCreditBairongApplyLoanMonDesc(String creditBairongApplyLoanMonDesc) {
		this.creditBairongApplyLoanMonDesc = creditBairongApplyLoanMonDesc;
	}
	public String getCreditBairongSpecialListCDesc() {
		return creditBairongSpecialListCDesc;
	}
	public void setCreditBairongSpecialListCDesc(String creditBairongSpecialListCDesc) {
		this.creditBairongSpecialListCDesc = creditBairongSpecialListCDesc;
	}
	public BigDecimal getGrade() {
		return grade;
	}
	public void setGrade(BigDecimal grade) {
		this.grade = grade;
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
	public String getMarriageDesc() {
		return marriageDesc;
	}
	public void setMarriageDesc(String marriageDesc) {
		this.marriageDesc = marriageDesc;
	}
	public String getPowerfulDesc() {
		return powerfulDesc;
	}
	public void setPowerfulDesc(String powerfulDesc) {
		this.powerfulDesc = powerfulDesc;
	}
	public String getEduceDesc() {
		return educeDesc;
	}
	public void setEduceDesc(String educeDesc) {
		this.educeDesc = educeDesc;
	}
	public String getCreditBairongExecution() {
		return creditBairongExecution;
	}
	public void setCreditBairongExecution(String creditBairongExecution) {
		this.creditBairongExecution = creditBairongExecution;
	}
	public String getCreditBairongApplyLoanMon() {
		return creditBairongApplyLoanMon;
	}
	public void setCreditBairongApplyLoanMon(String creditBairongApplyLoanMon) {
		this.creditBairongApplyLoanMon = creditBairongApplyLoanMon;
	}
	public String getCreditBairongSpecialListC() {
		return creditBairongSpecialListC;
	}
	public void setCreditBairongSpecialListC(String creditBairongSpecialListC) {
		this.creditBairongSpecialListC = creditBairongSpecialListC;
	}
	public String getCreditJuxinli() {
		return creditJuxinli;
	}
	public void setCreditJuxinli(String creditJuxinli) {
		this.creditJuxinli = creditJuxinli;
	}
	public String getCreditJiguang() {
		return creditJiguang;
	}
	public void setCreditJiguang(String creditJiguang) {
		this.creditJiguang = creditJiguang;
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
	public String getWorkage() {
		return workage;
	}
	public void setWorkage(String workage) {
		this.workage = workage;
	}
	public String getRegionAddress() {
		return regionAddress;
	}
	public void setRegionAddress(String regionAddress) {
		this.regionAddress = regionAddress;
	}
	public String getWx() {
		return wx;
	}
	public void setWx(String wx) {
		this.wx = wx;
	}
	public String getTechnical() {
		return technical;
	}
	public void setTechnical(String technical) {
		this.technical = technical;
	}
	public String getPersonCode() {
		return personCode;
	}
	public void setPersonCode(String personCode) {
		this.personCode = personCode;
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
	/**
	 * Returns 0 when setAge was never called, because int fields default to 0.
	 */
	public int getAge() {
		return age;
	}
	public void setAge(int age) {
		this.age = age;
	}
	public String getProjectId() {
		return projectId;
	}
	public void setProjectId(String projectId) {
		this.projectId = projectId;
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
	public String getIDE() {
		return IDE;
	}
	/**
	 * The parameter is named iDE and differs from the field only in case, so the plain assignment
	 * reaches the field without this.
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
	public String getHouseaddress() {
		return houseaddress;
	}
	public void setHouseaddress(String houseaddress) {
		this.houseaddress = houseaddress;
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
	public String getMobileNoLength() {
		return mobileNoLength;
	}
	public void setMobileNoLength(String mobileNoLength) {
		this.mobileNoLength = mobileNoLength;
	}
	public String getMobileNoRealName() {
		return mobileNoRealName;
	}
	public void setMobileNoRealName(String mobileNoRealName) {
		this.mobileNoRealName = mobileNoRealName;
	}
	public String getMobileNoInNet() {
		return mobileNoInNet;
	}
	public void setMobileNoInNet(String mobileNoInNet) {
		this.mobileNoInNet = mobileNoInNet;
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
	public String getCommunitycode() {
		return communitycode;
	}
	public void setCommunitycode(String communitycode) {
		this.communitycode = communitycode;
	}
	public String getHousedate() {
		return housedate;
	}
	public void setHousedate(String housedate) {
		this.housedate = housedate;
	}
	/**
	 * May return null; callers doing arithmetic on the income must handle that case themselves.
	 */
	public BigDecimal getIncomeofmonth() {
		return incomeofmonth;
	}
	public void setIncomeofmonth(BigDecimal incomeofmonth) {
		this.incomeofmonth = incomeofmonth;
	}
	public String getRelateType() {
		return relateType;
	}
	/**
	 * Stores the value unchecked; code that tells the applicant from the spouse should compare it
	 * with RELATE_TYPE_SELF or RELATE_TYPE_PARTNER using equals.
	 */
	public void setRelateType(String relateType) {
		this.relateType = relateType;
	}
	public String getCreditBairongBatch() {
		return creditBairongBatch;
	}
	public void setCreditBairongBatch(String creditBairongBatch) {
		this.creditBairongBatch = creditBairongBatch;
	}
	public String getCreditBairongBatchDesc() {
		return creditBairongBatchDesc;
	}
	/**
	 * Set independently of creditBairongBatch, so updating the batch code does not refresh this
	 * description.
	 */
	public void setCreditBairongBatchDesc(String creditBairongBatchDesc) {
		this.creditBairongBatchDesc = creditBairongBatchDesc;
	}
}
