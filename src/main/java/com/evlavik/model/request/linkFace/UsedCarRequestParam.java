/*
 * Serializable request carrying one url string, unchanged and null until the caller sets it.
 */
package com.evlavik.model.request.linkFace;

import java.io.Serializable;

/**
 * 行驶证识别请求：图片地址。
 */
public class UsedCarRequestParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
