/*
 * Describes one attachment category and its files, holding the stored files as ImageListBean
 * objects in imageList and, apart from them, a list of strings in imageStr. The two lists are
 * independent fields: setting one never updates the other, so any code using both keeps them in
 * line itself.
 */
package com.evlavik.model.response.difm;

import com.evlavik.model.response.report.UploadResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One attachment category of an order with its files; imageStr holds the files as the screens edit them.
 * Passed between screens in an Intent.
 */
public class ProductInfoFileResponseParam implements Serializable {
    /**
     * Fixed at 1L so Java serialization keeps the same ID when fields are added.
     */
    private static final long serialVersionUID = 1L;

    private String type;
    private String typeName;
    private String category;
    private String categoryName;
    /**
     * require and permission are codes kept as raw strings; nothing here parses or defaults them.
     */
    private String require;
    private String permission;
    private List<ImageListBean> imageList;
    /**
     * Declared as ArrayList rather than List, so the field's static type is itself Serializable;
     * the getter returns this same list, so edits made through it persist in the object.
     */
    private ArrayList<String> imageStr;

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

    public String getRequire() {
        return require;
    }

    public void setRequire(String require) {
        this.require = require;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public List<ImageListBean> getImageList() {
        return imageList;
    }

    public void setImageList(List<ImageListBean> imageList) {
        this.imageList = imageList;
    }

    public ArrayList<String> getImageStr() {
        return imageStr;
    }

    public void setImageStr(ArrayList<String> imageStr) {
        this.imageStr = imageStr;
    }

    /**
     * One stored file of the category.
     */
    public static class ImageListBean extends UploadResponse {
    }
}
