/*
 * Detail record for one mortgage. A few string fields hold dates, codes and a fallback reason, and
 * a series of UploadResponse lists each group the uploaded files of one kind. Every instance field
 * has a plain getter and setter that only reads or writes that field, so callers may fill them in
 * any order. Several list fields are declared among the accessors near the end, which Java allows
 * since declaration order does not affect instance methods.
 */
package com.evlavik.model.response.mortgage;

import com.evlavik.model.response.report.UploadResponse;

import java.io.Serializable;
import java.util.List;

public class MortgageInfoResponseParam implements Serializable {

	private static final long serialVersionUID = -1724190430508751055L;
	private String recordId;
	private String mortgageDate;
	/**
	 * Dates are strings with no enforced format; comparing them as strings orders correctly only
	 * if every writer uses one fixed-width layout.
	 */
	private String changeDate;
	private String changeCardCode;
	private String evidenceCode;
	private String projectCode;
	/**
	 * Null until set; nothing here requires it for any state of the record.
	 */
	private String fallbackReason;


	/**
	 * Each UploadResponse list is stored and returned by reference and is null when never set, so
	 * readers should null-check before iterating.
	 */
	private List<UploadResponse> cldyht;//车辆抵押合同

	private List<UploadResponse> czyj;

	private List<UploadResponse> dycgszp;


	private List<UploadResponse> zxqsz;

	public String getFallbackReason() {
		return fallbackReason;
	}

	public void setFallbackReason(String fallbackReason) {
		this.fallbackReason = fallbackReason;
	}

	public List<UploadResponse> getZxqsz() {
		return zxqsz;
	}

	public void setZxqsz(List<UploadResponse> zxqsz) {
		this.zxqsz = zxqsz;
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

	public String getMortgageDate() {
		return mortgageDate;
	}

	public void setMortgageDate(String mortgageDate) {
		this.mortgageDate = mortgageDate;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}
	public List<UploadResponse> getDycgszp() {
		return dycgszp;
	}
	public void setDycgszp(List<UploadResponse> dycgszp) {
		this.dycgszp = dycgszp;
	}

	public List<UploadResponse> getCzyj() {
		return czyj;
	}

	public void setCzyj(List<UploadResponse> czyj) {
		this.czyj = czyj;
	}

	public List<UploadResponse> getCldyht() {
		return cldyht;
	}

	public void setCldyht(List<UploadResponse> cldyht) {
		this.cldyht = cldyht;
	}
	/**
	 * Declared among the accessors rather than with the other fields; its placement has no effect
	 * on behavior.
	 */
	private List<UploadResponse> syxbd;

	public List<UploadResponse> getSyxbd() {
		return syxbd;
	}

	public void setSyxbd(List<UploadResponse> syxbd) {
		this.syxbd = syxbd;
	}
	private List<UploadResponse> xcjqxbd;
	public List<UploadResponse> getXcjqxbd() {
		return xcjqxbd;
	}

	public void setXcjqxbd(List<UploadResponse> xcjqxbd) {
		this.xcjqxbd = xcjqxbd;
	}
	private List<UploadResponse> xchgz;

	public List<UploadResponse> getXchgz() {
		return xchgz;
	}

	public void setXchgz(List<UploadResponse> xchgz) {
		this.xchgz = xchgz;
	}
	private List<UploadResponse> xcsyxbd;

	public List<UploadResponse> getXcsyxbd() {
		return xcsyxbd;
	}

	public void setXcsyxbd(List<UploadResponse> xcsyxbd) {
		this.xcsyxbd = xcsyxbd;
	}
	private List<UploadResponse> xccljyp;

	public List<UploadResponse> getXccljyp() {
		return xccljyp;
	}

	public void setXccljyp(List<UploadResponse> xccljyp) {
		this.xccljyp = xccljyp;
	}
}
