/*
 * Holds a brand, a series and a model as id and name string pairs with plain accessors.
 * CarModelResponseParam extends it without adding fields.
 */
package com.evlavik.model.response.credit;

import java.io.Serializable;

/**
 * A car model found by chassis number (URL_1071): brand, series and model.
 */
public class SearchCarNumberResponseParam implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Each id is set independently of its name and of the other levels, so nothing here ensures
     * that the series belongs to the brand or the model to the series.
     */
    private String brandId;
    private String brandName;
    private String seriesId;
    private String seriesName;
    /**
     * A pair that is never set stays null rather than empty.
     */
    private String modelId;
    private String modelName;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }
}
