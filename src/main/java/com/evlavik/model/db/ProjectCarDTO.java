/*
 * Holds the vehicle record attached to a project as a plain bean. The data covers identity and
 * registration, valuation figures, third-party quotes, owner details and driver details. Each
 * field has one getter and one setter that copy the value unchanged, so no value is checked,
 * converted or derived here. Dates and counts are carried as Strings, and prices and mileage as
 * BigDecimal. Four car-type constants give the codes 1 to 4, and the first two equal ProductDTO's
 * new and second-hand codes.
 */
package com.evlavik.model.db;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 项目车辆dto
 * 
 * 
 */
public class ProjectCarDTO extends BaseDTO implements Serializable{

	/**
	 * The class implements Serializable directly. Java serialization checks this identifier on
	 * read, so changing it makes instances written earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 2085859410038683400L;
	/**
	 * 新车
	 */
	public static final String CARTYPE_NEW = "1";
	/**
	 * 二手车
	 */
	public static final String CARTYPE_SECOUND = "2";
	/**
	 * 轻型车
	 */
	public static final String CARTYPE_LCV = "3";
	/**
	 * 社会车
	 */
	
	public static final String CARTYPE_SOCIAL = "4";
	/**
	 * 所属项目
	 */
	private String projectId;

	/**
	* 车类型
	*/
	private String carType;
	
	/**
	* 车型
	*/
	private String carModel;
	
	/**
	* 变速箱
	*/
	private String gearBox;
	
	/**
	* 车型年份
	*/
	private String registerDate;
	
	/**
	 * 申请日期
	 */
	private String applyDate;
	
	/**
	 * 车型翻新等级
	 */
	private String carCreditChe300;
	
	/**
	* 上牌日期
	*/
	private String issueDate;
	
	/**
	* 过户次数
	*/
	private String transferTimes;
	
	/**
	* 出厂日期
	*/
	private String factoryDate;
	
	/**
	* 车辆评估开始价格
	*/
	private BigDecimal evaluatePrice;
	
	/**
	* 车辆评估结束价格
	*/
	private BigDecimal evaluateMaxPrice;
	
	/**
	* 评估建议报价
	*/
	private BigDecimal evaluateAdvicePrice;
	
	/**
	* 评估建议意见
	*/
	private String evaluateAdviceOpinion;
	
	/**
	* 车牌号
	*/
	private String licenseNo;
	
	/**
	* 车型名称
	*/
	private String carModelName;
	
	/**
	* 车型规格id（对应  车型信息中的车型）
	*/
	private String model;
	
	/**
	* 车系名称
	*/
	private String carSeries;
	
	/**
	* 品牌名称
	*/
	private String brandName;
	
	/**
	* 车系名称
	*/
	private String seriesName;
	
	/**
	* 车型名称
	*/
	private String modelName;
	
	/**
	* 评估车型类型
	*/
	private String carType3;
	
	/**
	* 评估车型类型描述
	*/
	private String carType3Desc;

	/**
	* 车辆编号
	*/
	private String projectCode;
	
	/**
	* 颜色
	*/
	private String color;
	
	/**
	 * 内饰
	 */
	private String interior;
	
	/**
	 * 表面
	 */
	private String surface;
	
	/**
	 * 工作状态
	 */
	private String workState;
	
	/**
	* 公里数
	*/
	private BigDecimal kilometer;
	
	/**
	* 车价
	*/
	private BigDecimal price;
	
	/**
	 * 车300 报价C2B
	 */
	private BigDecimal priceChe300c2b;
	
	/**
	 * 车300 报价b2b
	 */
	private BigDecimal priceChe300b2b;

	/**
	* 车辆类型
	*/
	private String vehicleType;
	
	/**
	* 所有人
	*/
	private String owner;
	
	/**
	* 住址
	*/
	private String address;
	
	/**
	* 车辆识别编号
	*/
	private String chasisNum;
	
	/**
	* 发动机号码
	*/
	private String motorNum;
	
	/**
	* 使用性质
	*/
	private String useCharacter;
	
	/**
	 * 车辆运营情况信息相关
	 */
	private String driverName;
	
	/**
	 * driverType and the fields after it share the operation-information comment placed above
	 * driverName. They are free Strings with no length or format rule.
	 */
	private String driverType;
	
	private String driverCode;
	
	private String driverLimit;
	
	/**
	 * driverRecord is also a free String, holding whatever text the caller sets.
	 */
	private String driverRecord;
	
	/**
	 * 相关提醒
	 */
	private String relationNotice;

	/**
	 * factoryDate, issueDate, registerDate and applyDate are Strings, so the class fixes no date
	 * format. Comparing them as text only follows time order when every writer uses one
	 * zero-padded layout. For example, 2020-09-01 sorts before 2020-10-01, but 2020-9-1 sorts
	 * after it.
	 */
	public String getFactoryDate() {
		return factoryDate;
	}

	public void setFactoryDate(String factoryDate) {
		this.factoryDate = factoryDate;
	}

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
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

	/**
	 * model, carModel, carModelName and modelName are four independent fields. Setting one leaves
	 * the others as they were, so fill whichever one the reading code expects.
	 */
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

	/**
	 * carSeries and seriesName are both documented as the series name but are separate fields.
	 * Nothing copies one into the other.
	 */
	public String getCarSeries() {
		return carSeries;
	}

	public void setCarSeries(String carSeries) {
		this.carSeries = carSeries;
	}

	/**
	 * Display text for carType3. Setting carType3 does not update it.
	 */
	public String getCarType3Desc() {
		return carType3Desc;
	}

	public void setCarType3Desc(String carType3Desc) {
		this.carType3Desc = carType3Desc;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getSeriesName() {
		return seriesName;
	}

	public void setSeriesName(String seriesName) {
		this.seriesName = seriesName;
	}

	public String getModelName() {
		return modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	
	public String getInterior() {
		return interior;
	}

	public void setInterior(String interior) {
		this.interior = interior;
	}

	public String getSurface() {
		return surface;
	}

	public void setSurface(String surface) {
		this.surface = surface;
	}

	public String getWorkState() {
		return workState;
	}

	public void setWorkState(String workState) {
		this.workState = workState;
	}

	/**
	 * The two quotes are kept alongside price, and nothing here chooses between them or checks
	 * them against each other.
	 */
	public BigDecimal getPriceChe300b2b() {
		return priceChe300b2b;
	}

	public void setPriceChe300b2b(BigDecimal priceChe300b2b) {
		this.priceChe300b2b = priceChe300b2b;
	}

	public BigDecimal getPriceChe300c2b() {
		return priceChe300c2b;
	}

	public void setPriceChe300c2b(BigDecimal priceChe300c2b) {
		this.priceChe300c2b = priceChe300c2b;
	}

	/**
	 * Lower end of the valuation range that pairs with evaluateMaxPrice. No check keeps it at or
	 * below the maximum, and either may be null.
	 */
	public BigDecimal getEvaluatePrice() {
		return evaluatePrice;
	}

	public void setEvaluatePrice(BigDecimal evaluatePrice) {
		this.evaluatePrice = evaluatePrice;
	}

	public BigDecimal getEvaluateMaxPrice() {
		return evaluateMaxPrice;
	}

	public void setEvaluateMaxPrice(BigDecimal evaluateMaxPrice) {
		this.evaluateMaxPrice = evaluateMaxPrice;
	}

	/**
	 * The advised price is stored separately from the range. Nothing requires it to lie between
	 * evaluatePrice and evaluateMaxPrice.
	 */
	public BigDecimal getEvaluateAdvicePrice() {
		return evaluateAdvicePrice;
	}

	public void setEvaluateAdvicePrice(BigDecimal evaluateAdvicePrice) {
		this.evaluateAdvicePrice = evaluateAdvicePrice;
	}

	public String getEvaluateAdviceOpinion() {
		return evaluateAdviceOpinion;
	}

	public void setEvaluateAdviceOpinion(String evaluateAdviceOpinion) {
		this.evaluateAdviceOpinion = evaluateAdviceOpinion;
	}

	/**
	 * A count held as a String. Arithmetic needs parsing first, and a non-numeric value is not
	 * rejected here.
	 */
	public String getTransferTimes() {
		return transferTimes;
	}

	public void setTransferTimes(String transferTimes) {
		this.transferTimes = transferTimes;
	}

	public String getLicenseNo() {
		return licenseNo;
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

	public String getRelationNotice() {
		return relationNotice;
	}

	public void setRelationNotice(String relationNotice) {
		this.relationNotice = relationNotice;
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

	public String getCarCreditChe300() {
		return carCreditChe300;
	}

	public void setCarCreditChe300(String carCreditChe300) {
		this.carCreditChe300 = carCreditChe300;
	}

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

	/**
	 * The field is meant to hold one of the CARTYPE codes, but the setter accepts any String,
	 * including null or a value outside 1 to 4.
	 */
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

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	/**
	 * Mileage as a BigDecimal, so scale is kept. Compare with compareTo, since equals treats 1000
	 * and 1000.0 as different.
	 */
	public BigDecimal getKilometer() {
		return kilometer;
	}

	public void setKilometer(BigDecimal kilometer) {
		this.kilometer = kilometer;
	}

	/**
	 * carType3 is documented as the valuation car type. It is separate from carType and is not
	 * checked against the CARTYPE constants.
	 */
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

	/**
	 * chasisNum and motorNum are plain Strings. The class enforces no format or uniqueness on
	 * either.
	 */
	public void setMotorNum(String motorNum) {
		this.motorNum = motorNum;
	}
}
