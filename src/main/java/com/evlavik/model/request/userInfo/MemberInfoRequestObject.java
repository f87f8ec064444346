/*
 * Adds a MemberInfoParamObject payload to the shared request base, and getParam returns null until
 * setParam has supplied one.
 */
package com.evlavik.model.request.userInfo;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 用户信息查询请求。
 */
public class MemberInfoRequestObject extends RequestBaseObject {

    private static final long serialVersionUID = 1L;

    private MemberInfoParamObject param;

    public MemberInfoParamObject getParam() {
        return param;
    }

    public void setParam(MemberInfoParamObject param) {
        this.param = param;
    }
}
