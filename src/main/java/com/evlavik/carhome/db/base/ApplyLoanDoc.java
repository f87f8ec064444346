/*
 * Plain data bean for one order's loan papers. It holds the order id, name and creator fields, the
 * conMoney, monthMonty and monthLimit values, paymentMethod with a separate paymentMethodName, and
 * twenty-six image slots. Every field is a String, so amounts and dates stay as text, and any
 * parsing or checking happens in the caller. Each accessor only reads or writes its own field: a
 * slot that was never set reads as null, and setting one slot leaves the others untouched.
 */
package com.evlavik.carhome.db.base;

/**
 * Row model for apply_loan_doc: the loan application papers of an order. image15 to image26
 * and the payment method have no column.
 */
public class ApplyLoanDoc {

	/**
	 * Nothing here requires it to be set before the other fields are filled.
	 */
	private String orderId;
	private String name;
	private String createUser;
	/**
	 * A String, so its format is whatever the writer stored; this class does no date parsing.
	 */
	private String createDate;
	/**
	 * conMoney, monthMonty and monthLimit are Strings, so a value such as "12.50" or an empty
	 * string passes through as is, and arithmetic needs an explicit parse first.
	 */
	private String conMoney;
	private String monthMonty;
	private String monthLimit;
	/**
	 * Set by its own call, separately from paymentMethodName, so the two change independently.
	 */
	private String paymentMethod;
	private String paymentMethodName;
	/**
	 * image1 to image26 are separate fields with no list or count, so code that walks them has to
	 * call each numbered accessor in turn.
	 */
	private String image1;
	private String image2;
	private String image3;
	private String image4;
	private String image5;
	private String image6;
	private String image7;
	private String image8;
	private String image9;
	private String image10;
	private String image11;
	private String image12;
	private String image13;
	private String image14;
	private String image15;
	private String image16;
	private String image17;
	private String image18;
	private String image19;
	private String image20;
	private String image21;
	private String image22;
	private String image23;
	private String image24;
	private String image25;
	private String image26;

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

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getConMoney() {
		return conMoney;
	}

	public void setConMoney(String conMoney) {
		this.conMoney = conMoney;
	}

	public String getMonthMonty() {
		return monthMonty;
	}

	public void setMonthMonty(String monthMonty) {
		this.monthMonty = monthMonty;
	}

	public String getMonthLimit() {
		return monthLimit;
	}

	public void setMonthLimit(String monthLimit) {
		this.monthLimit = monthLimit;
	}

	public String getPaymentMethod() {
		return paymentMethod;
	}

	public void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public String getPaymentMethodName() {
		return paymentMethodName;
	}

	public void setPaymentMethodName(String paymentMethodName) {
		this.paymentMethodName = paymentMethodName;
	}

	public String getImage1() {
		return image1;
	}

	public void setImage1(String image1) {
		this.image1 = image1;
	}

	public String getImage2() {
		return image2;
	}

	public void setImage2(String image2) {
		this.image2 = image2;
	}

	public String getImage3() {
		return image3;
	}

	public void setImage3(String image3) {
		this.image3 = image3;
	}

	public String getImage4() {
		return image4;
	}

	public void setImage4(String image4) {
		this.image4 = image4;
	}

	public String getImage5() {
		return image5;
	}

	public void setImage5(String image5) {
		this.image5 = image5;
	}

	public String getImage6() {
		return image6;
	}

	public void setImage6(String image6) {
		this.image6 = image6;
	}

	public String getImage7() {
		return image7;
	}

	public void setImage7(String image7) {
		this.image7 = image7;
	}

	public String getImage8() {
		return image8;
	}

	public void setImage8(String image8) {
		this.image8 = image8;
	}

	public String getImage9() {
		return image9;
	}

	public void setImage9(String image9) {
		this.image9 = image9;
	}

	public String getImage10() {
		return image10;
	}

	public void setImage10(String image10) {
		this.image10 = image10;
	}

	public String getImage11() {
		return image11;
	}

	public void setImage11(String image11) {
		this.image11 = image11;
	}

	public String getImage12() {
		return image12;
	}

	public void setImage12(String image12) {
		this.image12 = image12;
	}

	public String getImage13() {
		return image13;
	}

	public void setImage13(String image13) {
		this.image13 = image13;
	}

	public String getImage14() {
		return image14;
	}

	public void setImage14(String image14) {
		this.image14 = image14;
	}

	public String getImage15() {
		return image15;
	}

	public void setImage15(String image15) {
		this.image15 = image15;
	}

	public String getImage16() {
		return image16;
	}

	public void setImage16(String image16) {
		this.image16 = image16;
	}

	public String getImage17() {
		return image17;
	}

	public void setImage17(String image17) {
		this.image17 = image17;
	}

	public String getImage18() {
		return image18;
	}

	public void setImage18(String image18) {
		this.image18 = image18;
	}

	public String getImage19() {
		return image19;
	}

	public void setImage19(String image19) {
		this.image19 = image19;
	}

	public String getImage20() {
		return image20;
	}

	public void setImage20(String image20) {
		this.image20 = image20;
	}

	public String getImage21() {
		return image21;
	}

	public void setImage21(String image21) {
		this.image21 = image21;
	}

	public String getImage22() {
		return image22;
	}

	public void setImage22(String image22) {
		this.image22 = image22;
	}

	public String getImage23() {
		return image23;
	}

	public void setImage23(String image23) {
		this.image23 = image23;
	}

	public String getImage24() {
		return image24;
	}

	public void setImage24(String image24) {
		this.image24 = image24;
	}

	public String getImage25() {
		return image25;
	}

	public void setImage25(String image25) {
		this.image25 = image25;
	}

	public String getImage26() {
		return image26;
	}

	public void setImage26(String image26) {
		this.image26 = image26;
	}
}
