/*
 * Response holder that carries a list of ProductInfoResponseParam entries in record; the list is
 * kept by reference, so changes a caller makes to it are seen through getRecord.
 */
package com.evlavik.model.response.product;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class ProductInfoResponseObject extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = 4446123729612031804L;

    private List<ProductInfoResponseParam> record;

    public List<ProductInfoResponseParam> getRecord() {
        return record;
    }

    public void setRecord(List<ProductInfoResponseParam> record) {
        this.record = record;
    }
}
