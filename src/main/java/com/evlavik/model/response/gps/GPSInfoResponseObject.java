/*
 * Carries one GPSInfoResponseParam in a field named record rather than data, so readers must call
 * getRecord; it stays null until setRecord is called.
 */
package com.evlavik.model.response.gps;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class GPSInfoResponseObject extends ResponseBaseObject implements Serializable {

    private static final long serialVersionUID = 4446123729612031804L;

    private GPSInfoResponseParam record;

    public GPSInfoResponseParam getRecord() {
        return record;
    }

    public void setRecord(GPSInfoResponseParam record) {
        this.record = record;
    }
}
