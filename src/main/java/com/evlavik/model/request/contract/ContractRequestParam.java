/*
 * Serializable payload pairing a projectCode with a list of UploadParam entries.
 */
package com.evlavik.model.request.contract;

import com.evlavik.model.request.report.UploadParam;

import java.io.Serializable;
import java.util.List;

/**
 * 合同提交：订单编号与合同图片。
 */
public class ContractRequestParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String projectCode;
    /**
     * The setter keeps the caller's list reference, so later changes to that list show up here,
     * and the getter returns that same list.
     */
    private List<UploadParam> lst;

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public List<UploadParam> getLst() {
        return lst;
    }

    public void setLst(List<UploadParam> lst) {
        this.lst = lst;
    }
}
