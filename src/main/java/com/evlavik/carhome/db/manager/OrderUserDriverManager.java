/*
 * Keeps one driver-licence record per order in order_user_driver, matched by order_id, and maps it
 * to and from OrderUserDriver. save inserts all thirteen columns. update rewrites every column
 * except order_id for the matching order, and query reads the first matching row back or returns
 * null.
 */
package com.evlavik.carhome.db.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evlavik.carhome.db.DBManager;
import com.evlavik.carhome.db.base.OrderUserDriver;

public class OrderUserDriverManager {

	/**
	 * Obtained once in the constructor and used by every method.
	 */
	private SQLiteDatabase db;

	public OrderUserDriverManager(DBManager dbManager) {
		db = dbManager.getDB();
	}

	public void save(OrderUserDriver data) {
		// No transaction and no check for an existing row with this order_id; the insert is made
		// as given.
		ContentValues contentValues = new ContentValues();
		contentValues.put("order_id",
				data.getOrderId());
		contentValues.put("name", data.getName());
		contentValues
				.put("relation_id", data.getRelationId());
		contentValues.put("relation_name",
				data.getRelationName());
		contentValues.put("driver_type_id",
				data.getDriverTypeId());
		contentValues.put("driver_type_name",
				data.getDriverTypeName());
		contentValues.put("driver_code",
				data.getDriverCode());
		contentValues.put("apply_date",
				data.getApplyDate());
		contentValues.put("car_type",
				data.getCarType());
		contentValues.put("date_limit",
				data.getDateLimit());
		contentValues
				.put("doc_code", data.getDocCode());
		contentValues
				.put("front_img", data.getFrontImg());
		contentValues.put("back_img",
				data.getBackImg());
		db.insert("order_user_driver", null, contentValues);
	}

	public void update(OrderUserDriver data) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("name", data.getName());
		contentValues
				.put("relation_id", data.getRelationId());
		contentValues.put("relation_name",
				data.getRelationName());
		contentValues.put("driver_type_id",
				data.getDriverTypeId());
		contentValues.put("driver_type_name",
				data.getDriverTypeName());
		contentValues.put("driver_code",
				data.getDriverCode());
		contentValues.put("apply_date",
				data.getApplyDate());
		contentValues.put("car_type",
				data.getCarType());
		contentValues.put("date_limit",
				data.getDateLimit());
		contentValues
				.put("doc_code", data.getDocCode());
		contentValues
				.put("front_img", data.getFrontImg());
		contentValues.put("back_img",
				data.getBackImg());

		// order_id is only the key, not a written column; an unknown order_id updates no row.
		db.update("order_user_driver", contentValues,
				" order_id = ? ",
				new String[] { data.getOrderId() });
	}

	public OrderUserDriver query(String orderId) {
		Cursor c = db.rawQuery(" SELECT * FROM "
				+ "order_user_driver where "
				+ "order_id = ? ",
				new String[] { orderId });
		OrderUserDriver data = null;
		// Returns null when nothing matches. moveToNext moves the fresh cursor onto the first row,
		// and any further rows for the same order_id are ignored.
		if (c.getCount() > 0) {
			c.moveToNext();
			data = new OrderUserDriver();
			// order_id is read back from the row rather than taken from the argument.
			data.setOrderId(c.getString(c
					.getColumnIndex("order_id")));
			data.setName(c
					.getString(c.getColumnIndex("name")));
			data.setRelationId(c
					.getString(c.getColumnIndex("relation_id")));
			data.setRelationName(c.getString(c
					.getColumnIndex("relation_name")));
			data.setDriverTypeId(c.getString(c
					.getColumnIndex("driver_type_id")));
			data.setDriverTypeName(c.getString(c
					.getColumnIndex("driver_type_name")));
			data.setDriverCode(c.getString(c
					.getColumnIndex("driver_code")));
			data.setApplyDate(c.getString(c
					.getColumnIndex("apply_date")));
			data.setCarType(c.getString(c
					.getColumnIndex("car_type")));
			data.setDateLimit(c.getString(c
					.getColumnIndex("date_limit")));
			data.setDocCode(c.getString(c
					.getColumnIndex("doc_code")));
			data.setFrontImg(c.getString(c
					.getColumnIndex("front_img")));
			data.setBackImg(c.getString(c
					.getColumnIndex("back_img")));
		}
		c.close();
		return data;
	}
}
