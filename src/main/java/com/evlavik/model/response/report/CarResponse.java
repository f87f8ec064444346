/*
 * Holds one vehicle's details for an HTTP response as plain text: brand, series and model codes,
 * registration and licence data, vehicle identifiers, and a block of driver details. Every field
 * is a String that starts as null. Each field is set and read only through its matching setter and
 * getter, with no parsing, trimming or checks, so numbers and dates keep whatever format the
 * caller supplied. The class is Serializable with a fixed serialVersionUID.
 */
package com.evlavik.model.response.report;

import java.io.Serializable;

/**
 * HTTP响应对象 - 品牌车型响应对象
 */
public class CarResponse implements Serializable{
	
	/**
	 * Fixed, so serialized instances stay compatible when fields are added. Changing this number
	 * makes data written under the old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -7708297879988705462L;
	/**
	 * Identifier that belongs with the carType3 text below. The class keeps the two in separate
	 * fields and never derives one from the other, so a caller that changes one must set the other
	 * itself.
	 */
	private String carType3Id;
	private String carType;//报表品牌
	private String carSeries;//报表车系
	private String carModel;//报表车型车系编码

	private String carModelName;//车型品牌编码
	private String model;// 车型编码
	private String carType3;//品牌车型
	
	/**
	 * No fixed set of values is enforced here; whatever string the caller passes is returned
	 * unchanged.
	 */
	private String vehicleType;
	private String owner;//车辆所有人
	private String address;//地址
	private String useCharacter;//使用(国营)
	private String issueDate;//发证日期
	private String registryDate;//行驶证有效止期
	private String licenseNo;//营运证号
	private String registerDate;//注册日期
	
	private String licenseDate;
	/**
	 * Kept as text, so a mileage such as 12345.6 is neither parsed nor range-checked. A caller
	 * that needs arithmetic must convert it and handle a null or non-numeric value.
	 */
	private String kilometer;//公里数
	private String color;//颜色
	private String chasisNum;//车架号
	private String motorNum;//发动机号
	
	/**
	 * The driver fields sit in the same object as the vehicle fields and are single values, so one
	 * instance describes one vehicle together with at most one driver.
	 */
	private String driverName;
	private String driverType;
	private String driverCode;
	
	private String driverLimit;
	private String driverRecord;
	private String applyDate;
	/**
	 * This has the same property name and type as relationNotice in LinkManResponse, so a copy by
	 * property name carries it across between the two classes.
	 */
	private String relationNotice;
	
	
	public String getCarType3Id() {
		return carType3Id;
	}
	public void setCarType3Id(String carType3Id) {
		this.carType3Id = carType3Id;
	}
	public String getCarType() {
		return carType;
	}
	public void setCarType(String carType) {
		this.carType = carType;
	}
	public String getCarSeries() {
		return carSeries;
	}
	public void setCarSeries(String carSeries) {
		this.carSeries = carSeries;
	}
	public String getCarModel() {
		return carModel;
	}
	public void setCarModel(String carModel) {
		this.carModel = carModel;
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
	public String getRegistryDate() {
		return registryDate;
	}
	public void setRegistryDate(String registryDate) {
		this.registryDate = registryDate;
	}
	/**
	 * The licenseNo getter and setter are separated by the registerDate pair, but they still form
	 * one read-write property.
	 */
	public String getLicenseNo() {
		return licenseNo;
	}
	public String getRegisterDate() {
		return registerDate;
	}
	public void setRegisterDate(String registerDate) {
		this.registerDate = registerDate;
	}
	public void setLicenseNo(String licenseNo) {
		this.licenseNo = licenseNo;
	}
	public String getCarModelName() {
		return carModelName;
	}
	public void setCarModelName(String carModelName) {
		this.carModelName = carModelName;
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
	
}
