/*
 * Carries one page of the lending list back to the caller: the inherited base response plus that
 * page's records, a total count and a first-query time string used for paging. Each field is plain
 * state that its setter stores and its getter returns unchanged; nothing is derived or checked
 * here.
 */
package com.evlavik.model.response.lending;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * 放款列表
 */
public class LendingListResponseObject extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = 4446123729612031804L;

    private List<LendingListResponseParam> recordList;//放款列表

    /**
     * A primitive int, so it reads 0 rather than null when no setter call was made.
     */
    private int totalCount;//分页参数

    private String firstQueryTime;//分页参数

    public List<LendingListResponseParam> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<LendingListResponseParam> recordList) {
        this.recordList = recordList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getFirstQueryTime() {
        return firstQueryTime;
    }

    public void setFirstQueryTime(String firstQueryTime) {
        this.firstQueryTime = firstQueryTime;
    }
}
