/*
 * Paged request whose param is the JiaFangInfoResponseObject.RecordBean type itself, so a record
 * received in a response can be sent back without copying it into another class.
 */
package com.evlavik.carhome.ui.mvp.model;

import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.response.jiafang.JiaFangInfoResponseObject;

public class JiaFangRequestObject extends RequestBaseObject {
    private JiaFangInfoResponseObject.RecordBean param;
    /**
     * Paging descriptor kept separate from param; null until setPagination is called.
     */
    private PaginationBaseObject pagination;

    public JiaFangInfoResponseObject.RecordBean getParam() {
        return param;
    }

    public void setParam(JiaFangInfoResponseObject.RecordBean param) {
        this.param = param;
    }

    public PaginationBaseObject getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBaseObject pagination) {
        this.pagination = pagination;
    }
}
