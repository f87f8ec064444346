package com.evlavik.model.response.message;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

/**
 * Reply to a code check; data is the captcha image address where one is asked for.
 */
public class ValidateCodeResponseObject extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = 1L;

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
