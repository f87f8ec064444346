/*
 * Serializable filter with one month string; the yyyy-MM form is not enforced, so any text is
 * accepted.
 */
package com.evlavik.model.request.moneyManage;

import java.io.Serializable;

/**
 * 佣金列表查询条件：月份（yyyy-MM）。
 */
public class CommissionRequestParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String month;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
