/*
 * General helpers: checks the debuggable flag of the installed package and reads a text file from
 * assets.
 */
package com.evlavik.carhome.tools;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 通用工具：是否为可调试安装包、读取 assets 中的 JSON 文本。
 */
public class Utils {

    public static boolean isApkInDebug(Context context) {
        // Reads the manifest's debuggable flag for this package; it does not tell whether a
        // debugger is attached.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 读取 assets 下的文本文件（UTF-8），读不到时返回空串。
     */
    public static String getJson(Context context, String fileName) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            InputStream in = context.getAssets().open(fileName);
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            // Decoding happens only after every byte is read, so a multi-byte UTF-8 character
            // split across two 4096-byte chunks still decodes correctly.
            return out.toString("UTF-8");
        } catch (IOException e) {
            // A missing file or read error gives an empty string, which callers cannot tell apart
            // from an empty file.
            return "";
        }
    }
}
