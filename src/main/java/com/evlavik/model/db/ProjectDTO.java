/*
 * Carries one project's data as a flat set of mutable properties, plus string code tables for
 * inner workflow steps, outer workflow steps, and contract, mortgage and GPS registration states.
 * The properties are private fields behind getters and setters that store and return the value
 * exactly as given. No accessor validates, defaults or updates another field, so callers keep
 * related fields consistent themselves. Status fields are plain strings, and nothing in the class
 * ties a field to one of the constant groups. The one serialization hint is the fastjson JSONField
 * on the IDE getter, which fixes that key's name.
 */
package com.evlavik.model.db;

import com.alibaba.fastjson.annotation.JSONField;

import java.math.BigDecimal;
import java.util.List;

/**
 * DTO ---项目信息
 *
 */
public class ProjectDTO extends DatagridPageDTO{

	/**
	 * Pins the Java serialization version of this class if it is serialized that way, so instances
	 * written earlier still read back while the number stays the same. Changing it makes those
	 * earlier forms fail to deserialize.
	 */
	private static final long serialVersionUID = 7988166655895161127L;
	/**
	 * Inner codes are one letter plus one digit. The A group runs A1 to A8 without gaps. Compare
	 * codes with equals on the exact string: "A1" and the outer code "A" are different values, and
	 * neither matches the other.
	 */
	public   static final  String PROJECT_STATUS_INNER_A1 = "A1";//提交资料初始化
	public   static final  String PROJECT_STATUS_INNER_A2 = "A2"; //反馈资料
	public   static final  String PROJECT_STATUS_INNER_A3 = "A3"; //综合调查
	public   static final  String PROJECT_STATUS_INNER_A4 = "A4"; //确认房抵情况
	public   static final  String PROJECT_STATUS_INNER_A5 = "A5"; //申请审批
	public   static final  String PROJECT_STATUS_INNER_A6 = "A6"; //面谈
	public   static final  String PROJECT_STATUS_INNER_A7 = "A7"; //公司审批
	public   static final  String PROJECT_STATUS_INNER_A8 = "A8"; //审批复核
	/**
	 * B1, C1 and R1 each form a group of one code. Their letters reappear as the single-letter
	 * outer codes B, C and R below, but the strings never match because the inner forms carry a
	 * digit.
	 */
	public   static final  String PROJECT_STATUS_INNER_B1 = "B1"; //放款申请初始化
	public   static final  String PROJECT_STATUS_INNER_C1 = "C1"; //价格确认
	public   static final  String PROJECT_STATUS_INNER_R1 = "R1"; //放款审核
	/**
	 * The T group has three steps, T1 to T3. The S group has a single step, S1.
	 */
	public   static final  String PROJECT_STATUS_INNER_T1 = "T1"; //信审资料初始化
	public   static final  String PROJECT_STATUS_INNER_T2 = "T2"; //重点岗位复核
	public   static final  String PROJECT_STATUS_INNER_T3 = "T3"; //风控部抽查
	public   static final  String PROJECT_STATUS_INNER_S1 = "S1"; //付款申请提交
	/**
	 * The K group runs K1 to K4. The comments on K2 and K3 name the roles that act at those steps.
	 */
	public   static final  String PROJECT_STATUS_INNER_K1 = "K1"; //准备付款单提交
	public   static final  String PROJECT_STATUS_INNER_K2 = "K2";//资金主管-准备付款单审批
	public   static final  String PROJECT_STATUS_INNER_K3 = "K3";//法务主管：准备付款单审批-信审归档
	public   static final  String PROJECT_STATUS_INNER_K4 = "K4";//办理人执行付款动作
	/**
	 * The Y group runs Y1 to Y5. It is the largest inner group after A.
	 */
	public   static final  String PROJECT_STATUS_INNER_Y1 = "Y1";//保险申请
	public   static final  String PROJECT_STATUS_INNER_Y2 = "Y2"; //保险信息录入
	public   static final  String PROJECT_STATUS_INNER_Y3 = "Y3"; //保险审核
	public   static final  String PROJECT_STATUS_INNER_Y4 = "Y4"; //保险池扫描结果
	public   static final  String PROJECT_STATUS_INNER_Y5 = "Y5"; //保险已过期
	/**
	 * The O group runs O1 to O4, which closes the inner code table. The inner leading letters are
	 * A, B, C, R, T, S, K, Y and O.
	 */
	public   static final  String PROJECT_STATUS_INNER_O1 = "O1"; //停息挂账申请提交
	public   static final  String PROJECT_STATUS_INNER_O2 = "O2"; // 复核人审核
	public   static final  String PROJECT_STATUS_INNER_O3 = "O3"; //申请人确认
	public   static final  String PROJECT_STATUS_INNER_O4 = "O4"; //资管人补充附件
	/**
	 * Outer codes are a single letter, or D followed by a number. The single letters are the same
	 * set as the inner leading letters: A, B, C, R, T, S, O, K and Y. D is not an inner leading
	 * letter, so no outer constant equals any inner constant.
	 */
	public   static final  String PROJECT_STATUS_OUT_A = "A"; //提交资料初始化
	public   static final  String PROJECT_STATUS_OUT_B = "B"; //初审
	public   static final  String PROJECT_STATUS_OUT_C = "C"; //面谈
	public   static final  String PROJECT_STATUS_OUT_R = "R"; //法务预审查
	public   static final  String PROJECT_STATUS_OUT_T = "T"; //初审复核
	public   static final  String PROJECT_STATUS_OUT_S = "S"; // 复核人审核
	public   static final  String PROJECT_STATUS_OUT_O = "O"; //申请人确认
	public   static final  String PROJECT_STATUS_OUT_K = "K"; // GPS配送
	public static final  String PROJECT_STATUS_OUT_Y = "Y";//保险申请
	/**
	 * The D codes run D1 to D12. "D1" is a prefix of "D10", "D11" and "D12", so a startsWith("D1")
	 * test matches four codes; use equals. Sorting these strings also breaks numeric order,
	 * because "D10" sorts before "D2".
	 */
	public   static final  String PROJECT_STATUS_OUT_D1 = "D1"; //门店签订合同
	public   static final  String PROJECT_STATUS_OUT_D2 = "D2"; //门店确认抵押
	public   static final  String PROJECT_STATUS_OUT_D3 = "D3"; //门店确认GPS
	public   static final  String PROJECT_STATUS_OUT_D4 = "D4"; //门店放款
	public   static final  String PROJECT_STATUS_OUT_D5 = "D5"; //中心回访
	/**
	 * D12 is declared between D5 and D6, so the order of declaration is not the order of the
	 * numbers. Go by the value, not by the position in the list.
	 */
	public   static final  String PROJECT_STATUS_OUT_D12 = "D12"; //客服二次回访
	public   static final  String PROJECT_STATUS_OUT_D6 = "D6"; //归还本金
	public   static final  String PROJECT_STATUS_OUT_D7 = "D7"; //回收回访
	public   static final  String PROJECT_STATUS_OUT_D8 = "D8"; //门店回款确认
	public   static final  String PROJECT_STATUS_OUT_D9 = "D9"; //门店审签
	public   static final  String PROJECT_STATUS_OUT_D10 = "D10"; //门店重签
	public   static final  String PROJECT_STATUS_OUT_D11 = "D11"; //门店归档
	/**
	 * Mortgage codes use the digits 1 to 5 and are declared out of order (5, 3, 2, 1, 4). The same
	 * digits recur in other groups: "3" is MORTGAGE_STATUS_PASS, GPS_STATUS_REJECT and
	 * CONTRACT_STATUS_PASS. A bare "3" means something only once you know which status field it
	 * came from.
	 */
	public static final  String MORTGAGE_STATUS_REJECT = "5";//抵押登记 - 退件
	public static final  String MORTGAGE_STATUS_PASS = "3";//抵押登记 - 提交注册
	public static final  String MORTGAGE_STATUS_LOAN_UNMORTGATE = "2";//抵押登记 - 中心贷后注销
	public static final  String MORTGAGE_STATUS_INIT = "1";//抵押登记 - 初始化
	public static final  String MORTGAGE_STATUS_UNLOAN_MORTGATE = "4";//抵押登记 - 非中心贷后注销
	/**
	 * GPS codes use only 1 to 3. Unlike the mortgage and contract groups, the reject code here is
	 * "3", not a higher digit.
	 */
	public static final  String GPS_STATUS_REJECT = "3";//GPS - 退件
	public static final  String GPS_STATUS_PASS = "2";//GPS - 提交注册
	public static final  String GPS_STATUS_INIT = "1";//GPS - 初始化
	/**
	 * The contract group is split. Codes 1, 3 and 4 are here, and code 2 is CONTRACT_STATUS_UPLOAD
	 * below, so all four values together are 1 to 4.
	 */
	public static final  String CONTRACT_STATUS_REJECT = "4";//合同 - 退件
	public static final  String CONTRACT_STATUS_PASS = "3";//合同 - 提交注册
	public static final  String CONTRACT_STATUS_INIT = "1";//合同 - 初始化
	/**
	 * Its value "1" is the same string as the three INIT constants. Equality with this constant
	 * says nothing unless the value was read from the field it is meant for.
	 */
	public static final String PROJECT_IS_BACK = "1";//是否可退回
	public static final String CONTRACT_STATUS_UPLOAD = "2";//合同初始化导入

	/**
	 * The setter stores the given list reference, and the getter returns that same reference.
	 * Changes a caller makes through either reference show up in this object. The field stays null
	 * until set.
	 */
	private List<String> organList;//所属机构

	/**
	 * Holds an outer code, judged by the field name. The setter accepts any string, including null
	 * or a value outside the PROJECT_STATUS_OUT_ constants.
	 */
	private String businessStatusOut;//外部业务状态

	/**
	 * The inner counterpart of businessStatusOut. Setting one never changes the other, nor
	 * bussinessStatus, so the three can disagree unless the caller sets them together.
	 */
	private String businessStatusInner;//内部业务状态

	private String code;

	/**
	 * projectId and projectCode are stored separately, and neither is derived from the other.
	 * Setting one leaves the other unchanged.
	 */
	private String projectId; //项目主键ID
	
	private String projectCode; //项目编码
	
	private String product; //产品名称
	
	/**
	 * Setting product does not copy the old value into productOld. A caller that needs the
	 * previous product must save it before overwriting.
	 */
	private String productOld; //产品名称旧
	
	private String productName;
	
	/**
	 * BigDecimal equals compares scale as well as value, so 100.0 and 100.00 are not equal;
	 * compareTo returns 0 for them. Null here means no amount has been set, which is not the same
	 * as zero.
	 */
	private BigDecimal applyGuaSum; //申请担保金额
	
	/**
	 * Independent of applyGuaSum. Storing a new amount here leaves the original applyGuaSum in
	 * place.
	 */
	private BigDecimal reApplyGuaSum; //重新申请担保金额
	
	/**
	 * The term is kept as a String, while adviceGuaTerm is a BigDecimal. Comparing them needs a
	 * conversion, for example new BigDecimal("12"), which throws NumberFormatException on
	 * non-numeric text. The unit sits separately in applyTermUnit.
	 */
	private String applyGuaTerm; //申请担保期限
	
	/**
	 * Plain text kept next to applyGuaTerm. Nothing keeps the two in step, so updating the term
	 * leaves this text stale unless the caller sets it too.
	 */
	private String applyGuaTermText; //申请担保期限
	
	private String applyTermUnit; //申请担保期限 -单位
	
	/**
	 * Dates in this class are untyped strings. No format is parsed or checked, so any text,
	 * including an empty string, is accepted.
	 */
	private String contractDate;//签订合同的日期
	
	private String applyUser; //申请人
	
	private String applyDate; //申请日期
	
	private String applyUserCode; //申请工号
	
	private String applyUserName; //申请人姓名
	
	private String organId; //附属机构ID
	
	/**
	 * The flag and its Text twin at the next field are set independently. The same pairing holds
	 * for clientSource, channelType, applyGuaTerm and organDtoc with their Text fields.
	 */
	private String isFirstLoan; //是否首次贷款
	
	private String isFirstLoanText; //是否首次贷款
	
	private String isDischangkouSum; //是否卡口要求金额以上
	
	private String isInspect; //是否需要现场查勘
	
	private String relentName; //车商/中介姓名
	
	private String relentCode; //车商/中介编码
	
	private String clientSource; //客户来源
	
	private String clientSourceText; //客户来源
	
	private String channelType; //渠道类型
	
	private String channelTypeText; //渠道类型
	
	/**
	 * buninessType, buninessTypeCode and buninesstypeold are three separate strings. No setter
	 * derives or backs up one from another.
	 */
	private String buninessType; //业务类型
	
	private String buninessTypeCode; //业务类型编码
	
	private String buninesstypeold; //业务类型旧
	
	private String loanPurposeType; //借款用途
	
	/**
	 * Described the same way as loanPurposeType, but stored separately. The two are kept in step
	 * only if the caller sets both.
	 */
	private String loanPurposech; //借款用途
	
	private String operationSourceMakes; //操作来源
	
	private String inspectAddress; //查勘地址
	
	private String isExport; //是否导出合同
	
	private String isAdvance; //是否预收管理费
	
	private String entrustBank; //委托代扣银行ID
	
	/**
	 * The text of the conditions and the isLoanConditions flag are set independently. Nothing here
	 * checks that the flag agrees with whether this text is present.
	 */
	private String loanConditionsl; //放款条件
	
	private String isLoanConditions; //是否有放款条件
	
	private String userId; //操作人
	
	private String remark;
	
	private String taskId; //任务ID
	
	private String processId; //流程ID
	
	private String inspectOpinion; //电话专访问意见
	
	private String userName;
	
	private String handset;
	
	private String workunit;
	
	private String workunitC;
	
	private String workunitprovince;
	
	private String workunitcity;
	
	private String houseprovince;
	
	private String housecity;
	
	/**
	 * Together with houseprovince and housecity, each address level is a separate string. No level
	 * is derived from another.
	 */
	private String housearea;


	/**
	 * Declared in the middle of the field list. The order of declaration has no effect on
	 * behaviour.
	 */
	public String getHousearea() {
		return housearea;
	}

	public void setHousearea(String housearea) {
		this.housearea = housearea;
	}
	/**
	 * organdto, organdtoid, organDtoc, organId and organList are independent holders. None is
	 * computed from another, and each defaults to null.
	 */
	private String organdto;
	
	private String organdtoid;
	
	private String spCode; //渠道经理工号
	
	private String posCode; //业务经理工号
	
	private String posFullName;//业务经理名字
	
	private String customerName;
	
	/**
	 * days, terms and balance look numeric but are stored as text. Any arithmetic needs parsing
	 * first, and a null value must be handled before parsing.
	 */
	private String days;
	
	private String terms;
	
	private String balance;
	
	private String lastOpinion;
	
	private String personId;
	
	private String customerNo;
	
	/**
	 * Nothing enforces beginDate being at or before endDate. Comparing them as strings orders them
	 * correctly only when both use the same fixed-width format that puts the most significant part
	 * first.
	 */
	private String beginDate;
	
	private String endDate;
	
	/**
	 * minRetrial, retrial, retrialTwo and firstOrder are separate strings. Setting one has no
	 * effect on the others.
	 */
	private String minRetrial; //终审权限
	
	private String retrial; //复审权限
	
	private String retrialTwo;
	
	private String firstOrder; //初审权限
	
	private String firsttrial;  //初审申请
	
	/**
	 * Another list held by reference, like organList. An unset field is null, not an empty list,
	 * so iterate only after a null check.
	 */
	private List<String> proIds; //需要导入的项目ID
	
	private String bank; //委托代扣初始化银行
	
	private String suggest; //绿色通道
	
	private String isQuery; //是否查询中行征信
	
	private String suggestType; //绿色通道类型
	
	/**
	 * A field name in capitals. The JSON key is fixed by the annotation on getIDE, and the
	 * setter's parameter iDE is a different name, so the assignment there needs no this.
	 */
	private String IDE;
	
	private String investigation; //公司调查结论

	private String  organDtoc;//门店机构

	private String organDtocText;

	private String managera;

	private String manageraId;

	/**
	 * Kept apart from manageraId. Changing manageraId through its setter does not move the
	 * previous value here; the caller must copy it across.
	 */
	private String oldManageraId;

	private String rollType;

	private String linkItem;

	private String relateType;//关联类型

	private String auditZy;//专员

	private String auditZg;//主管

	private String auditZj;//总监

	/**
	 * Stored separately from businessStatusInner and businessStatusOut. Each has its own setter,
	 * and none updates the others.
	 */
	private String bussinessStatus;

	/**
	 * Takes any string. PROJECT_IS_BACK gives "1" as a code, but this setter never compares
	 * against it.
	 */
	private String isBack;


	public String getBussinessStatus() {
		return bussinessStatus;
	}

	public void setBussinessStatus(String bussinessStatus) {
		this.bussinessStatus = bussinessStatus;
	}

	public String getIsBack() {
		return isBack;
	}

	public void setIsBack(String isBack) {
		this.isBack = isBack;
	}

	public String getAuditZy() {
		return auditZy;
	}

	public void setAuditZy(String auditZy) {
		this.auditZy = auditZy;
	}

	public String getAuditZg() {
		return auditZg;
	}

	public void setAuditZg(String auditZg) {
		this.auditZg = auditZg;
	}

	public String getAuditZj() {
		return auditZj;
	}

	public void setAuditZj(String auditZj) {
		this.auditZj = auditZj;
	}

	/**
	 * Like beginDate and endDate, the signing range is two unchecked strings. An end earlier than
	 * the start is accepted.
	 */
	private String signBeginDate; //签约开始时间
	
	private String signEndDate; //签约结束时间
	
	/**
	 * contractStatus, mortgageStatus and gpsStatus match the CONTRACT_, MORTGAGE_ and GPS_
	 * constant groups by name. The setters accept any string, and because digits repeat across
	 * groups, a value is read correctly only against its own group.
	 */
	private String contractStatus; //合同状态
	
	private String mortgageStatus; //抵押状态
	
	private String gpsStatus; //gps状态
	
	/**
	 * Each operator and date pair is set on its own. Changing a status does not record who changed
	 * it or when; callers must fill those fields explicitly.
	 */
	private String contractOperateBy; //合同签署操作人
	
	private String contractOperateDate; //合同签署操作时间
	
	private String mortgageOperateBy; //抵押登记操作人
	
	private String mortgageOperateDate; //抵押登记操作时间
	
	private String gpsOperateBy; //gps操作人
	
	private String gpsOperateDate; //gps操作时间
	
	/**
	 * Money fields are BigDecimal and default to null. Summing them with add throws
	 * NullPointerException on any field that was never set, so treat null explicitly before
	 * adding.
	 */
	private BigDecimal allsum;  //当日业务总额
	
	private BigDecimal plansum; //款项应当总额
	
	private BigDecimal planaccrualsum;  //款项应付利息总和
	
	private BigDecimal managerfee; //应收客户管理费
	
	private BigDecimal overduepayment; //逾期还款罚金
	
	private BigDecimal invoiceMoney;
	
	/**
	 * Another nullable BigDecimal. Zero and unset are different states here.
	 */
	private BigDecimal firstMoney; //再借首次服务费
	
	private String isStartProcess; //是否发起流程

	private String isRestructurStart;//是否发起了债务重组
	
	private BigDecimal monthProvideMoney; //月提供费用
	
	private String changeDate; //变更日期
	
	private String changeCardCode; //变更卡号
	
	private String evidenceCode; //权证代码
	
	private String mortgageDate; //抵押发生日期
	
	private BigDecimal cardSum; //卡口要求金额
	
	private BigDecimal overDraftSum; //透支合计金额
	
	/**
	 * A count held as a BigDecimal rather than an int, so it can carry a fraction or a scale. 2
	 * and 2.0 are equal under compareTo but not under equals.
	 */
	private BigDecimal cardCount; //卡数量
	
	/**
	 * A primitive int starts at 0, so an unset value looks the same as zero recoveries. The
	 * BigDecimal fields, by contrast, start as null.
	 */
	private int recoverTimes; //回收次数
	
	private String chasisNum; //车架号
	
	private String licenseNo; //车牌号
	
	/**
	 * Holds ApiProjectUpload items by reference. The getter and setter share the same list
	 * instance with the caller.
	 */
	private List<ApiProjectUpload> lst;

	/**
	 * The accessors for adviceGuaTerm and adviceGuaSum are declared before the fields they read.
	 * The fields are declared a few lines below.
	 */
	public BigDecimal getAdviceGuaTerm() {
		return adviceGuaTerm;
	}

	public void setAdviceGuaTerm(BigDecimal adviceGuaTerm) {
		this.adviceGuaTerm = adviceGuaTerm;
	}

	public BigDecimal getAdviceGuaSum() {
		return adviceGuaSum;
	}

	public void setAdviceGuaSum(BigDecimal adviceGuaSum) {
		this.adviceGuaSum = adviceGuaSum;
	}

	/**
	 * A BigDecimal term, unlike the String applyGuaTerm. Mixing the two needs an explicit
	 * conversion.
	 */
	private BigDecimal adviceGuaTerm;

	private BigDecimal adviceGuaSum;

	/**
	 * The loan bank group and the return bank group starting at returnBankOne are parallel sets of
	 * bank, account, name, bank number and branch. Each field is independent, so a change of bank
	 * must update every related field in the group.
	 */
	private String loanBank; //放款银行
	
	private String loanAccount; //放款账号
	
	private String loanAccountName; //放款账号 名称
	
	private String loanBankNo; //放款银行联行号
	
	private String loanBankBranch; //放款银行分行编号
	
	private String loanBankBranchName;//放款银行分行编号名称
	
	private String loanBankName;
	
	private String returnBankOne; //回款银行1
	
	private String returnAccountOne; //回款帐号1
	
	private String returnAccountNameOne; //回款账号1名称
	
	private String returnBankNo; //回款银行联行号
	
	private String returnBankBranch; //回款银行分行编号
	
	private String returnBankBranchName; //回款银行分行编号名称
	
	private String returnBankOneName;
	
	private String isSpecial; //是否特殊业务
	
	/**
	 * BigDecimal division without a MathContext or rounding mode throws ArithmeticException when
	 * the result does not terminate; 1 divided by 3 is one example. Rate arithmetic should pass a
	 * scale and rounding mode.
	 */
	private BigDecimal loanRate; //融资利率 年化
	
	private String returnType; //还款方式

	private String startDate; //项目开始时间

	private String finishDate;  //项目完成时间

	private String cityCode;  //城市

	private String posId;  //登入渠道工号id

	/**
	 * The setter stores the caller's array, and the getter returns the same array. Writing into an
	 * element through either reference changes this object's data.
	 */
	private String[] modes;  //资产方式
	
	private String linkManName;
	
	private String linkManHandset;
	
	private String linkFlag;
	
	private String unit;
	
	private String sourceId;
	
	private String protocolno;
	
	private String orderno;
	
	private String projectDate;
	
	/**
	 * Described as a surcharge but typed String. Using it as an amount needs parsing, which throws
	 * NumberFormatException on non-numeric text.
	 */
	private String applyCurreny; //附加费

	private String consultationDate; //初次咨询时间

	private String enterpriseId;//企业id
	/**
	 * Stored as a string flag, like isRestructurStart and isStartProcess. Nothing here limits its
	 * values.
	 */
	private String isCarextensionStart;//是否发起展期
	private BigDecimal insuranceMoney;//保险透传金额

	/**
	 * HF and TL are upper-case field names. Their getters carry no JSONField, so their JSON keys
	 * follow fastjson's own naming of the getter.
	 */
	private String HF;//流程创建者
	private String TL;//流程处理者

	/**
	 * beforeRestructurProjectId and restructurProjectId are set separately. Nothing checks that
	 * the two projects point at each other.
	 */
	private String beforeRestructurProjectId;//被重组前项目id

	private String restructurProjectId;//重组后项目id

	private BigDecimal boutuqueMoney;

	/**
	 * Like HF and TL, the getter carries no JSONField. Only the IDE getter has a fixed key.
	 */
	private BigDecimal GPSMoney;//GPS收取的金额

	public String getContractDate() {
		return contractDate;
	}

	public void setContractDate(String contractDate) {
		this.contractDate = contractDate;
	}

	public List<ApiProjectUpload> getLst() {
		return lst;
	}

	public void setLst(List<ApiProjectUpload> lst) {
		this.lst = lst;
	}

	public String getLicenseNo() {
		return licenseNo;
	}

	public void setLicenseNo(String licenseNo) {
		this.licenseNo = licenseNo;
	}

	public String getChasisNum() {
		return chasisNum;
	}

	public void setChasisNum(String chasisNum) {
		this.chasisNum = chasisNum;
	}

	public String getEvidenceCode() {
		return evidenceCode;
	}

	public void setEvidenceCode(String evidenceCode) {
		this.evidenceCode = evidenceCode;
	}

	public String getChangeCardCode() {
		return changeCardCode;
	}

	public void setChangeCardCode(String changeCardCode) {
		this.changeCardCode = changeCardCode;
	}

	public String getChangeDate() {
		return changeDate;
	}

	public void setChangeDate(String changeDate) {
		this.changeDate = changeDate;
	}

	public String getMortgageDate() {
		return mortgageDate;
	}

	public void setMortgageDate(String mortgageDate) {
		this.mortgageDate = mortgageDate;
	}

	public BigDecimal getMonthProvideMoney() {
		return monthProvideMoney;
	}

	public void setMonthProvideMoney(BigDecimal monthProvideMoney) {
		this.monthProvideMoney = monthProvideMoney;
	}

	public String getRelateType() {
		return relateType;
	}

	public void setRelateType(String relateType) {
		this.relateType = relateType;
	}

	public String getBusinessStatusInner() {
		return businessStatusInner;
	}

	public void setBusinessStatusInner(String businessStatusInner) {
		this.businessStatusInner = businessStatusInner;
	}

	public String getBusinessStatusOut() {
		return businessStatusOut;
	}

	public void setBusinessStatusOut(String businessStatusOut) {
		this.businessStatusOut = businessStatusOut;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getFinishDate() {
		return finishDate;
	}

	public void setFinishDate(String finishDate) {
		this.finishDate = finishDate;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String[] getModes() {
		return modes;
	}

	public void setModes(String[] modes) {
		this.modes = modes;
	}

	public String getSpCode() {
		return spCode;
	}

	public void setSpCode(String spCode) {
		this.spCode = spCode;
	}

	public String getPosCode() {
		return posCode;
	}

	public void setPosCode(String posCode) {
		this.posCode = posCode;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getApplyUserCode() {
		return applyUserCode;
	}

	public void setApplyUserCode(String applyUserCode) {
		this.applyUserCode = applyUserCode;
	}

	public BigDecimal getBoutuqueMoney() {
		return boutuqueMoney;
	}

	public void setBoutuqueMoney(BigDecimal boutuqueMoney) {
		this.boutuqueMoney = boutuqueMoney;
	}

	/**
	 * Returns the stored reference as is. BigDecimal is immutable, so sharing it cannot change
	 * this object.
	 */
	public BigDecimal getGPSMoney() {
		return GPSMoney;
	}

	public void setGPSMoney(BigDecimal GPSMoney) {
		this.GPSMoney = GPSMoney;
	}

	public BigDecimal getReApplyGuaSum() {
		return reApplyGuaSum;
	}

	public void setReApplyGuaSum(BigDecimal reApplyGuaSum) {
		this.reApplyGuaSum = reApplyGuaSum;
	}

	/**
	 * The setter for HF sits further down, after getBalance. The accessor pairs in this class are
	 * not always next to each other.
	 */
	public String getHF() {
		return HF;
	}

	public String getDays() {
		return days;
	}

	public void setDays(String days) {
		this.days = days;
	}

	public String getTerms() {
		return terms;
	}

	public void setTerms(String terms) {
		this.terms = terms;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	/**
	 * The parameter hF differs from the field HF, so the plain assignment writes the field.
	 */
	public void setHF(String hF) {
		HF = hF;
	}

	public String getTL() {
		return TL;
	}

	public void setTL(String tL) {
		TL = tL;
	}

	public String getBeforeRestructurProjectId() {
		return beforeRestructurProjectId;
	}

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public String getProductOld() {
		return productOld;
	}

	public void setProductOld(String productOld) {
		this.productOld = productOld;
	}

	public void setBeforeRestructurProjectId(String beforeRestructurProjectId) {
		this.beforeRestructurProjectId = beforeRestructurProjectId;
	}

	public String getRestructurProjectId() {
		return restructurProjectId;
	}

	public void setRestructurProjectId(String restructurProjectId) {
		this.restructurProjectId = restructurProjectId;
	}

	public String getWorkunit() {
		return workunit;
	}

	public String getBuninesstypeold() {
		return buninesstypeold;
	}

	public void setBuninesstypeold(String buninesstypeold) {
		this.buninesstypeold = buninesstypeold;
	}

	public void setWorkunit(String workunit) {
		this.workunit = workunit;
	}

	public String getHandset() {
		return handset;
	}

	public void setHandset(String handset) {
		this.handset = handset;
	}

	public String getOrgandtoid() {
		return organdtoid;
	}

	public void setOrgandtoid(String organdtoid) {
		this.organdtoid = organdtoid;
	}
	
	
	private String recommendMobile;  //推荐人手机号
	
	

	public String getRecommendMobile() {
		return recommendMobile;
	}

	public void setRecommendMobile(String recommendMobile) {
		this.recommendMobile = recommendMobile;
	}

	public String getContractOperateBy() {
		return contractOperateBy;
	}

	public void setContractOperateBy(String contractOperateBy) {
		this.contractOperateBy = contractOperateBy;
	}

	public String getContractOperateDate() {
		return contractOperateDate;
	}

	public void setContractOperateDate(String contractOperateDate) {
		this.contractOperateDate = contractOperateDate;
	}

	public String getMortgageOperateBy() {
		return mortgageOperateBy;
	}

	public void setMortgageOperateBy(String mortgageOperateBy) {
		this.mortgageOperateBy = mortgageOperateBy;
	}

	public String getMortgageOperateDate() {
		return mortgageOperateDate;
	}

	public void setMortgageOperateDate(String mortgageOperateDate) {
		this.mortgageOperateDate = mortgageOperateDate;
	}

	public String getGpsOperateBy() {
		return gpsOperateBy;
	}

	public void setGpsOperateBy(String gpsOperateBy) {
		this.gpsOperateBy = gpsOperateBy;
	}

	public String getGpsOperateDate() {
		return gpsOperateDate;
	}

	public void setGpsOperateDate(String gpsOperateDate) {
		this.gpsOperateDate = gpsOperateDate;
	}

	public String getContractStatus() {
		return contractStatus;
	}

	public void setContractStatus(String contractStatus) {
		this.contractStatus = contractStatus;
	}

	public String getMortgageStatus() {
		return mortgageStatus;
	}

	public void setMortgageStatus(String mortgageStatus) {
		this.mortgageStatus = mortgageStatus;
	}

	public String getGpsStatus() {
		return gpsStatus;
	}

	public void setGpsStatus(String gpsStatus) {
		this.gpsStatus = gpsStatus;
	}


	public String getLastOpinion() {
		return lastOpinion;
	}

	public void setLastOpinion(String lastOpinion) {
		this.lastOpinion = lastOpinion;
	}

	public BigDecimal getAllsum() {
		return allsum;
	}

	public String getHouseprovince() {
		return houseprovince;
	}

	public String getWorkunitC() {
		return workunitC;
	}

	public void setWorkunitC(String workunitC) {
		this.workunitC = workunitC;
	}

	public void setHouseprovince(String houseprovince) {
		this.houseprovince = houseprovince;
	}

	public String getHousecity() {
		return housecity;
	}

	public void setHousecity(String housecity) {
		this.housecity = housecity;
	}

	public String getWorkunitprovince() {
		return workunitprovince;
	}

	public void setWorkunitprovince(String workunitprovince) {
		this.workunitprovince = workunitprovince;
	}

	public String getWorkunitcity() {
		return workunitcity;
	}

	public void setWorkunitcity(String workunitcity) {
		this.workunitcity = workunitcity;
	}

	public void setAllsum(BigDecimal allsum) {
		this.allsum = allsum;
	}

	public BigDecimal getPlansum() {
		return plansum;
	}

	public void setPlansum(BigDecimal plansum) {
		this.plansum = plansum;
	}

	public BigDecimal getPlanaccrualsum() {
		return planaccrualsum;
	}

	public void setPlanaccrualsum(BigDecimal planaccrualsum) {
		this.planaccrualsum = planaccrualsum;
	}

	public BigDecimal getManagerfee() {
		return managerfee;
	}

	public void setManagerfee(BigDecimal managerfee) {
		this.managerfee = managerfee;
	}

	public BigDecimal getOverduepayment() {
		return overduepayment;
	}

	public void setOverduepayment(BigDecimal overduepayment) {
		this.overduepayment = overduepayment;
	}

	public String getIsRestructurStart() {
		return isRestructurStart;
	}

	public void setIsRestructurStart(String isRestructurStart) {
		this.isRestructurStart = isRestructurStart;
	}

	public String getSuggestType() {
		return suggestType;
	}

	public void setSuggestType(String suggestType) {
		this.suggestType = suggestType;
	}

	public String getBuninessTypeCode() {
		return buninessTypeCode;
	}

	public void setBuninessTypeCode(String buninessTypeCode) {
		this.buninessTypeCode = buninessTypeCode;
	}

	public BigDecimal getCardCount() {
		return cardCount;
	}

	public void setCardCount(BigDecimal cardCount) {
		this.cardCount = cardCount;
	}

	public BigDecimal getCardSum() {
		return cardSum;
	}

	public void setCardSum(BigDecimal cardSum) {
		this.cardSum = cardSum;
	}

	public BigDecimal getOverDraftSum() {
		return overDraftSum;
	}

	public void setOverDraftSum(BigDecimal overDraftSum) {
		this.overDraftSum = overDraftSum;
	}

	public String getFirsttrial() {
		return firsttrial;
	}

	public void setFirsttrial(String firsttrial) {
		this.firsttrial = firsttrial;
	}

	public String getRetrial() {
		return retrial;
	}

	public void setRetrial(String retrial) {
		this.retrial = retrial;
	}

	/**
	 * Another primitive int, so it reads 0 until set. A caller cannot tell an unset value from a
	 * real zero.
	 */
	private int num;

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getSuggest() {
		return suggest;
	}

	public void setSuggest(String suggest) {
		this.suggest = suggest;
	}

	public String getIsQuery() {
		return isQuery;
	}

	public void setIsQuery(String isQuery) {
		this.isQuery = isQuery;
	}

	/**
	 * Fixes the fastjson key to IDE for this property, so the key does not depend on how the
	 * library would derive a name from getIDE.
	 */
	@JSONField(name = "IDE")
	public String getIDE() {
		return IDE;
	}

	public void setIDE(String iDE) {
		IDE = iDE;
	}

	public String getInvestigation() {
		return investigation;
	}

	public void setInvestigation(String investigation) {
		this.investigation = investigation;
	}

	public List<String> getProIds() {
		return proIds;
	}

	public void setProIds(List<String> proIds) {
		this.proIds = proIds;
	}

	public String getSignBeginDate() {
		return signBeginDate;
	}

	public void setSignBeginDate(String signBeginDate) {
		this.signBeginDate = signBeginDate;
	}

	public String getSignEndDate() {
		return signEndDate;
	}

	public void setSignEndDate(String signEndDate) {
		this.signEndDate = signEndDate;
	}

	public String getPersonId() {
		return personId;
	}

	public void setPersonId(String personId) {
		this.personId = personId;
	}

	public String getCustomerNo() {
		return customerNo;
	}

	public void setCustomerNo(String customerNo) {
		this.customerNo = customerNo;
	}

	public String getBeginDate() {
		return beginDate;
	}

	public void setBeginDate(String beginDate) {
		this.beginDate = beginDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}
	
	

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	/**
	 * Reads serviceType, which is declared after its accessors. Java allows that, and the field
	 * defaults to null.
	 */
	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	private String serviceType;

	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public BigDecimal getApplyGuaSum() {
		return applyGuaSum;
	}

	public void setApplyGuaSum(BigDecimal applyGuaSum) {
		this.applyGuaSum = applyGuaSum;
	}

	public String getApplyGuaTerm() {
		return applyGuaTerm;
	}

	public void setApplyGuaTerm(String applyGuaTerm) {
		this.applyGuaTerm = applyGuaTerm;
	}

	public String getManagera() {
		return managera;
	}

	public void setManagera(String managera) {
		this.managera = managera;
	}

	public String getApplyUser() {
		return applyUser;
	}

	public void setApplyUser(String applyUser) {
		this.applyUser = applyUser;
	}

	public String getApplyDate() {
		return applyDate;
	}

	public void setApplyDate(String applyDate) {
		this.applyDate = applyDate;
	}

	public String getOrganId() {
		return organId;
	}

	public void setOrganId(String organId) {
		this.organId = organId;
	}

	public String getIsFirstLoan() {
		return isFirstLoan;
	}

	public void setIsFirstLoan(String isFirstLoan) {
		this.isFirstLoan = isFirstLoan;
	}

	public String getIsDischangkouSum() {
		return isDischangkouSum;
	}

	public void setIsDischangkouSum(String isDischangkouSum) {
		this.isDischangkouSum = isDischangkouSum;
	}

	public String getIsInspect() {
		return isInspect;
	}

	public void setIsInspect(String isInspect) {
		this.isInspect = isInspect;
	}

	public String getRelentName() {
		return relentName;
	}

	public void setRelentName(String relentName) {
		this.relentName = relentName;
	}

	public String getRelentCode() {
		return relentCode;
	}

	public void setRelentCode(String relentCode) {
		this.relentCode = relentCode;
	}

	public String getClientSource() {
		return clientSource;
	}

	public void setClientSource(String clientSource) {
		this.clientSource = clientSource;
	}

	public String getOrgandto() {
		return organdto;
	}

	public void setOrgandto(String organdto) {
		this.organdto = organdto;
	}

	public String getChannelType() {
		return channelType;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public String getBuninessType() {
		return buninessType;
	}

	public void setBuninessType(String buninessType) {
		this.buninessType = buninessType;
	}

	public String getLoanPurposeType() {
		return loanPurposeType;
	}

	public void setLoanPurposeType(String loanPurposeType) {
		this.loanPurposeType = loanPurposeType;
	}

	public String getOperationSourceMakes() {
		return operationSourceMakes;
	}

	public void setOperationSourceMakes(String operationSourceMakes) {
		this.operationSourceMakes = operationSourceMakes;
	}

	public String getInspectAddress() {
		return inspectAddress;
	}

	public void setInspectAddress(String inspectAddress) {
		this.inspectAddress = inspectAddress;
	}

	public String getIsExport() {
		return isExport;
	}

	public void setIsExport(String isExport) {
		this.isExport = isExport;
	}

	public String getIsAdvance() {
		return isAdvance;
	}

	public void setIsAdvance(String isAdvance) {
		this.isAdvance = isAdvance;
	}

	public String getEntrustBank() {
		return entrustBank;
	}

	public void setEntrustBank(String entrustBank) {
		this.entrustBank = entrustBank;
	}

	public String getLoanConditionsl() {
		return loanConditionsl;
	}

	public void setLoanConditionsl(String loanConditionsl) {
		this.loanConditionsl = loanConditionsl;
	}

	public String getIsLoanConditions() {
		return isLoanConditions;
	}

	public void setIsLoanConditions(String isLoanConditions) {
		this.isLoanConditions = isLoanConditions;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getOrganDtoc() {
		return organDtoc;
	}

	public void setOrganDtoc(String organDtoc) {
		this.organDtoc = organDtoc;
	}

	public String getLoanPurposech() {
		return loanPurposech;
	}

	public void setLoanPurposech(String loanPurposech) {
		this.loanPurposech = loanPurposech;
	}

	public String getProcessId() {
		return processId;
	}

	public void setProcessId(String processId) {
		this.processId = processId;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getInspectOpinion() {
		return inspectOpinion;
	}

	public void setInspectOpinion(String inspectOpinion) {
		this.inspectOpinion = inspectOpinion;
	}

	public String getApplyTermUnit() {
		return applyTermUnit;
	}

	public void setApplyTermUnit(String applyTermUnit) {
		this.applyTermUnit = applyTermUnit;
	}

	public String getApplyUserName() {
		return applyUserName;
	}

	public void setApplyUserName(String applyUserName) {
		this.applyUserName = applyUserName;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getApplyGuaTermText() {
		return applyGuaTermText;
	}

	public void setApplyGuaTermText(String applyGuaTermText) {
		this.applyGuaTermText = applyGuaTermText;
	}

	public String getIsFirstLoanText() {
		return isFirstLoanText;
	}

	public void setIsFirstLoanText(String isFirstLoanText) {
		this.isFirstLoanText = isFirstLoanText;
	}

	public String getClientSourceText() {
		return clientSourceText;
	}

	public void setClientSourceText(String clientSourceText) {
		this.clientSourceText = clientSourceText;
	}

	public String getChannelTypeText() {
		return channelTypeText;
	}

	public void setChannelTypeText(String channelTypeText) {
		this.channelTypeText = channelTypeText;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getOrganDtocText() {
		return organDtocText;
	}

	public void setOrganDtocText(String organDtocText) {
		this.organDtocText = organDtocText;
	}

	public String getRollType() {
		return rollType;
	}

	public void setRollType(String rollType) {
		this.rollType = rollType;
	}

	public List<String> getOrganList() {
		return organList;
	}

	public void setOrganList(List<String> organList) {
		this.organList = organList;
	}

	public String getLinkItem() {
		return linkItem;
	}

	public void setLinkItem(String linkItem) {
		this.linkItem = linkItem;
	}

	public String getManageraId() {
		return manageraId;
	}

	public void setManageraId(String manageraId) {
		this.manageraId = manageraId;
	}

	public String getOldManageraId() {
		return oldManageraId;
	}

	public void setOldManageraId(String oldManageraId) {
		this.oldManageraId = oldManageraId;
	}

	public String getRetrialTwo() {
		return retrialTwo;
	}

	public void setRetrialTwo(String retrialTwo) {
		this.retrialTwo = retrialTwo;
	}

	public String getFirstOrder() {
		return firstOrder;
	}

	public void setFirstOrder(String firstOrder) {
		this.firstOrder = firstOrder;
	}

	public String getMinRetrial() {
		return minRetrial;
	}

	public void setMinRetrial(String minRetrial) {
		this.minRetrial = minRetrial;
	}

	public String getLoanAccount() {
		return loanAccount;
	}

	public void setLoanAccount(String loanAccount) {
		this.loanAccount = loanAccount;
	}

	public String getLoanAccountName() {
		return loanAccountName;
	}

	public void setLoanAccountName(String loanAccountName) {
		this.loanAccountName = loanAccountName;
	}

	public String getLoanBank() {
		return loanBank;
	}

	public void setLoanBank(String loanBank) {
		this.loanBank = loanBank;
	}

	public String getReturnAccountOne() {
		return returnAccountOne;
	}

	public void setReturnAccountOne(String returnAccountOne) {
		this.returnAccountOne = returnAccountOne;
	}

	public String getReturnAccountNameOne() {
		return returnAccountNameOne;
	}

	public void setReturnAccountNameOne(String returnAccountNameOne) {
		this.returnAccountNameOne = returnAccountNameOne;
	}

	public String getReturnBankOne() {
		return returnBankOne;
	}

	public void setReturnBankOne(String returnBankOne) {
		this.returnBankOne = returnBankOne;
	}

	public String getLoanBankNo() {
		return loanBankNo;
	}

	public void setLoanBankNo(String loanBankNo) {
		this.loanBankNo = loanBankNo;
	}

	public String getReturnBankNo() {
		return returnBankNo;
	}

	public void setReturnBankNo(String returnBankNo) {
		this.returnBankNo = returnBankNo;
	}

	public String getLoanBankBranch() {
		return loanBankBranch;
	}

	public void setLoanBankBranch(String loanBankBranch) {
		this.loanBankBranch = loanBankBranch;
	}

	public String getReturnBankBranch() {
		return returnBankBranch;
	}

	public void setReturnBankBranch(String returnBankBranch) {
		this.returnBankBranch = returnBankBranch;
	}

	public String getLoanBankName() {
		return loanBankName;
	}

	public void setLoanBankName(String loanBankName) {
		this.loanBankName = loanBankName;
	}

	public String getReturnBankOneName() {
		return returnBankOneName;
	}

	public void setReturnBankOneName(String returnBankOneName) {
		this.returnBankOneName = returnBankOneName;
	}

	public String getLoanBankBranchName() {
		return loanBankBranchName;
	}

	public void setLoanBankBranchName(String loanBankBranchName) {
		this.loanBankBranchName = loanBankBranchName;
	}

	public String getReturnBankBranchName() {
		return returnBankBranchName;
	}

	public void setReturnBankBranchName(String returnBankBranchName) {
		this.returnBankBranchName = returnBankBranchName;
	}

	public String getIsSpecial() {
		return isSpecial;
	}

	public void setIsSpecial(String isSpecial) {
		this.isSpecial = isSpecial;
	}

	public BigDecimal getLoanRate() {
		return loanRate;
	}

	public void setLoanRate(BigDecimal loanRate) {
		this.loanRate = loanRate;
	}

	public String getReturnType() {
		return returnType;
	}

	public void setReturnType(String returnType) {
		this.returnType = returnType;
	}

	public String getLinkManName() {
		return linkManName;
	}

	public void setLinkManName(String linkManName) {
		this.linkManName = linkManName;
	}

	public String getLinkManHandset() {
		return linkManHandset;
	}

	public void setLinkManHandset(String linkManHandset) {
		this.linkManHandset = linkManHandset;
	}

	public String getLinkFlag() {
		return linkFlag;
	}

	public void setLinkFlag(String linkFlag) {
		this.linkFlag = linkFlag;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getSourceId() {
		return sourceId;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	public String getProtocolno() {
		return protocolno;
	}

	public void setProtocolno(String protocolno) {
		this.protocolno = protocolno;
	}

	public String getOrderno() {
		return orderno;
	}

	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}

	public String getPosId() {
		return posId;
	}

	public void setPosId(String posId) {
		this.posId = posId;
	}

	public String getPosFullName() {
		return posFullName;
	}

	public void setPosFullName(String posFullName) {
		this.posFullName = posFullName;
	}

	public String getProjectDate() {
		return projectDate;
	}

	public void setProjectDate(String projectDate) {
		this.projectDate = projectDate;
	}

	public void setInvoiceMoney(BigDecimal invoiceMoney) {
		this.invoiceMoney = invoiceMoney;
	}

	public BigDecimal getInvoiceMoney() {
		return invoiceMoney;
	}

	public BigDecimal getFirstMoney() {
		return firstMoney;
	}

	public void setFirstMoney(BigDecimal firstMoney) {
		this.firstMoney = firstMoney;
	}

	public String getApplyCurreny() {
		return applyCurreny;
	}

	public void setApplyCurreny(String applyCurreny) {
		this.applyCurreny = applyCurreny;
	}

	public String getConsultationDate() {
		return consultationDate;
	}

	public void setConsultationDate(String consultationDate) {
		this.consultationDate = consultationDate;
	}

	public String getEnterpriseId() {
		return enterpriseId;
	}

	public void setEnterpriseId(String enterpriseId) {
		this.enterpriseId = enterpriseId;
	}

	public String getIsCarextensionStart() {
		return isCarextensionStart;
	}

	public void setIsCarextensionStart(String isCarextensionStart) {
		this.isCarextensionStart = isCarextensionStart;
	}

	public BigDecimal getInsuranceMoney() {
		return insuranceMoney;
	}

	public void setInsuranceMoney(BigDecimal insuranceMoney) {
		this.insuranceMoney = insuranceMoney;
	}

	public String getIsStartProcess() {
		return isStartProcess;
	}

	public void setIsStartProcess(String isStartProcess) {
		this.isStartProcess = isStartProcess;
	}

	/**
	 * Returns 0 when never set, because the field is a primitive int.
	 */
	public int getRecoverTimes() {
		return recoverTimes;
	}

	public void setRecoverTimes(int recoverTimes) {
		this.recoverTimes = recoverTimes;
	}
}
