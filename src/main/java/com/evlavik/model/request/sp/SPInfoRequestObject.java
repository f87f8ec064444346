/*
 * Request envelope holding the inherited RequestBaseObject fields plus an ApiSPDTO in param,
 * stored as the given reference.
 */
package com.evlavik.model.request.sp;

import com.evlavik.model.db.ApiSPDTO;
import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 保存S/P资料的请求。
 */
public class SPInfoRequestObject extends RequestBaseObject {

    private static final long serialVersionUID = 1L;

    private ApiSPDTO param;

    public ApiSPDTO getParam() {
        return param;
    }

    public void setParam(ApiSPDTO param) {
        this.param = param;
    }
}
