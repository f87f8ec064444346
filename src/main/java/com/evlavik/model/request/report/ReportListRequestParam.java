/*
 * Serializable filter of seven independent strings. LoanListRequestParam extends it unchanged, so
 * any field added here also appears in that subclass.
 */
package com.evlavik.model.request.report;

import java.io.Serializable;

/**
 * 报单列表查询条件：订单状态、客户姓名、身份证号、进件车行、服务商与创建日期范围。
 */
public class ReportListRequestParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String projectStatus;
    private String customerName;
    /**
     * Only projectStatus and customerName have getters; idCard, posCode, spCode, startDate and
     * endDate have setters alone, so code outside the class cannot read them back through its
     * methods.
     */
    private String idCard;
    private String posCode;
    private String spCode;
    /**
     * The dates stay strings, with no format or order check.
     */
    private String startDate;
    private String endDate;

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

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setPosCode(String posCode) {
        this.posCode = posCode;
    }

    public void setSpCode(String spCode) {
        this.spCode = spCode;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
