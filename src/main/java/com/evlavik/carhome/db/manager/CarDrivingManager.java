/*
 * Stores and reads vehicle registration records in the car_driving table, using car_id as the
 * lookup key. Each instance holds a SQLiteDatabase taken from a DBManager when it is constructed.
 * save inserts the full row, update rewrites every other column of the rows with that car_id, and
 * query maps the first matching row back into a CarDriving.
 */
package com.evlavik.carhome.db.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.db.DBManager;
import com.evlavik.carhome.db.base.CarDriving;

/**
 * @描述 行驶证信息数据管理类
 * 
 */
public class CarDrivingManager {

	/** SQLite 数据库接口对象 */
	private SQLiteDatabase db;

	/**
	 * 构造函数
	 * 
	 */
	public CarDrivingManager() {
		// Creates a new DBManager from the application object each time; CustomApplication must
		// already be set up.
		db = new DBManager(CustomApplication.getCustomApplication()).getDB();
	}

	/**
	 * 构造函数
	 * 
	 * @param dbManager
	 *            实例类
	 */
	public CarDrivingManager(DBManager dbManager) {
		// Shares the handle of the given DBManager.
		this.db = dbManager.getDB();
	}

	/**
	 * 保存数据方法
	 * 
	 * @param carDriving
	 *            行驶证实体类
	 */
	public void save(CarDriving carDriving) {
		ContentValues values = new ContentValues();
		// car_id is the key that update and query match on.
		values.put("car_id", carDriving.getCarId());
		values.put("id_card", carDriving.getCarIdCard());
		values.put("car_type", carDriving.getCarType());
		values.put("car_user", carDriving.getCarUser());
		values.put("address", carDriving.getAddress());
		values.put("use_type", carDriving.getUseType());
		values.put("pp_type", carDriving.getPpType());
		values.put("car_code", carDriving.getCarCode());
		// The getEngineNo value goes into the engine_code column, and query reads it back the same
		// way.
		values.put("engine_code", carDriving.getEngineNo());
		values.put("reg_date", carDriving.getRegDate());
		values.put("issue_date", carDriving.getIssueDate());
		values.put("img", carDriving.getImg());
		// The result of insert (-1 on failure) is not checked.
		db.insert("car_driving", null, values);
	}

	/**
	 * 更新数据方法
	 * 
	 * @param carDriving
	 *            行驶证实体类
	 */
	public void update(CarDriving carDriving) {
		ContentValues values = new ContentValues();
		// car_id is left out, so an update never moves a row to another key.
		values.put("id_card", carDriving.getCarIdCard());
		values.put("car_type", carDriving.getCarType());
		values.put("car_user", carDriving.getCarUser());
		values.put("address", carDriving.getAddress());
		values.put("use_type", carDriving.getUseType());
		values.put("pp_type", carDriving.getPpType());
		values.put("car_code", carDriving.getCarCode());
		values.put("engine_code", carDriving.getEngineNo());
		values.put("reg_date", carDriving.getRegDate());
		values.put("issue_date", carDriving.getIssueDate());
		values.put("img", carDriving.getImg());
		db.update("car_driving", values, " car_id =  ? ",
				new String[] { carDriving.getCarId() });
	}

	/**
	 * 根据车辆id查询单个数据
	 * 
	 * @param carId
	 *            车辆id
	 * @return 实体类
	 */
	public CarDriving query(String carId) {
		CarDriving carDriving = null;
		Cursor c = db.rawQuery(" SELECT * FROM car_driving where car_id = ?  ",
				new String[] { carId });
		// Returns null when no row matches; otherwise moveToNext lands on the first matching row.
		if (c.getCount() > 0) {
			carDriving = new CarDriving();
			c.moveToNext();
			carDriving.setCarIdCard(c.getString(c.getColumnIndex("id_card")));
			carDriving.setCarType(c.getString(c.getColumnIndex("car_type")));
			carDriving.setCarUser(c.getString(c.getColumnIndex("car_user")));
			carDriving.setAddress(c.getString(c.getColumnIndex("address")));
			carDriving.setUseType(c.getString(c.getColumnIndex("use_type")));
			carDriving.setPpType(c.getString(c.getColumnIndex("pp_type")));
			carDriving.setCarCode(c.getString(c.getColumnIndex("car_code")));
			carDriving.setEngineNo(c.getString(c.getColumnIndex("engine_code")));
			carDriving.setRegDate(c.getString(c.getColumnIndex("reg_date")));
			carDriving.setIssueDate(c.getString(c.getColumnIndex("issue_date")));
			carDriving.setImg(c.getString(c.getColumnIndex("img")));
		}
		c.close();
		return carDriving;
	}
}
