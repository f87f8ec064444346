/*
 * Plain holder for one person row, storing every column as given with no checks. The int _id stays
 * 0 until set_id is called.
 */
package com.evlavik.carhome.db.base;

/**
 * Row model for the person table (local login name, password, phone and face check).
 */
public class Person {

	private int _id;
	private String loginName;
	private String password;
	private String phone;
	private String face;
	private String video;
	/**
	 * Kept as text rather than a number, so any parsing or comparison is left to the caller.
	 */
	private String score;

	public void set_id(int _id) {
		this._id = _id;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getFace() {
		return face;
	}

	public void setFace(String face) {
		this.face = face;
	}

	public String getVideo() {
		return video;
	}

	public void setVideo(String video) {
		this.video = video;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}
}
