/*
 * Request envelope adding a single KeyWordRequestParam to RequestBaseObject;
 * VisitTaskRelationActivity fills it with an enumid before posting.
 */
package com.evlavik.carhome.ui.mvp.model;

import com.evlavik.model.request.base.RequestBaseObject;

public class DictionaryObject extends RequestBaseObject {
    private KeyWordRequestParam param;

    public KeyWordRequestParam getParam() {
        return param;
    }

    public void setParam(KeyWordRequestParam param) {
        this.param = param;
    }
}
