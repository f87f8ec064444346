/*
 * Plain mutable holder: type defaults to 0 and key to null when not set. CheckLetterIdCardActivity
 * marks its two files with the keys "front" and "back".
 */
package com.evlavik.carhome.oss;

import java.io.File;

/**
 * 待上传的一个文件，type 与 key 原样带回到上传结果中。
 */
public class OSSFileBean {

    private File file;
    private int type;
    private String key;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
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
