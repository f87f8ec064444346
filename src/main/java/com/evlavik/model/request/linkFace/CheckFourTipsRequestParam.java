/*
 * Serializable type without fields, so its instances hold no data.
 */
package com.evlavik.model.request.linkFace;

import java.io.Serializable;

/**
 * 四要素核验的查询条件（调用方不填字段）。
 */
public class CheckFourTipsRequestParam implements Serializable {

    private static final long serialVersionUID = 1L;
}
