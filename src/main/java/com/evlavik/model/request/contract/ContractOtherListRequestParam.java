/*
 * Serializable filter holding a customerName and a modes string, each stored as given with no
 * trimming, so an empty string and null stay distinct values.
 */
package com.evlavik.model.request.contract;

import java.io.Serializable;

/**
 * 合同查询列表条件：客户姓名与模式。
 */
public class ContractOtherListRequestParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String customerName;
    private String modes;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getModes() {
        return modes;
    }

    public void setModes(String modes) {
        this.modes = modes;
    }
}
