/*
 * Serializable filter holding one date string; its format is not checked here, and it is null
 * until set.
 */
package com.evlavik.model.request.moneyManage;

import java.io.Serializable;

/**
 * 奖励列表查询条件：月份。
 */
public class AwardListRequestParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
