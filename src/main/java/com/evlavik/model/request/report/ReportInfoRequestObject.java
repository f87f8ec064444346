/*
 * Wraps a ReportInfoParam as the param of a RequestBaseObject request for a report's details, with
 * a plain getter and setter.
 */
package com.evlavik.model.request.report;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * @文件描述：报备详情请求对象
 */

public class ReportInfoRequestObject extends RequestBaseObject {

	private static final long serialVersionUID = -4826279501781585437L;

	private ReportInfoParam param;

	public ReportInfoParam getParam() {
		return param;
	}

	public void setParam(ReportInfoParam param) {
		this.param = param;
	}
}
