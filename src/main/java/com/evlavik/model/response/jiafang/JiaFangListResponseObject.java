/*
 * Wraps one page of list results in a response; data holds a JiaFangListResponseObjectData and
 * stays null until setData is called.
 */
package com.evlavik.model.response.jiafang;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class JiaFangListResponseObject extends ResponseBaseObject implements Serializable {

    private JiaFangListResponseObjectData data;

    public JiaFangListResponseObjectData getData() {
        return data;
    }

    public void setData(JiaFangListResponseObjectData data) {
        this.data = data;
    }
}
