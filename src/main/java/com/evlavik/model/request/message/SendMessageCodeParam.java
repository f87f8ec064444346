/*
 * Serializable parameter bean held in the param field of SendMessageCodeRequestObject. It bundles
 * a phone number and code with identity, bank card, address and projectCode strings, plus a list
 * of UploadParam attachments. All values are stored as given, and this class does not decide which
 * ones must be filled for sending a code versus checking one.
 */
package com.evlavik.model.request.message;

import com.evlavik.model.request.report.UploadParam;

import java.io.Serializable;
import java.util.List;

/**
 * 短信验证码与手机核验请求：手机号、验证码、身份与银行卡信息及附件图片。
 */
public class SendMessageCodeParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String phone;
    /**
     * code is a string, so a verification code with leading zeros such as "0042" keeps all four
     * digits.
     */
    private String code;
    private String loginCode;
    private String idCard;
    private String name;
    /**
     * bankCard, like idCard, is a string, so no checksum or length rule is applied here.
     */
    private String bankCard;
    private String holdBankName;
    private String holdAddress;
    private String projectCode;
    /**
     * lst keeps the caller's list reference and may be null when no attachment is sent.
     */
    private List<UploadParam> lst;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLoginCode() {
        return loginCode;
    }

    public void setLoginCode(String loginCode) {
        this.loginCode = loginCode;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getHoldBankName() {
        return holdBankName;
    }

    public void setHoldBankName(String holdBankName) {
        this.holdBankName = holdBankName;
    }

    public String getHoldAddress() {
        return holdAddress;
    }

    public void setHoldAddress(String holdAddress) {
        this.holdAddress = holdAddress;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public List<UploadParam> getLst() {
        return lst;
    }

    public void setLst(List<UploadParam> lst) {
        this.lst = lst;
    }
}
