/*
 * Attaches the fourteen views of a ProcessTrackItemViewAdapter row holder to their ids in the row
 * view and nulls them on unbind. shuxianUp and shuxianDown are looked up as plain View with
 * findRequiredView, the rest are checked against their declared type with findRequiredViewAsType.
 * Either call fails with an error naming the field when its id is missing, so the row layout must
 * contain all fourteen ids.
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

public class ProcessTrackItemViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProcessTrackItemViewAdapter.ViewHolder target;

  @UiThread
  public ProcessTrackItemViewAdapter$ViewHolder_ViewBinding(ProcessTrackItemViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.shuxianUp = Utils.findRequiredView(source, R.id.shuxian_up, "field 'shuxianUp'");
    target.shuxianDown = Utils.findRequiredView(source, R.id.shuxian_down, "field 'shuxianDown'");
    target.circleImg = Utils.findRequiredViewAsType(source, R.id.circle_img, "field 'circleImg'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvHuanjie = Utils.findRequiredViewAsType(source, R.id.tv_huanjie, "field 'tvHuanjie'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvYijian = Utils.findRequiredViewAsType(source, R.id.tv_yijian, "field 'tvYijian'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    // The adapter hides rlView1 and fills only rlView2, yet every id from both groups must still
    // be present for this binding to succeed.
    target.rlView1 = Utils.findRequiredViewAsType(source, R.id.rl_view1, "field 'rlView1'", RelativeLayout.class);
    target.tvTimeView2 = Utils.findRequiredViewAsType(source, R.id.tv_time_view2, "field 'tvTimeView2'", TextView.class);
    target.tvNameView2 = Utils.findRequiredViewAsType(source, R.id.tv_name_view2, "field 'tvNameView2'", TextView.class);
    target.tvResultView2 = Utils.findRequiredViewAsType(source, R.id.tv_result_view2, "field 'tvResultView2'", TextView.class);
    target.tvYijianView2 = Utils.findRequiredViewAsType(source, R.id.tv_yijian_view2, "field 'tvYijianView2'", TextView.class);
    target.rlView2 = Utils.findRequiredViewAsType(source, R.id.rl_view2, "field 'rlView2'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcessTrackItemViewAdapter.ViewHolder target = this.target;
    // A null target marks bindings already cleared, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above, even though the
    // field assignments below still run this time.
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
    target.tvTimeView2 = null;
    target.tvNameView2 = null;
    target.tvResultView2 = null;
    target.tvYijianView2 = null;
    target.rlView2 = null;
  }
}
