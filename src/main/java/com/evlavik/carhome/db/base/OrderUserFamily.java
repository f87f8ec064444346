/*
 * Declares the order_user_family table and a Serializable bean for one person on an order:
 * identity, live address, household-registration address and work details. SQL is concatenated
 * from the column constants, and the bean has no persistence code. Several fields, such as the
 * image references and birthday, have no column, so they are kept only in memory or through
 * serialization. A few getters turn null into "" and write it back, and getRelationName
 * substitutes a fixed default label instead.
 */
package com.evlavik.carhome.db.base;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so any List stored in imgRecordId must
 * itself be serializable or writeObject throws NotSerializableException. No serialVersionUID is
 * declared, so one is computed from the class structure and changes when members are added or
 * removed.
 */
public class OrderUserFamily implements Serializable {

	public static final String TABLE = "order_user_family";

	public static final String ID = "_id";
	public static final String ORDER_ID  = "order_id";
	public static final String EDU_ID  = "edu_id";
	public static final String NAME = "name";
	public static final String EDU_NAME = "edu_name";
	public static final String PHONE = "phone";
	public static final String ID_CARD = "id_card";
	public static final String NATION = "nation";
	public static final String RELATION_ID = "relation_id";
	public static final String RELATION_NAME = "relation_name";

	public static final String LIVE_CITY_ID = "live_city_id";
	public static final String LIVE_AREA_ID = "live_area_id";
	public static final String LIVE_AREA_NAME = "live_area_name";
	public static final String LIVE_ADDRESS = "live_address";
	public static final String HOUSE_REG_CITY_ID = "house_reg_city_id";
	public static final String HOUSE_REG_AREA_ID = "house_reg_area_id";
	public static final String HOUSE_REG_AREA_NAME = "house_reg_area_name";
	public static final String HOUSE_REG_ADDRESS = "house_reg_address";


	public static final String WORK_NAME = "work_name";
	public static final String WORK_NATURE_ID = "work_nature_id";
	public static final String WORK_NATURE_NAME = "work_nature_name";
	public static final String WORK_TYPE_ID = "work_type_id";
	public static final String WORK_TYPE_NAME  = "work_type_name";
	public static final String WORK_CITY_ID = "work_city_id";
	public static final String WORK_AREA_ID = "work_area_id";
	public static final String WORK_AREA_NAME = "work_area_name";
	public static final String WORK_ADDRESS = "work_address";
	public static final String WORK_TEL = "work_tel";
	public static final String WORK_MONTH = "work_month";
	public static final String WORK_INCOME = "work_income";


	/**
	 * HOUSE_REG_CITY_ID is appended after WORK_INCOME rather than placed beside the other
	 * house_reg columns, so column order differs from constant order; this matters only for cursor
	 * access by index. Every column is VARCHAR with no constraint beyond the _id key. IF NOT
	 * EXISTS leaves an existing table as it is.
	 */
	public static final String SQL = "CREATE TABLE IF NOT EXISTS " + TABLE +
			"(" + ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT," + ORDER_ID
			+ " VARCHAR ," + EDU_ID
			+ " VARCHAR,"+ NAME
			+ " VARCHAR,"+EDU_NAME
			+ "  VARCHAR,"+PHONE
			+ "  VARCHAR,"+ID_CARD
			+ " VARCHAR ,"+NATION
			+ " VARCHAR,"+RELATION_ID
			+ "  VARCHAR,"+RELATION_NAME
			+ "  VARCHAR,"+LIVE_CITY_ID
			+ " VARCHAR,"+LIVE_AREA_ID
			+ "  VARCHAR,"+LIVE_AREA_NAME
			+ "  VARCHAR,"+LIVE_ADDRESS
			+ "  VARCHAR,"+HOUSE_REG_AREA_ID
			+ "  VARCHAR,"+HOUSE_REG_AREA_NAME
			+"  VARCHAR,"+HOUSE_REG_ADDRESS
			+"  VARCHAR,"+WORK_NAME
			+"  VARCHAR,"+WORK_NATURE_ID
			+"  VARCHAR,"+WORK_NATURE_NAME
			+"  VARCHAR,"+WORK_TYPE_ID
			+"  VARCHAR,"+WORK_TYPE_NAME
			+"  VARCHAR,"+WORK_CITY_ID
			+"  VARCHAR,"+WORK_AREA_ID
			+"  VARCHAR,"+WORK_AREA_NAME
			+"  VARCHAR,"+WORK_ADDRESS
			+"  VARCHAR,"+WORK_TEL
			+"  VARCHAR,"+WORK_MONTH
			+" VARCHAR,"+WORK_INCOME
			+" VARCHAR"+","
			+ HOUSE_REG_CITY_ID +" VARCHAR"
			+ ")";



	/**
	 * These five fields are package-private, so other classes in com.evlavik.carhome.db.base can
	 * read or change them directly, bypassing the setters. None of them has a column in SQL.
	 */
	String org;//发证机关
	String birthday;
	String sex;
	String  backImg;
	String  frontImg;
	private String orderId;
	private String eduId;
	private String name;
	private String eduName;
	private String phone;
	private String idCard;
	private String nation;
	private String relationName;
	private String relationId;
	private String liveAddress;

	/**
	 * setImgRecordId stores the caller's list reference and the getter hands back that same
	 * reference. Caller and bean therefore share one list, and changes made through either are
	 * seen by both. The field is null until set.
	 */
	private List<String> imgRecordId;

	private String standbyHandSet;

	public String getStandbyHandSet() {
		return standbyHandSet;
	}

	public void setStandbyHandSet(String standbyHandSet) {
		this.standbyHandSet = standbyHandSet;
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

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}



	public String getBirthday() {
		return birthday;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public String getOrg() {
		return org;
	}
	public void setOrg(String org) {
		this.org = org;
	}
	public String getDateLimit() {
		return dateLimit;
	}
	public void setDateLimit(String dateLimit) {
		this.dateLimit = dateLimit;
	}

	/**
	 * Declared after its accessors, which Java allows. It is package-private and has no column
	 * here, unlike date_limit in order_user_driver.
	 */
	String  dateLimit;//有效期


	public List<String> getImgRecordId() {
		return imgRecordId;
	}

	public void setImgRecordId(List<String> imgRecordId) {
		this.imgRecordId = imgRecordId;
	}

	/**
	 * idCardImg has no column, so its value survives only in memory or through serialization.
	 */
	private String  idCardImg;

	public String getIdCardImg() {
		return idCardImg;
	}
	public void setIdCardImg(String idCardImg) {
		this.idCardImg = idCardImg;
	}

	private String houseRegAddress;
	private String houseRegCityId;
	private String houseRegAreaId;
	private String houseRegAreaName;

	private String workName;
	private String workNatureId;
	private String workNatureName;
	private String workTypeId;
	private String workTypeName;
	private String workCityId;
	private String workAreaId;
	private String workAreaName;
	private String workAddress;
	private String workTel;
	private String workMonth;
	private String workIncome;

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
	public String getPhone() {
		// A null or empty phone becomes "" and is stored back, so the field stays non-null after
		// the first read until setPhone(null) is called.
		if (TextUtils.isEmpty(phone)) {
			phone = "";
		}
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getIdCard() {
		return idCard;
	}
	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}
	public String getRelationName() {
		// When relationName is null or empty, the getter stores and returns a fixed default
		// relation label rather than "", so this getter never returns an empty value. relationId
		// is not touched, so the id can stay null while the name is filled in.
		if (TextUtils.isEmpty(relationName)) {
			relationName = "配偶";
		}
		return relationName;
	}
	public void setRelationName(String relationName) {
		this.relationName = relationName;
	}
	public String getRelationId() {
		return relationId;
	}
	public void setRelationId(String relationId) {
		this.relationId = relationId;
	}
	public String getNation() {
		if (TextUtils.isEmpty(nation)) {
			nation = "";
		}
		return nation;
	}
	public void setNation(String nation) {
		this.nation = nation;
	}
	public String getEduId() {
		return eduId;
	}
	public void setEduId(String eduId) {
		this.eduId = eduId;
	}
	public String getEduName() {
		return eduName;
	}
	public void setEduName(String eduName) {
		this.eduName = eduName;
	}
	public String getLiveCityId() {
		return liveCityId;
	}
	public void setLiveCityId(String liveCityId) {
		this.liveCityId = liveCityId;
	}
	public String getLiveAreaId() {
		return liveAreaId;
	}
	public void setLiveAreaId(String liveAreaId) {
		this.liveAreaId = liveAreaId;
	}
	public String getLiveAreaName() {
		return liveAreaName;
	}
	public void setLiveAreaName(String liveAreaName) {
		this.liveAreaName = liveAreaName;
	}
	public String getLiveAddress() {
		return liveAddress;
	}
	public void setLiveAddress(String liveAddress) {
		this.liveAddress = liveAddress;
	}
	/**
	 * These live-address fields are declared after the accessors that use them; they match
	 * live_city_id, live_area_id and live_area_name in SQL.
	 */
	private String liveCityId;
	private String liveAreaId;
	private String liveAreaName;

	public String getHouseRegCityId() {
		return houseRegCityId;
	}
	public void setHouseRegCityId(String houseRegCityId) {
		this.houseRegCityId = houseRegCityId;
	}
	public String getHouseRegAreaId() {
		return houseRegAreaId;
	}
	public void setHouseRegAreaId(String houseRegAreaId) {
		this.houseRegAreaId = houseRegAreaId;
	}
	public String getHouseRegAreaName() {
		return houseRegAreaName;
	}
	public void setHouseRegAreaName(String houseRegAreaName) {
		this.houseRegAreaName = houseRegAreaName;
	}
	public String getHouseRegAddress() {
		return houseRegAddress;
	}
	public void setHouseRegAddress(String houseRegAddress) {
		this.houseRegAddress = houseRegAddress;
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
		// workTel, workMonth and workIncome are normalized to "" on read like phone, while other
		// work getters such as getWorkName can return null. workMonth and workIncome are strings,
		// so any arithmetic on them needs parsing and a check for "" first.
		if (TextUtils.isEmpty(workTel)) {
			workTel = "";
		}
		return workTel;
	}
	public void setWorkTel(String workTel) {
		this.workTel = workTel;
	}
	public String getWorkMonth() {
		if (TextUtils.isEmpty(workMonth)) {
			workMonth = "";
		}
		return workMonth;
	}
	public void setWorkMonth(String workMonth) {
		this.workMonth = workMonth;
	}
	public String getWorkIncome() {
		if (TextUtils.isEmpty(workIncome)) {
			workIncome = "";
		}
		return workIncome;
	}
	public void setWorkIncome(String workIncome) {
		this.workIncome = workIncome;
	}

}
