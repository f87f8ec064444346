/*
 * List request that keeps paging apart from filtering: pagination holds the PaginationBaseObject
 * settings and param holds the POSListRequestParam filters, each set on its own.
 */
package com.evlavik.model.request.pos;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

public class POSListRequestObject extends RequestBaseObject {
    private static final long serialVersionUID = 7621698714953512768L;
    /**
     * Either part may be left null; no defaults are created here.
     */
    private PaginationBaseObject pagination;
    private POSListRequestParam param;

    public PaginationBaseObject getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBaseObject pagination) {
        this.pagination = pagination;
    }

    public POSListRequestParam getParam() {
        return param;
    }

    public void setParam(POSListRequestParam param) {
        this.param = param;
    }
}
