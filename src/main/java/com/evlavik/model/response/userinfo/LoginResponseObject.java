/*
 * Login response that pairs the base response fields with the logged-in user's details, where data
 * stays null until setData assigns it.
 */
package com.evlavik.model.response.userinfo;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/**
 * 登录返回
 */
public class LoginResponseObject extends ResponseBaseObject implements Serializable {
	
	private static final long serialVersionUID = 4345585286422961693L;

	
	private UserInfoResponseParam data;

	/**
	 * @return the data
	 */
	public UserInfoResponseParam getData() {
		return data;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(UserInfoResponseParam data) {
		this.data = data;
	}
	

}
