/*
 * Wraps one driving-licence recognition result in the shared base response; data is null until
 * setData stores a value.
 */
package com.evlavik.model.response.linkFace;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/**
 * 驾驶证返回实体
 *
 */
public class DriverResponseObject extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = 4446123729612031804L;

    private DriverResponseParam data;//驾驶证识别

    public DriverResponseParam getData() {
        return data;
    }

    public void setData(DriverResponseParam data) {
        this.data = data;
    }
}
