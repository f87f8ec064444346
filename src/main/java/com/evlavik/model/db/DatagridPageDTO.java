/*
 * Serializable holder of one createdDate string, kept as text with no parsing or date checks.
 */
package com.evlavik.model.db;

import java.io.Serializable;

/**
 * 列表（分页）数据对象基类：记录创建时间。
 */
public class DatagridPageDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String createdDate;

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }
}
