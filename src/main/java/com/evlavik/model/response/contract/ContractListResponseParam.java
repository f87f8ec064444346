/*
 * Holds one contract list row as strings with plain accessors: project code, name, creation date,
 * status, term and monthly amount.
 */
package com.evlavik.model.response.contract;

import java.io.Serializable;

/**
 * One contract row of the contract lists.
 */
public class ContractListResponseParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private String projectCode;
    private String name;
    /**
     * createDate is not parsed here, so its format is whatever was set.
     */
    private String createDate;
    /**
     * status is a raw string, and this class maps no codes to labels.
     */
    private String status;
    /**
     * accountTerm and monthProvideMoney stay text, so no arithmetic or rounding happens in this
     * class.
     */
    private String accountTerm;
    private String monthProvideMoney;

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

    public String getAccountTerm() {
        return accountTerm;
    }

    public void setAccountTerm(String accountTerm) {
        this.accountTerm = accountTerm;
    }

    public String getMonthProvideMoney() {
        return monthProvideMoney;
    }

    public void setMonthProvideMoney(String monthProvideMoney) {
        this.monthProvideMoney = monthProvideMoney;
    }
}
