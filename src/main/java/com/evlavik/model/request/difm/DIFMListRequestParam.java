/*
 * Serializable filter of three independent strings: name, cityCode and type. Any combination may
 * be left null, since the class neither requires nor checks any of them.
 */
package com.evlavik.model.request.difm;

import java.io.Serializable;

/**
 * 业务员列表查询条件：姓名、城市与类型。
 */
public class DIFMListRequestParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String cityCode;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
