/*
 * A serializable marker with no fields, so its serialized form carries no data.
 */
package com.evlavik.model.request.upload;

import java.io.Serializable;

/**
 * 上传资料列表查询条件（调用方不填字段）。
 */
public class UploadListParam implements Serializable {

    private static final long serialVersionUID = 1L;
}
