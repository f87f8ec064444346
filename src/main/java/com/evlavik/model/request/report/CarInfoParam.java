/*
 * Carries the vehicle details for a report request: registration and licence data, identification
 * numbers, dates, colour, mileage and classification, plus several driver fields alongside them.
 * Every field is a String, so dates, mileage and codes arrive unparsed and unchecked. The
 * accessors store and return them unchanged, with null until set.
 */
package com.evlavik.model.request.report;

import java.io.Serializable;

/**
 * 车辆表
 */
public class CarInfoParam implements Serializable {
	//	车辆行驶证信息
	private static final long serialVersionUID = 3262112204396273351L;
	/**
	 * Shares its name and type with carEvaluateId in ProductInfoRequestParam, so both objects can
	 * carry the same identifier for one car.
	 */
	private String carEvaluateId;//	true	车辆评估表唯一标识
	/**
	 * registerDate and registryDate are separate fields with separate accessors. Setting one
	 * leaves the other unchanged, so callers filling this object must set whichever one the reader
	 * uses.
	 */
	private String registerDate;//	true	车辆注册日期

	private String licenseNo;//	true	号牌号码
	
	private String relationNotice;
	private String owner;//	true	所有人*****
	private String address;//	true	住址
	/**
	 * These driver fields repeat names found in DriverInfoParam (driverName, driverType,
	 * applyDate, carType). The two classes share no code, so values must be copied across
	 * explicitly.
	 */
	private String driverName;//	true	姓名
	private String driverType;//	true	驾驶类型
	/**
	 * A String, so comparisons against codes are made by text, and no set of allowed values is
	 * enforced here.
	 */
	private String carType;//	true	车辆类型

	private String driverCode;//	true	准驾车型
	private String driverLimit;//	true	有效期限
	private String driverRecord;//	true	累积记分

	private String model;//	true	品牌型号*****
	private String carModel;//	true	车辆型号
	/**
	 * vehicleType and useCharacter are distinct fields, and nothing here keeps them equal, so each
	 * must be set on its own.
	 */
	private String vehicleType;//	true	使用性质
	private String carSeries;//	true	车系
	private String chasisNum;//	true	车辆识别代号
	private String motorNum;//	true	发动机号
	private String registryDate;//	true	注册日期

	private String factoryDate;//	true	出厂日期
	private String color;//	true	颜色
	private String licenseDate;//	true	发证日期
	/**
	 * Stored as text, so a reader wanting a number must parse it. Blank or non-numeric values
	 * surface only then, as a NumberFormatException from Integer.parseInt or similar.
	 */
	private String kilometer;//	true	公里数
	/**
	 * Separate from carType; the two are independent String fields.
	 */
	private String carType3;//	true	车辆等级
	private String issueDate;//	true	初次发证日期
	private String applyDate;//	true	申请日期
	private String useCharacter;//	true	使用性质


	/**
	 * The accessors follow JavaBeans naming, so introspection sees factoryDate, vehicleType and
	 * the other properties through these methods rather than through the private fields.
	 */
	public String getFactoryDate() {
		return factoryDate;
	}

	public void setFactoryDate(String factoryDate) {
		this.factoryDate = factoryDate;
	}

	public String getVehicleType() {
		return vehicleType;
	}

	public void setVehicleType(String vehicleType) {
		this.vehicleType = vehicleType;
	}

	public String getOwner() {
		return owner;
	}
	public void setOwner(String owner) {
		this.owner = owner;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getModel() {
		return model;
	}
	public void setModel(String model) {
		this.model = model;
	}
	public String getIssueDate() {
		return issueDate;
	}
	public void setIssueDate(String issueDate) {
		this.issueDate = issueDate;
	}
	public String getUseCharacter() {
		return useCharacter;
	}
	public void setUseCharacter(String useCharacter) {
		this.useCharacter = useCharacter;
	}
	public String getCarSeries() {
		return carSeries;
	}
	public void setCarSeries(String carSeries) {
		this.carSeries = carSeries;
	}
	public String getColor() {
		return color;
	}
	public void setColor(String color) {
		this.color = color;
	}
	public String getLicenseDate() {
		return licenseDate;
	}
	public void setLicenseDate(String licenseDate) {
		this.licenseDate = licenseDate;
	}
	public String getKilometer() {
		return kilometer;
	}
	public void setKilometer(String kilometer) {
		this.kilometer = kilometer;
	}
	public String getCarType3() {
		return carType3;
	}
	public void setCarType3(String carType3) {
		this.carType3 = carType3;
	}
	public String getLicenseNo() {
		return licenseNo;
	}
	public void setLicenseNo(String licenseNo) {
		this.licenseNo = licenseNo;
	}
	public String getDriverName() {
		return driverName;
	}
	public void setDriverName(String driverName) {
		this.driverName = driverName;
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
	public String getDriverLimit() {
		return driverLimit;
	}
	public void setDriverLimit(String driverLimit) {
		this.driverLimit = driverLimit;
	}
	public String getDriverRecord() {
		return driverRecord;
	}
	public void setDriverRecord(String driverRecord) {
		this.driverRecord = driverRecord;
	}
	public String getApplyDate() {
		return applyDate;
	}
	public void setApplyDate(String applyDate) {
		this.applyDate = applyDate;
	}
	public String getRelationNotice() {
		return relationNotice;
	}
	public void setRelationNotice(String relationNotice) {
		this.relationNotice = relationNotice;
	}
	public String getCarType() {
		return carType;
	}
	public void setCarType(String carType) {
		this.carType = carType;
	}
	public String getCarModel() {
		return carModel;
	}
	public void setCarModel(String carModel) {
		this.carModel = carModel;
	}
	public String getRegistryDate() {
		return registryDate;
	}
	public void setRegistryDate(String registryDate) {
		this.registryDate = registryDate;
	}
	public String getChasisNum() {
		return chasisNum;
	}
	public void setChasisNum(String chasisNum) {
		this.chasisNum = chasisNum;
	}
	public String getMotorNum() {
		return motorNum;
	}
	public void setMotorNum(String motorNum) {
		this.motorNum = motorNum;
	}

	public String getCarEvaluateId() {
		return carEvaluateId;
	}

	public void setCarEvaluateId(String carEvaluateId) {
		this.carEvaluateId = carEvaluateId;
	}

	public String getRegisterDate() {
		return registerDate;
	}

	public void setRegisterDate(String registerDate) {
		this.registerDate = registerDate;
	}
}
