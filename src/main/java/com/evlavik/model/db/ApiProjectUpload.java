/*
 * Declares no fields, only the fixed serialVersionUID for serialization.
 */
package com.evlavik.model.db;

import java.io.Serializable;

/**
 * 订单（报单/放款/抵押）记录附带的一条上传资料。
 */
public class ApiProjectUpload implements Serializable {

    private static final long serialVersionUID = 1L;
}
