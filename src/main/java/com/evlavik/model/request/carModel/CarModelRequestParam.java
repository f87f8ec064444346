/*
 * Serializable argument holder for a car model query that carries only the chasisNum string, with
 * no checks; toString prints it even when unset, e.g. CarModelRequestParam [chasisNum=null].
 */
package com.evlavik.model.request.carModel;

import java.io.Serializable;

/**
 * <p>Title: CarModelRequestParam.java</p>
 * 车款查询请求参数
 * 
 */
public class CarModelRequestParam implements Serializable{
	
	private static final long serialVersionUID = -7414110923211256843L;
	private String chasisNum;

	public String getChasisNum() {
		return chasisNum;
	}

	public void setChasisNum(String chasisNum) {
		this.chasisNum = chasisNum;
	}

	@Override
	public String toString() {
		return "CarModelRequestParam [chasisNum=" + chasisNum + "]";
	}

	
	
}
