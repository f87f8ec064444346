/*
 * Records orders in order_info, keyed by uuid, with the chosen company, car, product,
 * identity-card, bank and contact details and the creating user's code. save inserts a new order
 * with order_state set to "1", update rewrites the detail columns, updateState changes only
 * order_state, and deleteById removes the order. queryAll lists one user's orders whose state is
 * still "1", narrowed by whichever optional filters are non-empty and paged newest first. An order
 * that updateState moves to another state therefore drops out of that list while its row stays in
 * the table.
 */
package com.evlavik.carhome.db.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.db.DBManager;
import com.evlavik.carhome.db.base.OrderInfo;

import java.util.LinkedList;
import java.util.List;

public class OrderManager {

	/**
	 * Obtained once in a constructor and used by every method.
	 */
	private SQLiteDatabase db;

	/**
	 * Builds its own DBManager from the application object, for callers that have none to pass in.
	 */
	public OrderManager() {
		db = new DBManager(CustomApplication.getCustomApplication()).getDB();
	}

	public OrderManager(DBManager dbManager) {
		db = dbManager.getDB();
	}

	/**
	 * 存储
	 */
	public void save(OrderInfo orderInfo) {
		// endTransaction commits only after setTransactionSuccessful. An exception while building
		// or inserting skips that call and is dropped by the empty catch, so the insert is rolled
		// back and save returns normally.
		db.beginTransaction();
		try {
			ContentValues contentValues = new ContentValues();
			contentValues.put("uuid", orderInfo.getUuid());
			contentValues.put("company_id",
					orderInfo.getCompanyId());
			contentValues.put("company_name",
					orderInfo.getCompanyName());
			contentValues.put("car_id", orderInfo.getCarId());
			contentValues.put("car_name",
					orderInfo.getCarName());
			contentValues
					.put("car_tag", orderInfo.getCarTag());
			contentValues.put("product_id",
					orderInfo.getProductId());
			contentValues.put("product_name",
					orderInfo.getProductName());
			contentValues.put("video_path",
					orderInfo.getVideoPath());
			contentValues.put("grade", orderInfo.getGrade());

			contentValues.put("id_card_name",
					orderInfo.getIdCardName());
			contentValues.put("id_card_sex",
					orderInfo.getIdCardSex());
			contentValues.put("id_card_cation",
					orderInfo.getIdCardNation());
			contentValues.put("id_card_birthday",
					orderInfo.getIdCardBirthday());
			contentValues.put("id_card_address",
					orderInfo.getIdCardAddress());
			contentValues.put("id_card_code",
					orderInfo.getIdCardCode());
			contentValues.put("id_card_org",
					orderInfo.getIdCardOrg());
			contentValues.put("id_card_date",
					orderInfo.getIdCardDate());
			contentValues.put("id_card_front_img",
					orderInfo.getIdCardFrontImg());
			contentValues.put("id_card_back_img",
					orderInfo.getIdCardBackImg());
			contentValues.put("bank_name",
					orderInfo.getBankName());
			contentValues.put("bank_address",
					orderInfo.getBankAddress());
			contentValues.put("bank_card",
					orderInfo.getBankCard());
			contentValues.put("bank_card_img",
					orderInfo.getBankCardImg());
			contentValues.put("bank_card_back_img",
					orderInfo.getBankCardBackImg());
			contentValues.put("phone", orderInfo.getPhone());
			contentValues
					.put("user_img", orderInfo.getUserImg());

			contentValues.put("create_date",
					orderInfo.getCreateDate());
			contentValues.put("order_create_user",
					orderInfo.getOrderCreateUser());
			// Every new order starts in state "1", the only state queryAll lists.
			contentValues.put("order_state", "1");
			db.insert("order_info", null, contentValues);
			db.setTransactionSuccessful();
		} catch (Exception e) {
		} finally {
			db.endTransaction();
		}

	}

	/**
	 * uuid is only the match key; create_date, order_create_user and order_state keep their stored
	 * values.
	 */
	public void update(OrderInfo orderInfo) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("company_id",
				orderInfo.getCompanyId());
		contentValues.put("company_name",
				orderInfo.getCompanyName());
		contentValues.put("car_id", orderInfo.getCarId());
		contentValues.put("car_name", orderInfo.getCarName());
		contentValues.put("car_tag", orderInfo.getCarTag());
		contentValues
				.put("product_id", orderInfo.getProductId());
		contentValues.put("product_name",
				orderInfo.getProductName());
		contentValues.put("video_path",
				orderInfo.getVideoPath());
		contentValues.put("grade", orderInfo.getGrade());

		contentValues.put("id_card_name",
				orderInfo.getIdCardName());
		contentValues.put("id_card_sex",
				orderInfo.getIdCardSex());
		contentValues.put("id_card_cation",
				orderInfo.getIdCardNation());
		contentValues.put("id_card_birthday",
				orderInfo.getIdCardBirthday());
		contentValues.put("id_card_address",
				orderInfo.getIdCardAddress());
		contentValues.put("id_card_code",
				orderInfo.getIdCardCode());
		contentValues.put("id_card_org",
				orderInfo.getIdCardOrg());
		contentValues.put("id_card_date",
				orderInfo.getIdCardDate());
		contentValues.put("id_card_front_img",
				orderInfo.getIdCardFrontImg());
		contentValues.put("id_card_back_img",
				orderInfo.getIdCardBackImg());
		contentValues.put("bank_name",
				orderInfo.getBankName());
		contentValues.put("bank_address",
				orderInfo.getBankAddress());
		contentValues.put("bank_card",
				orderInfo.getBankCard());
		contentValues.put("bank_card_img",
				orderInfo.getBankCardImg());
		contentValues.put("bank_card_back_img",
				orderInfo.getBankCardBackImg());
		contentValues.put("phone", orderInfo.getPhone());
		contentValues.put("user_img", orderInfo.getUserImg());

		db.update("order_info", contentValues,
				"uuid = ?  ",
				new String[] { orderInfo.getUuid() });
	}

	/**
	 * Changes no other column. Any state other than "1" hides the order from queryAll without
	 * deleting it.
	 */
	public void updateState(String orderId, String state) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("order_state", state);
		db.update("order_info", contentValues,
				"uuid = ?  ",
				new String[] { orderId });
	}

	public void deleteById(String orderId) {
		db.delete("order_info", "uuid"
				+ " = ?  ", new String[] { orderId });
	}

	/**
	 * 查询自己的订单
	 * 
	 * @param page
	 * @param num
	 * @param userCodeTmp
	 * @return
	 */
	public List<OrderInfo> queryAll(int page, String userCodeTmp,
			String companyId, String fStartDate, String fEndDate,
			String fIdCardCode, String cardName, int num) {
		List<OrderInfo> list = null;

		// Each optional clause is appended in the same branch that adds its argument, so
		// placeholders and biddingParams stay in the same order. Changing the order of one without
		// the other would bind values to the wrong columns.
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append(" SELECT * FROM ");
		sqlBuffer.append("order_info");
		sqlBuffer
				.append(" where order_state = '1' and ");

		sqlBuffer.append("order_create_user");
		sqlBuffer.append(" = ? ");
		List<String> biddingParams = new LinkedList<String>();
		biddingParams.add(userCodeTmp);

		// TextUtils.isEmpty treats null and "" alike, so either one skips a filter. Example:
		// companyId "" and fStartDate "S" give "order_create_user = ? and create_date >= ?" bound
		// to [userCodeTmp, "S"].
		if (!TextUtils.isEmpty(companyId)) {
			sqlBuffer.append(" and company_id");
			sqlBuffer.append(" = ? ");
			biddingParams.add(companyId);
		}
		// Both date bounds are inclusive, and create_date is compared as it is stored.
		if (!TextUtils.isEmpty(fStartDate)) {
			biddingParams.add(fStartDate);
			sqlBuffer.append(" and create_date");
			sqlBuffer.append(" >= ? ");

		}
		if (!TextUtils.isEmpty(fEndDate)) {
			biddingParams.add(fEndDate);
			sqlBuffer.append(" and create_date");
			sqlBuffer.append(" <= ? ");

		}
		if (!TextUtils.isEmpty(fIdCardCode)) {
			biddingParams.add(fIdCardCode);
			sqlBuffer.append(" and id_card_code");
			sqlBuffer.append(" = ? ");

		}
		if (!TextUtils.isEmpty(cardName)) {
			biddingParams.add(cardName);
			sqlBuffer.append(" and id_card_name");
			sqlBuffer.append(" = ? ");

		}

		sqlBuffer.append(" order by ");
		sqlBuffer.append("create_date");
		sqlBuffer.append(" desc ");
		// num and the offset go into the SQL text rather than as bound arguments. page counts from
		// 1, so page 2 with num 15 gives limit 15 offset 15.
		sqlBuffer.append("  limit ");
		sqlBuffer.append(num);
		sqlBuffer.append(" offset ");
		sqlBuffer.append((page - 1) * num);
		// rawQuery takes a String[], so the list is copied in the same order as the placeholders.
		String[] biddingWhere = new String[biddingParams.size()];
		for (int i = 0; i < biddingParams.size(); i++) {
			biddingWhere[i] = biddingParams.get(i);
		}
		Cursor c = db.rawQuery(sqlBuffer.toString(), biddingWhere);
		// Returns null rather than an empty list when nothing matches; each OrderInfo carries only
		// uuid, product_id, id_card_name, create_date and order_state.
		if (c.getCount() > 0) {
			list = new LinkedList<OrderInfo>();
			while (c.moveToNext()) {
				OrderInfo orderInfo = new OrderInfo();
				orderInfo.setUuid(c.getString(c
						.getColumnIndex("uuid")));
				orderInfo.setProductId(c.getString(c
						.getColumnIndex("product_id")));

				orderInfo.setIdCardName(c.getString(c
						.getColumnIndex("id_card_name")));
				orderInfo.setCreateDate(c.getString(c
						.getColumnIndex("create_date")));
				orderInfo.setOrderState(c.getString(c
						.getColumnIndex("order_state")));
				list.add(orderInfo);
			}
		}

		c.close();
		return list;
	}

}
