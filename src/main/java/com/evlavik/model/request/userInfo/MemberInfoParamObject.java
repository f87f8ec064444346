/*
 * Carries a single user id string for a member-info lookup, which MemberInfoRequestObject wraps as
 * its param.
 */
package com.evlavik.model.request.userInfo;

import java.io.Serializable;

/**
 * 用户信息查询：用户 id。
 */
public class MemberInfoParamObject implements Serializable {

    private static final long serialVersionUID = 1L;

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
