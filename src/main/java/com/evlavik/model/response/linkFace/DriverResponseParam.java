/*
 * Holds four recognized licence values, all as strings filled by setters, with no parsing or
 * checks.
 */
package com.evlavik.model.response.linkFace;

import java.io.Serializable;

/**
 * Driving licence recognition result.
 */
public class DriverResponseParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private String licenseNumber;
    /**
     * issueDate and validDate stay as text in whatever form the reply gave, so comparing them
     * needs parsing first; string order matches date order only for fixed-width year-month-day
     * text.
     */
    private String issueDate;
    private String type;
    private String validDate;

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }
}
