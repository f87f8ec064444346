/*
 * Places a single ID-card recognition result under the shared base response; getData returns
 * exactly the object last passed to setData, or null.
 */
package com.evlavik.model.response.linkFace;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/**
 * 身份证识别返回实体
 *
 */
public class IDCardResponseObject extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = 4446123729612031804L;

    private IDCardResponseParam data;//身份证识别

    public IDCardResponseParam getData() {
        return data;
    }

    public void setData(IDCardResponseParam data) {
        this.data = data;
    }
}
