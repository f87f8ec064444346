/*
 * Assigns the four @BindView fields of RegisterPaiZhaoActivity from its layout and sets them back
 * to null on unbind; ButterKnife.bind(this) in onCreate uses this class.
 */
package com.evlavik.carhome.ui.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavik.carhome.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class RegisterPaiZhaoActivity_ViewBinding implements Unbinder {
  private RegisterPaiZhaoActivity target;

  @UiThread
  public RegisterPaiZhaoActivity_ViewBinding(RegisterPaiZhaoActivity target) {
    // Looks views up under the window's decor view, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterPaiZhaoActivity_ViewBinding(RegisterPaiZhaoActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or has another view type, and the message names the field.
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", EditText.class);
    target.spinnerCheck = Utils.findRequiredViewAsType(source, R.id.spinner_check, "field 'spinnerCheck'", Spinner.class);
    target.rlState = Utils.findRequiredViewAsType(source, R.id.rl_state, "field 'rlState'", RelativeLayout.class);
    target.mPullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterPaiZhaoActivity target = this.target;
    // A second unbind fails here, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first marks the binding as used and releases the activity.
    this.target = null;

    target.searchBar = null;
    target.spinnerCheck = null;
    target.rlState = null;
    target.mPullLoadMoreRecyclerView = null;
  }
}
