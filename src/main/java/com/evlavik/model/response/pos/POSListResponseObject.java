/*
 * Response wrapper whose only own content is data, a POSListResponseObjectData holding the POS
 * rows and their total. It declares no serialVersionUID, so Java derives one from the class shape,
 * and any field change alters that value.
 */
package com.evlavik.model.response.pos;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class POSListResponseObject extends ResponseBaseObject implements Serializable {
	private POSListResponseObjectData data;
	public POSListResponseObjectData getData() {
		return data;
	}
	public void setData(POSListResponseObjectData data) {
		this.data = data;
	}

}
