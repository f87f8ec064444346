/*
 * Has no fields beyond serialVersionUID, so instances serialize with no data.
 */
package com.evlavik.model.db;

import java.io.Serializable;

/**
 * GPS 安装记录附带的一条上传资料。
 */
public class GPSUploadDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
