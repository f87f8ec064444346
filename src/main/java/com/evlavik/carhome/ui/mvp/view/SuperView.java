/*
 * General view contract that combines toast, dialog and spinner control with action-tagged data
 * and error callbacks; the error callback carries a code and a message.
 */
package com.evlavik.carhome.ui.mvp.view;

import com.evlavik.carhome.ui.mvp.base.IMvpView;

public interface SuperView extends IMvpView {
    void showToast(String string);

    void showDialog(String content);

    void dismissDialog();

    void setPullLoadMoreCompleted();

    // 收到数据成功时调用此方法，这里的泛型M表示自定义的数据实体类
    <M> void mvpData(String action, M Data);

    // 收到数据失败时调用此方法
    void mvpError(String action, String errorCode, String errorMessage);
}
