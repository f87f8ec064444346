/*
 * Holds one order's work details in a SQLite table and as an in-memory record. The static strings
 * name the table and its columns, and SQL joins them into the CREATE TABLE statement, so code that
 * writes rows and code that reads them use the same names. The instance fields carry one row's
 * values through plain getters and setters. The getters for month and income turn a null or empty
 * value into an empty string before returning it.
 */
package com.evlavik.carhome.db.base;

import android.text.TextUtils;

public class OrderUserWork {
    /**
     * Table name used in SQL; other statements on this table should use this constant so the name
     * stays the same everywhere.
     */
    public static final String TABLE = "order_user_work";
    /**
     * Declared in SQL as INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns the value on insert;
     * the class keeps no field for it.
     */
    public static final String ID = "_id";
    public static final String ORDER_ID = "order_id";
    public static final String WORK_NAME = "work_name";
    public static final String WORK_NATURE_ID = "work_nature_id";
    public static final String WORK_NATURE_NAME = "work_nature_name";
    public static final String WORK_TYPE_ID = "work_type_id";
    public static final String WORK_TYPE_NAME = "work_type_name";
    public static final String WORK_CITY_ID = "work_city_id";
    public static final String WORK_AREA_ID = "work_area_id";
    public static final String WORK_AREA_NAME = "work_area_name";
    public static final String WORK_ADDRESS = "work_address";
    public static final String WORK_TEL = "work_tel";
    public static final String WORK_MONTH = "work_month";
    public static final String WORK_INCOME = "work_income";
    /**
     * IF NOT EXISTS makes this statement do nothing against a database that already has the table,
     * so a column added here does not reach an existing table by itself. Every column besides _id
     * is VARCHAR, which SQLite stores with text affinity, so values such as the income come back
     * as strings.
     */
    public static final String SQL =
            "CREATE TABLE IF NOT EXISTS " + OrderUserWork.TABLE + "("
                    + OrderUserWork.ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + OrderUserWork.ORDER_ID + " VARCHAR ,"
                    + OrderUserWork.WORK_NAME + "  VARCHAR,"
                    + OrderUserWork.WORK_NATURE_ID + "  VARCHAR,"
                    + OrderUserWork.WORK_NATURE_NAME + "  VARCHAR,"
                    + OrderUserWork.WORK_TYPE_ID + "  VARCHAR,"
                    + OrderUserWork.WORK_TYPE_NAME + "  VARCHAR,"
                    + OrderUserWork.WORK_CITY_ID + "  VARCHAR,"
                    + OrderUserWork.WORK_AREA_ID + "  VARCHAR,"
                    + OrderUserWork.WORK_AREA_NAME + "  VARCHAR,"
                    + OrderUserWork.WORK_ADDRESS + "  VARCHAR,"
                    + OrderUserWork.WORK_TEL + "  VARCHAR,"
                    + OrderUserWork.WORK_MONTH + " VARCHAR,"
                    + OrderUserWork.WORK_INCOME + " VARCHAR"
                    + ")";

    /**
     * Each field below matches a column in SQL, except workJobId and workJobName, for which the
     * table has no column.
     */
    private String orderId;
    private String workName;
    private String workNatureId;
    private String workNatureName;
    private String workTypeId;
    private String workTypeName;
    private String workCityId;
    private String workAreaId;
    private String workAreaName;
    private String workAddress; // 单位地址  工作地址
    private String workTel;
    private String workMonth;
    private String workIncome;

    private String workJobId; // 职务id

    public String getWorkJobId() {
        return workJobId;
    }

    public void setWorkJobId(String workJobId) {
        this.workJobId = workJobId;
    }

    public String getWorkJobName() {
        return workJobName;
    }

    public void setWorkJobName(String workJobName) {
        this.workJobName = workJobName;
    }

    /**
     * Declared apart from its getter and setter; like workJobId, it has no column, so the table
     * holds nothing for it.
     */
    private String workJobName;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public String getWorkNatureId() {
        return workNatureId;
    }

    public void setWorkNatureId(String workNatureId) {
        this.workNatureId = workNatureId;
    }

    public String getWorkNatureName() {
        return workNatureName;
    }

    public void setWorkNatureName(String workNatureName) {
        this.workNatureName = workNatureName;
    }

    public String getWorkTypeId() {
        return workTypeId;
    }

    public void setWorkTypeId(String workTypeId) {
        this.workTypeId = workTypeId;
    }

    public String getWorkTypeName() {
        return workTypeName;
    }

    public void setWorkTypeName(String workTypeName) {
        this.workTypeName = workTypeName;
    }

    public String getWorkCityId() {
        return workCityId;
    }

    public void setWorkCityId(String workCityId) {
        this.workCityId = workCityId;
    }

    public String getWorkAreaId() {
        return workAreaId;
    }

    public void setWorkAreaId(String workAreaId) {
        this.workAreaId = workAreaId;
    }

    public String getWorkAreaName() {
        return workAreaName;
    }

    public void setWorkAreaName(String workAreaName) {
        this.workAreaName = workAreaName;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
    }

    public String getWorkTel() {
        return workTel;
    }

    public void setWorkTel(String workTel) {
        this.workTel = workTel;
    }

    /**
     * TextUtils.isEmpty is true for both null and a zero-length string, so a month that was never
     * set comes back as "" rather than null. The "" is also written back into the field, so the
     * first call changes the object's state.
     */
    public String getWorkMonth() {
        if (TextUtils.isEmpty(workMonth)){
            workMonth="";
        }
        return workMonth;
    }

    /**
     * Stores the argument as given, null included; the conversion to "" happens only when
     * getWorkMonth is called.
     */
    public void setWorkMonth(String workMonth) {
        this.workMonth = workMonth;
    }

    /**
     * Same rule as getWorkMonth: null becomes "" and stays stored, while a non-empty value such as
     * "5000" is returned unchanged. The other getters in this class have no such default and can
     * return null.
     */
    public String getWorkIncome() {
        if (TextUtils.isEmpty(workIncome)){
            workIncome="";
        }
        return workIncome;
    }

    public void setWorkIncome(String workIncome) {
        this.workIncome = workIncome;
    }
}
