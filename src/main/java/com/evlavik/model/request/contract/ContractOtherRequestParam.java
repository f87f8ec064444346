/*
 * Serializable holder for one projectCode string, the only input it carries; the value is null
 * until set.
 */
package com.evlavik.model.request.contract;

import java.io.Serializable;

/**
 * 单个合同查询：订单编号。
 */
public class ContractOtherRequestParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String projectCode;

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }
}
