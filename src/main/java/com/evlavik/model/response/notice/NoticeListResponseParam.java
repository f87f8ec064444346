/*
 * Holds one notice's text, date and type code as strings.
 */
package com.evlavik.model.response.notice;

import java.io.Serializable;

/**
 * One notice; type is an integer string, "0" unread.
 */
public class NoticeListResponseParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private String content;
    private String createDate;
    /**
     * Although it holds an integer, type is a String, so Integer.parseInt is needed to compare it
     * numerically, and parsing a null or non-numeric value throws.
     */
    private String type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
