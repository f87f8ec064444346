/*
 * Paged POS list payload. list holds POSListResponseParam rows, with total and firstQueryTime
 * beside it. Because this class also extends the base response, the nested data carries its own
 * copy of the base fields. Its property names, list and total, differ from the recordList and
 * totalCount used by the other list responses.
 */
package com.evlavik.model.response.pos;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class POSListResponseObjectData extends ResponseBaseObject implements Serializable {
	private static final long serialVersionUID = 4446123729612031804L;
	private List<POSListResponseParam> list;
	/**
	 * Reads 0 when unset and is not derived from list.
	 */
	private int total;

	private String firstQueryTime;

	public List<POSListResponseParam> getList() {
		return list;
	}

	public void setList(List<POSListResponseParam> list) {
		this.list = list;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public String getFirstQueryTime() {
		return firstQueryTime;
	}

	public void setFirstQueryTime(String firstQueryTime) {
		this.firstQueryTime = firstQueryTime;
	}
}
