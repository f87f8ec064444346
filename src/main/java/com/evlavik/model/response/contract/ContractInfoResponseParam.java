/*
 * Holds two lists of image strings for a contract, businessImg and compulsoryImg; each setter
 * stores the given list reference and each getter returns it.
 */
package com.evlavik.model.response.contract;

import java.io.Serializable;
import java.util.List;

public class ContractInfoResponseParam implements Serializable {
	
	private static final long serialVersionUID = -1724190430508751055L;


	/**
	 * Either list stays null until its setter is called; nothing here substitutes an empty list.
	 */
	private List<String> businessImg;
	private List<String> compulsoryImg;
	public List<String> getBusinessImg() {
		return businessImg;
	}
	public void setBusinessImg(List<String> businessImg) {
		this.businessImg = businessImg;
	}
	public List<String> getCompulsoryImg() {
		return compulsoryImg;
	}
	public void setCompulsoryImg(List<String> compulsoryImg) {
		this.compulsoryImg = compulsoryImg;
	}
	
	
	
	
	
	
	
	
	
	
	

	
	
	
}
