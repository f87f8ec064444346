/*
 * Extends ResponseBaseObject, so a page of credit rows, its total count and the first query time
 * travel together with the success flag, status code and message.
 */
package com.evlavik.model.response.credit;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * One page of credit checks: the rows, the total count and the time of the first page's query.
 */
public class CreditListResponseObjectData extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * list is null until set and is stored by reference. total is an int that defaults to 0, so an
     * empty page and an unset one look alike.
     */
    private List<CreditListResponseParam> list;
    private int total;
    private String firstQueryTime;

    public List<CreditListResponseParam> getList() {
        return list;
    }

    public void setList(List<CreditListResponseParam> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getFirstQueryTime() {
        return firstQueryTime;
    }

    public void setFirstQueryTime(String firstQueryTime) {
        this.firstQueryTime = firstQueryTime;
    }
}
