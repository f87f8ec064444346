/*
 * Carries one page of report list entries together with a total count and a first query time
 * string. It also extends the base response, so the base fields appear at this level too. The int
 * total reads 0 when it is never set.
 */
package com.evlavik.model.response.report;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐列表请求响应Struct
 */
public class ReportListResponseObjectData  extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = 4446123729612031804L;
    private List<ReportListResponseParam> list;
    private int total;//:总数
    private String firstQueryTime;////初始查询时间

    public List<ReportListResponseParam> getList() {
        return list;
    }

    public void setList(List<ReportListResponseParam> list) {
        this.list = list;
    }

    /**
     * Static accessor that exposes the serialization constant; it needs no instance.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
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
