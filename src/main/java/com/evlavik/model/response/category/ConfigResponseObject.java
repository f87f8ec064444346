/*
 * Adds a list of ConfigParam entries and an int remainCount to the shared response base; the two
 * are set separately and never tied together.
 */
package com.evlavik.model.response.category;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * @类描述：配置信息返回类
 */
public class ConfigResponseObject extends ResponseBaseObject implements Serializable {


    private static final long serialVersionUID = 4446123729612031804L;

    private List<ConfigParam> data;
    /**
     * A primitive int, so it reads 0 until set, and a real count of 0 cannot be told apart from
     * one never set.
     */
    private int remainCount;

    public int getRemainCount() {
        return remainCount;
    }

    public void setRemainCount(int remainCount) {
        this.remainCount = remainCount;
    }
    public List<ConfigParam> getData() {
        return data;
    }

    public void setData(List<ConfigParam> data) {
        this.data = data;
    }
}
