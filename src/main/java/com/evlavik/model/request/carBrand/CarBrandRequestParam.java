/*
 * Serializable filter holding a single carType string, stored unchanged and null until set.
 */
package com.evlavik.model.request.carBrand;

import java.io.Serializable;

/**
 * 车品牌查询条件：车辆类型。
 */
public class CarBrandRequestParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String carType;

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }
}
