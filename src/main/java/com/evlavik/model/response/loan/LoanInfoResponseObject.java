/*
 * Wraps one application record in the shared base response under the field record, not data; it is
 * null until setRecord is called.
 */
package com.evlavik.model.response.loan;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/**
 * 申请信息
 *
 */
public class LoanInfoResponseObject extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = 4446123729612031804L;

    private LoanInfoResponseParam record;

    public LoanInfoResponseParam getRecord() {
        return record;
    }

    public void setRecord(LoanInfoResponseParam record) {
        this.record = record;
    }
}
