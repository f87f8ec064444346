/*
 * Both public methods funnel into the private show, which uses the application context so a toast
 * can be raised without an Activity; a null message is dropped as well as an empty one.
 */
package com.evlavik.carhome.widget;

import android.text.TextUtils;
import android.widget.Toast;

import com.evlavik.carhome.CustomApplication;

/**
 * 全局提示：show 为长提示，showShort 为短提示；空消息不提示。
 */
public class ToastView {

    public static void show(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    private static void show(String msg, int duration) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(CustomApplication.getCustomApplication(), msg, duration).show();
    }
}
