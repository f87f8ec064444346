/*
 * Serializable payload for storage deletion with the same save key, value and type fields as the
 * add payload; every accessor passes values through unchanged, null included.
 */
package com.evlavik.model.request.dfimStorage;

import java.io.Serializable;

public class DFIMStorageDeleteRequestParam implements Serializable {
    private static final long serialVersionUID = -4282709573012612107L;
    private String saveKey;
    private String saveValue;
    private String saveType;
    /**
     * A single String here, whereas the add payload's field of the same name is a String array, so
     * the two payloads differ in shape.
     */
    private String deleteKeys;


    public String getSaveKey() {
        return saveKey;
    }

    public void setSaveKey(String saveKey) {
        this.saveKey = saveKey;
    }

    public String getSaveValue() {
        return saveValue;
    }

    public void setSaveValue(String saveValue) {
        this.saveValue = saveValue;
    }

    public String getSaveType() {
        return saveType;
    }

    public void setSaveType(String saveType) {
        this.saveType = saveType;
    }

    public String getDeleteKeys() {
        return deleteKeys;
    }

    public void setDeleteKeys(String deleteKeys) {
        this.deleteKeys = deleteKeys;
    }
}
