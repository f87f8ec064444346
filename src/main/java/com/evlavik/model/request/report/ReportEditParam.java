/*
 * Carries a private list of UploadParam entries for editing a report.
 */
package com.evlavik.model.request.report;

import java.io.Serializable;
import java.util.List;

/**
 * @文件描述：报备信息修改参数
 */

public class ReportEditParam implements Serializable {

	private static final long serialVersionUID = 4035808693921376862L;

	/**
	 * 新增汽车之家影像资料列表
	 */
	private List<UploadParam> lst;

}
