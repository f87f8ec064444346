/*
 * Carries one deleted file of a multimedia category grid to the screen that handles it; there is
 * no constructor, so fields are set one by one.
 */
package com.evlavik.carhome.ui.mvp.event;

import com.evlavik.carhome.ui.mvp.model.MultimediaManageResponseObject.RecordBean.MultimediaImagesBean.ImageListBean;

/**
 * 多媒体网格中删除了一个文件（action 1）：index 为所在分类的位置，deleteImages 为被删的文件。
 */
public class MultimediaFileEvent {

    private int action;
    private int index;
    /**
     * Same element type as a category's imageList and deleteList, so the file can be added to
     * either list as it is.
     */
    private ImageListBean deleteImages;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public ImageListBean getDeleteImages() {
        return deleteImages;
    }

    public void setDeleteImages(ImageListBean deleteImages) {
        this.deleteImages = deleteImages;
    }
}
