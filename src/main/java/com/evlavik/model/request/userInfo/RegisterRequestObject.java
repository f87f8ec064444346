/*
 * Adds a RegisterRequestParam payload to the shared request base, and getParam returns null until
 * setParam has been called with one.
 */
package com.evlavik.model.request.userInfo;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 用户名注册请求。
 */
public class RegisterRequestObject extends RequestBaseObject {

    private static final long serialVersionUID = 1L;

    private RegisterRequestParam param;

    public RegisterRequestParam getParam() {
        return param;
    }

    public void setParam(RegisterRequestParam param) {
        this.param = param;
    }
}
