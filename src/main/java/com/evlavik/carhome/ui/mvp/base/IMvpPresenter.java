package com.evlavik.carhome.ui.mvp.base;

import android.support.annotation.NonNull;
import android.support.annotation.UiThread;

/**
 * V fixes which view type a presenter accepts. All three calls are marked for the UI thread.
 */
public interface IMvpPresenter<V extends IMvpView> {
    /**
     * Set or attach the view to this presenter
     */
    @UiThread
    public abstract void attachView(@NonNull V mvpView);

    /**
     * Detaches the view from this presenter
     */
    @UiThread
    public abstract void detachView();

    /**
     * Destroys this presenter
     */
    @UiThread
    public abstract void destroy();

}
