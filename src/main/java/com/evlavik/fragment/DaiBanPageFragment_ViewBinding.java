/*
 * ButterKnife binder for DaiBanPageFragment. The constructor looks up the list, search bar, count
 * label and spinner by id and stores them in the target's fields. unbind nulls those fields and
 * drops the target. The search bar's id comes from top.zibin.luban.R instead of the app's R class,
 * the same as on the field annotation. findRequiredViewAsType fails when a view is missing or has
 * the wrong type.
 */
package com.evlavik.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavik.carhome.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class DaiBanPageFragment_ViewBinding implements Unbinder {
  private DaiBanPageFragment target;

  @UiThread
  public DaiBanPageFragment_ViewBinding(DaiBanPageFragment target, View source) {
    this.target = target;

    target.mPullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.searchBar = Utils.findRequiredViewAsType(source, top.zibin.luban.R.id.search_bar, "field 'searchBar'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.spinnerCheck = Utils.findRequiredViewAsType(source, R.id.spinner_check, "field 'spinnerCheck'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaiBanPageFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's own null checks on tvCount and mPullLoadMoreRecyclerView stop
    // late presenter replies from touching views.
    target.mPullLoadMoreRecyclerView = null;
    target.searchBar = null;
    target.tvCount = null;
    target.spinnerCheck = null;
  }
}
