/*
 * Serializable wrapper for one content string, stored as given with no length limit or trimming.
 */
package com.evlavik.model.request.feedBack;

import java.io.Serializable;

/**
 * 意见反馈提交：反馈内容。
 */
public class FeedBackAddRequestParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
