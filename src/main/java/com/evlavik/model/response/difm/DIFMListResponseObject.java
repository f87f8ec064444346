/*
 * Holds one page of list rows plus its counters and image, set field by field from a reply and
 * read back through getters; it adds these fields to those it inherits from ResponseBaseObject.
 */
package com.evlavik.model.response.difm;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * Page of dealer (and POS) rows with paging data and the user's head image.
 */
public class DIFMListResponseObject extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The getter returns this stored list itself, not a copy, so a caller that edits it also edits
     * the page held here; it is null until set.
     */
    private List<DIFMListResponseParam> recordList;
    /**
     * A primitive int, so it reads 0, not null, when it is never set.
     */
    private int totalCount;
    private String firstQueryTime;
    private String img;

    public List<DIFMListResponseParam> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<DIFMListResponseParam> recordList) {
        this.recordList = recordList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getFirstQueryTime() {
        return firstQueryTime;
    }

    public void setFirstQueryTime(String firstQueryTime) {
        this.firstQueryTime = firstQueryTime;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
