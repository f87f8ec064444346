/*
 * Holds a draft's files as one list in the field json, typed by the nested MultimediaImagesBean
 * class; the getter and setter pass that list through unchanged, so it is null until set.
 */
package com.evlavik.model.response.difm;

import com.evlavik.carhome.ui.mvp.model.MultimediaManageResponseObject;

import java.io.Serializable;
import java.util.List;

/**
 * A saved product-attachment draft read back from cloud storage (see CloudStroeRequest).
 */
public class ProductCloudContent implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> json;

    public List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> getJson() {
        return json;
    }

    public void setJson(List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> json) {
        this.json = json;
    }
}
