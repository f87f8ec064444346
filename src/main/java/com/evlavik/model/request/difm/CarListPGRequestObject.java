/*
 * Request envelope whose param is a QueryCarListRequestParam of customer and product filters, on
 * top of RequestBaseObject's shared fields.
 */
package com.evlavik.model.request.difm;

import com.evlavik.model.request.base.RequestBaseObject;

public class CarListPGRequestObject extends RequestBaseObject {
    private QueryCarListRequestParam param;

    public QueryCarListRequestParam getParam() {
        return param;
    }

    public void setParam(QueryCarListRequestParam param) {
        this.param = param;
    }
}
