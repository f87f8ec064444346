package com.evlavik.model.request.report;

import java.io.Serializable;

/**
 * 报单列表查询条件：订单状态与客户姓名。
 */
public class ReportListRequestParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String projectStatus;
    private String customerName;

    public String getProjectStatus() {
        return projectStatus;
    }

    public void setProjectStatus(String projectStatus) {
        this.projectStatus = projectStatus;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
