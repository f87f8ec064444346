/*
 * Serializable request holding three strings: url, type and side.
 */
package com.evlavik.model.request.linkFace;

import java.io.Serializable;

/**
 * 证件识别请求：图片地址、证件类型与正反面。
 */
public class CheckIdCardParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String url;
    private String type;
    /**
     * side and type are free text here; nothing limits side to a fixed set of values or requires
     * url to be well formed.
     */
    private String side;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSide() {
        return side;
    }

    public void setSide(String side) {
        this.side = side;
    }
}
