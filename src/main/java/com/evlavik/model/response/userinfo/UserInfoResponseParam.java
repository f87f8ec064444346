/*
 * Describes the logged-in user as five String fields with plain accessors: user id, session token,
 * user type, review status and a DFIM code. Being Serializable with a fixed serialVersionUID, an
 * instance can be passed in an Intent or Bundle; every value is kept exactly as it was set.
 */
package com.evlavik.model.response.userinfo;

import java.io.Serializable;

/**
 * The logged-in user: id, token, user type (DFIM, DFIM_CS, SA, SP, FV) and review status.
 */
public class UserInfoResponseParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private String userId;
    private String token;
    /**
     * Free text: nothing here limits it to known role names, so any string that is set comes back
     * unchanged.
     */
    private String appUserType;
    private String reviewStatus;
    private String DFIMCode;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAppUserType() {
        return appUserType;
    }

    public void setAppUserType(String appUserType) {
        this.appUserType = appUserType;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public String getDFIMCode() {
        return DFIMCode;
    }

    public void setDFIMCode(String DFIMCode) {
        this.DFIMCode = DFIMCode;
    }
}
