/*
 * Serializable record for one reference person in a credit application. It holds the applicant's
 * code and name, an ID number, person type, report status and query result, along with name, sex,
 * nation, birthday, address, organisation and limit fields and a list of UploadParam authorization
 * files. The public constants give the string codes for relation types and report statuses. Every
 * field is a plain String or list, set through its setter with no validation.
 */
package com.evlavik.model.request.credit;

import com.evlavik.model.request.report.UploadParam;

import java.io.Serializable;
import java.util.List;

/**
 * <p>Title: ReferenceParam.java</p>
 * 体征贷请求参数
 * 
 */
public class ReferenceParam implements Serializable {

	/**
	 * Relation type codes are the strings 1 to 4, so any comparison against them must use string
	 * equality, not numeric comparison.
	 */
	public static final String RELATE_TYPE_SELF = "1";
	public static final String RELATE_TYPE_PARTNER = "2";
	public static final String RELATE_TYPE_DUTY = "3";
	public static final String RELATE_TYPE_DUTY_PARTNER = "4";
	/**
	 * These reuse the values 1 to 3, so the same string "1" means self as a relation type and
	 * pending submission as a report status. Which meaning applies depends on the field being
	 * compared.
	 */
	public static final String REPORTSTATUS__SUBMIT = "1"; //1待提交
	public static final String REPORTSTATUS__WAIT_EXPORT = "2"; //2待导出
	public static final String REPORTSTATUS_EXPORT_ = "3"; //3已导出

	private static final long serialVersionUID = 4035808693921376862L;
	private String id;
	private String applyUserCode;
	public String getApplyUserCode() {
		return applyUserCode;
	}

	public void setApplyUserCode(String applyUserCode) {
		this.applyUserCode = applyUserCode;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	private String applayUserName;//	参考人姓名
	/**
	 * Because the field name is upper case, its accessors are getIDE and setIDE, and bean-style
	 * tools name the property from those accessors.
	 */
	private String IDE;//	参考人身份证号码
	private String reportStatus;//	参考人报告状态 1 待提交 2 待导出 3 已导出
	private String queryResult;//	查询结果  查询结果:成功,失败,未查询
	private String personType;//	人员类型	成员类型：1家庭，2配偶 3公司同事 4公司股东
	private String name;
	private String sex;
	private String nation;
	private String birthday;
	private String IdAddress;
	private String orgainzation;
	private String limit;

	public String getApplayUserName() {
		return applayUserName;
	}

	public void setApplayUserName(String applayUserName) {
		this.applayUserName = applayUserName;
	}

	public String getIDE() {
		return IDE;
	}

	public void setIDE(String iDE) {
		// The parameter iDE differs from the field IDE only by case, so the plain assignment
		// already targets the field without this.
		IDE = iDE;
	}

	public String getReportStatus() {
		return reportStatus;
	}

	public void setReportStatus(String reportStatus) {
		this.reportStatus = reportStatus;
	}

	public String getQueryResult() {
		return queryResult;
	}

	public void setQueryResult(String queryResult) {
		this.queryResult = queryResult;
	}

	public String getPersonType() {
		return personType;
	}

	public void setPersonType(String personType) {
		this.personType = personType;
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

	public String getNation() {
		return nation;
	}

	public void setNation(String nation) {
		this.nation = nation;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getIdAddress() {
		return IdAddress;
	}

	public void setIdAddress(String idAddress) {
		// The parameter idAddress differs from the field IdAddress by case, so no this. qualifier
		// is needed.
		IdAddress = idAddress;
	}

	public String getOrgainzation() {
		return orgainzation;
	}

	public void setOrgainzation(String orgainzation) {
		this.orgainzation = orgainzation;
	}

	public String getLimit() {
		return limit;
	}

	public void setLimit(String limit) {
		this.limit = limit;
	}

	public List<UploadParam> getLst() {
		return lst;
	}

	public void setLst(List<UploadParam> lst) {
		// Stores the caller's list reference itself, so later changes to that list are visible
		// through this object.
		this.lst = lst;
	}

	private List<UploadParam> lst;//	授权书
}
