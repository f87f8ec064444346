/*
 * Holds one row of a credit check list as eleven strings, each with a plain getter and setter,
 * with no parsing or validation in between.
 */
package com.evlavik.model.response.credit;

import java.io.Serializable;

/**
 * One credit check row; status and creditResult are code strings ("1", "2", ...).
 */
public class CreditListResponseParam implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * applyUserCode is a separate string from idCard, and the class does not derive one from the
     * other.
     */
    private String applyUserCode;
    private String name;
    private String idCard;
    /**
     * status and creditResult stay strings, so a code such as "1" is never turned into a number
     * here and must be matched as text.
     */
    private String status;
    private String creditResult;
    /**
     * createDate is unparsed text, returned exactly as set.
     */
    private String createDate;
    /**
     * detail and referenceReason are free-text fields kept exactly as set.
     */
    private String detail;
    private String referenceReason;
    /**
     * hoursetrokeCount, totalPaymentMonthMoney and queueNumber are numbers only in name. They stay
     * strings, so a reader must parse them and handle null or empty values.
     */
    private String hoursetrokeCount;
    private String totalPaymentMonthMoney;
    private String queueNumber;

    public String getApplyUserCode() {
        return applyUserCode;
    }

    public void setApplyUserCode(String applyUserCode) {
        this.applyUserCode = applyUserCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreditResult() {
        return creditResult;
    }

    public void setCreditResult(String creditResult) {
        this.creditResult = creditResult;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getReferenceReason() {
        return referenceReason;
    }

    public void setReferenceReason(String referenceReason) {
        this.referenceReason = referenceReason;
    }

    public String getHoursetrokeCount() {
        return hoursetrokeCount;
    }

    public void setHoursetrokeCount(String hoursetrokeCount) {
        this.hoursetrokeCount = hoursetrokeCount;
    }

    public String getTotalPaymentMonthMoney() {
        return totalPaymentMonthMoney;
    }

    public void setTotalPaymentMonthMoney(String totalPaymentMonthMoney) {
        this.totalPaymentMonthMoney = totalPaymentMonthMoney;
    }

    public String getQueueNumber() {
        return queueNumber;
    }

    public void setQueueNumber(String queueNumber) {
        this.queueNumber = queueNumber;
    }
}
