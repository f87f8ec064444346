/*
 * Carries a used-car valuation result whose only field, price, is held as a String rather than as
 * a number.
 */
package com.evlavik.model.response.usedCar;

import java.io.Serializable;

/**
 * Used car valuation result.
 */
public class UsedCarAddResponseParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
