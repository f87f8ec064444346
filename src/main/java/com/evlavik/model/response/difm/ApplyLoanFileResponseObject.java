/*
 * Extends ResponseBaseObject with one nested RecordBean that holds a loan file. The record has a
 * payment method as code and name, an invoice date, code and number, a fallback reason, an
 * update-submit marker and a list of multimedia image beans. The image type is reused from
 * MultimediaManageResponseObject rather than declared here, so a change to that bean also changes
 * this record. Every value except the image list is a string, and the list is held by reference as
 * set.
 */
package com.evlavik.model.response.difm;

import com.evlavik.carhome.ui.mvp.model.MultimediaManageResponseObject;
import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * Loan file of an order (URL_1023): payment method, invoice and attachments.
 */
public class ApplyLoanFileResponseObject extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * data is null until setData is called, so readers should check it before reaching into the
     * record.
     */
    private RecordBean data;

    public RecordBean getData() {
        return data;
    }

    public void setData(RecordBean data) {
        this.data = data;
    }

    /**
     * The loan file record; ApplyLoanFileActivity edits it and sends it back.
     */
    public static class RecordBean implements Serializable {
        /**
         * paymentMethod and paymentMethodName are set independently, and nothing ties the code to
         * its display name.
         */
        private String paymentMethod;
        private String paymentMethodName;
        private String invoiceDate;
        private String invoiceCode;
        private String invoiceNo;
        private String fallbackReason;
        /**
         * isUpdateSubmit is a string rather than a boolean, so its value must be compared as text.
         */
        private String isUpdateSubmit;
        /**
         * The list is null when never set. setMultimediaImages keeps the caller's list, so later
         * changes to that list show through this record.
         */
        private List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> multimediaImages;

        public String getPaymentMethod() {
            return paymentMethod;
        }

        public void setPaymentMethod(String paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public String getPaymentMethodName() {
            return paymentMethodName;
        }

        public void setPaymentMethodName(String paymentMethodName) {
            this.paymentMethodName = paymentMethodName;
        }

        public String getInvoiceDate() {
            return invoiceDate;
        }

        public void setInvoiceDate(String invoiceDate) {
            this.invoiceDate = invoiceDate;
        }

        public String getInvoiceCode() {
            return invoiceCode;
        }

        public void setInvoiceCode(String invoiceCode) {
            this.invoiceCode = invoiceCode;
        }

        public String getInvoiceNo() {
            return invoiceNo;
        }

        public void setInvoiceNo(String invoiceNo) {
            this.invoiceNo = invoiceNo;
        }

        public String getFallbackReason() {
            return fallbackReason;
        }

        public void setFallbackReason(String fallbackReason) {
            this.fallbackReason = fallbackReason;
        }

        public String getIsUpdateSubmit() {
            return isUpdateSubmit;
        }

        public void setIsUpdateSubmit(String isUpdateSubmit) {
            this.isUpdateSubmit = isUpdateSubmit;
        }

        public List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> getMultimediaImages() {
            return multimediaImages;
        }

        public void setMultimediaImages(List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> multimediaImages) {
            this.multimediaImages = multimediaImages;
        }
    }
}
