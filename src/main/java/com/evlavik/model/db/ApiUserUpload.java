/*
 * Holds no data: just Serializable with a fixed serialVersionUID.
 */
package com.evlavik.model.db;

import java.io.Serializable;

/**
 * 用户记录附带的一条上传资料。
 */
public class ApiUserUpload implements Serializable {

    private static final long serialVersionUID = 1L;
}
