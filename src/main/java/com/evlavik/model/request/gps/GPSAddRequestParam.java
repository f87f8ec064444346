/*
 * Serializable payload for a GPS installation order: vehicle and project codes, fee and device
 * codes, install type, contact and location details, a planned date, a list of GPSdevice entries
 * and a list of multimedia image beans. Every accessor stores or returns the reference it is
 * given, with no checks or copies. The image list reuses a nested bean type from
 * MultimediaManageResponseObject in the UI model package, so this request model depends on that
 * class's shape.
 */
package com.evlavik.model.request.gps;

import com.evlavik.carhome.ui.mvp.model.MultimediaManageResponseObject;
import com.evlavik.model.response.gps.GPSdevice;

import java.io.Serializable;
import java.util.List;

public class GPSAddRequestParam implements Serializable {
    private static final long serialVersionUID = 4035808693921376862L;
    /**
     * 车型
     */
    private String carType;

    /**
     * 安装项目信息代码
     */
    private String projectCode;

    /**
     * 车架号
     */
    private String chasisNum;

    /**
     * 安装订单关联的费用信息代码
     */
    private String GPSFeeCode;

    /**
     * 设备条码
     */
    private String deviceCode;
    /**
     * 安装类型
     */
    private String installType;
    /**
     * 联系人
     */
    private String installContactMan;

    /**
     * 联系电话
     */
    private String installContactMobile;

    /**
     * 安装城市
     */
    private String installCity;

    /**
     * 详细地址
     */
    private String installDetailAddress;

    /**
     * 预计安装日期
     */
    private String prepareInstallDate;

    /**
     * Device entries for the order; null until setDevices is called, and the caller's list is kept
     * as is.
     */
    private List<GPSdevice> devices;

    /**
     * Typed by MultimediaManageResponseObject.RecordBean.MultimediaImagesBean, so images taken
     * from that response can be placed here directly without conversion.
     */
    private List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> multimediaImages;

    public String getInstallType() {
        return installType;
    }

    public void setInstallType(String installType) {
        this.installType = installType;
    }

    /**
     * Returns the live list, so edits made through it change this request's images.
     */
    public List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> getMultimediaImages() {
        return multimediaImages;
    }

    public void setMultimediaImages(List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> multimediaImages) {
        this.multimediaImages = multimediaImages;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object's devices.
     */
    public List<GPSdevice> getDevices() {
        return devices;
    }

    public String getGPSFeeCode() {
        return GPSFeeCode;
    }

    public void setGPSFeeCode(String GPSFeeCode) {
        this.GPSFeeCode = GPSFeeCode;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    /**
     * 车架号
     */
    public String getChasisNum() {
        return chasisNum;
    }

    public void setChasisNum(String chasisNum) {
        this.chasisNum = chasisNum;
    }

    /**
     * 车型
     */
    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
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

    /**
     * Returns the planned date String exactly as set; no date parsing happens here.
     */
    public String getPrepareInstallDate() {
        return prepareInstallDate;
    }

    public void setPrepareInstallDate(String prepareInstallDate) {
        this.prepareInstallDate = prepareInstallDate;
    }

    /**
     * Stores the caller's list itself; pairs with getDevices above.
     */
    public void setDevices(List<GPSdevice> devices) {
        this.devices = devices;
    }
}
