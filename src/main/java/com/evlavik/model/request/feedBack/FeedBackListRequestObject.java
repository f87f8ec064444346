/*
 * Paged feedback list request combining RequestBaseObject's shared fields, a PaginationBaseObject
 * and a FeedBackListRequestParam filter.
 */
package com.evlavik.model.request.feedBack;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;

public class FeedBackListRequestObject extends RequestBaseObject {
    private static final long serialVersionUID = 7621698714953512768L;
    /**
     * Separate from param, so paging can be set or left null independently of the filter fields.
     */
    private PaginationBaseObject pagination;
    private FeedBackListRequestParam param;

    public PaginationBaseObject getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBaseObject pagination) {
        this.pagination = pagination;
    }

    public FeedBackListRequestParam getParam() {
        return param;
    }

    public void setParam(FeedBackListRequestParam param) {
        this.param = param;
    }
}
