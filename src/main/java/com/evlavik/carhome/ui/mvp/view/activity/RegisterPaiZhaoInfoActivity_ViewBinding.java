/*
 * Connects RegisterPaiZhaoInfoActivity's @BindView fields to the views in its layout, routes
 * clicks on seven of those views to onViewClicked, and undoes both in unbind. The two-argument
 * constructor does all the lookups. The one-argument form uses the activity's decor view as the
 * lookup root, so setContentView must already have run. Each clickable view is also kept in a
 * field of this class, so unbind can detach its listener after the target's fields are cleared.
 * target is the state both methods share and shows whether the binding is still live.
 */
package com.evlavik.carhome.ui.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavik.carhome.R;

public class RegisterPaiZhaoInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private RegisterPaiZhaoInfoActivity target;

  /**
   * Each of these seven fields holds a view that received a click listener in the constructor, so
   * unbind can remove that listener.
   */
  private View view2131231263;

  private View view2131231546;

  private View view2131231260;

  private View view2131231239;

  private View view2131231261;

  private View view2131231262;

  private View view2131231646;

  @UiThread
  public RegisterPaiZhaoInfoActivity_ViewBinding(RegisterPaiZhaoInfoActivity target) {
    // Looks views up in the whole window, which includes the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterPaiZhaoInfoActivity_ViewBinding(final RegisterPaiZhaoInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the given field when the id is absent or
    // the view has the wrong type. A layout change therefore shows up at bind time rather than as
    // a later null.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCheliangxinghao = Utils.findRequiredViewAsType(source, R.id.tv_cheliangxinghao, "field 'tvCheliangxinghao'", TextView.class);
    target.tvLeixing = Utils.findRequiredViewAsType(source, R.id.tv_leixing, "field 'tvLeixing'", TextView.class);
    target.tvChejiahao = Utils.findRequiredViewAsType(source, R.id.tv_chejiahao, "field 'tvChejiahao'", TextView.class);
    target.tvFadongjihao = Utils.findRequiredViewAsType(source, R.id.tv_fadongjihao, "field 'tvFadongjihao'", TextView.class);
    target.tvShifouShangpai = Utils.findRequiredViewAsType(source, R.id.tv_shifou_shangpai, "field 'tvShifouShangpai'", TextView.class);
    // Clickable views are first found as a plain View and then cast for the field, because that
    // same reference is stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_shifou_shangpai, "field 'llShifouShangpai' and method 'onViewClicked'");
    target.llShifouShangpai = Utils.castView(view, R.id.ll_shifou_shangpai, "field 'llShifouShangpai'", LinearLayout.class);
    view2131231263 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked,
    // which dispatches by view id. Each of the seven listeners passes the clicked view through
    // unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDengjizhengbianhao = Utils.findRequiredViewAsType(source, R.id.et_dengjizhengbianhao, "field 'etDengjizhengbianhao'", EditText.class);
    target.tvShangpaiData = Utils.findRequiredViewAsType(source, R.id.tv_shangpai_data, "field 'tvShangpaiData'", TextView.class);
    target.etChepaihao = Utils.findRequiredViewAsType(source, R.id.et_chepaihao, "field 'etChepaihao'", EditText.class);
    target.etFapiaohaoma = Utils.findRequiredViewAsType(source, R.id.et_fapiaohaoma, "field 'etFapiaohaoma'", EditText.class);
    target.etFapiaodaima = Utils.findRequiredViewAsType(source, R.id.et_fapiaodaima, "field 'etFapiaodaima'", EditText.class);
    target.tvFapiaoData = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_data, "field 'tvFapiaoData'", TextView.class);
    target.etShangyexianBaodanhao = Utils.findRequiredViewAsType(source, R.id.et_shangyexian_baodanhao, "field 'etShangyexianBaodanhao'", EditText.class);
    target.tvShangyexianStartData = Utils.findRequiredViewAsType(source, R.id.tv_shangyexian_start_data, "field 'tvShangyexianStartData'", TextView.class);
    target.tvShangyexianjieshuData = Utils.findRequiredViewAsType(source, R.id.tv_shangyexianjieshu_data, "field 'tvShangyexianjieshuData'", TextView.class);
    target.etBeizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'etBeizhu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    view2131231546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shangpai_data, "field 'llShangpaiData' and method 'onViewClicked'");
    target.llShangpaiData = Utils.castView(view, R.id.ll_shangpai_data, "field 'llShangpaiData'", LinearLayout.class);
    view2131231260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fapiao_data, "field 'llFapiaoData' and method 'onViewClicked'");
    target.llFapiaoData = Utils.castView(view, R.id.ll_fapiao_data, "field 'llFapiaoData'", LinearLayout.class);
    view2131231239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shangyexian_start_data, "field 'llShangyexianStartData' and method 'onViewClicked'");
    target.llShangyexianStartData = Utils.castView(view, R.id.ll_shangyexian_start_data, "field 'llShangyexianStartData'", LinearLayout.class);
    view2131231261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shangyexianjieshu_data, "field 'llShangyexianjieshuData' and method 'onViewClicked'");
    target.llShangyexianjieshuData = Utils.castView(view, R.id.ll_shangyexianjieshu_data, "field 'llShangyexianjieshuData'", LinearLayout.class);
    view2131231262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cheliangxingxi, "field 'tvCheliangxingxi' and method 'onViewClicked'");
    target.tvCheliangxingxi = Utils.castView(view, R.id.tv_cheliangxingxi, "field 'tvCheliangxingxi'", TextView.class);
    view2131231646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Not clickable; the activity only toggles its visibility.
    target.llCheliangxingxi = Utils.findRequiredViewAsType(source, R.id.ll_cheliangxingxi, "field 'llCheliangxingxi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterPaiZhaoInfoActivity target = this.target;
    // A second call throws instead of silently succeeding, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references. The activity dereferences
    // these fields without checks, so it must not touch them after unbind.
    target.tvName = null;
    target.tvIdcard = null;
    target.tvPhone = null;
    target.tvCheliangxinghao = null;
    target.tvLeixing = null;
    target.tvChejiahao = null;
    target.tvFadongjihao = null;
    target.tvShifouShangpai = null;
    target.llShifouShangpai = null;
    target.etDengjizhengbianhao = null;
    target.tvShangpaiData = null;
    target.etChepaihao = null;
    target.etFapiaohaoma = null;
    target.etFapiaodaima = null;
    target.tvFapiaoData = null;
    target.etShangyexianBaodanhao = null;
    target.tvShangyexianStartData = null;
    target.tvShangyexianjieshuData = null;
    target.etBeizhu = null;
    target.submitBtn = null;
    target.llShangpaiData = null;
    target.llFapiaoData = null;
    target.llShangyexianStartData = null;
    target.llShangyexianjieshuData = null;
    target.tvCheliangxingxi = null;
    target.llCheliangxingxi = null;

    // Detaching the listeners stops the views from holding anonymous listeners that capture
    // target. This uses the fields saved in the constructor, because the target's own fields are
    // already null at this point.
    view2131231263.setOnClickListener(null);
    view2131231263 = null;
    view2131231546.setOnClickListener(null);
    view2131231546 = null;
    view2131231260.setOnClickListener(null);
    view2131231260 = null;
    view2131231239.setOnClickListener(null);
    view2131231239 = null;
    view2131231261.setOnClickListener(null);
    view2131231261 = null;
    view2131231262.setOnClickListener(null);
    view2131231262 = null;
    view2131231646.setOnClickListener(null);
    view2131231646 = null;
  }
}
