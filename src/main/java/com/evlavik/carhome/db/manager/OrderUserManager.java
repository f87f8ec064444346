/*
 * Keeps the applicant's personal details for an order (education, marriage, residence, living
 * duration, housing and home phone) in the order_user table and maps them to and from OrderUser.
 * The three methods share one DBManager-supplied handle and key every row on order_id. query
 * returns null until save has inserted the order's row, and update only alters a row that already
 * exists.
 */
package com.evlavik.carhome.db.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evlavik.carhome.db.DBManager;
import com.evlavik.carhome.db.base.OrderUser;

/**
 * 说明：个人数据库管理
 */
public class OrderUserManager {
    /**
     * Assigned once in the constructor and reused by every method; this class does not close it.
     */
    private SQLiteDatabase db;

    public OrderUserManager(DBManager dbManager) {
        db = dbManager.getDB();
    }

    /**
     * Inserts thirteen columns including order_id; no prior check, so duplicate handling for one
     * order is left to the table schema.
     */
    public void save(OrderUser orderUser) {
        ContentValues cv = new ContentValues();
        cv.put("order_id", orderUser.getOrderId());
        cv.put("edu_id", orderUser.getEduId());
        cv.put("edu_name", orderUser.getEduName());
        cv.put("marriage_id", orderUser.getMarriageId());
        cv.put("marriage_name", orderUser.getMarriageName());
        cv.put("city_id", orderUser.getCityId());
        cv.put("area_id", orderUser.getAreaId());
        cv.put("area_name", orderUser.getAreaName());
        cv.put("address", orderUser.getAddress());
        cv.put("live_month", orderUser.getLiveMonth());
        cv.put("ju_id", orderUser.getJuId());
        cv.put("ju_name", orderUser.getJuName());
        cv.put("house_tel", orderUser.getHouseTel());
        db.insert("order_user", null, cv);
    }

    /**
     * Replaces the twelve data columns of the row matched by the order id while leaving order_id
     * untouched. A null field overwrites the stored value with NULL, and a missing row means zero
     * rows are updated and nothing is inserted.
     */
    public void update(OrderUser orderUser) {
        ContentValues cv = new ContentValues();
        cv.put("edu_id", orderUser.getEduId());
        cv.put("edu_name", orderUser.getEduName());
        cv.put("marriage_id", orderUser.getMarriageId());
        cv.put("marriage_name", orderUser.getMarriageName());
        cv.put("city_id", orderUser.getCityId());
        cv.put("area_id", orderUser.getAreaId());
        cv.put("area_name", orderUser.getAreaName());
        cv.put("address", orderUser.getAddress());
        cv.put("live_month", orderUser.getLiveMonth());
        cv.put("ju_id", orderUser.getJuId());
        cv.put("ju_name", orderUser.getJuName());
        cv.put("house_tel", orderUser.getHouseTel());
        db.update("order_user", cv, "order_id = ?  ",new String[]{orderUser.getOrderId()});
    }
    public OrderUser query(String orderId) {
        OrderUser orderUser = null;
        Cursor c = db
                .rawQuery(" SELECT * FROM order_user where order_id = ? ",new String[]{orderId});
        // Only the first row is read, even if several share the order id; with none, orderUser
        // stays null.
        if(c.getCount()>0) {
            orderUser =new OrderUser();
            // Advances from before-first to the first row so the getString calls have a current
            // row to read.
            c.moveToNext();
            orderUser.setOrderId(c.getString(c.getColumnIndex("order_id")));
            orderUser.setEduId(c.getString(c.getColumnIndex("edu_id")));
            orderUser.setEduName(c.getString(c.getColumnIndex("edu_name")));
            orderUser.setMarriageId(c.getString(c.getColumnIndex("marriage_id")));
            orderUser.setMarriageName(c.getString(c.getColumnIndex("marriage_name")));
            orderUser.setCityId(c.getString(c.getColumnIndex("city_id")));
            orderUser.setAreaId(c.getString(c.getColumnIndex("area_id")));
            orderUser.setAreaName(c.getString(c.getColumnIndex("area_name")));
            orderUser.setAddress(c.getString(c.getColumnIndex("address")));
            orderUser.setLiveMonth(c.getString(c.getColumnIndex("live_month")));
            orderUser.setJuId(c.getString(c.getColumnIndex("ju_id")));
            orderUser.setJuName(c.getString(c.getColumnIndex("ju_name")));
            orderUser.setHouseTel(c.getString(c.getColumnIndex("house_tel")));
        }
        // Closed whether or not a row was found, before the result is returned.
        c.close();
        return orderUser;
    }

}
