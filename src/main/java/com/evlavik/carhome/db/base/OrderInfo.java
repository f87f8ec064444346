/*
 * Describes the order_info table and carries one order in memory. The String constants give the
 * table and column names, and SQL joins them into one CREATE TABLE IF NOT EXISTS statement. The
 * fields hold the order, its car and product, the holder's identity card and bank card details,
 * and where and when the card images were taken. Many getters turn a null or empty field into ""
 * and store it. Others, including all capture location and date fields and price, faceId,
 * aliasName, orderState and uuid, return whatever was set, null included. No code here copies
 * between a bean and a row.
 */
package com.evlavik.carhome.db.base;

import android.text.TextUtils;

public class OrderInfo {
    public static final String TABLE="order_info";
    /**
     * The only non-text column: an autoincrement INTEGER key that SQLite fills when an insert
     * omits it. The class has no field for it.
     */
    public static final String ID="_id";//int
    public static final String UUID="uuid";//VARCHAR
    public static final String COMPANY_ID="company_id";//VARCHAR
    public static final String COMPANY_NAME="company_name";//VARCHAR
    public static final String CAR_ID="car_id";//VARCHAR
    public static final String CAR_NAME="car_name";//VARCHAR
    public static final String CAR_TAG="car_tag";//VARCHAR
    public static final String PRODUCT_ID="product_id";//VARCHAR
    public static final String PRODUCT_NAME="product_name";//VARCHAR
    public static final String VIDEO_PATH="video_path";//VARCHAR
    public static final String GRADE="grade";
    public static final String ID_CARD_NAME="id_card_name";
    public static final String ID_CARD_SEX="id_card_sex";
    /**
     * SQL creates the column from this constant's text, id_card_cation, not from the constant's
     * name, so queries should use ID_CARD_NATION rather than a retyped string.
     */
    public static final String ID_CARD_NATION="id_card_cation";
    public static final String ID_CARD_BIRTHDAY="id_card_birthday";
    public static final String ID_CARD_ADDRESS="id_card_address";
    public static final String ID_CARD_CODE="id_card_code";
    public static final String ID_CARD_ORG="id_card_org";
    public static final String ID_CARD_DATE="id_card_date";
    public static final String ID_CARD_FRONT_IMG="id_card_front_img";
    public static final String ID_CARD_BACK_IMG="id_card_back_img";
    public static final String BANK_NAME="bank_name";
    public static final String BANK_ADDRESS="bank_address";
    public static final String BANK_CARD="bank_card";
    public static final String BANK_CARD_IMG="bank_card_img";
    public static final String BANK_CARD_BACK_IMG="bank_card_back_img";
    public static final String PHONE="phone";
    /**
     * Declared VARCHAR, and getCreateDate returns "" when unset, so no date type or format is
     * enforced anywhere here.
     */
    public static final String CREATE_DATE="create_date";
    public static final String ORDER_CREATE_USER="order_create_user";
    public static final String ORDER_STATE="order_state";
    /**
     * Last column in SQL, written there without a trailing comma, so a new column after it needs a
     * comma added on this column's line too.
     */
    public static final String USER_IMG="user_img";

    /**
     * These eight capture-metadata fields have no columns in SQL, and their getters apply no
     * defaulting, so each reads null until set.
     */
    private String idCardFrontImgLocation;
    private String idCardBackImgLocation;
    private String idCardFrontImgDate;
    private String idCardBackImgDate;
    private String bankCardFrontImgLocation;
    private String bankCardBackImgLocation;
    private String bankCardFrontImgDate;
    private String bankCardBackImgDate;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * price and firstmoney are Strings with no parsing or check, so any sum or comparison must
     * convert them first.
     */
    public String getFirstmoney() {
        return firstmoney;
    }

    public void setFirstmoney(String firstmoney) {
        this.firstmoney = firstmoney;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getFaceId() {
        return faceId;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }

    /**
     * faceId and the four fields after it have no column in SQL and no defaulting in their
     * getters.
     */
    private String faceId;
    private String price;
    private String firstmoney;
    private String productCode;
    private String productImage;

    /**
     * aliasName and standbyHandSet likewise have no column in SQL, and their getters return null
     * when unset.
     */
    private String aliasName;

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public String getStandbyHandSet() {
        return standbyHandSet;
    }

    public void setStandbyHandSet(String standbyHandSet) {
        this.standbyHandSet = standbyHandSet;
    }

    private String standbyHandSet;

    public String getCarTag() {
        // isEmpty is true for null and for "", so both become "" and are stored. A blank such as "
        // " is not empty and comes back unchanged.
        if(TextUtils.isEmpty(carTag)){
            // Assigning the field, not just returning "", means the object changes on read, and
            // only a later setter call can make it null again.
            carTag = "";
        }
        return carTag;
    }

    public void setCarTag(String carTag) {
        this.carTag = carTag;
    }

    public String getGrade() {
        if(TextUtils.isEmpty(grade)){
            grade = "";
        }
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    private String grade;
    /**
     * Has a column but no defaulting, as with getOrderState, getUuid, getCompanyId and
     * getCompanyName, so all of these can return null.
     */
    public String getOrderCreateUser() {
        return orderCreateUser;
    }

    public void setOrderCreateUser(String orderCreateUser) {
        this.orderCreateUser = orderCreateUser;
    }

    private String orderCreateUser;

    private String carTag;

    public String getCreateDate() {
        if(TextUtils.isEmpty(createDate)){
            createDate = "";
        }
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    private String createDate;

    /**
     * Kept as free text; the class defines no set of allowed states and checks nothing on set.
     */
    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    private String orderState;
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    private String uuid;
    private String companyId;
    private String companyName;
    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }


    private String carId;
    public String getCarId() {
        // Example: an order built without setCarId returns "" here, so a caller comparing car ids
        // never meets null.
        if(TextUtils.isEmpty(carId)){
            carId = "";
        }
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCarName() {
        if(TextUtils.isEmpty(carName)){
            carName = "";
        }
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    private String carName;
    public String getProductId() {
        if(TextUtils.isEmpty(productId)){
            productId = "";
        }
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        if(TextUtils.isEmpty(productName)){
            productName = "";
        }
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getVideoPath() {
        if(TextUtils.isEmpty(videoPath)){
            videoPath = "";
        }
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    private String productId;
    private String productName;
    private String videoPath;


    /**
     * Each identity-card getter from here through getIdCardBackImg defaults the same way, so their
     * results can be joined or compared without a null check.
     */
    public String getIdCardName() {
        if(TextUtils.isEmpty(idCardName)){
            idCardName = "";
        }
        return idCardName;
    }

    public void setIdCardName(String idCardName) {
        this.idCardName = idCardName;
    }

    public String getIdCardSex() {
        if(TextUtils.isEmpty(idCardSex)){
            idCardSex = "";
        }
        return idCardSex;
    }

    public void setIdCardSex(String idCardSex) {
        this.idCardSex = idCardSex;
    }

    public String getIdCardNation() {
        if(TextUtils.isEmpty(idCardNation)){
            idCardNation = "";
        }
        return idCardNation;
    }

    public void setIdCardNation(String idCardNation) {
        this.idCardNation = idCardNation;
    }

    public String getIdCardBirthday() {
        if(TextUtils.isEmpty(idCardBirthday)){
            idCardBirthday = "";
        }
        return idCardBirthday;
    }

    public void setIdCardBirthday(String idCardBirthday) {
        this.idCardBirthday = idCardBirthday;
    }

    public String getIdCardAddress() {
        if(TextUtils.isEmpty(idCardAddress)){
            idCardAddress = "";
        }
        return idCardAddress;
    }

    public void setIdCardAddress(String idCardAddress) {
        this.idCardAddress = idCardAddress;
    }

    public String getIdCardCode() {
        if(TextUtils.isEmpty(idCardCode)){
            idCardCode = "";
        }
        return idCardCode;
    }

    public void setIdCardCode(String idCardCode) {
        this.idCardCode = idCardCode;
    }

    public String getIdCardOrg() {
        if(TextUtils.isEmpty(idCardOrg)){
            idCardOrg = "";
        }
        return idCardOrg;
    }

    public void setIdCardOrg(String idCardOrg) {
        this.idCardOrg = idCardOrg;
    }

    /**
     * Stored as a String with no format check, so any parsing of the date is left to the caller.
     */
    public String getIdCardDate() {
        if(TextUtils.isEmpty(idCardDate)){
            idCardDate = "";
        }
        return idCardDate;
    }

    public void setIdCardDate(String idCardDate) {
        this.idCardDate = idCardDate;
    }

    public String getIdCardFrontImg() {
        if(TextUtils.isEmpty(idCardFrontImg)){
            idCardFrontImg = "";
        }
        return idCardFrontImg;
    }

    public void setIdCardFrontImg(String idCardFrontImg) {
        this.idCardFrontImg = idCardFrontImg;
    }

    public String getIdCardBackImg() {
        if(TextUtils.isEmpty(idCardBackImg)){
            idCardBackImg = "";
        }
        return idCardBackImg;
    }

    public void setIdCardBackImg(String idCardBackImg) {
        this.idCardBackImg = idCardBackImg;
    }

    public String getBankName() {
        if(TextUtils.isEmpty(bankName)){
            bankName = "";
        }
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAddress() {
        if(TextUtils.isEmpty(bankAddress)){
            bankAddress = "";
        }
        return bankAddress;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    /**
     * Kept as text, which preserves leading zeros that a numeric type would drop; an unset card
     * reads as "".
     */
    public String getBankCard() {
        if(TextUtils.isEmpty(bankCard)){
            bankCard = "";
        }
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getBankCardImg() {
        if(TextUtils.isEmpty(bankCardImg)){
            bankCardImg = "";
        }
        return bankCardImg;
    }

    public void setBankCardImg(String bankCardImg) {
        this.bankCardImg = bankCardImg;
    }

    public String getPhone() {
        // Phone stays text, so a leading plus or zero survives; an unset phone reads as "".
        if(TextUtils.isEmpty(phone)){
            phone = "";
        }
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    private String idCardName;
    private String idCardSex;
    private String idCardNation;
    private String idCardBirthday;
    private String idCardAddress;
    private String idCardCode;
    private String idCardOrg;
    private String idCardDate;
    private String idCardFrontImg;
    private String idCardBackImg;
    private String bankName;
    private String bankAddress;
    private String bankCard;
    private String bankCardImg;
    private String bankCardBackImg;
    private String phone;

    public String getUserImg() {
        if(TextUtils.isEmpty(userImg)){
            userImg = "";
        }
        return userImg;
    }

    /**
     * Defaults like the other bank getters, even though its accessors sit apart from them, after
     * getUserImg.
     */
    public String getBankCardBackImg() {
        if(TextUtils.isEmpty(bankCardBackImg)){
            bankCardBackImg = "";
        }
        return bankCardBackImg;
    }

    public void setBankCardBackImg(String bankCardBackImg) {
        this.bankCardBackImg = bankCardBackImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    private String userImg;

    /**
     * Plain accessor without defaulting: returns null until setIdCardFrontImgLocation is called,
     * unlike getIdCardFrontImg.
     */
    public String getIdCardFrontImgLocation() {
        return idCardFrontImgLocation;
    }

    public void setIdCardFrontImgLocation(String idCardFrontImgLocation) {
        this.idCardFrontImgLocation = idCardFrontImgLocation;
    }

    public String getIdCardBackImgLocation() {
        return idCardBackImgLocation;
    }

    public void setIdCardBackImgLocation(String idCardBackImgLocation) {
        this.idCardBackImgLocation = idCardBackImgLocation;
    }

    public String getIdCardFrontImgDate() {
        return idCardFrontImgDate;
    }

    public void setIdCardFrontImgDate(String idCardFrontImgDate) {
        this.idCardFrontImgDate = idCardFrontImgDate;
    }

    public String getIdCardBackImgDate() {
        return idCardBackImgDate;
    }

    public void setIdCardBackImgDate(String idCardBackImgDate) {
        this.idCardBackImgDate = idCardBackImgDate;
    }

    public String getBankCardFrontImgLocation() {
        return bankCardFrontImgLocation;
    }

    public void setBankCardFrontImgLocation(String bankCardFrontImgLocation) {
        this.bankCardFrontImgLocation = bankCardFrontImgLocation;
    }

    public String getBankCardBackImgLocation() {
        return bankCardBackImgLocation;
    }

    public void setBankCardBackImgLocation(String bankCardBackImgLocation) {
        this.bankCardBackImgLocation = bankCardBackImgLocation;
    }

    public String getBankCardFrontImgDate() {
        return bankCardFrontImgDate;
    }

    public void setBankCardFrontImgDate(String bankCardFrontImgDate) {
        this.bankCardFrontImgDate = bankCardFrontImgDate;
    }

    public String getBankCardBackImgDate() {
        return bankCardBackImgDate;
    }

    public void setBankCardBackImgDate(String bankCardBackImgDate) {
        this.bankCardBackImgDate = bankCardBackImgDate;
    }

    /**
     * IF NOT EXISTS makes a repeat run on an existing database do nothing, so columns added here
     * do not appear in an order_info table that already exists. The statement lists all 31 column
     * constants in declaration order, the key first and USER_IMG last.
     */
    public static final String
            SQL="CREATE TABLE IF NOT EXISTS "+ TABLE +"(" +
            ""+ ID +" INTEGER PRIMARY KEY AUTOINCREMENT,"+
            ""+ UUID +" VARCHAR ,"+
            ""+ COMPANY_ID +" VARCHAR,"+
            ""+ COMPANY_NAME +"  VARCHAR,"+
            ""+ CAR_ID +"  VARCHAR,"+
            ""+ CAR_NAME +" VARCHAR ,"+
            ""+ CAR_TAG +"  VARCHAR,"+
            ""+ PRODUCT_ID +" VARCHAR,"+
            ""+ PRODUCT_NAME +"  VARCHAR,"+
            ""+ VIDEO_PATH +"  VARCHAR,"+
            ""+ GRADE +" VARCHAR,"+
            ""+ ID_CARD_NAME +" VARCHAR,"+
            ""+ ID_CARD_SEX +"  VARCHAR,"+
            ""+ ID_CARD_NATION +"  VARCHAR,"+
            ""+ ID_CARD_BIRTHDAY +"  VARCHAR,"+
            ""+ ID_CARD_ADDRESS +" VARCHAR,"+
            ""+ ID_CARD_CODE +" VARCHAR,"+
            ""+ ID_CARD_ORG +" VARCHAR,"+
            ""+ ID_CARD_DATE +" VARCHAR,"+
            ""+ ID_CARD_FRONT_IMG +" VARCHAR,"+
            ""+ ID_CARD_BACK_IMG +" VARCHAR,"+
            ""+ BANK_NAME +" VARCHAR,"+
            ""+ BANK_ADDRESS +" VARCHAR,"+
            ""+ BANK_CARD +" VARCHAR,"+
            ""+ BANK_CARD_IMG +" VARCHAR,"+
            ""+ BANK_CARD_BACK_IMG +"  VARCHAR,"+
            ""+ PHONE +"  VARCHAR,"+
            ""+ CREATE_DATE +" VARCHAR,"+
            ""+ ORDER_CREATE_USER +" VARCHAR,"+
            ""+ ORDER_STATE +" VARCHAR,"+
            ""+ USER_IMG +" VARCHAR "+
            ")";
}
