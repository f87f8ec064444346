/*
 * Carries a data list of CarBankResponseParam entries alongside the shared response base fields;
 * the setter keeps the caller's list itself rather than a copy.
 */
package com.evlavik.model.response.category;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * @类描述：发卡银行返回类
 */
public class CarBankResponseObject extends ResponseBaseObject implements Serializable {


    private static final long serialVersionUID = 4446123729612031804L;

    private List<CarBankResponseParam> data;

    public List<CarBankResponseParam> getData() {
        return data;
    }

    public void setData(List<CarBankResponseParam> data) {
        this.data = data;
    }
}
