/*
 * Wraps ViewPager's intercept step in a catch for IllegalArgumentException and answers false, so
 * that touch goes on to the child instead of crashing.
 */
package com.evlavik.carhome.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 图片浏览用 ViewPager：忽略缩放手势（多点触控）引起的 IllegalArgumentException。
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
