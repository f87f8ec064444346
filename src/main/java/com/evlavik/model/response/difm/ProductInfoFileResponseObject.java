/*
 * Adds a list of ProductInfoFileResponseParam entries, a total count and a firstQueryTime string
 * to the ResponseBaseObject fields.
 */
package com.evlavik.model.response.difm;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class ProductInfoFileResponseObject extends ResponseBaseObject implements Serializable{

	private static final long serialVersionUID = 4446123729612031804L;

	private List<ProductInfoFileResponseParam> data;
	/**
	 * A primitive int, so it reads 0 until setTotal is called, never null.
	 */
	private int total;
	private String firstQueryTime;


	public List<ProductInfoFileResponseParam> getData() {
		return data;
	}

	public void setData(List<ProductInfoFileResponseParam> data) {
		this.data = data;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public String getFirstQueryTime() {
		return firstQueryTime;
	}

	public void setFirstQueryTime(String firstQueryTime) {
		this.firstQueryTime = firstQueryTime;
	}
}
