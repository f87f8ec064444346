/*
 * Callbacks that VisitTaskInfoPresenter drives with action-tagged data and errors, plus hooks for
 * input checking, enabling controls, toasts and filling fields.
 */
package com.evlavik.carhome.ui.mvp.view;

import com.evlavik.carhome.ui.mvp.base.IMvpView;

public interface VisitTaskInfoView extends IMvpView {
    // 收到数据成功时调用此方法，这里的泛型M表示自定义的数据实体类
    <M> void mvpData(String action, M Data);

    // 收到数据失败时调用此方法
    void mvpError(String action, String code, String msg);

    // 提交数据时校验
    boolean checkData();

    // 设置控件是否可用
    void setViewEnabled(boolean b);

    // 显示提示
    void showToast(String s);

    // 设置view数据
    <M> void setViewData(M Data);
}
