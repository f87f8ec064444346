/*
 * Connects MyFragment's fourteen view fields to views found under a root view, and clears them
 * again on unbind(). MyFragment stores the Unbinder returned by ButterKnife.bind in onCreateView
 * and calls unbind() in onDestroyView, so each view recreation gets a new instance. The held
 * target also marks that unbind() has not yet run.
 */
package com.evlavik.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavik.carhome.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which makes a repeated unbind() throw.
   */
  private MyFragment target;

  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another class. The
    // quoted name identifies the field in that message.
    target.userFace = Utils.findRequiredViewAsType(source, R.id.user_face, "field 'userFace'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    // Here view1 must be a RelativeLayout, since the class check depends on this layout's entry.
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", RelativeLayout.class);
    target.infoBar = Utils.findRequiredViewAsType(source, R.id.info_bar, "field 'infoBar'", TextView.class);
    target.passwordBar = Utils.findRequiredViewAsType(source, R.id.password_bar, "field 'passwordBar'", TextView.class);
    target.sendBar = Utils.findRequiredViewAsType(source, R.id.send_bar, "field 'sendBar'", TextView.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", LinearLayout.class);
    target.aboutBar = Utils.findRequiredViewAsType(source, R.id.about_bar, "field 'aboutBar'", TextView.class);
    target.updateVersionBar = Utils.findRequiredViewAsType(source, R.id.update_version_bar, "field 'updateVersionBar'", TextView.class);
    target.clearBar = Utils.findRequiredViewAsType(source, R.id.clear_bar, "field 'clearBar'", TextView.class);
    target.tvDebugModule = Utils.findRequiredViewAsType(source, R.id.tv_debug_module, "field 'tvDebugModule'", TextView.class);
    target.view3 = Utils.findRequiredViewAsType(source, R.id.view3, "field 'view3'", LinearLayout.class);
    // logoutBtn must be a Button or subclass.
    target.logoutBtn = Utils.findRequiredViewAsType(source, R.id.logout_btn, "field 'logoutBtn'", Button.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second call on the same instance fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Releases the fragment before its fields are cleared.
    this.target = null;

    target.userFace = null;
    // A null userName is what MyFragment's member-info callback checks to skip updating a
    // destroyed view.
    target.userName = null;
    target.view1 = null;
    target.infoBar = null;
    target.passwordBar = null;
    target.sendBar = null;
    target.view2 = null;
    target.aboutBar = null;
    target.updateVersionBar = null;
    target.clearBar = null;
    target.tvDebugModule = null;
    target.view3 = null;
    target.logoutBtn = null;
    target.version = null;
  }
}
