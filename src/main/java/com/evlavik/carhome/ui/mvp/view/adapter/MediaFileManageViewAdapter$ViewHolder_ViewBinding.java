/*
 * Connects the five views of a MediaFileManageViewAdapter row holder to their ids in the row view,
 * and sets them back to null on unbind. Utils.findRequiredViewAsType fails with an error naming
 * the field when an id is missing or its view has another type, so the row layout must contain all
 * five ids with these view types.
 */
package com.evlavik.carhome.ui.mvp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavik.carhome.R;

public class MediaFileManageViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MediaFileManageViewAdapter.ViewHolder target;

  @UiThread
  public MediaFileManageViewAdapter$ViewHolder_ViewBinding(MediaFileManageViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.tvZhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_zhuangtai, "field 'tvZhuangtai'", TextView.class);
    target.tvShuoming = Utils.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tvShuoming'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaFileManageViewAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.time = null;
    target.tvZhuangtai = null;
    target.tvShuoming = null;
    target.llItem = null;
  }
}
