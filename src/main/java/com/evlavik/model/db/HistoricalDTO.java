/*
 * Records one earlier work unit and address for a user code, plus a list of ApiUserUpload items,
 * as a bean on BaseDTO whose accessors only assign and return. getId and setId override BaseDTO's
 * and keep the id in this class's own field.
 */
package com.evlavik.model.db;

import java.util.List;

public class HistoricalDTO extends BaseDTO {

    private String id; // 主键
    private String userCode; // 用户编码
    private String historicalUnit; // 原来单位
    private String historicalAddress; // 原来地址
    private List<ApiUserUpload> historyLst;


    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getHistoricalUnit() {
        return historicalUnit;
    }

    public void setHistoricalUnit(String historicalUnit) {
        this.historicalUnit = historicalUnit;
    }

    public String getHistoricalAddress() {
        return historicalAddress;
    }

    public void setHistoricalAddress(String historicalAddress) {
        this.historicalAddress = historicalAddress;
    }

    /**
     * Returns the held list itself, null until setHistoryLst runs, so check for null before
     * iterating.
     */
    public List<ApiUserUpload> getHistoryLst() {
        return historyLst;
    }

    public void setHistoryLst(List<ApiUserUpload> historyLst) {
        this.historyLst = historyLst;
    }
}
