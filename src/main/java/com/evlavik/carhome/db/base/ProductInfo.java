/*
 * Stores a chosen product and payment plan for a record keyed by uuid in a SQLite table, and
 * carries a larger in-memory object than the table holds. The static strings name the columns, and
 * SQL joins them into the CREATE TABLE statement. Beyond those columns, the object keeps sale
 * price, rebate, capital source, GPS fee codes and image lists that exist only in memory. Most
 * getters for column values, plus getProductId, turn null or empty into an empty string and store
 * it back. The in-memory extras come back as set, null included.
 */
package com.evlavik.carhome.db.base;

import android.text.TextUtils;

import com.evlavik.carhome.ui.mvp.model.MultimediaManageResponseObject;
import com.evlavik.model.request.report.UploadParam;

import java.util.List;

public class ProductInfo {
    /**
     * Table name joined into SQL; statements against this table should use this constant.
     */
    public static final String TABLE = "product_info";
    public static final String ID = "_id";
    public static final String UUID = "uuid";
    public static final String PRICE = "price";
    public static final String PAYMENT_ID = "payment_id";
    public static final String PAYMENT_NAME = "payment_name";
    public static final String PAY_TYPE_ID = "pay_type_id";
    public static final String PAY_TYPE_NAME = "pay_type_name";
    public static final String TIME_LIMIT_ID = "time_limit_id";
    public static final String TIME_LIMIT_NAME = "time_limit_name";
    public static final String INSURANCE_ID = "insurance_id";
    public static final String INSURANCE_NAME = "insurance_name";
    public static final String INSURANCE_MONEY = "insurance_money";
    public static final String JP_ID = "jp_id";
    public static final String JP_NAME = "jp_name";
    public static final String FIRST_PAY_MONEY = "first_pay_money";
    public static final String GPS_MONEY = "gps_money";
    public static final String FIRST_MONEY = "first_money";
    public static final String PRO_NAME = "product_name";
    public static final String TIME_NUM = "time_num"; // 期理  比如 12+0
    public static final String MONTH_MONEY = "month_money"; //月总供

    public static final String LEVEL_ID = "level_id"; //等级id
    public static final String LEVEL_NAME = "level_name"; //等级name


    /**
     * Every column except _id is VARCHAR, so amounts such as price and month_money are kept as
     * strings. The column order differs from the constant order: first_money comes before
     * product_name, and gps_money is last. This matters only to positional cursor reads. IF NOT
     * EXISTS leaves an existing table unchanged when this statement runs again.
     */
    public static final String SQL =
            "CREATE TABLE IF NOT EXISTS " + ProductInfo.TABLE + "("
            + ProductInfo.ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + ProductInfo.UUID + " VARCHAR ,"
                + ProductInfo.PRICE + " VARCHAR,"
                + ProductInfo.PAYMENT_ID + "  VARCHAR,"
                + ProductInfo.PAYMENT_NAME + "  VARCHAR,"
                + ProductInfo.PAY_TYPE_ID + " VARCHAR ,"
                + ProductInfo.PAY_TYPE_NAME + " VARCHAR,"
                + ProductInfo.TIME_LIMIT_ID + "  VARCHAR,"
                + ProductInfo.TIME_LIMIT_NAME + "  VARCHAR,"
                + ProductInfo.INSURANCE_ID + " VARCHAR,"
                + ProductInfo.INSURANCE_NAME + "  VARCHAR,"
                + ProductInfo.INSURANCE_MONEY + " VARCHAR,"
                + ProductInfo.JP_ID + "  VARCHAR,"
                + ProductInfo.JP_NAME + "  VARCHAR,"
                + ProductInfo.FIRST_MONEY + " VARCHAR,"
                + ProductInfo.PRO_NAME + " VARCHAR,"
                + ProductInfo.TIME_NUM + " VARCHAR,"
                + ProductInfo.FIRST_PAY_MONEY + " VARCHAR,"
                + ProductInfo.MONTH_MONEY + " VARCHAR,"
                + ProductInfo.LEVEL_ID + "  VARCHAR,"
                + ProductInfo.LEVEL_NAME + "  VARCHAR,"
                + ProductInfo.GPS_MONEY + " VARCHAR "
            + ")";

    /**
     * A plain int, so it reads 0 until setId is called; nothing in this class ties it to the _id
     * column.
     */
    private int id;
    private String uuid;
    private String price; //报单价格
    private String paymentId; //月供方案
    private String payTypeId; //还款方式
    private String timeLimitId; //期限
    private String insuranceName; //险种
    private String insuranceId; //险种
    private String jpId; //加装精品
    private String gpsMoney; //通讯费（月）
    private String firstMoney; //首次征信总费用
    private String productName; //产品名称
    private String timeNum; // 12+0 期数
    private String firstPayMoney; //首付款
    private String monthMoney; //月供额

    /**
     * Kept as a string, not a boolean, and returned exactly as set; no column holds it.
     */
    private String isBoutiqu; // 是否切配过
    private String insuranceMoney; // 保险金额

    private String totalMoney ;// 折后价

    public String getIsBoutiqu() {
        return isBoutiqu;
    }

    public void setIsBoutiqu(String isBoutiqu) {
        this.isBoutiqu = isBoutiqu;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    /**
     * Returns the same list reference that setMultimediaImages stored, or null if none was set, so
     * changes a caller makes to the list are seen by every holder of this object.
     */
    public List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> getMultimediaImages() {
        return multimediaImages;
    }

    public void setMultimediaImages(List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> multimediaImages) {
        this.multimediaImages = multimediaImages;
    }

    private List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> multimediaImages;

    public String getCarSellingPrice() {
        return carSellingPrice;
    }

    public void setCarSellingPrice(String carSellingPrice) {
        this.carSellingPrice = carSellingPrice;
    }

    private String carSellingPrice ;


    /**
     * Image lists held only in memory, with no column in SQL; their getters hand back the stored
     * reference unchanged.
     */
    private List<UploadParam> carImages;
    private List<UploadParam> productImages;

    public List<UploadParam> getCarImages() {
        return carImages;
    }

    public void setCarImages(List<UploadParam> carImages) {
        this.carImages = carImages;
    }

    public List<UploadParam> getProductImages() {
        return productImages;
    }

    public void setProductImages(List<UploadParam> productImages) {
        this.productImages = productImages;
    }

    private String payTypeName;
    private String timeLimitName;

    private String jpName;

    private String levelName;
    private String levelId;
    private String productId;

    private String openCardAmount ;// 开卡金额

    public String getOpenCardAmount() {
        return openCardAmount;
    }

    public void setOpenCardAmount(String openCardAmount) {
        this.openCardAmount = openCardAmount;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getRebate() {
        return rebate;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }

    private String sellPrice; //售价
    private String rebate; //返利


    /**
     * These six fields have no column, and their getters return them as set, null included. In
     * contrast, getGpsMoney returns "" for an empty value.
     */
    private String GPSFeeCode;
    private String GPSFeeName;
    private String capitalSource;
    private String capitalSourceName;
    private String rebateId;
    private String rebateName;

    /**
     * Backs the payment_name column; getPaymentName converts a null or empty value to "".
     */
    private String paymentName;

    public String getGPSFeeCode() {
        return GPSFeeCode;
    }

    public void setGPSFeeCode(String GPSFeeCode) {
        this.GPSFeeCode = GPSFeeCode;
    }

    public String getGPSFeeName() {
        return GPSFeeName;
    }

    public void setGPSFeeName(String GPSFeeName) {
        this.GPSFeeName = GPSFeeName;
    }

    public String getCapitalSource() {
        return capitalSource;
    }

    public void setCapitalSource(String capitalSource) {
        this.capitalSource = capitalSource;
    }

    public String getCapitalSourceName() {
        return capitalSourceName;
    }

    public void setCapitalSourceName(String capitalSourceName) {
        this.capitalSourceName = capitalSourceName;
    }

    public String getRebateId() {
        return rebateId;
    }

    public void setRebateId(String rebateId) {
        this.rebateId = rebateId;
    }

    public String getRebateName() {
        return rebateName;
    }

    public void setRebateName(String rebateName) {
        this.rebateName = rebateName;
    }

    /**
     * productId has no column in SQL, yet its getter follows the same rule as the column getters:
     * a null or empty value becomes "" and is stored back.
     */
    public String getProductId() {
        if (TextUtils.isEmpty(productId)){
            productId = "";
        }
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * level_id is a column, so this getter keeps the row's value as a string and gives "" when it
     * is absent.
     */
    public String getLevelId() {
        if (TextUtils.isEmpty(levelId)){
            levelId = "";
        }
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getLevelName() {
        if (TextUtils.isEmpty(levelName)){
            levelName = "";
        }
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    /**
     * Returns 0 for an object whose id was never set.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns null if never set; unlike most getters below, uuid gets no empty-string default.
     */
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * If price is null, this sets it to "" and returns ""; if it is "98000", it returns "98000".
     * Because "" is not a number, a caller parsing the result, for instance with
     * Double.parseDouble, has to handle the empty case first.
     */
    public String getPrice() {
        if (TextUtils.isEmpty(price)){
            price = "";
        }
        return price;
    }

    /**
     * Stores the argument as given, null included; the change to "" happens only on a later
     * getPrice call.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public String getPaymentId() {
        if (TextUtils.isEmpty(paymentId)){
            paymentId = "";
        }
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getPaymentName() {
        if (TextUtils.isEmpty(paymentName)){
            paymentName = "";
        }
        return paymentName;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public String getPayTypeId() {
        if (TextUtils.isEmpty(payTypeId)){
            payTypeId = "";
        }
        return payTypeId;
    }

    public void setPayTypeId(String payTypeId) {
        this.payTypeId = payTypeId;
    }

    public String getPayTypeName() {
        if (TextUtils.isEmpty(payTypeName)){
            payTypeName = "";
        }
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public String getTimeLimitId() {
        if (TextUtils.isEmpty(timeLimitId)){
            timeLimitId = "";
        }
        return timeLimitId;
    }

    public void setTimeLimitId(String timeLimitId) {
        this.timeLimitId = timeLimitId;
    }

    public String getTimeLimitName() {
        if (TextUtils.isEmpty(timeLimitName)){
            timeLimitName = "";
        }
        return timeLimitName;
    }

    public void setTimeLimitName(String timeLimitName) {
        this.timeLimitName = timeLimitName;
    }

    public String getInsuranceId() {
        if (TextUtils.isEmpty(insuranceId)){
            insuranceId = "";
        }
        return insuranceId;
    }

    public void setInsuranceId(String insuranceId) {
        this.insuranceId = insuranceId;
    }

    public String getInsuranceName() {
        if (TextUtils.isEmpty(insuranceName)){
            insuranceName = "";
        }
        return insuranceName;
    }

    public void setInsuranceName(String insuranceName) {
        this.insuranceName = insuranceName;
    }

    public String getJpId() {
        if (TextUtils.isEmpty(jpId)){
            jpId = "";
        }
        return jpId;
    }

    public void setJpId(String jpId) {
        this.jpId = jpId;
    }

    public String getJpName() {
        if (TextUtils.isEmpty(jpName)){
            jpName = "";
        }
        return jpName;
    }

    public void setJpName(String jpName) {
        this.jpName = jpName;
    }

    /**
     * gps_money is the last column in SQL, but its getter behaves like the rest: an absent value
     * gives "" and stays stored.
     */
    public String getGpsMoney() {
        if (TextUtils.isEmpty(gpsMoney)){
            gpsMoney = "";
        }
        return gpsMoney;
    }

    public void setGpsMoney(String gpsMoney) {
        this.gpsMoney = gpsMoney;
    }

    public String getFirstMoney() {
        if (TextUtils.isEmpty(firstMoney)){
            firstMoney = "";
        }
        return firstMoney;
    }

    public void setFirstMoney(String firstMoney) {
        this.firstMoney = firstMoney;
    }

    public String getProductName() {
        if (TextUtils.isEmpty(productName)){
            productName = "";
        }
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Returns the term text unchanged, so a value set as "24+0" comes back as "24+0"; a null or
     * empty value becomes "".
     */
    public String getTimeNum() {
        if (TextUtils.isEmpty(timeNum)){
            timeNum = "";
        }
        return timeNum;
    }

    public void setTimeNum(String timeNum) {
        this.timeNum = timeNum;
    }

    public String getFirstPayMoney() {
        if (TextUtils.isEmpty(firstPayMoney)){
            firstPayMoney = "";
        }
        return firstPayMoney;
    }

    public void setFirstPayMoney(String firstPayMoney) {
        this.firstPayMoney = firstPayMoney;
    }

    /**
     * Month amount as a string; a caller summing it with other amounts must treat "" as missing,
     * since this getter never returns null.
     */
    public String getMonthMoney() {
        if (TextUtils.isEmpty(monthMoney)){
            monthMoney = "";
        }
        return monthMoney;
    }

    public void setMonthMoney(String monthMoney) {
        this.monthMoney = monthMoney;
    }

    /**
     * insurance_money is a column in SQL, so this value is stored with the row. Like the other
     * column getters, it returns "" instead of null.
     */
    public String getInsuranceMoney() {
        if (TextUtils.isEmpty(insuranceMoney)){
            insuranceMoney = "";
        }
        return insuranceMoney;
    }

    public void setInsuranceMoney(String insuranceMoney) {
        this.insuranceMoney = insuranceMoney;
    }
}
