/*
 * Gathers the details of one loan application: a Person holding a name and IDE, a fallback reason,
 * a contract advice, a payment method with its name, and thirty lists of UploadResponse, one for
 * each kind of document. Each instance field is read and written only by its own getter and
 * setter, and none of them is computed from another. The lists are stored and returned by
 * reference, so a caller that changes a returned list changes this object. No list is created by
 * default, so an unset kind reads as null rather than as an empty list.
 */
package com.evlavik.model.response.loan;

import com.evlavik.model.response.report.UploadResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 申请信息info
 *
 */
public class LoanInfoResponseParam implements Serializable {
    /**
     * An explicit UID keeps Java serialization streams readable after compatible changes such as
     * added fields, as long as this value is left as it is.
     */
    private static final long serialVersionUID = -1724190430508751055L;

    /**
     * Any of the lists may be null, empty or hold several entries; this class never checks their
     * size or content.
     */
    private List<UploadResponse> uploads;//随借随还协议
    /**
     * Person is an inner class, so it has to be created from an instance of this class (outer.new
     * Person()), and it keeps a hidden reference to that instance.
     */
    private Person person;
    /**
     * Plain text, set apart from the document lists; it stays null when no reason was given.
     */
    private String fallbackReason;//本节点不通过原因

    /**
     * Every document list has the same element type, and none is checked against another, so an
     * upload placed in the wrong list stays there unchanged.
     */
    private List<UploadResponse> fczm;//房产证明
    private List<UploadResponse> srzm;//收入证明

    private List<UploadResponse> fkywsqs;//放款业务申请书
    private List<UploadResponse> jqxbd;//借清息结单
    private List<UploadResponse> ghht;//过户合同
    private List<UploadResponse> gps;//GPS
    private List<UploadResponse> dbcnh;//定保承诺函
    private List<UploadResponse> cljywtsqs;//车辆业务委托书
    private List<UploadResponse> hcdjht;//回退登记合同
    private List<UploadResponse> qyz;//前页照
    private List<UploadResponse> qskb;//前三月扣保
    private List<UploadResponse> ghzxcxsqs;//过户/质押登记查询申请书
    /**
     * Java serialization of a non-empty list succeeds only if the class of its elements is
     * serializable too.
     */
    private List<UploadResponse> creditCardImg;//征信报告
    private List<UploadResponse> gcht;//购车合同
    private List<UploadResponse> xykfqht;//信用卡分期合同
    private List<UploadResponse> cldyht;//车辆抵押合同
    private List<UploadResponse> fqfwht;//服务合同
    private List<UploadResponse> qysp;//氢燃料电池
    private List<UploadResponse> qsdkdfwts;//前三年的贷款到期续贷委托书
    private List<UploadResponse> qsfdbh;//前三年放贷保函

    /**
     * A separate field from qsfdbh; setting one leaves the other as it was.
     */
    private List<UploadResponse> fdbh;//贷款到期续贷保函
    private List<UploadResponse> xbcns;//下笔借款承诺函
    private List<UploadResponse> qyxz;//车辆所有权状态分析报告-气源性质、车辆里程、欠费及保养情况
    private List<UploadResponse> dkdfwts;//贷款到期续贷委托书
    private List<UploadResponse> qsqt;//前三年其他
    private List<UploadResponse> clhgz;//车辆合格证复印件
    /**
     * The lists with the Img suffix behave exactly like the short-named lists above; the suffix
     * changes nothing in how they are stored.
     */
    private List<UploadResponse> infoCollectionImg;//信息采集表
    private List<UploadResponse> marriageImg;//婚姻证明
    private List<UploadResponse> bankFlowImg;//银行流水
    /**
     * Returned exactly as last passed to setContractAdvice, or null.
     */
    private String contractAdvice;
    /**
     * paymentMethod and paymentMethodName are set separately, and nothing here keeps them in step,
     * so a caller that needs them to match has to set both.
     */
    private String paymentMethod;//还款用途
    private String paymentMethodName;//还款用途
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

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this object's state.
     */
    public List<UploadResponse> getQysp() {
        return qysp;
    }

    public void setQysp(List<UploadResponse> qysp) {
        this.qysp = qysp;
    }

    public List<UploadResponse> getQsdkdfwts() {
        return qsdkdfwts;
    }

    public void setQsdkdfwts(List<UploadResponse> qsdkdfwts) {
        this.qsdkdfwts = qsdkdfwts;
    }

    public List<UploadResponse> getQsfdbh() {
        return qsfdbh;
    }

    public void setQsfdbh(List<UploadResponse> qsfdbh) {
        this.qsfdbh = qsfdbh;
    }

    public List<UploadResponse> getFdbh() {
        return fdbh;
    }

    public void setFdbh(List<UploadResponse> fdbh) {
        this.fdbh = fdbh;
    }

    public List<UploadResponse> getXbcns() {
        return xbcns;
    }

    public void setXbcns(List<UploadResponse> xbcns) {
        this.xbcns = xbcns;
    }

    public List<UploadResponse> getQyxz() {
        return qyxz;
    }

    public void setQyxz(List<UploadResponse> qyxz) {
        this.qyxz = qyxz;
    }

    public List<UploadResponse> getDkdfwts() {
        return dkdfwts;
    }

    public void setDkdfwts(List<UploadResponse> dkdfwts) {
        this.dkdfwts = dkdfwts;
    }

    public List<UploadResponse> getQsqt() {
        return qsqt;
    }

    public void setQsqt(List<UploadResponse> qsqt) {
        this.qsqt = qsqt;
    }

    public List<UploadResponse> getClhgz() {
        return clhgz;
    }

    public void setClhgz(List<UploadResponse> clhgz) {
        this.clhgz = clhgz;
    }

    public List<UploadResponse> getInfoCollectionImg() {
        return infoCollectionImg;
    }

    public void setInfoCollectionImg(List<UploadResponse> infoCollectionImg) {
        this.infoCollectionImg = infoCollectionImg;
    }

    public List<UploadResponse> getMarriageImg() {
        return marriageImg;
    }

    public void setMarriageImg(List<UploadResponse> marriageImg) {
        this.marriageImg = marriageImg;
    }

    public List<UploadResponse> getBankFlowImg() {
        return bankFlowImg;
    }

    public void setBankFlowImg(List<UploadResponse> bankFlowImg) {
        this.bankFlowImg = bankFlowImg;
    }

    public String getContractAdvice() {
        return contractAdvice;
    }

    public void setContractAdvice(String contractAdvice) {
        this.contractAdvice = contractAdvice;
    }




    public List<UploadResponse> getUploads() {
        return uploads;
    }

    /**
     * Stores the caller's list reference as given; later changes the caller makes to that list
     * show through getUploads.
     */
    public void setUploads(List<UploadResponse> uploads) {
        this.uploads = uploads;
    }

    public Person getPerson() {
        return person;
    }

    /**
     * Accepts null, after which getPerson returns null, so readers have to check before reading
     * the name or IDE.
     */
    public void setPerson(Person person) {
        this.person = person;
    }

    public String getFallbackReason() {
        return fallbackReason;
    }

    public void setFallbackReason(String fallbackReason) {
        this.fallbackReason = fallbackReason;
    }

    public List<UploadResponse> getSrzm() {
        return srzm;
    }

    public void setSrzm(List<UploadResponse> srzm) {
        this.srzm = srzm;
    }

    public List<UploadResponse> getFczm() {
        return fczm;
    }

    public void setFczm(List<UploadResponse> fczm) {
        this.fczm = fczm;
    }

    public List<UploadResponse> getFkywsqs() {
        return fkywsqs;
    }

    public void setFkywsqs(List<UploadResponse> fkywsqs) {
        this.fkywsqs = fkywsqs;
    }

    public List<UploadResponse> getJqxbd() {
        return jqxbd;
    }

    public void setJqxbd(List<UploadResponse> jqxbd) {
        this.jqxbd = jqxbd;
    }

    public List<UploadResponse> getGhht() {
        return ghht;
    }

    public void setGhht(List<UploadResponse> ghht) {
        this.ghht = ghht;
    }

    public List<UploadResponse> getHcdjht() {
        return hcdjht;
    }

    public void setHcdjht(List<UploadResponse> hcdjht) {
        this.hcdjht = hcdjht;
    }

    public List<UploadResponse> getQskb() {
        return qskb;
    }

    public void setQskb(List<UploadResponse> qskb) {
        this.qskb = qskb;
    }

    public List<UploadResponse> getGhzxcxsqs() {
        return ghzxcxsqs;
    }

    public void setGhzxcxsqs(List<UploadResponse> ghzxcxsqs) {
        this.ghzxcxsqs = ghzxcxsqs;
    }

    public List<UploadResponse> getCreditCardImg() {
        return creditCardImg;
    }

    public void setCreditCardImg(List<UploadResponse> creditCardImg) {
        this.creditCardImg = creditCardImg;
    }

    public List<UploadResponse> getGcht() {
        return gcht;
    }

    public void setGcht(List<UploadResponse> gcht) {
        this.gcht = gcht;
    }

    public List<UploadResponse> getXykfqht() {
        return xykfqht;
    }

    public void setXykfqht(List<UploadResponse> xykfqht) {
        this.xykfqht = xykfqht;
    }

    public List<UploadResponse> getCldyht() {
        return cldyht;
    }

    public void setCldyht(List<UploadResponse> cldyht) {
        this.cldyht = cldyht;
    }

    public List<UploadResponse> getFqfwht() {
        return fqfwht;
    }

    public void setFqfwht(List<UploadResponse> fqfwht) {
        this.fqfwht = fqfwht;
    }

    public List<UploadResponse> getQyz() {
        return qyz;
    }

    public void setQyz(List<UploadResponse> qyz) {
        this.qyz = qyz;
    }

    public List<UploadResponse> getDbcnh() {
        return dbcnh;
    }

    public void setDbcnh(List<UploadResponse> dbcnh) {
        this.dbcnh = dbcnh;
    }

    public List<UploadResponse> getGps() {
        return gps;
    }

    public void setGps(List<UploadResponse> gps) {
        this.gps = gps;
    }

    public List<UploadResponse> getCljywtsqs() {
        return cljywtsqs;
    }

    public void setCljywtsqs(List<UploadResponse> cljywtsqs) {
        this.cljywtsqs = cljywtsqs;
    }

    /**
     * Serializable, and because it is an inner class, serializing it also writes the enclosing
     * LoanInfoResponseParam, which works because that class is Serializable as well.
     */
    public class Person implements Serializable {
        private String name;
        /**
         * Bean tools leave a name that starts with two capitals unchanged, so getIDE and setIDE
         * expose the property as IDE.
         */
        private String IDE;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIDE() {
            return IDE;
        }

        public void setIDE(String IDE) {
            this.IDE = IDE;
        }
    }
}
