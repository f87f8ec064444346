/*
 * Holds a dealer member's profile as plain String fields: name, image, two codes, mobile number,
 * work and home descriptions and addresses, and the registration date. Each field has only a
 * getter and a setter, so no value is checked, trimmed or parsed, and dates and codes stay exactly
 * the strings that were set. Because the class is Serializable, an instance can travel in an
 * Intent extra from one screen to the next; renaming or removing a field changes the serialized
 * form that the receiving side reads.
 */
package com.evlavik.model.response.userinfo;

import java.io.Serializable;

/**
 * Dealer member profile; passed to MineInfoActivity in an Intent.
 */
public class MemberInfoResponseParam implements Serializable {
    /**
     * A fixed version number lets an instance written into an Intent read back after methods
     * change, as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String userName;
    private String img;
    private String DFIMCode;
    private String idCode;
    private String mobile;
    private String unitDesc;
    private String unitAddress;
    private String homeDesc;
    private String homeAddress;
    private String registDate;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDFIMCode() {
        return DFIMCode;
    }

    public void setDFIMCode(String DFIMCode) {
        this.DFIMCode = DFIMCode;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUnitDesc() {
        return unitDesc;
    }

    public void setUnitDesc(String unitDesc) {
        this.unitDesc = unitDesc;
    }

    public String getUnitAddress() {
        return unitAddress;
    }

    public void setUnitAddress(String unitAddress) {
        this.unitAddress = unitAddress;
    }

    public String getHomeDesc() {
        return homeDesc;
    }

    public void setHomeDesc(String homeDesc) {
        this.homeDesc = homeDesc;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public String getRegistDate() {
        return registDate;
    }

    public void setRegistDate(String registDate) {
        this.registDate = registDate;
    }
}
