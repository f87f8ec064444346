/*
 * Serializable review decision holding recordId, status and opinion as strings.
 */
package com.evlavik.model.request.difm;

import java.io.Serializable;

/**
 * 业务员资料审核：记录 id、审核状态与意见。
 */
public class DIFMRequestParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String recordId;
    /**
     * status is unconstrained text here; the allowed values, and whether opinion must go with a
     * given status, are not enforced by this class.
     */
    private String status;
    private String opinion;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }
}
