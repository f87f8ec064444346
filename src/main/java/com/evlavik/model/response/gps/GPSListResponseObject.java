/*
 * Outer response that nests a GPSListResponseObjectData, so the entry list sits two levels down
 * through getData().getList(); with no serialVersionUID, Java derives one.
 */
package com.evlavik.model.response.gps;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class GPSListResponseObject extends ResponseBaseObject implements Serializable {

    private GPSListResponseObjectData data;

    public GPSListResponseObjectData getData() {
        return data;
    }

    public void setData(GPSListResponseObjectData data) {
        this.data = data;
    }
}
