/*
 * Wraps a list of GPSListResponseParam entries in a ResponseBaseObject subclass; it declares no
 * serialVersionUID, so Java computes one from the class shape and any field change alters it.
 */
package com.evlavik.model.response.gps;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class GPSDeviceResponseObject extends ResponseBaseObject implements Serializable{
    private List<GPSListResponseParam> data;

    public List<GPSListResponseParam> getData() {
        return data;
    }

    public void setData(List<GPSListResponseParam> data) {
        this.data = data;
    }
}
