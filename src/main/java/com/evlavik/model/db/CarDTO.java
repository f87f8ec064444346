/*
 * Describes one vehicle tied to a project by projectId, as a BaseDTO subclass whose fields are
 * read and written only through plain getters and setters. Dates and codes are Strings kept as
 * passed; price is the only BigDecimal and kilometer the only primitive.
 */
package com.evlavik.model.db;

import java.math.BigDecimal;

public class CarDTO extends BaseDTO {

	/**车辆信息表
	 * 
	 */
	private static final long serialVersionUID = 2517743291063541179L;
	
	private String projectId;//项目编号
	private String carType;//车辆类型
	private String carModel;//车辆型号
	/**
	 * registerDate and registryDate are two separate fields with separate accessors; setting one
	 * leaves the other unchanged.
	 */
	private String registerDate;//上牌日期
	private String gearBox;//变速箱
	/**
	 * Null until set; the scale is kept as passed, so 100 and 100.00 differ under equals.
	 */
	private BigDecimal price;//价格
	/**
	 * carType, carType2 and carType3 are three independent Strings; none is derived from another.
	 */
	private String carType2;//车辆类型2
	/**
	 * A primitive int, so an unset value reads as 0, the same as a real zero, and the range stops
	 * at Integer.MAX_VALUE, 2147483647.
	 */
	private int kilometer;//公里数
	private String chasisNum;//底盘号
	private String motorNum;//发动机号
	private String color;//颜色
	private String licenseDate;//发证时间
	private String carType3;//车辆类型3
	private String registryDate;//登记日期
	

	

	public String getRegisterDate() {
		return registerDate;
	}

	public void setRegisterDate(String registerDate) {
		this.registerDate = registerDate;
	}

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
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

	public String getGearBox() {
		return gearBox;
	}

	public void setGearBox(String gearBox) {
		this.gearBox = gearBox;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public String getCarType2() {
		return carType2;
	}

	public void setCarType2(String carType2) {
		this.carType2 = carType2;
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

	public int getKilometer() {
		return kilometer;
	}

	public void setKilometer(int kilometer) {
		this.kilometer = kilometer;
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

	public String getCarType3() {
		return carType3;
	}

	public void setCarType3(String carType3) {
		this.carType3 = carType3;
	}
   
	
}
