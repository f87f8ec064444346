/*
 * Describes one user picture for registration data as plain strings with simple accessors. Its
 * category and its type each come as a code plus a display name, next to a direction and a picture
 * address.
 */
package com.evlavik.model.request.userInfo;

import java.io.Serializable;

/**
 * 注册资料里的一张用户图片：类别、类型、拍摄方向与图片地址。
 */
public class ApiUserUploadParam implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Each code and each name is set on its own, so nothing here keeps category in step with
     * categoryName or type with typeName.
     */
    private String category;
    private String categoryName;
    private String type;
    private String typeName;
    private String direction;
    /**
     * picUrl is stored as given, with no format check.
     */
    private String picUrl;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
