/*
 * Plain bean of four String fields linked to a username. The accessors store and return values as
 * given, and anything never set reads as null.
 */
package com.evlavik.carhome.db.base;

/**
 * Row model for dept_info: a work unit a user entered before.
 */
public class HistoryDept {

	private String username;
	private String deptName;
	private String deptAddress;
	private String bookImg;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getDeptAddress() {
		return deptAddress;
	}

	public void setDeptAddress(String deptAddress) {
		this.deptAddress = deptAddress;
	}

	public String getBookImg() {
		return bookImg;
	}

	public void setBookImg(String bookImg) {
		this.bookImg = bookImg;
	}
}
