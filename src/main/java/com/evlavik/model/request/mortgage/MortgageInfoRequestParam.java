/*
 * Serializable holder for a single projectCode string, stored as given and null until the setter
 * is called.
 */
package com.evlavik.model.request.mortgage;

import java.io.Serializable;

/**
 * 抵押详情查询：订单编号。
 */
public class MortgageInfoRequestParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String projectCode;

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }
}
