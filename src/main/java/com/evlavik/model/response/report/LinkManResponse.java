/*
 * Describes one contact person for an HTTP response: identity, relation to the applicant, home
 * telephone and address, mobile numbers and employer. The home address is kept as province, city
 * and area ids, as matching description texts, and as a free-text street address. The class does
 * not keep the ids and texts in step. Constant codes for the relation type and yes/no words for
 * the duty flag sit beside the plain String fields, whose setters and getters perform no checks.
 */
package com.evlavik.model.response.report;

import java.io.Serializable;

/**
 * HTTP响应对象 - 联系人响应对象
 */
public class LinkManResponse implements Serializable{
	
	private static final long serialVersionUID = 6265940021750810713L;

	/**
	 * Relation codes are one-digit strings compared as text. The "1" here does not mean the same
	 * as ProjectPersonResponse.RELATE_TYPE_SELF, which is also "1", so a code must be read with
	 * the constants of the class it came from.
	 */
	public static final String RELATE_TYPE_DUTY = "1";
	public static final String RELATE_TYPE_WORK = "2";
	public static final String RELATE_TYPE_DRIVER = "3";//司机
	public static final String RELATE_TYPE_OTHER = "4";//其他
	
	/**
	 * The duty values are the Chinese words for yes and no, not booleans or numeric codes.
	 * setIsDuty stores any string, so a check against these constants needs equals on the exact
	 * text.
	 */
	public static final String DUTY_YES = "是";
	public static final String DUTY_NO = "否";
	
	private String linkmanId;
	private String name;
	private String ide;
	/**
	 * relationNotice holds the text and relationNoticeId its id; the two are set separately and
	 * never derived from each other.
	 */
	private String relationNotice;
	private String relationNoticeId;
	private String houseTel;
	private String houseProvinceId;
	private String houseCityId;
	private String houseAreaId;
	private String houseProvinceDesc;
	private String houseCityDesc;
	private String houseAreaDesc;
	private String houseAddress;
	/**
	 * setType accepts any string, not only the four RELATE_TYPE codes declared above.
	 */
	private String type;
	private String isDuty;
	private String handset;
	private String standbyHandSet;
	private String workUnit;
	private String workUnitTel;
	
	
	public String getStandbyHandSet() {
		return standbyHandSet;
	}
	public void setStandbyHandSet(String standbyHandSet) {
		this.standbyHandSet = standbyHandSet;
	}
	public String getRelationNoticeId() {
		return relationNoticeId;
	}
	public void setRelationNoticeId(String relationNoticeId) {
		this.relationNoticeId = relationNoticeId;
	}
	public String getLinkmanId() {
		return linkmanId;
	}
	public void setLinkmanId(String linkmanId) {
		this.linkmanId = linkmanId;
	}
	public String getHouseProvinceId() {
		return houseProvinceId;
	}
	public void setHouseProvinceId(String houseProvinceId) {
		this.houseProvinceId = houseProvinceId;
	}
	public String getHouseCityId() {
		return houseCityId;
	}
	public void setHouseCityId(String houseCityId) {
		this.houseCityId = houseCityId;
	}
	public String getHouseAreaId() {
		return houseAreaId;
	}
	public void setHouseAreaId(String houseAreaId) {
		this.houseAreaId = houseAreaId;
	}
	public String getName() {
		return name;
	}
	public String getIde() {
		return ide;
	}

	public void setIde(String ide) {
		this.ide = ide;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHouseTel() {
		return houseTel;
	}

	public void setHouseTel(String houseTel) {
		this.houseTel = houseTel;
	}

	public String getHouseAreaDesc() {
		return houseAreaDesc;
	}

	public void setHouseAreaDesc(String houseAreaDesc) {
		this.houseAreaDesc = houseAreaDesc;
	}

	public String getHouseCityDesc() {
		return houseCityDesc;
	}

	public void setHouseCityDesc(String houseCityDesc) {
		this.houseCityDesc = houseCityDesc;
	}

	public String getHouseProvinceDesc() {
		return houseProvinceDesc;
	}

	public void setHouseProvinceDesc(String houseProvinceDesc) {
		this.houseProvinceDesc = houseProvinceDesc;
	}

	public String getHouseAddress() {
		return houseAddress;
	}

	public void setHouseAddress(String houseAddress) {
		this.houseAddress = houseAddress;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getIsDuty() {
		return isDuty;
	}

	public void setIsDuty(String isDuty) {
		this.isDuty = isDuty;
	}

	public String getHandset() {
		return handset;
	}

	public void setHandset(String handset) {
		this.handset = handset;
	}

	public String getWorkUnit() {
		return workUnit;
	}

	public void setWorkUnit(String workUnit) {
		this.workUnit = workUnit;
	}

	public String getWorkUnitTel() {
		return workUnitTel;
	}

	public void setWorkUnitTel(String workUnitTel) {
		this.workUnitTel = workUnitTel;
	}
	public String getRelationNotice() {
		return relationNotice;
	}
	public void setRelationNotice(String relationNotice) {
		this.relationNotice = relationNotice;
	}
	
}
