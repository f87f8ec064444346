/*
 * Describes one row of the post-loan management list: project code, customer name, two status
 * strings, contract and monthly amounts, term count and start date, plus review fields such as
 * opinions, a fallback reason, a capital source and two BigDecimal advice values. Each accessor
 * stores or returns its field unchanged. contractMoney and monthProvideMoney stay text, while
 * adviceGuaSum and adviceGuaTerm are BigDecimal, so only the latter two can be compared or summed
 * without parsing.
 */
package com.evlavik.model.response.loan;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 贷后管理 列表info
 *
 */
public class LoanListResponseParam implements Serializable {
    private static final long serialVersionUID = -1724190430508751055L;

    /**
     * contractStatus and status are separate fields with separate setters, and nothing here keeps
     * them equal, so each has to be set on its own.
     */
    private String contractStatus;//合同状态：0执行，1完结
    private String status;//合同状态：0执行，1完结
    private String contractMoney;//合同金额
    private String monthProvideMoney;//月供金额
    private String accountTerm;//总计期数
    private String createDate;//开始时间

    private String directorOpinion;//主管意见
    /**
     * BigDecimal keeps exact decimal values. Compare them with compareTo, because equals also
     * checks scale: 2.0 and 2.00 are not equal under equals.
     */
    private BigDecimal adviceGuaSum;//贷款
    /**
     * Held as BigDecimal even though accountTerm, the other term count, is a String, so the two
     * are never converted into each other here.
     */
    private BigDecimal adviceGuaTerm;//期数
    private String lastOpinion;//经理意见
    private String fallbackReason;//不通过原因
    private String capitalSource;//资金来源

    public String getCapitalSource() {
        return capitalSource;
    }

    public void setCapitalSource(String capitalSource) {
        this.capitalSource = capitalSource;
    }

    public String getFallbackReason() {
        return fallbackReason;
    }

    public void setFallbackReason(String fallbackReason) {
        this.fallbackReason = fallbackReason;
    }

    public String getLastOpinion() {
        return lastOpinion;
    }

    /**
     * The parameter is spelled liatOpinion, but it writes lastOpinion, the property behind
     * getLastOpinion.
     */
    public void setLastOpinion(String liatOpinion) {
        this.lastOpinion = liatOpinion;
    }

    public String getDirectorOpinion() {
        return directorOpinion;
    }

    public void setDirectorOpinion(String directorOpinion) {
        this.directorOpinion = directorOpinion;
    }

    public BigDecimal getAdviceGuaSum() {
        return adviceGuaSum;
    }

    public void setAdviceGuaSum(BigDecimal adviceGuaSum) {
        this.adviceGuaSum = adviceGuaSum;
    }

    public BigDecimal getAdviceGuaTerm() {
        return adviceGuaTerm;
    }

    public void setAdviceGuaTerm(BigDecimal adviceGuaTerm) {
        this.adviceGuaTerm = adviceGuaTerm;
    }

    public String getContractStatus() {
        return contractStatus;
    }

    public void setContractStatus(String contractStatus) {
        this.contractStatus = contractStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * These two fields sit below the accessors but are ordinary private strings with the same get
     * and set pattern, both null until set.
     */
    private String projectCode;//id
    /**
     * Stored as given, with no trimming or length check.
     */
    private String name;//客户名称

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

    public String getContractMoney() {
        return contractMoney;
    }

    public void setContractMoney(String contractMoney) {
        this.contractMoney = contractMoney;
    }

    public String getMonthProvideMoney() {
        return monthProvideMoney;
    }

    public void setMonthProvideMoney(String monthProvideMoney) {
        this.monthProvideMoney = monthProvideMoney;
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
}
