package com.evlavik.model.response.userinfo;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/**
 * 个人信息 返回
 */
public class MemberInfoResponseObject extends ResponseBaseObject implements Serializable {
 
	
	private static final long serialVersionUID = 804207859262084350L;
	
	
	/**
	 * Stays null until setData is called. Nothing here creates a default MemberInfoResponseParam.
	 */
	private MemberInfoResponseParam data;

	/**
	 * @return the data
	 */
	public MemberInfoResponseParam getData() {
		return data;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(MemberInfoResponseParam data) {
		this.data = data;
	}
	
	
	
	
}
