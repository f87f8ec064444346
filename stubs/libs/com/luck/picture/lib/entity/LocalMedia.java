// Stand-in for PictureSelector 2's LocalMedia: one picked file.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * A picked file: its path, the path of its compressed copy (the path itself when not compressed)
 * and its mime type ("image/jpeg", "video/mp4").
 */
public class LocalMedia implements Serializable {

    private String path;
    private String compressPath;
    private String pictureType;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }
}
