package com.evlavik.model.response.userinfo;

import java.io.Serializable;

/**
 * One member row; no caller reads a field of it yet.
 */
public class MemberListResponseParam implements Serializable {
    private static final long serialVersionUID = 1L;
}
