/*
 * Serializable filter type with no fields, so instances carry no data.
 */
package com.evlavik.model.request.feedBack;

import java.io.Serializable;

/**
 * 意见反馈列表查询条件（调用方不填字段）。
 */
public class FeedBackListRequestParam implements Serializable {

    private static final long serialVersionUID = 1L;
}
