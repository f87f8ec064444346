/*
 * Serializable marker type with no fields beyond its fixed serialVersionUID.
 */
package com.evlavik.model.db;

import java.io.Serializable;

/**
 * 征信记录附带的一条上传资料。
 */
public class ReferenceUploadDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
