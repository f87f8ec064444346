/*
 * Returns one page of records under the shared base response, together with a total count and a
 * first-query time string for paging. The fields are independent and simply stored by their
 * setters and returned by their getters; nothing here checks that the count matches the list size.
 */
package com.evlavik.model.response.linkFace;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * 联网四要素返回实体
 *
 */
public class CheckFourTipsResponseObject extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = 4446123729612031804L;

    private List<CheckFourTipsResponseParam> recordList;//联网四要素

    /**
     * Primitive, so an unset count reads 0, while the unset list and time string read null.
     */
    private int totalCount;//分页参数

    private String firstQueryTime;//分页参数

    public List<CheckFourTipsResponseParam> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<CheckFourTipsResponseParam> recordList) {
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
