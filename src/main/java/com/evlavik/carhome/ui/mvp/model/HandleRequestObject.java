/*
 * Same shape as DirectorRequestObject but with a HandleRequestParam: a paged request whose param
 * and pagination remain null unless their setters are called, with accessors that do no
 * validation.
 */
package com.evlavik.carhome.ui.mvp.model;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

public class HandleRequestObject extends RequestBaseObject {
    private   HandleRequestParam param;
    private  PaginationBaseObject pagination;

    public HandleRequestParam getParam() {
        return param;
    }

    public void setParam(HandleRequestParam param) {
        this.param = param;
    }

    public PaginationBaseObject getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBaseObject pagination) {
        this.pagination = pagination;
    }
}
