/*
 * Wraps a ReportEditParam as the param of a RequestBaseObject request, with a plain getter and
 * setter for it.
 */
package com.evlavik.model.request.report;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * @文件描述：报备修改请求对象
 */

public class ReportEditRequestObject extends RequestBaseObject {

	private static final long serialVersionUID = -4826279501781585437L;

	private ReportEditParam param;

	public ReportEditParam getParam() {
		return param;
	}

	public void setParam(ReportEditParam param) {
		this.param = param;
	}
}
