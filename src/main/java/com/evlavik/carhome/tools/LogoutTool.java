/*
 * Handles the user's login state: it saves and checks it in the app's user SharedPreferences, and
 * logout tears it down. Logout finishes each registered activity that is not already finishing,
 * removes the session keys, and deletes cached images, videos and ACache data. It then opens
 * LoginActivity in a new task and submits a page log entry.
 */
package com.evlavik.carhome.tools;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.CustomConfig;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.ui.LoginActivity;
import com.sensetime.stlivenesslibrary.util.ACache;

import java.io.File;
import java.util.LinkedList;

public class LogoutTool {
     /**
      * A static, shared registry of open activities that logout finishes. Entries are never
      * removed from it in this class.
      */
     public static LinkedList<Activity> activities=new LinkedList<>();
    public static void logout(){
          for (Activity activity :activities
                  ) {
              // Activities already finishing are skipped, so finish is not called on them a second
              // time.
              if (!activity.isFinishing()){
                  activity.finish();
              }
          }

        // The stored state and caches are cleared before LoginActivity starts, so the login screen
        // does not see the old session.
        deleteLoginState();
        clearTempPic();
        clearCacheVideo();
        clearCacheString();
        Intent intent = new Intent();
        intent.setClass(CustomApplication.getCustomApplication(),
                LoginActivity.class);
        // The intent is started from the application context rather than an Activity, which
        // Android allows only with FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CustomApplication.getCustomApplication().startActivity(intent);
        savePageLog();
    }

    /**
     * 清除缓存数据
     */
    public static void clearCacheString() {
        ACache mCache = ACache.get(CustomApplication.getCustomApplication());
        mCache.clear();
    }

    private static void savePageLog() {
        CarHomeLogEntity logEntity = CarHomeLogsFactory.getLogEntity();
        // Records a page entry for code 1001 on the user home page, with start flag 0 and no
        // parent page.
        logEntity.code("1001")
                .pageCode("USER_HOME")
                .pageTitle("个人主页")
                .startTime(System.currentTimeMillis())
                .parentCode("")
                .startFlag(0);
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }

    /**
     * 清除重拍图片缓存
     */
    public static void clearTempPic() {
        File file = new File(CustomConfig.IMAGE_PATH, "");
        if (file.exists()) {
            String[] fileArray = file.list();
            for (String f : fileArray) {
                // The child path is built by joining strings, so IMAGE_PATH must end with a
                // separator. Only direct children are deleted, and a subdirectory that is not
                // empty stays.
                File tempFile = new File(CustomConfig.IMAGE_PATH + f);
                tempFile.delete();
            }
        }
    }

    /**
     * 清除视频
     */
    public static void clearCacheVideo() {
        File file = new File(CustomConfig.VIDEO_PATH, "");
        if (file.exists()) {
            String[] fileArray = file.list();
            for (String f : fileArray) {
                // Same joining rule as clearTempPic: VIDEO_PATH must end with a separator.
                File tempFile = new File(CustomConfig.VIDEO_PATH + f);
                tempFile.delete();
            }
        }
    }


    //清除登录状态
    private static void deleteLoginState() {
        SharedPreferences sp = CustomApplication
                .getAppUserSharedPreferences();
        SharedPreferences.Editor e = sp.edit();
        // Removes the status and session keys only. LOGIN_CODE, which saveLoginState writes, stays
        // stored.
        e.remove("status");
        e.remove("SESSION_SECRET");
        e.remove("SESSION_KEY");
        e.remove("USER_TYPE");
        e.remove("USER_ID");
        // commit writes synchronously, so the state is cleared before the cached request base
        // object is dropped and the login screen opens.
        e.commit();
        HttpTool.clearRequestBaseObject();
    }

    //保存登录状态
    public static void saveLoginState(String loginCode,String sessionSecret,String sessionKey,String userType,String userId,int loginState) {
        SharedPreferences sp = CustomApplication
                .getAppUserSharedPreferences();
        SharedPreferences.Editor e = sp.edit();
        // checkLoginState treats only the value 1 as logged in.
        e.putInt("status", loginState);
        e.putString("LOGIN_CODE", loginCode);
        e.putString("SESSION_SECRET", sessionSecret);
        e.putString("SESSION_KEY", sessionKey);
        e.putString("USER_TYPE", userType);
        e.putString("USER_ID", userId);
        e.commit();
    }
    /**
     * 判断检查是否已登录
     *
     * @return true 已登录
     */
    public static boolean checkLoginState() {
        boolean loginState = false;
        SharedPreferences sp = CustomApplication
                .getAppUserSharedPreferences();
        // A missing status defaults to 0, so a fresh install or a logged-out user reads as not
        // logged in.
        loginState = sp.getInt("status", 0) == 1 ? true : false;
        return loginState;
    }
}
