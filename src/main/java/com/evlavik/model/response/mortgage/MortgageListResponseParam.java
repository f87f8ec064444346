/*
 * Holds one registration row as six strings set from a reply; none is checked here, so the status
 * code read by screens is the raw text the reply gave.
 */
package com.evlavik.model.response.mortgage;

import java.io.Serializable;

/**
 * One mortgage registration row; status "1"/"2" opens the registration in mode 1.
 */
public class MortgageListResponseParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private String projectCode;
    private String name;
    private String createDate;
    private String licenseNo;
    private String chasisNum;
    /**
     * status is raw text; "1".equals(status) tests it without failing on null, whereas
     * status.equals("1") throws a NullPointerException when the reply left it out.
     */
    private String status;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
