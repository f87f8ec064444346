/*
 * Describes a bank card tied to a loan: bank name, card number, holder name, phone, address, a
 * status string and strings for the card's front and back images. All eight fields are independent
 * Strings with plain accessors; no value is checked or formatted.
 */
package com.evlavik.model.response.loan;

/**
 * With no explicit serialVersionUID, Java derives one from the class structure, so adding or
 * removing a field changes it.
 */
public class LoanBankInfoResponseParam implements java.io.Serializable{

    private String holdBankName;
    private String bankCard;
    private String holdName;
    private String phone;
    /**
     * Free text; this class gives its values no meaning and leaves it null until set.
     */
    private String status;

    private String holdAddress;
    /**
     * The back image is kept separately in bankCardBackImg, so setting one image leaves the other
     * untouched.
     */
    private String bankCardFrontImg;
    private String bankCardBackImg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBankCardFrontImg() {
        return bankCardFrontImg;
    }

    public void setBankCardFrontImg(String bankCardFrontImg) {
        this.bankCardFrontImg = bankCardFrontImg;
    }

    public String getHoldAddress() {
        return holdAddress;
    }

    public void setHoldAddress(String holdAddress) {
        this.holdAddress = holdAddress;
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

    public String getHoldName() {
        return holdName;
    }

    public void setHoldName(String holdName) {
        this.holdName = holdName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBankCardBackImg() {
        return bankCardBackImg;
    }

    public void setBankCardBackImg(String bankCardBackImg) {
        this.bankCardBackImg = bankCardBackImg;
    }
}
