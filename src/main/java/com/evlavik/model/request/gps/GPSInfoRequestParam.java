/*
 * Serializable type with no fields, so instances carry no values at all.
 */
package com.evlavik.model.request.gps;

import java.io.Serializable;

/**
 * GPS 安装详情查询条件（调用方不填字段）。
 */
public class GPSInfoRequestParam implements Serializable {

    private static final long serialVersionUID = 1L;
}
