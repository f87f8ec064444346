/*
 * Holds the server endpoint URLs as string constants, each built by appending a relative path to
 * CustomConfig.BASE_URL. Most paths name a module and an action, such as login/login or
 * pos/posSave, while some are only the constant's own number. No separator is inserted, so
 * BASE_URL has to end where the path begins, for example with a slash. No constant reads another,
 * so their order in the class has no effect on any value.
 */
package com.evlavik.carhome;

public class URLConfig {

    /***
     *登录
     */
    public static final String URL_1001 = CustomConfig.BASE_URL + "login/login";
    /***
     * 查询信息
     */
    public static final String URL_1002 = CustomConfig.BASE_URL + "info/queryIfo";
    /**
     * The path is just the digits 1003 rather than a module/action pair, so this URL is BASE_URL
     * immediately followed by 1003. URL_1004 and the other numeric-path constants below work the
     * same way.
     */
    public static final String URL_1003 = CustomConfig.BASE_URL+"1003";
    public static final String URL_1004 = CustomConfig.BASE_URL+"1004";

    /***
     * 忘记密码操作
     */
    public static final String URL_1005 = CustomConfig.BASE_URL+"login/forgetPwd";
    /**
     * Lives under the outSource prefix, like the card and ID scans and the verifyCodeName check
     * below; unlike most of its neighbours it carries no description.
     */
    public static final String URL_1006 = CustomConfig.BASE_URL + "outSource/deliverCodeName";
    /***
     * 银行卡扫码
     */
    public static final String URL_1007 = CustomConfig.BASE_URL + "outSource/bankCardScan";
    /****
     * 获取POS机列表
     */
    public static final String URL_1008 = CustomConfig.BASE_URL + "pos/activePosPage";
    /***
     * 身份证正反面扫描
     */
    public static final String URL_1009 = CustomConfig.BASE_URL + "outSource/idCardScan";
    /***
     * POS机激活
     */
    public static final String URL_1010 = CustomConfig.BASE_URL + "pos/posSave";
    /***
     * POS机详情
     */
    public static final String URL_1011 = CustomConfig.BASE_URL + "pos/posDetail";
    /**
     * Two more numeric-only paths; the string itself names no module or action.
     */
    public static final String URL_1012 = CustomConfig.BASE_URL + "1012";
    public static final String URL_1013 = CustomConfig.BASE_URL + "1013";
    /***
     * 驾驶证扫描
     */
    public static final String URL_1014 = CustomConfig.BASE_URL + "outSource/driverScan";
    /***
     * 验证POS机串码
     */
    public static final String URL_1015 = CustomConfig.BASE_URL + "outSource/verifyCodeName";
    /**
     * Numeric path, set between the described scan and project endpoints.
     */
    public static final String URL_1016 = CustomConfig.BASE_URL + "1016";
    /***
     * 获取项目列表
     */
    public static final String URL_1017 = CustomConfig.BASE_URL + "project/projectPage";
    /***
     * 获取项目详情
     */
    public static final String URL_1018 = CustomConfig.BASE_URL + "project/getDetail";
    /***
     * 上报任务
     */
    public static final String URL_1019 = CustomConfig.BASE_URL + "project/saveProject";
    /***
     * 产品查询列表
     */
    public static final String URL_1020 = CustomConfig.BASE_URL + "product/productList";
    /***
     * 确认产品
     */
    public static final String URL_1021 = CustomConfig.BASE_URL + "product/confirmProduct";
    /***
     * 签做单列表页面
     */
    public static final String URL_1022 = CustomConfig.BASE_URL + "signLoan/signLoanPage";
    /***
     * 获取签做单详情
     */
    public static final String URL_1023 = CustomConfig.BASE_URL + "signLoan/loanDetail";
    /***
     * 签做单报件申请
     */
    public static final String URL_1024 = CustomConfig.BASE_URL + "signLoan/apply";
    /**
     * Numeric-path constants. The numbers in this class are not contiguous, so find a constant by
     * its name rather than by counting from a neighbour.
     */
    public static final String URL_1025 = CustomConfig.BASE_URL+"1025";
    public static final String URL_1026 = CustomConfig.BASE_URL+"1026";
    public static final String URL_1027 = CustomConfig.BASE_URL+"1027";
    public static final String URL_1029 = CustomConfig.BASE_URL+"1029";
    public static final String URL_1030 = CustomConfig.BASE_URL+"1030";
    /***
     * 获取APP合同列表
     */
    public static final String URL_1032 = CustomConfig.BASE_URL+"signLoan/contractPage";
    /***
     * 获取APP合同详情
     */
    public static final String URL_1033 = CustomConfig.BASE_URL+"signLoan/getAppContractDetail";
    public static final String URL_1034 = CustomConfig.BASE_URL+"1034";
    /***
     * 人脸识别
     */
    public static final String URL_1035 = CustomConfig.BASE_URL+"outSource/checkLiveness";
    /***
     * 行驶证识别
     */
    public static final String URL_1036 = CustomConfig.BASE_URL+"outSource/vehicleScan";
    /**
     * Seven numeric paths in a row, from 1037 to 1044; each URL is BASE_URL followed by the
     * digits.
     */
    public static final String URL_1037 = CustomConfig.BASE_URL+"1037";
    public static final String URL_1038 = CustomConfig.BASE_URL+"1038";
    public static final String URL_1039 = CustomConfig.BASE_URL+"1039";
    public static final String URL_1040 = CustomConfig.BASE_URL+"1040";
    public static final String URL_1041 = CustomConfig.BASE_URL+"1041";
    public static final String URL_1042 = CustomConfig.BASE_URL+"1042";
    public static final String URL_1044 = CustomConfig.BASE_URL+"1044";
    /****
     * 关于我们
     */
    public static final String URL_1045 = CustomConfig.BASE_URL+"info/getAbout";
    /**
     * Numeric path placed between the about page and the password change endpoints.
     */
    public static final String URL_1046 = CustomConfig.BASE_URL+"1046";
    /***
     * 修改密码
     */
    public static final String URL_1047 = CustomConfig.BASE_URL+"login/alterPwd";
    /***
     * 获取字典列表
     */
    public static final String URL_1048 = CustomConfig.BASE_URL+"dict/queryDictList";
    /***
     * 获取地区树
     */
    public static final String URL_1049 = CustomConfig.BASE_URL+"area/findRegionCity";
    /***
     * 获得车品牌信息
     */
    public static final String URL_1050 = CustomConfig.BASE_URL+"car/brands";
    /***
     * 根据品牌车系
     */
    public static final String URL_1051 = CustomConfig.BASE_URL+"car/findSeriesByBrandId";
    /***
     * 根据key查询对应信息
     */
    public static final String URL_1052 = CustomConfig.BASE_URL+"dict/getAppConfigure";
    /**
     * Numeric paths 1053 and 1054, with no description.
     */
    public static final String URL_1053 = CustomConfig.BASE_URL+"1053";
    public static final String URL_1054 = CustomConfig.BASE_URL+"1054";
    /***
     * 删除释放POS
     */
    public static final String URL_1056 = CustomConfig.BASE_URL+"pos/posUpdate";
    /***
     * 修改销售信息
     */
    public static final String URL_1057 = CustomConfig.BASE_URL+"info/editSaleInfo";
    /***
     * 获取App首页信息
     */
    public static final String URL_1058 = CustomConfig.BASE_URL+"login/getAppHome";
    /***
     * 忘记密码操作以及获取验证码
     */
    public static final String URL_1059 = CustomConfig.BASE_URL+"login/forgetPwdAndGetPin";
    /***
     * 查询征信列表
     */
    public static final String URL_1060 = CustomConfig.BASE_URL+"credit/listPage";
    /***
     * 提交征信
     */
    public static final String URL_1061 = CustomConfig.BASE_URL+"credit/saveCredit";
    /**
     * An outSource path with no description; like every entry here it is a plain string join with
     * BASE_URL.
     */
    public static final String URL_1062 = CustomConfig.BASE_URL+"outSource/che300Price";
    /***
     * 获取征信详情
     */
    public static final String URL_1063 = CustomConfig.BASE_URL+"credit/getDetail";
    /**
     * URL_1064 and URL_1065 use numeric paths, while URL_1066 points at project/updateProject in
     * the same project module as project/saveProject in URL_1019.
     */
    public static final String URL_1064 = CustomConfig.BASE_URL+"1064";
    public static final String URL_1065 = CustomConfig.BASE_URL+"1065";
    public static final String URL_1066 = CustomConfig.BASE_URL+"project/updateProject";
    /***
     * GPS查询列表
     */
    public static final String URL_1067 = CustomConfig.BASE_URL+"gps/queryGpsPage";
    /***
     * 提交GPS申请
     */
    public static final String URL_1068 = CustomConfig.BASE_URL+"gps/installGps";
    /***
     * 提交征信修改接口
     */
    public static final String URL_1070 = CustomConfig.BASE_URL+"credit/updateCredit";
    /***
     * 车型识别接口
     */
    public static final String URL_1071 = CustomConfig.BASE_URL+"outSource/identifyModelByVIN";
    /***
     * 验证银行卡短信验证码
     */
    public static final String URL_1075 = CustomConfig.BASE_URL+"outSource/verifyCodeBankCard";
    /***
     * 银行卡验证
     */
    public static final String URL_1076 = CustomConfig.BASE_URL+"outSource/bankCard";
    /***
     * 获得服务当前时间
     */
    public static final String URL_1077 = CustomConfig.BASE_URL+"dict/getSystemTime";
    /**
     * Six numeric paths, 1078 to 1083, then a product-module path for URL_1084 that has no
     * description.
     */
    public static final String URL_1078 = CustomConfig.BASE_URL+"1078";
    public static final String URL_1079 = CustomConfig.BASE_URL+"1079";
    public static final String URL_1080 = CustomConfig.BASE_URL+"1080";
    public static final String URL_1081 = CustomConfig.BASE_URL+"1081";
    public static final String URL_1082 = CustomConfig.BASE_URL+"1082";
    public static final String URL_1083 = CustomConfig.BASE_URL+"1083";
    public static final String URL_1084 = CustomConfig.BASE_URL+"product/productCommissions";
    /***
     * GPS库存查询
     */
    public static final String URL_1085 = CustomConfig.BASE_URL+"gps/queryGPSRepertoryList";
    /***
     * GPS安装状态查询
     */
    public static final String URL_1086 = CustomConfig.BASE_URL+"gps/queryGpsStatus";
    /**
     * Numeric path. The next constant, URL_1069, is declared after it, out of numeric order, which
     * does not change its value.
     */
    public static final String URL_1087 = CustomConfig.BASE_URL+"1087";
    /***
     * 获取GPS详情
     */
    public static final String URL_1069 = CustomConfig.BASE_URL+"gps/getGpsDetail";
    /***
     * 销售 提交GPS安装申请
     */
    public static final String URL_1088 = CustomConfig.BASE_URL+"gps/installGpsBySale";
    /***
     * GPS修改及重安装
     */
    public static final String URL_1089 = CustomConfig.BASE_URL+"gps/updateGpsBySale";
    /**
     * credit/queryEffectiveCreditList sits in the credit module with URL_1060, URL_1061, URL_1063
     * and URL_1070; URL_1091 and URL_1092 after it are numeric paths.
     */
    public static final String URL_1090 = CustomConfig.BASE_URL+"credit/queryEffectiveCreditList";
    public static final String URL_1091 = CustomConfig.BASE_URL+"1091";
    public static final String URL_1092 = CustomConfig.BASE_URL+"1092";
    /***
     * 查询绑定的扣款卡
     */
    public static final String URL_1093 = CustomConfig.BASE_URL+"outSource/bindCardInfo";
    /**
     * Another outSource path with no description, declared next to the bound debit card lookup in
     * URL_1093.
     */
    public static final String URL_1094 = CustomConfig.BASE_URL+"outSource/needDeliverCodeBankCard";
    /***
     * 云图片列表
     */
    public static final String URL_1095 = CustomConfig.BASE_URL+"cloudImage/cloudImagePage";
    /***
     * 保存云图片
     */
    public static final String URL_1096 = CustomConfig.BASE_URL+"cloudImage/saveCloudImage";
    /***
     * 重命名云图片
     */
    public static final String URL_1097 = CustomConfig.BASE_URL+"cloudImage/renameCloudImage";
    /***
     * 删除云图片
     */
    public static final String URL_1098 = CustomConfig.BASE_URL+"cloudImage/deleteCloudImage";
    /***
     * App端回访管理
     */
    public static final String URL_1100 = CustomConfig.BASE_URL+"asset/queryAppHomeVisitList";
    /***
     * App回访报告列表
     */
    public static final String URL_1103 = CustomConfig.BASE_URL+"asset/queryAppHomeVisitReportList";
    /**
     * Declared between URL_1103 and URL_1101. It uses dict/queryDict, while URL_1048 uses
     * dict/queryDictList, so the two paths differ only in the suffix.
     */
    public static final String URL_1102 = CustomConfig.BASE_URL+"dict/queryDict";
    /***
     * 回访详情
     */
    public static final String URL_1101 = CustomConfig.BASE_URL+"asset/queryAppHomeVisitReportDetail";
    /****
     * 回访提交操作
     */
    public static final String URL_1099 = CustomConfig.BASE_URL+"asset/saveAppHomeVisitReportInfo";
    /***
     * 可做产品模型
     */
    public static final String URL_1104 = CustomConfig.BASE_URL+"product/productAttachModel";
    /***
     * 高级报告评估
     */
    public static final String URL_1105 = CustomConfig.BASE_URL+"product/getSpecialEvaluate";
    /**
     * Numeric path, set between the product evaluation and to-do list endpoints.
     */
    public static final String URL_1106 = CustomConfig.BASE_URL+"1106";
    /***
     * 待办列表接口
     ***/
    public static final String URL_1107 = CustomConfig.BASE_URL+"toDoList/toBeHandler";
    /***
     * 消息列表接口
     ***/
    public static final String URL_1108 = CustomConfig.BASE_URL+"message/messageList";
    /***
     * 设置为已读
     ***/
    public static final String URL_1109 = CustomConfig.BASE_URL+"message/isReadMessage";
    /**
     * project/reportingProcessTracking, in the project module with URL_1017 to URL_1019 and
     * URL_1066; the space before the semicolon has no effect.
     */
    public static final String URL_1110 = CustomConfig.BASE_URL+"project/reportingProcessTracking" ;
    /***
     * 补件列表
     */
    public static final String URL_1111 = CustomConfig.BASE_URL+"supplement/supplementList";
    /***
     * 获取补件信息
     */
    public static final String URL_1112 = CustomConfig.BASE_URL+"supplement/getSupplementInfo";
    /***
     * 添加补件信息
     */
    public static final String URL_1113 = CustomConfig.BASE_URL+"supplement/addSupplementInfo";
    /***
     * 执照登记列表
     */
    public static final String URL_1114 = CustomConfig.BASE_URL+"licensingRegister/licensingRegisterList";
    /**
     * 获取登记注册信息
     */
    public static final String URL_1115 = CustomConfig.BASE_URL+"licensingRegister/getLicensingRegisterInfo";
    /***
     * 保存或编辑登记信息
     */
    public static final String URL_1116 = CustomConfig.BASE_URL+"licensingRegister/saveLicensingRegisterInfo";
    /***
     * 产品销售列表
     */
    public static final String URL_1117 = CustomConfig.BASE_URL+"product/productSells";
    /**
     * area/findRegion, in the same area module as the area/findRegionCity path of URL_1049.
     */
    public static final String URL_1118 = CustomConfig.BASE_URL+"area/findRegion";
    /***
     * APP征信机构放回相关图片
     */
    public static final String URL_1119 = CustomConfig.BASE_URL+"credit/queryCreditMultimediaByBranchId";
    /**
     * credit/delStorage, in the credit module; no description is given.
     */
    public static final String URL_1120 = CustomConfig.BASE_URL+"credit/delStorage";
    /***
     * 获取面签详情
     */
    public static final String URL_1121 = CustomConfig.BASE_URL+"toDoList/getInterviewInfo";
    /***
     * 提交面签信息
     */
    public static final String URL_1122 = CustomConfig.BASE_URL+"toDoList/updateInterviewInfo";
    /**
     * signLoan/refundPlans, in the signLoan module with URL_1022 to URL_1024 and the contract
     * endpoints URL_1032 and URL_1033.
     */
    public static final String URL_1125 = CustomConfig.BASE_URL+"signLoan/refundPlans";
    /***
     * 根据城市信息获取征信机构
     */
    public static final String URL_1126 = CustomConfig.BASE_URL+"credit/queryCreditBranchByCityCode";

}
