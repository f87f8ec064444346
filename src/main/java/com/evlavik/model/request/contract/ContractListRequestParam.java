/*
 * Serializable filter with three independent string fields; nothing here requires them to be set
 * together.
 */
package com.evlavik.model.request.contract;

import java.io.Serializable;

/**
 * 合同列表查询条件：模式与起止日期。
 */
public class ContractListRequestParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String modes;
    /**
     * Dates are kept as strings, so neither their format nor the start-before-end order is checked
     * here; any parsing happens where the values are read.
     */
    private String startDate;
    private String endDate;

    public String getModes() {
        return modes;
    }

    public void setModes(String modes) {
        this.modes = modes;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
