/*
 * Holds both directions of one exchange over EventBus between a requesting screen and the cloud
 * storage file screen. When the file screen finds a request, it reads openType and maxSize to set
 * up its adapter. When the user confirms, it builds a new event and copies tag and openPosition
 * from the request into it.
 */
package com.evlavik.carhome.ui.mvp.event;

import com.evlavik.carhome.ui.mvp.model.DirectorResponseObjectData;

import java.util.List;

/**
 * 云存储选文件的请求与回复：action 1 为请求（粘性发送，带上限与类型），action 0 为回复（带所选文件）；
 * tag 为发起页面的类名，openPosition 为发起方的位置，原样带回。
 */
public class CloudFileEvent {

    private int action;
    private String tag;
    private int openPosition;
    private int openType;
    /**
     * Passed unchanged to the file adapter's constructor; the file screen uses 0 when it finds no
     * request.
     */
    private int maxSize;
    /**
     * Set only on replies; the file screen fills it with a new ArrayList, so later changes to its
     * own selection list do not reach the receiver.
     */
    private List<DirectorResponseObjectData.RecordListBean> selectImages;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getOpenPosition() {
        return openPosition;
    }

    public void setOpenPosition(int openPosition) {
        this.openPosition = openPosition;
    }

    /** 1 图片，2 视频 */
    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public List<DirectorResponseObjectData.RecordListBean> getSelectImages() {
        return selectImages;
    }

    public void setSelectImages(List<DirectorResponseObjectData.RecordListBean> selectImages) {
        this.selectImages = selectImages;
    }
}
