/*
 * Serializable holder for one install record as text: project, car type, province, chassis,
 * install contact, install location, install status and planned date. Every field is a String
 * stored and returned unchanged, with no parsing or checks, and each stays null until its setter
 * runs.
 */
package com.evlavik.model.response.gps;

import java.io.Serializable;

public class GPSInfoResponseParam  implements Serializable {
	/**
	 * Java serialization compares this number only with streams written for this same class, so
	 * other classes using the same value are not linked to it; it must change when the field set
	 * changes incompatibly.
	 */
	private static final long serialVersionUID = -1724190430508751055L;


   	private String projectCode;

	/**
	 * These names and String types match fields in GPSListResponseParam, but the classes are
	 * unrelated by inheritance, so a change in one is not seen in the other.
	 */
	private String carType;
	private String provinceDesc;
   						 
 	private String chasisNum;//车架号

 	private String installContactMan;//对接人

 	private String installContactMobile;//对接人电话

 	private String installCityDesc;//安装城市描述

 	private String installDetailAddress;//安装详细地址
   
 	private String installStatus;//投入状态

    /**
     * Kept as raw text; any date format is set by whoever fills and reads it and is not checked
     * here.
     */
    private String prepareInstallDate;

   public String getProjectCode() {
      return projectCode;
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
	public void setProjectCode(String projectCode) {
      this.projectCode = projectCode;
   }
	public String getProvinceDesc() {
		return provinceDesc;
	}
	public void setProvinceDesc(String provinceDesc) {
		this.provinceDesc = provinceDesc;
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

	public String getInstallCityDesc() {
		return installCityDesc;
	}

	public void setInstallCityDesc(String installCityDesc) {
		this.installCityDesc = installCityDesc;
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

	public void setInstallStatus(String installStatus) {
		this.installStatus = installStatus;
	}

    public String getPrepareInstallDate() {
        return prepareInstallDate;
    }

    public void setPrepareInstallDate(String prepareInstallDate) {
        this.prepareInstallDate = prepareInstallDate;
    }
}
