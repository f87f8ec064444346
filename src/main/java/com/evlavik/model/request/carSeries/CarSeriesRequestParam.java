/*
 * Serializable filter pairing a brandId with a carType. Both are strings passed through unchanged,
 * and neither field depends on the other in this class.
 */
package com.evlavik.model.request.carSeries;

import java.io.Serializable;

/**
 * 车系查询条件：品牌与车辆类型。
 */
public class CarSeriesRequestParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String brandId;
    private String carType;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }
}
