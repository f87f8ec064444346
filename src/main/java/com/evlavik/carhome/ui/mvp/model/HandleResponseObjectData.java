/*
 * Holds one page of to-do items as received, with a separate total, and nests each item's extra
 * values in JsonDataBean. Every value except total is text, including statuses, the handled time
 * and the chassis number, so nothing is parsed or checked here. Getters return the stored
 * references, so a caller changing the returned list changes it for every holder of this object.
 * None of the three classes declares serialVersionUID, so Java serialization derives one from each
 * class's fields, and a changed field list makes earlier serialized copies unreadable.
 */
package com.evlavik.carhome.ui.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of to-do items with the total count.
 */
public class HandleResponseObjectData implements Serializable {

    /**
     * A primitive, so a response without it reads as 0; it is stored apart from list and need not
     * equal list.size().
     */
    private int total;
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
     * One to-do item. businessStatus picks the screen it opens; jsonData carries what that
     * screen needs.
     */
    public static class RecordListBean implements Serializable {

        private String code;
        private String name;
        private String typeName;
        /**
         * Text, so compare it with equals; it stays null when an item leaves it out.
         */
        private String businessStatus;
        private String businessStatusName;
        /**
         * Kept as the received text; no date type or time zone is applied here.
         */
        private String handerTime;
        private String operator;
        /**
         * A nested object that stays null if never set, so check it before calling its getters.
         */
        private JsonDataBean jsonData;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getBusinessStatus() {
            return businessStatus;
        }

        public void setBusinessStatus(String businessStatus) {
            this.businessStatus = businessStatus;
        }

        public String getBusinessStatusName() {
            return businessStatusName;
        }

        public void setBusinessStatusName(String businessStatusName) {
            this.businessStatusName = businessStatusName;
        }

        public String getHanderTime() {
            return handerTime;
        }

        public void setHanderTime(String handerTime) {
            this.handerTime = handerTime;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public JsonDataBean getJsonData() {
            return jsonData;
        }

        public void setJsonData(JsonDataBean jsonData) {
            this.jsonData = jsonData;
        }

        /**
         * Extra values of a to-do item, all as text.
         */
        public static class JsonDataBean implements Serializable {

            private String customerName;
            /**
             * These three status fields are text and are not tied to businessStatus by any code
             * here.
             */
            private String reportStatus;
            private String supplementStatus;
            private String installStatus;
            private String carType;
            /**
             * Spelled as it stands; renaming it changes this class's serialized form.
             */
            private String chasisNum;

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getReportStatus() {
                return reportStatus;
            }

            public void setReportStatus(String reportStatus) {
                this.reportStatus = reportStatus;
            }

            public String getSupplementStatus() {
                return supplementStatus;
            }

            public void setSupplementStatus(String supplementStatus) {
                this.supplementStatus = supplementStatus;
            }

            public String getInstallStatus() {
                return installStatus;
            }

            public void setInstallStatus(String installStatus) {
                this.installStatus = installStatus;
            }

            public String getCarType() {
                return carType;
            }

            public void setCarType(String carType) {
                this.carType = carType;
            }

            public String getChasisNum() {
                return chasisNum;
            }

            public void setChasisNum(String chasisNum) {
                this.chasisNum = chasisNum;
            }
        }
    }
}
