/*
 * A GridLayoutManager with vertical scrolling turned off; span handling and layout are inherited
 * unchanged.
 */
package com.evlavik.carhome.db.manager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 嵌在外层列表里的网格：不自行滚动，由外层列表滚动。
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // With false here, the RecyclerView consumes no vertical drag and the gesture reaches its
        // parent.
        return false;
    }
}
