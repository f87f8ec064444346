/*
 * Stores and reads identity-card records in the id_card table, keyed by username, through one
 * SQLiteDatabase handle taken from the DBManager at construction. add and update copy the same
 * fourteen columns out of an IDCard, and update rewrites every row whose username matches. query
 * walks the cursor built by queryTheCursor and maps each row back into an IDCard, and deleteByUser
 * removes all rows for a username.
 */
package com.evlavik.carhome.db.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evlavik.carhome.db.DBManager;
import com.evlavik.carhome.db.base.IDCard;

public class IdCardManager {

	/**
	 * Obtained once in the constructor and used by every method; this class never opens or closes
	 * it.
	 */
	private SQLiteDatabase db;

	public IdCardManager(DBManager dbManager) {
		db = dbManager.getDB();
	}

	public void add(IDCard data) {
		// endTransaction commits only if setTransactionSuccessful was reached. An exception thrown
		// while filling or inserting skips that call and is dropped by the empty catch, so the
		// insert is rolled back while add still returns normally.
		db.beginTransaction();
		try {
			ContentValues contentValues = new ContentValues();
			contentValues.put("username", data.getUsername());
			contentValues.put("local_font_img",
					data.getLocalFrontImg());
			contentValues.put("local_back_img",
					data.getLocalBackImg());
			contentValues
					.put("front_img_url", data.getFrontUrl());
			contentValues.put("back_img_url", data.getBackUrl());
			contentValues.put("name", data.getName());
			contentValues.put("sex", data.getSex());
			contentValues.put("mz", data.getMz());
			contentValues.put("birthday", data.getBirthday());
			contentValues.put("address", data.getAddress());
			contentValues.put("card", data.getCard());
			contentValues.put("office", data.getOffice());
			contentValues
					.put("valid_date", data.getValidDate());
			contentValues.put("card_type", data.getCardType());
			// SQLiteDatabase.insert reports a failed insert by returning -1 rather than throwing,
			// so that case still reaches setTransactionSuccessful.
			db.insert("id_card", null, contentValues);
			db.setTransactionSuccessful();
		} catch (Exception e) {
		} finally {
			db.endTransaction();
		}

	}

	public void update(IDCard data) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("username", data.getUsername());
		contentValues.put("local_font_img",
				data.getLocalFrontImg());
		contentValues.put("local_back_img",
				data.getLocalBackImg());
		contentValues.put("front_img_url", data.getFrontUrl());
		contentValues.put("back_img_url", data.getBackUrl());

		contentValues.put("name", data.getName());
		contentValues.put("sex", data.getSex());
		contentValues.put("mz", data.getMz());
		contentValues.put("birthday", data.getBirthday());
		contentValues.put("address", data.getAddress());
		contentValues.put("card", data.getCard());
		contentValues.put("office", data.getOffice());
		contentValues.put("valid_date", data.getValidDate());
		contentValues.put("card_type", data.getCardType());

		// username is both a written column and the match key, so the update only reaches rows
		// already stored under the username the object now holds.
		db.update("id_card", contentValues,
				"username = ?  ",
				new String[] { data.getUsername() });
	}

	public IDCard query(String userName) {
		IDCard idCard = null;
		Cursor c = queryTheCursor(userName);
		// Each row replaces idCard, so if several rows share the username the last one read is
		// returned; with no rows the result stays null.
		while (c.moveToNext()) {
			idCard = new IDCard();
			idCard.setId(c.getInt(c.getColumnIndex("_id")));
			idCard.setAddress(c.getString(c
					.getColumnIndex("address")));
			idCard.setBackUrl(c.getString(c
					.getColumnIndex("back_img_url")));
			idCard.setBirthday(c.getString(c
					.getColumnIndex("birthday")));
			idCard.setCard(c.getString(c.getColumnIndex("card")));
			idCard.setFrontUrl(c.getString(c
					.getColumnIndex("front_img_url")));
			idCard.setLocalBackImg(c.getString(c
					.getColumnIndex("local_back_img")));
			idCard.setLocalFrontImg(c.getString(c
					.getColumnIndex("local_font_img")));
			idCard.setMz(c.getString(c.getColumnIndex("mz")));
			idCard.setName(c.getString(c.getColumnIndex("name")));
			idCard.setOffice(c.getString(c
					.getColumnIndex("office")));
			idCard.setSex(c.getString(c.getColumnIndex("sex")));
			idCard.setUsername(c.getString(c
					.getColumnIndex("username")));
			idCard.setValidDate(c.getString(c
					.getColumnIndex("valid_date")));
			idCard.setCardType(c.getString(c
					.getColumnIndex("card_type")));
		}
		c.close();

		return idCard;
	}

	/**
	 * 删除一个用户的图片 所有信息
	 * 
	 * @return
	 */
	public int deleteByUser(String username) {
		// Returns the number of rows removed, 0 when the username has none.
		int rows = db.delete("id_card",
				"  username = ? ",
				new String[] { username });
		return rows;
	}

	private Cursor queryTheCursor(String username) {
		Cursor c = db.rawQuery(" SELECT * FROM id_card"
				+ " where  username = ? ",
				new String[] { username });
		return c;
	}

}
