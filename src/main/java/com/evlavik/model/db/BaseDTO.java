/*
 * Serializable holder of a single string id, reached through a plain getter and setter.
 */
package com.evlavik.model.db;

import java.io.Serializable;

/**
 * 带 id 的数据对象基类。
 */
public class BaseDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
