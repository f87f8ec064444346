/*
 * Payload of a paged listing: an int total and a list of RecordListBean rows, each a set of String
 * fields with plain accessors. It also extends ResponseBaseObject, so it carries that base class's
 * fields in addition to the ones declared here.
 */
package com.evlavik.carhome.ui.mvp.model;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class MediaFileManageResponseObjectData extends ResponseBaseObject implements Serializable {

    /**
     * A primitive int, so it reads 0 rather than null when never set; nothing here ties it to the
     * size of list.
     */
    private int total;
    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<RecordListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RecordListBean> getList() {
        return list;
    }

    public void setList(List<RecordListBean> list) {
        this.list = list;
    }

    /**
     * Static nested row type. supplementStatus and supplementStatusName are stored as two
     * independent strings, and nothing here keeps them consistent.
     */
    public static class RecordListBean {

        private String projectCode;
        private String customerName;
        private String supplementStatus;
        private String supplementStatusName;
        private String supplementExplain;
        /**
         * A String, so no date format is parsed or checked here.
         */
        private String initiationTime;

        public String getSupplementStatusName() {
            return supplementStatusName;
        }

        public void setSupplementStatusName(String supplementStatusName) {
            this.supplementStatusName = supplementStatusName;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getInitiationTime() {
            return initiationTime;
        }

        public void setInitiationTime(String initiationTime) {
            this.initiationTime = initiationTime;
        }

        public String getProjectCode() {
            return projectCode;
        }

        public void setProjectCode(String projectCode) {
            this.projectCode = projectCode;
        }

        public String getSupplementExplain() {
            return supplementExplain;
        }

        public void setSupplementExplain(String supplementExplain) {
            this.supplementExplain = supplementExplain;
        }

        public String getSupplementStatus() {
            return supplementStatus;
        }

        public void setSupplementStatus(String supplementStatus) {
            this.supplementStatus = supplementStatus;
        }
    }
}
