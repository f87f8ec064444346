/*
 * Addresses of the save, lookup and delete storage endpoints, each built by appending a path to
 * the application's base URL.
 */
package com.evlavik.carhome.cloudStorage;

import com.evlavik.carhome.CustomConfig;

public class URLConfig {
    /**
     * 暂存
     */
    public static final String SAVE = CustomConfig.BASE_URL + "storage/saveStorage";
    /**
     * 暂存查询
     */
    public static final String FIND = CustomConfig.BASE_URL + "storage/findStorageList";
    /**
     * 暂存删除
     */
    public static final String DELETE = CustomConfig.BASE_URL + "storage/deleteStorage";
}
