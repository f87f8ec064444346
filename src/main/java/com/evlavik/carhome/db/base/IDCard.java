/*
 * Plain bean for one id card record: the owner's username, two pairs of image fields (local front
 * and back, and front and back URL), and the text fields read from the card. All fields except id
 * are Strings that pass through unchanged.
 */
package com.evlavik.carhome.db.base;

/**
 * Row model for id_card: the id card read for a user, with its local and uploaded images.
 */
public class IDCard {

	/**
	 * Write-only in this class: it has a setter but no getter, and it stays 0 until setId is
	 * called.
	 */
	private int id;
	private String username;
	/**
	 * Each side's local field and URL field are set by separate calls, so one can hold a value
	 * while the other is still null.
	 */
	private String localFrontImg;
	private String localBackImg;
	private String frontUrl;
	private String backUrl;
	private String name;
	private String sex;
	private String mz;
	/**
	 * birthday and validDate are Strings, so no date format is enforced here.
	 */
	private String birthday;
	private String address;
	private String card;
	private String office;
	private String cardType;
	private String validDate;

	public void setId(int id) {
		this.id = id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getLocalFrontImg() {
		return localFrontImg;
	}

	public void setLocalFrontImg(String localFrontImg) {
		this.localFrontImg = localFrontImg;
	}

	public String getLocalBackImg() {
		return localBackImg;
	}

	public void setLocalBackImg(String localBackImg) {
		this.localBackImg = localBackImg;
	}

	public String getFrontUrl() {
		return frontUrl;
	}

	public void setFrontUrl(String frontUrl) {
		this.frontUrl = frontUrl;
	}

	public String getBackUrl() {
		return backUrl;
	}

	public void setBackUrl(String backUrl) {
		this.backUrl = backUrl;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getMz() {
		return mz;
	}

	public void setMz(String mz) {
		this.mz = mz;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCard() {
		return card;
	}

	public void setCard(String card) {
		this.card = card;
	}

	public String getOffice() {
		return office;
	}

	public void setOffice(String office) {
		this.office = office;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getValidDate() {
		return validDate;
	}

	public void setValidDate(String validDate) {
		this.validDate = validDate;
	}
}
