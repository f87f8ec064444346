/*
 * Serializable request that combines photo url, type, ide, name and address strings with a
 * latitude/longitude pair.
 */
package com.evlavik.model.request.linkFace;

import java.io.Serializable;

/**
 * 活体/人脸比对请求：照片地址、类型、身份证号、姓名与拍摄位置。
 */
public class LinkFaceRequestParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String url;
    private String type;
    /**
     * ide is held as a string, so any leading zeros are kept.
     */
    private String ide;
    private String name;
    private String address;
    /**
     * lbslat and lbslng are primitive doubles, so an unset position reads as 0.0, 0.0 and cannot
     * be told apart from a real point there; UploadParam holds the same pair as nullable
     * BigDecimal instead.
     */
    private double lbslat;
    private double lbslng;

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

    public String getIde() {
        return ide;
    }

    public void setIde(String ide) {
        this.ide = ide;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLbslat() {
        return lbslat;
    }

    public void setLbslat(double lbslat) {
        this.lbslat = lbslat;
    }

    public double getLbslng() {
        return lbslng;
    }

    public void setLbslng(double lbslng) {
        this.lbslng = lbslng;
    }
}
