/*
 * Serializable filter of five independent strings. Each may be null, and the class enforces no
 * relation between them.
 */
package com.evlavik.model.request.moneyManage;

import java.io.Serializable;

/**
 * 销售提成查询条件：起止日期、业务员、车行与服务商。
 */
public class SalesRequestParam implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Dates are plain strings, so neither their format nor startDate preceding endDate is checked;
     * an inverted range passes through unchanged.
     */
    private String startDate;
    private String endDate;
    /**
     * dfimId, posCode and spCode are stored exactly as given.
     */
    private String dfimId;
    private String posCode;
    private String spCode;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getDfimId() {
        return dfimId;
    }

    public void setDfimId(String dfimId) {
        this.dfimId = dfimId;
    }

    public String getPosCode() {
        return posCode;
    }

    public void setPosCode(String posCode) {
        this.posCode = posCode;
    }

    public String getSpCode() {
        return spCode;
    }

    public void setSpCode(String spCode) {
        this.spCode = spCode;
    }
}
