/*
 * Connects GongZuoTaiFragment's fourteen view fields to views inside a given root. The constructor
 * looks up each view by id and assigns it, and unbind() sets those same fields back to null. The
 * instance holds the fragment until unbind() runs, so unbind() must follow construction and run at
 * most once.
 */
package com.evlavik.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavik.carhome.R;
import com.evlavik.carhome.widget.MyGridView;
import com.evlavik.carhome.widget.RefreshLayout;

public class GongZuoTaiFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here. unbind() sets it to null, and that null marks the
   * bindings as already cleared.
   */
  private GongZuoTaiFragment target;

  @UiThread
  public GongZuoTaiFragment_ViewBinding(GongZuoTaiFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source's tree or the view is not of the given
    // class. The quoted string names the field in that error, so the layout must hold every one of
    // these ids.
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", TextView.class);
    target.monthMoney = Utils.findRequiredViewAsType(source, R.id.month_money, "field 'monthMoney'", TextView.class);
    target.monthDeleteMoney = Utils.findRequiredViewAsType(source, R.id.month_delete_money, "field 'monthDeleteMoney'", TextView.class);
    target.order1 = Utils.findRequiredViewAsType(source, R.id.order_1, "field 'order1'", TextView.class);
    target.order2 = Utils.findRequiredViewAsType(source, R.id.order_2, "field 'order2'", TextView.class);
    target.order3 = Utils.findRequiredViewAsType(source, R.id.order_3, "field 'order3'", TextView.class);
    // The six grids are checked against MyGridView, so their layout entries must be that class or
    // a subclass.
    target.gridView1 = Utils.findRequiredViewAsType(source, R.id.grid_view_1, "field 'gridView1'", MyGridView.class);
    target.gridView2 = Utils.findRequiredViewAsType(source, R.id.grid_view_2, "field 'gridView2'", MyGridView.class);
    target.gridView3 = Utils.findRequiredViewAsType(source, R.id.grid_view_3, "field 'gridView3'", MyGridView.class);
    target.gridView4 = Utils.findRequiredViewAsType(source, R.id.grid_view_4, "field 'gridView4'", MyGridView.class);
    target.gridView5 = Utils.findRequiredViewAsType(source, R.id.grid_view_5, "field 'gridView5'", MyGridView.class);
    target.gridView6 = Utils.findRequiredViewAsType(source, R.id.grid_view_6, "field 'gridView6'", MyGridView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", RefreshLayout.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GongZuoTaiFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops holding the fragment.
    this.target = null;

    // After this, the fragment's view fields are null, so later code must check them before use.
    target.view1 = null;
    target.monthMoney = null;
    target.monthDeleteMoney = null;
    target.order1 = null;
    target.order2 = null;
    target.order3 = null;
    target.gridView1 = null;
    target.gridView2 = null;
    target.gridView3 = null;
    target.gridView4 = null;
    target.gridView5 = null;
    target.gridView6 = null;
    target.refreshLayout = null;
    target.llOrder = null;
  }
}
