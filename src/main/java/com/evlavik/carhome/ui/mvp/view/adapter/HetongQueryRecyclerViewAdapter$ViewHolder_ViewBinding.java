/*
 * Connects each view field of a contract-list row holder to its view in the row, looked up by
 * resource id, and clears the fields again on unbind. The constructor has to run with the row's
 * root view before any field is read. unbind may be called only once. If a view is missing or has
 * the wrong type, Utils.findRequiredViewAsType throws, and its message uses the quoted description
 * of the field.
 */
package com.evlavik.carhome.ui.mvp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavik.carhome.R;

public class HetongQueryRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the row holder while it is bound; null means unbind has already run.
   */
  private HetongQueryRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public HetongQueryRecyclerViewAdapter$ViewHolder_ViewBinding(HetongQueryRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup goes by resource id inside source, so every id here must be in the inflated row
    // layout or the constructor throws.
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", TextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'itemDate'", TextView.class);
    target.tvQishu = Utils.findRequiredViewAsType(source, R.id.tv_qishu, "field 'tvQishu'", TextView.class);
    target.tvYuegongjine = Utils.findRequiredViewAsType(source, R.id.tv_yuegongjine, "field 'tvYuegongjine'", TextView.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", TextView.class);
    target.view3 = Utils.findRequiredViewAsType(source, R.id.view3, "field 'view3'", TextView.class);
    target.view4 = Utils.findRequiredViewAsType(source, R.id.view4, "field 'view4'", TextView.class);
    target.itemCode = Utils.findRequiredViewAsType(source, R.id.item_code, "field 'itemCode'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    // viewLine is declared as a plain View, so it is looked up without a type check.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.btnList = Utils.findRequiredViewAsType(source, R.id.btn_list, "field 'btnList'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared. A
    // second call therefore finds null and throws instead of clearing twice.
    HetongQueryRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view1 = null;
    target.itemName = null;
    target.itemDate = null;
    target.tvQishu = null;
    target.tvYuegongjine = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.itemCode = null;
    target.rlItem = null;
    target.viewLine = null;
    target.btnList = null;
  }
}
