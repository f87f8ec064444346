/*
 * Extends DatagridPageDTO with the fields of one loan project: identity and channel codes, product
 * and amount figures, contract and approval results, and the list of uploads attached to the
 * project. Static string arrays group the document codes so callers can loop over them. picArray
 * covers all fourteen loan document codes, typeArray and CategoryArray pick subsets, and the two
 * name arrays pair each subset code with a display label. Every field is read and written through
 * a plain getter and setter with no checks, so nulls pass straight through.
 */
package com.evlavik.model.db;

import java.math.BigDecimal;
import java.util.List;

public class ApiLoanDTO extends DatagridPageDTO {

    /**
     * Serialization version for this class; if instances are written with Java serialization,
     * changing it makes data stored under the old value unreadable.
     */
    private static final long serialVersionUID = 8600607639057551514L;

    /**
     * 授信管理
     */
    public static final String[] picArray = {"GCHT", "XYKFQHT", "CLDYHT", "FQFWHT", "QYZ", "DBCNH", "GPSAZQRD", "CLJYWTSQS", "JFZP", "XYKSQB", "FKYWSQS", "JQXBD", "SRZMCL", "FCZMCL"};
    /**
     * Seven of the codes from picArray, in the same order as LoanTypeNameArray, so index i in one
     * array matches index i in the other.
     */
    public static final String[] typeArray = {"GCHT", "FQFWHT", "QYZ", "XYKSQB", "FKYWSQS", "JQXBD", "SRZMCL"};
    /**
     * Each entry is a label, a dot, then the code; splitting "购车合同.GCHT" at the dot gives the
     * label and GCHT, which equals typeArray[0].
     */
    public static final String[] LoanTypeNameArray = {"购车合同.GCHT", "分期服务合同.FQFWHT", "签约照.QYZ", "信用卡申请表.XYKSQB", "业务申请书.FKYWSQS", "交强险保单.JQXBD", "收入证明材料.SRZMCL"};

    /**
     * The four signing codes declared as constants further down; LoanCategoryNameArray lists the
     * same codes in the same order.
     */
    public static final String[] CategoryArray = {"QSGHHT", "QSHCDJHT", "QSKB", "QSGHZXCXSQS"};
    /**
     * Same label-dot-code layout as LoanTypeNameArray, aligned by index with CategoryArray, so
     * entry 3 ends in QSGHZXCXSQS, matching CategoryArray[3].
     */
    public static final String[] LoanCategoryNameArray = {"签署银行合同.QSGHHT", "签署分期服务合同.QSHCDJHT", "签署卡表.QSKB", "签署银行征信查询授权书.QSGHZXCXSQS"};


    /**贷款合同*/
    public static final String GCHT = "GCHT";//购车合同
    public static final String XYKFQHT = "XYKFQHT";//信用卡分期合同
    public static final String CLDYHT = "CLDYHT";//车辆抵押合同
    public static final String FQFWHT = "FQFWHT";//分期服务合同
    public static final String QYZ = "QYZ";//签约照
    public static final String DBCNH = "DBCNH";//担保出纳号
    public static final String GPSAZQRD = "GPSAZQRD";//GPS安装确认单
    public static final String CLJYWTSQS = "CLJYWTSQS";//车辆交易委托授权书
    public static final String JFZP = "JFZP";//交付照片
    public static final String XYKSQB = "XYKSQB";//信用卡申请
    public static final String FKYWSQS = "FKYWSQS";//放款业务申请书
    public static final String JQXBD = "JQXBD";//交强险保单
    public static final String SRZMCL = "SRZMCL";//收入证明材料
    public static final String FCZMCL = "FCZMCL";//房产证明材料
    /**贷款后签收*/
    public static final String QSGHHT = "QSGHHT";//签署银行合同
    public static final String QSHCDJHT = "QSHCDJHT";//签署分期服务合同
    public static final String QSKB = "QSKB";//签署卡表
    public static final String QSGHZXCXSQS = "QSGHZXCXSQS";//签署银行征信查询授权书

    // 项目序号
    private String projectId;
    private String spCode;
    private String spName;
    // 银行账户
    private String bankAccount;
    // POS机号
    private String posCode;
    // POS名称
    private String posName;
    // 代发机构号
    private String DFIMCode;
    // 代发机构名称
    private String DFIMName;

    /**
     * Dates and times in this class are kept as strings and never parsed here, so their format is
     * whatever the producer supplies.
     */
    private String signDate;
    private String activeDate;

    private String productName;
    private String productCode;
    /**
     * Money amounts use BigDecimal so decimal values keep their exact scale; nothing here sets a
     * scale or rounding, so whatever the caller stores comes back unchanged.
     */
    private BigDecimal loanMoney;
    private BigDecimal monthProvideMoney;
    // 申请日期
    private String projectDate;
    // 申请编号
    private String projectCode;
    // 业务状态
    private String businessStatusInner;


    /**
     * Uploads linked to this project; getLst returns this same list reference, so changes a caller
     * makes to it show up in the DTO.
     */
    private List<ApiProjectUpload> lst;

    private String customerName;

    //合同金额
    private BigDecimal contractMoney;
    //合同期限
    private BigDecimal terms;
    //合同状态
    private String contractStatus;
    //放款成功时间
    private String lendingSuccessTime;
    //经理意见
    private String directorOpinion;
    //建议担保金额
    private BigDecimal adviceGuaSum;
    //建议担保期限
    private BigDecimal adviceGuaTerm;
    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getSpCode() {
        return spCode;
    }

    public void setSpCode(String spCode) {
        this.spCode = spCode;
    }

    public String getSpName() {
        return spName;
    }

    public void setSpName(String spName) {
        this.spName = spName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getPosCode() {
        return posCode;
    }

    public void setPosCode(String posCode) {
        this.posCode = posCode;
    }

    public String getPosName() {
        return posName;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }

    public String getDFIMCode() {
        return DFIMCode;
    }

    public void setDFIMCode(String DFIMCode) {
        this.DFIMCode = DFIMCode;
    }

    public String getDFIMName() {
        return DFIMName;
    }

    public void setDFIMName(String DFIMName) {
        this.DFIMName = DFIMName;
    }

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public String getActiveDate() {
        return activeDate;
    }

    public void setActiveDate(String activeDate) {
        this.activeDate = activeDate;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public BigDecimal getLoanMoney() {
        return loanMoney;
    }

    public void setLoanMoney(BigDecimal loanMoney) {
        this.loanMoney = loanMoney;
    }

    public BigDecimal getMonthProvideMoney() {
        return monthProvideMoney;
    }

    public void setMonthProvideMoney(BigDecimal monthProvideMoney) {
        this.monthProvideMoney = monthProvideMoney;
    }

    public String getProjectDate() {
        return projectDate;
    }

    public void setProjectDate(String projectDate) {
        this.projectDate = projectDate;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getBusinessStatusInner() {
        return businessStatusInner;
    }

    public void setBusinessStatusInner(String businessStatusInner) {
        this.businessStatusInner = businessStatusInner;
    }

    public List<ApiProjectUpload> getLst() {
        return lst;
    }

    public void setLst(List<ApiProjectUpload> lst) {
        this.lst = lst;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public BigDecimal getContractMoney() {
        return contractMoney;
    }

    public void setContractMoney(BigDecimal contractMoney) {
        this.contractMoney = contractMoney;
    }

    public BigDecimal getTerms() {
        return terms;
    }

    public void setTerms(BigDecimal terms) {
        this.terms = terms;
    }

    public String getContractStatus() {
        return contractStatus;
    }

    public void setContractStatus(String contractStatus) {
        this.contractStatus = contractStatus;
    }

    public String getLendingSuccessTime() {
        return lendingSuccessTime;
    }

    public void setLendingSuccessTime(String lendingSuccessTime) {
        this.lendingSuccessTime = lendingSuccessTime;
    }

    public String getDirectorOpinion() {
        return directorOpinion;
    }

    public void setDirectorOpinion(String directorOpinion) {
        this.directorOpinion = directorOpinion;
    }

    public BigDecimal getAdviceGuaSum() {
        return adviceGuaSum;
    }

    /**
     * The suggested guarantee sum and term are independent values; setting one neither touches nor
     * checks the other.
     */
    public void setAdviceGuaSum(BigDecimal adviceGuaSum) {
        this.adviceGuaSum = adviceGuaSum;
    }

    public BigDecimal getAdviceGuaTerm() {
        return adviceGuaTerm;
    }

    public void setAdviceGuaTerm(BigDecimal adviceGuaTerm) {
        this.adviceGuaTerm = adviceGuaTerm;
    }
}
