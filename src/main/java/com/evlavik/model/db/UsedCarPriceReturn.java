/*
 * Holds a used-car valuation result: a default condition text, a list of per-condition price sets,
 * a discharge standard, a model price, a report URL and a tip, all set and read through plain
 * accessors. The price sets use the private nested EvalPrice type. Code outside this class can
 * pass the list along but cannot name EvalPrice or call its getters.
 */
package com.evlavik.model.db;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class UsedCarPriceReturn implements Serializable {

	/**
	 * Fixed serial version of the outer class. The nested EvalPrice declares none, so its stream
	 * version is computed from its members and changes whenever they change.
	 */
	private static final long serialVersionUID = -4351883443281534164L;

	private String defaultCarCondition;
	/**
	 * getEvalPrices returns this same list instance, so a caller that modifies it changes this
	 * object.
	 */
	private List<EvalPrice> evalPrices;
	private String dischargeStandard;
	/**
	 * The model price is a String while every price inside EvalPrice is a BigDecimal, so comparing
	 * them means parsing this one first.
	 */
	private String modelPrice;
	private String detailReportUrl;
	private String tip;
	


	public String getDefaultCarCondition() {
		return defaultCarCondition;
	}

	public void setDefaultCarCondition(String defaultCarCondition) {
		this.defaultCarCondition = defaultCarCondition;
	}

	public List<EvalPrice> getEvalPrices() {
		return evalPrices;
	}

	public void setEvalPrices(List<EvalPrice> evalPrices) {
		this.evalPrices = evalPrices;
	}

	public String getDischargeStandard() {
		return dischargeStandard;
	}

	public void setDischargeStandard(String dischargeStandard) {
		this.dischargeStandard = dischargeStandard;
	}

	public String getModelPrice() {
		return modelPrice;
	}

	public void setModelPrice(String modelPrice) {
		this.modelPrice = modelPrice;
	}

	public String getDetailReportUrl() {
		return detailReportUrl;
	}

	public void setDetailReportUrl(String detailReportUrl) {
		this.detailReportUrl = detailReportUrl;
	}

	public String getTip() {
		return tip;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	/**
	 * Private and static. Only this class can name the type, and instances are not bound to an
	 * enclosing UsedCarPriceReturn.
	 */
	private static class EvalPrice implements Serializable {

		/**
		 * Each EvalPrice pairs one condition String with seven BigDecimal prices, any of which may
		 * be null since nothing assigns defaults.
		 */
		private String condition;
		private BigDecimal dealerLowBuyPrice;
		private BigDecimal dealerBuyPrice;
		private BigDecimal individualLowSoldPrice;
		private BigDecimal individualPrice;
		private BigDecimal dealerLowSoldPrice;
		private BigDecimal dealerPrice;
		/**
		 * No ordering among the low, normal and high prices is checked; the setters accept any
		 * values, including ones out of order.
		 */
		private BigDecimal dealerHighSoldPrice;

		

		public String getCondition() {
			return condition;
		}

		public void setCondition(String condition) {
			this.condition = condition;
		}

		public BigDecimal getDealerLowBuyPrice() {
			return dealerLowBuyPrice;
		}

		public void setDealerLowBuyPrice(BigDecimal dealerLowBuyPrice) {
			this.dealerLowBuyPrice = dealerLowBuyPrice;
		}

		public BigDecimal getDealerBuyPrice() {
			return dealerBuyPrice;
		}

		public void setDealerBuyPrice(BigDecimal dealerBuyPrice) {
			this.dealerBuyPrice = dealerBuyPrice;
		}

		public BigDecimal getIndividualLowSoldPrice() {
			return individualLowSoldPrice;
		}

		public void setIndividualLowSoldPrice(BigDecimal individualLowSoldPrice) {
			this.individualLowSoldPrice = individualLowSoldPrice;
		}

		public BigDecimal getIndividualPrice() {
			return individualPrice;
		}

		public void setIndividualPrice(BigDecimal individualPrice) {
			this.individualPrice = individualPrice;
		}

		public BigDecimal getDealerLowSoldPrice() {
			return dealerLowSoldPrice;
		}

		public void setDealerLowSoldPrice(BigDecimal dealerLowSoldPrice) {
			this.dealerLowSoldPrice = dealerLowSoldPrice;
		}

		public BigDecimal getDealerPrice() {
			return dealerPrice;
		}

		public void setDealerPrice(BigDecimal dealerPrice) {
			this.dealerPrice = dealerPrice;
		}

		public BigDecimal getDealerHighSoldPrice() {
			return dealerHighSoldPrice;
		}

		public void setDealerHighSoldPrice(BigDecimal dealerHighSoldPrice) {
			this.dealerHighSoldPrice = dealerHighSoldPrice;
		}
	}
}
