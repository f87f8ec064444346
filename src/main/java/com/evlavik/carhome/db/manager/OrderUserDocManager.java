/*
 * Keeps per-order document entries in order_user_doc, matched by order_id, and maps them to and
 * from OrderUserDoc. save inserts a row, update rewrites every column except order_id for the
 * matching order, and query reads one row back or returns null.
 */
package com.evlavik.carhome.db.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evlavik.carhome.db.DBManager;
import com.evlavik.carhome.db.base.OrderUserDoc;

public class OrderUserDocManager {

	/**
	 * Obtained once in the constructor and used by every method.
	 */
	private SQLiteDatabase db;

	public OrderUserDocManager(DBManager dbManager) {
		db = dbManager.getDB();
	}

	/**
	 * 存储
	 */
	public void save(OrderUserDoc data) {
		// save does not look for an existing row with this order_id before inserting.
		ContentValues contentValues = new ContentValues();
		contentValues.put("order_id", data.getOrderId());
		contentValues.put("house_reg_doc",
				data.getHouseRegDoc());
		contentValues.put("marriage_doc",
				data.getMarriageDoc());
		contentValues.put("income_doc",
				data.getIncomeDoc());
		contentValues.put("bank_doc", data.getBankDoc());
		contentValues.put("home_doc", data.getHomeDoc());
		contentValues.put("jf_doc", data.getJfDoc());
		contentValues.put("other_doc",
				data.getOtherDoc());
		contentValues.put("xyk_doc", data.getXykDoc());
		contentValues.put("phone", data.getPhone());
		contentValues.put("notes", data.getNotes());

		db.insert("order_user_doc", null, contentValues);
	}

	public void update(OrderUserDoc data) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("house_reg_doc",
				data.getHouseRegDoc());
		contentValues.put("marriage_doc",
				data.getMarriageDoc());
		contentValues.put("income_doc",
				data.getIncomeDoc());
		contentValues.put("bank_doc", data.getBankDoc());
		contentValues.put("home_doc", data.getHomeDoc());
		contentValues.put("jf_doc", data.getJfDoc());
		contentValues.put("other_doc",
				data.getOtherDoc());
		contentValues.put("xyk_doc", data.getXykDoc());

		contentValues.put("phone", data.getPhone());
		contentValues.put("notes", data.getNotes());
		// order_id serves only as the key, so rows of other orders are untouched and an unknown
		// order_id changes nothing.
		db.update("order_user_doc", contentValues,
				" order_id = ? ",
				new String[] { data.getOrderId() });
	}

	public OrderUserDoc query(String orderId) {
		OrderUserDoc data = null;
		Cursor c = db.rawQuery(" SELECT * FROM "
				+ "order_user_doc where "
				+ "order_id = ? ",
				new String[] { orderId });
		// Returns null when no row matches; otherwise only the first row is read. moveToNext is
		// needed because a fresh cursor sits before the first row.
		if (c.getCount() > 0) {
			data = new OrderUserDoc();
			c.moveToNext();
			// order_id comes from the argument rather than the row, since it is the value the
			// WHERE clause matched.
			data.setOrderId(orderId);
			data.setHouseRegDoc(c.getString(c
					.getColumnIndex("house_reg_doc")));
			data.setMarriageDoc(c.getString(c
					.getColumnIndex("marriage_doc")));
			data.setIncomeDoc(c.getString(c
					.getColumnIndex("income_doc")));
			data.setBankDoc(c.getString(c
					.getColumnIndex("bank_doc")));
			data.setHomeDoc(c.getString(c
					.getColumnIndex("home_doc")));
			data.setJfDoc(c.getString(c
					.getColumnIndex("jf_doc")));
			data.setOtherDoc(c.getString(c
					.getColumnIndex("other_doc")));
			data.setXykDoc(c.getString(c
					.getColumnIndex("xyk_doc")));
			data.setPhone(c.getString(c
					.getColumnIndex("phone")));
			data.setNotes(c.getString(c
					.getColumnIndex("notes")));

		}
		c.close();
		return data;
	}
}
