/*
 * Response holder for a list of CityResponseParam entries in data; the list is null until setData
 * is called and is returned as stored, not copied.
 */
package com.evlavik.model.response.province;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class CityResponseObject extends ResponseBaseObject implements Serializable{
    private static final long serialVersionUID = 4446123729612031804L;

    private List<CityResponseParam> data;

    public List<CityResponseParam> getData() {
        return data;
    }

    public void setData(List<CityResponseParam> data) {
        this.data = data;
    }
}
