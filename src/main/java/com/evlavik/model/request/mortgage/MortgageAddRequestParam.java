/*
 * Serializable holder for the data of one new mortgage record: a mortgage date, the project,
 * evidence and card-change codes, a change date and a list of uploaded attachments. Each field has
 * a plain getter and setter that stores the value as given.
 */
package com.evlavik.model.request.mortgage;

import com.evlavik.model.request.report.UploadParam;

import java.io.Serializable;
import java.util.List;

/***
 * 添加体系
 *  {
	 "mortgageDate":"2012-12-12",
	 "projectCode":"E34S8E343WS" , // 项目编码
	 "evidenceCode":"mc49e435" , // 证据编号
	 "changeCardCode":"39414" , // 换卡编码
	 "changeDate":"2012-12-12 12:33:24",//换证日期
 	 * "lst": [
 *          {
 * 	           "url":"...",//附件路径
 *            "photoType":"1"//0以下图片按钮放弃，1 以上图片信保存
 *            }
 *     ]
	 }
 */
public class MortgageAddRequestParam implements Serializable{
	private static final long serialVersionUID = 4035808693921376862L;
	/**
	 * Dates stay as Strings and no format is checked or parsed here, so callers must agree on the
	 * layout the class comment shows.
	 */
	private String mortgageDate;

	private String projectCode;

	private String evidenceCode;

	private String changeCardCode;

	private String changeDate;

	/**
	 * Holds the caller's list itself: getLst returns that same list, so adding to it changes this
	 * object. It is null if never set.
	 */
	private List<UploadParam> lst;

	public String getMortgageDate() {
		return mortgageDate;
	}

	public void setMortgageDate(String mortgageDate) {
		this.mortgageDate = mortgageDate;
	}

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public String getEvidenceCode() {
		return evidenceCode;
	}

	public void setEvidenceCode(String evidenceCode) {
		this.evidenceCode = evidenceCode;
	}

	public String getChangeCardCode() {
		return changeCardCode;
	}

	public void setChangeCardCode(String changeCardCode) {
		this.changeCardCode = changeCardCode;
	}

	public String getChangeDate() {
		return changeDate;
	}

	public void setChangeDate(String changeDate) {
		this.changeDate = changeDate;
	}

	public List<UploadParam> getLst() {
		return lst;
	}

	public void setLst(List<UploadParam> lst) {
		this.lst = lst;
	}
}
