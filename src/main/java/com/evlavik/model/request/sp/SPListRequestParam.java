/*
 * Holds the S/P list filter values, a city code and a full name, as plain strings with no
 * validation or trimming.
 */
package com.evlavik.model.request.sp;

import java.io.Serializable;

/**
 * @Description: 请求S/P列表的保持类
 */
public class SPListRequestParam implements Serializable {

	private static final long serialVersionUID = 8039122712339220508L;

	private String cityCode;
	
	private String spFullName;

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getSpFullName() {
		return spFullName;
	}

	public void setSpFullName(String spFullName) {
		this.spFullName = spFullName;
	}

}
