/*
 * Serializable filter with no fields, so every instance is interchangeable.
 */
package com.evlavik.model.request.lending;

import java.io.Serializable;

/**
 * 放款列表查询条件（调用方不填字段）。
 */
public class LendingListRequestParam implements Serializable {

    private static final long serialVersionUID = 1L;
}
