/*
 * Wraps a ReportAddParam as the param of a request built on RequestBaseObject, and stores and
 * returns it as the same object.
 */
package com.evlavik.model.request.report;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * @文件描述：报备新增请求对象
 */

public class ReportAddRequestObject extends RequestBaseObject {

	private static final long serialVersionUID = -4826279501781585437L;

	private ReportAddParam param;

	public ReportAddParam getParam() {
		return param;
	}

	public void setParam(ReportAddParam param) {
		this.param = param;
	}

}
