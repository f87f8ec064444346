/*
 * Response envelope adding one HandleResponseObjectData payload; for Java serialization to
 * succeed, that payload must be Serializable or null.
 */
package com.evlavik.carhome.ui.mvp.model;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class HandleResponseObject extends ResponseBaseObject implements Serializable
{
    private HandleResponseObjectData data;

    public HandleResponseObjectData getData() {
        return data;
    }

    public void setData(HandleResponseObjectData data) {
        this.data = data;
    }
}
