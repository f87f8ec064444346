/*
 * Response holder that pairs one ProductListResponseParam in data with a separate ConfigParam list
 * in recordList. The two are set independently, so either one can be null while the other is
 * filled.
 */
package com.evlavik.model.response.product;

import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.category.ConfigParam;

import java.io.Serializable;
import java.util.List;

public class ProductListResponseObject extends ResponseBaseObject implements Serializable{
    private static final long serialVersionUID = 4446123729612031804L;

    private ProductListResponseParam data;

    /**
     * Stored by reference, so a list read through getRecordList is this object's own list.
     */
    private List<ConfigParam> recordList;

    public ProductListResponseParam getData() {
        return data;
    }

    public void setData(ProductListResponseParam data) {
        this.data = data;
    }

    public List<ConfigParam> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<ConfigParam> recordList) {
        this.recordList = recordList;
    }
}
