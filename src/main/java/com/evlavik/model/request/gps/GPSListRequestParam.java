/*
 * Serializable filter for listing GPS installations by install status, customer name, visit state
 * and the isBack flag; every accessor passes values through unchanged.
 */
package com.evlavik.model.request.gps;

import java.io.Serializable;

public class GPSListRequestParam implements Serializable {
    private static final long serialVersionUID = 4035808693921376862L;
    /**
     * 安装状态
     */
    private String installStatus;
    /**
     * 客户姓名
     */
    private String customerName;
    /**
     * 回访状态
     */
    private String visitState;

    /**
     * 是否使用返金保
     */
    private String isBack;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getVisitState() {
        return visitState;
    }

    public void setVisitState(String visitState) {
        this.visitState = visitState;
    }

    /**
     * isBack is a String rather than a boolean, so it can be null as well as hold any text; no
     * value is enforced here.
     */
    public String getIsBack() {
        return isBack;
    }

    public void setIsBack(String isBack) {
        this.isBack = isBack;
    }

    /**
     * 安装状态
     */
    public String getInstallStatus() {
        return installStatus;
    }

    public void setInstallStatus(String installStatus) {
        this.installStatus = installStatus;
    }
}
