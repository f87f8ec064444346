/*
 * Wraps one report detail payload in the shared base response fields; getData returns null until
 * setData runs, so callers check it first.
 */
package com.evlavik.model.response.report;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/**
 * 客户基本信息
 */
public class ReportInfoResponseObject extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = 4446123729612031804L;
    private ReportInfoResponseParam data;

    public ReportInfoResponseParam getData() {
        return data;
    }

    public void setData(ReportInfoResponseParam data) {
        this.data = data;
    }
}
