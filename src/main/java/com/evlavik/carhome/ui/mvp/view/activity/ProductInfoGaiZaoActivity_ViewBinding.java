/*
 * Wires ProductInfoGaiZaoActivity to its layout. It finds each required view by id, casts it into
 * the matching activity field, and routes clicks on nine of the views to the activity's single
 * onViewClicked. The listeners are debouncing ones, so a tap right after another is ignored.
 * unbind nulls every field and detaches every listener it set, and can run only once per binding.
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

public class ProductInfoGaiZaoActivity_ViewBinding implements Unbinder {
  private ProductInfoGaiZaoActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners later; the activity fields are
   * nulled separately.
   */
  private View tvJinjiancityView;
  private View tvCheliangleixingView;
  private View tvXianzechanpinView;
  private View tvDaikuanqixianView;
  private View tvGpsFanyongView;
  private View tvChanpinmaijiaView;
  private View tvChanpinfanyongView;
  private View nextBtnView;
  private View topActionBtnView;

  @UiThread
  public ProductInfoGaiZaoActivity_ViewBinding(ProductInfoGaiZaoActivity target) {
    // Uses the decor view as the root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductInfoGaiZaoActivity_ViewBinding(final ProductInfoGaiZaoActivity target,
      View source) {
    this.target = target;

    View view;
    // Views without click handling are fetched and cast in a single call.
    target.llShisuanshuoming = Utils.findRequiredViewAsType(source, R.id.ll_shisuanshuoming, "field 'llShisuanshuoming'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_jinjiancity, "field 'tvJinjiancity' and method 'onViewClicked'");
    target.tvJinjiancity = Utils.castView(view, R.id.tv_jinjiancity, "field 'tvJinjiancity'", TextView.class);
    tvJinjiancityView = view;
    // Every listener passes the clicked view through, so onViewClicked has to branch on its id to
    // tell the nine sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llJinjiancity = Utils.findRequiredViewAsType(source, R.id.ll_jinjiancity, "field 'llJinjiancity'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cheliangleixing, "field 'tvCheliangleixing' and method 'onViewClicked'");
    target.tvCheliangleixing = Utils.castView(view, R.id.tv_cheliangleixing, "field 'tvCheliangleixing'", TextView.class);
    tvCheliangleixingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCheliangleixing = Utils.findRequiredViewAsType(source, R.id.ll_cheliangleixing, "field 'llCheliangleixing'", LinearLayout.class);
    target.tvCankaopinggujia = Utils.findRequiredViewAsType(source, R.id.tv_cankaopinggujia, "field 'tvCankaopinggujia'", TextView.class);
    target.llCankaopinggujia = Utils.findRequiredViewAsType(source, R.id.ll_cankaopinggujia, "field 'llCankaopinggujia'", LinearLayout.class);
    target.etCheliangshoujia = Utils.findRequiredViewAsType(source, R.id.et_cheliangshoujia, "field 'etCheliangshoujia'", EditText.class);
    target.etKehushoufu = Utils.findRequiredViewAsType(source, R.id.et_kehushoufu, "field 'etKehushoufu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_xianzechanpin, "field 'tvXianzechanpin' and method 'onViewClicked'");
    target.tvXianzechanpin = Utils.castView(view, R.id.tv_xianzechanpin, "field 'tvXianzechanpin'", TextView.class);
    tvXianzechanpinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZijinfang = Utils.findRequiredViewAsType(source, R.id.tv_zijinfang, "field 'tvZijinfang'", TextView.class);
    target.tvHuankuanfangshi = Utils.findRequiredViewAsType(source, R.id.tv_huankuanfangshi, "field 'tvHuankuanfangshi'", TextView.class);
    // Requested as TextView, so the cast succeeds for any TextView subclass the layout places
    // under this id.
    target.etJingpinfeiyong = Utils.findRequiredViewAsType(source, R.id.et_jingpinfeiyong, "field 'etJingpinfeiyong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_daikuanqixian, "field 'tvDaikuanqixian' and method 'onViewClicked'");
    target.tvDaikuanqixian = Utils.castView(view, R.id.tv_daikuanqixian, "field 'tvDaikuanqixian'", TextView.class);
    tvDaikuanqixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gps_fanyong, "field 'tvGpsFanyong' and method 'onViewClicked'");
    target.tvGpsFanyong = Utils.castView(view, R.id.tv_gps_fanyong, "field 'tvGpsFanyong'", TextView.class);
    tvGpsFanyongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chanpinmaijia, "field 'tvChanpinmaijia' and method 'onViewClicked'");
    target.tvChanpinmaijia = Utils.castView(view, R.id.tv_chanpinmaijia, "field 'tvChanpinmaijia'", TextView.class);
    tvChanpinmaijiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chanpinfanyong, "field 'tvChanpinfanyong' and method 'onViewClicked'");
    target.tvChanpinfanyong = Utils.castView(view, R.id.tv_chanpinfanyong, "field 'tvChanpinfanyong'", TextView.class);
    tvChanpinfanyongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRongzizonge = Utils.findRequiredViewAsType(source, R.id.tv_rongzizonge, "field 'tvRongzizonge'", TextView.class);
    target.tvPingtaiguanlifei = Utils.findRequiredViewAsType(source, R.id.tv_pingtaiguanlifei, "field 'tvPingtaiguanlifei'", TextView.class);
    target.tvShoufubili = Utils.findRequiredViewAsType(source, R.id.tv_shoufubili, "field 'tvShoufubili'", TextView.class);
    target.tvShouqihuankuane = Utils.findRequiredViewAsType(source, R.id.tv_shouqihuankuane, "field 'tvShouqihuankuane'", TextView.class);
    target.tvYuegongjine = Utils.findRequiredViewAsType(source, R.id.tv_yuegongjine, "field 'tvYuegongjine'", TextView.class);
    // The next button is bound both as a field and as a click source, like the other clickable
    // text views.
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here; the activity has no field for this view and reaches it
    // only through onViewClicked.
    view = Utils.findRequiredView(source, R.id.top_action_btn, "method 'onViewClicked'");
    topActionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before any view is touched, so a repeated call throws at once instead
    // of running the cleanup again.
    ProductInfoGaiZaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llShisuanshuoming = null;
    target.tvJinjiancity = null;
    target.llJinjiancity = null;
    target.tvCheliangleixing = null;
    target.llCheliangleixing = null;
    target.tvCankaopinggujia = null;
    target.llCankaopinggujia = null;
    target.etCheliangshoujia = null;
    target.etKehushoufu = null;
    target.tvXianzechanpin = null;
    target.tvZijinfang = null;
    target.tvHuankuanfangshi = null;
    target.etJingpinfeiyong = null;
    target.tvDaikuanqixian = null;
    target.tvGpsFanyong = null;
    target.tvChanpinmaijia = null;
    target.tvChanpinfanyong = null;
    target.tvRongzizonge = null;
    target.tvPingtaiguanlifei = null;
    target.tvShoufubili = null;
    target.tvShouqihuankuane = null;
    target.tvYuegongjine = null;
    target.nextBtn = null;

    // Each listener is an inner class holding the final target, so removing it drops the view's
    // reference back to the activity. A view that outlives the activity then no longer keeps it
    // reachable.
    tvJinjiancityView.setOnClickListener(null);
    tvJinjiancityView = null;
    tvCheliangleixingView.setOnClickListener(null);
    tvCheliangleixingView = null;
    tvXianzechanpinView.setOnClickListener(null);
    tvXianzechanpinView = null;
    tvDaikuanqixianView.setOnClickListener(null);
    tvDaikuanqixianView = null;
    tvGpsFanyongView.setOnClickListener(null);
    tvGpsFanyongView = null;
    tvChanpinmaijiaView.setOnClickListener(null);
    tvChanpinmaijiaView = null;
    tvChanpinfanyongView.setOnClickListener(null);
    tvChanpinfanyongView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    // The top action view has no activity field, so this is the only cleanup it gets.
    topActionBtnView.setOnClickListener(null);
    topActionBtnView = null;
  }
}
