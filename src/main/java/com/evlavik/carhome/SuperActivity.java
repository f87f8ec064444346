/*
 * Maps the SuperView callbacks onto BaseActivity helpers: errors and messages become a toast
 * through ToastView, and the dialog calls show or dismiss the progress dialog.
 */
package com.evlavik.carhome;

import com.evlavik.carhome.ui.mvp.view.SuperView;
import com.evlavik.carhome.widget.ToastView;

public abstract class SuperActivity  extends BaseActivity implements SuperView {

    @Override
    public void mvpError(String action, String code, String msg) {
        showToast(msg);
    }

    @Override
    public void showToast(String msg) {
        ToastView.show(msg);
    }

    @Override
    public void dismissDialog() {
        dismissProgressDialog();
    }

    @Override
    public void showDialog(String msg) {
        showProgressDialog(msg);
    }

}
