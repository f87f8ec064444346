/*
 * Carries one GPS installation order for a project as a flat set of private fields, each exposed
 * by a plain getter and setter that stores or returns the value with no validation, conversion or
 * side effects. It extends DatagridPageDTO, so one instance can also carry whatever that parent
 * class holds alongside the order data. Two groups of String code constants sit at the top:
 * vehicle source codes and status codes A1 to A5. No method here reads or checks them, so any
 * string can be stored in carType or installStatus. Dates are kept as raw strings, and the upload
 * records as a list supplied by the caller.
 */
package com.evlavik.model.db;

import java.util.List;

/**
 * 
 * GPS项目安装单实体
 *
 */
public class ProjectGPSInstallDTO extends DatagridPageDTO {
	/**
	 * Takes effect only if DatagridPageDTO makes this class Serializable; when it does, changing
	 * the value makes data written with the old value fail to read back.
	 */
	private static final long serialVersionUID = -4829214423529693079L;
	/**
	 * Vehicle source codes for carType, matching the 1 to 4 list in that field's comment; they are
	 * Strings, so compare them with equals rather than ==.
	 */
	public static final String CARTYPE_NEW = "1";//"新车" ,
	public static final String CARTYPE_SECOUND = "2";//"二手车" ,
	public static final String CARTYPE_LCV = "3";//"轻卡" ,
	public static final String CARTYPE_SOCIAL = "4";//"社会车" 
	
	/**
	 * Status codes for the project's GPS flow; as Strings they must be compared with equals, and
	 * nothing in this class enforces an order among them or a move from one to the next.
	 */
	public static final String PROJECT_GPS_STATUS_A1 = "A1";//"项目启动" 
	public static final String PROJECT_GPS_STATUS_A2 = "A2";//"安装单填写" 
	public static final String PROJECT_GPS_STATUS_A3 = "A3";//"安装完成" 
	public static final String PROJECT_GPS_STATUS_A4 = "A4";//"复评通过" 
	public static final String PROJECT_GPS_STATUS_A5  = "A5";//"复评未通过" 
	
	
	/**
	 * Identifying fields for the order: nullable Strings with no default, so an unset field reads
	 * back as null.
	 */
	private String projectCode;//	项目编号	varchar 32	N		
	private String shopCode;//	经销商编号	varchar 32	N		
	private String shopFullName;//	经销商全称	varchar 32	N		
	private String dfimCode;//	Dfim编号	varchar 32	N		
	private String dfimName;//	Dfim名称	varchar 32	N		
	private String customerName;//	客户姓名	varchar 32	N		
	private String customerMobile;//	手机号	varchar 32	N		
	private String customerHomeAddress;//	家庭地址	varchar 32	N		
	private String customerWorkAddress;//	工作地址	varchar 32	N		
	private String licenseNo;//	车牌号	varchar 32	N		
	private String chasisNum;//	车架号	varchar 32	N		
	/**
	 * Free-form String; nothing here restricts it to the CARTYPE_ codes above, so code that
	 * branches on it must handle unknown values and null.
	 */
	private String carType;//	车辆来源类型	1-新车 2-二手车 3-轻卡 4-社会车
	private String carModel;//	车型代码	varchar 32	N		
	private String carSeries;//	车系代码	varchar 32	N		
	private String color;//	颜色	varchar 32	N		
	/**
	 * Boxed Integer counts: null means not supplied, and unboxing a null into an int, for example
	 * in wirelessAmount + wireAmount, throws NullPointerException.
	 */
	private Integer  wirelessAmount;//	无线个数	int 32	Y		
	private Integer  wireAmount;//	有线个数	int 32	Y		
	private String installContactMan;//	安装联系人	varchar 32	N		
	private String installContactMobile;//	安装联系电话	varchar 32	N		
	private String installCity;//	安装城市	varchar 32	N		
	private String installDetailAddress;//	安装地址	varchar 32	N		
	private String installStatus;//	安装状态	varchar 32	N		
	/**
	 * The date fields are plain Strings with no parsing or format check, so sorting or comparing
	 * them works only if every writer used the same format.
	 */
	private String prepareInstallDate;//	准备安装时间	varchar 32	Y		
	private String finishInstallDate;//	完成安装时间	varchar 32	Y		
	private String applyInstallDate;//	申请安装时间	varchar 32	Y		
	private String dispatchDate;//	派工时间	varchar 32	Y		
	/**
	 * The province is held both as provide and as provinceId/provinceDesc; each has its own setter
	 * and nothing keeps them in step.
	 */
	private String provide;//	所属省	varchar 32	N		
	private String provinceId;//	所属省ID	varchar 32	N		
	private String cityId;//	所属市ID	varchar 32	N		
	private String provinceDesc;//	所属省名称	varchar 32	N		
	private String cityDesc;//	所属市名称	varchar 32	N		
	private String carBrandName;//	品牌名称	varchar 32	N		
	private String carModelName;//	车型名称	varchar 32	N		
	private String carSeriesName;//	车系名称	varchar 32	N		
	private String installCityDesc;//安装城市名称	varchar 32	N		
    private String remark;//	信息填写GPS备注	varchar	N		
    private String carBrand;//	品牌代码	varchar	N		
	/**
	 * Upload records attached to the order; null until set.
	 */
	private List<GPSUploadDTO> list;
	
	public String getProjectCode() {
		return projectCode;
	}
	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}
	public String getShopCode() {
		return shopCode;
	}
	public void setShopCode(String shopCode) {
		this.shopCode = shopCode;
	}
	public String getShopFullName() {
		return shopFullName;
	}
	public void setShopFullName(String shopFullName) {
		this.shopFullName = shopFullName;
	}
	public String getDfimCode() {
		return dfimCode;
	}
	public void setDfimCode(String dfimCode) {
		this.dfimCode = dfimCode;
	}
	public String getDfimName() {
		return dfimName;
	}
	public void setDfimName(String dfimName) {
		this.dfimName = dfimName;
	}
	public String getCustomerName() {
		return customerName;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public String getCustomerMobile() {
		return customerMobile;
	}
	public void setCustomerMobile(String customerMobile) {
		this.customerMobile = customerMobile;
	}
	public String getCustomerHomeAddress() {
		return customerHomeAddress;
	}
	public void setCustomerHomeAddress(String customerHomeAddress) {
		this.customerHomeAddress = customerHomeAddress;
	}
	public String getCustomerWorkAddress() {
		return customerWorkAddress;
	}
	public void setCustomerWorkAddress(String customerWorkAddress) {
		this.customerWorkAddress = customerWorkAddress;
	}
	public String getLicenseNo() {
		return licenseNo;
	}
	public void setLicenseNo(String licenseNo) {
		this.licenseNo = licenseNo;
	}
	public String getChasisNum() {
		return chasisNum;
	}
	public void setChasisNum(String chasisNum) {
		this.chasisNum = chasisNum;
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
	public Integer getWirelessAmount() {
		return wirelessAmount;
	}
	public void setWirelessAmount(Integer wirelessAmount) {
		this.wirelessAmount = wirelessAmount;
	}
	public Integer getWireAmount() {
		return wireAmount;
	}
	public void setWireAmount(Integer wireAmount) {
		this.wireAmount = wireAmount;
	}
	public String getInstallContactMan() {
		return installContactMan;
	}
	public void setInstallContactMan(String installContactMan) {
		this.installContactMan = installContactMan;
	}
	public String getInstallContactMobile() {
		return installContactMobile;
	}
	public void setInstallContactMobile(String installContactMobile) {
		this.installContactMobile = installContactMobile;
	}
	public String getInstallCity() {
		return installCity;
	}
	public void setInstallCity(String installCity) {
		this.installCity = installCity;
	}
	public String getInstallDetailAddress() {
		return installDetailAddress;
	}
	public void setInstallDetailAddress(String installDetailAddress) {
		this.installDetailAddress = installDetailAddress;
	}
	public String getInstallStatus() {
		return installStatus;
	}
	/**
	 * Accepts any string; the PROJECT_GPS_STATUS_ constants are not consulted, so a status change
	 * has no guard here and an out-of-order move is stored as given.
	 */
	public void setInstallStatus(String installStatus) {
		this.installStatus = installStatus;
	}
	public String getPrepareInstallDate() {
		return prepareInstallDate;
	}
	public void setPrepareInstallDate(String prepareInstallDate) {
		this.prepareInstallDate = prepareInstallDate;
	}
	public String getFinishInstallDate() {
		return finishInstallDate;
	}
	public void setFinishInstallDate(String finishInstallDate) {
		this.finishInstallDate = finishInstallDate;
	}
	public String getApplyInstallDate() {
		return applyInstallDate;
	}
	public void setApplyInstallDate(String applyInstallDate) {
		this.applyInstallDate = applyInstallDate;
	}
	public String getDispatchDate() {
		return dispatchDate;
	}
	public void setDispatchDate(String dispatchDate) {
		this.dispatchDate = dispatchDate;
	}
	public String getProvide() {
		return provide;
	}
	public void setProvide(String provide) {
		this.provide = provide;
	}
	public String getProvinceId() {
		return provinceId;
	}
	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}
	public String getCityId() {
		return cityId;
	}
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	public String getProvinceDesc() {
		return provinceDesc;
	}
	public void setProvinceDesc(String provinceDesc) {
		this.provinceDesc = provinceDesc;
	}
	public String getCityDesc() {
		return cityDesc;
	}
	public void setCityDesc(String cityDesc) {
		this.cityDesc = cityDesc;
	}
	public String getCarBrandName() {
		return carBrandName;
	}
	public void setCarBrandName(String carBrandName) {
		this.carBrandName = carBrandName;
	}
	public String getCarModelName() {
		return carModelName;
	}
	public void setCarModelName(String carModelName) {
		this.carModelName = carModelName;
	}
	public String getCarSeriesName() {
		return carSeriesName;
	}
	public void setCarSeriesName(String carSeriesName) {
		this.carSeriesName = carSeriesName;
	}
	public String getInstallCityDesc() {
		return installCityDesc;
	}
	public void setInstallCityDesc(String installCityDesc) {
		this.installCityDesc = installCityDesc;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getCarBrand() {
		return carBrand;
	}
	public void setCarBrand(String carBrand) {
		this.carBrand = carBrand;
	}
	/**
	 * Returns the very list reference that was passed to setList, not a copy, so changes made
	 * through it are seen by every holder of that list.
	 */
	public List<GPSUploadDTO> getList() {
		return list;
	}
	/**
	 * Stores the caller's list reference as is; passing null clears it, so code that iterates
	 * getList() must check for null first.
	 */
	public void setList(List<GPSUploadDTO> list) {
		this.list = list;
	}

  
}
