/*
 * Serializable lookup key made of two independent strings, id and applyUserCode. This class
 * requires neither, and both are stored exactly as supplied.
 */
package com.evlavik.model.request.credit;

import java.io.Serializable;

/**
 * 征信（或评估）详情查询：记录 id 与申请人编号。
 */
public class CreditInfoRequestParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String applyUserCode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApplyUserCode() {
        return applyUserCode;
    }

    public void setApplyUserCode(String applyUserCode) {
        this.applyUserCode = applyUserCode;
    }
}
