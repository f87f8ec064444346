/*
 * Serializable filter type with no fields, so every instance serializes identically.
 */
package com.evlavik.model.request.dfimStorage;

import java.io.Serializable;

/**
 * 本地暂存列表查询条件（调用方不填字段）。
 */
public class DFIMStorageListRequestParam implements Serializable {

    private static final long serialVersionUID = 1L;
}
