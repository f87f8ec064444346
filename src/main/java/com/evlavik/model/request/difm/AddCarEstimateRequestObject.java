/*
 * Request envelope for adding a car estimate, wrapping an AddCarEstimateRequestParam in param
 * alongside RequestBaseObject's shared fields.
 */
package com.evlavik.model.request.difm;

import com.evlavik.model.request.base.RequestBaseObject;

public class AddCarEstimateRequestObject extends RequestBaseObject {
    private AddCarEstimateRequestParam param;

    public AddCarEstimateRequestParam getParam() {
        return param;
    }

    public void setParam(AddCarEstimateRequestParam param) {
        this.param = param;
    }
}
