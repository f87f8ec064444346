/*
 * Request envelope whose param is a RegisterPaiZhaoInfoResponseObject.RecordBean, so an edited
 * response record can be sent back; unlike the paged requests, it has no pagination field.
 */
package com.evlavik.carhome.ui.mvp.model;

import com.evlavik.model.request.base.RequestBaseObject;

public class RegisterPaiZhaoRequestObject extends RequestBaseObject {

    private RegisterPaiZhaoInfoResponseObject.RecordBean param;

    public RegisterPaiZhaoInfoResponseObject.RecordBean getParam() {
        return param;
    }

    public void setParam(RegisterPaiZhaoInfoResponseObject.RecordBean param) {
        this.param = param;
    }
}
