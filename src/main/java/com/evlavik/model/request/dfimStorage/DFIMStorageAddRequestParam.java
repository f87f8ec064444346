/*
 * Serializable payload naming a value to save by key and type, plus keys to delete; every accessor
 * stores or returns exactly what it is given, with no checks.
 */
package com.evlavik.model.request.dfimStorage;

import java.io.Serializable;

public class DFIMStorageAddRequestParam implements Serializable {
    private static final long serialVersionUID = -4282709573012612107L;
    private String saveKey;
    private String saveValue;
    private String saveType;
/**
 * An array here, unlike the single-String deleteKeys of the delete payload; the setter keeps the
 * caller's array itself, not a copy.
 */
private  String []deleteKeys;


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

    public String[] getDeleteKeys() {
        return deleteKeys;
    }

    public void setDeleteKeys(String[] deleteKeys) {
        this.deleteKeys = deleteKeys;
    }
}
