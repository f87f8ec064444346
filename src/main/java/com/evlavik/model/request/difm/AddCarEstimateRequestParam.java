/*
 * Serializable payload describing a vehicle and its customer for an estimate: identity and contact
 * fields, vehicle identifiers and history, a price, and a list of uploaded photo entries. Every
 * accessor is a plain pass-through, so no field is validated, defaulted or copied. Dates and the
 * transfer count are kept as Strings, so their format is whatever the sender supplies. Only
 * POSPricing and kilometer use BigDecimal, which keeps decimal amounts exact.
 */
package com.evlavik.model.request.difm;

import com.evlavik.model.request.report.UploadParam;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class AddCarEstimateRequestParam implements Serializable {
    private String id;
    private String name;	//客户姓名
    private String handSet;	//客户电话
    private String IDE;			//客户身份证号
    private String posCode;	//商品编码
    private String chasisNum;	//车架号
    private String remark;
    /**
     * Price kept as BigDecimal so decimal amounts are exact; it is null when unset, like every
     * object field here.
     */
    private BigDecimal POSPricing;
    private String color;	//颜色
    private String registerDate;	//上牌日期
    private String factoryDate;	//出厂日期
    private String licenseNo;	//牌照号
    /**
     * BigDecimal, so a fractional reading such as 12345.6 is carried exactly.
     */
    private BigDecimal kilometer;	//行驶里程
    private String brandName;	//品牌名称
    private String seriesName;	//车系名称
    private String modelName;	//车型名称
    /**
     * Held as a String, not a number, so a count like 2 travels as "2".
     */
    private String transferTimes; //过户次数
    /**
     * Photo entries as UploadParam objects; null until set, and the setter keeps the caller's list
     * itself rather than a copy.
     */
    private List<UploadParam> list;	//照片信息列表

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHandSet() {
        return handSet;
    }

    public void setHandSet(String handSet) {
        this.handSet = handSet;
    }

    public String getIDE() {
        return IDE;
    }

    public void setIDE(String IDE) {
        this.IDE = IDE;
    }

    public String getPosCode() {
        return posCode;
    }

    public void setPosCode(String posCode) {
        this.posCode = posCode;
    }

    public String getChasisNum() {
        return chasisNum;
    }

    public void setChasisNum(String chasisNum) {
        this.chasisNum = chasisNum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getPOSPricing() {
        return POSPricing;
    }

    public void setPOSPricing(BigDecimal POSPricing) {
        this.POSPricing = POSPricing;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public String getFactoryDate() {
        return factoryDate;
    }

    public void setFactoryDate(String factoryDate) {
        this.factoryDate = factoryDate;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public BigDecimal getKilometer() {
        return kilometer;
    }

    public void setKilometer(BigDecimal kilometer) {
        this.kilometer = kilometer;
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

    public String getTransferTimes() {
        return transferTimes;
    }

    public void setTransferTimes(String transferTimes) {
        this.transferTimes = transferTimes;
    }

    public List<UploadParam> getList() {
        return list;
    }

    /**
     * Stores the reference, so later changes to the passed list are visible through getList.
     */
    public void setList(List<UploadParam> list) {
        this.list = list;
    }
}
