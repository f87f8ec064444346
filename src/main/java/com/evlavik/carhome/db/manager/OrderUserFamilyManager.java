/*
 * Stores a family-member record per order in the order_user_family table and reads it back as an
 * OrderUserFamily, covering identity, relation, education, current address, household registration
 * address and employment fields. save inserts the row, update overwrites it in place and query
 * loads it, each matching on order_id through the DBManager handle kept in the single field. Every
 * value, including ids, months and income, is written and read as a string.
 */
package com.evlavik.carhome.db.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evlavik.carhome.db.DBManager;
import com.evlavik.carhome.db.base.OrderUserFamily;

/**
 * 说明：我的数据库管理
 */
public class OrderUserFamilyManager {
    /**
     * Shared by save, update and query; obtained once from DBManager and never closed by this
     * class.
     */
    private SQLiteDatabase db;
    public OrderUserFamilyManager(DBManager dbManager) {
        db = dbManager.getDB();
    }

    /**
     * Inserts a fresh row with all twenty-nine columns, including order_id. No existing row is
     * looked up first, so saving the same order twice relies on the table schema to decide between
     * a second row and a rejected insert.
     */
    public void save(OrderUserFamily data) {
        ContentValues cv = new ContentValues();
        cv.put("order_id", data.getOrderId());
        cv.put("name", data.getName());
        cv.put("phone", data.getPhone());
        cv.put("id_card", data.getIdCard());
        cv.put("nation", data.getNation());
        cv.put("relation_id", data.getRelationId());
        cv.put("relation_name", data.getRelationName());
        cv.put("edu_id", data.getEduId());
        cv.put("edu_name", data.getEduName());
        cv.put("live_city_id", data.getLiveCityId());
        cv.put("live_area_id", data.getLiveAreaId());
        cv.put("live_area_name", data.getLiveAreaName());
        cv.put("live_address", data.getLiveAddress());
        cv.put("house_reg_city_id", data.getHouseRegCityId());
        cv.put("house_reg_area_id", data.getHouseRegAreaId());
        cv.put("house_reg_area_name", data.getHouseRegAreaName());
        cv.put("house_reg_address", data.getHouseRegAddress());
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
        db.insert("order_user_family", null, cv);
    }

    /**
     * Overwrites twenty-eight columns and leaves order_id out, so the key never changes and is
     * used only to pick the row. A null getter value stores NULL in the column rather than leaving
     * the old value. If the order has no row yet, nothing is changed.
     */
    public void update(OrderUserFamily data) {
        ContentValues cv = new ContentValues();
        cv.put("name", data.getName());
        cv.put("phone", data.getPhone());
        cv.put("id_card", data.getIdCard());
        cv.put("nation", data.getNation());
        cv.put("relation_id", data.getRelationId());
        cv.put("relation_name", data.getRelationName());
        cv.put("edu_id", data.getEduId());
        cv.put("edu_name", data.getEduName());
        cv.put("live_city_id", data.getLiveCityId());
        cv.put("live_area_id", data.getLiveAreaId());
        cv.put("live_area_name", data.getLiveAreaName());
        cv.put("live_address", data.getLiveAddress());
        cv.put("house_reg_city_id", data.getHouseRegCityId());
        cv.put("house_reg_area_id", data.getHouseRegAreaId());
        cv.put("house_reg_area_name", data.getHouseRegAreaName());
        cv.put("house_reg_address", data.getHouseRegAddress());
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
        // The order id is bound through the ? placeholder, so it is passed as a value instead of
        // being spliced into the SQL text.
        db.update("order_user_family",cv," order_id = ? ",new String[]{data.getOrderId()});
    }
    /**
     * Returns null when the order has no row, otherwise an object whose every property comes from
     * the first matching row.
     */
    public OrderUserFamily query(String orderId) {
        OrderUserFamily data = null;
        Cursor c = db
                .rawQuery(" SELECT * FROM order_user_family where order_id = ? ",new String[]{orderId});
        if(c.getCount()>0) {
            // A new cursor sits before the first row, so it has to advance before any column is
            // read; the count check above ensures a row is there.
            c.moveToNext();
            data = new OrderUserFamily();
            // Columns are looked up by name, so these reads don't depend on the table's column
            // order; each name must match a column in order_user_family, because getColumnIndex
            // gives -1 for an unknown one.
            data.setOrderId(c.getString(c.getColumnIndex("order_id")));
            data.setName(c.getString(c.getColumnIndex("name")));
            data.setPhone(c.getString(c.getColumnIndex("phone")));
            data.setIdCard(c.getString(c.getColumnIndex("id_card")));
            data.setNation(c.getString(c.getColumnIndex("nation")));
            data.setRelationId(c.getString(c.getColumnIndex("relation_id")));
            data.setRelationName(c.getString(c.getColumnIndex("relation_name")));
            data.setEduId(c.getString(c.getColumnIndex("edu_id")));
            data.setEduName(c.getString(c.getColumnIndex("edu_name")));
            data.setLiveCityId(c.getString(c.getColumnIndex("live_city_id")));
            data.setLiveAreaId(c.getString(c.getColumnIndex("live_area_id")));
            data.setLiveAreaName(c.getString(c.getColumnIndex("live_area_name")));
            data.setLiveAddress(c.getString(c.getColumnIndex("live_address")));
            data.setHouseRegCityId(c.getString(c.getColumnIndex("house_reg_city_id")));
            data.setHouseRegAreaId(c.getString(c.getColumnIndex("house_reg_area_id")));
            data.setHouseRegAreaName(c.getString(c.getColumnIndex("house_reg_area_name")));
            data.setHouseRegAddress(c.getString(c.getColumnIndex("house_reg_address")));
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
        // Released on both branches so the cursor is not left open when null is returned.
        c.close();
        return data;
    }

}
