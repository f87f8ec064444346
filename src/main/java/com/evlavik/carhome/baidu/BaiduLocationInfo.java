/*
 * Mutable holder for one location fix: place names and city code as strings, latitude and
 * longitude as doubles, and the time as a string. CustomApplication shares one instance
 * statically, so a setter call is seen at once by every reader holding it. Unset strings read as
 * null and unset coordinates as 0.0.
 */
package com.evlavik.carhome.baidu;

/**
 * 最近一次定位结果，由 BaiduLocationTool 填入。
 */
public class BaiduLocationInfo {

    private String province;
    private String cityCode;
    private String cityName;
    private double lat;
    private double lon;
    private String time;
    private String address;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
