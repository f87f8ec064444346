/*
 * Wraps paged report list data in the shared base response; unlike its sibling classes it declares
 * no serialVersionUID, so Java derives one from the class shape.
 */
package com.evlavik.model.response.report;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/**
 * 推荐列表请求响应Struct
 */
public class ReportListResponseObject  extends ResponseBaseObject implements Serializable {

    private ReportListResponseObjectData data;

    public ReportListResponseObjectData getData() {
        return data;
    }

    public void setData(ReportListResponseObjectData data) {
        this.data = data;
    }
}
