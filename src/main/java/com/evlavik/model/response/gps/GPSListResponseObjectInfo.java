/*
 * Single-entry counterpart of GPSDeviceResponseObject: data holds one GPSListResponseParam, not a
 * list, and stays null until setData runs.
 */
package com.evlavik.model.response.gps;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class GPSListResponseObjectInfo extends ResponseBaseObject implements Serializable {

    private GPSListResponseParam data;

    public GPSListResponseParam getData() {
        return data;
    }

    public void setData(GPSListResponseParam data) {
        this.data = data;
    }
}
