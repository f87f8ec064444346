/*
 * Binds the five views of one row of the list into the holder's fields and releases them on
 * unbind. The constructor fails if an id is missing or names a view of the wrong type. unbind
 * nulls those fields and the target, so a second call throws.
 */
package com.evlavik.carhome.ui.mvp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavik.carhome.R;

public class SuperRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SuperRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public SuperRecyclerViewAdapter$ViewHolder_ViewBinding(SuperRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    target.tvChexing = Utils.findRequiredViewAsType(source, R.id.tv_chexing, "field 'tvChexing'", TextView.class);
    target.tvShangpai = Utils.findRequiredViewAsType(source, R.id.tv_shangpai, "field 'tvShangpai'", TextView.class);
    target.rlView1 = Utils.findRequiredViewAsType(source, R.id.rl_view1, "field 'rlView1'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeat unbind hit the guard above.
    this.target = null;

    target.tvName = null;
    target.tvIdcard = null;
    target.tvChexing = null;
    target.tvShangpai = null;
    target.rlView1 = null;
  }
}
