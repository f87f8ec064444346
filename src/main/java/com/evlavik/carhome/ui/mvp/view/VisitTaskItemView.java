/*
 * Callbacks that VisitTaskItemPresenter drives: action-tagged list data or errors, then stopping
 * the load-more spinner, plus showing and hiding a loading dialog.
 */
package com.evlavik.carhome.ui.mvp.view;

import com.evlavik.carhome.ui.mvp.base.IMvpView;

public interface VisitTaskItemView extends IMvpView {
    // 收到数据成功时调用此方法，这里的泛型M表示自定义的数据实体类
    <M> void mvpData(String action, M Data);

    // 收到数据失败时调用此方法
    void mvpError(String action, String code, String msg);

    // 停掉加载更多的进度条
    void setPullLoadMoreCompleted();

    // 显示加载中
    void showDialog(String string);

    // 隐藏加载中
    void dismissDialog();
}
