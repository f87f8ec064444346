/*
 * Holds one user-action log record (page visit, button tap, input or selector change) and turns it
 * into a single JSON line for the log file. Chained setters returning this let callers build a
 * record in one expression. The getters fill gaps lazily: they pull user, device, IP, address,
 * coordinates and start time from app-wide sources or the clock when nothing was set, and replace
 * null text with an empty string. toString reads every field through these getters, so unset
 * values are resolved when the record is first read, at the latest during serialization.
 */
package com.evlavik.carhome.logs;

import android.text.TextUtils;

import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.http.SystemUtil;
import com.evlavik.carhome.net.NetWorkInfo;

import java.io.Serializable;

/**
 * 用户行为日志
 */
public class CarHomeLogEntity implements Serializable {
    /**
     * 页面、按钮、输入框、选择框
     */
    //页面
    public static final String PAGE = "1001";
    //按钮
    public static final String BUTTON = "1002";
    //输入框
    public static final String INPUT = "1003";
    //选择框
    public static final String SELECTOR = "1004";
    //进入页面
    public static final int START = 1;
    //离开页面
    public static final int CLOSE = 0;
    // 日志编码
    private String code;
    //用户id
    private String userId;
    //设备id
    private String deviceId;
    //ip地址
    private String ipAddress;
    //gps地址
    private String gpsAddress;
    //纬度
    private double latitude;
    //经度
    private double longitude;
    /**
     * 输入（选择）框进去时间初始值
     */
    //开始时间
    private long startTime;
    //结束时间
    private long endTime;

    /**
     * 以下参数 根据 页面/按钮code； 进入和离开初始是固定的
     */
    //页面编码
    private String pageCode;
    //页面名称
    private String pageTitle;
    //按钮编码
    private String buttonCode;
    //按钮名称
    private String buttonTitle;
    //描述名称
    private String itemLabel;
    //值
    private String itemValue;
    //改变后的值
    private String changeValue;
    //父级编码
    private String parentCode;
    //进入/离开页面
    private int startFlag = START;

    /**
     * Builder-style setters start here; each stores the value exactly as given, and any defaulting
     * happens later in the getters.
     */
    public CarHomeLogEntity code(String code) {
        this.code = code;
        return this;
    }

    /**
     * Passing 0 leaves the start time unset, so getStartTime later substitutes the current time.
     */
    public CarHomeLogEntity startTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public CarHomeLogEntity endTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public CarHomeLogEntity pageCode(String pageCode) {
        this.pageCode = pageCode;
        return this;
    }

    public CarHomeLogEntity pageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
        return this;
    }

    public CarHomeLogEntity buttonCode(String buttonCode) {
        this.buttonCode = buttonCode;
        return this;
    }

    public CarHomeLogEntity buttonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
        return this;
    }

    public CarHomeLogEntity itemLabel(String itemLabel) {
        this.itemLabel = itemLabel;
        return this;
    }

    public CarHomeLogEntity changeValue(String changeValue) {
        this.changeValue = changeValue;
        return this;
    }

    public CarHomeLogEntity itemValue(String itemValue) {
        this.itemValue = itemValue;
        return this;
    }

    /**
     * The expected values are START (1, entering a page) and CLOSE (0, leaving); the field starts
     * as START.
     */
    public CarHomeLogEntity startFlag(int startFlag) {
        this.startFlag = startFlag;
        return this;
    }

    public CarHomeLogEntity parentCode(String parentCode) {
        this.parentCode = parentCode;
        return this;
    }

    @Override
    public String toString() {
        // Emits one flat JSON object keyed by snake_case field names, with every value quoted,
        // numbers included, so a record with startFlag START ends in "start_flag":"1"}. Only
        // item_value and change_value pass through escapeJson. code, page_code and page_title have
        // no default, so an unset one appears as the text null.
        return "{\"code\":\"" + getCode() + "\",\"user_id\":\"" + getUserId() +
                "\",\"device_id\":\"" + getDeviceId() + "\",\"ip_address\":\"" + getIpAddress() +
                "\",\"gps_address\":\"" + getGpsAddress() + "\",\"latitude\":\"" + getLatitude() +
                "\",\"longitude\":\"" + getLongitude() + "\",\"start_time\":\"" + getStartTime() +
                "\",\"end_time\":\"" + getEndTime() + "\",\"page_code\":\"" + getPageCode() +
                "\",\"page_title\":\"" + getPageTitle() + "\",\"button_code\":\"" + getButtonCode() +
                "\",\"button_title\":\"" + getButtonTitle() + "\",\"item_label\":\"" + getItemLabel() +
                "\",\"item_value\":\"" + escapeJson(getItemValue()) + "\",\"change_value\":\"" + escapeJson(getChangeValue()) +
                "\",\"parent_code\":\"" + getParentCode() + "\",\"start_flag\":\"" + getStartFlag() + "\"}";
    }

    /**
     * Escapes text for use inside JSON quotes by prefixing a quote or backslash with a backslash,
     * so a"b becomes a\"b. The input must not be null; both callers pass getter results, which are
     * never null.
     */
    private static String escapeJson(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * While the field is null, each read asks the application for the current user id, and the
     * first non-null answer is kept. A later change of the logged-in user therefore does not alter
     * this record.
     */
    public String getUserId() {
        if(userId == null) {
            userId = CustomApplication.getCurrentUserId();
        }
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Same lazy pattern as getUserId, using the IMEI from SystemUtil.
     */
    public String getDeviceId() {
        if(deviceId == null) {
            deviceId = SystemUtil.getIMEI();
        }
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Same lazy pattern, using the address reported by a new NetWorkInfo instance.
     */
    public String getIpAddress() {
        if(ipAddress == null) {
            ipAddress = NetWorkInfo.newInstance().getNetAddress();
        }
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getGpsAddress() {
        if(gpsAddress == null) {
            gpsAddress = CustomApplication.getLocationInfo().getAddress();
        }
        return gpsAddress;
    }

    public void setGpsAddress(String gpsAddress) {
        this.gpsAddress = gpsAddress;
    }

    /**
     * A primitive double cannot be null, so exactly 0 counts as unset and is replaced by the
     * current latitude. If the location also reports 0, the lookup repeats on every call.
     */
    public double getLatitude() {
        if(0d == latitude) {
            latitude = CustomApplication.getLocationInfo().getLat();
        }
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * Uses the same rule as getLatitude, where 0 means unset.
     */
    public double getLongitude() {
        if(longitude == 0d) {
            longitude = CustomApplication.getLocationInfo().getLon();
        }
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * A start time of 0 is replaced by the current time in milliseconds on the first read and then
     * kept.
     */
    public long getStartTime() {
        if(startTime == 0) {
            startTime = System.currentTimeMillis();
        }
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Unlike startTime, this has no default, so a record that never set an end time serializes 0.
     */
    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getPageCode() {
        return pageCode;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    /**
     * A null or empty value becomes "" and is stored. getButtonTitle, getItemLabel, getItemValue,
     * getChangeValue and getParentCode follow the same rule.
     */
    public String getButtonCode() {
        if(TextUtils.isEmpty(buttonCode)) {
            buttonCode = "";
        }
        return buttonCode;
    }

    public void setButtonCode(String buttonCode) {
        this.buttonCode = buttonCode;
    }

    public String getButtonTitle() {
        if(TextUtils.isEmpty(buttonTitle)) {
            buttonTitle = "";
        }
        return buttonTitle;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public String getItemLabel() {
        if(TextUtils.isEmpty(itemLabel)) {
            itemLabel = "";
        }
        return itemLabel;
    }

    public void setItemLabel(String itemLabel) {
        this.itemLabel = itemLabel;
    }

    public String getItemValue() {
        if(TextUtils.isEmpty(itemValue)) {
            itemValue = "";
        }
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public String getChangeValue() {
        if(TextUtils.isEmpty(changeValue)) {
            changeValue = "";
        }
        return changeValue;
    }

    public void setChangeValue(String changeValue) {
        this.changeValue = changeValue;
    }

    public int getStartFlag() {
        return startFlag;
    }

    public void setStartFlag(int startFlag) {
        this.startFlag = startFlag;
    }

    public String getParentCode() {
        if(TextUtils.isEmpty(parentCode)) {
            parentCode = "";
        }
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }
}
