/*
 * Filter values for listing POS records, all kept as text or a text array and never checked or
 * converted in this class.
 */
package com.evlavik.model.request.pos;

import java.io.Serializable;

public class POSListRequestParam implements Serializable {
    private static final long serialVersionUID = 8039122712339220508L;
    /**
     * Fixed codes "1" and "2" for the style field; setStyle itself accepts any string, including
     * values other than these two.
     */
    public static final String STYLE_1 = "1";
    public static final String STYLE_2 = "2";

    private String name;
    /**
     * Strings here, unlike the BigDecimal fields of the same names in the add and edit parameters,
     * so any numeric parsing happens outside this class.
     */
    private String lbslng;
    private String lbslat;
    private String address;
    private String style;
    /**
     * Array of mode values; may be null or empty.
     */
    private String []modes;
    private String posFullName;
    private String cityCode;
    private String chasisNum;

    public String getChasisNum() {
        return chasisNum;
    }

    public void setChasisNum(String chasisNum) {
        this.chasisNum = chasisNum;
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLbslng() {
        return lbslng;
    }

    public void setLbslng(String lbslng) {
        this.lbslng = lbslng;
    }

    public String getLbslat() {
        return lbslat;
    }

    public void setLbslat(String lbslat) {
        this.lbslat = lbslat;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String[] getModes() {
        return modes;
    }

    /**
     * Stores the given array itself, so changing its elements afterward changes what getModes
     * returns.
     */
    public void setModes(String[] modes) {
        this.modes = modes;
    }

    public String getPosFullName() {
        return posFullName;
    }

    public void setPosFullName(String posFullName) {
        this.posFullName = posFullName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
