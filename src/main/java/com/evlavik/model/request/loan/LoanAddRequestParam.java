/*
 * Serializable submission bean that combines a projectCode with payment, amount, date, invoice and
 * term values and two attachment lists. Amounts and dates are kept as strings, so the caller
 * formats them and this class never parses, rounds or compares them. Only terms is numeric. The
 * two lists hold different element types, UploadParam and the image bean nested in
 * MultimediaManageResponseObject, and nothing here keeps them consistent.
 */
package com.evlavik.model.request.loan;

import com.evlavik.carhome.ui.mvp.model.MultimediaManageResponseObject;
import com.evlavik.model.request.report.UploadParam;

import java.io.Serializable;
import java.util.List;

/**
 * 申请放款提交：订单、金额、期数、发票信息与放款资料图片。
 */
public class LoanAddRequestParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String projectCode;
    /**
     * isUpdateSubmit is a string flag rather than a boolean, so the code that reads it decides
     * which values it accepts, and it is null when unset.
     */
    private String isUpdateSubmit;
    private String paymentMethod;
    /**
     * contractMoney and monthProvideMoney are strings that keep exactly the digits the caller
     * supplied; for example "12000.50" stays as typed, with no floating-point conversion.
     */
    private String contractMoney;
    private String customerName;
    private String loanDate;
    private String monthProvideMoney;
    private String invoiceDate;
    private String invoiceCode;
    private String invoiceNo;
    /**
     * Boxed Integer, so terms stays null until set, and unboxing it into an int before then throws
     * NullPointerException.
     */
    private Integer terms;
    /**
     * Both list setters keep the caller's reference rather than a copy.
     */
    private List<UploadParam> lst;
    private List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> multimediaImages;

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getIsUpdateSubmit() {
        return isUpdateSubmit;
    }

    public void setIsUpdateSubmit(String isUpdateSubmit) {
        this.isUpdateSubmit = isUpdateSubmit;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getContractMoney() {
        return contractMoney;
    }

    public void setContractMoney(String contractMoney) {
        this.contractMoney = contractMoney;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getLoanDate() {
        return loanDate;
    }

    public void setLoanDate(String loanDate) {
        this.loanDate = loanDate;
    }

    public String getMonthProvideMoney() {
        return monthProvideMoney;
    }

    public void setMonthProvideMoney(String monthProvideMoney) {
        this.monthProvideMoney = monthProvideMoney;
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

    public Integer getTerms() {
        return terms;
    }

    public void setTerms(Integer terms) {
        this.terms = terms;
    }

    public List<UploadParam> getLst() {
        return lst;
    }

    public void setLst(List<UploadParam> lst) {
        this.lst = lst;
    }

    public List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> getMultimediaImages() {
        return multimediaImages;
    }

    public void setMultimediaImages(List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> multimediaImages) {
        this.multimediaImages = multimediaImages;
    }
}
