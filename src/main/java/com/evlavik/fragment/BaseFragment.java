/*
 * setUserVisibleHint calls lazyLoad every time the page becomes visible, possibly before the view
 * exists, so implementations must check their own view and loaded state.
 */
package com.evlavik.fragment;

import android.support.v4.app.Fragment;

/**
 * 首页标签页的基类：页面对用户可见时调用 lazyLoad，子类在视图准备好后只加载一次。
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    protected abstract void lazyLoad();
}
