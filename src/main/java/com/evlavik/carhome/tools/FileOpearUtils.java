/*
 * Thin wrappers over java.io.File. delete returns false when nothing was removed, which includes a
 * non-empty directory.
 */
package com.evlavik.carhome.tools;

import java.io.File;

/**
 * 本地文件操作。
 */
public class FileOpearUtils {

    public static boolean fileIsExists(String path) {
        return new File(path).exists();
    }

    public static boolean delete(String path) {
        return new File(path).delete();
    }
}
