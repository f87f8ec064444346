/*
 * Wraps one bank-card recognition result in the shared base response; data stays null until
 * setData is called, and getData hands back that same object.
 */
package com.evlavik.model.response.linkFace;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/**
 * 银行卡识别返回实体
 *
 */
public class BankCardResponseObject extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = 4446123729612031804L;

    private BankCardResponseParam data;//银行卡识别

    public BankCardResponseParam getData() {
        return data;
    }

    public void setData(BankCardResponseParam data) {
        this.data = data;
    }
}
