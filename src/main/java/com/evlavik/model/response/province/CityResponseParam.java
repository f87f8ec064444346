/*
 * Holds one city with its province id and name and its districts in lstArea, forming a two-level
 * tree: the city here, its districts as AreaResponseParam objects.
 */
package com.evlavik.model.response.province;

import java.io.Serializable;
import java.util.List;

/**
 * A city with its province and districts.
 */
public class CityResponseParam implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The province id and name repeat on every city of the same province; nothing here keeps those
     * copies in step.
     */
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    /**
     * Returned as stored, not copied, and null when no districts were set.
     */
    private List<AreaResponseParam> lstArea;

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public List<AreaResponseParam> getLstArea() {
        return lstArea;
    }

    public void setLstArea(List<AreaResponseParam> lstArea) {
        this.lstArea = lstArea;
    }
}
