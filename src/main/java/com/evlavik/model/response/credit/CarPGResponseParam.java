/*
 * Represents one page of car estimate results. Because it extends ResponseBaseObject, the success
 * flag, status code and message sit beside the page data. The page carries a remaining count, a
 * total, the first query time and a list of RecordListBean rows. firstQueryTime is kept as a
 * string, and the row list is held by reference as set. The outer class and its nested row are
 * both Serializable, so a whole page can be serialized together.
 */
package com.evlavik.model.response.credit;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * Page of car estimates (URL_1078) with the total and the count still waiting.
 */
public class CarPGResponseParam extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * remainCount and total are ints that read as 0 when never set, which cannot be told apart
     * from a real zero.
     */
    private int remainCount;
    private int total;
    /**
     * firstQueryTime is not parsed; it is stored and returned unchanged.
     */
    private String firstQueryTime;
    /**
     * recordList is null until set, and setRecordList keeps the caller's list rather than copying
     * it.
     */
    private List<RecordListBean> recordList;

    public int getRemainCount() {
        return remainCount;
    }

    public void setRemainCount(int remainCount) {
        this.remainCount = remainCount;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getFirstQueryTime() {
        return firstQueryTime;
    }

    public void setFirstQueryTime(String firstQueryTime) {
        this.firstQueryTime = firstQueryTime;
    }

    public List<RecordListBean> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<RecordListBean> recordList) {
        this.recordList = recordList;
    }

    /**
     * One car estimate row.
     */
    public static class RecordListBean implements Serializable {
        /**
         * RecordListBean declares no serialVersionUID, so Java derives one from the shape of the
         * class, and that derived value changes when a field changes.
         */
        private String id;
        private String projectCode;
        private String name;
        private String handSet;
        private String chasisNum;
        private String createdDate;
        private String posName;
        private String auditMoney;
        /**
         * auditMoney and reviewStatus are raw strings: no amount is parsed and no status code is
         * mapped here.
         */
        private String reviewStatus;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProjectCode() {
            return projectCode;
        }

        public void setProjectCode(String projectCode) {
            this.projectCode = projectCode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHandSet() {
            return handSet;
        }

        public void setHandSet(String handSet) {
            this.handSet = handSet;
        }

        public String getChasisNum() {
            return chasisNum;
        }

        public void setChasisNum(String chasisNum) {
            this.chasisNum = chasisNum;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public String getPosName() {
            return posName;
        }

        public void setPosName(String posName) {
            this.posName = posName;
        }

        public String getAuditMoney() {
            return auditMoney;
        }

        public void setAuditMoney(String auditMoney) {
            this.auditMoney = auditMoney;
        }

        public String getReviewStatus() {
            return reviewStatus;
        }

        public void setReviewStatus(String reviewStatus) {
            this.reviewStatus = reviewStatus;
        }
    }
}
