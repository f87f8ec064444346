// Stand-in for xUtils 2 LogUtils: writes to the Android log.
package com.lidroid.xutils.util;

import android.util.Log;

/**
 * Logs under the tag "xUtils".
 */
public class LogUtils {

    public static void e(String content) {
        Log.e("xUtils", content);
    }
}
