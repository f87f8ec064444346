/*
 * Request envelope carrying one DIFMRequestParam in param together with the shared fields
 * inherited from RequestBaseObject.
 */
package com.evlavik.model.request.difm;

import com.evlavik.model.request.base.RequestBaseObject;

public class DIFMRequestObject extends RequestBaseObject {

    private static final long serialVersionUID = -4826279501781585437L;

    private DIFMRequestParam param;

    public DIFMRequestParam getParam() {
        return param;
    }

    public void setParam(DIFMRequestParam param) {
        this.param = param;
    }
}
