/*
 * Fills the row holder's seven view fields from an inflated row view and clears them again. The
 * constructor looks each view up in source by id and casts it to the field's type; Butter Knife's
 * required lookup throws if the id is absent or the view has another type, so a layout lacking one
 * of these ids fails when the row is bound rather than on first use.
 */
package com.evlavik.carhome.ui.mvp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavik.carhome.R;

public class DaiBanPageRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind is detected.
   */
  private DaiBanPageRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public DaiBanPageRecyclerViewAdapter$ViewHolder_ViewBinding(
      DaiBanPageRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvBiaoshi = Utils.findRequiredViewAsType(source, R.id.tv_biaoshi, "field 'tvBiaoshi'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvZhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_zhuangtai, "field 'tvZhuangtai'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCaozuoren = Utils.findRequiredViewAsType(source, R.id.tv_caozuoren, "field 'tvCaozuoren'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaiBanPageRecyclerViewAdapter.ViewHolder target = this.target;
    // A second unbind finds the reference already null and throws instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled; the local copy keeps the holder
    // reachable for the clearing below.
    this.target = null;

    target.tvBiaoshi = null;
    target.tvName = null;
    target.tvZhuangtai = null;
    target.tvTime = null;
    target.tvCaozuoren = null;
    target.rlItem = null;
    target.llContent = null;
  }
}
