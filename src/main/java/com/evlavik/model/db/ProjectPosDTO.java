/*
 * Serializable type with no data; the fixed serialVersionUID is its only member.
 */
package com.evlavik.model.db;

import java.io.Serializable;

/**
 * 订单记录里的车行信息。
 */
public class ProjectPosDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
