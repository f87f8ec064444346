/*
 * Pairs a site code with its full name for an HTTP response; both are Strings stored and returned
 * unchanged.
 */
package com.evlavik.model.response.report;

import java.io.Serializable;

/**
 * HTTP响应对象 - 项目网点响应对象
 */
public class ProjectPosResponse implements Serializable{
	
	private static final long serialVersionUID = 7044162308229347422L;
	private String posCode;
	private String posFullName;
	
	
	public String getPosCode() {
		return posCode;
	}
	public void setPosCode(String posCode) {
		this.posCode = posCode;
	}
	public String getPosFullName() {
		return posFullName;
	}
	public void setPosFullName(String posFullName) {
		this.posFullName = posFullName;
	}
	
}
