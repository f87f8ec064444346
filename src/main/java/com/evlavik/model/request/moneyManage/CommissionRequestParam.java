package com.evlavik.model.request.moneyManage;

import java.io.Serializable;

/**
 * 佣金列表查询条件（调用方不填字段）。
 */
public class CommissionRequestParam implements Serializable {

    private static final long serialVersionUID = 1L;
}
