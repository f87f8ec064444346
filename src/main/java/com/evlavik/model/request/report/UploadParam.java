/*
 * Serializable description of one uploaded file: identifiers linking it to a record and a person
 * type, category and type codes with their display names, three URL strings, and shooting
 * direction, date, address and coordinates. It is the element type of the lst lists in
 * ContractRequestParam, CreditRequestParam, LoanAddRequestParam and SendMessageCodeParam. Every
 * property is a getter/setter pair with no derived values or checks.
 */
package com.evlavik.model.request.report;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 一张上传的图片/文件：类别、类型、地址、拍摄方向、时间与位置，以及所属记录与人员类型。
 */
public class UploadParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String recordId;
    private String personType;
    /**
     * category/categoryName and type/typeName are independent fields; setting a code does not
     * update its name, and nothing here keeps each pair consistent.
     */
    private String category;
    private String categoryName;
    private String type;
    private String typeName;
    /**
     * fileUrl, picUrl and coverUrl are stored separately, and none falls back to another when
     * null.
     */
    private String fileUrl;
    private String picUrl;
    private String coverUrl;
    private String direction;
    private String shootingDate;
    private String address;
    /**
     * BigDecimal coordinates can be null when there is no location, unlike the primitive doubles
     * in LinkFaceRequestParam, and they keep the exact decimal digits supplied; for example
     * 31.230416 is not rounded through binary floating point.
     */
    private BigDecimal lbslat;
    private BigDecimal lbslng;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getPersonType() {
        return personType;
    }

    public void setPersonType(String personType) {
        this.personType = personType;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getShootingDate() {
        return shootingDate;
    }

    public void setShootingDate(String shootingDate) {
        this.shootingDate = shootingDate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public BigDecimal getLbslat() {
        return lbslat;
    }

    public void setLbslat(BigDecimal lbslat) {
        this.lbslat = lbslat;
    }

    public BigDecimal getLbslng() {
        return lbslng;
    }

    public void setLbslng(BigDecimal lbslng) {
        this.lbslng = lbslng;
    }
}
