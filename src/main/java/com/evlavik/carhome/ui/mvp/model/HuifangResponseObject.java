/*
 * Response envelope whose data field is one RecordBean with project code, customer and interview
 * fields. All values are plain Strings with unchecked getters and setters.
 */
package com.evlavik.carhome.ui.mvp.model;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class HuifangResponseObject extends ResponseBaseObject implements Serializable {

    /**
     * Null until set, so callers reading getData() must handle a response that carried no record.
     */
    private RecordBean data;

    public RecordBean getData() {
        return data;
    }

    public void setData(RecordBean data) {
        this.data = data;
    }

    /**
     * Static nested, so a RecordBean can be instantiated without an enclosing
     * HuifangResponseObject instance.
     */
    public static class RecordBean {

        private String projectCode  ;

        /**
         * Status kept as raw text; nothing here maps it to a fixed set of values.
         */
        private String contactInterviewStatus  ;

        private String customerName  ;

        private String handset  ;

        private String ide  ;

        private String interviewAdvice  ;

        public String getProjectCode() {
            return projectCode;
        }

        public void setProjectCode(String projectCode) {
            this.projectCode = projectCode;
        }

        public String getContactInterviewStatus() {
            return contactInterviewStatus;
        }

        public void setContactInterviewStatus(String contactInterviewStatus) {
            this.contactInterviewStatus = contactInterviewStatus;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getHandset() {
            return handset;
        }

        public void setHandset(String handset) {
            this.handset = handset;
        }

        public String getIde() {
            return ide;
        }

        public void setIde(String ide) {
            this.ide = ide;
        }

        /**
         * Like every accessor here, passes the value through unchanged, including null.
         */
        public String getInterviewAdvice() {
            return interviewAdvice;
        }

        public void setInterviewAdvice(String interviewAdvice) {
            this.interviewAdvice = interviewAdvice;
        }
    }
}
