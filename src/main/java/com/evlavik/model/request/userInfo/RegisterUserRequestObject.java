/*
 * Request body for registration: the shared request base plus one RegisterUserRequestParam holding
 * the submitted user details, kept by reference and null until setParam is called.
 */
package com.evlavik.model.request.userInfo;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * @Description: 请求用户注册的保持类
 */
public class RegisterUserRequestObject extends RequestBaseObject{

    private static final long serialVersionUID = 7621698714953512768L;

    private RegisterUserRequestParam param;


    public RegisterUserRequestParam getParam() {
        return param;
    }

    public void setParam(RegisterUserRequestParam param) {
        this.param = param;
    }
}
