/*
 * Stores point-of-sale details for a user, keyed by a uuid, in a SQLite table and carries the same
 * details as an in-memory record. The column names are static strings that SQL joins into the
 * CREATE TABLE statement, and the fields hold one row's values behind getters and setters. The
 * getters for the two bank ZZ values and the city name replace a null or empty value with an empty
 * string and store it back. Every other getter returns its field as it was set, null included.
 */
package com.evlavik.carhome.db.base;

import android.text.TextUtils;

public class PosInfo {
    /**
     * Table name joined into SQL; statements on this table should use this constant rather than
     * repeat the text.
     */
    public static final String TABLE = "pos_info";
    /**
     * Primary key that SQLite fills on insert because of AUTOINCREMENT; no field in this class
     * mirrors it.
     */
    public static final String ID = "_id";
    public static final String USER_ID = "user_id";
    public static final String UUID = "uuid";
    public static final String POS_FULL_NAME = "pos_full_name";
    public static final String POS_TYPE = "pos_type";
    public static final String FR_NAME = "fr_name";
    public static final String FR_PHONE = "fr_phone";
    public static final String FR_ID_CARD = "fr_id_card";
    public static final String REG_DATE = "reg_date";
    public static final String REG_MONEY = "reg_money";
    public static final String REG_ADDRESS = "reg_address";
    public static final String BANK_NAME = "bank_name";
    public static final String BANK_CODE = "bank_code";
    public static final String BANK_USER = "bank_user";
    public static final String BANK_ZZ_ID = "bank_zz_id";
    public static final String BANK_ZZ_NAME = "bank_zz_name";
    public static final String FZR_NAME = "fzr_name";
    public static final String FZR_ID_CARD = "fzr_id_card";
    public static final String FZR_PHONE = "fzr_phone";
    public static final String CITY_ID = "city_id";
    public static final String CITY_NAME = "city_name";
    public static final String ADDRESS = "address";
    public static final String TEL = "tel";
    /**
     * Declared TEXT in SQL, like video_img, while the other columns are VARCHAR. SQLite gives both
     * declared types text affinity, so the difference does not change how values are stored.
     */
    public static final String PROTOCOL_IMG = "protocol_img";
    public static final String VIDEO_IMG = "video_img";
    public static final String SHOP_IMG = "shop_img";
    /**
     * The column order here differs from the order of the constants above: uuid comes before
     * user_id. Code that reads a cursor by position has to follow this statement, while lookups by
     * column name are unaffected. Because of IF NOT EXISTS, editing this statement does not alter
     * a table that already exists.
     */
    public static final String SQL =
            "CREATE TABLE IF NOT EXISTS " + PosInfo.TABLE + "("
            + PosInfo.ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + PosInfo.UUID + " VARCHAR ,"
                +PosInfo.USER_ID+" VARCHAR,"
                + PosInfo.POS_FULL_NAME + "  VARCHAR,"
                + PosInfo.POS_TYPE + "  VARCHAR,"
                + PosInfo.FR_NAME + " VARCHAR ,"
                + PosInfo.FR_PHONE + " VARCHAR,"
                 + PosInfo.FR_ID_CARD + "  VARCHAR,"
                 + PosInfo.REG_DATE + "  VARCHAR,"
                 + PosInfo.REG_MONEY + " VARCHAR,"
                 + PosInfo.REG_ADDRESS + "  VARCHAR,"
                 + PosInfo.BANK_NAME + " VARCHAR,"
                 + PosInfo.BANK_CODE + "  VARCHAR,"
                 + PosInfo.BANK_USER + "  VARCHAR,"
                 + PosInfo.BANK_ZZ_ID + " VARCHAR,"
                 + PosInfo.BANK_ZZ_NAME + " VARCHAR,"
                 + PosInfo.FZR_NAME + "  VARCHAR,"
                 + PosInfo.FZR_ID_CARD + " VARCHAR,"
                 + PosInfo.FZR_PHONE + " VARCHAR,"
                 + PosInfo.CITY_ID + "  VARCHAR,"
                 + PosInfo.CITY_NAME + "  VARCHAR,"
                 + PosInfo.ADDRESS + "  VARCHAR,"
                 + PosInfo.TEL + "  VARCHAR,"
                 + PosInfo.PROTOCOL_IMG + " TEXT,"
                 + PosInfo.VIDEO_IMG + " TEXT,"
                 + PosInfo.SHOP_IMG + " VARCHAR "
            + ")";

    /**
     * The fields follow the columns one to one, with two exceptions: posTypeName has no column,
     * and the _id key has no field.
     */
    private String uuid;
    private String userId;
    private String posFullName;
    private String posType;
    /**
     * Kept only in memory; SQL declares no column for it, so it is missing from any row read back
     * from the table.
     */
    private String posTypeName;
    private String frName;
    private String frPhone;
    private String frIdCard;
    private String regDate;
    private String regMoney;
    private String regAddress;
    private String bankName;
    private String bankCode;
    private String bankUser;
    private String bankZZId;
    private String bankZZName;
    private String fzrName;
    private String fzrIdCard;
    private String fzrPhone;
    private String cityId;
    private String cityName;
    private String address;
    private String tel;
    private String protocolImg;
    private String videoImg;
    private String shopImg;

    /**
     * Returns null until setUuid is called; no value is generated here.
     */
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPosFullName() {
        return posFullName;
    }

    public void setPosFullName(String posFullName) {
        this.posFullName = posFullName;
    }

    public String getPosType() {
        return posType;
    }

    public void setPosType(String posType) {
        this.posType = posType;
    }

    public String getPosTypeName() {
        return posTypeName;
    }

    public void setPosTypeName(String posTypeName) {
        this.posTypeName = posTypeName;
    }

    public String getFrName() {
        return frName;
    }

    public void setFrName(String frName) {
        this.frName = frName;
    }

    public String getFrPhone() {
        return frPhone;
    }

    public void setFrPhone(String frPhone) {
        this.frPhone = frPhone;
    }

    public String getFrIdCard() {
        return frIdCard;
    }

    public void setFrIdCard(String frIdCard) {
        this.frIdCard = frIdCard;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getRegMoney() {
        return regMoney;
    }

    public void setRegMoney(String regMoney) {
        this.regMoney = regMoney;
    }

    public String getRegAddress() {
        return regAddress;
    }

    public void setRegAddress(String regAddress) {
        this.regAddress = regAddress;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankUser() {
        return bankUser;
    }

    public void setBankUser(String bankUser) {
        this.bankUser = bankUser;
    }

    /**
     * With bankZZId null or "", this returns "" and leaves "" in the field, so later reads never
     * see null. With a value such as "102", it returns "102" unchanged.
     */
    public String getBankZZId() {
        if (TextUtils.isEmpty(bankZZId)){
            bankZZId = "";
        }
        return bankZZId;
    }

    /**
     * Accepts null as given; only getBankZZId turns it into "".
     */
    public void setBankZZId(String bankZZId) {
        this.bankZZId = bankZZId;
    }

    /**
     * Applies the same rule as getBankZZId to the name, so a record with no bank ZZ data yields ""
     * for both the id and the name.
     */
    public String getBankZZName() {
        if (TextUtils.isEmpty(bankZZName)){
            bankZZName = "";
        }
        return bankZZName;
    }

    public void setBankZZName(String bankZZName) {
        this.bankZZName = bankZZName;
    }

    public String getFzrName() {
        return fzrName;
    }

    public void setFzrName(String fzrName) {
        this.fzrName = fzrName;
    }

    public String getFzrIdCard() {
        return fzrIdCard;
    }

    public void setFzrIdCard(String fzrIdCard) {
        this.fzrIdCard = fzrIdCard;
    }

    public String getFzrPhone() {
        return fzrPhone;
    }

    public void setFzrPhone(String fzrPhone) {
        this.fzrPhone = fzrPhone;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     * Returns "" for a null or empty city name and keeps that "" in the field, so a later call
     * sees "" as well. cityId gets no such treatment, so getCityId can still return null.
     */
    public String getCityName() {
        if (TextUtils.isEmpty(cityName)){
            cityName = "";
        }
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getProtocolImg() {
        return protocolImg;
    }

    public void setProtocolImg(String protocolImg) {
        this.protocolImg = protocolImg;
    }

    /**
     * Unlike the bank ZZ and city getters, this getter and the other image getters return their
     * field as set, which can be null.
     */
    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public String getShopImg() {
        return shopImg;
    }

    public void setShopImg(String shopImg) {
        this.shopImg = shopImg;
    }
}
