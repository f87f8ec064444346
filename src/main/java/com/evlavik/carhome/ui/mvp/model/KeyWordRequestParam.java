/*
 * Holds the single enumid key that VisitTaskRelationActivity copies from its Intent into a
 * DictionaryObject request.
 */
package com.evlavik.carhome.ui.mvp.model;

import java.io.Serializable;

public class KeyWordRequestParam implements Serializable{

    private String enumid;

    public String getEnumid() {
        return enumid;
    }

    public void setEnumid(String enumid) {
        this.enumid = enumid;
    }
}
