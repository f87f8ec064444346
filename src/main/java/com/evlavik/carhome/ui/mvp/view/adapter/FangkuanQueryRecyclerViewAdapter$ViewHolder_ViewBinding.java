/*
 * Holds Butter Knife view bindings for one Fangkuan list row. The constructor looks up each
 * required child of the row view by ID and stores it in the matching ViewHolder field, and
 * unbind() clears those fields and the target reference. Construction must come first, and
 * unbind() may run only once, since a second call finds the target already null and throws.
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

/**
 * Implements Unbinder so that a caller holding this binding can release the row's view references
 * through unbind().
 */
public class FangkuanQueryRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is set in the constructor and nulled by the first
   * unbind(), which is how a repeat call is detected.
   */
  private FangkuanQueryRecyclerViewAdapter.ViewHolder target;

  /**
   * Must run on the UI thread because it reads the view hierarchy of source.
   */
  @UiThread
  public FangkuanQueryRecyclerViewAdapter$ViewHolder_ViewBinding(
      FangkuanQueryRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the ID and casts the view to the given class. The quoted
    // field name is used only in the error raised when the view is missing or of another type, so
    // a layout lacking any of these IDs fails here rather than at first use.
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.view3 = Utils.findRequiredViewAsType(source, R.id.view3, "field 'view3'", TextView.class);
    target.firstPay = Utils.findRequiredViewAsType(source, R.id.first_pay, "field 'firstPay'", TextView.class);
    target.view4 = Utils.findRequiredViewAsType(source, R.id.view4, "field 'view4'", TextView.class);
    target.timeLimit = Utils.findRequiredViewAsType(source, R.id.time_limit, "field 'timeLimit'", TextView.class);
    target.view5 = Utils.findRequiredViewAsType(source, R.id.view5, "field 'view5'", TextView.class);
    target.options = Utils.findRequiredViewAsType(source, R.id.options, "field 'options'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.state2 = Utils.findRequiredViewAsType(source, R.id.state2, "field 'state2'", TextView.class);
    target.tvJujue = Utils.findRequiredViewAsType(source, R.id.tv_jujue, "field 'tvJujue'", TextView.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", Button.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    // viewLine is kept as a plain View, so it is found without a type cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FangkuanQueryRecyclerViewAdapter.ViewHolder target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the holder's fields, so the binding no longer points at the
    // holder once this method returns.
    this.target = null;

    target.view1 = null;
    target.name = null;
    target.time = null;
    target.view2 = null;
    target.price = null;
    target.view3 = null;
    target.firstPay = null;
    target.view4 = null;
    target.timeLimit = null;
    target.view5 = null;
    target.options = null;
    target.state = null;
    target.state2 = null;
    target.tvJujue = null;
    target.addBtn = null;
    target.rlItem = null;
    target.viewLine = null;
  }
}
