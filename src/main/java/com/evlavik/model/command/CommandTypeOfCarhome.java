/*
 * Translates a command code, the same number a CommandType constant carries, into a request path
 * for the carhome interface. Paths sit under one of two prefixes, /api/server/... or
 * /api/auth/v1/.... Codes that have no path and codes that are not known at all both give an empty
 * string. The main method shows the intended chain from a CommandType constant to a path.
 */
package com.evlavik.model.command;

/**
 * 
 * carhome接口路径映射
 *
 */
public class CommandTypeOfCarhome {

	/**
	 * Takes the int form of a code, not the CommandType, so callers convert with
	 * Integer.parseInt(type.getValue()) first. A result of "" cannot tell an unknown code apart
	 * from a known code that lacks a path: 1055, 1053, 1052, 1051, 1050, 1049, 1042, 1038, 1034,
	 * 1031 and 1028 all return "".
	 */
	public static String valueOf(int value){
		switch(value){
		case 1075:
			return "/api/server/auth/verifyElementPin";
		case 1074:
			return "/api/auth/v1/dfimStorage/save";
		case 1073:
			return "/api/auth/v1/dfimStorage/delete";
		case 1072:
			return "/api/auth/v1/dfimStorage/findList";
		case 1071:
			return "/api/auth/v1/common/identifyModelByVIN";
		case 1070:
			return "/api/auth/v1/reference/update";
		case 1069:
			return "/api/auth/v1/gps/getDetail";
		case 1068:
			return "/api/auth/v1/gps/apply";
		case 1067:
			return "/api/auth/v1/gps/page";
		case 1066:
			return "/api/auth/v1/declarte/update";
		case 1065:
			return "/api/auth/v1/loan/contractDetail";
		case 1064:
			// Codes 1064 and 1058 return the same path, so the two commands reach one endpoint.
			return "/api/auth/v1/sp/getRenovate";
		case 1063:
			return "/api/auth/v1/reference/getDetail";
		case 1062:
			return "/api/auth/v1/common/che300Price";
		case 1061:
			return "/api/auth/v1/reference/save";
		case 1060:
			return "/api/auth/v1/reference/referenceLst";
		case 1059:
			return "/api/server/auth/forgetPwdAndGetPin";
		case 1058:
			return "/api/auth/v1/sp/getRenovate";
		case 1057:
			return "/api/server/register/alterDIFM";
		case 1056:
			return "/api/auth/v1/pos/posUpdate";
		case 1055:
			// A known code with an empty path. Any caller building a URL from this result has to
			// allow for "".
			return "";
		case 1054:
			return "/api/auth/v1/figure/calculate";
		case 1053:
			return "";
		case 1052:
			return "";
		case 1051:
			return "";
		case 1050:
			return "";
		case 1049:
			return "";
		case 1048:
			return "/api/auth/v1/common/getDictionary";
		case 1047:
			return "/api/auth/v1/info/alterPwd";
		case 1046:
			return "/api/auth/v1/message/page";
		case 1045:
			return "/api/auth/v1/info/about";
		case 1044:
			return "/api/auth/v1/info/opinion";
		case 1043:
			return "/api/auth/v1/info/loginOut";
		case 1042:
			return "";
		case 1041:
			return "/api/auth/v1/sail/difmList";
		case 1040:
			return "/api/auth/v1/sail/difmReview";
		case 1039:
			return "/api/auth/v1/sail/difmDetail";
		case 1038:
			return "";
		case 1037:
			return "/api/auth/v1/sail/page";
		case 1036:
			return "/api/auth/v1/common/vehicleScan";
		case 1035:
			return "/api/auth/v1/common/checkLiveness";
		case 1034:
			return "";
		case 1033:
			return "/api/auth/v1/contract/getDetail";
		case 1032:
			return "/api/auth/v1/contract/contractLst";
		case 1031:
			return "";
		case 1030:
			return "/api/auth/v1/loan/saveContract";
		case 1029:
			return "/api/auth/v1/loan/loanContractLst";
		case 1028:
			return "";
		case 1027:
			return "/api/auth/v1/loan/mortgage";
		case 1026:
			return "/api/auth/v1/loan/mortgageDetail";
		case 1025:
			return "/api/auth/v1/loan/mortgageList";
		case 1024:
			return "/api/auth/v1/loan/apply";
		case 1023:
			return "/api/auth/v1/loan/loanDetail";
		case 1022:
			return "/api/auth/v1/loan/loanList";
		case 1021:
			return "/api/auth/v1/product/product/appProduct";
		case 1020:
			return "/api/auth/v1/product/product/productList";
		case 1019:
			return "/api/auth/v1/declarte/save";
		case 1018:
			return "/api/auth/v1/declarte/getDetail";
		case 1017:
			return "/api/auth/v1/declarte/page";
		case 1016:
			return "/api/server/auth/getValidateCode";
		case 1015:
			return "/api/server/auth/verifyPin";
		case 1014:
			return "/api/auth/v1/common/driverScan";
		case 1013:
			return "/api/auth/v1/sp/page";
		case 1012:
			return "/api/auth/v1/pos/posReview";
		case 1011:
			return "/api/auth/v1/pos/posDetail";
		case 1010:
			return "/api/auth/v1/pos/posSave";
		case 1009:
			return "/api/auth/v1/common/idCardScan";
		case 1008:
			return "/api/auth/v1/pos/page";
		case 1007:
			return "/api/auth/v1/common/bankCardScan";
		case 1006:
			return "/api/server/auth/getPin";
		case 1005:
			return "/api/server/auth/forgetPwd";
		case 1004:
			return "/api/server/auth/apply";
		case 1003:
			return "/api/server/register/user";
		case 1002:
			return "/api/auth/v1/info/queryIfo";
		case 1001:
			return "/api/server/auth/login";
		// Also catches UNDEFINED's 9999, so valueOf(9999) returns "".
		default:
			return "";
		}
	}
	
	/**
	 * Traces Model_VIN: getValue gives "1071", parseInt gives 1071, and the switch returns
	 * "/api/auth/v1/common/identifyModelByVIN", printed as "val=" followed by that path.
	 */
	public static void main(String[] args) {

		String val=CommandTypeOfCarhome.valueOf(Integer.parseInt(CommandType.Model_VIN.getValue()));
		
		System.out.println("val="+val);
	}
}
