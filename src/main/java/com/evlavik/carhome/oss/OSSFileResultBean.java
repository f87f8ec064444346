/*
 * Serializable result-side counterpart of OSSFileBean. CheckLetterIdCardActivity sends key as the
 * recognition side and filePath as the image URL, and then stores filePath as the card image.
 */
package com.evlavik.carhome.oss;

import java.io.Serializable;

/**
 * 一个文件的上传结果：存储路径（不含上传目录）以及原文件的 type 与 key。
 */
public class OSSFileResultBean implements Serializable {

    private String filePath;
    private int type;
    private String key;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
