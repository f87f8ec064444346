/*
 * Carries a sales query with paging in a PaginationBaseObject and filters in a SalesRequestParam,
 * both stored by reference on the RequestBaseObject envelope.
 */
package com.evlavik.model.request.moneyManage;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

public class SalesRequestObject  extends RequestBaseObject {
    private static final long serialVersionUID = -4826279501781585437L;
    /**
     * Null unless setPagination was called; nothing here supplies default paging.
     */
    private PaginationBaseObject pagination;
    private SalesRequestParam param;

    public PaginationBaseObject getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBaseObject pagination) {
        this.pagination = pagination;
    }

    public SalesRequestParam getParam() {
        return param;
    }

    public void setParam(SalesRequestParam param) {
        this.param = param;
    }
}
