/*
 * Keeps a reference to the attached view until detachView clears it; destroy does nothing more
 * than call detachView, so the same presenter can be attached again later.
 */
package com.evlavik.carhome.ui.mvp.base;

/**
 * Presenter 基类：持有所关联的视图，detachView / destroy 时释放。
 */
public class MvpPresenter<V extends IMvpView> implements IMvpPresenter<V> {

    private V mvpView;

    @Override
    public void attachView(V mvpView) {
        this.mvpView = mvpView;
    }

    @Override
    public void detachView() {
        mvpView = null;
    }

    @Override
    public void destroy() {
        detachView();
    }
}
