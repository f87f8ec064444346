/*
 * Request envelope that adds a DirectorRequestParam filter and a PaginationBaseObject page
 * descriptor to RequestBaseObject; both stay null until set, with no defaults or checks.
 */
package com.evlavik.carhome.ui.mvp.model;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

public class DirectorRequestObject extends RequestBaseObject {
    private   DirectorRequestParam param;
    private  PaginationBaseObject pagination;

    public DirectorRequestParam getParam() {
        return param;
    }

    public void setParam(DirectorRequestParam param) {
        this.param = param;
    }

    public PaginationBaseObject getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBaseObject pagination) {
        this.pagination = pagination;
    }
}
