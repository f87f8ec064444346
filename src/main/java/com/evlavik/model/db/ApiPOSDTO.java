/*
 * Empty serializable type whose only member is serialVersionUID.
 */
package com.evlavik.model.db;

import java.io.Serializable;

/**
 * 分页查询对象附带的车行信息。
 */
public class ApiPOSDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
