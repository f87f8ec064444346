/*
 * Serializable bean that gathers one party's data for a credit application: a type marker,
 * identity-document fields, phone numbers, a bank card, a capital source branch id and two
 * attachment lists. Every field is a string or a list stored as supplied, with no validation,
 * formatting or defaulting, so the caller decides which fields to fill for a given type. The two
 * lists use different element types, UploadParam and the image bean nested in
 * MultimediaManageResponseObject, and nothing here keeps them consistent with each other.
 */
package com.evlavik.model.request.credit;

import com.evlavik.carhome.ui.mvp.model.MultimediaManageResponseObject;
import com.evlavik.model.request.report.UploadParam;

import java.io.Serializable;
import java.util.List;

/**
 * 征信申请里的一位当事人：类型、身份证与联系信息、银行卡、资金方及图片附件。
 */
public class CreditRequestParam implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * type is never compared inside this class; it only travels with the other fields, so any
     * meaning given to its values lives in the code that reads it.
     */
    private String type;
    private String recordId;
    private String applyUserCode;
    private String userName;
    private String sex;
    /**
     * birthday and limit are free-form strings, so no date format is imposed here.
     */
    private String birthday;
    private String nation;
    private String idAddress;
    private String issuingAuthority;
    private String limit;
    /**
     * ide is held as a string, so leading zeros or a trailing letter survive unchanged.
     */
    private String ide;
    private String handSet;
    private String standbyHandSet;
    private String bankCardNo;
    private String capitalSourceBranchId;
    /**
     * Both list setters store the reference passed in, so the getters return that same live list,
     * and each list is null if it was never set.
     */
    private List<UploadParam> lst;
    private List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> multimediaImages;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getApplyUserCode() {
        return applyUserCode;
    }

    public void setApplyUserCode(String applyUserCode) {
        this.applyUserCode = applyUserCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getIdAddress() {
        return idAddress;
    }

    public void setIdAddress(String idAddress) {
        this.idAddress = idAddress;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getIde() {
        return ide;
    }

    public void setIde(String ide) {
        this.ide = ide;
    }

    public String getHandSet() {
        return handSet;
    }

    public void setHandSet(String handSet) {
        this.handSet = handSet;
    }

    public String getStandbyHandSet() {
        return standbyHandSet;
    }

    public void setStandbyHandSet(String standbyHandSet) {
        this.standbyHandSet = standbyHandSet;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        // Stored verbatim; no checksum or length rule is applied.
        this.bankCardNo = bankCardNo;
    }

    public String getCapitalSourceBranchId() {
        // Returns the id string as stored, or null if unset.
        return capitalSourceBranchId;
    }

    public void setCapitalSourceBranchId(String capitalSourceBranchId) {
        this.capitalSourceBranchId = capitalSourceBranchId;
    }

    public List<UploadParam> getLst() {
        return lst;
    }

    public void setLst(List<UploadParam> lst) {
        this.lst = lst;
    }

    public List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> getMultimediaImages() {
        return multimediaImages;
    }

    public void setMultimediaImages(List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> multimediaImages) {
        this.multimediaImages = multimediaImages;
    }
}
