/*
 * Holds one page of the post-loan management list: the rows, a total and a first-query time string
 * for paging. It also extends the base response class, so the outer LoanListResponseObject wraps
 * one base response inside another.
 */
package com.evlavik.model.response.loan;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * 贷后管理
 */
public class LoanListResponseObjectData extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = 4446123729612031804L;

    private List<LoanListResponseParam> list;//需求列表

    /**
     * Primitive, so it reads 0 when unset, even though list may be null.
     */
    private int total;//分页参数

    private String firstQueryTime;//分页参数

    public List<LoanListResponseParam> getList() {
        return list;
    }

    public void setList(List<LoanListResponseParam> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    /**
     * The parameter is named totalCount, but it writes total, the property behind getTotal and
     * setTotal.
     */
    public void setTotal(int totalCount) {
        this.total = totalCount;
    }

    public String getFirstQueryTime() {
        return firstQueryTime;
    }

    public void setFirstQueryTime(String firstQueryTime) {
        this.firstQueryTime = firstQueryTime;
    }
}
