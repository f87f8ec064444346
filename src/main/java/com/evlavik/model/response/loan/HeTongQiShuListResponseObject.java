/*
 * Returns a list of HeTongQiShuResponseParam rows under the base response; with no explicit
 * serialVersionUID, Java derives one from the class structure.
 */
package com.evlavik.model.response.loan;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class HeTongQiShuListResponseObject extends ResponseBaseObject implements Serializable {
    private List<HeTongQiShuResponseParam> data;

    public List<HeTongQiShuResponseParam> getData() {
        return data;
    }

    public void setData(List<HeTongQiShuResponseParam> data) {
        this.data = data;
    }
}
