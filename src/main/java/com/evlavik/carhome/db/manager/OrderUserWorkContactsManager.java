/*
 * Saves a single work contact (name, phone, relation and a guarantee value) for an order in the
 * order_user_work_contacts table and loads it back as an OrderUserWorkContacts. The methods share
 * the DBManager handle and match rows on order_id. save creates the row, which update then
 * overwrites; query returns null when the order has none.
 */
package com.evlavik.carhome.db.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evlavik.carhome.db.DBManager;
import com.evlavik.carhome.db.base.OrderUserWorkContacts;

/**
 * 说明：我的数据库管理
 */
public class OrderUserWorkContactsManager {
    private SQLiteDatabase db;
    public OrderUserWorkContactsManager(DBManager dbManager) {
        db = dbManager.getDB();
    }

    /**
     * Inserts the order id with five contact fields; no lookup precedes it, so the schema decides
     * what a repeated save does.
     */
    public void save(OrderUserWorkContacts data) {
        ContentValues cv = new ContentValues();
        cv.put("order_id", data.getOrderId());
        cv.put("name", data.getName());
        cv.put("phone", data.getPhone());
        cv.put("relation_id", data.getRelationId());
        cv.put("relation_name", data.getRelationName());
        cv.put("guarantee", data.getGuarantee());
        db.insert("order_user_work_contacts", null, cv);
    }

    /**
     * Overwrites the five contact fields of the matched row but never order_id; with no matching
     * row nothing changes.
     */
    public void update(OrderUserWorkContacts data) {
        ContentValues cv = new ContentValues();
        cv.put("name", data.getName());
        cv.put("phone", data.getPhone());
        cv.put("relation_id", data.getRelationId());
        cv.put("relation_name", data.getRelationName());
        cv.put("guarantee", data.getGuarantee());
        db.update("order_user_work_contacts",cv," order_id = ? ",new String[]{data.getOrderId()});
    }
    public OrderUserWorkContacts query(String orderId) {
        OrderUserWorkContacts data = null;
        Cursor c = db
                .rawQuery(" SELECT * FROM order_user_work_contacts where order_id = ? ",new String[]{orderId});
        // Reads just the first matching row; zero rows leave data as null.
        if(c.getCount()>0) {
            data = new OrderUserWorkContacts();
            c.moveToNext();
            data.setOrderId(c.getString(c.getColumnIndex("order_id")));
            data.setName(c.getString(c.getColumnIndex("name")));
            data.setPhone(c.getString(c.getColumnIndex("phone")));
            data.setRelationId(c.getString(c.getColumnIndex("relation_id")));
            data.setRelationName(c.getString(c.getColumnIndex("relation_name")));
            data.setGuarantee(c.getString(c.getColumnIndex("guarantee")));
        }
        c.close();
        return data;
    }

}
