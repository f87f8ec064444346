/*
 * Holds one series entry with its id, its name and a list of the models under it, each model being
 * a ConfigParam.
 */
package com.evlavik.model.response.category;

import java.io.Serializable;
import java.util.List;

/**
 * One car series of a brand, with the models under it.
 */
public class CarSeriesResponseParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private String recordId;
    private String name;
    /**
     * setModelList stores the list it is given rather than a copy, and the field is null when
     * never set, so code that iterates over it should check for null first.
     */
    private List<ConfigParam> modelList;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ConfigParam> getModelList() {
        return modelList;
    }

    public void setModelList(List<ConfigParam> modelList) {
        this.modelList = modelList;
    }
}
