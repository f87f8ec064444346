/*
 * Holds one device's code, status and slot as set from a reply, with no checks on any of them.
 */
package com.evlavik.model.response.gps;

import java.io.Serializable;

/**
 * One GPS device of an installation: its code, status ("0" fault, "1" normal) and slot.
 */
public class GPSdevice implements Serializable {
    private static final long serialVersionUID = 1L;

    private String deviceCode;
    private String status;
    /**
     * A boxed Integer, so it is null when absent; unboxing it to an int then throws a
     * NullPointerException.
     */
    private Integer position;

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }
}
