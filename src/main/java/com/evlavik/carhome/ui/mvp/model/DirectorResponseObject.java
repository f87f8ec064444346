package com.evlavik.carhome.ui.mvp.model;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/**
 * Response whose payload is a DirectorResponseObjectData (a page of cloud storage entries).
 */
public class DirectorResponseObject extends ResponseBaseObject implements Serializable {

    private DirectorResponseObjectData data;

    public DirectorResponseObjectData getData() {
        return data;
    }

    public void setData(DirectorResponseObjectData data) {
        this.data = data;
    }
}
