/*
 * Defines the SQLite schema for the order_user table and a plain bean with one field for each
 * column except _id. The public column-name constants are joined into the CREATE statement in SQL.
 * The bean has no database code, so the caller must map between the constants and the getters and
 * setters. Some getters turn null or empty into "" and store it back, while the rest return the
 * raw field, which may be null.
 */
package com.evlavik.carhome.db.base;

import android.text.TextUtils;

/**
 * Plain holder with no logic of its own; instances are filled and read through the accessors
 * below.
 */
public class OrderUser {

	public static final String TABLE = "order_user";

	public static final String ID = "_id";
	public static final String ORDER_ID  = "order_id";
	public static final String EDU_ID  = "edu_id";
	public static final String EDU_NAME = "edu_name";
	public static final String MARRIAGE_ID = "marriage_id";
	public static final String MARRIAGE_NAME  = "marriage_name";
	public static final String CITY_ID = "city_id";
	public static final String AREA_ID  = "area_id";
	public static final String AREA_NAME = "area_name";
	public static final String ADDRESS = "address";
	public static final String LIVE_MONTH  = "live_month";
	public static final String JU_ID ="ju_id";
	public static final String JU_NAME = "ju_name";
	public static final String HOUSE_TEL = "house_tel";


	/**
	 * Every column is VARCHAR, ids and live_month included, so SQLite gives them TEXT affinity.
	 * order_id has no UNIQUE or foreign-key constraint, so several rows may share one order.
	 * Because of IF NOT EXISTS, running this on a database that already has the table leaves that
	 * table unchanged, so a column added here later does not appear in an existing database.
	 */
	public static final String SQL = "CREATE TABLE IF NOT EXISTS " + TABLE +
			"(" + ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT," + ORDER_ID
			+ " VARCHAR ," + EDU_ID
			+ " VARCHAR,"+EDU_NAME
			+ "  VARCHAR,"+MARRIAGE_ID
			+ "  VARCHAR,"+MARRIAGE_NAME
			+ " VARCHAR ,"+CITY_ID
			+ " VARCHAR,"+AREA_ID
			+ "  VARCHAR,"+AREA_NAME
			+ "  VARCHAR,"+ADDRESS
			+ " VARCHAR,"+LIVE_MONTH
			+ "  VARCHAR,"+JU_ID
			+ "  VARCHAR,"+JU_NAME
			+"  VARCHAR,"+HOUSE_TEL
			+" VARCHAR"
			+")";



	/**
	 * No field holds _id, so a bean cannot tell which row it was read from.
	 */
	private String orderId;
	private String eduId;
	private String eduName;
	private String marriageId;
	private String marriageName;
	private String cityId;
	private String areaId;
	private String areaName;
	private String address;
	private String liveMonth;
	private String juId;
	private String juName;
	private String houseTel;

	/**
	 * standbyHandSet has no column in SQL, so its value lives only in memory.
	 */
	private String standbyHandSet;



	public String getStandbyHandSet() {
		return standbyHandSet;
	}

	public void setStandbyHandSet(String standbyHandSet) {
		this.standbyHandSet = standbyHandSet;
	}

	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public String getEduId() {
		// TextUtils.isEmpty is true for both null and "", so a null eduId becomes "" and is
		// written back into the field. Callers get a non-null result here, but not from plain
		// getters such as getCityId or getAddress.
		if (TextUtils.isEmpty(eduId)) {
			eduId = "";
		}
		return eduId;
	}
	public void setEduId(String eduId) {
		this.eduId = eduId;
	}
	public String getEduName() {
		if (TextUtils.isEmpty(eduName)) {
			eduName = "";
		}
		return eduName;
	}
	public void setEduName(String eduName) {
		this.eduName = eduName;
	}
	public String getMarriageId() {
		return marriageId;
	}
	public void setMarriageId(String marriageId) {
		this.marriageId = marriageId;
	}
	public String getMarriageName() {
		if (TextUtils.isEmpty(marriageName)) {
			marriageName = "";
		}
		return marriageName;
	}
	public void setMarriageName(String marriageName) {
		this.marriageName = marriageName;
	}
	public String getCityId() {
		return cityId;
	}
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	public String getAreaId() {
		return areaId;
	}
	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}
	public String getAreaName() {
		return areaName;
	}
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	public String getLiveMonth() {
		return liveMonth;
	}
	public void setLiveMonth(String liveMonth) {
		this.liveMonth = liveMonth;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getJuId() {
		return juId;
	}
	public void setJuId(String juId) {
		this.juId = juId;
	}
	public String getJuName() {
		if (TextUtils.isEmpty(juName)) {
			juName = "";
		}
		return juName;
	}
	public void setJuName(String juName) {
		this.juName = juName;
	}
	public String getHouseTel() {
		if (TextUtils.isEmpty(houseTel)) {
			houseTel = "";
		}
		return houseTel;
	}
	public void setHouseTel(String houseTel) {
		this.houseTel = houseTel;
	}

}
