package com.evlavik.model.response.difm;

import com.evlavik.model.request.report.UploadParam;

import java.io.Serializable;
import java.util.List;

/**
 * A saved draft read back from cloud storage: the file list it holds (see CloudStroeRequest).
 */
public class CloudBaseContent implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<UploadParam> json;

    public List<UploadParam> getJson() {
        return json;
    }

    public void setJson(List<UploadParam> json) {
        this.json = json;
    }
}
