/*
 * Pairs the car_info table definition with a bean for one car. TABLE, the column constants and SQL
 * describe the table, while the private fields hold one car's values in memory. Not every field
 * has a column: downPayment, carSellingPrice, carEvaluateId and registerDate have none. No code
 * here copies between a bean and a row. Several getters replace a null or empty field with an
 * empty String and store it, so reading them changes the object. After the first such read, that
 * field stays non-null until a setter puts null back.
 */
package com.evlavik.carhome.db.base;

import android.text.TextUtils;

public class CarInfo {
    public static final String TABLE="car_info";
    public static final String ID="_id";//int
    public static final String UUID="uuid";//VARCHAR
    public static final String USER_NAME="username";//VARCHAR
    public static final String CAR_TYPE="car_type";//VARCHAR
    public static final String CAR_TYPE_NAME="car_type_name";//VARCHAR
    public static final String CAR_COLOR_ID="color_id";//VARCHAR
    public static final String CAR_COLOR_NAME="color_name";//VARCHAR
    public static final String CAR_OPTION="car_option";//VARCHAR
    public static final String CAR_OPTION_NAME="car_option_name";//VARCHAR
    public static final String REG_DATE="reg_date";//VARCHAR
    public static final String UP_DATE="up_date";//VARCHAR
    public static final String KILOMETER="kilometer";//VARCHAR
    public static final String CARD_CODE="card_code";//VARCHAR
    public static final String CAR_FRAME_CODE="car_frame_code";//VARCHAR
    public static final String CAR_ENGINE_CODE="car_engine_code";//VARCHAR
    public static final String CAR_LICENSE_IMG="car_license_img";//VARCHAR
    public static final String CAR_VIDEO_OTHER_IMG="car_video_other_img";//VARCHAR
    /**
     * CAR_BOOK_IMG and CAR_VIDEO_IMG are the only columns SQL declares as TEXT. Apart from the
     * key, the rest are VARCHAR, which SQLite stores with the same text affinity.
     */
    public static final String CAR_BOOK_IMG="car_book_img";//TEXT
    public static final String CAR_VIDEO_IMG="car_video_img";//TEXT


    /**
     * Because of IF NOT EXISTS, running this on a database that already has car_info leaves the
     * old table untouched, so a column added here reaches only newly created tables. Each piece
     * starts with an empty literal that adds nothing. The doubled spaces before some types do not
     * change how the statement parses.
     */
    public static final String
            SQL="CREATE TABLE IF NOT EXISTS "+ TABLE +"(" +
            ""+ ID +" INTEGER PRIMARY KEY AUTOINCREMENT,"+
            ""+ UUID +" VARCHAR,"+
            ""+ USER_NAME +" VARCHAR ,"+
            ""+ CAR_TYPE +" VARCHAR,"+
            ""+ CAR_TYPE_NAME +"  VARCHAR,"+
            ""+ CAR_COLOR_ID +"  VARCHAR,"+
            ""+ CAR_COLOR_NAME +" VARCHAR ,"+
            ""+ CAR_OPTION +" VARCHAR,"+
            ""+ CAR_OPTION_NAME +"  VARCHAR,"+
            ""+ REG_DATE +"  VARCHAR,"+
            ""+ UP_DATE +" VARCHAR,"+
            ""+ KILOMETER +"  VARCHAR,"+
            ""+ CARD_CODE +" VARCHAR,"+
            ""+ CAR_FRAME_CODE +"  VARCHAR,"+
            ""+ CAR_ENGINE_CODE +"  VARCHAR,"+
            ""+ CAR_LICENSE_IMG +" VARCHAR,"+
            ""+ CAR_VIDEO_OTHER_IMG +" VARCHAR,"+
            ""+ CAR_BOOK_IMG +"  TEXT,"+
            ""+ CAR_VIDEO_IMG +" TEXT "+
            ")";

    /**
     * Primitive, so it reads 0 rather than null until setId is called.
     */
    private int id;
    private String uuid;
    /**
     * Capitalised unlike the other fields. setCarId can assign it without this because its
     * parameter carId differs in case and so does not hide it.
     */
    private String CarId;
    private String downPayment;

    public String getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public String getCarEvaluateId() {
        return carEvaluateId;
    }

    public void setCarEvaluateId(String carEvaluateId) {
        this.carEvaluateId = carEvaluateId;
    }


    /**
     * Separate from regDate: getRegisterDate returns null when unset, while getRegDate turns null
     * into an empty String.
     */
    private String registerDate;
    private String carEvaluateId;

    public String getVideoOtherImg() {
        // TextUtils.isEmpty is true for both null and a zero-length String, so both end as "". A
        // non-empty value, even one of only spaces, is returned unchanged.
        if(TextUtils.isEmpty(videoOtherImg)){
            // Writes back into the field, so afterwards the field itself holds "" rather than
            // null, not just this return value.
            videoOtherImg = "";
        }
        return videoOtherImg;
    }

    public void setVideoOtherImg(String videoOtherImg) {
        this.videoOtherImg = videoOtherImg;
    }

    private String videoOtherImg;
    private String carCode;
    public String getCarCode() {
        return carCode;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    private String userName;
    private String carType;

    public String getCarId() {
        return CarId;
    }

    public void setCarId(String carId) {
        CarId = carId;
    }

    public String getCarSellingPrice() {
        return carSellingPrice;
    }

    public void setCarSellingPrice(String carSellingPrice) {
        this.carSellingPrice = carSellingPrice;
    }

    public String getDownPayment() {
        return downPayment;
    }

    public void setDownPayment(String downPayment) {
        this.downPayment = downPayment;
    }

    private String carSellingPrice;
    private String carTypeName;
    private String colorId;
    private String colorName;

    public String getCarOptionName() {
        return carOptionName;
    }

    public void setCarOptionName(String carOptionName) {
        this.carOptionName = carOptionName;
    }

    public String getColorName() {
        // Same empty-String defaulting as getVideoOtherImg. getCarOptionName, getCarTypeName and
        // getCarType have none and can return null.
        if(TextUtils.isEmpty(colorName)){
            colorName = "";
        }
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    private String carOptionName;
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public String getColorId() {
        // Unlike getCarOption, this getter never returns null: for example, setColorId(null)
        // followed by getColorId() yields "".
        if(TextUtils.isEmpty(colorId)){
            colorId = "";
        }
        return colorId;
    }

    public void setColorId(String colorId) {
        this.colorId = colorId;
    }

    public String getCarOption() {
        return carOption;
    }

    public void setCarOption(String carOption) {
        this.carOption = carOption;
    }

    private String carOption;
    private String regDate;
    private String upDate;
    private String kilometer;
    private String frameCode;
    private String engineCode;
    private String videoImg;
    private String bookImg;

    /**
     * No defaulting here, so licenseImg reads null until set, unlike getVideoImg and getBookImg.
     */
    public String getLicenseImg() {
        return licenseImg;
    }

    public void setLicenseImg(String licenseImg) {
        this.licenseImg = licenseImg;
    }

    private String licenseImg;

    public String getRegDate() {
        if(TextUtils.isEmpty(regDate)){
            regDate = "";
        }
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getUpDate() {
        if(TextUtils.isEmpty(upDate)){
            upDate = "";
        }
        return upDate;
    }

    public void setUpDate(String upDate) {
        this.upDate = upDate;
    }

    public String getKilometer() {
        // kilometer is kept as a String, so an unset mileage reads as "" rather than 0, and any
        // numeric use has to parse it first.
        if(TextUtils.isEmpty(kilometer)){
            kilometer = "";
        }
        return kilometer;
    }

    public void setKilometer(String kilometer) {
        this.kilometer = kilometer;
    }

    public String getFrameCode() {
        return frameCode;
    }

    public void setFrameCode(String frameCode) {
        this.frameCode = frameCode;
    }

    public String getEngineCode() {
        return engineCode;
    }

    public void setEngineCode(String engineCode) {
        this.engineCode = engineCode;
    }

    public String getVideoImg() {
        if(TextUtils.isEmpty(videoImg)){
            videoImg = "";
        }
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public String getBookImg() {
        if(TextUtils.isEmpty(bookImg)){
            bookImg = "";
        }
        return bookImg;
    }

    public void setBookImg(String bookImg) {
        this.bookImg = bookImg;
    }
}
