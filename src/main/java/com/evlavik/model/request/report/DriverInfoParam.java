/*
 * Carries a person's driving licence details for a report request, including the relation flag,
 * licence type and class, dates, points, and identifiers for the front and back sides. All fields
 * are Strings, stored and returned unchanged and null until set.
 */
package com.evlavik.model.request.report;

import java.io.Serializable;

/**
 * 车辆驾驶证信息
 */
public class DriverInfoParam implements Serializable {
	//	车辆驾驶证信息
	private static final long serialVersionUID = 3262112204396273351L;
	private String driverName;//	true	姓名
	/**
	 * Stored as text, so "0" and "1" are compared as Strings, and any other value is stored as
	 * well since nothing here rejects it.
	 */
	private String applayWithRelate;//	0=否  1=是
	private String driverType;//	true	驾驶证类型
	private String dirverCode;//	true	准驾车型
	private String applyDate;//	true	申请日期
	private String carType;//	true	初次领驾驶证日期
	private String efficateDate;//	true	有效期限
	private String recordCode;//	true	累积记分
	/**
	 * driverFront and driverBehind hold identifier strings only, so whatever they refer to must be
	 * looked up separately by the reader.
	 */
	private String driverFront;// true   file_canshu ID
	private String driverBehind;// true   file_canshu ID

	public String getDriverFront() {
		return driverFront;
	}

	public void setDriverFront(String driverFront) {
		this.driverFront = driverFront;
	}

	public String getDriverBehind() {
		return driverBehind;
	}

	public void setDriverBehind(String driverBehind) {
		this.driverBehind = driverBehind;
	}

	public String getDriverName() {
		return driverName;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	public String getApplayWithRelate() {
		return applayWithRelate;
	}

	public void setApplayWithRelate(String applayWithRelate) {
		this.applayWithRelate = applayWithRelate;
	}

	public String getDriverType() {
		return driverType;
	}

	public void setDriverType(String driverType) {
		this.driverType = driverType;
	}

	public String getDirverCode() {
		return dirverCode;
	}

	/**
	 * The property name seen through these accessors is dirverCode, which differs from driverCode
	 * in CarInfoParam, so copying by matching property names skips this field.
	 */
	public void setDirverCode(String dirverCode) {
		this.dirverCode = dirverCode;
	}

	public String getApplyDate() {
		return applyDate;
	}

	public void setApplyDate(String applyDate) {
		this.applyDate = applyDate;
	}

	public String getCarType() {
		return carType;
	}

	public void setCarType(String carType) {
		this.carType = carType;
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
}
