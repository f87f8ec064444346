/*
 * Base screen that subclasses extend to get a shared title bar, a reusable blocking progress
 * dialog, soft keyboard hiding and a list refresh broadcast. Call initTitleView only after the
 * subclass has set its content view, because it looks up the title bar views by id. The progress
 * dialog is created on first use, reused with new messages, and dismissed in onDestroy.
 */
package com.evlavik.carhome;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evlavik.carhome.ui.mvp.event.RefreshEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 所有页面的基类：标题栏（返回、标题、右侧按钮）、进度框、收起键盘，以及当前定位城市 cityCode。
 */
public class BaseActivity extends FragmentActivity {

    protected TextView topTitleView;

    protected ImageButton topBackButton;

    protected Button topActionButton;

    /**
     * Read once when the activity object is built. A location stored later does not change this
     * value for a screen that is already open, and it is null while no city code has been set.
     */
    protected String cityCode = CustomApplication.getLocationInfo().getCityCode();

    private ProgressDialog progressDialog;

    /**
     * 绑定布局中的标题栏；返回按钮默认关闭本页。
     */
    protected void initTitleView() {
        topBackButton = (ImageButton) findViewById(R.id.top_back_btn);
        topTitleView = (TextView) findViewById(R.id.top_title);
        topActionButton = (Button) findViewById(R.id.top_action_btn);
        topBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void showProgressDialog(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            // Not cancelable, so the back key does not close it; only dismissProgressDialog or
            // onDestroy removes it.
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(msg);
        // Showing a dialog on a finishing activity can throw a window error, so the message is
        // still updated but the dialog is not shown.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 收起软键盘。
     */
    public void softInputDismiss() {
        // With no focused view there is no window token to pass, so nothing is hidden.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 通知列表页刷新（RefreshEvent pid 1）。
     */
    public void eventSendRefresh() {
        EventBus.getDefault().post(new RefreshEvent(1));
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window closes while the activity window
        // still exists.
        dismissProgressDialog();
        super.onDestroy();
    }
}
