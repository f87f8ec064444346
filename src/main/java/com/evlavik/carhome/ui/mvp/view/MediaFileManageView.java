/*
 * Callbacks for a paged screen: action-tagged data and errors, stopping the list's pull spinner,
 * and showing or hiding a message dialog.
 */
package com.evlavik.carhome.ui.mvp.view;

import com.evlavik.carhome.ui.mvp.base.IMvpView;

public interface MediaFileManageView extends IMvpView {
    // 收到数据成功时调用此方法，这里的泛型M表示自定义的数据实体类
    <M> void mvpData(String action, M Data);

    // 收到数据失败时调用此方法
    void mvpError(String action, String code, String msg);

    void setPullLoadMoreCompleted();

    void showDialog(String msg);

    void dismissDialog();
}
