/*
 * Serializable holder for one projectCode string; this class applies no check, so null or empty
 * values pass through.
 */
package com.evlavik.model.request.report;

import java.io.Serializable;

/**
 * 报单详情查询：订单编号。
 */
public class ReportInfoParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String projectCode;

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }
}
