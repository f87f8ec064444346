/*
 * Connects MainActivity's fourteen annotated view fields to the views of its layout, and later
 * releases them. The constructor looks up each field's id under a root view and assigns the typed
 * view straight into the activity's package-visible fields. unbind drops the activity reference
 * and nulls those same fields. A binding can be released only once, because a second unbind
 * throws.
 */
package com.evlavik.carhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; MainActivity calls ButterKnife.bind right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // goes into that error message.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.ViewTitle, "field 'titleTextView'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.ViewPagerLayout, "field 'mViewPager'", ViewPager.class);
    target.firstImageView = Utils.findRequiredViewAsType(source, R.id.firstImageView, "field 'firstImageView'", ImageView.class);
    target.firstTextView = Utils.findRequiredViewAsType(source, R.id.firstTextView, "field 'firstTextView'", TextView.class);
    target.firstLinearLayout = Utils.findRequiredViewAsType(source, R.id.firstLinearLayout, "field 'firstLinearLayout'", LinearLayout.class);
    target.secondImageView = Utils.findRequiredViewAsType(source, R.id.secondImageView, "field 'secondImageView'", ImageView.class);
    target.secondTextView = Utils.findRequiredViewAsType(source, R.id.secondTextView, "field 'secondTextView'", TextView.class);
    target.secondLinearLayout = Utils.findRequiredViewAsType(source, R.id.secondLinearLayout, "field 'secondLinearLayout'", LinearLayout.class);
    target.threeImageView = Utils.findRequiredViewAsType(source, R.id.threeImageView, "field 'threeImageView'", ImageView.class);
    target.threeTextView = Utils.findRequiredViewAsType(source, R.id.threeTextView, "field 'threeTextView'", TextView.class);
    target.threeLinearLayout = Utils.findRequiredViewAsType(source, R.id.threeLinearLayout, "field 'threeLinearLayout'", LinearLayout.class);
    target.fourImageView = Utils.findRequiredViewAsType(source, R.id.fourImageView, "field 'fourImageView'", ImageView.class);
    target.fourTextView = Utils.findRequiredViewAsType(source, R.id.fourTextView, "field 'fourTextView'", TextView.class);
    target.fourLinearLayout = Utils.findRequiredViewAsType(source, R.id.fourLinearLayout, "field 'fourLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The reference is cleared before the fields are nulled, so any later call fails this check
    // instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.mViewPager = null;
    target.firstImageView = null;
    target.firstTextView = null;
    target.firstLinearLayout = null;
    target.secondImageView = null;
    target.secondTextView = null;
    target.secondLinearLayout = null;
    target.threeImageView = null;
    target.threeTextView = null;
    target.threeLinearLayout = null;
    target.fourImageView = null;
    target.fourTextView = null;
    target.fourLinearLayout = null;
  }
}
