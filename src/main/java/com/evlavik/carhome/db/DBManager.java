/*
 * Opens the helper's writable database once per instance and hands out that shared handle, and
 * shows and hides a cancelable progress dialog.
 */
package com.evlavik.carhome.db;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DBManager {
	
	private DBHelper dbHelper;
	private SQLiteDatabase db;
	private ProgressDialog progressDialog;
	private Context context;
	
	public DBManager(Context context){
		dbHelper = new DBHelper(context);
		this.context = context;
		// Opening here may run onCreate or onUpgrade, so the constructor can block.
		db = dbHelper.getWritableDatabase();
	}

	
	public SQLiteDatabase getDB(){
		return this.db;
	}
	
	public void closeDB(){
		db.close();
	}
	
	public void showProgressDialog() {
		progressDialog = ProgressDialog.show(context, "", "正在暂存数据..");
		progressDialog.setCancelable(true);
		progressDialog.show();
	}
	
	public void dismissProgressDialog(){
		if(progressDialog != null){
			progressDialog.dismiss();
		}
	}
}
