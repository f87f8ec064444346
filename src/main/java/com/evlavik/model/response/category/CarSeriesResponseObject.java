/*
 * Carries a data list of CarSeriesResponseParam entries alongside the shared response base. An
 * empty list and a null list stay distinct, since nothing here substitutes one for the other.
 */
package com.evlavik.model.response.category;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * @类描述：车系返回类
 */
public class CarSeriesResponseObject extends ResponseBaseObject implements Serializable {


    private static final long serialVersionUID = 4446123729612031804L;

    private List<CarSeriesResponseParam> data;

    public List<CarSeriesResponseParam> getData() {
        return data;
    }

    public void setData(List<CarSeriesResponseParam> data) {
        this.data = data;
    }
}
