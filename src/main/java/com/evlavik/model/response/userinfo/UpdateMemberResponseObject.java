/*
 * Member update response that holds the updated user details next to the base response fields,
 * with a toString that reports only the member.
 */
package com.evlavik.model.response.userinfo;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/*
 * 修改会员信息返回
 */
public class UpdateMemberResponseObject extends ResponseBaseObject implements Serializable {
	
	
	private static final long serialVersionUID = 781856363376164799L;
	
	
	private UserInfoResponseParam member;

	/**
	 * @return the member
	 */
	public UserInfoResponseParam getMember() {
		return member;
	}

	/**
	 * @param member the member to set
	 */
	public void setMember(UserInfoResponseParam member) {
		this.member = member;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// If member is null the text ends in an empty "[]". Otherwise it embeds member's own
		// toString, and base-class fields never appear.
		return "RegisterResponseObject [" + (member != null ? "member=" + member : "") + "]";
	}


}
