/*
 * Serializable submission that pairs projectCode and customerName strings with a list of
 * ProductImagesBean entries, the image type nested in MediaFileManageInfoResponseObject.
 */
package com.evlavik.model.request.mediafile;

import com.evlavik.carhome.ui.mvp.model.MediaFileManageInfoResponseObject;

import java.io.Serializable;
import java.util.List;

/**
 * 补充资料提交：订单编号、客户姓名与资料图片。
 */
public class MediaFileRequestParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String projectCode;
    private String customerName;
    /**
     * The setter stores the given list itself, so a caller that keeps changing its list after
     * setProductImages changes what this object returns; the field stays null if never set.
     */
    private List<MediaFileManageInfoResponseObject.RecordBean.ProductImagesBean> productImages;

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public List<MediaFileManageInfoResponseObject.RecordBean.ProductImagesBean> getProductImages() {
        return productImages;
    }

    public void setProductImages(List<MediaFileManageInfoResponseObject.RecordBean.ProductImagesBean> productImages) {
        this.productImages = productImages;
    }
}
