/*
 * Holds one POS row as six strings filled by setters, with no checks or conversions.
 */
package com.evlavik.model.response.pos;

import java.io.Serializable;

/**
 * One POS row; posType holds comma-separated tags.
 */
public class POSListResponseParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private String posCode;
    private String posFullName;
    private String posAddress;
    private String img;
    /**
     * Kept whole; splitting "a,b" on commas gives two tags, while an empty string split the same
     * way gives one empty tag, not none.
     */
    private String posType;
    /**
     * status is a raw code, separate from posType; nothing here ties the two together.
     */
    private String status;

    public String getPosCode() {
        return posCode;
    }

    public void setPosCode(String posCode) {
        this.posCode = posCode;
    }

    public String getPosFullName() {
        return posFullName;
    }

    public void setPosFullName(String posFullName) {
        this.posFullName = posFullName;
    }

    public String getPosAddress() {
        return posAddress;
    }

    public void setPosAddress(String posAddress) {
        this.posAddress = posAddress;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPosType() {
        return posType;
    }

    public void setPosType(String posType) {
        this.posType = posType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
