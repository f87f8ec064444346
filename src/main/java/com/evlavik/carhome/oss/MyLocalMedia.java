/*
 * Extends the picker's LocalMedia with data filled in after upload: the stored path, the image
 * host prefix and type, and where the photo was taken. Each field is set on its own and nothing
 * ties them together, so a caller building a full URL must have set imgHost, imgType and
 * uploadPath itself.
 */
package com.evlavik.carhome.oss;

import com.luck.picture.lib.entity.LocalMedia;

import java.math.BigDecimal;

/**
 * 补件中的一个文件：选择器的 LocalMedia 加上上传后的路径、图片地址前缀和拍摄位置。
 */
public class MyLocalMedia extends LocalMedia {

    private String uploadPath;
    private String imgHost;
    private String imgType;
    private String address;
    /**
     * BigDecimal holds the coordinates' decimal digits exactly; both values stay null until set.
     */
    private BigDecimal lat;
    private BigDecimal lon;

    public String getUploadPath() {
        return uploadPath;
    }

    public void setUploadPath(String uploadPath) {
        this.uploadPath = uploadPath;
    }

    public String getImgHost() {
        return imgHost;
    }

    public void setImgHost(String imgHost) {
        this.imgHost = imgHost;
    }

    public String getImgType() {
        return imgType;
    }

    public void setImgType(String imgType) {
        this.imgType = imgType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public BigDecimal getLat() {
        return lat;
    }

    public void setLat(BigDecimal lat) {
        this.lat = lat;
    }

    public BigDecimal getLon() {
        return lon;
    }

    public void setLon(BigDecimal lon) {
        this.lon = lon;
    }
}
