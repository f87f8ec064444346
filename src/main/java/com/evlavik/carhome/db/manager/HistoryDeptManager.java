/*
 * Keeps a per-user list of past employer entries in the dept_info table. The manager holds a
 * SQLiteDatabase taken from a DBManager. add inserts one entry inside a transaction, queryList
 * returns all entries for a username, and delete removes them all at once.
 */
package com.evlavik.carhome.db.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evlavik.carhome.db.DBManager;
import com.evlavik.carhome.db.base.HistoryDept;

import java.util.LinkedList;
import java.util.List;

/**
 * 历史单位信息数据管理类
 * 
 */
public class HistoryDeptManager {
	/** SQLite 数据库接口对象 */
	private SQLiteDatabase db;

	/**
	 * The only constructor, so callers must supply a DBManager.
	 */
	public HistoryDeptManager(DBManager dbManager) {
		this.db = dbManager.getDB();
	}

	/**
	 * 
	 * 添加历史单位信息
	 * 
	 * @param ob
	 */
	public void add(HistoryDept ob) {

		// A throw inside the try skips setTransactionSuccessful, so endTransaction rolls the
		// insert back, and the exception is then swallowed.
		db.beginTransaction();
		try {
			ContentValues values = new ContentValues();
			values.put("username", ob.getUsername());
			values.put("dept_name", ob.getDeptName());
			values.put("dept_address", ob.getDeptAddress());
			values.put("book_img", ob.getBookImg());
			db.insert("dept_info", null, values);

			db.setTransactionSuccessful();
		} catch (Exception e) {

		} finally {

			db.endTransaction();

		}
	}

	/**
	 * 根据用户名查询历史单位列表
	 * 
	 * @param username
	 * @return List<HistoryDept>
	 */
	public List<HistoryDept> queryList(String username) {
		// Returns an empty list when the user has none. With no ORDER BY, the order of entries is
		// not fixed.
		List<HistoryDept> historyDepts = new LinkedList<HistoryDept>();
		HistoryDept historyDept;
		Cursor c = db.rawQuery(" SELECT * FROM dept_info where username = ? ",
				new String[] { username });
		while (c.moveToNext()) {
			historyDept = new HistoryDept();
			historyDept.setUsername(c.getString(c.getColumnIndex("username")));
			historyDept.setBookImg(c.getString(c.getColumnIndex("book_img")));
			historyDept.setDeptAddress(c.getString(c.getColumnIndex("dept_address")));
			historyDept.setDeptName(c.getString(c.getColumnIndex("dept_name")));
			historyDepts.add(historyDept);
		}
		c.close();
		return historyDepts;
	}

	/**
	 * 根据用户名删除该用户的所有数据
	 * 
	 * @param userName
	 *            用户名
	 */
	public void delete(String userName) {
		// Removes every entry for the user; an unknown name deletes nothing.
		db.delete("dept_info", "username = ?  ", new String[] { userName });
	}
}
