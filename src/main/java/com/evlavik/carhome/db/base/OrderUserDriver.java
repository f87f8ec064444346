/*
 * Declares the order_user_driver table, holding licence details for an order (type, code, dates
 * and two image references), and a bean carrying those values plus extra per-image metadata. The
 * schema in SQL is assembled from the name constants. The bean has no persistence logic, so fields
 * without a column exist only in memory. Only getDocCode converts null or empty to ""; every other
 * getter returns the field as stored, including null.
 */
package com.evlavik.carhome.db.base;

import android.text.TextUtils;

//订单申请人驾照信息

public class OrderUserDriver {

	public static final String TABLE = "order_user_driver";
	public static final String ID = "_id";
	public static final String ORDER_ID = "order_id";
	public static final String NAME = "name";
	public static final String RELATION_ID = "relation_id";
	public static final String RELATION_NAME = "relation_name";
	public static final String DRIVER_TYPE_ID = "driver_type_id";
	public static final String DRIVER_TYPE_NAME = "driver_type_name";
	public static final String DRIVER_CODE = "driver_code";
	public static final String APPLY_DATE = "apply_date";
	public static final String CAR_TYPE = "car_type";
	public static final String DATE_LIMIT = "date_limit";
	public static final String DOC_CODE = "doc_code";
	public static final String FRONT_IMG = "front_img";
	public static final String BACK_IMG = "back_img";


	/**
	 * All columns are VARCHAR, so apply_date and date_limit are stored as text and compare as
	 * strings in SQL rather than as dates. IF NOT EXISTS makes re-running this a no-op on a table
	 * that already exists, so new columns added here do not reach it.
	 */
	public static final String SQL = "CREATE TABLE IF NOT EXISTS " + TABLE +
			"(" + ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT," + ORDER_ID
			+ " VARCHAR ," + NAME
			+ " VARCHAR" + ","
			+ RELATION_ID + "  VARCHAR" + ","
			+ RELATION_NAME + "  VARCHAR" + ","
			+ DRIVER_TYPE_ID + " VARCHAR ,"
			+ DRIVER_TYPE_NAME + " VARCHAR" + ","
			+ DRIVER_CODE + "  VARCHAR,"
			+ APPLY_DATE + "  VARCHAR" + ","
			+ CAR_TYPE + " VARCHAR" + ","
			+ DATE_LIMIT + "  VARCHAR" + ","
			+ DOC_CODE + "  VARCHAR,"
			+ FRONT_IMG + "  VARCHAR" + ","
			+ BACK_IMG + " VARCHAR"
			+ ")";



	private String orderId;//申请人ID
	private String name;//名称
	private String relationId;//本人与申请人关系ID
	private String relationName;//关系名称
	private String driverTypeId;//驾照类型ID
	private String driverTypeName;//驾照名称
	private String driverCode;//驾照编码
	private String applyDate;//初次申领日期
	private String carType;//准驾车型
	private String dateLimit;//有效期
	private String docCode;//档案编号
	/**
	 * The image address fields, the latitude/longitude pairs and the location and date strings for
	 * both images have no columns in SQL. Of the image data, only front_img and back_img are
	 * persisted by this schema.
	 */
	private String frontImgAddress;

	/**
	 * The double coordinates default to 0.0 when never set. A reader cannot tell an unset position
	 * from a real 0,0 point from these fields alone.
	 */
	private double frontImgLbslat;
	private double frontImgLbslng;
	private String frontImg;
	private String frontImgLocation;
	private String frontImgDate;
	private String backImg;
	private double backImgLbslng;
	private double backImgLbslat;
	private String backImgAddress;
	private String backImgLocation;
	private String backImgDate;

	public double getFrontImgLbslng() {
		return frontImgLbslng;
	}

	public void setFrontImgLbslng(double frontImgLbslng) {
		this.frontImgLbslng = frontImgLbslng;
	}

	public double getFrontImgLbslat() {
		return frontImgLbslat;
	}

	public void setFrontImgLbslat(double frontImgLbslat) {
		this.frontImgLbslat = frontImgLbslat;
	}

	public String getFrontImgAddress() {
		return frontImgAddress;
	}

	public void setFrontImgAddress(String frontImgAddress) {
		this.frontImgAddress = frontImgAddress;
	}

	public double getBackImgLbslng() {
		return backImgLbslng;
	}

	public void setBackImgLbslng(double backImgLbslng) {
		this.backImgLbslng = backImgLbslng;
	}

	public double getBackImgLbslat() {
		return backImgLbslat;
	}

	public void setBackImgLbslat(double backImgLbslat) {
		this.backImgLbslat = backImgLbslat;
	}

	public String getBackImgAddress() {
		return backImgAddress;
	}

	public void setBackImgAddress(String backImgAddress) {
		this.backImgAddress = backImgAddress;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRelationId() {
		return relationId;
	}

	public void setRelationId(String relationId) {
		this.relationId = relationId;
	}

	public String getRelationName() {
		return relationName;
	}

	public void setRelationName(String relationName) {
		this.relationName = relationName;
	}

	public String getDriverTypeId() {
		return driverTypeId;
	}

	public void setDriverTypeId(String driverTypeId) {
		this.driverTypeId = driverTypeId;
	}

	public String getDriverTypeName() {
		return driverTypeName;
	}

	public void setDriverTypeName(String driverTypeName) {
		this.driverTypeName = driverTypeName;
	}

	public String getDriverCode() {
		return driverCode;
	}

	public void setDriverCode(String driverCode) {
		this.driverCode = driverCode;
	}

	public String getApplyDate() {
		return applyDate;
	}

	public void setApplyDate(String applyDate) {
		this.applyDate = applyDate;
	}

	public String getCarType() {
		return carType;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}

	public String getDateLimit() {
		return dateLimit;
	}

	public void setDateLimit(String dateLimit) {
		this.dateLimit = dateLimit;
	}

	public String getDocCode() {
		// A null or empty docCode is replaced with "" and stored back, so the field is non-null
		// after this call until setDocCode(null) runs again.
		if (TextUtils.isEmpty(docCode)) {
			docCode = "";
		}
		return docCode;
	}

	public void setDocCode(String docCode) {
		this.docCode = docCode;
	}

	public String getFrontImg() {
		return frontImg;
	}

	public void setFrontImg(String frontImg) {
		this.frontImg = frontImg;
	}

	public String getBackImg() {
		return backImg;
	}

	public void setBackImg(String backImg) {
		this.backImg = backImg;
	}


	/**
	 * Static accessor returning the ID column name "_id", not a row id. It needs no instance and
	 * gives the same value for every object.
	 */
	public static String getID() {
		return ID;
	}

	public String getFrontImgLocation() {
		return frontImgLocation;
	}

	public void setFrontImgLocation(String frontImgLocation) {
		this.frontImgLocation = frontImgLocation;
	}
	public String getFrontImgDate() {
		return frontImgDate;
	}

	public void setFrontImgDate(String frontImgDate) {
		this.frontImgDate = frontImgDate;
	}
	public String getBackImgLocation() {
		return backImgLocation;
	}

	public void setBackImgLocation(String backImgLocation) {
		this.backImgLocation = backImgLocation;
	}
	public String getBackImgDate() {
		return backImgDate;
	}

	public void setBackImgDate(String backImgDate) {
		this.backImgDate = backImgDate;
	}

}
