/*
 * Connects the four view fields of a media-category row holder to their views by resource id, and
 * nulls them on unbind, which throws if it is called a second time.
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

public class MediaFileManageInfoViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MediaFileManageInfoViewAdapter.ViewHolder target;

  @UiThread
  public MediaFileManageInfoViewAdapter$ViewHolder_ViewBinding(MediaFileManageInfoViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    // The nested grid is found under the id recycler, even though the field is named recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaFileManageInfoViewAdapter.ViewHolder target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvState = null;
    target.rlItem = null;
    target.recyclerView = null;
  }
}
