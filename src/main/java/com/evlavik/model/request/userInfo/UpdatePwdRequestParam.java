/*
 * Carries the fields for changing or resetting a password as plain strings, each with a getter and
 * a setter and no validation.
 */
package com.evlavik.model.request.userInfo;

import java.io.Serializable;

/**
 * 修改/重设密码参数：登录账号、身份证号、原密码、新密码与确认密码。
 */
public class UpdatePwdRequestParam implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * No field is required at this level, and a field that is never set stays null rather than
     * empty.
     */
    private String loginCode;
    private String idCard;
    private String oldPwd;
    /**
     * newPwd and confirmPwd are not compared in this class, so a mismatch passes through
     * unchanged.
     */
    private String newPwd;
    private String confirmPwd;

    public String getLoginCode() {
        return loginCode;
    }

    public void setLoginCode(String loginCode) {
        this.loginCode = loginCode;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getOldPwd() {
        return oldPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public String getConfirmPwd() {
        return confirmPwd;
    }

    public void setConfirmPwd(String confirmPwd) {
        this.confirmPwd = confirmPwd;
    }
}
