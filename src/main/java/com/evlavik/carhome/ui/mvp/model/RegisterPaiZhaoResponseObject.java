/*
 * Response envelope whose data is a RegisterPaiZhaoResponseObjectData, a different payload type
 * from the RecordBean in RegisterPaiZhaoInfoResponseObject; it is null until set.
 */
package com.evlavik.carhome.ui.mvp.model;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class RegisterPaiZhaoResponseObject extends ResponseBaseObject implements Serializable
{
    private RegisterPaiZhaoResponseObjectData data;

    public RegisterPaiZhaoResponseObjectData getData() {
        return data;
    }

    public void setData(RegisterPaiZhaoResponseObjectData data) {
        this.data = data;
    }
}
