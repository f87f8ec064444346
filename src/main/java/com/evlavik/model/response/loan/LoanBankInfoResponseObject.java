/*
 * Places a single LoanBankInfoResponseParam under the base response; data stays null until setData
 * is called.
 */
package com.evlavik.model.response.loan;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class LoanBankInfoResponseObject extends ResponseBaseObject implements Serializable {

    private LoanBankInfoResponseParam data;
    public LoanBankInfoResponseParam getData() {
        return data;
    }

    public void setData(LoanBankInfoResponseParam data) {
        this.data = data;
    }
}
