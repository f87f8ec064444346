/*
 * Reads and writes ProductInfo rows in the local SQLite table product_info. save inserts a new row
 * inside a transaction, update rewrites every column of the row found by its previous uuid, and
 * query loads one row by uuid into a ProductInfo. Both constructors only set the db handle: the
 * no-argument one opens a DBManager from the application object, and the other takes the handle
 * from a given DBManager. Column names here must match the product_info schema, and the same list
 * is repeated in save, update and query, so a new field has to be added in all three.
 */
package com.evlavik.carhome.db.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.db.DBManager;
import com.evlavik.carhome.db.base.ProductInfo;

public class ProductInfoManager {
    private SQLiteDatabase db;

    public ProductInfoManager() {
        // Builds a new DBManager from the application instance that CustomApplication returns, so
        // this constructor needs that instance to exist.
        db = new DBManager(CustomApplication.getCustomApplication()).getDB();
    }

    public ProductInfoManager(DBManager manager){
        this.db = manager.getDB();
    }

    public void save(ProductInfo pro){
        // setTransactionSuccessful is reached only if building the values and the insert call do
        // not throw. endTransaction in finally then commits, or rolls back when the transaction
        // was not marked, and any exception is caught here, so the caller sees no failure.
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("uuid",pro.getUuid());
            values.put("price" , pro.getPrice());
            values.put("payment_id", pro.getPaymentId());
            values.put("payment_name",pro.getPaymentName());
            values.put("pay_type_id",pro.getPayTypeId());
            values.put("pay_type_name", pro.getPayTypeName());
            values.put("time_limit_id",pro.getTimeLimitId());
            values.put("time_limit_name",pro.getTimeLimitName());
            values.put("insurance_id",pro.getInsuranceId());
            values.put("insurance_name",pro.getInsuranceName());
            values.put("insurance_money",pro.getInsuranceMoney());
            values.put("jp_id",pro.getJpId());
            values.put("jp_name",pro.getJpName());
            values.put("gps_money",pro.getGpsMoney());
            values.put("first_money",pro.getFirstMoney());
            values.put("product_name",pro.getProductName());
            values.put("time_num",pro.getTimeNum());
            values.put("first_pay_money",pro.getFirstPayMoney());
            values.put("month_money",pro.getMonthMoney());
            values.put("level_id",pro.getLevelId());
            values.put("level_name",pro.getLevelName());
            // The row id returned by insert is not checked; SQLiteDatabase.insert reports a failed
            // insert by returning -1, not by throwing.
            db.insert("product_info",null,values);
            db.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 根据id更新
     * @param pro
     */
    public void update(ProductInfo pro,String originUUID){
        // Runs without a transaction; a single update call is one statement.
        ContentValues values = new ContentValues();
        values.put("price",pro.getPrice());
        values.put("payment_id",pro.getPaymentId());
        values.put("payment_name",pro.getPaymentName());
        values.put("pay_type_id",pro.getPayTypeId());
        values.put("pay_type_name",pro.getPayTypeName());
        values.put("time_limit_id",pro.getTimeLimitId());
        values.put("time_limit_name",pro.getTimeLimitName());
        values.put("insurance_id",pro.getInsuranceId());
        values.put("insurance_name",pro.getInsuranceName());
        values.put("insurance_money",pro.getInsuranceMoney());
        values.put("jp_id",pro.getJpId());
        values.put("jp_name",pro.getJpName());
        values.put("gps_money",pro.getGpsMoney());
        values.put("first_money",pro.getFirstMoney());
        values.put("product_name",pro.getProductName());
        values.put("time_num",pro.getTimeNum());
        values.put("first_pay_money",pro.getFirstPayMoney());
        values.put("month_money",pro.getMonthMoney());
        // uuid is written too, so a row can be given a new key: with originUUID "A" and
        // pro.getUuid() "B", the row found by "A" ends up with uuid "B". If no row has originUUID,
        // nothing changes.
        values.put("uuid",pro.getUuid());
        values.put("level_id",pro.getLevelId());
        values.put("level_name",pro.getLevelName());
        db.update("product_info", values, "uuid= ?", new String[]{originUUID});
    }

    /**
     * 依据uuid查询
     * @param uuid
     */
    public ProductInfo query(String uuid){
        // uuid is bound as a parameter, so its value is never spliced into the SQL text.
        Cursor cursor = db.rawQuery(" SELECT * FROM product_info "
                + " where uuid = ? " , new String[]{uuid});
        // Stays null when no row matches.
        ProductInfo result = null;
        if(cursor.getCount() > 0){
            // Only the first matching row is read if several share the uuid.
            cursor.moveToNext();
            result = new ProductInfo();
            // Taken from the argument rather than the column; the two are equal because the row
            // was matched on it.
            result.setUuid(uuid);
            result.setPrice(cursor.getString(cursor.getColumnIndex("price")));
            result.setPaymentId(cursor.getString(cursor.getColumnIndex("payment_id")));
            result.setPaymentName(cursor.getString(cursor.getColumnIndex("payment_name")));
            result.setPayTypeId(cursor.getString(cursor.getColumnIndex("pay_type_id")));
            result.setPayTypeName(cursor.getString(cursor.getColumnIndex("pay_type_name")));
            result.setTimeLimitId(cursor.getString(cursor.getColumnIndex("time_limit_id")));
            result.setTimeLimitName(cursor.getString(cursor.getColumnIndex("time_limit_name")));
            result.setInsuranceId(cursor.getString(cursor.getColumnIndex("insurance_id")));
            result.setInsuranceName(cursor.getString(cursor.getColumnIndex("insurance_name")));
            result.setInsuranceMoney(cursor.getString(cursor.getColumnIndex("insurance_money")));
            result.setJpId(cursor.getString(cursor.getColumnIndex("jp_id")));
            result.setJpName(cursor.getString(cursor.getColumnIndex("jp_name")));
            result.setGpsMoney(cursor.getString(cursor.getColumnIndex("gps_money")));
            result.setFirstMoney(cursor.getString(cursor.getColumnIndex("first_money")));
            result.setProductName(cursor.getString(cursor.getColumnIndex("product_name")));
            result.setTimeNum(cursor.getString(cursor.getColumnIndex("time_num")));
            result.setFirstPayMoney(cursor.getString(cursor.getColumnIndex("first_pay_money")));
            result.setMonthMoney(cursor.getString(cursor.getColumnIndex("month_money")));
            result.setLevelId(cursor.getString(cursor.getColumnIndex("level_id")));
            result.setLevelName(cursor.getString(cursor.getColumnIndex("level_name")));
        }
        cursor.close();
        return result;
    }

}
