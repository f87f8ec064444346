/*
 * Connects the five views of a MultimediaManageViewAdapter row holder to their ids in the row
 * view, including the nested RecyclerView with id recycler, and nulls them on unbind. Each lookup
 * throws an error naming the field when the id is absent or the view has another type.
 */
package com.evlavik.carhome.ui.mvp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavik.carhome.R;

public class MultimediaManageViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MultimediaManageViewAdapter.ViewHolder target;

  @UiThread
  public MultimediaManageViewAdapter$ViewHolder_ViewBinding(MultimediaManageViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvBiaoji = Utils.findRequiredViewAsType(source, R.id.tv_biaoji, "field 'tvBiaoji'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultimediaManageViewAdapter.ViewHolder target = this.target;
    // A null target marks bindings already cleared, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvState = null;
    target.tvBiaoji = null;
    target.rlItem = null;
    target.recyclerView = null;
  }
}
