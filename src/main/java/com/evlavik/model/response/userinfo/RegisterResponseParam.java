/*
 * Carries a registration result: a single String token, read through getToken and stored exactly
 * as it was set.
 */
package com.evlavik.model.response.userinfo;

import java.io.Serializable;

/**
 * Registration result: the session token.
 */
public class RegisterResponseParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
