package com.evlavik.model.response.dfimStorage;

import java.io.Serializable;

/**
 * One row of the dealer storage list; no caller reads a field of it yet.
 */
public class DFIMStorageListResponseParam implements Serializable {
    private static final long serialVersionUID = 1L;
}
