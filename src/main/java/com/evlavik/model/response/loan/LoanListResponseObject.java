/*
 * Places one LoanListResponseObjectData page under the base response's data field; that page holds
 * the rows, the total and the first-query time.
 */
package com.evlavik.model.response.loan;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/**
 * 贷后管理 列表
 */
public class LoanListResponseObject extends ResponseBaseObject implements Serializable {
    private LoanListResponseObjectData data;

    public LoanListResponseObjectData getData() {
        return data;
    }

    public void setData(LoanListResponseObjectData data) {
        this.data = data;
    }
}
