/*
 * Serializable record for one GPS install entry, broader than GPSInfoResponseParam: it adds
 * install type, a return flag and opinion, fee name and code, six image fields each paired with a
 * matching DelImg field, amount strings, device and provider data, customer details, and two
 * lists. Every value passes through its getter and setter unchanged, with no parsing, defaults or
 * validation, so each field is null until set. List setters store the caller's list itself, so
 * later changes to that list show through the getter.
 */
package com.evlavik.model.response.gps;

import com.evlavik.carhome.ui.mvp.model.MultimediaManageResponseObject;

import java.io.Serializable;
import java.util.List;

public class GPSListResponseParam implements Serializable {
    /**
     * Same number as GPSInfoResponseParam; Java serialization checks it only against streams of
     * this class, so the match ties the two classes together in no way.
     */
    private static final long serialVersionUID = -1724190430508751055L;

    private String installType;
    /**
     * Held as a String, not a boolean, with accessors getIsBack and setIsBack, so any yes or no
     * meaning is up to callers comparing text.
     */
    private String isBack;
    private String fallbackOpinion;

    private String GPSFeeName;//查看的计费名称


    /**
     * First of six DelImg fields; each pairs by name with an Img field declared below (Install,
     * Product, Mingpai, InstallDone, Left45, CarInfo), and nothing here keeps a pair consistent.
     */
    private String GPSInstallDelImg;

    private String GPSProductDelImg;

    private String GPSMingpaiDelImg;

    private String GPSInstallDoneDelImg;

    private String GPSLeft45DelImg;

    private String GPSCarInfoDelImg;

    /**
     * Returns the stored list itself, so callers that modify it change this object's state.
     */
    public List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> getMultimediaImages() {
        return multimediaImages;
    }

    public void setMultimediaImages(List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> multimediaImages) {
        this.multimediaImages = multimediaImages;
    }

    /**
     * Declared after its accessors, which Java allows; the element type is a class nested in
     * MultimediaManageResponseObject from another package, so changes to that nested class affect
     * this one. Java serialization of this object succeeds only if each element in this list and
     * in devices is serializable.
     */
    private List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> multimediaImages;

    public List<GPSdevice> getDevices() {
        return devices;
    }

    /**
     * Keeps the passed list reference, not a copy; passing null makes getDevices return null.
     */
    public void setDevices(List<GPSdevice> devices) {
        this.devices = devices;
    }

    private List<GPSdevice> devices;


    /**
     * Img counterpart to GPSInstallDelImg above; the other five Img fields follow in the same
     * order as their DelImg partners.
     */
    private String GPSInstallImg;

    private String GPSProductImg;

    private String GPSMingpaiImg;

    private String GPSInstallDoneImg;

    private String GPSLeft45Img;

    private String GPSCarInfoImg;


    /**
     * The four amount values are Strings, so summing or comparing them needs parsing by the
     * caller; nothing here checks that wirelessTotalAmount relates to wirelessAmount and
     * wirelessAddAmount.
     */
    private String wirelessTotalAmount;
    private String wirelessAmount;
    private String wirelessAddAmount;
    private String wireAmount;
    /**
     * Kept apart from GPSFeeName: code and name are separate fields set independently.
     */
    private String GPSFeeCode;

    /**
     * Separate from installStatus below; the two are not tied together here.
     */
    private String status;

    private String deviceCode;
    private String provideName;

    private String serverAge;

   /**
    * This field and those from carType down to prepareInstallDate share names and String types
    * with GPSInfoResponseParam, but the classes are unrelated by inheritance, so a change in one
    * is not seen in the other.
    */
   private String projectCode;

    private String carType;
    private String provinceDesc;

    private String customerName;//客户名

    private String customerMobile;//客户电话


    private String licenseNo;//车牌号

    private String chasisNum;//车架号

    private String installContactMan;//对接人

    private String installContactMobile;//对接人电话

    private String installCityDesc;//安装城市描述

    private String installDetailAddress;//安装详细地址

    private String installStatus;//投入状态

    private String prepareInstallDate;
    /**
     * Sits beside installCityDesc; this class keeps both as independent strings and derives
     * neither from the other.
     */
    private String installCity;

    public String getInstallCity() {
        return installCity;
    }

    public void setInstallCity(String installCity) {
        this.installCity = installCity;
    }

    public String getGPSFeeName() {
        return GPSFeeName;
    }

    public void setGPSFeeName(String GPSFeeName) {
        this.GPSFeeName = GPSFeeName;
    }

    public String getInstallType() {
        return installType;
    }

    public void setInstallType(String installType) {
        this.installType = installType;
    }

    public String getIsBack() {
        return isBack;
    }

    public void setIsBack(String isBack) {
        this.isBack = isBack;
    }

    public String getFallbackOpinion() {
        return fallbackOpinion;
    }

    public void setFallbackOpinion(String fallbackOpinion) {
        this.fallbackOpinion = fallbackOpinion;
    }

    /**
     * DelImg getters return whatever string was last set, or null, and do not consult the paired
     * Img field.
     */
    public String getGPSInstallDelImg() {
        return GPSInstallDelImg;
    }

    public void setGPSInstallDelImg(String GPSInstallDelImg) {
        this.GPSInstallDelImg = GPSInstallDelImg;
    }

    public String getGPSProductDelImg() {
        return GPSProductDelImg;
    }

    public void setGPSProductDelImg(String GPSProductDelImg) {
        this.GPSProductDelImg = GPSProductDelImg;
    }

    public String getGPSMingpaiDelImg() {
        return GPSMingpaiDelImg;
    }

    public void setGPSMingpaiDelImg(String GPSMingpaiDelImg) {
        this.GPSMingpaiDelImg = GPSMingpaiDelImg;
    }

    public String getGPSInstallDoneDelImg() {
        return GPSInstallDoneDelImg;
    }

    public void setGPSInstallDoneDelImg(String GPSInstallDoneDelImg) {
        this.GPSInstallDoneDelImg = GPSInstallDoneDelImg;
    }

    public String getGPSLeft45DelImg() {
        return GPSLeft45DelImg;
    }

    public void setGPSLeft45DelImg(String GPSLeft45DelImg) {
        this.GPSLeft45DelImg = GPSLeft45DelImg;
    }

    public String getGPSCarInfoDelImg() {
        return GPSCarInfoDelImg;
    }

    public void setGPSCarInfoDelImg(String GPSCarInfoDelImg) {
        this.GPSCarInfoDelImg = GPSCarInfoDelImg;
    }

    /**
     * Img getters likewise ignore their DelImg partner.
     */
    public String getGPSInstallImg() {
        return GPSInstallImg;
    }

    public void setGPSInstallImg(String GPSInstallImg) {
        this.GPSInstallImg = GPSInstallImg;
    }

    public String getGPSProductImg() {
        return GPSProductImg;
    }

    public void setGPSProductImg(String GPSProductImg) {
        this.GPSProductImg = GPSProductImg;
    }

    public String getGPSMingpaiImg() {
        return GPSMingpaiImg;
    }

    public void setGPSMingpaiImg(String GPSMingpaiImg) {
        this.GPSMingpaiImg = GPSMingpaiImg;
    }

    public String getGPSInstallDoneImg() {
        return GPSInstallDoneImg;
    }

    public void setGPSInstallDoneImg(String GPSInstallDoneImg) {
        this.GPSInstallDoneImg = GPSInstallDoneImg;
    }

    public String getGPSLeft45Img() {
        return GPSLeft45Img;
    }

    public void setGPSLeft45Img(String GPSLeft45Img) {
        this.GPSLeft45Img = GPSLeft45Img;
    }

    public String getGPSCarInfoImg() {
        return GPSCarInfoImg;
    }

    public void setGPSCarInfoImg(String GPSCarInfoImg) {
        this.GPSCarInfoImg = GPSCarInfoImg;
    }

    /**
     * Returned as stored text; callers get null, not zero, when the amount was never set.
     */
    public String getWirelessTotalAmount() {
        return wirelessTotalAmount;
    }

    public void setWirelessTotalAmount(String wirelessTotalAmount) {
        this.wirelessTotalAmount = wirelessTotalAmount;
    }

    public String getWirelessAmount() {
        return wirelessAmount;
    }

    public void setWirelessAmount(String wirelessAmount) {
        this.wirelessAmount = wirelessAmount;
    }

    public String getWirelessAddAmount() {
        return wirelessAddAmount;
    }

    public void setWirelessAddAmount(String wirelessAddAmount) {
        this.wirelessAddAmount = wirelessAddAmount;
    }

    public String getWireAmount() {
        return wireAmount;
    }

    public void setWireAmount(String wireAmount) {
        this.wireAmount = wireAmount;
    }

    public String getGPSFeeCode() {
        return GPSFeeCode;
    }

    public void setGPSFeeCode(String GPSFeeCode) {
        this.GPSFeeCode = GPSFeeCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getProvideName() {
        return provideName;
    }

    public void setProvideName(String provideName) {
        this.provideName = provideName;
    }

    public String getServerAge() {
        return serverAge;
    }

    public void setServerAge(String serverAge) {
        this.serverAge = serverAge;
    }

   /**
    * The projectCode getter and setter are split by the carType pair; declaration order has no
    * effect in Java.
    */
   public String getProjectCode() {
      return projectCode;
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

    /**
     * Like every setter here it overwrites without checks, so passing null clears the value.
     */
    public void setPrepareInstallDate(String prepareInstallDate) {
        this.prepareInstallDate = prepareInstallDate;
    }
}
