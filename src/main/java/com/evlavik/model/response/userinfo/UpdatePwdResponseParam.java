package com.evlavik.model.response.userinfo;

import java.io.Serializable;

/**
 * Password change result; no caller reads a field of it yet.
 */
public class UpdatePwdResponseParam implements Serializable {
    private static final long serialVersionUID = 1L;
}
