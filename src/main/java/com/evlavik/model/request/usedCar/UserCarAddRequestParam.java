/*
 * Holds the four inputs of a used-car valuation request as plain strings, with one getter and one
 * setter per field and no checks or conversion.
 */
package com.evlavik.model.request.usedCar;

import java.io.Serializable;

/**
 * 二手车估价请求：车型、上牌日期、里程与城市。
 */
public class UserCarAddRequestParam implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * All four values stay strings, so a date or a mileage is kept exactly as the caller set it,
     * and a field whose setter is never called stays null.
     */
    private String carModelId;
    private String registerDate;
    private String kilometer;
    private String cityCode;

    public String getCarModelId() {
        return carModelId;
    }

    public void setCarModelId(String carModelId) {
        this.carModelId = carModelId;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public String getKilometer() {
        return kilometer;
    }

    public void setKilometer(String kilometer) {
        this.kilometer = kilometer;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
