/*
 * Holds the string keys for stored settings and, for each on/off style setting, the two string
 * values it may take, plus the list of server environment names and the keys for saved location
 * data.
 */
package com.sensetime.stlivenesslibrary.util;

/**
 * sharedPreferences名字配置。
 */

public class CacheConfig {


    public static String ISPERMISSION = "isPermission";

    //是否为测试版本（debug版本）
    public static String ISDEBUG = "isDebug";
    /**
     * The debug flag stores one of these two strings rather than a boolean.
     */
    public static String ISDEBUG_NO = "NO";
    public static String ISDEBUG_YES = "YES";


    //是否删除加密后的照片CACHE_ENCRYPT_IMAGE_DIR
    public static String DELETECLOUD = "deleteCloud";
    public static String DELETECLOUD_VISIBLE = "VISIBLE";
    public static String DELETECLOUD_GONE = "GONE";


    //是否需要显示提交服务的dialog
    public static String ORDERSUBMIT = "orderSubmit";
    /**
     * The same "OPEN" and "CLOSE" strings also serve the image upload and shake settings, so a
     * stored value alone does not show which setting it came from.
     */
    public static String ORDERSUBMIT_OPEN = "OPEN";
    public static String ORDERSUBMIT_CLOSE = "CLOSE";



    //是否需要保存log到sd卡上
    public static String PRINTLOG = "printLog";
    public static String PRINTLOG_WRITE= "WRITE";
    public static String PRINTLOG_NOWRITE= "NOWRITE";

    //是否上传照片到云端
    public static String IMAGECLOUD = "imagecloud";
    public static String IMAGECLOUD_OPEN = "OPEN";
    public static String IMAGECLOUD_CLOSE = "CLOSE";


    //摇一摇是否开启
    public static String YAOYIYAO = "yaoyiyao";
    public static String YAOYIYAO_OPEN = "OPEN";
    public static String YAOYIYAO_CLOSE = "CLOSE";


    public static String SERVER = "server";

    public static String SERVER_PRO = "PRO";
    public static String SERVER_UAT = "UAT";
    public static String SERVER_SIT = "SIT";
    public static String SERVER_COMPUTER = "COMPUTER";

    /**
     * The array copies the four values when the class loads, in this order, so reassigning a
     * SERVER_ field later leaves the array unchanged.
     */
    public static String[] serverNames ={SERVER_PRO, SERVER_UAT, SERVER_SIT, SERVER_COMPUTER};



    //下面是GPS定位有关的记录
    public static String GPSprovince = "province";
    public static String GPScityCode = "cityCode";
    public static String GPScity = "city";
    public static String GPSlatitude = "latitude";
    public static String GPSlongitude = "longitude";
    public static String GPStime = "time";
    public static String GPSBDLocAddress = "bdlocAddress";




}
