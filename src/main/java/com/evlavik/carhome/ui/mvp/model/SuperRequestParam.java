/*
 * Plain serializable holder for two string fields, a customer name and a license status, which are
 * read and written only through their getters and setters.
 */
package com.evlavik.carhome.ui.mvp.model;

import java.io.Serializable;

public class SuperRequestParam implements Serializable{
    private String customerName;
    private String licenseStatus;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getLicenseStatus() {
        return licenseStatus;
    }

    public void setLicenseStatus(String licenseStatus) {
        this.licenseStatus = licenseStatus;
    }
}
