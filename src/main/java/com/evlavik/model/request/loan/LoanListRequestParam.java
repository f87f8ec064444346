/*
 * Adds no fields, so it serializes exactly the filter values inherited from
 * ReportListRequestParam.
 */
package com.evlavik.model.request.loan;

import com.evlavik.model.request.report.ReportListRequestParam;

/**
 * 订单（放款）列表查询条件：与报单列表相同（客户姓名、订单状态及筛选条件）。
 */
public class LoanListRequestParam extends ReportListRequestParam {

    private static final long serialVersionUID = 1L;
}
