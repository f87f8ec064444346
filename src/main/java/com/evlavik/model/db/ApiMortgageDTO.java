/*
 * Extends DatagridPageDTO with one mortgage record: project identity, mortgage date, advice and
 * status, vehicle identifiers, certificate change details, approval opinion and the list of
 * uploads. mortgageArray and MortgageTypeNameArray list the eight mortgage document codes in
 * matching order, while the single-code constants let callers compare an upload's type directly.
 * Accessors store and return values without validation.
 */
package com.evlavik.model.db;

import java.math.BigDecimal;
import java.util.List;

public class ApiMortgageDTO extends DatagridPageDTO {

    /**
     * Serialization version; if Java serialization is used, changing it breaks reading data
     * written with the earlier value.
     */
    private static final long serialVersionUID = -6844193518521265488L;

    /**抵押管理*/
    public static final String[] mortgageArray = {"DYCGSZP", "DYCZYJ", "CLDYHT", "SYXBD", "XCHGZ", "XCSYXBD", "XCJQXBD", "XCCLJYP"};
    /**
     * Each entry is a label, a dot, then a code; splitting at the dot recovers the code found in
     * mortgageArray at the same index.
     */
    public static final String[] MortgageTypeNameArray = {"抵押车管所照片.DYCGSZP", "抵押产证照片.DYCZYJ", "车辆抵押合同.CLDYHT", "商业险保单.SYXBD", "新车合格证.XCHGZ", "新车商业险保单.XCSYXBD", "新车交强险保单.XCJQXBD", "新车车辆交易票.XCCLJYP"};

    /**
     * Constant values equal their names; FQFWHT and CLDYHT hold the same strings as in ApiLoanDTO,
     * and FQFWHT is not among mortgageArray's eight entries.
     */
    public static final String SYXBD = "SYXBD";
    public static final String FQFWHT = "FQFWHT";
    public static final String CLDYHT = "CLDYHT";
    public static final String DYCZYJ = "DYCZYJ";
    public static final String DYCGSZP = "DYCGSZP";
    public static final String XCHGZ = "XCHGZ";
    public static final String XCSYXBD = "XCSYXBD";
    public static final String XCJQXBD = "XCJQXBD";
    public static final String XCCLJYP = "XCCLJYP";


    /**
     * Dates here are plain strings, stored without parsing or format checks.
     */
    private String projectDate;
    private String projectCode;
    private String mortgageDate;
    private String mortgageAdvice;
    // 抵押状态
    private String mortgageStatus;
    private String licenseNo;
    private String chasisNum;
    private String evidenceCode;//产证号
    private String changeCardCode;//变更卡号
    private String changeDate;//变更日期

    private String customerName;
    /**
     * getLst hands back this same list object, so edits by a caller change the DTO's contents.
     */
    private List<ApiProjectUpload> lst;

    //经理意见
    private String directorOpinion;
    //建议担保金额
    private BigDecimal adviceGuaSum;
    //建议担保期限
    private BigDecimal adviceGuaTerm;

    public String getMortgageStatus() {
        return mortgageStatus;
    }

    public void setMortgageStatus(String mortgageStatus) {
        this.mortgageStatus = mortgageStatus;
    }

    public String getProjectDate() {
        return projectDate;
    }

    public void setProjectDate(String projectDate) {
        this.projectDate = projectDate;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getChasisNum() {
        return chasisNum;
    }

    public void setChasisNum(String chasisNum) {
        this.chasisNum = chasisNum;
    }

    public List<ApiProjectUpload> getLst() {
        return lst;
    }

    public void setLst(List<ApiProjectUpload> lst) {
        this.lst = lst;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getEvidenceCode() {
        return evidenceCode;
    }

    public void setEvidenceCode(String evidenceCode) {
        this.evidenceCode = evidenceCode;
    }

    public String getChangeCardCode() {
        return changeCardCode;
    }

    public void setChangeCardCode(String changeCardCode) {
        this.changeCardCode = changeCardCode;
    }

    public String getChangeDate() {
        return changeDate;
    }

    public void setChangeDate(String changeDate) {
        this.changeDate = changeDate;
    }

    public String getMortgageDate() {
        return mortgageDate;
    }

    public void setMortgageDate(String mortgageDate) {
        this.mortgageDate = mortgageDate;
    }

    public String getMortgageAdvice() {
        return mortgageAdvice;
    }

    public void setMortgageAdvice(String mortgageAdvice) {
        this.mortgageAdvice = mortgageAdvice;
    }

    public String getDirectorOpinion() {
        return directorOpinion;
    }

    public void setDirectorOpinion(String directorOpinion) {
        this.directorOpinion = directorOpinion;
    }

    /**
     * The suggested guarantee amount and term are separate BigDecimal fields with no link enforced
     * between them.
     */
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
}
