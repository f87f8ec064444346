/*
 * Keeps one work_info record per username in the local SQLite database: add inserts a row inside a
 * transaction, update overwrites the row for the record's username, query loads it back into a
 * WorkInfo, and deleteByUser removes it. The username column is the lookup key for update, query
 * and deletion. The only constructor takes the database handle from a DBManager.
 */
package com.evlavik.carhome.db.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evlavik.carhome.db.DBManager;
import com.evlavik.carhome.db.base.WorkInfo;

public class WorkInfoManager {
    private SQLiteDatabase db;

    public WorkInfoManager(DBManager manager){
        this.db = manager.getDB();
    }

    /**
     * 进驻资料
     * @param work
     */
    public void add(WorkInfo work){
        // The insert commits only if setTransactionSuccessful is reached; if anything throws, the
        // exception is caught, endTransaction rolls back, and the caller is not told.
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("address",work.getAddress());
            values.put("area_id",work.getAreaId());
            values.put("area_name",work.getAreaName());
            values.put("book_img",work.getBookImg());
            values.put("city_id",work.getCityId());
            values.put("company_id",work.getCompanyId());
            values.put("company_name",work.getCompanyName());
            values.put("job",work.getJob());
            values.put("username",work.getUsername());
            values.put("work_address",work.getWorkAddress());
            values.put("work_life",work.getWorkLife());
            values.put("work_name",work.getWorkName());
            values.put("work_tel",work.getWorkTel());
            values.put("live_city_id",work.getLiveCityId());
            values.put("live_area_id",work.getLiveAreaId());
            values.put("live_area_name",work.getLiveAreaName());
            db.insert("work_info",null,values);
            db.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 进驻资料
     * @param work
     */
    public void update(WorkInfo work){
        // The same columns as add except username, which is only used to find the row, so it never
        // changes here.
        ContentValues values = new ContentValues();
        values.put("address",work.getAddress());
        values.put("area_id",work.getAreaId());
        values.put("area_name",work.getAreaName());
        values.put("book_img",work.getBookImg());
        values.put("city_id",work.getCityId());
        values.put("company_id",work.getCompanyId());
        values.put("company_name",work.getCompanyName());
        values.put("job",work.getJob());
        values.put("work_address",work.getWorkAddress());
        values.put("work_life",work.getWorkLife());
        values.put("work_name",work.getWorkName());
        values.put("work_tel",work.getWorkTel());
        values.put("live_city_id",work.getLiveCityId());
        values.put("live_area_id",work.getLiveAreaId());
        values.put("live_area_name",work.getLiveAreaName());
        // Every row with this username is updated; if there is none, nothing is written and no row
        // is added.
        db.update("work_info",values, "username = ?  ",new String[]{work.getUsername()});
    }

    public WorkInfo query(String username){
        // Only rows whose username equals the bound argument are read.
        Cursor cursor = db.rawQuery(" SELECT * FROM work_info where username = ? " ,  new String[]{username});
        // Stays null when the username has no row.
        WorkInfo result = null;
        if(cursor.getCount() > 0){
            // Only the first row is read if several share the username.
            cursor.moveToNext();
            result = new WorkInfo();
            result.setAddress(cursor.getString(cursor.getColumnIndex("address")));
            result.setAreaId(cursor.getString(cursor.getColumnIndex("area_id")));
            result.setAreaName(cursor.getString(cursor.getColumnIndex("area_name")));
            result.setBookImg(cursor.getString(cursor.getColumnIndex("book_img")));
            result.setCityId(cursor.getString(cursor.getColumnIndex("city_id")));
            result.setCompanyId(cursor.getString(cursor.getColumnIndex("company_id")));
            result.setCompanyName(cursor.getString(cursor.getColumnIndex("company_name")));
            result.setJob(cursor.getString(cursor.getColumnIndex("job")));
            result.setUsername(cursor.getString(cursor.getColumnIndex("username")));
            result.setWorkAddress(cursor.getString(cursor.getColumnIndex("work_address")));
            // work_life is the only column read as an int; the others are read as strings.
            result.setWorkLife(cursor.getInt(cursor.getColumnIndex("work_life")));
            result.setWorkName(cursor.getString(cursor.getColumnIndex("work_name")));
            result.setWorkTel(cursor.getString(cursor.getColumnIndex("work_tel")));
            result.setLiveCityId(cursor.getString(cursor.getColumnIndex("live_city_id")));
            result.setLiveAreaId(cursor.getString(cursor.getColumnIndex("live_area_id")));
            result.setLiveAreaName(cursor.getString(cursor.getColumnIndex("live_area_name")));
        }
        cursor.close();
        return result;
    }

    public void deleteByUser(String username){
        // Removes every row for this username; an unknown username deletes nothing.
        db.delete("work_info","username = ?  ",new String[]{username});
    }
}
