/*
 * Holds five String values about a bank and a card, read and written through plain getters and
 * setters; it extends DatagridPageDTO and adds no logic of its own.
 */
package com.evlavik.model.db;

public class BankModel extends DatagridPageDTO {

	private static final long serialVersionUID = -6961124946167526027L;
	private String bank_identification_number;
	private String bank_name;
	private String card_name;
	private String card_number;
	private String card_type;

	public String getBank_identification_number() {
		return bank_identification_number;
	}

	/**
	 * Accessors keep the snake_case field names, so JavaBeans introspection reports properties
	 * such as bank_identification_number and card_type with the underscores intact.
	 */
	public void setBank_identification_number(
			String bank_identification_number) {
		this.bank_identification_number = bank_identification_number;
	}

	public String getBank_name() {
		return bank_name;
	}

	public void setBank_name(String bank_name) {
		this.bank_name = bank_name;
	}

	public String getCard_name() {
		return card_name;
	}

	public void setCard_name(String card_name) {
		this.card_name = card_name;
	}

	public String getCard_number() {
		return card_number;
	}

	public void setCard_number(String card_number) {
		this.card_number = card_number;
	}

	public String getCard_type() {
		return card_type;
	}

	public void setCard_type(String card_type) {
		this.card_type = card_type;
	}

}
