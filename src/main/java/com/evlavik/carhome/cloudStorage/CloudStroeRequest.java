package com.evlavik.carhome.cloudStorage;

import java.util.List;

/**
 * Draft payload of one order: uuid (the order id) and the list of files; Gson turns it into the
 * saved value.
 */
public class CloudStroeRequest<T> {

    private String uuid;
    private List<T> json;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setJson(List<T> json) {
        this.json = json;
    }
}
