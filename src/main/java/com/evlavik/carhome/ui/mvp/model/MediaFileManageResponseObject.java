/*
 * Response envelope whose data field is a MediaFileManageResponseObjectData, which holds a total
 * count and a list of RecordListBean rows.
 */
package com.evlavik.carhome.ui.mvp.model;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class MediaFileManageResponseObject extends ResponseBaseObject implements Serializable {
    private MediaFileManageResponseObjectData  data;

    public MediaFileManageResponseObjectData getData() {
        return data;
    }

    public void setData(MediaFileManageResponseObjectData data) {
        this.data = data;
    }
}
