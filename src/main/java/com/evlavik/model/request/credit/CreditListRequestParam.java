/*
 * Serializable filter for the report list that holds a report status and a review status as plain
 * strings. Neither is validated or defaulted here, so either may be null or any string.
 */
package com.evlavik.model.request.credit;

import java.io.Serializable;

/**
 * <p>Title: CreditListRequestParam.java</p>
 * 我的报告列表查询请求参数
 * 
 */
public class CreditListRequestParam implements Serializable{

	private static final long serialVersionUID = 4035808693921376862L;
	private String reportStatus;
	private String reviewStatus;


	public String getReportStatus() {
		return reportStatus;
	}

	public String getReviewStatus() {
		return reviewStatus;
	}

	public void setReviewStatus(String reviewStatus) {
		this.reviewStatus = reviewStatus;
	}

	public void setReportStatus(String reportStatus) {
		this.reportStatus = reportStatus;
	}
}
