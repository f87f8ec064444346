/*
 * Paged request envelope pairing a PaginationBaseObject with a SuperRequestParam on top of
 * RequestBaseObject. Both fields are null until their setters run, and the accessors neither copy
 * nor validate.
 */
package com.evlavik.carhome.ui.mvp.model;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

public class SuperRequestObject   extends RequestBaseObject {
    private PaginationBaseObject pagination;
    private SuperRequestParam param;

    public PaginationBaseObject getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBaseObject pagination) {
        this.pagination = pagination;
    }

    public SuperRequestParam getParam() {
        return param;
    }

    public void setParam(SuperRequestParam param) {
        this.param = param;
    }
}
