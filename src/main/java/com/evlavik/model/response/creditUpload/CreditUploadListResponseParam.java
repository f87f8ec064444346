package com.evlavik.model.response.creditUpload;

import java.io.Serializable;

/**
 * One row of the credit upload list; no caller reads a field of it yet.
 */
public class CreditUploadListResponseParam implements Serializable {
    private static final long serialVersionUID = 1L;
}
