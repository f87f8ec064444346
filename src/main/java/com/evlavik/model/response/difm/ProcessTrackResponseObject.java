/*
 * Models the approval history of one order as a list of steps, each step holding its own list of
 * opinions, so reply data goes into recordList, then into each RecordListBean and its opinionList.
 * All three classes only hold fields behind getters and setters; they run no logic and share no
 * state. The nested classes are static, so each can be built and serialized without an outer
 * instance.
 */
package com.evlavik.model.response.difm;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * Approval steps of an order (URL_1110), each with its review opinions.
 */
public class ProcessTrackResponseObject extends ResponseBaseObject implements Serializable {
    /**
     * The fixed value stops Java serialization from computing an ID from the class shape, so
     * adding a field does not by itself change this class's serialization ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Returned as stored, not copied; null when no steps were set.
     */
    private List<RecordListBean> recordList;

    public List<RecordListBean> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<RecordListBean> recordList) {
        this.recordList = recordList;
    }

    /**
     * One approval step; currentLinks "1" marks a step whose opinions can be opened.
     */
    public static class RecordListBean implements Serializable {
        /**
         * RecordListBean declares no serialVersionUID, so Java derives one from its shape, and any
         * field change alters it.
         */
        private String procName;
        private String assigneeName;
        private String startTime;
        /**
         * Same name as the field in OpinionListBean but a separate value on the step itself;
         * setting one never changes the other.
         */
        private String strConclusion;
        /**
         * A String code, so test it with equals; == on two separately made strings can be false
         * even when both read "1".
         */
        private String currentLinks;
        private List<OpinionListBean> opinionList;

        public String getProcName() {
            return procName;
        }

        public void setProcName(String procName) {
            this.procName = procName;
        }

        public String getAssigneeName() {
            return assigneeName;
        }

        public void setAssigneeName(String assigneeName) {
            this.assigneeName = assigneeName;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getStrConclusion() {
            return strConclusion;
        }

        public void setStrConclusion(String strConclusion) {
            this.strConclusion = strConclusion;
        }

        public String getCurrentLinks() {
            return currentLinks;
        }

        public void setCurrentLinks(String currentLinks) {
            this.currentLinks = currentLinks;
        }

        public List<OpinionListBean> getOpinionList() {
            return opinionList;
        }

        public void setOpinionList(List<OpinionListBean> opinionList) {
            this.opinionList = opinionList;
        }

        /**
         * One review opinion; passed to ProcessTrackActivity in an Intent.
         */
        public static class OpinionListBean implements Serializable {
            /**
             * Declares no serialVersionUID, like its outer class; being sent as Serializable,
             * every field it holds must be Serializable too, which holds while all four stay
             * Strings.
             */
            private String opinionCreatedDate;
            private String opinionCreateByName;
            private String strConclusion;
            private String outContent;

            public String getOpinionCreatedDate() {
                return opinionCreatedDate;
            }

            public void setOpinionCreatedDate(String opinionCreatedDate) {
                this.opinionCreatedDate = opinionCreatedDate;
            }

            public String getOpinionCreateByName() {
                return opinionCreateByName;
            }

            public void setOpinionCreateByName(String opinionCreateByName) {
                this.opinionCreateByName = opinionCreateByName;
            }

            public String getStrConclusion() {
                return strConclusion;
            }

            public void setStrConclusion(String strConclusion) {
                this.strConclusion = strConclusion;
            }

            public String getOutContent() {
                return outContent;
            }

            public void setOutContent(String outContent) {
                this.outContent = outContent;
            }
        }
    }
}
