package com.evlavik.model.response.difm;

import java.io.Serializable;

/**
 * An estimated car offered for an order (URL_1082): the estimate record plus its ids.
 * Passed to CarInfoActivity in an Intent.
 */
public class CarDetailResponseParam extends CarEstimateResponseParam.RecordBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String brandId;
    private String seriesId;
    private String modelId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }
}
