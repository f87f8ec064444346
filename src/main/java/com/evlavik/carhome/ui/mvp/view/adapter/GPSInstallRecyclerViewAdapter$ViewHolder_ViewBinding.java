/*
 * Holds Butter Knife view bindings for one GPS install list row. The constructor finds each
 * required child of the row view by ID and stores it in the matching ViewHolder field, and
 * unbind() nulls those fields and the reference to the holder. Lookups happen once per holder, at
 * construction, and unbind() can succeed only once because it marks itself done by clearing target
 * first.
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

/**
 * Returned to whoever binds the holder, so that caller can drop the row's view references through
 * unbind().
 */
public class GPSInstallRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and nulled by the first unbind(). A null value means the bindings
   * were already released.
   */
  private GPSInstallRecyclerViewAdapter.ViewHolder target;

  /**
   * Reads the view tree of source, so it belongs on the UI thread.
   */
  @UiThread
  public GPSInstallRecyclerViewAdapter$ViewHolder_ViewBinding(
      GPSInstallRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup requires the ID to exist in source and the view to match the given class. The
    // quoted name appears only in the exception thrown when either check fails, so a row layout
    // missing one of these IDs fails at holder creation.
    target.linkMan = Utils.findRequiredViewAsType(source, R.id.link_man, "field 'linkMan'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.linkPhone = Utils.findRequiredViewAsType(source, R.id.link_phone, "field 'linkPhone'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.orderNumber1 = Utils.findRequiredViewAsType(source, R.id.order_number1, "field 'orderNumber1'", TextView.class);
    // The container rows lyt1, llLianxidianhua, llChejiahao, llProjcet and lyt2 are cast to
    // LinearLayout, so the layout must declare them with that type.
    target.lyt1 = Utils.findRequiredViewAsType(source, R.id.lyt_1, "field 'lyt1'", LinearLayout.class);
    target.customName = Utils.findRequiredViewAsType(source, R.id.custom_name, "field 'customName'", TextView.class);
    target.state1 = Utils.findRequiredViewAsType(source, R.id.state_1, "field 'state1'", TextView.class);
    target.customPhone = Utils.findRequiredViewAsType(source, R.id.custom_phone, "field 'customPhone'", TextView.class);
    target.llLianxidianhua = Utils.findRequiredViewAsType(source, R.id.ll_lianxidianhua, "field 'llLianxidianhua'", LinearLayout.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.llChejiahao = Utils.findRequiredViewAsType(source, R.id.ll_chejiahao, "field 'llChejiahao'", LinearLayout.class);
    target.tvCarCode = Utils.findRequiredViewAsType(source, R.id.tv_car_code, "field 'tvCarCode'", TextView.class);
    target.carCode = Utils.findRequiredViewAsType(source, R.id.car_code, "field 'carCode'", TextView.class);
    target.orderNumber2 = Utils.findRequiredViewAsType(source, R.id.order_number2, "field 'orderNumber2'", TextView.class);
    target.llProjcet = Utils.findRequiredViewAsType(source, R.id.ll_projcet, "field 'llProjcet'", LinearLayout.class);
    target.lyt2 = Utils.findRequiredViewAsType(source, R.id.lyt_2, "field 'lyt2'", LinearLayout.class);
    // viewLine is looked up as a plain View, with no cast to check.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GPSInstallRecyclerViewAdapter.ViewHolder target = this.target;
    // A repeat call finds target null and throws rather than passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so adding a binding means adding its
    // null assignment as well.
    target.linkMan = null;
    target.state = null;
    target.linkPhone = null;
    target.time = null;
    target.address = null;
    target.orderNumber1 = null;
    target.lyt1 = null;
    target.customName = null;
    target.state1 = null;
    target.customPhone = null;
    target.llLianxidianhua = null;
    target.tvCode = null;
    target.code = null;
    target.llChejiahao = null;
    target.tvCarCode = null;
    target.carCode = null;
    target.orderNumber2 = null;
    target.llProjcet = null;
    target.lyt2 = null;
    target.viewLine = null;
  }
}
