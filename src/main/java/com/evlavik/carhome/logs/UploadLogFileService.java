/*
 * Uploads finished log files to remote storage in a cycle that rearms itself every half hour. Each
 * start schedules a one-shot alarm whose broadcast reaches UploadLogAlarmReceiver, which starts
 * this service again. The service then uploads the non-today file that getLogFile returns. A
 * success deletes that file and moves on to the next, while a failure ends the round until the
 * next start.
 */
package com.evlavik.carhome.logs;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.evlavik.carhome.CustomConfig;
import com.evlavik.carhome.oss.OSSFileResultBean;
import com.evlavik.carhome.oss.OSSUploadFile;

import java.io.File;
import java.util.LinkedList;

public class UploadLogFileService extends Service {

    private static final String UPLOAD_PATH = "logs";
    private static final String TAG = "上传监控文件服务";

    /**
     * 启动service
     */
    public static void startService(Context context) {
        Intent intent = new Intent(context, UploadLogFileService.class);
        context.startService(intent);
    }

    /**
     * This flag is set while an upload is running so that a start arriving meanwhile does not send
     * a second file; both callbacks clear it.
     */
    private boolean uploadIng = false;
    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        uploadIng = false;
        Log.d(TAG, "服务创建...");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "服务启动...");
        startTimer();
        uploadFile("");
        // START_STICKY asks the system to recreate the service if it is killed.
        return START_STICKY;
    }

    /**
     * 上传文件
     */
    private void uploadFile(final String seq) {
        String logFile = CarHomeLogsFactory.getLogFile();
        if(TextUtils.isEmpty(logFile) || uploadIng) { return; }
        // A name like <date>_<loginCode>.txt supplies the remote folder and file name,
        // logs/<date>/<loginCode><seq>.txt; seq is empty in every call shown.
        String fileName = logFile.split("\\.")[0];
        String date = fileName.split("_")[0];
        String loginCode = fileName.split("_")[1];

        final File file = new File(CustomConfig.LOGS_PATH + logFile);
        final String remoteFile = UPLOAD_PATH + File.separator + date + File.separator + loginCode +seq+ ".txt";

        uploadIng = true;
        OSSUploadFile.getInstance().uploadFile(file, remoteFile, new OSSUploadFile.OSSResultCallback() {
            @Override
            public void onSuccess(LinkedList<OSSFileResultBean> ossFile) {
                Log.d(TAG, file.getPath()+"成功");
                //上传成功后删除本地文件
                file.delete();
                uploadIng = false;
                //没有上传完，继续上传
                uploadFile("");

            }

            @Override
            public void onFailure(String errorMsg) {
                Log.d(TAG, file.getPath()+"失败");
                uploadIng = false;
            }
        });
    }


    /**
     * 启动定时器
     */
    private void startTimer() {
        AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // 30 × 60 × 1000 = 1,800,000 ms, half an hour.
        int anHour = 30 * 60 * 1000;
        long triggerAtTime = System.currentTimeMillis() + anHour;
        Intent i = new Intent(this, UploadLogAlarmReceiver.class);
        PendingIntent pi = PendingIntent.getBroadcast(this, 0, i, 0);
        // The same intent and request code give the same PendingIntent, so each call replaces the
        // pending alarm instead of adding another.
        manager.set(AlarmManager.RTC_WAKEUP, triggerAtTime, pi);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "服务销毁...");
    }
}
