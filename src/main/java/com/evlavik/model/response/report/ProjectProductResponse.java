/*
 * Carries one financing product offer inside a report detail, as a plain serializable holder of
 * private fields with a public getter and setter pair for each. Nothing is computed or checked
 * here: each setter stores the value it is given, so a field stays null until it is set. Some
 * amounts are kept as String and others as BigDecimal, so callers that need arithmetic must parse
 * the String ones themselves. Coded values such as the down payment, repayment and term types sit
 * beside matching Desc fields that hold display text.
 */
package com.evlavik.model.response.report;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 项目产品信息响应struct
 */
public class ProjectProductResponse implements Serializable {
    /**
     * Fixes the serialization stream version so serialized copies stay readable after edits to the
     * class; changing it makes earlier serialized copies fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 507726478619123886L;
   private String name;//": "月供方案",    产品名称",

    /**
     * The String amounts, from first money through sell price, keep whatever text they receive,
     * units included, as the sample value in the trailing note shows.
     */
    private String firstMoney;//": "68万",   车款首付信息",
    private String  rebate;//": "700",  折扣点",
    private String  openCardAmount;//": "600", 实际开卡金额",
    private String  sellPrice;//": "600",  客户出售价",
    /**
     * These two are BigDecimal, so they add and compare exactly without float rounding; use
     * compareTo rather than equals when matching 9200 against 9200.00, since equals also checks
     * scale.
     */
    private BigDecimal  firstPlanMoney;//": 9200,   首付费用",
    private BigDecimal  monthProvideMoney;//": 8000,  月供费用",
    private String  customerLevel;//": "A+",  客户等级",
    private String  downPaymentType;//": "build", 首付类型使用字典值",
    private String  repaymentType;//": "balloon", 月供类型使用字典值",
    private String  accountTerm;//": "6期",    账期使用字典值（返回什么存什么，转换key-value由前端控制）",
    private BigDecimal  insuranceMoney;//": 10.0,   保险",
    private String  insuranceName;//": "中华联合财产险",  保险公司名称",
    private BigDecimal GPSMoney;//": 20.0,     GPS",
    private BigDecimal boutuqueMoney;
    /**
     * Each Desc field holds readable text for a coded field above it; setting one does not update
     * its partner, so both must be set.
     */
    private String downPaymentTypeDesc;
    private String repaymentTypeDesc;
    private String accountTermDesc;
    /**
     * Unlike the insurance and GPS amounts, the invoice amount is a String, so it is passed
     * through as text.
     */
    private String invoiceMoney;//发票
    /**
     * 制表展示名，字典表
     * 车款首付信息
     * 车款首付    str    车款首付信息
     * 月供方案    str    月供方案
     * 账期           str    账期
     * 公司保险    str    公司保险
     * GPS              str    GPS
     * 发票             str    发票（代办和外包选填）
     * 选装精品    str    选装精品原价
     * 折扣点          str    折扣点（代办选填）
     * 开卡金额    str    开卡金额（代办选填）
     */
    private String  loanTypeDesc;//": "按揭贷款"   贷款类型字典值
    /**
     * The accessors hold no logic: each getter returns the stored reference and each setter
     * replaces it, accepting null.
     */
    public String getOpenCardAmount() {
        return openCardAmount;
    }

    public void setOpenCardAmount(String openCardAmount) {
        this.openCardAmount = openCardAmount;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getRebate() {
        return rebate;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }

    public String getCustomerLevel() {
        return customerLevel;
    }

    public void setCustomerLevel(String customerLevel) {
        this.customerLevel = customerLevel;
    }

    public String getDownPaymentType() {
        return downPaymentType;
    }

    public void setDownPaymentType(String downPaymentType) {
        this.downPaymentType = downPaymentType;
    }

    public String getRepaymentType() {
        return repaymentType;
    }

    public void setRepaymentType(String repaymentType) {
        this.repaymentType = repaymentType;
    }

    public String getAccountTerm() {
        return accountTerm;
    }

    public void setAccountTerm(String accountTerm) {
        this.accountTerm = accountTerm;
    }

    public String getInsuranceName() {
        return insuranceName;
    }

    public void setInsuranceName(String insuranceName) {
        this.insuranceName = insuranceName;
    }

    public String getInvoiceMoney() {
        return invoiceMoney;
    }

    public void setInvoiceMoney(String invoiceMoney) {
        this.invoiceMoney = invoiceMoney;
    }

    public String getFirstMoney() {
        return firstMoney;
    }

    public void setFirstMoney(String firstMoney) {
        this.firstMoney = firstMoney;
    }

    public BigDecimal getInsuranceMoney() {
        return insuranceMoney;
    }

    public void setInsuranceMoney(BigDecimal insuranceMoney) {
        this.insuranceMoney = insuranceMoney;
    }

    public BigDecimal getGPSMoney() {
        return GPSMoney;
    }

    public void setGPSMoney(BigDecimal GPSMoney) {
        this.GPSMoney = GPSMoney;
    }

    public String getDownPaymentTypeDesc() {
        return downPaymentTypeDesc;
    }

    public void setDownPaymentTypeDesc(String downPaymentTypeDesc) {
        this.downPaymentTypeDesc = downPaymentTypeDesc;
    }

    public String getRepaymentTypeDesc() {
        return repaymentTypeDesc;
    }

    public void setRepaymentTypeDesc(String repaymentTypeDesc) {
        this.repaymentTypeDesc = repaymentTypeDesc;
    }

    public String getAccountTermDesc() {
        return accountTermDesc;
    }

    public void setAccountTermDesc(String accountTermDesc) {
        this.accountTermDesc = accountTermDesc;
    }

    public BigDecimal getBoutuqueMoney() {
        return boutuqueMoney;
    }

    public void setBoutuqueMoney(BigDecimal boutuqueMoney) {
        this.boutuqueMoney = boutuqueMoney;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Holds the loan type display text described in the block comment above its field; nothing
     * here derives it from a code value.
     */
    public String getLoanTypeDesc() {
        return loanTypeDesc;
    }

    public void setLoanTypeDesc(String loanTypeDesc) {
        this.loanTypeDesc = loanTypeDesc;
    }

    public BigDecimal getFirstPlanMoney() {
        return firstPlanMoney;
    }

    public void setFirstPlanMoney(BigDecimal firstPlanMoney) {
        this.firstPlanMoney = firstPlanMoney;
    }

    /**
     * Returns null when no monthly payment was set, so callers that format it must check it first.
     */
    public BigDecimal getMonthProvideMoney() {
        return monthProvideMoney;
    }

    public void setMonthProvideMoney(BigDecimal monthProvideMoney) {
        this.monthProvideMoney = monthProvideMoney;
    }
}
