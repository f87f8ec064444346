/*
 * Serializable filter type that declares no instance fields.
 */
package com.evlavik.model.request.notice;

import java.io.Serializable;

/**
 * 消息列表查询条件（调用方不填字段）。
 */
public class NoticeListRequestParam implements Serializable {

    private static final long serialVersionUID = 1L;
}
