/*
 * Base for reply objects; several classes in this code extend it to add their own data next to
 * these fields.
 */
package com.evlavik.model.response.base;

import java.io.Serializable;

/**
 * 响应基础对象：每个回复都带的成功标志、状态码与消息。
 */
public class ResponseBaseObject implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The primitive fields default to false and 0 when never set, while message stays null.
	 */
	private boolean success;
	private int statusCode;
	private String message;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
