/*
 * Serializable pair of strings, id and type, each stored as supplied and null until set; the class
 * checks neither value.
 */
package com.evlavik.model.request.credit;

import java.io.Serializable;

/**
 * 删除一条记录：id 与类型。
 */
public class DeleteCloudRequestParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
