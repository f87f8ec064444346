/*
 * Serializable base for request envelopes. Subclasses such as SendMessageCodeRequestObject and
 * SPInfoRequestObject add a typed param field, and these five common string fields travel
 * alongside it.
 */
package com.evlavik.model.request.base;

import java.io.Serializable;

/**
 * 请求基础对象：每个请求都带上的身份与设备信息，HttpTool 在发送前填入。
 */
public class RequestBaseObject implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * All five fields start as null and are stored exactly as given; nothing here checks that a
	 * token or user id is present.
	 */
	private String token;
	private String userId;
	private String appDeviceNumber;
	private String platform;
	private String version;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getAppDeviceNumber() {
		return appDeviceNumber;
	}

	public void setAppDeviceNumber(String appDeviceNumber) {
		this.appDeviceNumber = appDeviceNumber;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
