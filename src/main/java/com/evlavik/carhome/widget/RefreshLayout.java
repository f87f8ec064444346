/*
 * onLayout finds the first ListView child once and registers this class as its scroll listener,
 * which replaces any scroll listener the list already had. onScroll then calls onLoad at the
 * bottom of the list. A pull-to-refresh in progress also blocks load-more.
 */
package com.evlavik.carhome.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 下拉刷新并支持上拉加载：其 ListView 子视图被滚到最后一条时回调 ILoadListener.onLoad，
 * 直到调用 setLoading(false) 前不会再次触发。
 */
public class RefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {

    public interface ILoadListener {
        void onLoad();
    }

    private ListView listView;
    private ILoadListener loadListener;
    private boolean loading;

    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadListener(ILoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The search runs after super.onLayout so the children are in place; the null check keeps
        // it to one successful lookup, and a layout with no ListView child never gets load-more.
        if (listView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof ListView) {
                    listView = (ListView) getChildAt(i);
                    listView.setOnScrollListener(this);
                    break;
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // firstVisibleItem > 0: the list has been scrolled, so a page that fits on screen loads nothing more.
        boolean atBottom = firstVisibleItem > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
        // With 20 rows and 8 visible, the listener fires once firstVisibleItem reaches 12 (12 + 8
        // >= 20), provided no load or refresh is already in progress.
        if (atBottom && !loading && !isRefreshing() && loadListener != null) {
            loading = true;
            loadListener.onLoad();
        }
    }
}
