// Stand-in for the Baidu location SDK's BDLocation: one location fix.
package com.baidu.location;

/**
 * A fix as LocationClient reports it: locType 61 when a position was found, 62 when not.
 * Text fields are empty when unknown.
 */
public class BDLocation {

    int locType = 62;
    double latitude;
    double longitude;
    String time = "";
    String province = "";
    String city = "";
    String cityCode = "";
    String addrStr = "";

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Time of the fix, "yyyy-MM-dd HH:mm:ss". */
    public String getTime() {
        return time;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAddrStr() {
        return addrStr;
    }

    /** No place description is known, so this is always empty. */
    public String getLocationDescribe() {
        return "";
    }
}
