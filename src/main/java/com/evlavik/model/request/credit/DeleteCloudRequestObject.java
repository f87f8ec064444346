/*
 * Request wrapper that adds one DeleteCloudRequestParam to the inherited base request fields;
 * param is null until set, and the class declares no serialVersionUID field.
 */
package com.evlavik.model.request.credit;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * <p>Title: DeleteCloudRequestObject.java</p>
 * 删除云端 DeleteCloudRequestObject
 * 
 */
public class DeleteCloudRequestObject extends RequestBaseObject {

	private DeleteCloudRequestParam param;

	public DeleteCloudRequestParam getParam() {
		return param;
	}

	public void setParam(DeleteCloudRequestParam param) {
		this.param = param;
	}
}
