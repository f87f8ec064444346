/*
 * Holds the two recognized values as strings set from a reply; keeping cardNumber as text
 * preserves any leading zeros that a numeric type would drop.
 */
package com.evlavik.model.response.linkFace;

import java.io.Serializable;

/**
 * Bank card recognition result.
 */
public class BankCardResponseParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private String cardNumber;
    private String bankName;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
