/*
 * Mutable bean holding a user's login and profile values as strings, on top of whatever fields
 * DatagridPageDTO contributes. Every property is a direct getter/setter pair with no validation,
 * trimming or conversion.
 */
package com.evlavik.model.db;

/**
 * 用户数据对象：登录账号、密码、状态、审核状态与基本资料。
 */
public class UserDTO extends DatagridPageDTO {

    /**
     * Declared apart from any superclass identifier, because Java serialization checks
     * serialVersionUID separately for each class in the hierarchy.
     */
    private static final long serialVersionUID = 1L;

    private String loginCode;
    private String loginPassword;
    /**
     * The status fields are free-form strings, so no set of allowed values is enforced here and
     * any string, including null, is stored as given.
     */
    private String loginStatus;
    private String reviewStatus;
    private String userName;
    private String sex;
    private String cityCode;

    public String getLoginCode() {
        return loginCode;
    }

    public void setLoginCode(String loginCode) {
        this.loginCode = loginCode;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public String getLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(String loginStatus) {
        this.loginStatus = loginStatus;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
