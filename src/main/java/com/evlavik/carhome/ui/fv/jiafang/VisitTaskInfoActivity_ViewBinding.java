/*
 * Binds the visit-task detail screen's widgets to fields of a VisitTaskInfoActivity and sends
 * their clicks to that activity. The constructor looks up every widget by resource id under one
 * root view and assigns it to the activity's field. For clickable widgets it also keeps its own
 * reference to the view and installs a debouncing listener that calls the activity's single
 * onViewClicked(View). unbind() reverses all of this: it nulls the activity's fields, removes the
 * listeners and drops its own view references. A binding can be unbound only once, and the
 * activity's fields stay valid only between construction and unbind().
 */
package com.evlavik.carhome.ui.fv.jiafang;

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

public class VisitTaskInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it back to null, and a null here is how a second
   * unbind() call is detected.
   */
  private VisitTaskInfoActivity target;

  /**
   * References kept only for the widgets that get a click listener, so that unbind() can still
   * reach those views after it has nulled the activity's fields. There are fifteen of them,
   * matching the fifteen listeners set in the constructor.
   */
  private View view2TvLianxirenguanxiView;
  private View view2TvShiyongrenguanxiView;
  private View view2TvHuankuanrenguanxiView;
  private View view2TvZhuafangleixingView;
  private View view2TvShineizhuangxiuView;
  private View view2TvTanhuaduixiangView;
  private View view2TvShijichafangdizhiView;
  private View view2TvDizhileixingView;
  private View view3TvHuankuannengliView;
  private View view3TvHuankuanyiyuanView;
  private View view3TvFangqicheliangView;
  private View view3TvQianshoulvshihanView;
  private View view4TvFujianView;
  private View view5TvCuishourenyuanView;
  private View submitBtnView;

  @UiThread
  public VisitTaskInfoActivity_ViewBinding(VisitTaskInfoActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // activity window. This needs the content view to be set already, or every required lookup
    // fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitTaskInfoActivity_ViewBinding(final VisitTaskInfoActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable widget. It holds the untyped View long enough to
    // store it and attach its listener after the typed cast.
    View view;
    // Each required lookup throws IllegalStateException if the id is absent from the root view, or
    // if the widget is not of the requested class. The quoted description names the field in that
    // message. The first widget that fails stops the binding, and the fields after it stay
    // unassigned.
    target.view1TvName = Utils.findRequiredViewAsType(source, R.id.view1_tv_name, "field 'view1TvName'", TextView.class);
    target.view1TvNumber = Utils.findRequiredViewAsType(source, R.id.view1_tv_number, "field 'view1TvNumber'", TextView.class);
    target.view1TvJinjilianxiren = Utils.findRequiredViewAsType(source, R.id.view1_tv_jinjilianxiren, "field 'view1TvJinjilianxiren'", TextView.class);
    target.view1TvJinjilianxirendianhua = Utils.findRequiredViewAsType(source, R.id.view1_tv_jinjilianxirendianhua, "field 'view1TvJinjilianxirendianhua'", TextView.class);
    target.view1TvRongzijine = Utils.findRequiredViewAsType(source, R.id.view1_tv_rongzijine, "field 'view1TvRongzijine'", TextView.class);
    target.view1TvHetonghao = Utils.findRequiredViewAsType(source, R.id.view1_tv_hetonghao, "field 'view1TvHetonghao'", TextView.class);
    target.view1TvCheliangpinpai = Utils.findRequiredViewAsType(source, R.id.view1_tv_cheliangpinpai, "field 'view1TvCheliangpinpai'", TextView.class);
    target.view1TvXianyueshouru = Utils.findRequiredViewAsType(source, R.id.view1_tv_xianyueshouru, "field 'view1TvXianyueshouru'", TextView.class);
    target.view1TvJuzhudiqu = Utils.findRequiredViewAsType(source, R.id.view1_tv_juzhudiqu, "field 'view1TvJuzhudiqu'", TextView.class);
    target.view1TvIdcardAddress = Utils.findRequiredViewAsType(source, R.id.view1_tv_idcard_address, "field 'view1TvIdcardAddress'", TextView.class);
    target.view1TvXiangongzuodanwei = Utils.findRequiredViewAsType(source, R.id.view1_tv_xiangongzuodanwei, "field 'view1TvXiangongzuodanwei'", TextView.class);
    target.view1TvDanweidizhi = Utils.findRequiredViewAsType(source, R.id.view1_tv_danweidizhi, "field 'view1TvDanweidizhi'", TextView.class);
    // view1 through view5 are the LinearLayout containers of the screen's sections. They are bound
    // like the other widgets, and no listener is attached to them.
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", LinearLayout.class);
    target.view2EtKehudianhua = Utils.findRequiredViewAsType(source, R.id.view2_et_kehudianhua, "field 'view2EtKehudianhua'", EditText.class);
    target.view2EtLianxirenname = Utils.findRequiredViewAsType(source, R.id.view2_et_lianxirenname, "field 'view2EtLianxirenname'", EditText.class);
    target.view2EtLianxirenphone = Utils.findRequiredViewAsType(source, R.id.view2_et_lianxirenphone, "field 'view2EtLianxirenphone'", EditText.class);
    // Clickable widgets take two steps: findRequiredView gets the plain View, and castView then
    // checks it against TextView. The same object ends up in both the activity field and the
    // binding's own field, and the description also names onViewClicked so a failure message
    // points to the click binding.
    view = Utils.findRequiredView(source, R.id.view2_tv_lianxirenguanxi, "field 'view2TvLianxirenguanxi' and method 'onViewClicked'");
    target.view2TvLianxirenguanxi = Utils.castView(view, R.id.view2_tv_lianxirenguanxi, "field 'view2TvLianxirenguanxi'", TextView.class);
    view2TvLianxirenguanxiView = view;
    // The listener captures the final target parameter, so it holds a strong reference to the
    // activity until unbind() clears it. DebouncingOnClickListener drops a click that arrives
    // before an earlier click's re-enable step has run on the main thread, which keeps a quick
    // double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable widget on this screen calls the same onViewClicked method. The activity
        // has to tell them apart by the clicked view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.view2EtShiyongren = Utils.findRequiredViewAsType(source, R.id.view2_et_shiyongren, "field 'view2EtShiyongren'", EditText.class);
    target.view2EtShiyongrenphone = Utils.findRequiredViewAsType(source, R.id.view2_et_shiyongrenphone, "field 'view2EtShiyongrenphone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.view2_tv_shiyongrenguanxi, "field 'view2TvShiyongrenguanxi' and method 'onViewClicked'");
    target.view2TvShiyongrenguanxi = Utils.castView(view, R.id.view2_tv_shiyongrenguanxi, "field 'view2TvShiyongrenguanxi'", TextView.class);
    view2TvShiyongrenguanxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view2EtHuankuanren = Utils.findRequiredViewAsType(source, R.id.view2_et_huankuanren, "field 'view2EtHuankuanren'", EditText.class);
    target.view2EtHuankuanrenphone = Utils.findRequiredViewAsType(source, R.id.view2_et_huankuanrenphone, "field 'view2EtHuankuanrenphone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.view2_tv_huankuanrenguanxi, "field 'view2TvHuankuanrenguanxi' and method 'onViewClicked'");
    target.view2TvHuankuanrenguanxi = Utils.castView(view, R.id.view2_tv_huankuanrenguanxi, "field 'view2TvHuankuanrenguanxi'", TextView.class);
    view2TvHuankuanrenguanxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view2_tv_zhuafangleixing, "field 'view2TvZhuafangleixing' and method 'onViewClicked'");
    target.view2TvZhuafangleixing = Utils.castView(view, R.id.view2_tv_zhuafangleixing, "field 'view2TvZhuafangleixing'", TextView.class);
    view2TvZhuafangleixingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view2_tv_shineizhuangxiu, "field 'view2TvShineizhuangxiu' and method 'onViewClicked'");
    target.view2TvShineizhuangxiu = Utils.castView(view, R.id.view2_tv_shineizhuangxiu, "field 'view2TvShineizhuangxiu'", TextView.class);
    view2TvShineizhuangxiuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view2_tv_tanhuaduixiang, "field 'view2TvTanhuaduixiang' and method 'onViewClicked'");
    target.view2TvTanhuaduixiang = Utils.castView(view, R.id.view2_tv_tanhuaduixiang, "field 'view2TvTanhuaduixiang'", TextView.class);
    view2TvTanhuaduixiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view2_tv_shijichafangdizhi, "field 'view2TvShijichafangdizhi' and method 'onViewClicked'");
    target.view2TvShijichafangdizhi = Utils.castView(view, R.id.view2_tv_shijichafangdizhi, "field 'view2TvShijichafangdizhi'", TextView.class);
    view2TvShijichafangdizhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view2_tv_dizhileixing, "field 'view2TvDizhileixing' and method 'onViewClicked'");
    target.view2TvDizhileixing = Utils.castView(view, R.id.view2_tv_dizhileixing, "field 'view2TvDizhileixing'", TextView.class);
    view2TvDizhileixingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The section-2 container is bound after all of its child widgets. Lookup order only affects
    // which missing id is reported first.
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", LinearLayout.class);
    // The four section-3 choice fields follow the same pattern as the section-2 ones: typed field,
    // kept view reference, and a debounced forward to onViewClicked.
    view = Utils.findRequiredView(source, R.id.view3_tv_huankuannengli, "field 'view3TvHuankuannengli' and method 'onViewClicked'");
    target.view3TvHuankuannengli = Utils.castView(view, R.id.view3_tv_huankuannengli, "field 'view3TvHuankuannengli'", TextView.class);
    view3TvHuankuannengliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view3_tv_huankuanyiyuan, "field 'view3TvHuankuanyiyuan' and method 'onViewClicked'");
    target.view3TvHuankuanyiyuan = Utils.castView(view, R.id.view3_tv_huankuanyiyuan, "field 'view3TvHuankuanyiyuan'", TextView.class);
    view3TvHuankuanyiyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view3_tv_fangqicheliang, "field 'view3TvFangqicheliang' and method 'onViewClicked'");
    target.view3TvFangqicheliang = Utils.castView(view, R.id.view3_tv_fangqicheliang, "field 'view3TvFangqicheliang'", TextView.class);
    view3TvFangqicheliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view3_tv_qianshoulvshihan, "field 'view3TvQianshoulvshihan' and method 'onViewClicked'");
    target.view3TvQianshoulvshihan = Utils.castView(view, R.id.view3_tv_qianshoulvshihan, "field 'view3TvQianshoulvshihan'", TextView.class);
    view3TvQianshoulvshihanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The section-3 text inputs are bound as EditText without listeners. The activity reads them
    // directly.
    target.view3EtHuankuanchengnuo = Utils.findRequiredViewAsType(source, R.id.view3_et_huankuanchengnuo, "field 'view3EtHuankuanchengnuo'", EditText.class);
    target.view3EtKuanxianglaiyuan = Utils.findRequiredViewAsType(source, R.id.view3_et_kuanxianglaiyuan, "field 'view3EtKuanxianglaiyuan'", EditText.class);
    target.view3EtYuqiyuanyin = Utils.findRequiredViewAsType(source, R.id.view3_et_yuqiyuanyin, "field 'view3EtYuqiyuanyin'", EditText.class);
    target.view3EtChulijianyi = Utils.findRequiredViewAsType(source, R.id.view3_et_chulijianyi, "field 'view3EtChulijianyi'", EditText.class);
    target.view3EtBeizhu = Utils.findRequiredViewAsType(source, R.id.view3_et_beizhu, "field 'view3EtBeizhu'", EditText.class);
    target.view3 = Utils.findRequiredViewAsType(source, R.id.view3, "field 'view3'", LinearLayout.class);
    // The section-4 TextView is the only clickable widget in that section. Its click goes through
    // the shared onViewClicked like the rest.
    view = Utils.findRequiredView(source, R.id.view4_tv_fujian, "field 'view4TvFujian' and method 'onViewClicked'");
    target.view4TvFujian = Utils.castView(view, R.id.view4_tv_fujian, "field 'view4TvFujian'", TextView.class);
    view4TvFujianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view4 = Utils.findRequiredViewAsType(source, R.id.view4, "field 'view4'", LinearLayout.class);
    // The section-5 TextView is likewise clickable and routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.view5_tv_cuishourenyuan, "field 'view5TvCuishourenyuan' and method 'onViewClicked'");
    target.view5TvCuishourenyuan = Utils.castView(view, R.id.view5_tv_cuishourenyuan, "field 'view5TvCuishourenyuan'", TextView.class);
    view5TvCuishourenyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view5 = Utils.findRequiredViewAsType(source, R.id.view5, "field 'view5'", LinearLayout.class);
    // The submit button is cast to Button rather than TextView. Its click also lands in
    // onViewClicked, so submission is handled by the same dispatch as the field pickers.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This EditText is bound last, after the submit button. A missing id here still fails the
    // whole binding, because findRequiredViewAsType throws the same way as every earlier lookup.
    target.view2EtXiangxidizhi = Utils.findRequiredViewAsType(source, R.id.view2_et_xiangxidizhi, "field 'view2EtXiangxidizhi'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitTaskInfoActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a call that fails part-way still counts as
    // unbound, and a retry throws.
    this.target = null;

    // Nulling the activity's fields means any code that touches them after unbind() gets a
    // NullPointerException rather than a view of a destroyed window.
    target.view1TvName = null;
    target.view1TvNumber = null;
    target.view1TvJinjilianxiren = null;
    target.view1TvJinjilianxirendianhua = null;
    target.view1TvRongzijine = null;
    target.view1TvHetonghao = null;
    target.view1TvCheliangpinpai = null;
    target.view1TvXianyueshouru = null;
    target.view1TvJuzhudiqu = null;
    target.view1TvIdcardAddress = null;
    target.view1TvXiangongzuodanwei = null;
    target.view1TvDanweidizhi = null;
    target.view1 = null;
    target.view2EtKehudianhua = null;
    target.view2EtLianxirenname = null;
    target.view2EtLianxirenphone = null;
    target.view2TvLianxirenguanxi = null;
    target.view2EtShiyongren = null;
    target.view2EtShiyongrenphone = null;
    target.view2TvShiyongrenguanxi = null;
    target.view2EtHuankuanren = null;
    target.view2EtHuankuanrenphone = null;
    target.view2TvHuankuanrenguanxi = null;
    target.view2TvZhuafangleixing = null;
    target.view2TvShineizhuangxiu = null;
    target.view2TvTanhuaduixiang = null;
    target.view2TvShijichafangdizhi = null;
    target.view2TvDizhileixing = null;
    target.view2 = null;
    target.view3TvHuankuannengli = null;
    target.view3TvHuankuanyiyuan = null;
    target.view3TvFangqicheliang = null;
    target.view3TvQianshoulvshihan = null;
    target.view3EtHuankuanchengnuo = null;
    target.view3EtKuanxianglaiyuan = null;
    target.view3EtYuqiyuanyin = null;
    target.view3EtChulijianyi = null;
    target.view3EtBeizhu = null;
    target.view3 = null;
    target.view4TvFujian = null;
    target.view4 = null;
    target.view5TvCuishourenyuan = null;
    target.view5 = null;
    target.submitBtn = null;
    target.view2EtXiangxidizhi = null;

    // Removing each listener releases the anonymous object that captured the activity, so a view
    // that outlives the activity no longer keeps it reachable. The binding's own view reference is
    // then dropped. Each pair runs in this order because setOnClickListener needs the reference
    // that the next line clears.
    view2TvLianxirenguanxiView.setOnClickListener(null);
    view2TvLianxirenguanxiView = null;
    view2TvShiyongrenguanxiView.setOnClickListener(null);
    view2TvShiyongrenguanxiView = null;
    view2TvHuankuanrenguanxiView.setOnClickListener(null);
    view2TvHuankuanrenguanxiView = null;
    view2TvZhuafangleixingView.setOnClickListener(null);
    view2TvZhuafangleixingView = null;
    view2TvShineizhuangxiuView.setOnClickListener(null);
    view2TvShineizhuangxiuView = null;
    view2TvTanhuaduixiangView.setOnClickListener(null);
    view2TvTanhuaduixiangView = null;
    view2TvShijichafangdizhiView.setOnClickListener(null);
    view2TvShijichafangdizhiView = null;
    view2TvDizhileixingView.setOnClickListener(null);
    view2TvDizhileixingView = null;
    view3TvHuankuannengliView.setOnClickListener(null);
    view3TvHuankuannengliView = null;
    view3TvHuankuanyiyuanView.setOnClickListener(null);
    view3TvHuankuanyiyuanView = null;
    view3TvFangqicheliangView.setOnClickListener(null);
    view3TvFangqicheliangView = null;
    view3TvQianshoulvshihanView.setOnClickListener(null);
    view3TvQianshoulvshihanView = null;
    view4TvFujianView.setOnClickListener(null);
    view4TvFujianView = null;
    view5TvCuishourenyuanView.setOnClickListener(null);
    view5TvCuishourenyuanView = null;
    // The submit button's listener is cleared last. After this the binding holds no views and no
    // activity.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
