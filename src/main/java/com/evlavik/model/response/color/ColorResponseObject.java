/*
 * Response wrapper that adds a list of ConfigParam records to whatever ResponseBaseObject holds;
 * the list is stored and read back unchanged.
 */
package com.evlavik.model.response.color;

import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.category.ConfigParam;

import java.io.Serializable;
import java.util.List;

public class ColorResponseObject extends ResponseBaseObject implements Serializable { 

	private static final long serialVersionUID = 4446123729612031804L;

	private List<ConfigParam> recordList;

	

	public List<ConfigParam> getRecordList() {
		// Returns the stored list itself, not a copy, so changes the caller makes show up in this
		// object.
		return recordList;
	}

	public void setRecordList(List<ConfigParam> recordList) {
		this.recordList = recordList;
	}

	
	
	
	
	
}
