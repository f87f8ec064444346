/*
 * Holds a user record together with paging settings so that a paged user query can carry both in
 * one object; either field may be null.
 */
package com.evlavik.model.page;

import com.evlavik.model.db.UserDTO;
import com.evlavik.model.request.PaginationBaseObject;

/**
 * <p>Title: UserModelPage.java</p>
 */
public class UserModelPage {
	private PaginationBaseObject pagination;
	private UserDTO user;
	public UserDTO getUser() {
		return user;
	}
	public void setUser(UserDTO user) {
		this.user = user;
	}
	
	public PaginationBaseObject getPagination() {
		return pagination;
	}
	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "UserModelPage ["
				+ (pagination != null ? "pagination=" + pagination + ", " : "")
				+ (user != null ? "user=" + user : "") + "]";
	}
	
}
