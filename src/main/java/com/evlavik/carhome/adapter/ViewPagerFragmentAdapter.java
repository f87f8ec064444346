/*
 * Adds nothing to CustomFragmentPagerAdapter; the pages and their count come from the fragment
 * list passed in.
 */
package com.evlavik.carhome.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 首页四个标签页的 Fragment 翻页适配器。
 */
public class ViewPagerFragmentAdapter extends CustomFragmentPagerAdapter {

    public ViewPagerFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
