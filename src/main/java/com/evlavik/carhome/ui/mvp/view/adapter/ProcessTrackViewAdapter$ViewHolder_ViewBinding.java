/*
 * Binds the views of one process-track row into the holder's fields and releases them on unbind.
 * The constructor fills all nine fields from the row's root view. A missing id, or a view of the
 * wrong widget type, makes that lookup throw instead of leaving a field null. unbind nulls the
 * same nine fields and drops the target, so a second unbind call fails.
 */
package com.evlavik.carhome.ui.mvp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavik.carhome.R;

public class ProcessTrackViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which marks this binding as already released.
   */
  private ProcessTrackViewAdapter.ViewHolder target;

  @UiThread
  public ProcessTrackViewAdapter$ViewHolder_ViewBinding(ProcessTrackViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The two shuxian views are stored as plain View with no type check, while the remaining seven
    // are checked against their widget class.
    target.shuxianUp = Utils.findRequiredView(source, R.id.shuxian_up, "field 'shuxianUp'");
    target.shuxianDown = Utils.findRequiredView(source, R.id.shuxian_down, "field 'shuxianDown'");
    target.circleImg = Utils.findRequiredViewAsType(source, R.id.circle_img, "field 'circleImg'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvHuanjie = Utils.findRequiredViewAsType(source, R.id.tv_huanjie, "field 'tvHuanjie'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvYijian = Utils.findRequiredViewAsType(source, R.id.tv_yijian, "field 'tvYijian'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    target.rlView1 = Utils.findRequiredViewAsType(source, R.id.rl_view1, "field 'rlView1'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcessTrackViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any repeat unbind hit the guard above.
    this.target = null;

    target.shuxianUp = null;
    target.shuxianDown = null;
    target.circleImg = null;
    target.tvTime = null;
    target.tvHuanjie = null;
    target.tvName = null;
    target.tvYijian = null;
    target.tvLook = null;
    target.rlView1 = null;
  }
}
