/*
 * Holds one brand entry as three strings: a record id, a brand id and a display name, with a
 * getter and a setter for each.
 */
package com.evlavik.model.response.category;

import java.io.Serializable;

/**
 * One car brand of the brand list (CarBankResponseObject).
 */
public class CarBankResponseParam implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * recordId and brandId are separate fields with no link enforced between them, so readers must
     * pick the one they need.
     */
    private String recordId;
    private String brandId;
    private String name;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
