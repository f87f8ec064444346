/*
 * Describes the work_info table and one row of it. The public constants give the table and column
 * names. SQL builds the CREATE TABLE IF NOT EXISTS statement from those constants. The private
 * fields and their accessors hold one record as a plain bean. The accessors do not validate
 * anything; each setter stores its argument as given.
 */
package com.evlavik.carhome.db.base;

/**
 * @描述 工作信息数据表
 * 
 */
public class WorkInfo {
	/**
	 * Table name, also used by the SQL statement below, so a rename here changes which table gets
	 * created.
	 */
	public static final String TABLE = "work_info";
	/**
	 * _id is the column that SQL declares as the autoincrementing integer primary key.
	 */
	public static final String ID = "_id";
	public static final String USER_NAME = "username";
	public static final String COMPANY_ID = "company_id";
	public static final String COMPANY_NAME = "company_name";
	public static final String CITY_ID = "city_id";//工作城市id
	public static final String WORK_NAME = "work_name";
	public static final String AREA_ID = "area_id";//工作地区id
	public static final String AREA_NAME = "area_name";//工作地区名称
	public static final String WORK_ADDRESS = "work_address";
	public static final String JOB = "job";
	public static final String WORK_LIFE = "work_life";
	public static final String WORK_TEL = "work_tel";
	public static final String LIVE_CITY_ID = "live_city_id";
	public static final String LIVE_AREA_ID = "live_area_id";
	public static final String LIVE_AREA_NAME = "live_area_name";
	public static final String BOOK_IMG = "book_img";
	public static final String ADDRESS = "address";

	/**
	 * Column names are joined from the constants, so the schema and any code using the constants
	 * agree. For example, the statement begins "CREATE TABLE IF NOT EXISTS work_info(_id INTEGER
	 * PRIMARY KEY AUTOINCREMENT,username VARCHAR ,". IF NOT EXISTS makes a second run against an
	 * existing table a no-op, so a column added here will not appear in an existing table. The
	 * column order in the statement differs from the order of the constants (work_name comes
	 * before city_id), but names, not order, matter to name-based lookups.
	 */
	public static final String SQL = "CREATE TABLE IF NOT EXISTS "
			+ TABLE
			+ "(" + ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT," + USER_NAME
			+ " VARCHAR ,"// 用户名
			+ COMPANY_ID
			+ " VARCHAR," + COMPANY_NAME
			+ "  VARCHAR,"//公司
			+ WORK_NAME
			+ "  VARCHAR," + CITY_ID
			+ " VARCHAR ," + AREA_ID//地区
			+ " VARCHAR," + AREA_NAME//地区名称
			+ "  VARCHAR," + WORK_ADDRESS// 详细地址
			+ "  VARCHAR," + JOB
			+ " VARCHAR," + WORK_LIFE
			+ "  INTEGER," + WORK_TEL// 手机号
			+ "  VARCHAR," + LIVE_CITY_ID + "  VARCHAR," + LIVE_AREA_ID
			+ "  VARCHAR," + LIVE_AREA_NAME + " VARCHAR," + BOOK_IMG
			+ "  TEXT," + ADDRESS + " VARCHAR )";

	/**
	 * Mirrors the _id column; it stays 0 until it is set.
	 */
	private int id;
	private String username;
	private String companyId;
	private String companyName;
	private String cityId;//工作城市id
	private String workName;
	private String areaId;//工作地区id
	private String areaName;//工作地区名称
	private String workAddress;// 详细工作地址
	private String job;
	/**
	 * The only int besides id, matching the INTEGER work_life column; it defaults to 0 when it is
	 * never set.
	 */
	private int workLife;
	private String workTel;//手机号
	private String liveCityId;//居住城市id
	private String liveAreaId;//居住地区id
	private String liveAreaName;//居住地区名称
	/**
	 * Mirrors book_img, the one column declared TEXT rather than VARCHAR.
	 */
	private String bookImg;
	private String address;//居住详细地址
	
	
	/**
	 * The string accessors return null for any field that was never set.
	 */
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

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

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

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getWorkName() {
		return workName;
	}

	public void setWorkName(String workName) {
		this.workName = workName;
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

	public String getWorkAddress() {
		return workAddress;
	}

	public void setWorkAddress(String workAddress) {
		this.workAddress = workAddress;
	}

	public String getJob() {
		return job;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public int getWorkLife() {
		return workLife;
	}

	public void setWorkLife(int workLife) {
		this.workLife = workLife;
	}

	public String getWorkTel() {
		return workTel;
	}

	public void setWorkTel(String workTel) {
		this.workTel = workTel;
	}

	public String getBookImg() {
		return bookImg;
	}

	public void setBookImg(String bookImg) {
		this.bookImg = bookImg;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
