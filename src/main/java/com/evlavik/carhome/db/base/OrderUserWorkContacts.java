/*
 * Plain holder for one work contact row of an order: six String fields, each stored as given by
 * its setter. Unlike OrderUserDutyInfo it does not implement Serializable, so it cannot travel as
 * a Serializable Intent extra.
 */
package com.evlavik.carhome.db.base;

/**
 * Row model for order_user_work_contacts: a work contact of the applicant.
 */
public class OrderUserWorkContacts {

	private String orderId;
	private String name;
	private String phone;
	private String relationId;
	private String relationName;
	/**
	 * Free text; the class imposes no format or set of allowed values.
	 */
	private String guarantee;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getRelationId() {
		return relationId;
	}

	public void setRelationId(String relationId) {
		this.relationId = relationId;
	}

	public String getRelationName() {
		return relationName;
	}

	public void setRelationName(String relationName) {
		this.relationName = relationName;
	}

	public String getGuarantee() {
		return guarantee;
	}

	public void setGuarantee(String guarantee) {
		this.guarantee = guarantee;
	}
}
