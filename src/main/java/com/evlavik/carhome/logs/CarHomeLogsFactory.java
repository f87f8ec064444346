/*
 * Appends log records to a text file per day and per login on a background thread, and names an
 * older file that is ready to upload. submitLog wraps a record in a task for a single worker
 * thread, which serializes it with toString and appends one line. Failures show a toast posted to
 * the main thread. The instance is a lazily created singleton; the static getLogFile shares only
 * the date formatter and the log directory with the writer.
 */
package com.evlavik.carhome.logs;

import android.os.Handler;
import android.os.Looper;

import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.CustomConfig;
import com.evlavik.carhome.widget.ToastView;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 点击，跳转保存日志工具类
 */
public class CarHomeLogsFactory {

    public static final SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
    private static final String LOG_NAME = ".txt";

    private static String formatToday() {
        // SimpleDateFormat keeps mutable state, and both the worker and getLogFile callers use it,
        // so access is serialized on the formatter.
        synchronized (simpleDate) {
            return simpleDate.format(new Date());
        }
    }

    public static CarHomeLogEntity getLogEntity() {
        return new CarHomeLogEntity();
    }

    private ExecutorService executorService = null;
    private Handler handler;

    private CarHomeLogsFactory() {
        // One worker runs the tasks in submission order, so appends never overlap.
        executorService = Executors.newSingleThreadExecutor();
        // Toasts must be shown on the UI thread, so the worker posts them through this main-looper
        // handler.
        handler = new Handler(Looper.getMainLooper());
    }
    public static CarHomeLogsFactory newInstance() {
        // The holder class is initialized on the first call, and the JVM initializes a class only
        // once, so every caller gets the same instance.
        return CreateCarHomeLogsFactory.factory;
    }

    private static class CreateCarHomeLogsFactory {
        private static CarHomeLogsFactory factory = new CarHomeLogsFactory();
    }

    public void submitLog(CarHomeLogEntity entity) {
        LogsRun logsRun = new LogsRun(entity);
        executorService.execute(logsRun);
    }

    private class LogsRun implements Runnable {

        private CarHomeLogEntity entity;

        private LogsRun(CarHomeLogEntity entity) {
            this.entity = entity;
        }

        @Override
        public void run() {
            saveLogFile(entity);
        }
    }

    private void saveLogFile(CarHomeLogEntity log) {
        if(log == null) return;
        File logPath = new File(CustomConfig.LOGS_PATH);
        if (!logPath.exists()) {
            logPath.mkdirs();
        }
        // The name is today's yyyy-MM-dd date, an underscore, the login code and .txt. The path is
        // joined without a separator, so LOGS_PATH must end with one.
        String logName = formatToday() + "_" + CustomApplication.getCurrentLoginCode() + LOG_NAME;
        File logFile = new File(CustomConfig.LOGS_PATH + logName);
        if (!logFile.exists()) {
            try {
                logFile.createNewFile();
            } catch (IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastView.show("手机存储空间不足，请清理缓存");
                    }
                });
                return;
            }
        }
        if(!writeLog(logFile, log.toString())) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastView.show("手机存储空间不足，请清理缓存");
                }
            });
        }
    }

    private boolean writeLog(File logFile, String logContent) {
        boolean isSuccess = true;
        Writer writer = null;
        BufferedWriter bw = null;
        try {
            // Append mode keeps the day's earlier records, and the trailing newline gives one JSON
            // object per line.
            writer = new FileWriter(logFile, true);
            bw = new BufferedWriter(writer);
            bw.write(logContent + "\n");
        } catch (IOException e) {
            e.printStackTrace();
            isSuccess = false;
        } finally {
            // A failure while writing, flushing or closing makes the result false, which triggers
            // the storage toast.
            if (bw != null) {
                try {
                    bw.flush();
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    isSuccess = false;
                }
            }
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    isSuccess = false;
                }
            }
        }
        return isSuccess;
    }

    /**
     * 返回日志文件名（非当天的日志文件）
     */
    public static String getLogFile() {
        // Returns the first entry not starting with today's date, so the file still being written
        // today is never offered. The order depends on the file system, and the result is null
        // when the directory is missing, empty or holds only today's files.
        File logPath = new File(CustomConfig.LOGS_PATH);
        if (logPath.exists()) {
            String[] list = logPath.list();
            if (null != list && list.length > 0) {
                String currentDate = formatToday();
                for (String file : list) {
                    if(!file.startsWith(currentDate)) {
                        return file;
                    }
                }
            }
        }
        return null;
    }
}
