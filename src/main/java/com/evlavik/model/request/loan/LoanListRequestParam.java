package com.evlavik.model.request.loan;

import java.io.Serializable;

/**
 * 订单（放款）列表查询条件：客户姓名与订单状态。
 */
public class LoanListRequestParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String customerName;
    private String projectStatus;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getProjectStatus() {
        return projectStatus;
    }

    public void setProjectStatus(String projectStatus) {
        this.projectStatus = projectStatus;
    }
}
