/*
 * Declares the order_user_doc table and a bean mirroring its columns apart from _id: document
 * fields for one order plus a phone and notes. SQL is built from the column constants, and the
 * bean only stores strings. Most getters replace null or empty with "" on read and keep it in the
 * field, while getOrderId and getXykDoc return the field as stored.
 */
package com.evlavik.carhome.db.base;

import android.text.TextUtils;

//订单申请人证件

public class OrderUserDoc {

	public static final String TABLE = "order_user_doc";
	public static final String ID = "_id";
	public static final String ORDER_ID = "order_id";
	public static final String HOUSE_REG_DOC = "house_reg_doc";
	public static final String MARRIAGE_DOC = "marriage_doc";

	public static final String INCOME_DOC = "income_doc";

	public static final String BANK_DOC = "bank_doc";
	public static final String OTHER_DOC = "other_doc";
	public static final String HOME_DOC = "home_doc";
	public static final String PHONE = "phone";
	public static final String NOTES = "notes";
	public static final String XYK_DOC = "xyk_doc";
	public static final String JF_DOC = "jf_doc";

	/**
	 * Columns are created in a different order from the constants: jf_doc follows bank_doc and
	 * home_doc comes last. This matters only to code that reads a cursor by index rather than by
	 * name. All columns are VARCHAR, order_id has no UNIQUE constraint, and IF NOT EXISTS leaves
	 * an existing table untouched.
	 */
	public static final String SQL = "CREATE TABLE IF NOT EXISTS " + TABLE +

			"(" + ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT," + ORDER_ID
			+ " VARCHAR ," + HOUSE_REG_DOC
			+ " VARCHAR" + ","
			+ MARRIAGE_DOC + "  VARCHAR" + ","
			+ INCOME_DOC + "  VARCHAR" + ","
			+ BANK_DOC + " VARCHAR ,"
			+ JF_DOC + "  VARCHAR" + ","
			+ OTHER_DOC + " VARCHAR,"
			+ PHONE + "  VARCHAR" + ","
			+ NOTES + "  VARCHAR" + ","
			+ XYK_DOC + "  VARCHAR" + ","
			+ HOME_DOC + " VARCHAR"
			+ ")";

	/**
	 * No field holds _id, so a bean loaded from a row does not keep its row id.
	 */
	private String orderId;
	private String houseRegDoc;
	private String marriageDoc;
	private String incomeDoc;
	private String jfDoc;
	private String bankDoc;
	private String otherDoc;
	private String homeDoc;
	private String phone;
	private String notes;
	private String xykDoc;


	public String getNotes() {
		// A null or empty notes value is replaced with "" and stored back, so this getter has a
		// side effect: later reads see "" until setNotes(null) puts null back.
		if (TextUtils.isEmpty(notes)) {
			notes = "";
		}
		return notes;
	}
	public void setNotes(String notes) {
		this.notes = notes;
	}
	public String getPhone() {
		if (TextUtils.isEmpty(phone)) {
			phone = "";
		}
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * Unlike most getters here, this one does no normalizing and can return null.
	 */
	public String getXykDoc() {
		return xykDoc;
	}

	public void setXykDoc(String xykDoc) {
		this.xykDoc = xykDoc;
	}

	public String getJfDoc() {
		if (TextUtils.isEmpty(jfDoc)) {
			jfDoc = "";
		}
		return jfDoc;
	}

	public void setJfDoc(String jfDoc) {
		this.jfDoc = jfDoc;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getHouseRegDoc() {
		if (TextUtils.isEmpty(houseRegDoc)) {
			houseRegDoc = "";
		}
		return houseRegDoc;
	}

	public void setHouseRegDoc(String houseRegDoc) {
		this.houseRegDoc = houseRegDoc;
	}

	public String getMarriageDoc() {
		if (TextUtils.isEmpty(marriageDoc)) {
			marriageDoc = "";
		}
		return marriageDoc;
	}

	public void setMarriageDoc(String marriageDoc) {
		this.marriageDoc = marriageDoc;
	}

	public String getIncomeDoc() {
		if (TextUtils.isEmpty(incomeDoc)) {
			incomeDoc = "";
		}
		return incomeDoc;
	}

	public void setIncomeDoc(String incomeDoc) {
		this.incomeDoc = incomeDoc;
	}

	public String getBankDoc() {
		if (TextUtils.isEmpty(bankDoc)) {
			bankDoc = "";
		}
		return bankDoc;
	}

	public void setBankDoc(String bankDoc) {
		this.bankDoc = bankDoc;
	}

	public String getHomeDoc() {
		if (TextUtils.isEmpty(homeDoc)) {
			homeDoc = "";
		}
		return homeDoc;
	}

	public void setHomeDoc(String homeDoc) {
		this.homeDoc = homeDoc;
	}

	public String getOtherDoc() {
		if (TextUtils.isEmpty(otherDoc)) {
			otherDoc = "";
		}
		return otherDoc;
	}

	public void setOtherDoc(String otherDoc) {
		this.otherDoc = otherDoc;
	}
}
