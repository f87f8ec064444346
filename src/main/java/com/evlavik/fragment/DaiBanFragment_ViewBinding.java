/*
 * ButterKnife binder for DaiBanFragment. The constructor finds each annotated view in the source
 * hierarchy by id and stores it in the target's matching field. findRequiredViewAsType fails when
 * a view is missing or has the wrong type, and its message names the quoted field. unbind nulls
 * those fields and drops the reference to the target.
 */
package com.evlavik.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavik.carhome.R;

public class DaiBanFragment_ViewBinding implements Unbinder {
  private DaiBanFragment target;

  @UiThread
  public DaiBanFragment_ViewBinding(DaiBanFragment target, View source) {
    this.target = target;

    target.rbDaiban = Utils.findRequiredViewAsType(source, R.id.rb_daiban, "field 'rbDaiban'", RadioButton.class);
    target.rbYiban = Utils.findRequiredViewAsType(source, R.id.rb_yiban, "field 'rbYiban'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'radioGroup'", RadioGroup.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaiBanFragment target = this.target;
    // The first unbind clears target, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, which makes any later unbind
    // fail at the check above.
    this.target = null;

    target.rbDaiban = null;
    target.rbYiban = null;
    target.radioGroup = null;
    target.llTab = null;
    target.flContent = null;
  }
}
