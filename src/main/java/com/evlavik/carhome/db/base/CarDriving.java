/*
 * Defines the car_driving table for SQLite and a bean for the same kind of record. TABLE and the
 * column constants name the table. SQL joins them into one CREATE TABLE IF NOT EXISTS statement
 * when the class loads. The bean side is a set of private fields with plain getters and setters
 * that do no checks and apply no defaults. An unset String therefore reads as null and an unset
 * double as 0.0. Nothing here copies between a bean and a table row. Several fields, such as
 * carEvaluateId and the license image coordinates and address, have no column in SQL.
 */
package com.evlavik.carhome.db.base;

public class CarDriving {
    public static final String TABLE="car_driving";
    /**
     * The int note marks the only column SQL does not declare as VARCHAR. It is the INTEGER
     * PRIMARY KEY AUTOINCREMENT key, so SQLite fills it whenever an insert leaves it out.
     */
    public static final String ID="_id";//int
    public static final String CAR_ID="car_id";
    public static final String ID_CARD="id_card";
    public static final String CAR_TYPE="car_type";
    public static final String CAR_USER="car_user";
    public static final String   ADDRESS="address";
    /**
     * The constant's name and its column text use_type differ, and SQL creates the column from the
     * text, so queries should go through this constant rather than a retyped string.
     */
    public static final String USR_TYPE="use_type";
    public static final String PP_TYPE="pp_type";
    public static final String CAR_CODE="car_code";
    public static final String ENGINE_CODE="engine_code";
    public static final String REG_DATE="reg_date";
    public static final String ISSUE_DATE="issue_date";
    /**
     * Last column in SQL and written there without a trailing comma, so adding a column after it
     * also needs a comma added on this column's line.
     */
    public static final String IMG="img";

    private String carId;
    /**
     * SQL has no column for this value, so a car_driving row cannot hold it.
     */
    private String carEvaluateId;
    private String carType;
    private String carIdCard;
    private String carUser;
    private String address;
    private String useType;
    private String ppType;
    private String carCode;
    private String engineNo;
    private String regDate;
    private String issueDate;
    private String img;

    public String getCarEvaluateId() {
        return carEvaluateId;
    }

    public void setCarEvaluateId(String carEvaluateId) {
        this.carEvaluateId = carEvaluateId;
    }

    /**
     * Stays 0.0 until set. SQL declares no column for it, nor for licenseImgLbslat and
     * licenseImgAddress declared further down.
     */
    private double licenseImgLbslng;


    public double getLicenseImgLbslng() {
        return licenseImgLbslng;
    }

    public void setLicenseImgLbslng(double licenseImgLbslng) {
        this.licenseImgLbslng = licenseImgLbslng;
    }

    public double getLicenseImgLbslat() {
        return licenseImgLbslat;
    }

    public void setLicenseImgLbslat(double licenseImgLbslat) {
        this.licenseImgLbslat = licenseImgLbslat;
    }

    public String getLicenseImgAddress() {
        return licenseImgAddress;
    }

    public void setLicenseImgAddress(String licenseImgAddress) {
        this.licenseImgAddress = licenseImgAddress;
    }

    /**
     * Defaults to 0.0 when never set, which a reader cannot tell apart from a real zero
     * coordinate.
     */
    private double licenseImgLbslat;
    private String licenseImgAddress;

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarIdCard() {
        return carIdCard;
    }

    public void setCarIdCard(String carIdCard) {
        this.carIdCard = carIdCard;
    }

    public String getCarUser() {
        return carUser;
    }

    public void setCarUser(String carUser) {
        this.carUser = carUser;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUseType() {
        return useType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    public String getPpType() {
        return ppType;
    }

    public void setPpType(String ppType) {
        this.ppType = ppType;
    }

    public String getCarCode() {
        return carCode;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }


    /**
     * 创建car_driving表
     */
    public static final String
            SQL="CREATE TABLE IF NOT EXISTS "+ TABLE +"(" +
            ""+ ID +" INTEGER PRIMARY KEY AUTOINCREMENT,"+
            ""+ CAR_ID +" VARCHAR,"+
            ""+ ID_CARD +" VARCHAR ,"+
            ""+ CAR_TYPE +" VARCHAR,"+
            ""+ CAR_USER +"  VARCHAR,"+
            ""+ ADDRESS +" VARCHAR ,"+
            ""+ USR_TYPE +" VARCHAR,"+
            ""+ PP_TYPE +"  VARCHAR,"+
            ""+ CAR_CODE +" VARCHAR,"+
            ""+ ENGINE_CODE +"  VARCHAR,"+
            ""+ REG_DATE +" VARCHAR,"+
            ""+ ISSUE_DATE +"  VARCHAR,"+
            ""+ IMG +" VARCHAR "+
            ")";
}
