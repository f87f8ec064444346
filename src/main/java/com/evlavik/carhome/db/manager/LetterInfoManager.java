/*
 * Keeps letter records in the letter_info table, each identified by save_id and tagged with an
 * integer type, and maps them to and from LetterInfo objects. save inserts the full column set.
 * update rewrites the card and book-list columns of the row matching both save_id and type, and
 * delLetter drops every row for a save_id. query returns all rows for one save_id with most fields
 * filled, while queryByPage returns a page of one user's rows with only four fields set.
 */
package com.evlavik.carhome.db.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.db.DBManager;
import com.evlavik.carhome.db.base.LetterInfo;

import java.util.LinkedList;
import java.util.List;

public class LetterInfoManager {

	/**
	 * Obtained once in a constructor and used by every method.
	 */
	private SQLiteDatabase db;

	/**
	 * Builds its own DBManager from the application object, for callers that have none to pass in.
	 */
	public LetterInfoManager() {
		db = new DBManager(CustomApplication.getCustomApplication()).getDB();
	}

	public LetterInfoManager(DBManager dbManager) {
		db = dbManager.getDB();
	}

	/**
	 * 存储
	 */
	public void save(LetterInfo info) {
		// No transaction and no check for an existing save_id; the row is inserted as given.
		ContentValues contentValues = new ContentValues();
		contentValues.put("save_id", info.getSaveId());
		contentValues.put("create_date",
				info.getCreateDate());
		contentValues.put("user_code", info.getUserCode());
		contentValues.put("type", info.getType());
		contentValues.put("id_card_name", info.getName());
		contentValues.put("id_card_sex", info.getSex());
		contentValues
				.put("id_card_nation", info.getNation());
		contentValues.put("id_card_birthday",
				info.getBirthday());
		contentValues
				.put("id_card_address", info.getAddress());
		contentValues.put("id_card_code", info.getCode());
		contentValues.put("id_card_office",
				info.getOffice());
		contentValues.put("id_card_date",
				info.getDateLimit());
		contentValues.put("id_card_front_img",
				info.getFrontImg());
		contentValues.put("id_card_back_img",
				info.getBackImg());
		contentValues.put("book_list", info.getBookList());
		contentValues.put("del_book_list",
				info.getDelBookList());
		contentValues.put("record_id", info.getRecordId());
		contentValues.put("is_back", info.getIsBack());
		contentValues.put("back_info", info.getBackInfo());
		db.insert("letter_info", null, contentValues);

	}

	/**
	 * save_id, create_date, user_code, type, record_id, is_back and back_info keep their stored
	 * values; only the columns put below change.
	 */
	public void update(LetterInfo info) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("id_card_name", info.getName());
		contentValues.put("id_card_sex", info.getSex());
		contentValues
				.put("id_card_nation", info.getNation());
		contentValues.put("id_card_birthday",
				info.getBirthday());
		contentValues
				.put("id_card_address", info.getAddress());
		contentValues.put("id_card_code", info.getCode());
		contentValues.put("id_card_office",
				info.getOffice());
		contentValues.put("id_card_date",
				info.getDateLimit());
		contentValues.put("id_card_front_img",
				info.getFrontImg());
		contentValues.put("id_card_back_img",
				info.getBackImg());
		contentValues.put("book_list", info.getBookList());
		contentValues.put("del_book_list",
				info.getDelBookList());

		// type is an int, so appending "" turns it into the string form the bound argument array
		// needs.
		db.update("letter_info", contentValues,
				"save_id = ? and "
						+ "type = ? ", new String[] {
						info.getSaveId(), info.getType() + "" });
	}

	public List<LetterInfo> query(String saveId) {
		List<LetterInfo> list = null;

		Cursor c = db.rawQuery(" SELECT * FROM "
				+ "letter_info where  "
				+ "save_id = ? ",
				new String[] { saveId });
		// Returns null, not an empty list, when no row has this save_id.
		if (c.getCount() > 0) {
			list = new LinkedList<LetterInfo>();
			while (c.moveToNext()) {
				LetterInfo job = new LetterInfo();
				job.setSaveId(c.getString(c
						.getColumnIndex("save_id")));

				job.setType(c.getInt(c
						.getColumnIndex("type")));
				job.setName(c.getString(c
						.getColumnIndex("id_card_name")));
				job.setSex(c.getString(c
						.getColumnIndex("id_card_sex")));
				job.setNation(c.getString(c
						.getColumnIndex("id_card_nation")));
				job.setBirthday(c.getString(c
						.getColumnIndex("id_card_birthday")));
				job.setAddress(c.getString(c
						.getColumnIndex("id_card_address")));
				job.setCode(c.getString(c
						.getColumnIndex("id_card_code")));
				job.setOffice(c.getString(c
						.getColumnIndex("id_card_office")));
				job.setDateLimit(c.getString(c
						.getColumnIndex("id_card_date")));
				job.setFrontImg(c.getString(c
						.getColumnIndex("id_card_front_img")));
				job.setBackImg(c.getString(c
						.getColumnIndex("id_card_back_img")));
				job.setBookList(c.getString(c
						.getColumnIndex("book_list")));
				job.setDelBookList(c.getString(c
						.getColumnIndex("del_book_list")));
				// create_date, user_code and is_back are stored but not copied into the returned
				// objects.
				job.setRecordId(c.getString(c
						.getColumnIndex("record_id")));
				job.setBackInfo(c.getString(c
						.getColumnIndex("back_info")));

				list.add(job);
			}
		}

		c.close();
		return list;
	}

	/**
	 * page counts from 1: page 3 with num 10 gives limit 10 offset 20, so rows 21 to 30 by newest
	 * create_date. Only rows with type 1 and is_back 1 are listed, and num and the offset are
	 * written into the SQL text rather than bound.
	 */
	public List<LetterInfo> queryByPage(int page, int num, String userCode) {
		List<LetterInfo> list = null;
		Cursor c = db.rawQuery("  SELECT * FROM "
				+ "letter_info  where "
				+ "user_code = ?  and "
				+ "type = 1 "+ " and "
				+ "is_back = 1 " + " order by "
				+ "create_date  desc " + "  limit "
				+ num + " offset " + ((page - 1) * num),
				new String[] { userCode });
		// An empty page returns null rather than an empty list.
		if (c.getCount() > 0) {
			list = new LinkedList<LetterInfo>();
			while (c.moveToNext()) {
				// Only save_id, name, code and create_date are filled; other fields keep
				// LetterInfo's defaults.
				LetterInfo job = new LetterInfo();
				job.setSaveId(c.getString(c
						.getColumnIndex("save_id")));
				job.setName(c.getString(c
						.getColumnIndex("id_card_name")));
				job.setCode(c.getString(c
						.getColumnIndex("id_card_code")));
				job.setCreateDate(c.getString(c
						.getColumnIndex("create_date")));
				list.add(job);
			}
		}
		c.close();
		return list;
	}

	public int delLetter(String saveId) {
		// Removes rows of every type for this save_id and returns how many were removed.
		int rows = db.delete("letter_info",
				"save_id = ? ",
				new String[] { saveId });
		return rows;
	}

}
