/*
 * Wraps one project's supplement detail: its project code, an explanation text and a list of image
 * groups. Each group holds its remote images and a list of local media for display. Because that
 * local list is transient, Java serialization leaves it out, so a copy made that way has it null
 * until setLocalMedia is called.
 */
package com.evlavik.carhome.ui.mvp.model;

import com.evlavik.carhome.oss.MyLocalMedia;
import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Response with the supplement detail of one project: its explanation and its image groups.
 */
public class MediaFileManageInfoResponseObject extends ResponseBaseObject implements Serializable {

    /**
     * Null until set, so check it before reading the detail.
     */
    private RecordBean data;

    public RecordBean getData() {
        return data;
    }

    public void setData(RecordBean data) {
        this.data = data;
    }

    /**
     * Supplement detail of one project.
     */
    public static class RecordBean implements Serializable {

        private String projectCode;
        private String supplementExplain;
        /**
         * Groups in the order received; each keeps its own imageList and localMedia.
         */
        private List<ProductImagesBean> productImages;

        public String getProjectCode() {
            return projectCode;
        }

        public void setProjectCode(String projectCode) {
            this.projectCode = projectCode;
        }

        public String getSupplementExplain() {
            return supplementExplain;
        }

        public void setSupplementExplain(String supplementExplain) {
            this.supplementExplain = supplementExplain;
        }

        public List<ProductImagesBean> getProductImages() {
            return productImages;
        }

        public void setProductImages(List<ProductImagesBean> productImages) {
            this.productImages = productImages;
        }

        /**
         * One image group. localMedia is what the screen shows and is not sent; clone() is
         * shallow, so a clone shares imageList with the original.
         */
        public static class ProductImagesBean implements Serializable, Cloneable {

            private String multimediaName;
            private String permission;
            private List<ImageListBean> imageList;
            /**
             * Skipped by Java serialization, so any copy made through it reads this list as null.
             */
            private transient List<MyLocalMedia> localMedia;

            public String getMultimediaName() {
                return multimediaName;
            }

            public void setMultimediaName(String multimediaName) {
                this.multimediaName = multimediaName;
            }

            public String getPermission() {
                return permission;
            }

            public void setPermission(String permission) {
                this.permission = permission;
            }

            public List<ImageListBean> getImageList() {
                return imageList;
            }

            public void setImageList(List<ImageListBean> imageList) {
                this.imageList = imageList;
            }

            public List<MyLocalMedia> getLocalMedia() {
                return localMedia;
            }

            public void setLocalMedia(List<MyLocalMedia> localMedia) {
                this.localMedia = localMedia;
            }

            @Override
            public Object clone() throws CloneNotSupportedException {
                // Object.clone copies every field reference, localMedia included; because the
                // class implements Cloneable, the declared CloneNotSupportedException does not
                // arise here.
                return super.clone();
            }

            /**
             * One image of a group: URL, place and coordinates.
             */
            public static class ImageListBean implements Serializable {

                private String fileUrl;
                private String address;
                /**
                 * BigDecimal here, while MultimediaManageResponseObject's file bean uses double
                 * and DirectorResponseObjectData uses text, so moving a coordinate between them
                 * needs an explicit conversion.
                 */
                private BigDecimal lbslat;
                private BigDecimal lbslng;

                /**
                 * fileUrl is the only image value readable here; address and coordinates have
                 * setters only.
                 */
                public String getFileUrl() {
                    return fileUrl;
                }

                public void setFileUrl(String fileUrl) {
                    this.fileUrl = fileUrl;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public void setLbslat(BigDecimal lbslat) {
                    this.lbslat = lbslat;
                }

                public void setLbslng(BigDecimal lbslng) {
                    this.lbslng = lbslng;
                }
            }
        }
    }
}
