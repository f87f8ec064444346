/*
 * Persists one order's record in the order_user_duty table and maps it back into an
 * OrderUserDutyInfo, with each column carried as a string. All three methods share the database
 * handle taken from DBManager, and every lookup matches on order_id. save has to run first, since
 * update changes only rows whose order_id already matches and query returns null until such a row
 * exists.
 */
package com.evlavik.carhome.db.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evlavik.carhome.db.DBManager;
import com.evlavik.carhome.db.base.OrderUserDutyInfo;

/**
 * 说明：我的数据库管理
 */
public class OrderUserDutyManager {
    /**
     * Taken from DBManager in the constructor and never closed here, so the connection's lifetime
     * is left to DBManager.
     */
    private SQLiteDatabase db;
    public OrderUserDutyManager(DBManager dbManager) {
        db = dbManager.getDB();
    }

    /**
     * Inserts a new row holding all twelve fields. Nothing checks whether the order already has a
     * row, so whether a second save makes a duplicate or fails is decided by the table schema.
     */
    public void save(OrderUserDutyInfo data) {
        ContentValues cv = new ContentValues();
        cv.put("order_id", data.getOrderId());
        cv.put("name", data.getName());
        cv.put("phone", data.getPhone());
        cv.put("id_card", data.getIdCard());
        cv.put("city_id", data.getCityId());
        cv.put("area_id", data.getAreaId());
        cv.put("area_name", data.getAreaName());
        cv.put("live_address", data.getLiveAddress());
        cv.put("relation_id", data.getRelationId());
        cv.put("relation_name", data.getRelationName());
        cv.put("card_front_img", data.getCardFrontImg());
        cv.put("card_back_img", data.getCardBackImg());
        db.insert("order_user_duty", null, cv);
    }
    /**
     * Writes all twelve columns onto the row matched by the order id, including order_id itself
     * with its unchanged value. If no row has that id, nothing is written and no row is created.
     */
    public void update(OrderUserDutyInfo data) {
        ContentValues cv = new ContentValues();
        cv.put("order_id", data.getOrderId());
        cv.put("name", data.getName());
        cv.put("phone", data.getPhone());
        cv.put("id_card", data.getIdCard());
        cv.put("city_id", data.getCityId());
        cv.put("area_id", data.getAreaId());
        cv.put("area_name", data.getAreaName());
        cv.put("live_address", data.getLiveAddress());
        cv.put("relation_id", data.getRelationId());
        cv.put("relation_name", data.getRelationName());
        cv.put("card_front_img", data.getCardFrontImg());
        cv.put("card_back_img", data.getCardBackImg());
        db.update("order_user_duty",cv," order_id = ? ",new String[]{data.getOrderId()});
    }
    public OrderUserDutyInfo query(String orderId) {
        OrderUserDutyInfo data = null;
        Cursor c = db
                .rawQuery(" SELECT * FROM order_user_duty where order_id = ? ",new String[]{orderId});
        // Only the first matching row is mapped; with zero rows the mapping is skipped and null is
        // returned.
        if(c.getCount()>0) {
            data = new OrderUserDutyInfo();
            c.moveToNext();
            data.setOrderId(c.getString(c.getColumnIndex("order_id")));
            data.setName(c.getString(c.getColumnIndex("name")));
            data.setPhone(c.getString(c.getColumnIndex("phone")));
            data.setIdCard(c.getString(c.getColumnIndex("id_card")));
            data.setCityId(c.getString(c.getColumnIndex("city_id")));
            data.setAreaId(c.getString(c.getColumnIndex("area_id")));
            data.setAreaName(c.getString(c.getColumnIndex("area_name")));
            data.setLiveAddress(c.getString(c.getColumnIndex("live_address")));
            data.setRelationId(c.getString(c.getColumnIndex("relation_id")));
            data.setRelationName(c.getString(c.getColumnIndex("relation_name")));
            data.setCardFrontImg(c.getString(c.getColumnIndex("card_front_img")));
            data.setCardBackImg(c.getString(c.getColumnIndex("card_back_img")));
        }
        // Closed on both the found and not-found paths before returning.
        c.close();
        return data;
    }

}
