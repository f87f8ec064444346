/*
 * Response envelope carrying one RecordBean of vehicle registration details: invoice, insurance,
 * licence status, vehicle model and identification fields, all stored as Strings. The same
 * RecordBean type is the param of RegisterPaiZhaoRequestObject. A record read from this response
 * can therefore be changed through its setters and handed back as a request parameter. Accessors
 * pass values through unchanged, with no validation or defaults.
 */
package com.evlavik.carhome.ui.mvp.model;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class RegisterPaiZhaoInfoResponseObject extends ResponseBaseObject implements Serializable {

    /**
     * Null until set, so getData() may return null when a response has no record.
     */
    private RecordBean data;

    public RecordBean getData() {
        return data;
    }

    public void setData(RecordBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be instantiated without an enclosing response object and reused as
     * a request param type.
     */
    public static class RecordBean {

        /**
         * invoiceNo and invoiceCode, declared further down, are separate fields; neither is
         * derived from the other.
         */
        private String invoiceNo;
        /**
         * All date fields here, including billingDate, the insurance start and end dates and
         * changeDate, are free-form Strings. No format is enforced, and nothing checks that
         * insuranceEndDate follows insuranceStartDate.
         */
        private String invoiceDate;
        private String billingDate;
        private String brandName;
        /**
         * Independent of the insurance date fields; nothing here requires one when the other is
         * set.
         */
        private String commercialInsuranceCode;
        private String customerName;
        /**
         * Spelled handSet, unlike handset in HuifangResponseObject.RecordBean. Names that differ
         * in case map to different keys under case-sensitive name-based mapping, so keep the
         * spelling when renaming.
         */
        private String handSet;
        private String ide;
        private String insuranceEndDate;
        private String insuranceStartDate;
        private String licenseRemark;
        /**
         * Raw status value; licenseStatusName, declared below, holds its own text and is not
         * computed from it.
         */
        private String licenseStatus;
        private String modelName;
        private String projectCode;
        /**
         * Plain String identifier; its setter accepts empty and null values alike.
         */
        private String registCertCode;
        private String seriesName;
        /**
         * carType3 and carType3Desc are kept as two independent fields, with no link enforced
         * between them.
         */
        private String carType3;
        private String carType3Desc;
        private String changeCardCode;
        private String changeDate;
        /**
         * chasisNum and motorNum are stored as given, with no length or character checks.
         */
        private String chasisNum;
        private String color;
        private String invoiceCode;
        private String licenseStatusName;
        private String motorNum;

        public String getInvoiceNo() {
            return invoiceNo;
        }

        public void setInvoiceNo(String invoiceNo) {
            this.invoiceNo = invoiceNo;
        }

        public String getInvoiceDate() {
            return invoiceDate;
        }

        public void setInvoiceDate(String invoiceDate) {
            this.invoiceDate = invoiceDate;
        }

        public String getBillingDate() {
            return billingDate;
        }

        public void setBillingDate(String billingDate) {
            this.billingDate = billingDate;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getCommercialInsuranceCode() {
            return commercialInsuranceCode;
        }

        public void setCommercialInsuranceCode(String commercialInsuranceCode) {
            this.commercialInsuranceCode = commercialInsuranceCode;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getHandSet() {
            return handSet;
        }

        public void setHandSet(String handSet) {
            this.handSet = handSet;
        }

        public String getIde() {
            return ide;
        }

        public void setIde(String ide) {
            this.ide = ide;
        }

        public String getInsuranceEndDate() {
            return insuranceEndDate;
        }

        public void setInsuranceEndDate(String insuranceEndDate) {
            this.insuranceEndDate = insuranceEndDate;
        }

        public String getInsuranceStartDate() {
            return insuranceStartDate;
        }

        public void setInsuranceStartDate(String insuranceStartDate) {
            this.insuranceStartDate = insuranceStartDate;
        }

        public String getLicenseRemark() {
            return licenseRemark;
        }

        public void setLicenseRemark(String licenseRemark) {
            this.licenseRemark = licenseRemark;
        }

        public String getLicenseStatus() {
            return licenseStatus;
        }

        public void setLicenseStatus(String licenseStatus) {
            this.licenseStatus = licenseStatus;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getProjectCode() {
            return projectCode;
        }

        public void setProjectCode(String projectCode) {
            this.projectCode = projectCode;
        }

        public String getRegistCertCode() {
            return registCertCode;
        }

        public void setRegistCertCode(String registCertCode) {
            this.registCertCode = registCertCode;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public void setSeriesName(String seriesName) {
            this.seriesName = seriesName;
        }

        public String getCarType3() {
            return carType3;
        }

        public void setCarType3(String carType3) {
            this.carType3 = carType3;
        }

        public String getCarType3Desc() {
            return carType3Desc;
        }

        public void setCarType3Desc(String carType3Desc) {
            this.carType3Desc = carType3Desc;
        }

        public String getChangeCardCode() {
            return changeCardCode;
        }

        public void setChangeCardCode(String changeCardCode) {
            this.changeCardCode = changeCardCode;
        }

        public String getChangeDate() {
            return changeDate;
        }

        public void setChangeDate(String changeDate) {
            this.changeDate = changeDate;
        }

        public String getChasisNum() {
            return chasisNum;
        }

        public void setChasisNum(String chasisNum) {
            this.chasisNum = chasisNum;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getInvoiceCode() {
            return invoiceCode;
        }

        public void setInvoiceCode(String invoiceCode) {
            this.invoiceCode = invoiceCode;
        }

        public String getLicenseStatusName() {
            return licenseStatusName;
        }

        public void setLicenseStatusName(String licenseStatusName) {
            this.licenseStatusName = licenseStatusName;
        }

        public String getMotorNum() {
            return motorNum;
        }

        /**
         * Like every setter in RecordBean, stores the argument as is, null included, overwriting
         * any previous value.
         */
        public void setMotorNum(String motorNum) {
            this.motorNum = motorNum;
        }
    }

}
