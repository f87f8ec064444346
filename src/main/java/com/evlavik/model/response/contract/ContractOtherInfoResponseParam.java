/*
 * Holds the fields of one contract's detail view as twenty-one strings, each with a plain getter
 * and setter. Several values come in number and name pairs (shop, store, dfim) that are set
 * independently. Amounts and dates are stored as text with no parsing, so the class neither checks
 * that figures add up nor formats them. Because the class is Serializable, a whole instance can be
 * handed over in one piece to any API that accepts a Serializable.
 */
package com.evlavik.model.response.contract;

import java.io.Serializable;

/**
 * Contract detail shown by ContractInfoActivity; values are display text as the server sends them.
 */
public class ContractOtherInfoResponseParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private String contractNo;
    /**
     * shopNo and shopName form a pair, as do storeNo with storeName and dfimNo with dfimName. Each
     * half is set on its own, so one may be filled while the other stays null.
     */
    private String shopNo;
    private String shopName;
    /**
     * loanNo is a separate identifier string next to contractNo, and this class checks neither for
     * format or uniqueness.
     */
    private String loanNo;
    private String storeNo;
    private String storeName;
    private String dfimNo;
    private String dfimName;
    /**
     * signDate and activityDate are plain text, so any ordering or formatting has to be done by
     * the reader after parsing.
     */
    private String signDate;
    private String activityDate;
    private String productName;
    /**
     * price, firstMoney and loanMoney are separate strings, and nothing here checks that the down
     * payment and the loan add up to the price.
     */
    private String price;
    private String firstMoney;
    private String loanMoney;
    private String accountTerm;
    /**
     * creditCardNo is returned exactly as it was set, with no masking or formatting applied by
     * this class.
     */
    private String creditCardNo;
    /**
     * firstPlanMoney, repaymentTerm, paymentDate and paymentMoney are kept as text, so a term or
     * an amount is never parsed, summed or rounded here.
     */
    private String firstPlanMoney;
    private String repaymentTerm;
    private String paymentDate;
    private String paymentMoney;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getShopNo() {
        return shopNo;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getLoanNo() {
        return loanNo;
    }

    public void setLoanNo(String loanNo) {
        this.loanNo = loanNo;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getDfimNo() {
        return dfimNo;
    }

    public void setDfimNo(String dfimNo) {
        this.dfimNo = dfimNo;
    }

    public String getDfimName() {
        return dfimName;
    }

    public void setDfimName(String dfimName) {
        this.dfimName = dfimName;
    }

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public String getActivityDate() {
        return activityDate;
    }

    public void setActivityDate(String activityDate) {
        this.activityDate = activityDate;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getFirstMoney() {
        return firstMoney;
    }

    public void setFirstMoney(String firstMoney) {
        this.firstMoney = firstMoney;
    }

    public String getLoanMoney() {
        return loanMoney;
    }

    public void setLoanMoney(String loanMoney) {
        this.loanMoney = loanMoney;
    }

    public String getAccountTerm() {
        return accountTerm;
    }

    public void setAccountTerm(String accountTerm) {
        this.accountTerm = accountTerm;
    }

    public String getCreditCardNo() {
        return creditCardNo;
    }

    public void setCreditCardNo(String creditCardNo) {
        this.creditCardNo = creditCardNo;
    }

    public String getFirstPlanMoney() {
        return firstPlanMoney;
    }

    public void setFirstPlanMoney(String firstPlanMoney) {
        this.firstPlanMoney = firstPlanMoney;
    }

    public String getRepaymentTerm() {
        return repaymentTerm;
    }

    public void setRepaymentTerm(String repaymentTerm) {
        this.repaymentTerm = repaymentTerm;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getPaymentMoney() {
        return paymentMoney;
    }

    public void setPaymentMoney(String paymentMoney) {
        this.paymentMoney = paymentMoney;
    }
}
