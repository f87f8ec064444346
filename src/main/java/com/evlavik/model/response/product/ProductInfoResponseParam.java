/*
 * Serializable value object for one product: eight String fields hold its amounts, term, name and
 * code as text, and three ConfigParam lists hold level, commission and GPS fee options. It has no
 * logic of its own. Each getter returns its field as stored, so a field that was never set reads
 * as null, and callers must parse the money strings before doing arithmetic.
 */
package com.evlavik.model.response.product;

import com.evlavik.model.response.category.ConfigParam;

import java.io.Serializable;
import java.util.List;

public class ProductInfoResponseParam implements Serializable{

    /**
     * Because the UID is fixed, data serialized before a field change still deserializes: added
     * fields come back null and removed ones are dropped.
     */
    private static final long serialVersionUID = -1724190430508751055L;

    private String firstMoney;
    private String accountTerm;
    private String firstPlanMoney;
    private String monthProvideMoney;
    private String name;
    private String totalMoney;
    private String gpsMoney;
    private String productCode;
    /**
     * The three lists are stored and returned by reference, not copied, so editing a list obtained
     * from a getter also edits this object.
     */
    private List<ConfigParam> levelList;
    private List<ConfigParam> commissionsList;
    private List<ConfigParam> gpsFeeList;

    public List<ConfigParam> getGpsFeeList() {
        return gpsFeeList;
    }

    public void setGpsFeeList(List<ConfigParam> gpsFeeList) {
        this.gpsFeeList = gpsFeeList;
    }

    public List<ConfigParam> getCommissionsList() {
        return commissionsList;
    }

    public void setCommissionsList(List<ConfigParam> commissionsList) {
        this.commissionsList = commissionsList;
    }

    public List<ConfigParam> getLevelList() {
        return levelList;
    }

    public void setLevelList(List<ConfigParam> levelList) {
        this.levelList = levelList;
    }

    public String getGpsMoney() {
        return gpsMoney;
    }

    public void setGpsMoney(String gpsMoney) {
        this.gpsMoney = gpsMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstMoney() {
        return firstMoney;
    }

    public void setFirstMoney(String firstMoney) {
        this.firstMoney = firstMoney;
    }

    public String getAccountTerm() {
        return accountTerm;
    }

    public void setAccountTerm(String accountTerm) {
        this.accountTerm = accountTerm;
    }

    public String getFirstPlanMoney() {
        return firstPlanMoney;
    }

    public void setFirstPlanMoney(String firstPlanMoney) {
        this.firstPlanMoney = firstPlanMoney;
    }

    public String getMonthProvideMoney() {
        return monthProvideMoney;
    }

    public void setMonthProvideMoney(String monthProvideMoney) {
        this.monthProvideMoney = monthProvideMoney;
    }
}
