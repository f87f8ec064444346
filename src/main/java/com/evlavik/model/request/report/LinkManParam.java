/*
 * Holds one contact person's details for a report as plain string fields with getter and setter
 * pairs, plus four code constants whose values match the codes listed for isDuty. Nothing is
 * checked or converted: every setter stores what it is given, null included, and every getter
 * returns it unchanged.
 */
package com.evlavik.model.request.report;

import java.io.Serializable;

/**
 * @文件描述：报备联系人参数
 */

public class LinkManParam implements Serializable {

	/**
	 * Java serialization compares this value when it reads an object back, so changing it makes
	 * previously written forms of this class unreadable.
	 */
	private static final long serialVersionUID = 3262112204396273351L;

	/**
	 * 在职标准（3-司机）
	 */
	public static final String RELATE_TYPE_DRIVER = "3";

	/**
	 * 在职标准（1-在职）
	 */
	public static final String RELATE_TYPE_DUTY = "1";
	/**
	 * 在职标准（2-离职）
	 */
	public static final String RELATE_TYPE_WORK = "2";

	/**
	 * 在职标准（4-其他）
	 */
	public static final String RELATE_TYPE_OTHER = "4";

	private String linkmanId;
	/**
	 * 联系人类型
	 */
	private String type;
	/**
	 * 特别注意
	 */
	private String relationNotice;

	private String houseAddress;

	private String name;

	/**
	 * Phone numbers are kept as strings, so leading zeros and separators survive, and no format
	 * check is done here.
	 */
	private String standbyHandSet; // 备用手机号码
	/**
	 * 在职标准（1-在职，2-离职，3-司机，4-其他）
	 */
	private String isDuty;

	/**
	 * 手机号码
	 */
	private String handset;
	/**
	 * 住宅电话
	 */
	private String houseTel;
	/**
	 * 身份证号码
	 */
	private String IDE;
	/**
	 * 住宅地区、县代码
	 */
	private String houseAreaId;

	/**
	 * The area, city and province codes form a three-level region for the home address, and
	 * nothing here checks that they agree with each other or with houseAddress.
	 */
	private String houseCityId;

	private String houseProvinceId;

	public String getStandbyHandSet() {
		return standbyHandSet;
	}

	public void setStandbyHandSet(String standbyHandSet) {
		this.standbyHandSet = standbyHandSet;
	}

	public String getIsDuty() {
		return isDuty;
	}

	public void setIsDuty(String isDuty) {
		this.isDuty = isDuty;
	}

	public String getLinkmanId() {
		return linkmanId;
	}

	public void setLinkmanId(String linkmanId) {
		this.linkmanId = linkmanId;
	}

	public String getRelationNotice() {
		return relationNotice;
	}

	public void setRelationNotice(String relationNotice) {
		this.relationNotice = relationNotice;
	}

	public String getHouseAddress() {
		return houseAddress;
	}

	public void setHouseAddress(String houseAddress) {
		this.houseAddress = houseAddress;
	}

	public String getName() {
		return name;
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

	public String getIDE() {
		return IDE;
	}

	/**
	 * The assignment works without "this." only because the parameter is spelt iDE; renaming the
	 * parameter to IDE would make the line assign the parameter to itself and leave the field
	 * unset.
	 */
	public void setIDE(String iDE) {
		IDE = iDE;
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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getHandset() {
		return handset;
	}

	public void setHandset(String handset) {
		this.handset = handset;
	}

}
