package com.evlavik.carhome;

import android.os.Environment;

import java.io.File;

/**
 * 应用配置：后台地址与本地文件目录。
 * BASE_URL comes from the system property "carhome.baseUrl" (the backend stand-in on this machine);
 * it must end with "/" because URLConfig appends its paths directly.
 */
public class CustomConfig {

    public static final String BASE_URL = System.getProperty("carhome.baseUrl", "http://127.0.0.1:8090/");

    private static final String ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "carhome" + File.separator;

    public static final String IMAGE_PATH = ROOT + "image" + File.separator;

    public static final String VIDEO_PATH = ROOT + "video" + File.separator;

    public static final String LOGS_PATH = ROOT + "logs" + File.separator;
}
