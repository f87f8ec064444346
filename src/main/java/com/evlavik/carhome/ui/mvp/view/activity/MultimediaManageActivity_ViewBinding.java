/*
 * Looks up the four views MultimediaManageActivity uses from a root view and assigns them to its
 * fields, throwing if any is missing or of the wrong type. unbind clears those fields and the held
 * target, so a second call finds the target null and throws IllegalStateException.
 */
package com.evlavik.carhome.ui.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavik.carhome.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class MultimediaManageActivity_ViewBinding implements Unbinder {
  private MultimediaManageActivity target;

  @UiThread
  public MultimediaManageActivity_ViewBinding(MultimediaManageActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultimediaManageActivity_ViewBinding(MultimediaManageActivity target, View source) {
    this.target = target;

    target.mPullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", Button.class);
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultimediaManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullLoadMoreRecyclerView = null;
    target.saveBtn = null;
    target.submitBtn = null;
    target.llSubmit = null;
  }
}
