/*
 * Carries login input as plain strings: user name, password, PIN and city code. LoginRequestObject
 * wraps it as its param.
 */
package com.evlavik.model.request.userInfo;

import java.io.Serializable;

/**
 * 登录参数：用户名、密码、验证码与城市。
 */
public class LoginParamObject implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The class does no validation, so null or empty values pass through unchanged to whoever
     * reads them.
     */
    private String userName;
    private String password;
    private String pin;
    private String cityCode;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
