/*
 * Wraps an add-report result record in the shared base response fields; the record stays null
 * until setRecord is called.
 */
package com.evlavik.model.response.report;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/**
 * 推荐添加 响应 struct
 */
public class ReportAddResponseObject extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = 4446123729612031804L;
    private ReportAddResponseParam record;

    public ReportAddResponseParam getRecord() {
        return record;
    }

    public void setRecord(ReportAddResponseParam record) {
        this.record = record;
    }
}
