/*
 * Stores String values on disk, one file per key inside an ACache folder under the application's
 * cache directory, and reads them back. get hands out one shared instance and replaces it only
 * when the cache directory resolves to a different path. put, getAsString and clear are
 * synchronized on that instance, so calls made through it do not interleave. Each key maps to a
 * file named by its hashCode, so two keys with equal hash codes share one file, and the later put
 * overwrites the earlier value.
 */
package com.sensetime.stlivenesslibrary.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;

/**
 * 简单的键值文件缓存：每个键一个文件，存放在应用缓存目录的 ACache 子目录下。
 */
public class ACache {

    private static ACache instance;
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static synchronized ACache get(Context context) {
        File dir = new File(context.getApplicationContext().getCacheDir(), "ACache");
        // The application context is used, so a change of Activity alone does not produce a new
        // instance; only a different cache path does.
        if (instance == null || !instance.dir.equals(dir)) {
            instance = new ACache(dir);
        }
        return instance;
    }

    public synchronized void put(String key, String value) {
        // Made again here because the folder may have been removed since construction, for example
        // when the app cache is cleared.
        dir.mkdirs();
        File file = fileOf(key);
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // A null value is written as an empty file, so getAsString then returns "" rather than
            // null.
            out.write(value == null ? new byte[0] : value.getBytes("UTF-8"));
            out.close();
            out = null;
        } catch (IOException ignored) {
            // A value that cannot be written reads back as absent.
            closeQuietly(out);
            file.delete();
        }
    }

    /**
     * 读出键对应的值，没有时返回 null。
     */
    public synchronized String getAsString(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            // Reads 1 KB at a time until read returns -1 and decodes only at the end, so a
            // multi-byte UTF-8 character split across two chunks still decodes correctly.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    public synchronized void clear() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private File fileOf(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
