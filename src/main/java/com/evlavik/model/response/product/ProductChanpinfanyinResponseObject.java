/*
 * Response holder that carries one ProductInfoResponseParam in data, on top of ResponseBaseObject;
 * the setter stores the given reference and the getter returns that same object.
 */
package com.evlavik.model.response.product;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class ProductChanpinfanyinResponseObject extends ResponseBaseObject implements Serializable{
    private static final long serialVersionUID = 4446123729612031804L;

    private ProductInfoResponseParam data;

    public ProductInfoResponseParam getData() {
        return data;
    }

    public void setData(ProductInfoResponseParam data) {
        this.data = data;
    }
}
