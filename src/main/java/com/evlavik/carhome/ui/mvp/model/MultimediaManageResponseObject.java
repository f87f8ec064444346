/*
 * Wraps the attachment categories returned for one product, contract or credit query. Each
 * category carries its limits, its files and a separate list of removed files. Both lists use the
 * same file bean, so a file can move from one to the other unchanged. The limits mix types:
 * maxCount, permission and require are text, while mediaType is an int, so callers compare them
 * differently. The file bean is also the payload MultimediaFileEvent carries when a file is
 * deleted from a grid.
 */
package com.evlavik.carhome.ui.mvp.model;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * Response with the attachment categories of a product, contract or credit query.
 */
public class MultimediaManageResponseObject extends ResponseBaseObject implements Serializable {

    /**
     * Null until set, so check it before reading the categories.
     */
    private RecordBean data;

    public RecordBean getData() {
        return data;
    }

    public void setData(RecordBean data) {
        this.data = data;
    }

    /**
     * Holds the attachment categories.
     */
    public static class RecordBean implements Serializable {

        private List<MultimediaImagesBean> multimediaImages;

        public List<MultimediaImagesBean> getMultimediaImages() {
            return multimediaImages;
        }

        public void setMultimediaImages(List<MultimediaImagesBean> multimediaImages) {
            this.multimediaImages = multimediaImages;
        }

        /**
         * One attachment category: its limits (maxCount as text, mediaType 1 image / 2 video,
         * permission "1" camera / "2" cloud / "3" either, require "1" when compulsory), its files
         * and the removed ones.
         */
        public static class MultimediaImagesBean implements Serializable {

            private String category;
            private String categoryName;
            /**
             * Must be parsed before use; for example "9" gives 9 through Integer.parseInt, while
             * null or non-numeric text throws NumberFormatException there.
             */
            private String maxCount;
            /**
             * A primitive int that reads 0 when the response leaves it out, which matches neither
             * 1 nor 2.
             */
            private int mediaType;
            private String permission;
            /**
             * Compared as text, so a check against "1" needs equals and not ==.
             */
            private String require;
            private List<ImageListBean> imageList;
            /**
             * Nothing in this class keeps imageList and deleteList apart; a caller moving a file
             * must remove it from one list and add it to the other.
             */
            private List<ImageListBean> deleteList;

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public String getMaxCount() {
                return maxCount;
            }

            public void setMaxCount(String maxCount) {
                this.maxCount = maxCount;
            }

            public int getMediaType() {
                return mediaType;
            }

            public void setMediaType(int mediaType) {
                this.mediaType = mediaType;
            }

            public String getPermission() {
                return permission;
            }

            public void setPermission(String permission) {
                this.permission = permission;
            }

            public String getRequire() {
                return require;
            }

            public void setRequire(String require) {
                this.require = require;
            }

            public List<ImageListBean> getImageList() {
                return imageList;
            }

            public void setImageList(List<ImageListBean> imageList) {
                this.imageList = imageList;
            }

            public List<ImageListBean> getDeleteList() {
                return deleteList;
            }

            public void setDeleteList(List<ImageListBean> deleteList) {
                this.deleteList = deleteList;
            }

            /**
             * One attached file: URL, cover, media type (1 image, 2 video), place taken and the
             * isDelete flag.
             */
            public static class ImageListBean implements Serializable {

                /**
                 * fileUrl and mediaType are the only values readable here; the other fields have
                 * setters only.
                 */
                private String fileUrl;
                private String coverUrl;
                /**
                 * Per-file type using the same 1/2 codes as the category's mediaType, so the two
                 * can be compared directly.
                 */
                private int mediaType;
                /**
                 * Set-only flag; a new file bean reads 0 until setIsDelete is called.
                 */
                private int isDelete;
                private String address;
                /**
                 * A primitive double, so an absent coordinate reads as 0.0 and cannot be told
                 * apart from a real zero.
                 */
                private double lbslat;
                private double lbslng;

                public String getFileUrl() {
                    return fileUrl;
                }

                public void setFileUrl(String fileUrl) {
                    this.fileUrl = fileUrl;
                }

                public void setCoverUrl(String coverUrl) {
                    this.coverUrl = coverUrl;
                }

                public int getMediaType() {
                    return mediaType;
                }

                public void setMediaType(int mediaType) {
                    this.mediaType = mediaType;
                }

                public void setIsDelete(int isDelete) {
                    this.isDelete = isDelete;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public void setLbslat(double lbslat) {
                    this.lbslat = lbslat;
                }

                public void setLbslng(double lbslng) {
                    this.lbslng = lbslng;
                }
            }
        }
    }
}
