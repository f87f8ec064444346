/*
 * Records an applicant's employment details for an order (employer name, nature and type,
 * location, phone, months employed and income) in the order_user_work table and maps them to and
 * from OrderUserWork. Rows are inserted by save, overwritten by update and loaded by query, all
 * matched on order_id through the shared DBManager handle. Every value is stored and read as a
 * string.
 */
package com.evlavik.carhome.db.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evlavik.carhome.db.DBManager;
import com.evlavik.carhome.db.base.OrderUserWork;

/**
 * 说明：我的数据库管理
 */
public class OrderUserWorkManager {
    /**
     * Set in the constructor and kept open for the object's lifetime; closing it is left to
     * DBManager.
     */
    private SQLiteDatabase db;
    public OrderUserWorkManager(DBManager dbManager) {
        db = dbManager.getDB();
    }

    /**
     * Inserts thirteen columns with order_id first; nothing checks for an existing row, so calling
     * it twice for one order depends on the schema.
     */
    public void save(OrderUserWork data) {
        ContentValues cv = new ContentValues();
        cv.put("order_id", data.getOrderId());
        cv.put("work_name", data.getWorkName());
        cv.put("work_nature_id", data.getWorkNatureId());
        cv.put("work_nature_name", data.getWorkNatureName());
        cv.put("work_type_id", data.getWorkTypeId());
        cv.put("work_type_name", data.getWorkTypeName());
        cv.put("work_city_id", data.getWorkCityId());
        cv.put("work_area_id", data.getWorkAreaId());
        cv.put("work_area_name", data.getWorkAreaName());
        cv.put("work_address", data.getWorkAddress());
        cv.put("work_tel", data.getWorkTel());
        cv.put("work_month", data.getWorkMonth());
        cv.put("work_income", data.getWorkIncome());
        db.insert("order_user_work", null, cv);
    }

    /**
     * Overwrites the twelve employment columns of the row whose order_id matches and leaves
     * order_id unchanged. Null fields become NULL in the table, and an order without a row is left
     * without one.
     */
    public void update(OrderUserWork data) {
        ContentValues cv = new ContentValues();
        cv.put("work_name", data.getWorkName());
        cv.put("work_nature_id", data.getWorkNatureId());
        cv.put("work_nature_name", data.getWorkNatureName());
        cv.put("work_type_id", data.getWorkTypeId());
        cv.put("work_type_name", data.getWorkTypeName());
        cv.put("work_city_id", data.getWorkCityId());
        cv.put("work_area_id", data.getWorkAreaId());
        cv.put("work_area_name", data.getWorkAreaName());
        cv.put("work_address", data.getWorkAddress());
        cv.put("work_tel", data.getWorkTel());
        cv.put("work_month", data.getWorkMonth());
        cv.put("work_income", data.getWorkIncome());
        db.update("order_user_work",cv," order_id = ? ",new String[]{data.getOrderId()});
    }
    public OrderUserWork query(String orderId) {
        OrderUserWork data = null;
        Cursor c = db
                .rawQuery(" SELECT * FROM order_user_work where order_id = ? ",new String[]{orderId});
        // Maps only the first matching row; when the count is zero data stays null.
        if(c.getCount()>0) {
            data = new OrderUserWork();
            c.moveToNext();
            data.setOrderId(c.getString(c.getColumnIndex("order_id")));
            data.setWorkName(c.getString(c.getColumnIndex("work_name")));
            data.setWorkNatureId(c.getString(c.getColumnIndex("work_nature_id")));
            data.setWorkNatureName(c.getString(c.getColumnIndex("work_nature_name")));
            data.setWorkTypeId(c.getString(c.getColumnIndex("work_type_id")));
            data.setWorkTypeName(c.getString(c.getColumnIndex("work_type_name")));
            data.setWorkCityId(c.getString(c.getColumnIndex("work_city_id")));
            data.setWorkAreaId(c.getString(c.getColumnIndex("work_area_id")));
            data.setWorkAreaName(c.getString(c.getColumnIndex("work_area_name")));
            data.setWorkAddress(c.getString(c.getColumnIndex("work_address")));
            data.setWorkTel(c.getString(c.getColumnIndex("work_tel")));
            data.setWorkMonth(c.getString(c.getColumnIndex("work_month")));
            data.setWorkIncome(c.getString(c.getColumnIndex("work_income")));
        }
        // Closed on both paths so no cursor stays open after returning.
        c.close();
        return data;
    }

}
