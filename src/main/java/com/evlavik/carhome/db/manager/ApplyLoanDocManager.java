/*
 * Stores and reads loan-document records in the apply_loan_doc table, keyed by order_id. Each
 * instance holds one SQLiteDatabase, taken from a DBManager when it is constructed; no method here
 * closes it. save inserts the full row, and update later rewrites only the fourteen image columns
 * of that order. query and queryAll map rows back into ApplyLoanDoc objects. queryAllOrder joins
 * order_info to apply_loan_doc to list orders that have documents.
 */
package com.evlavik.carhome.db.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.db.DBManager;
import com.evlavik.carhome.db.base.ApplyLoanDoc;
import com.evlavik.carhome.db.base.OrderInfo;

import java.util.LinkedList;
import java.util.List;

/**
 * @描述 贷款资料信息数据管理类
 * 
 */
public class ApplyLoanDocManager {

	/** SQLite 数据库接口对象 */
	private SQLiteDatabase db;

	/**
	 * 构造函数
	 * 
	 */
	public ApplyLoanDocManager() {
		// Builds a new DBManager from the application object on every construction, so
		// CustomApplication must already be initialised.
		db = new DBManager(CustomApplication.getCustomApplication()).getDB();
	}

	/**
	 * 构造函数
	 * 
	 * @param dbManager
	 *            实例类
	 */
	public ApplyLoanDocManager(DBManager dbManager) {
		// Reuses the database of an existing DBManager, letting several managers share one handle.
		this.db = dbManager.getDB();
	}

	/**
	 * 保存数据方法
	 * 
	 * @param doc
	 *            贷款资料实体类
	 */
	public void save(ApplyLoanDoc doc) {
		// Every column is written, including create_user, which queryAll filters on.
		// SQLiteDatabase.insert reports failure by returning -1 rather than throwing, and that
		// result is ignored here.
		ContentValues values = new ContentValues();
		values.put("order_id", doc.getOrderId());
		values.put("name", doc.getName());
		values.put("con_money", doc.getConMoney());
		values.put("month_money", doc.getMonthMonty());
		values.put("month_limit", doc.getMonthLimit());
		values.put("create_date", doc.getCreateDate());
		values.put("create_user", doc.getCreateUser());
		values.put("image_1", doc.getImage1());
		values.put("image_2", doc.getImage2());
		values.put("image_3", doc.getImage3());
		values.put("image_4", doc.getImage4());
		values.put("image_5", doc.getImage5());
		values.put("image_6", doc.getImage6());
		values.put("image_7", doc.getImage7());
		values.put("image_8", doc.getImage8());
		values.put("image_9", doc.getImage9());
		values.put("image_10", doc.getImage10());
		values.put("image_11", doc.getImage11());
		values.put("image_12", doc.getImage12());
		values.put("image_13", doc.getImage13());
		values.put("image_14", doc.getImage14());
		db.insert("apply_loan_doc", null, values);
	}
	

	/**
	 * 更新数据方法
	 * 
	 * @param doc
	 *            贷款资料实体类
	 */
	public void update(ApplyLoanDoc doc) {
		// Only image_1 to image_14 are replaced; name, amounts, dates and creator keep their
		// stored values.
		ContentValues values = new ContentValues();
		values.put("image_1", doc.getImage1());
		values.put("image_2", doc.getImage2());
		values.put("image_3", doc.getImage3());
		values.put("image_4", doc.getImage4());
		values.put("image_5", doc.getImage5());
		values.put("image_6", doc.getImage6());
		values.put("image_7", doc.getImage7());
		values.put("image_8", doc.getImage8());
		values.put("image_9", doc.getImage9());
		values.put("image_10", doc.getImage10());
		values.put("image_11", doc.getImage11());
		values.put("image_12", doc.getImage12());
		values.put("image_13", doc.getImage13());
		values.put("image_14", doc.getImage14());
		// Every row whose order_id equals the document's order id is updated; no match updates
		// nothing.
		db.update("apply_loan_doc", values, " order_id =  ? ",
				new String[] { doc.getOrderId() });
	}

	/**
	 * 删除数据方法
	 * 
	 * @param orderId
	 *            订单id
	 */
	public void deleteByOrderId(String orderId) {
		// Removes all rows for the order; an unknown id deletes nothing and raises no error.
		db.delete("apply_loan_doc", " order_id = ? ", new String[] { orderId });
	}
	
	

	/**
	 * 根据订单订单号查询单个数据
	 * 
	 * @param orderId
	 *            订单id
	 * @return 实体类
	 */
	public ApplyLoanDoc query(String orderId) {
		// Stays null when no row matches, so callers must check for null.
		ApplyLoanDoc doc = null;
		Cursor c = db.rawQuery(" SELECT * FROM apply_loan_doc where order_id = ?  ",
				new String[] { orderId });
		if (c.getCount() > 0) {
			doc = new ApplyLoanDoc();
			// After getCount() > 0, moveToNext moves from before the first row onto row one. If
			// several rows share the order_id, only that first row is mapped.
			c.moveToNext();
			doc.setOrderId(c.getString(c.getColumnIndex("order_id")));
			doc.setName(c.getString(c.getColumnIndex("name")));
			doc.setConMoney(c.getString(c.getColumnIndex("con_money")));
			doc.setMonthMonty(c.getString(c.getColumnIndex("month_money")));
			doc.setMonthLimit(c.getString(c.getColumnIndex("month_limit")));
			doc.setCreateDate(c.getString(c.getColumnIndex("create_date")));
			doc.setImage1(c.getString(c.getColumnIndex("image_1")));
			doc.setImage2(c.getString(c.getColumnIndex("image_2")));
			doc.setImage3(c.getString(c.getColumnIndex("image_3")));
			doc.setImage4(c.getString(c.getColumnIndex("image_4")));
			doc.setImage5(c.getString(c.getColumnIndex("image_5")));
			doc.setImage6(c.getString(c.getColumnIndex("image_6")));
			doc.setImage7(c.getString(c.getColumnIndex("image_7")));
			doc.setImage8(c.getString(c.getColumnIndex("image_8")));
			doc.setImage9(c.getString(c.getColumnIndex("image_9")));
			doc.setImage10(c.getString(c.getColumnIndex("image_10")));
			doc.setImage11(c.getString(c.getColumnIndex("image_11")));
			doc.setImage12(c.getString(c.getColumnIndex("image_12")));
			doc.setImage13(c.getString(c.getColumnIndex("image_13")));
			doc.setImage14(c.getString(c.getColumnIndex("image_14")));
		}
		c.close();
		return doc;
	}
	
	/**
	 * 根据创建用户分页查询数据，按创建时间倒序
	 * 
	 * @return 实体类列表
	 */
	public List<ApplyLoanDoc> queryAll(String username, int page , int pageSize) {
		// page is 1-based, so page 3 with pageSize 10 gives "limit 10 offset 20". Both values are
		// ints concatenated into the SQL, while username stays a bound parameter. create_date is
		// ordered by its stored value.
		Cursor c = db.rawQuery(" SELECT * FROM apply_loan_doc where create_user = ?  order by create_date desc  limit "+pageSize + " offset "+(page-1)*pageSize, new String[] { username });
		// Returns an empty list, never null, when the user has no rows.
		List<ApplyLoanDoc> list = new LinkedList<ApplyLoanDoc>();
		while (c.moveToNext()) {
			ApplyLoanDoc doc= new ApplyLoanDoc();
			doc.setOrderId(c.getString(c.getColumnIndex("order_id")));
			doc.setName(c.getString(c.getColumnIndex("name")));
			doc.setConMoney(c.getString(c.getColumnIndex("con_money")));
			doc.setMonthMonty(c.getString(c.getColumnIndex("month_money")));
			doc.setMonthLimit(c.getString(c.getColumnIndex("month_limit")));
			doc.setCreateDate(c.getString(c.getColumnIndex("create_date")));
			doc.setImage1(c.getString(c.getColumnIndex("image_1")));
			doc.setImage2(c.getString(c.getColumnIndex("image_2")));
			doc.setImage3(c.getString(c.getColumnIndex("image_3")));
			doc.setImage4(c.getString(c.getColumnIndex("image_4")));
			doc.setImage5(c.getString(c.getColumnIndex("image_5")));
			doc.setImage6(c.getString(c.getColumnIndex("image_6")));
			doc.setImage7(c.getString(c.getColumnIndex("image_7")));
			doc.setImage8(c.getString(c.getColumnIndex("image_8")));
			doc.setImage9(c.getString(c.getColumnIndex("image_9")));
			doc.setImage10(c.getString(c.getColumnIndex("image_10")));
			doc.setImage11(c.getString(c.getColumnIndex("image_11")));
			doc.setImage12(c.getString(c.getColumnIndex("image_12")));
			doc.setImage13(c.getString(c.getColumnIndex("image_13")));
			doc.setImage14(c.getString(c.getColumnIndex("image_14")));
			list.add(doc);
		}
		c.close();
		return list;
	}
	/**
	 * 根据用户添加贷款信息的订单  先查询任务信息 再关联贷款信息
	 * @param page
	 * @param pageSize
	 * @param createUser
	 * @return
	 */
	@Deprecated
	public List<OrderInfo> queryAllOrder(int page , int pageSize, String createUser , String companyId , String startDate , String endDate , String card , String code) {
		// Unlike queryAll, this returns null rather than an empty list when nothing matches.
		List<OrderInfo> list = null;
		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT a.* FROM ");
		sql.append("order_info");
		sql.append(" a inner join ");
		sql.append("apply_loan_doc");
		sql.append(" b on ");
		
		// The inner join drops orders with no document row, and repeats an order once for each
		// matching document row.
		sql.append(" a.uuid = b.order_id ");
		sql.append("  where ");
		sql.append("a.order_create_user");
		sql.append(" = ? ");
		// Placeholders and values are appended in the same order, so the array below binds each ?
		// correctly. TextUtils.isEmpty treats both null and "" as "no filter".
		List<String> params = new LinkedList<String>();
		params.add(createUser);
		if(!TextUtils.isEmpty(companyId)){
			sql.append(" and a.company_id");
			sql.append(" = ? ");
			params.add(companyId);
		}
		
		// startDate and endDate bound create_date inclusively (>= and <=), comparing the values as
		// stored.
		if(!TextUtils.isEmpty(startDate)){
			params.add(startDate);
			sql.append(" and  a.create_date");
			sql.append(" >= ? ");
		}
		if(!TextUtils.isEmpty(endDate)){
			params.add(endDate);
			sql.append(" and  a.create_date");
			sql.append(" <= ? ");
		}
		if(!TextUtils.isEmpty(card)){
			params.add(card);
			sql.append(" and  a.id_card_code");
			sql.append(" = ? ");
		}
		sql.append(" order by a.create_date desc ");
		// Same 1-based paging as queryAll: page 1 gives offset 0.
		sql.append("  limit "+pageSize + " offset "+(page-1)*pageSize);
		
		String[] where = new String[params.size()];
		for (int i = 0; i < params.size(); i++) {
			where[i] = params.get(i);
		}
		Cursor c = db.rawQuery(sql.toString(),where);
		if(c.getCount()>0){
			list = new LinkedList<OrderInfo>();
			OrderInfo data;
			while (c.moveToNext()) {
				data = new OrderInfo();
				// Only uuid, product_id, id_card_name and create_date are copied; the other
				// OrderInfo fields keep their defaults.
				data.setUuid(c.getString(c.getColumnIndex("uuid")));
				data.setProductId(c.getString(c.getColumnIndex("product_id")));
				data.setIdCardName(c.getString(c.getColumnIndex("id_card_name")));
				data.setCreateDate(c.getString(c.getColumnIndex("create_date")));
				list.add(data);
			}
		}
		c.close();
		return list;
	}
	
}
