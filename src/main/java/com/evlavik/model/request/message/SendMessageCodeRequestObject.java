/*
 * Request envelope holding the common RequestBaseObject fields plus one SendMessageCodeParam in
 * param, which is null until set.
 */
package com.evlavik.model.request.message;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 短信验证码与手机核验请求。
 */
public class SendMessageCodeRequestObject extends RequestBaseObject {

    private static final long serialVersionUID = 1L;

    private SendMessageCodeParam param;

    public SendMessageCodeParam getParam() {
        return param;
    }

    public void setParam(SendMessageCodeParam param) {
        this.param = param;
    }
}
