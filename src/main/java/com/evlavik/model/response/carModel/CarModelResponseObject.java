/*
 * Adds a list of CarModelResponseParam records to the shared response base under the name
 * recordLst rather than data. Readers call getRecordLst, which returns null until the list is set.
 */
package com.evlavik.model.response.carModel;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 反馈车型的保持类
 */
public class CarModelResponseObject extends ResponseBaseObject implements Serializable{

    private static final long serialVersionUID = -4670191633788287249L;
    private List<CarModelResponseParam> recordLst;


    public List<CarModelResponseParam> getRecordLst() {
        return recordLst;
    }

    public void setRecordLst(List<CarModelResponseParam> recordLst) {
        this.recordLst = recordLst;
    }
}
