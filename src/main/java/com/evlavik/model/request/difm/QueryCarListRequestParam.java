/*
 * Serializable set of lookup fields: customer name, handset, identity number and product code;
 * accessors pass values through unchanged.
 */
package com.evlavik.model.request.difm;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class QueryCarListRequestParam implements Serializable {
    private String name;	//客户姓名
    private String handSet;
    private String IDE;			//客户身份证号
    private String posCode;	//商品编码

    public String getPosCode() {
        return posCode;
    }

    public void setPosCode(String posCode) {
        this.posCode = posCode;
    }

    public String getHandSet() {
        return handSet;
    }

    public void setHandSet(String handSet) {
        this.handSet = handSet;
    }

    /**
     * Pins fastjson's property name to IDE exactly, so the key matches the field rather than a
     * name derived from the getter.
     */
    @JSONField(name = "IDE")
    public String getIDE() {
        return IDE;
    }

    public void setIDE(String IDE) {
        this.IDE = IDE;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
