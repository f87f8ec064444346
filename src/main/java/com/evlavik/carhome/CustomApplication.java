/*
 * Process-wide holder that starts with the app. onCreate records the instance that the static
 * getters use, loads the saved configuration from private preferences into an in-memory map, and
 * then requests fresh configuration from the server. On success, each key the server sends is
 * overwritten in both the map and the preferences. Login values are read from a separate user
 * preferences file on each call, so every static getter that touches preferences needs onCreate to
 * have run first.
 */
package com.evlavik.carhome;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.evlavik.carhome.baidu.BaiduLocationInfo;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.response.appDicInfo.AppConfigureResponseObject;
import com.evlavik.model.response.appDicInfo.AppConfigureResponseParam;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用入口：保存登录用户的 SharedPreferences、后台下发的配置（getDataIndex）和最近一次定位。
 */
public class CustomApplication extends Application {

    private static final String USER_PREFERENCES = "carhome_user";
    private static final String CONFIG_PREFERENCES = "carhome_config";

    private static CustomApplication customApplication;

    /**
     * One shared mutable map that getDataIndex hands out directly, so callers see later server
     * updates in place.
     */
    private static final Map<String, String> dataIndex = new HashMap<>();

    private static BaiduLocationInfo locationInfo = new BaiduLocationInfo();

    @Override
    public void onCreate() {
        super.onCreate();
        customApplication = this;
        // Replaces the instance made by the static initializer, so a BaiduLocationInfo obtained
        // before onCreate is no longer the current one.
        locationInfo = new BaiduLocationInfo();
        // Emptied first so the map holds only what is on disk. A non-string preference value is
        // stored as its String.valueOf text, for example an int 3 becomes "3".
        dataIndex.clear();
        for (Map.Entry<String, ?> entry : getSharedPreferences(CONFIG_PREFERENCES, MODE_PRIVATE).getAll().entrySet()) {
            dataIndex.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        getConfigurator(this);
    }

    public static CustomApplication getCustomApplication() {
        return customApplication;
    }

    public static SharedPreferences getAppUserSharedPreferences() {
        return customApplication.getSharedPreferences(USER_PREFERENCES, MODE_PRIVATE);
    }

    /**
     * 后台配置（上传目录等），key 为配置名。
     */
    public static Map<String, String> getDataIndex() {
        return dataIndex;
    }

    public static BaiduLocationInfo getLocationInfo() {
        return locationInfo;
    }

    public static String getCurrentUserId() {
        // Returns an empty string, not null, when the key was never written; getCurrentLoginCode
        // works the same way.
        return getAppUserSharedPreferences().getString("USER_ID", "");
    }

    public static String getCurrentLoginCode() {
        return getAppUserSharedPreferences().getString("LOGIN_CODE", "");
    }

    /**
     * 拉取后台配置（URL_1052）并保存，供 getDataIndex 使用。
     */
    public static void getConfigurator(Context context) {
        HttpTool.getInstance().post(new RequestBaseObject(), URLConfig.URL_1052, new HttpTool.HttpCallBack<AppConfigureResponseObject>() {
            @Override
            public void onSuccess(AppConfigureResponseObject response) {
                List<AppConfigureResponseParam> list = response.getData();
                // A response without data leaves both the map and the stored preferences
                // unchanged.
                if (list == null) {
                    return;
                }
                SharedPreferences.Editor editor = customApplication.getSharedPreferences(CONFIG_PREFERENCES, MODE_PRIVATE).edit();
                for (AppConfigureResponseParam param : list) {
                    dataIndex.put(param.getConfigKey(), param.getConfigValue());
                    editor.putString(param.getConfigKey(), param.getConfigValue());
                }
                // apply writes to disk in the background, but the map was already updated in the
                // loop, so readers see the new values at once.
                editor.apply();
            }

            // A failed request keeps whatever onCreate loaded from disk.
            @Override
            public void onError(AppConfigureResponseObject response) {
            }
        });
    }
}
