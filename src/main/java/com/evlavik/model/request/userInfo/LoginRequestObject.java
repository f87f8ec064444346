/*
 * Pairs the shared request base with a LoginParamObject payload, which stays null until setParam
 * is called.
 */
package com.evlavik.model.request.userInfo;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 登录请求。
 */
public class LoginRequestObject extends RequestBaseObject {

    private static final long serialVersionUID = 1L;

    private LoginParamObject param;

    public LoginParamObject getParam() {
        return param;
    }

    public void setParam(LoginParamObject param) {
        this.param = param;
    }
}
