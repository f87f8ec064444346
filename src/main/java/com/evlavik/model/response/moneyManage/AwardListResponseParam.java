/*
 * Holds one bonus row with its money amounts kept as strings, not numbers.
 */
package com.evlavik.model.response.moneyManage;

import java.io.Serializable;

/**
 * One bonus row.
 */
public class AwardListResponseParam implements Serializable {
    /**
     * Fixed at 1L so added fields do not change the serialization ID.
     */
    private static final long serialVersionUID = 1L;

    private String contractNo;
    /**
     * loanMoney and awardMoney are Strings, so summing them needs parsing first; new
     * BigDecimal("12.50") keeps the exact value, where parsing to double can round.
     */
    private String loanMoney;
    private String awardMoney;
    private String createDate;

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getLoanMoney() {
        return loanMoney;
    }

    public void setLoanMoney(String loanMoney) {
        this.loanMoney = loanMoney;
    }

    public String getAwardMoney() {
        return awardMoney;
    }

    public void setAwardMoney(String awardMoney) {
        this.awardMoney = awardMoney;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
