/*
 * Wraps a single used-car result in the shared base response; setData stores the reference, and
 * getData returns it unchanged or null.
 */
package com.evlavik.model.response.linkFace;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/**
 * 二手车返回实体
 *
 */
public class UsedCarResponseObject extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = 4446123729612031804L;

    private UsedCarResponseParam data;//二手车

    public UsedCarResponseParam getData() {
        return data;
    }

    public void setData(UsedCarResponseParam data) {
        this.data = data;
    }
}
