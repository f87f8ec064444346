/*
 * Holds one list of CreditUploadListResponseParam records on top of the ResponseBaseObject fields.
 * The accessors store and return the caller's list reference without copying it.
 */
package com.evlavik.model.response.creditUpload;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * 进件上传响应
 * */
public class CreditUploadListResponseObject extends ResponseBaseObject implements Serializable {

	private static final long serialVersionUID = 4446123729612031804L;

	private List<CreditUploadListResponseParam> recordList;

	public List<CreditUploadListResponseParam> getRecordList() {
		return recordList;
	}

	public void setRecordList(List<CreditUploadListResponseParam> recordList) {
		this.recordList = recordList;
	}
}
