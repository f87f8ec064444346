/*
 * Wraps a MortgageAddRequestParam, the record to add, in the RequestBaseObject envelope; param is
 * stored and returned by reference and may be null.
 */
package com.evlavik.model.request.mortgage;

import com.evlavik.model.request.base.RequestBaseObject;

public class MortgageAddRequestObject  extends RequestBaseObject {
    private static final long serialVersionUID = -4826279501781585437L;
    private MortgageAddRequestParam param;

    public MortgageAddRequestParam getParam() {
        return param;
    }

    public void setParam(MortgageAddRequestParam param) {
        this.param = param;
    }
}
