package com.evlavik.carhome.cloudStorage;

/**
 * The param of a draft call: saveType/saveValue/saveKey to save, type (and key) to find, deleteKey
 * to delete. Sent with fastjson, so the getters are what goes out.
 */
public class CloudStoreParamObject {

    private String saveType;
    private String saveValue;
    private String saveKey;
    private String type;
    private String key;
    private String deleteKey;

    public String getSaveType() {
        return saveType;
    }

    public void setSaveType(String saveType) {
        this.saveType = saveType;
    }

    public String getSaveValue() {
        return saveValue;
    }

    public void setSaveValue(String saveValue) {
        this.saveValue = saveValue;
    }

    public String getSaveKey() {
        return saveKey;
    }

    public void setSaveKey(String saveKey) {
        this.saveKey = saveKey;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDeleteKey() {
        return deleteKey;
    }

    public void setDeleteKey(String deleteKey) {
        this.deleteKey = deleteKey;
    }
}
