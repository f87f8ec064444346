package com.evlavik.model.response.category;

import java.io.Serializable;

/**
 * A recordId/name pair of a dictionary or option list (code and modelId where the list has them).
 */
public class ConfigParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private String recordId;
    private String name;
    private String code;
    private String modelId;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    /**
     * Blanks every field to "", so a cleared choice reads as empty, never null.
     */
    public void cleanData() {
        recordId = "";
        name = "";
        code = "";
        modelId = "";
    }
}
