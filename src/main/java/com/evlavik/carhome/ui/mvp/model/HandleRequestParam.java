/*
 * Setter-only filter of three text fields; any field never set stays null, and none can be read
 * back through this class.
 */
package com.evlavik.carhome.ui.mvp.model;

import java.io.Serializable;

/**
 * Filter of the to-do list sent inside HandleRequestObject.
 */
public class HandleRequestParam implements Serializable {

    private String status;
    private String type;
    private String name;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }
}
