/*
 * Paged list request combining RequestBaseObject's shared fields, a PaginationBaseObject for
 * paging and a DIFMListRequestParam for the query; either object stays null until set.
 */
package com.evlavik.model.request.difm;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

public class DIFMListRequestObject extends RequestBaseObject {

    private static final long serialVersionUID = 7621698714953512768L;

    /**
     * Kept beside param rather than inside it, so paging is set separately from the query fields.
     */
    private PaginationBaseObject pagination;
    private DIFMListRequestParam param;

    public PaginationBaseObject getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBaseObject pagination) {
        this.pagination = pagination;
    }

    public DIFMListRequestParam getParam() {
        return param;
    }

    public void setParam(DIFMListRequestParam param) {
        this.param = param;
    }
}
