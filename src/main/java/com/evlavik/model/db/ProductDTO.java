/*
 * Carries one product record as a flat bean, and can also serve as a paged grid query because it
 * extends DatagridPageDTO. Every field is private and has one getter and one setter that copy the
 * value unchanged, so nothing is validated, converted or derived here. Most coded fields have a
 * Desc twin that holds display text. The class never links the pair, so setting a code leaves its
 * Desc as it was, and callers must fill both. Two car-type codes are exposed as constants and
 * through static getters.
 */
package com.evlavik.model.db;

import java.math.BigDecimal;

/**
 * 新增产品表dto 对应表product
 * 
 */
public class ProductDTO extends DatagridPageDTO {

	/**
	 * Code for a new car. It is the same text as ProjectCarDTO.CARTYPE_NEW, so a new-car code
	 * written by either class compares equal in the other.
	 */
	public static final String CAR_TYPE_NEW = "1";
	
	/**
	 * Code for a second-hand car, equal to ProjectCarDTO.CARTYPE_SECOUND. The carType field
	 * comment lists this same 1 and 2 pair.
	 */
	public static final String CAR_TYPE_SECOND = "2";
	
	/**
	 * Java serialization checks this identifier when it reads an instance back. Changing it makes
	 * data written under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = -6392269778685771210L;
	/**
	* 角色名称：
	*/
	private String name;
	
	/**
	* 角色编码：
	*/
	private String posCode;
	
	/**
	* 业务类型：
	*/
	private String businessType;
	
	/**
	* 业务类型Desc：
	*/
	private String businessTypeDesc;
	
	/**
	* 参数政策ID：
	*/
	private String policyID;
	
	/**
	* 状态Desc：
	*/
	private String statusDesc;
	
	/**
	* 客户类型：1-个人，2-企业
	*/
	private String customerType;

	/**
	* 客户类型Desc：
	*/
	private String customerTypeDesc;


	/**
	 * 项目id
	 */
	private String modelId;

	/**
	 * 产品编码
	 */
	private String productCode;

	/**
	 * 区域
	 */
	private String areaId;

	/**
	 * 产品id
	 */
	private String productId;
	
	/**
	* 车类型，多选：1-新车，2-二手车
	*/
	private String carType;
	
	/**
	* 车类型Desc：
	*/
	private String carTypeDesc;
	
	/**
	* 车类型（单选）
	*/
	private String carTypeEnum;	
	
	/**
	* 还款方式：枚举多选 REPAYMENT_TYPE
	*/
	private String repaymentType;
	
	/**
	* 还款方式Desc：
	*/
	private String repaymentTypeDesc;
	
	/**
	* 资金渠道：
	*/
	private String fundsChannel;
	
	/**
	* 资金渠道枚举项Desc：
	*/
	private String fundsChannelDesc;
	
	/**
	* 首付（最低）：
	*/
	private String downPayment;
	
	/**
	* 首付Desc：
	*/
	private String downPaymentDesc;
	
	/**
	* 头款类型：1-比例，2-金额
	*/
	private String downPaymentType;
	
	/**
	* 头款类型Desc：
	*/
	private String downPaymentTypeDesc;


	/**
	* 费用名称：
	*/
	private String feeNames;
	
	/**
	* 资金成本利率：
	*/
	private BigDecimal fundsCost;
	
	/**
	* 收费方式：枚举单选 BACK_PAYMENT
	*/
	private String backPayment;
	
	/**
	* 收费方式枚举项Desc：
	*/
	private String backPaymentlDesc;
	
	/**
	* 账户期限：
	*/
	private String accountTerm;
	
	/**
	* 账户期限Desc：
	*/
	private String accountTermDesc;
	
	/**
	* 是否有保险要求：1-是，2-否
	*/
	private String isInsurance;
	
	/**
	* 是否有保险要求Desc：
	*/
	private String isInsuranceDesc;
	
	/**
	* 是否精品：1-是，2-否
	*/
	private String isBoutiqu;
	
	/**
	* 是否精品Desc：
	*/
	private String isBoutiquDesc;
	
	/**
	* 是否有GPS要求：1-是，2-否
	*/
	private String isGPS;
	
	/**
	* 是否有GPS要求Desc：
	*/
	private String isGPSDesc;
	
	/**
	* 最高金额：（保险）
	*/
	private BigDecimal maxInsurance;
	
	/**
	* 最低金额：（保险）
	*/
	private BigDecimal minInsurance;
	
	/**
	* 最高金额：（GPS）
	*/
	private BigDecimal maxGPS;
	
	/**
	* 最低金额：（GPS）
	*/
	private BigDecimal minGPS;
	
	/**
	* 产品跟资料跟枚举表关联的id
	*/
	private String ProductMultimediaTypes;
	
	/**
	* 最高金额：(上牌贷款)
	*/
	private BigDecimal maxLoan;
	
	/**
	* 最低金额：(上牌贷款)
	*/
	private BigDecimal minLoan;
	
	/**
	* 手续费
	*/
	private BigDecimal commissionRate;
	
	/**
	* 返点
	*/
	private BigDecimal rebateRate;
	
	/**
	 * 产品费用拼接
	 */
	private String productFees;
	
	/**
	 * 产品区域拼接
	 */
	private String productAreas;
	
	/**
	 * 产品车型拼接
	 */
	private String productCarModels;
	
	/**
	 * 产品渠道precedence_remark
	 */
	private String productChannel;
	
	/**
	 * 产品渠道precedence_remark描述
	 */
	private String productChannelDesc;
	
	/**
	 * 优惠信息
	 */
	private String promotion;
	
	/**
	 * 优惠信息precedence_remark
	 */
	private String promotionDesc;

	/**
	 * precedence_remark
	 */
	private String productType;


	/**
	 * Returns the display text for productType. The field is declared after these accessors, which
	 * Java allows, and nothing here fills it from productType.
	 */
	public String getProductTypeDesc() {
		return productTypeDesc;
	}

	public void setProductTypeDesc(String productTypeDesc) {
		this.productTypeDesc = productTypeDesc;
	}

	/**
	 * precedence_remark描述
	 */
	private String productTypeDesc;

	/**
	 * carTypeEnum is documented as the single-choice car type and carType as the multi-choice one.
	 * They are separate fields, and setting either leaves the other untouched.
	 */
	public String getCarTypeEnum() {
		return carTypeEnum;
	}

	public void setCarTypeEnum(String carTypeEnum) {
		this.carTypeEnum = carTypeEnum;
	}

	/**
	 * Display text paired with customerType, whose field comment gives 1 for a person and 2 for a
	 * company. Setting customerType does not update this value.
	 */
	public String getCustomerTypeDesc() {
		return customerTypeDesc;
	}

	public void setCustomerTypeDesc(String customerTypeDesc) {
		this.customerTypeDesc = customerTypeDesc;
	}

	public String getProductChannelDesc() {
		return productChannelDesc;
	}

	public void setProductChannelDesc(String productChannelDesc) {
		this.productChannelDesc = productChannelDesc;
	}

	public String getPromotionDesc() {
		return promotionDesc;
	}

	public void setPromotionDesc(String promotionDesc) {
		this.promotionDesc = promotionDesc;
	}

	public String getCarTypeDesc() {
		return carTypeDesc;
	}

	public void setCarTypeDesc(String carTypeDesc) {
		this.carTypeDesc = carTypeDesc;
	}

	public String getStatusDesc() {
		return statusDesc;
	}

	public void setStatusDesc(String statusDesc) {
		this.statusDesc = statusDesc;
	}

	public String getBusinessTypeDesc() {
		return businessTypeDesc;
	}

	public void setBusinessTypeDesc(String businessTypeDesc) {
		this.businessTypeDesc = businessTypeDesc;
	}

	public String getRepaymentTypeDesc() {
		return repaymentTypeDesc;
	}

	public void setRepaymentTypeDesc(String repaymentTypeDesc) {
		this.repaymentTypeDesc = repaymentTypeDesc;
	}

	public String getFundsChannelDesc() {
		return fundsChannelDesc;
	}

	public void setFundsChannelDesc(String fundsChannelDesc) {
		this.fundsChannelDesc = fundsChannelDesc;
	}

	public String getDownPaymentDesc() {
		return downPaymentDesc;
	}

	public void setDownPaymentDesc(String downPaymentDesc) {
		this.downPaymentDesc = downPaymentDesc;
	}

	public String getDownPaymentTypeDesc() {
		return downPaymentTypeDesc;
	}

	public void setDownPaymentTypeDesc(String downPaymentTypeDesc) {
		this.downPaymentTypeDesc = downPaymentTypeDesc;
	}

	/**
	 * The bean property name comes from these accessors, so it is backPaymentlDesc exactly as
	 * spelled. Renaming the accessors changes the name under which the value is bound or
	 * serialized by name.
	 */
	public String getBackPaymentlDesc() {
		return backPaymentlDesc;
	}

	public void setBackPaymentlDesc(String backPaymentlDesc) {
		this.backPaymentlDesc = backPaymentlDesc;
	}

	public String getAccountTermDesc() {
		return accountTermDesc;
	}

	public void setAccountTermDesc(String accountTermDesc) {
		this.accountTermDesc = accountTermDesc;
	}

	public String getIsInsuranceDesc() {
		return isInsuranceDesc;
	}

	public void setIsInsuranceDesc(String isInsuranceDesc) {
		this.isInsuranceDesc = isInsuranceDesc;
	}

	public String getIsGPSDesc() {
		return isGPSDesc;
	}

	public void setIsGPSDesc(String isGPSDesc) {
		this.isGPSDesc = isGPSDesc;
	}

	public String getIsBoutiquDesc() {
		return isBoutiquDesc;
	}

	public void setIsBoutiquDesc(String isBoutiquDesc) {
		this.isBoutiquDesc = isBoutiquDesc;
	}

	/**
	 * Returns CAR_TYPE_NEW without needing an instance. Like getCarTypeSecond, it holds no logic
	 * beyond returning the constant.
	 */
	public static String getCarTypeNew() {
		return CAR_TYPE_NEW;
	}
	public static String getCarTypeSecond() {
		return CAR_TYPE_SECOND;
	}

	public String getModelId() {
		return modelId;
	}

	public void setModelId(String modelId) {
		this.modelId = modelId;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getPosCode() {
		return posCode;
	}

	public void setPosCode(String posCode) {
		this.posCode = posCode;
	}

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	/**
	 * No check ties minGPS to maxGPS. A caller may store a minimum above the maximum, or a null in
	 * either, so any range check must happen where the values are read.
	 */
	public BigDecimal getMinGPS() {
		return minGPS;
	}

	public void setMinGPS(BigDecimal minGPS) {
		this.minGPS = minGPS;
	}

	/**
	 * maxInsurance and minInsurance are set independently. Nothing here keeps the minimum at or
	 * below the maximum, and both may be null.
	 */
	public BigDecimal getMaxInsurance() {
		return maxInsurance;
	}

	public void setMaxInsurance(BigDecimal maxInsurance) {
		this.maxInsurance = maxInsurance;
	}

	public BigDecimal getMinInsurance() {
		return minInsurance;
	}

	public void setMinInsurance(BigDecimal minInsurance) {
		this.minInsurance = minInsurance;
	}

	/**
	 * The field name starts with a capital letter, but the accessors follow the usual bean form.
	 * The bean property is therefore productMultimediaTypes.
	 */
	public String getProductMultimediaTypes() {
		return ProductMultimediaTypes;
	}

	/**
	 * The assignment needs no this prefix because the parameter differs from the field only in the
	 * case of its first letter, so the field is not shadowed. A parameter spelled exactly like the
	 * field would make this line assign the parameter to itself.
	 */
	public void setProductMultimediaTypes(String productMultimediaTypes) {
		ProductMultimediaTypes = productMultimediaTypes;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPolicyID() {
		return policyID;
	}

	public void setPolicyID(String policyID) {
		this.policyID = policyID;
	}

	public String getCustomerType() {
		return customerType;
	}

	public void setCustomerType(String customerType) {
		this.customerType = customerType;
	}

	public String getCarType() {
		return carType;
	}


	public void setCarType(String carType) {
		this.carType = carType;
	}


	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	public String getRepaymentType() {
		return repaymentType;
	}

	public void setRepaymentType(String repaymentType) {
		this.repaymentType = repaymentType;
	}

	public String getFundsChannel() {
		return fundsChannel;
	}

	public void setFundsChannel(String fundsChannel) {
		this.fundsChannel = fundsChannel;
	}

	/**
	 * Held as a String rather than a BigDecimal, so no parsing or scale is applied here. The
	 * downPaymentType field comment says that type chooses between a ratio and an amount, so check
	 * it before reading this value as a number.
	 */
	public String getDownPayment() {
		return downPayment;
	}

	public void setDownPayment(String downPayment) {
		this.downPayment = downPayment;
	}

	public String getDownPaymentType() {
		return downPaymentType;
	}

	public void setDownPaymentType(String downPaymentType) {
		this.downPaymentType = downPaymentType;
	}

	/**
	 * Held as a BigDecimal, like the other rates and amounts, so the exact decimal scale is kept.
	 * Compare with compareTo rather than equals: equals treats 0.1 and 0.10 as different, while
	 * compareTo returns 0 for them.
	 */
	public BigDecimal getFundsCost() {
		return fundsCost;
	}

	public void setFundsCost(BigDecimal fundsCost) {
		this.fundsCost = fundsCost;
	}

	public String getBackPayment() {
		return backPayment;
	}

	public void setBackPayment(String backPayment) {
		this.backPayment = backPayment;
	}

	public String getAccountTerm() {
		return accountTerm;
	}

	public void setAccountTerm(String accountTerm) {
		this.accountTerm = accountTerm;
	}

	/**
	 * A yes/no flag stored as a String code, not a boolean. The field comment gives 1 for yes and
	 * 2 for no, so an unset flag reads as null, which is neither.
	 */
	public String getIsInsurance() {
		return isInsurance;
	}

	public void setIsInsurance(String isInsurance) {
		this.isInsurance = isInsurance;
	}

	/**
	 * isGPS follows the same 1 or 2 String coding as isInsurance. Its display text in isGPSDesc is
	 * set separately.
	 */
	public String getIsGPS() {
		return isGPS;
	}

	public void setIsGPS(String isGPS) {
		this.isGPS = isGPS;
	}

	public BigDecimal getMaxGPS() {
		return maxGPS;
	}

	public void setMaxGPS(BigDecimal maxGPS) {
		this.maxGPS = maxGPS;
	}


	/**
	 * maxLoan and minLoan form a range that is not checked here. Either may be null, and nothing
	 * stops the minimum from exceeding the maximum.
	 */
	public BigDecimal getMaxLoan() {
		return maxLoan;
	}

	public void setMaxLoan(BigDecimal maxLoan) {
		this.maxLoan = maxLoan;
	}

	public BigDecimal getMinLoan() {
		return minLoan;
	}

	public void setMinLoan(BigDecimal minLoan) {
		this.minLoan = minLoan;
	}

    /**
     * Stored with whatever scale the caller gives. Two rates that are numerically equal but differ
     * in scale only match through compareTo.
     */
    public BigDecimal getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(BigDecimal commissionRate) {
        this.commissionRate = commissionRate;
    }

    public BigDecimal getRebateRate() {
        return rebateRate;
    }

	/**
	 * feeNames and productFees are separate String fields, and setting one does not change the
	 * other.
	 */
	public String getFeeNames() {
		return feeNames;
	}

	public void setFeeNames(String feeNames) {
		this.feeNames = feeNames;
	}

	public void setRebateRate(BigDecimal rebateRate) {
        this.rebateRate = rebateRate;
    }

	/**
	 * Joined text of the product's fees, like productAreas and productCarModels. This class only
	 * carries the joined String and neither builds nor splits it.
	 */
	public String getProductFees() {
		return productFees;
	}

	public void setProductFees(String productFees) {
		this.productFees = productFees;
	}

	public String getProductAreas() {
		return productAreas;
	}

	public void setProductAreas(String productAreas) {
		this.productAreas = productAreas;
	}

	public String getProductCarModels() {
		return productCarModels;
	}

	public void setProductCarModels(String productCarModels) {
		this.productCarModels = productCarModels;
	}

	/**
	 * isBoutiqu uses the same 1 or 2 String coding as the other flags. Its Desc twin must be set
	 * on its own.
	 */
	public String getIsBoutiqu() {
		return isBoutiqu;
	}

	public void setIsBoutiqu(String isBoutiqu) {
		this.isBoutiqu = isBoutiqu;
	}

	/**
	 * productType and productTypeDesc are separate fields. Setting the code leaves the description
	 * unchanged.
	 */
	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public String getProductChannel() {
		return productChannel;
	}

	public void setProductChannel(String productChannel) {
		this.productChannel = productChannel;
	}

	public String getPromotion() {
		return promotion;
	}

	/**
	 * Stores the promotion value as given; promotionDesc holds its display text and is set
	 * separately.
	 */
	public void setPromotion(String promotion) {
		this.promotion = promotion;
	}

	
	
}
