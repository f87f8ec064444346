/*
 * Holds one page of list results as records, a total count and a first query time, each stored
 * exactly as given. total is neither derived from nor checked against the list size.
 */
package com.evlavik.model.response.jiafang;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class JiaFangListResponseObjectData extends ResponseBaseObject implements Serializable {

    /**
     * Fixed so instances serialized earlier still deserialize after compatible class changes,
     * instead of failing on a mismatch with a computed id.
     */
    private static final long serialVersionUID = 4446123729612031804L;

    /**
     * 展示信息记录
     */
    private List<JiaFangResponseParam> list;

    /**
     * 总数
     */
    private int total;

    /**
     * 首次查询时间
     */
    private String firstQueryTime;

    public List<JiaFangResponseParam> getList() {
        return list;
    }

    public void setList(List<JiaFangResponseParam> list) {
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
