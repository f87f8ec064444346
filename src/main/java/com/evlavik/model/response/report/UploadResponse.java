package com.evlavik.model.response.report;

import com.evlavik.model.response.difm.CarEstimateResponseParam;

/**
 * One uploaded file of a record: the upload fields plus picUrl and, for a video, coverUrl.
 */
public class UploadResponse extends CarEstimateResponseParam.RecordBean.UploadListBean {
    private static final long serialVersionUID = 1L;

    private String picUrl;
    private String coverUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}
