/*
 * Maps the numeric command codes 1001 through 1075 to enum constants, plus an UNDEFINED fallback.
 * Each constant stores its code as decimal text, and getValue returns that text. The static
 * valueOf(int) takes a number back to its constant, returning UNDEFINED when the number is not a
 * known code. CommandTypeOfCarhome keys its path table on the same numbers, and its main turns
 * getValue back into an int with Integer.parseInt to look up a path.
 */
package com.evlavik.model.command;

public enum CommandType {
	/**
	 * Concatenating the int with a string literal is a constant expression that produces the
	 * decimal text, so LOGIN stores "1001". The codes run without gaps from 1001 to 1075.
	 */
	LOGIN(1001+""),
	MEMBER_INFO(1002+""),                //获取会员信息
	MEMBER_UPDATE(1003+""),              //会员信息更新
	REGIST(1004+""),                     //注册
	PWD_FORGET(1005+""),	             //忘记密码
	MESSAGECODE_GET(1006+""),	         //获取手机验证码
	CHECK_BANKCARD(1007+""),	         //校验银行卡
	POS_LIST(1008+""),	                 //POS列表
	IDCARD_CHECK(1009+""),	             //校验身份证
	POS_ADD(1010+""),	                 //添加POS信息
	POS_INFO(1011+""),	                 //POS序列号信息
	POS_UPDATESATUS(1012+""),	         //POS审核
	SP_LIST(1013+""),	                 //省平列表
	CHECK_DRIVERCARD(1014+""),	         //校验驾驶证
	MESSAGECODE_CHECK(1015+""),	         //验证手机验证码
	VALIDATECODE_GET(1016+""),	         //获取图形验证码
	REPORTMAMAGE_LIST(1017+""),	         //申报列表
	REPORT_INFO(1018+""),	             //申报信息
	REPORT_ADD(1019+""),	             //新增申报
	PRODUCT_LIST(1020+""),	             //产品列表
	PRODUCT_INFO(1021+""),	             //产品信息
	LOAN_LIST(1022+""),	                 //放款列表
	LOAN_INFO(1023+""),	                 //放款信息
	LOAN_ADD(1024+""),	                 //新增放款
	MORTGAGE_LIST(1025+""),	             //下户列表
	MORTGAGE_INFO(1026+""),	             //下户信息
	MORTGAGE_ADD(1027+""),	             //下户提交
	UPLOAD_INFO(1028+""),	             //附件管理
	CONTRACT_LIST(1029+""),	             //合同列表
	CONTRACT_ADD(1030+""),	  	         //合同上传
	LENDING_LIST(1031+""),				 //放款列表
	CONTRACT_OTHER_LIST(1032+""),		 //合同列表-省平
	CONTRACT_OTHER_INFO(1033+""), 		 //合同信息-DFIM
	AWARD_DETAILE_LIST(1034+""), 	     //奖励明细
	LINKFACE(1035+""),					 //活体检测
	USEDCAR_CHECK(1036+""),					 //二手车信息校验
	POS_DFIM_LIST(1037+""),				 //pos机列表查询（DFIM)
	SALES_LIST(1038+""),				 //营销经理列表
	DIFM_INFO(1039+""),					 //审批详情接口（dfim)
	DIFM_AUDIT(1040+""),				 //审批接口（dfim)
	DIFM_LIST(1041+""),					 //审批列表（dfim)
	COMMISSION_LIST(1042+""),			 //佣金列表
	SIGN_OUT(1043+""),					 //注销登出接口
	FEEDBACK_ADD(1044+""),				 //添加意见反馈接口
	ABOUT(1045+""),						 //关于
	NOTICE_LIST(1046+""),				 //消息记录接口
	UPDATE_PWD(1047+""),				 //修改密码
	CATEGORYCONFIG_LIST(1048+""),		 //18类表单需要的信息
	BAIDUCITY(1049+""),			         //百度城市信息
	CARBANK_LIST(1050+""),			     //车属银行
	CARSERIES_LIST(1051+""),			 //车系列表
	DICTIONARY_LIST(1052+""),			 //字典项列表
	COLOR_LIST(1053+""),				 //颜色列表
	PRODUCT_TRIAL(1054+""),				 //产品试算
	PRJECT_UPLOAD_RELATE(1055+""),		 //项目和图片关联
	POS_EDIT(1056+""),					 //申请编辑
	DFIM_EDIT(1057+""),					 //dfim计划免赔金额编辑
	HEAD_VALUE(1058+""),				 //二手车抬头值接口
	FORGETPWD_CODE(1059+""),			 //新号码短信验证接口
	CREDIT_LIST(1060+""),				 //征信列表
	CREDIT_ADD(1061+""),				 //征信添加
	USEDCAR_ADD(1062+""),				 //二手车添加
	CREDIT_INFO(1063+""),				 //征信信息
	SA_HEAD_VALUE(1064+""),				 //SA抬头备注
	CONTRACT_INFO(1065+""),				 //购车合同信息
	REPORT_UPDATE(1066+""),				 //申报编辑接口
	GPS_LIST(1067+""),				         //GPS列表
	GPS_ADD(1068+""),				         //GPS添加
	GPS_INFO(1069+""),				         //GPS信息
	CREDIT_UPDATE(1070+""),				 //征信编辑接口
	/**
	 * The mixed-case name is the spelling that name() and the generated valueOf(String) match, and
	 * CommandTypeOfCarhome's main refers to it by this name.
	 */
	Model_VIN(1071+""),				 //VIN车型识别
	STORAGE_LIST(1072+""),				 //仓库列表
	STORAGE_DEL(1073+""),				 //删除仓库
	STORAGE_ADD(1074+""),				 //添加仓库
	CHECK_CODE_BIND_CAD(1075+""),				 //区域码检测
	
	/**
	 * UNDEFINED's "9999" has no case in valueOf(int), so valueOf(9999) also reaches this constant,
	 * but only through the default branch.
	 */
	UNDEFINED("9999");
	/**
	 * Holds the code text, set once by the constructor. It is package-private, so other classes in
	 * this package can read it directly as well as through getValue.
	 */
	String value;
	private  CommandType(String value) {
		this.value = value;
	}
	
	// the value of command
	public String getValue(){
		return value;
	}
	
	/**
	 * Overloads the generated valueOf(String), which looks up constants by name. This one switches
	 * on the numeric code instead and never throws: 0, negatives and unlisted numbers all give
	 * UNDEFINED. For every constant except UNDEFINED, valueOf(Integer.parseInt(c.getValue()))
	 * returns c; for example, 1071 gives Model_VIN, whose value is "1071". A newly added constant
	 * needs its own case here, or lookups of its code fall through to UNDEFINED.
	 */
	public static CommandType valueOf(int value){
		switch(value){
		// The cases run from the highest code down. Switch matching does not depend on that order.
		case 1075:
			return CHECK_CODE_BIND_CAD;
		case 1074:
			return STORAGE_ADD;
		case 1073:
			return STORAGE_DEL;
		case 1072:
			return STORAGE_LIST;
		case 1071:
			return Model_VIN;
		case 1070:
			return CREDIT_UPDATE;
		case 1069:
			return GPS_INFO;
		case 1068:
			return GPS_ADD;
		case 1067:
			return GPS_LIST;
		case 1066:
			return REPORT_UPDATE;
		case 1065:
			return CONTRACT_INFO;
		case 1064:
			return SA_HEAD_VALUE;
		case 1063:
			return CREDIT_INFO;
		case 1062:
			return USEDCAR_ADD;
		case 1061:
			return CREDIT_ADD;
		case 1060:
			return CREDIT_LIST;
		case 1059:
			return FORGETPWD_CODE;
		case 1058:
			return HEAD_VALUE;
		case 1057:
			return DFIM_EDIT;
		case 1056:
			return POS_EDIT;
		case 1055:
			return PRJECT_UPLOAD_RELATE;
		case 1054:
			return PRODUCT_TRIAL;
		case 1053:
			return COLOR_LIST;
		case 1052:
			return DICTIONARY_LIST;
		case 1051:
			return CARSERIES_LIST;
		case 1050:
			return CARBANK_LIST;
		case 1049:
			return BAIDUCITY;
		case 1048:
			return CATEGORYCONFIG_LIST;
		case 1047:
			return UPDATE_PWD;
		case 1046:
			return NOTICE_LIST;
		case 1045:
			return ABOUT;
		case 1044:
			return FEEDBACK_ADD;
		case 1043:
			return SIGN_OUT;
		case 1042:
			return COMMISSION_LIST;
		case 1041:
			return DIFM_LIST;
		case 1040:
			return DIFM_AUDIT;
		case 1039:
			return DIFM_INFO;
		case 1038:
			return SALES_LIST;
		case 1037:
			return POS_DFIM_LIST;
		case 1036:
			return USEDCAR_CHECK;
		case 1035:
			return LINKFACE;
		case 1034:
			return AWARD_DETAILE_LIST;
		case 1033:
			return CONTRACT_OTHER_INFO;
		case 1032:
			return CONTRACT_OTHER_LIST;
		case 1031:
			return LENDING_LIST;
		case 1030:
			return CONTRACT_ADD;
		case 1029:
			return CONTRACT_LIST;
		case 1028:
			return UPLOAD_INFO;
		case 1027:
			return MORTGAGE_ADD;
		case 1026:
			return MORTGAGE_INFO;
		case 1025:
			return MORTGAGE_LIST;
		case 1024:
			return LOAN_ADD;
		case 1023:
			return LOAN_INFO;
		case 1022:
			return LOAN_LIST;
		case 1021:
			return PRODUCT_INFO;
		case 1020:
			return PRODUCT_LIST;
		case 1019:
			return REPORT_ADD;
		case 1018:
			return REPORT_INFO;
		case 1017:
			return REPORTMAMAGE_LIST;
		case 1016:
			return VALIDATECODE_GET;
		case 1015:
			return MESSAGECODE_CHECK;
		case 1014:
			return CHECK_DRIVERCARD;
		case 1013:
			return SP_LIST;
		case 1012:
			return POS_UPDATESATUS;
		case 1011:
			return POS_INFO;
		case 1010:
			return POS_ADD;
		case 1009:
			return IDCARD_CHECK;
		case 1008:
			return POS_LIST;
		case 1007:
			return CHECK_BANKCARD;
		case 1006:
			return MESSAGECODE_GET;
		case 1005:
			return PWD_FORGET;
		case 1004:
			return REGIST;
		case 1003:
			return MEMBER_UPDATE;
		case 1002:
			return MEMBER_INFO;
		case 1001:
			return LOGIN;
		default:
			return UNDEFINED;
		}
	}
}
