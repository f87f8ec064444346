/*
 * Stores and reads vehicle records in the car_info table, keyed by uuid. Each instance holds a
 * SQLiteDatabase taken from a DBManager when it is constructed. add inserts a new row inside a
 * transaction, update overwrites every non-key column of the rows with that uuid, and query maps
 * the first matching row back into a CarInfo, including the database-assigned _id.
 */
package com.evlavik.carhome.db.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.db.DBManager;
import com.evlavik.carhome.db.base.CarInfo;

/**
 * @描述 车辆信息数据管理类
 * 
 */
public class CarInfoManager {

	/** SQLite 数据库接口对象 */
	private SQLiteDatabase db;

	/**
	 * 构造函数
	 * 
	 */
	public CarInfoManager() {
		// Builds a new DBManager from the application object on each construction.
		db = new DBManager(CustomApplication.getCustomApplication()).getDB();
	}

	/**
	 * 构造函数 
	 * @param dbManager 实例类
	 */
	public CarInfoManager(DBManager dbManager) {
		// Reuses the handle of an existing DBManager.
		this.db = dbManager.getDB();
	}

	/**
	 * 添加车辆数据
	 * 
	 * @param carInfo 存储车辆业务实体类
	 */
	public void add(CarInfo carInfo) {
		// If anything inside the try throws, setTransactionSuccessful is skipped and
		// endTransaction rolls the insert back. The catch below then discards the exception, so
		// add returns normally either way.
		db.beginTransaction();
		try {
			ContentValues values = new ContentValues();
			values.put("uuid", carInfo.getUuid());
			values.put("username", carInfo.getUserName());
			values.put("car_type", carInfo.getCarType());
			values.put("car_type_name", carInfo.getCarTypeName());
			values.put("color_id", carInfo.getColorId());
			values.put("color_name", carInfo.getColorName());
			values.put("car_option", carInfo.getCarOption());
			values.put("car_option_name", carInfo.getCarOptionName());
			values.put("reg_date", carInfo.getRegDate());
			values.put("up_date", carInfo.getUpDate());
			values.put("kilometer", carInfo.getKilometer());
			values.put("car_frame_code", carInfo.getFrameCode());
			values.put("car_engine_code", carInfo.getEngineCode());
			values.put("car_license_img", carInfo.getLicenseImg());
			values.put("car_video_img", carInfo.getVideoImg());
			values.put("car_book_img", carInfo.getBookImg());
			// The getCarCode value is stored in card_code, and query reads it back from the same
			// column.
			values.put("card_code", carInfo.getCarCode());
			values.put("car_video_other_img", carInfo.getVideoOtherImg());
			// SQLiteDatabase.insert returns -1 on a constraint error instead of throwing, so the
			// transaction is still marked successful in that case.
			db.insert("car_info", null, values);
			db.setTransactionSuccessful();
		} catch (Exception e) {

		} finally {
			db.endTransaction();
		}
	}

	/**
	 * 根据uuid更新数据
	 * 
	 * @param carInfo 存储车辆业务实体类
	 */
	public void update(CarInfo carInfo) {
		// Runs without a transaction; every column except uuid, including username, is
		// overwritten.
		ContentValues values = new ContentValues();
		values.put("username", carInfo.getUserName());
		values.put("car_type", carInfo.getCarType());
		values.put("car_type_name", carInfo.getCarTypeName());
		values.put("color_id", carInfo.getColorId());
		values.put("color_name", carInfo.getColorName());
		values.put("car_option", carInfo.getCarOption());
		values.put("car_option_name", carInfo.getCarOptionName());
		values.put("reg_date", carInfo.getRegDate());
		values.put("up_date", carInfo.getUpDate());
		values.put("kilometer", carInfo.getKilometer());
		values.put("car_frame_code", carInfo.getFrameCode());
		values.put("car_engine_code", carInfo.getEngineCode());
		values.put("car_license_img", carInfo.getLicenseImg());
		values.put("car_video_img", carInfo.getVideoImg());
		values.put("car_book_img", carInfo.getBookImg());
		values.put("card_code", carInfo.getCarCode());
		values.put("car_video_other_img", carInfo.getVideoOtherImg());
		// Matches on uuid, so zero, one or several rows may change.
		db.update("car_info", values, "uuid = ?  ", new String[] { carInfo.getUuid() });
	}
	/**
	 * 根据车辆的uuid查询单个车辆数据
	 * 
	 * @param uuid 车辆编号uuid
	 * @return CarInfo 存储车辆业务实体类
	 */
	public CarInfo query(String uuid) {
		CarInfo carinfo = null;
		Cursor c = db.rawQuery(" SELECT * FROM car_info where uuid = ? ",
				new String[] { uuid });
		// Returns null when no row matches the uuid.
		if (c.getCount() > 0) {
			c.moveToNext();
			carinfo = new CarInfo();
			// add never writes _id, so this value comes from the table itself.
			carinfo.setId(c.getInt(c.getColumnIndex("_id")));
			carinfo.setUserName(c.getString(c.getColumnIndex("username")));
			carinfo.setCarType(c.getString(c.getColumnIndex("car_type")));
			carinfo.setCarTypeName(c.getString(c.getColumnIndex("car_type_name")));
			carinfo.setColorId(c.getString(c.getColumnIndex("color_id")));
			carinfo.setColorName(c.getString(c.getColumnIndex("color_name")));
			carinfo.setCarOption(c.getString(c.getColumnIndex("car_option")));
			carinfo.setCarOptionName(c.getString(c.getColumnIndex("car_option_name")));
			carinfo.setRegDate(c.getString(c.getColumnIndex("reg_date")));
			carinfo.setUpDate(c.getString(c.getColumnIndex("up_date")));
			// kilometer is read as a string, whatever type it was put with in add.
			carinfo.setKilometer(c.getString(c.getColumnIndex("kilometer")));
			carinfo.setFrameCode(c.getString(c.getColumnIndex("car_frame_code")));
			carinfo.setEngineCode(c.getString(c.getColumnIndex("car_engine_code")));
			carinfo.setLicenseImg(c.getString(c.getColumnIndex("car_license_img")));
			carinfo.setVideoImg(c.getString(c.getColumnIndex("car_video_img")));
			carinfo.setBookImg(c.getString(c.getColumnIndex("car_book_img")));
			carinfo.setCarCode(c.getString(c.getColumnIndex("card_code")));
			carinfo.setVideoOtherImg(c.getString(c.getColumnIndex("car_video_other_img")));
		}
		c.close();
		return carinfo;
	}
}
