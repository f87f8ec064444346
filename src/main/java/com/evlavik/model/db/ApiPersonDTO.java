/*
 * Carries one applicant's record as a mutable bean: each field is private and reached only through
 * a getter and setter pair that reads or assigns it, with no validation, defaults, conversion or
 * links between fields. Most values travel as Strings, including dates, phone numbers and codes,
 * so they keep whatever text the caller supplied; only partnerIncome and incomeofmonth are
 * BigDecimal. Because it extends DatagridPageDTO, an instance also carries whatever that parent
 * declares. Setters may be called in any order, and setting one field never changes another.
 */
package com.evlavik.model.db;

import java.math.BigDecimal;

public class ApiPersonDTO extends DatagridPageDTO {

	/**
	 * Java serialization compares this value when a stream is read back, so changing it makes data
	 * written under the old value fail to load; adding or removing fields while keeping it stays
	 * readable, with absent fields left at their defaults.
	 */
	private static final long serialVersionUID = 6195742034032648789L;
	private String projectId;
	private String name;
	private String sex;
	/**
	 * Kept as text rather than a date type, so no parsing happens here: "1990-01-01" and
	 * "19900101" are both accepted and stay different strings.
	 */
	private String brithday;
	private String region;
	private String  IDE;//身份证号码
	private String nation;
	private String orgainzation;
	private String educe;
	private String limit;
	private String marriage;
	private String housearea;
	private String houseaddress;
	private String housedate;
	private String powerful;
	private String housetel;
	private String handset;
	private String linkman;
	private String linkmantel;
	private String relation;
	/**
	 * From here through partnerIncome the partner* fields form a second block parallel to the
	 * applicant's own personal and work fields; each is stored on its own, so filling an applicant
	 * field never fills its partner counterpart.
	 */
	private String partnerName;//配偶信息
	private String partnerHandset;//配偶信息
	private String partnerIDE;//配偶信息
	private String partnerNation;//配偶信息
	private String partnerDegree;//配偶信息
	private String partnerHouseArea;//配偶信息
	private String partnerHouseaddress;//配偶信息
	private String partnerRegion;//配偶信息
	private String partnerWorkunit;//配偶信息
	private String partnerEntnature;//单位性质
	private String partnerIndustry;
	private String partnerWorkunitarea;
	private String partnerUnitaddress;
	private String partnerUnittel;
	private String partnerWorkyear;
	/**
	 * Null until set, since the class gives no default. The scale is kept as passed, so new
	 * BigDecimal("5000") and new BigDecimal("5000.00") are unequal under equals but compare as 0
	 * under compareTo.
	 */
	private BigDecimal partnerIncome;
	//下方为工作信息
	
	private String workunit;//单位名称
	private String workunittype;//单位类型
	private String workindustry;//行业类型
	private String workunitarea;//单位区域
	private String unitaddress;//单位地址
	private String unittel;//单位电话
	/**
	 * Stored as text, so "3" is not a number until a caller parses it, and text such as "three" is
	 * accepted here and only fails if later passed to Integer.parseInt.
	 */
	private String workyear ;//工作年限
	/**
	 * Handled like partnerIncome: a BigDecimal, null when never set, with its scale kept as given.
	 */
	private BigDecimal incomeofmonth;//月收入
	private String worklinkman;//单位直系领导
	private String worklinkTel;//领导电话
	private String workRelation;///配偶关系
	

	/**
	 * Holds a String, not a boolean; its getter is getIsDuty, so JavaBeans introspection reports a
	 * property named isDuty of type String.
	 */
	private String isDuty ;//入职领导职务
	private String dutyName ;//领导姓名
	private String dutyTelphone;//领导电话
	private String dutyHouseArea;//所在地区
	private String dutyHouseAddress;//详细地址
	private String dutyRelation;//和配偶关系
	// 驾驶证信息
	private String driverName;
	private String driverRelaion;
	private String driverType;
	private String driverCode;
	private String driverApplyDate;
	private String driverCarType;
	private String efficateDate;
	//数据库采集信息
	private String recordCode;

	/**
	 * This and the next two mobileNo* fields are Strings, so any ordering on them is textual:
	 * under String.compareTo "10" comes before "9". A numeric reading needs an explicit parse by
	 * the caller.
	 */
	private String mobileNoLength;

	private String mobileNoRealName;

	private String mobileNoInNet;
	/**
	 * Every getter in this class returns the stored reference directly and every setter assigns
	 * its argument as is, null included; nothing is copied, trimmed or checked on the way in or
	 * out.
	 */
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

	public String getBrithday() {
		return brithday;
	}

	public void setBrithday(String brithday) {
		this.brithday = brithday;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	/**
	 * Because the name after get starts with two capitals, JavaBeans introspection keeps the
	 * property name as IDE instead of lowering it to iDE, so mappers that match property names
	 * must use IDE.
	 */
	public String getIDE() {
		return IDE;
	}

	/**
	 * The parameter is spelled iDE, distinct from the field IDE, so the plain assignment reaches
	 * the field without a this prefix.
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

	public String getHousearea() {
		return housearea;
	}

	public void setHousearea(String housearea) {
		this.housearea = housearea;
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

	public String getLinkman() {
		return linkman;
	}

	public void setLinkman(String linkman) {
		this.linkman = linkman;
	}

	public String getLinkmantel() {
		return linkmantel;
	}

	public void setLinkmantel(String linkmantel) {
		this.linkmantel = linkmantel;
	}

	public String getRelation() {
		return relation;
	}

	public void setRelation(String relation) {
		this.relation = relation;
	}

	public String getPartnerName() {
		return partnerName;
	}

	public void setPartnerName(String partnerName) {
		this.partnerName = partnerName;
	}

	public String getPartnerHandset() {
		return partnerHandset;
	}

	public void setPartnerHandset(String partnerHandset) {
		this.partnerHandset = partnerHandset;
	}

	/**
	 * The same capital rule gives this property the name partnerIDE, its last three letters
	 * staying upper case.
	 */
	public String getPartnerIDE() {
		return partnerIDE;
	}

	public void setPartnerIDE(String partnerIDE) {
		this.partnerIDE = partnerIDE;
	}

	public String getPartnerNation() {
		return partnerNation;
	}

	public void setPartnerNation(String partnerNation) {
		this.partnerNation = partnerNation;
	}

	public String getPartnerDegree() {
		return partnerDegree;
	}

	public void setPartnerDegree(String partnerDegree) {
		this.partnerDegree = partnerDegree;
	}

	public String getPartnerHouseArea() {
		return partnerHouseArea;
	}

	public void setPartnerHouseArea(String partnerHouseArea) {
		this.partnerHouseArea = partnerHouseArea;
	}

	public String getPartnerHouseaddress() {
		return partnerHouseaddress;
	}

	public void setPartnerHouseaddress(String partnerHouseaddress) {
		this.partnerHouseaddress = partnerHouseaddress;
	}

	public String getPartnerRegion() {
		return partnerRegion;
	}

	public void setPartnerRegion(String partnerRegion) {
		this.partnerRegion = partnerRegion;
	}

	public String getPartnerWorkunit() {
		return partnerWorkunit;
	}

	public void setPartnerWorkunit(String partnerWorkunit) {
		this.partnerWorkunit = partnerWorkunit;
	}

	public String getPartnerEntnature() {
		return partnerEntnature;
	}

	public void setPartnerEntnature(String partnerEntnature) {
		this.partnerEntnature = partnerEntnature;
	}

	public String getPartnerIndustry() {
		return partnerIndustry;
	}

	public void setPartnerIndustry(String partnerIndustry) {
		this.partnerIndustry = partnerIndustry;
	}

	public String getPartnerWorkunitarea() {
		return partnerWorkunitarea;
	}

	public void setPartnerWorkunitarea(String partnerWorkunitarea) {
		this.partnerWorkunitarea = partnerWorkunitarea;
	}

	public String getPartnerUnitaddress() {
		return partnerUnitaddress;
	}

	public void setPartnerUnitaddress(String partnerUnitaddress) {
		this.partnerUnitaddress = partnerUnitaddress;
	}

	public String getPartnerUnittel() {
		return partnerUnittel;
	}

	public void setPartnerUnittel(String partnerUnittel) {
		this.partnerUnittel = partnerUnittel;
	}

	public String getPartnerWorkyear() {
		return partnerWorkyear;
	}

	public void setPartnerWorkyear(String partnerWorkyear) {
		this.partnerWorkyear = partnerWorkyear;
	}

	/**
	 * Hands back the stored BigDecimal object itself; BigDecimal is immutable, so a caller holding
	 * it cannot alter the amount kept here.
	 */
	public BigDecimal getPartnerIncome() {
		return partnerIncome;
	}

	public void setPartnerIncome(BigDecimal partnerIncome) {
		this.partnerIncome = partnerIncome;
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

	public String getWorkunitarea() {
		return workunitarea;
	}

	public void setWorkunitarea(String workunitarea) {
		this.workunitarea = workunitarea;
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

	public String getWorkyear() {
		return workyear;
	}

	public void setWorkyear(String workyear) {
		this.workyear = workyear;
	}

	/**
	 * The bean property is incomeofmonth, all lower case after the first letter, so a mapper keyed
	 * on incomeOfMonth would not match it.
	 */
	public BigDecimal getIncomeofmonth() {
		return incomeofmonth;
	}

	public void setIncomeofmonth(BigDecimal incomeofmonth) {
		this.incomeofmonth = incomeofmonth;
	}

	public String getWorklinkman() {
		return worklinkman;
	}

	public void setWorklinkman(String worklinkman) {
		this.worklinkman = worklinkman;
	}

	public String getWorklinkTel() {
		return worklinkTel;
	}

	public void setWorklinkTel(String worklinkTel) {
		this.worklinkTel = worklinkTel;
	}

	public String getWorkRelation() {
		return workRelation;
	}

	public void setWorkRelation(String workRelation) {
		this.workRelation = workRelation;
	}

	public String getIsDuty() {
		return isDuty;
	}

	public void setIsDuty(String isDuty) {
		this.isDuty = isDuty;
	}

	public String getDutyName() {
		return dutyName;
	}

	public void setDutyName(String dutyName) {
		this.dutyName = dutyName;
	}

	public String getDutyTelphone() {
		return dutyTelphone;
	}

	public void setDutyTelphone(String dutyTelphone) {
		this.dutyTelphone = dutyTelphone;
	}

	public String getDutyHouseArea() {
		return dutyHouseArea;
	}

	public void setDutyHouseArea(String dutyHouseArea) {
		this.dutyHouseArea = dutyHouseArea;
	}

	public String getDutyHouseAddress() {
		return dutyHouseAddress;
	}

	public void setDutyHouseAddress(String dutyHouseAddress) {
		this.dutyHouseAddress = dutyHouseAddress;
	}

	public String getDutyRelation() {
		return dutyRelation;
	}

	public void setDutyRelation(String dutyRelation) {
		this.dutyRelation = dutyRelation;
	}

	public String getDriverName() {
		return driverName;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	/**
	 * Accessor names copy the field spelling driverRelaion exactly, so the bean property carries
	 * that spelling; renaming only the field or only the accessors breaks the match for
	 * reflection-based mapping.
	 */
	public String getDriverRelaion() {
		return driverRelaion;
	}

	public void setDriverRelaion(String driverRelaion) {
		this.driverRelaion = driverRelaion;
	}

	public String getDriverType() {
		return driverType;
	}

	public void setDriverType(String driverType) {
		this.driverType = driverType;
	}

	public String getDriverCode() {
		return driverCode;
	}

	public void setDriverCode(String driverCode) {
		this.driverCode = driverCode;
	}

	public String getDriverApplyDate() {
		return driverApplyDate;
	}

	public void setDriverApplyDate(String driverApplyDate) {
		this.driverApplyDate = driverApplyDate;
	}

	public String getDriverCarType() {
		return driverCarType;
	}

	public void setDriverCarType(String driverCarType) {
		this.driverCarType = driverCarType;
	}

	public String getEfficateDate() {
		return efficateDate;
	}

	public void setEfficateDate(String efficateDate) {
		this.efficateDate = efficateDate;
	}

	public String getRecordCode() {
		return recordCode;
	}

	public void setRecordCode(String recordCode) {
		this.recordCode = recordCode;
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
}
