/*
 * Holds one order row, mixing text codes with money amounts; the amounts use BigDecimal so values
 * such as 0.1 stay exact, while status, term and dates stay as raw strings set from the reply. No
 * field is derived from another, so nothing here checks that the amounts agree.
 */
package com.evlavik.model.response.report;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One order row of the order list; the amounts are exact decimals.
 */
public class ReportListResponseParam implements Serializable {
    /**
     * Fixed at 1L so Java serialization does not derive a new ID when fields change.
     */
    private static final long serialVersionUID = 1L;

    private String projectCode;
    private String name;
    /**
     * accountTerm is text, so it must be parsed before any arithmetic.
     */
    private String accountTerm;
    private String createDate;
    /**
     * status and contractStatus are two separate codes; setting one leaves the other unchanged.
     */
    private String status;
    /**
     * fallbackReason is free text, null when the reply held none.
     */
    private String fallbackReason;
    /**
     * Each BigDecimal is null when absent, so check for null before calling add or compareTo;
     * compare amounts with compareTo, since equals also checks scale and new
     * BigDecimal("1.0").equals(new BigDecimal("1.00")) is false.
     */
    private BigDecimal invoiceMoney;
    private BigDecimal firstMoney;
    private BigDecimal contractMoney;
    private BigDecimal monthProvideMoney;
    private String contractStatus;
    /**
     * capitalSource is a raw code kept as given, with no parsing or default.
     */
    private String capitalSource;

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccountTerm() {
        return accountTerm;
    }

    public void setAccountTerm(String accountTerm) {
        this.accountTerm = accountTerm;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFallbackReason() {
        return fallbackReason;
    }

    public void setFallbackReason(String fallbackReason) {
        this.fallbackReason = fallbackReason;
    }

    public BigDecimal getInvoiceMoney() {
        return invoiceMoney;
    }

    public void setInvoiceMoney(BigDecimal invoiceMoney) {
        this.invoiceMoney = invoiceMoney;
    }

    public BigDecimal getFirstMoney() {
        return firstMoney;
    }

    public void setFirstMoney(BigDecimal firstMoney) {
        this.firstMoney = firstMoney;
    }

    public BigDecimal getContractMoney() {
        return contractMoney;
    }

    public void setContractMoney(BigDecimal contractMoney) {
        this.contractMoney = contractMoney;
    }

    public BigDecimal getMonthProvideMoney() {
        return monthProvideMoney;
    }

    public void setMonthProvideMoney(BigDecimal monthProvideMoney) {
        this.monthProvideMoney = monthProvideMoney;
    }

    public String getContractStatus() {
        return contractStatus;
    }

    public void setContractStatus(String contractStatus) {
        this.contractStatus = contractStatus;
    }

    public String getCapitalSource() {
        return capitalSource;
    }

    public void setCapitalSource(String capitalSource) {
        this.capitalSource = capitalSource;
    }
}
