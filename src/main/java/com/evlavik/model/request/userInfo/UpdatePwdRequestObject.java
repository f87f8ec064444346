/*
 * Adds an UpdatePwdRequestParam payload to the shared request base, and the payload stays null
 * until setParam is called.
 */
package com.evlavik.model.request.userInfo;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 修改/重设密码请求。
 */
public class UpdatePwdRequestObject extends RequestBaseObject {

    private static final long serialVersionUID = 1L;

    private UpdatePwdRequestParam param;

    public UpdatePwdRequestParam getParam() {
        return param;
    }

    public void setParam(UpdatePwdRequestParam param) {
        this.param = param;
    }
}
