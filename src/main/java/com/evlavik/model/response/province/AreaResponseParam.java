/*
 * Holds one district's id and name as strings; it has no link back to its city, which instead
 * holds it in a list.
 */
package com.evlavik.model.response.province;

import java.io.Serializable;

/**
 * A district of a city.
 */
public class AreaResponseParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
