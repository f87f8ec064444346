/*
 * Carries an S/P list request: the shared request base plus a pagination object and a filter
 * parameter, both stored by reference.
 */
package com.evlavik.model.request.sp;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

/**
 * @Description: 请求S/P列表的保持类
 */
public class SPListRequestObject extends RequestBaseObject{

    private static final long serialVersionUID = 7621698714953512768L;

    /**
     * Null until setPagination is called; no default page or size is filled in here.
     */
    private PaginationBaseObject pagination;

    private SPListRequestParam param;

    public PaginationBaseObject getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBaseObject pagination) {
        this.pagination = pagination;
    }

    public SPListRequestParam getParam() {
        return param;
    }

    public void setParam(SPListRequestParam param) {
        this.param = param;
    }
}
