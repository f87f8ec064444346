/*
 * Holds one task row as eight string fields filled by setters; being Serializable, the whole
 * object can be put into an Intent and rebuilt on the receiving screen with the same values.
 */
package com.evlavik.model.response.jiafang;

import java.io.Serializable;

/**
 * One home-visit task row; passed to VisitTaskItemActivity in an Intent.
 */
public class JiaFangResponseParam implements Serializable {
    /**
     * Fixed at 1L so Java serialization keeps the same ID when fields are added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * All fields are Strings, including id and the date, so no parsing happens here and a missing
     * value is null.
     */
    private String id;
    private String projectCode;
    private String contractCode;
    private String userName;
    private String handset;
    private String issuedDate;
    /**
     * visitState and reportAuditStatus are separate status codes; setting one leaves the other
     * unchanged.
     */
    private String visitState;
    private String reportAuditStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHandset() {
        return handset;
    }

    public void setHandset(String handset) {
        this.handset = handset;
    }

    public String getIssuedDate() {
        return issuedDate;
    }

    public void setIssuedDate(String issuedDate) {
        this.issuedDate = issuedDate;
    }

    public String getVisitState() {
        return visitState;
    }

    public void setVisitState(String visitState) {
        this.visitState = visitState;
    }

    public String getReportAuditStatus() {
        return reportAuditStatus;
    }

    public void setReportAuditStatus(String reportAuditStatus) {
        this.reportAuditStatus = reportAuditStatus;
    }
}
