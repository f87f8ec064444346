/*
 * Credit-info payload holding vehicle fields (intentionPrice, carType, carTypeName), the paging
 * fields totalCount and firstQueryTime, the referenceReason and fallbackReason strings, and the
 * list of CreditInfoResponseParam rows. Every value is a plain field set and read through its
 * accessors, with no checks or conversion.
 */
package com.evlavik.model.response.credit;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class CreditInfoResponseObjectData  extends ResponseBaseObject implements Serializable{

	private static final long serialVersionUID = 4446123729612031804L;

	/**
	 * The price is kept as a String, so any numeric parsing is left to the caller.
	 */
	private String intentionPrice;
    private String carType;
    public String getIntentionPrice() {
        return intentionPrice;
    }

    public void setIntentionPrice(String intentionPrice) {
        this.intentionPrice = intentionPrice;
    }
    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

	public String getCarTypeName() {
		return carTypeName;
	}

	public void setCarTypeName(String carTypeName) {
		this.carTypeName = carTypeName;
	}

	/**
	 * Declaring these fields after the accessors is legal Java and has no effect on behaviour.
	 */
	private String carTypeName;
	/**
	 * Stays 0 when unset, and is never computed from the size of list.
	 */
	private int totalCount;
	private String firstQueryTime;
	/**
	 * Shares its name with the field on each CreditInfoResponseParam row, but the two are set
	 * independently.
	 */
	private String referenceReason;
	private String fallbackReason;

	private List<CreditInfoResponseParam> list;
	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public String getFirstQueryTime() {
		return firstQueryTime;
	}

	public void setFirstQueryTime(String firstQueryTime) {
		this.firstQueryTime = firstQueryTime;
	}

	public String getReferenceReason() {
		return referenceReason;
	}

	public void setReferenceReason(String referenceReason) {
		this.referenceReason = referenceReason;
	}

	public String getFallbackReason() {
		return fallbackReason;
	}

	public void setFallbackReason(String fallbackReason) {
		this.fallbackReason = fallbackReason;
	}

	public List<CreditInfoResponseParam> getList() {
		return list;
	}

	public void setList(List<CreditInfoResponseParam> list) {
		this.list = list;
	}
}
