/*
 * Plain data holder for one guarantor record tied to an order. Every field is a String stored and
 * returned through its getter and setter exactly as given, with no validation, trimming or
 * conversion, so null or empty values pass through unchanged. Because it implements Serializable,
 * an instance can be written by Java serialization, for example as an Intent extra.
 */
package com.evlavik.carhome.db.base;

import java.io.Serializable;

/**
 * Row model for order_user_duty: the guarantor of an order. standbyHandSet has no column.
 */
public class OrderUserDutyInfo implements Serializable {

	/**
	 * The order this guarantor belongs to; nothing here checks that it is set.
	 */
	private String orderId;
	private String name;
	private String phone;
	private String idCard;
	private String liveAddress;
	/**
	 * The id and the display name are stored side by side; setting one never updates the other, so
	 * callers must keep the pair consistent.
	 */
	private String relationId;
	private String relationName;
	/**
	 * The city and area ids and the area name are independent fields, with no lookup or
	 * consistency check between them.
	 */
	private String cityId;
	private String areaId;
	private String areaName;
	/**
	 * Image references for the two sides of the ID card, kept as the text the caller supplied.
	 */
	private String cardFrontImg;
	private String cardBackImg;
	private String standbyHandSet;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public String getLiveAddress() {
		return liveAddress;
	}

	public void setLiveAddress(String liveAddress) {
		this.liveAddress = liveAddress;
	}

	public String getRelationId() {
		return relationId;
	}

	public void setRelationId(String relationId) {
		this.relationId = relationId;
	}

	public String getRelationName() {
		return relationName;
	}

	public void setRelationName(String relationName) {
		this.relationName = relationName;
	}

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getCardFrontImg() {
		return cardFrontImg;
	}

	public void setCardFrontImg(String cardFrontImg) {
		this.cardFrontImg = cardFrontImg;
	}

	public String getCardBackImg() {
		return cardBackImg;
	}

	public void setCardBackImg(String cardBackImg) {
		this.cardBackImg = cardBackImg;
	}

	public String getStandbyHandSet() {
		return standbyHandSet;
	}

	public void setStandbyHandSet(String standbyHandSet) {
		this.standbyHandSet = standbyHandSet;
	}
}
