/*
 * Binds the seven view fields of MediaFileManageActivity to the views with matching ids under a
 * root view, using ButterKnife's Utils lookups. unbind clears the target reference and nulls every
 * bound field, after which the activity's view fields must not be used.
 */
package com.evlavik.carhome.ui.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavik.carhome.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class MediaFileManageActivity_ViewBinding implements Unbinder {
  private MediaFileManageActivity target;

  @UiThread
  public MediaFileManageActivity_ViewBinding(MediaFileManageActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaFileManageActivity_ViewBinding(MediaFileManageActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes findRequiredViewAsType throw, naming the field
    // in its message.
    target.mPullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", EditText.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", Button.class);
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    target.spinnerCheck = Utils.findRequiredViewAsType(source, R.id.spinner_check, "field 'spinnerCheck'", Spinner.class);
    target.rlState = Utils.findRequiredViewAsType(source, R.id.rl_state, "field 'rlState'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaFileManageActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullLoadMoreRecyclerView = null;
    target.searchBar = null;
    target.saveBtn = null;
    target.submitBtn = null;
    target.llSubmit = null;
    target.spinnerCheck = null;
    target.rlState = null;
  }
}
