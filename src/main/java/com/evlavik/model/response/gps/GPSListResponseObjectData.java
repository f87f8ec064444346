/*
 * Holds a GPSListResponseParam list with a total count and a query-time string, and itself extends
 * ResponseBaseObject, so the base fields appear at both nesting levels under
 * GPSListResponseObject.
 */
package com.evlavik.model.response.gps;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class GPSListResponseObjectData  extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = 4446123729612031804L;
    private List<GPSListResponseParam> list;

    /**
     * An int, so it reads 0 when never set, which cannot be told apart from a real count of zero.
     */
    private int totalCount;
    private String firstQueryTime;

    public List<GPSListResponseParam> getList() {
        return list;
    }

    public void setList(List<GPSListResponseParam> list) {
        this.list = list;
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
