/*
 * Serializable value object that groups the option sets for a product listing as six ConfigParam
 * lists, plus price and isShow kept as Strings. It does no validation. Unset lists stay null, and
 * every list is returned as stored rather than copied, so changes made through a getter's result
 * are visible here.
 */
package com.evlavik.model.response.product;

import com.evlavik.model.response.category.ConfigParam;

import java.io.Serializable;
import java.util.List;

public class ProductListResponseParam implements Serializable{

    /**
     * This UID has the same value as the one in ProductInfoResponseParam. Serialization also
     * checks the class name, so the shared number causes no clash.
     */
    private static final long serialVersionUID = -1724190430508751055L;

    private List<ConfigParam> accountTermList;//期限
    private List<ConfigParam>  repaymentTypeList;//还款方式
    private List<ConfigParam> downPaymentTypeList;//首付
    /**
     * price and isShow are text, so a caller that compares or sums them must parse them first.
     */
    private String price;//	车辆金额
    private List<ConfigParam> levelList;//	默认选中首付
    private String isShow;//是否精品对比
    private List<ConfigParam>  insuranceList;//保险
    private List<ConfigParam>  capitalSourceList;//资金来源

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public List<ConfigParam> getCapitalSourceList() {
        return capitalSourceList;
    }

    public void setCapitalSourceList(List<ConfigParam> capitalSourceList) {
        this.capitalSourceList = capitalSourceList;
    }

    public List<ConfigParam> getLevelList() {
        return levelList;
    }

    public void setLevelList(List<ConfigParam> levelList) {
        this.levelList = levelList;
    }

    public List<ConfigParam> getDownPaymentTypeList() {
        return downPaymentTypeList;
    }

    public void setDownPaymentTypeList(List<ConfigParam> downPaymentTypeList) {
        this.downPaymentTypeList = downPaymentTypeList;
    }

    public List<ConfigParam> getRepaymentTypeList() {
        return repaymentTypeList;
    }

    public void setRepaymentTypeList(List<ConfigParam> repaymentTypeList) {
        this.repaymentTypeList = repaymentTypeList;
    }

    public List<ConfigParam> getAccountTermList() {
        return accountTermList;
    }

    public void setAccountTermList(List<ConfigParam> accountTermList) {
        this.accountTermList = accountTermList;
    }

    public List<ConfigParam> getInsuranceList() {
        return insuranceList;
    }

    public void setInsuranceList(List<ConfigParam> insuranceList) {
        this.insuranceList = insuranceList;
    }
}
