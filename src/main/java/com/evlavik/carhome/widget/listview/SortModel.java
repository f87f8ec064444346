/*
 * Plain serializable bean. name is the text a row shows, and sortLetters is the group key used by
 * PinyinComparator and SortAdapter. userId, loginName and recordId are carried along for the
 * caller, with no behaviour attached.
 */
package com.evlavik.carhome.widget.listview;

import java.io.Serializable;

/**
 * 按字母分组列表的一项：显示名称、分组字母，以及调用方存放的 id。
 */
public class SortModel implements Serializable {

    private String name;
    /**
     * Must be non-null for PinyinComparator, which calls compareTo on it.
     */
    private String sortLetters;
    private String userId;
    private String loginName;
    private String recordId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
