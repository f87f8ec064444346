package com.evlavik.model.response.message;

import java.io.Serializable;

/**
 * Reply to a code request for a forgotten password: the phone the code went to.
 */
public class PinResponseParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
