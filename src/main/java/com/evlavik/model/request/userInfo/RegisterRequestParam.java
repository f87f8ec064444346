/*
 * Holds the user-name registration input as plain strings: a nickname and a password typed twice.
 */
package com.evlavik.model.request.userInfo;

import java.io.Serializable;

/**
 * 用户名注册：昵称、密码与确认密码。
 */
public class RegisterRequestParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String nickName;
    /**
     * passWord and confirmPwd are stored separately and never compared here, so any check that
     * they match has to happen outside this class.
     */
    private String passWord;
    private String confirmPwd;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getConfirmPwd() {
        return confirmPwd;
    }

    public void setConfirmPwd(String confirmPwd) {
        this.confirmPwd = confirmPwd;
    }
}
