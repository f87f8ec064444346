/*
 * Carries one list row as plain strings set from a reply; no field is checked or converted, so
 * codes such as type and posType keep the exact text the reply gave.
 */
package com.evlavik.model.response.difm;

import java.io.Serializable;

/**
 * One row of the dealer list; type "0" is a dealer, "1" a POS with comma-separated posType tags.
 */
public class DIFMListResponseParam implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Every field is a String and starts as null, so a getter returns null for any value the reply
     * left out; "0".equals(getType()) then gives false, while getType().equals("0") would throw a
     * NullPointerException.
     */
    private String recordId;
    private String type;
    private String img;
    private String name;
    private String currentEmployer;
    private String address;
    private String mobile;
    private String createDate;
    /**
     * Stored as one string; splitting on commas is left to the reader, so "a,b" stays a single
     * value here.
     */
    private String posType;
    private String gradeType;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCurrentEmployer() {
        return currentEmployer;
    }

    public void setCurrentEmployer(String currentEmployer) {
        this.currentEmployer = currentEmployer;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getPosType() {
        return posType;
    }

    public void setPosType(String posType) {
        this.posType = posType;
    }

    public String getGradeType() {
        return gradeType;
    }

    public void setGradeType(String gradeType) {
        this.gradeType = gradeType;
    }
}
