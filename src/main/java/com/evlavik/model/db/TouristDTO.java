/*
 * Serializable type carrying no fields of its own, only a fixed serialVersionUID.
 */
package com.evlavik.model.db;

import java.io.Serializable;

/**
 * 用户记录附带的游客信息。
 */
public class TouristDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
