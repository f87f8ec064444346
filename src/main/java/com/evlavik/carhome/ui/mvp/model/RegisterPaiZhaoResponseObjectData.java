/*
 * Holds one page of projects for the licence plate list, each row given as text fields ready for
 * display. Nothing is parsed here: isSubbmit is a string and the status comes as a name, so a
 * caller that branches on them compares text. No serialVersionUID is declared, so changing the
 * fields changes the serialized form.
 */
package com.evlavik.carhome.ui.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of projects waiting for the licence plate record.
 */
public class RegisterPaiZhaoResponseObjectData implements Serializable {

    private List<RecordListBean> list;

    public List<RecordListBean> getList() {
        return list;
    }

    public void setList(List<RecordListBean> list) {
        this.list = list;
    }

    /**
     * One project row of the plate list.
     */
    public static class RecordListBean implements Serializable {

        private String projectCode;
        private String customerName;
        /**
         * Field ide and its getter and setter share this exact spelling, which any rename must
         * keep in step.
         */
        private String ide;
        private String modelName;
        private String licenseStatusName;
        /**
         * Text flag, not a boolean, so compare it with equals; it stays null when the row leaves
         * it out.
         */
        private String isSubbmit;

        public String getProjectCode() {
            return projectCode;
        }

        public void setProjectCode(String projectCode) {
            this.projectCode = projectCode;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getIde() {
            return ide;
        }

        public void setIde(String ide) {
            this.ide = ide;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getLicenseStatusName() {
            return licenseStatusName;
        }

        public void setLicenseStatusName(String licenseStatusName) {
            this.licenseStatusName = licenseStatusName;
        }

        public String getIsSubbmit() {
            return isSubbmit;
        }

        public void setIsSubbmit(String isSubbmit) {
            this.isSubbmit = isSubbmit;
        }
    }
}
