/*
 * Response holder whose data is a list of RecordBean product entries, each holding a product's
 * amounts, term, repayment and funding choices as text, plus lists of term and GPS fee options.
 * RecordBean and its two nested option beans each offer cleanData, which blanks the String fields
 * so an instance can be refilled. The outer cleanData sets the option lists to null rather than
 * calling the nested cleanData methods. None of these classes declares a serialVersionUID, so Java
 * derives one from the class shape, and adding or removing a field changes it.
 */
package com.evlavik.model.response.product;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class ProductListGaiZaoResponseObject extends ResponseBaseObject implements Serializable {

    /**
     * Holds the product entries; it is null until set and is returned as the stored list, not a
     * copy.
     */
    private List<RecordBean> data;

    public List<RecordBean> getData() {
        return data;
    }

    public void setData(List<RecordBean> data) {
        this.data = data;
    }

    /**
     * One product entry. Every value, including amounts and flags, is a String, so callers must
     * parse it before any numeric check or arithmetic.
     */
    public static class RecordBean implements Serializable {
        /**
         * accountTerm : 期限
         * actualDownPayment : 实际的首期付款
         * firstMoney : 首付金额
         * firstPlanMoney : 首期方案金额
         * gpsMoney : gps收费
         * monthProvideMoney : 月供
         * name : 产品名称
         * productCode : 产品CODE
         * totalMoney : 租赁的总金额
         */

        private String accountTerm;
        private String actualDownPayment;
        /**
         * cleanData leaves this field untouched, so it keeps its previous value after a reset.
         */
        private String defaultBoutiqu;//默认选中的精品方案ID
        private String firstMoney;
        private String firstPlanMoney;
        private String gpsMoney;
        private String monthProvideMoney;
        private String name;
        private String productCode;
        private String totalMoney;
        /**
         * cleanData sets both option lists to null rather than emptying them, so readers should
         * check for null before iterating.
         */
        private List<AccountTermBean> accountTermList;
        private List<GpsFeeListBean> gpsFeeList;

        private String repaymentType;//		还款方式
        /**
         * Under JavaBeans naming, getGPSFeeCode maps to the property GPSFeeCode, which matches
         * this field name exactly because a leading pair of capitals is kept as is.
         */
        private String GPSFeeCode;//	默认选中的服务ID
        private String capitalSource;//	默认选中的资金渠道

        public String getDefaultBoutiqu() {
            return defaultBoutiqu;
        }

        public void setDefaultBoutiqu(String defaultBoutiqu) {
            this.defaultBoutiqu = defaultBoutiqu;
        }


        public String getRepaymentType() {
            return repaymentType;
        }

        public void setRepaymentType(String repaymentType) {
            this.repaymentType = repaymentType;
        }

        public String getGPSFeeCode() {
            return GPSFeeCode;
        }

        public void setGPSFeeCode(String GPSFeeCode) {
            this.GPSFeeCode = GPSFeeCode;
        }

        public String getCapitalSource() {
            return capitalSource;
        }

        public void setCapitalSource(String capitalSource) {
            this.capitalSource = capitalSource;
        }

        private String isBoutiqu;//		是否有精品

        public String getIsBoutiqu() {
            return isBoutiqu;
        }

        public void setIsBoutiqu(String isBoutiqu) {
            this.isBoutiqu = isBoutiqu;
        }

        private  String repaymentTypeDesc;//还款方式说明

        public String getRepaymentTypeDesc() {
            return repaymentTypeDesc;
        }

        public void setRepaymentTypeDesc(String repaymentTypeDesc) {
            this.repaymentTypeDesc = repaymentTypeDesc;
        }

        private String capitalSourceDesc;//	资金渠道说明

        public String getCapitalSourceDesc() {
            return capitalSourceDesc;
        }

        public void setCapitalSourceDesc(String capitalSourceDesc) {
            this.capitalSourceDesc = capitalSourceDesc;
        }


        public String getAccountTerm() {
            return accountTerm;
        }

        public void setAccountTerm(String accountTerm) {
            this.accountTerm = accountTerm;
        }

        public String getActualDownPayment() {
            return actualDownPayment;
        }

        public void setActualDownPayment(String actualDownPayment) {
            this.actualDownPayment = actualDownPayment;
        }

        public String getFirstMoney() {
            return firstMoney;
        }

        public void setFirstMoney(String firstMoney) {
            this.firstMoney = firstMoney;
        }

        public String getFirstPlanMoney() {
            return firstPlanMoney;
        }

        public void setFirstPlanMoney(String firstPlanMoney) {
            this.firstPlanMoney = firstPlanMoney;
        }

        public String getGpsMoney() {
            return gpsMoney;
        }

        public void setGpsMoney(String gpsMoney) {
            this.gpsMoney = gpsMoney;
        }

        public String getMonthProvideMoney() {
            return monthProvideMoney;
        }

        public void setMonthProvideMoney(String monthProvideMoney) {
            this.monthProvideMoney = monthProvideMoney;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProductCode() {
            return productCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public List<AccountTermBean> getAccountTermList() {
            return accountTermList;
        }

        public void setAccountTermList(List<AccountTermBean> accountTermList) {
            this.accountTermList = accountTermList;
        }

        public List<GpsFeeListBean> getGpsFeeList() {
            return gpsFeeList;
        }

        public void setGpsFeeList(List<GpsFeeListBean> gpsFeeList) {
            this.gpsFeeList = gpsFeeList;
        }

        /**
         * Resets the entry for reuse. Every String field except defaultBoutiqu becomes an empty
         * string, and accountTermList and gpsFeeList become null. For example, an entry with a
         * name and two term options ends with a blank name and a null term list. The option beans
         * it held are not cleaned, so anyone still holding them sees their old values.
         */
        public void cleanData() {
            accountTerm = "";
            actualDownPayment = "";
            firstMoney = "";
            firstPlanMoney = "";
            gpsMoney = "";
            monthProvideMoney = "";
            name = "";

            // A new String field added to RecordBean must also be blanked here, or it will survive
            // the reset.
            repaymentType = "";
            repaymentTypeDesc = "";//还款方式
            capitalSource = "";
            GPSFeeCode = "";
            capitalSourceDesc = "";//资金
            isBoutiqu = "";//是否有精品

            productCode = "";
            totalMoney = "";

            // Assigning null drops the references instead of calling clear, so a list shared with
            // other code stays intact.
            accountTermList = null;
            gpsFeeList = null;
        }

        /**
         * A term choice held as a recordId and name pair; it is the element type of
         * accountTermList.
         */
        public static class AccountTermBean implements Serializable {

            private String recordId;
            private String name;

            public String getRecordId() {
                return recordId;
            }

            public void setRecordId(String recordId) {
                this.recordId = recordId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Blanks both fields. RecordBean.cleanData does not call this, so code that reuses an
             * option must call it itself.
             */
            public void cleanData() {
                recordId = "";
                name = "";
            }
        }

        /**
         * Same recordId and name shape as AccountTermBean, but as a separate type, so a
         * GpsFeeListBean cannot be added to accountTermList at compile time.
         */
        public static class GpsFeeListBean implements Serializable {

            private String recordId;
            private String name;

            public String getRecordId() {
                return recordId;
            }

            public void setRecordId(String recordId) {
                this.recordId = recordId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Blanks both fields, as AccountTermBean.cleanData does; RecordBean.cleanData does not
             * call it.
             */
            public void cleanData() {
                recordId = "";
                name = "";
            }
        }
    }
}
