/*
 * Adds one identity-check result to the shared base response; the data field is null until set and
 * is returned as stored, not copied.
 */
package com.evlavik.model.response.linkFace;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/**
 * 联网核身返回实体
 *
 */
public class LinkFaceResponseObject extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = 4446123729612031804L;

    private LinkFaceResponseParam data;//联网核身

    public LinkFaceResponseParam getData() {
        return data;
    }

    public void setData(LinkFaceResponseParam data) {
        this.data = data;
    }
}
