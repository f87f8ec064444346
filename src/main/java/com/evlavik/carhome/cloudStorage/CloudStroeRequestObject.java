/*
 * Request body for the storage endpoints: the shared base request fields plus one param object
 * carrying the type, key or value fields.
 */
package com.evlavik.carhome.cloudStorage;

import com.evlavik.model.request.base.RequestBaseObject;

public class CloudStroeRequestObject extends RequestBaseObject {
    private CloudStoreParamObject param;

    public CloudStoreParamObject getParam() {
        return param;
    }

    public void setParam(CloudStoreParamObject param) {
        this.param = param;
    }
}
