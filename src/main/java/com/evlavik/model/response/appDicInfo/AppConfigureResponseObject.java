/*
 * Adds a data list of AppConfigureResponseParam entries to the shared response base. The list is
 * stored and returned by reference, and it stays null until setData runs.
 */
package com.evlavik.model.response.appDicInfo;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 获取APP配置信息
 */
public class AppConfigureResponseObject extends ResponseBaseObject implements Serializable{

    private static final long serialVersionUID = -5651897113406517834L;
    private List<AppConfigureResponseParam> data;

    public List<AppConfigureResponseParam> getData() {
        return data;
    }

    public void setData(List<AppConfigureResponseParam> data) {
        this.data = data;
    }
}
