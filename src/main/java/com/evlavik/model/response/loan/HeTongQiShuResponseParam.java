/*
 * Holds one row of a term schedule: term number, planned date, planned sum and a flag string, all
 * kept as text exactly as set.
 */
package com.evlavik.model.response.loan;

import java.io.Serializable;

public class HeTongQiShuResponseParam implements Serializable {

    /**
     * The accessors are getIsCurTerm and setIsCurTerm, so bean tools see the property as
     * isCurTerm.
     */
    private String isCurTerm;//是否逾期
    private String planDate;//日期
    /**
     * Kept as String, so no rounding or arithmetic is applied here.
     */
    private String planSum;//金额
    private String term;//期数

    public String getIsCurTerm() {
        return isCurTerm;
    }

    public void setIsCurTerm(String isCurTerm) {
        this.isCurTerm = isCurTerm;
    }

    public String getPlanDate() {
        return planDate;
    }

    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }

    public String getPlanSum() {
        return planSum;
    }

    public void setPlanSum(String planSum) {
        this.planSum = planSum;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }
}
