/*
 * Lists the form-field categories, each with a numeric code kept as a string. A category can be
 * found in two ways. valueOf(int) matches the numeric code and falls back to UNDEFINED.
 * getSeletedType(String) matches the constant's exact name through the generated valueOf(String),
 * which throws IllegalArgumentException for an unknown name.
 */
package com.evlavik.model.command;

/**
 * 
 * 字段枚举类
 *
 */
public enum  SeletedType {
	
	CARTYPE("990"), // 车辆类型 
	Cust_Kind("48"), //客户性质
	Cust_Trade("49"),  //客户类别
	JOB_TYPE("50"), //职级
	OrganEmp_SchollAge("7"), // 学历
	FamilyRelation("110"), //亲属关系
	guaranteePerRel("237"), //担保人关系
	Marriage("40"), //婚姻状况
	Folk("39"), //民族
	PersonRelationType("907"), //联系人关系
	StayWith("914"), //同住人
	LivingConditions("913"), // 居住状况
	DriverType("1000"), // 驾驶证类型
	/**
	 * The two six-digit codes, 100002 and 100115, still fit within int, so valueOf(int) can match
	 * them.
	 */
	TransferType("100002"), //变更文件
	HR_business_type("100115"), //业务类型
	
	
	UNDEFINED("9999");
	String value;
	private  SeletedType(String value) {
		this.value = value;
	}
	/**
	 * 枚举值
	 * @return
	 */
	public String getValue(){
		return value;
	}
	/**
	 * 枚举类型转换
	 * @param value
	 * @return
	 */
	public static SeletedType valueOf(int value){
		switch(value){
		case 990:
			return CARTYPE;
		case 48:
			return Cust_Kind;
		case 49:
			return Cust_Trade;
		case 50:
			return JOB_TYPE;
		case 7:
			return OrganEmp_SchollAge;
		case 110:
			return FamilyRelation;
		case 237:
			return guaranteePerRel;
		case 40:
			return Marriage;
		case 39:
			return Folk;
		case 907:
			return PersonRelationType;
		case 914:
			return StayWith;
		case 913:
			return LivingConditions;
		case 1000:
			return DriverType;
		case 100002:
			return TransferType;
		case 100115:
			return HR_business_type;

			
		default:
			return UNDEFINED;
		}
	}
	
	/**
	 * Matches by constant name, case-sensitively, not by code: "PersonRelationType" works, but
	 * "907" or "personrelationtype" throw IllegalArgumentException, and null throws
	 * NullPointerException.
	 */
	public static SeletedType getSeletedType(String cate){
		return  valueOf(cate);
	}
	
	
	public static void main(String[] args) {
		// Prints "907": the name finds PersonRelationType, and getValue gives its code.
		System.out.println(SeletedType.getSeletedType("PersonRelationType").getValue());
	}
	
}
