/*
 * A debug settings screen: each switch mirrors one flag kept in the ACache store, and a list
 * dialog chooses the server name kept in the same store. onCreate first reads every stored flag
 * into its switch, then attaches listeners, so restoring the screen writes nothing and shows no
 * toasts. After that, each toggle writes its on or off constant back to the cache and shows a
 * toast. Turning debug off also resets several other flags and the server, partly by flipping
 * their switches so their own listeners run. Both back paths finish the activity with result code
 * 2005.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.widget.ToastView;
import com.pgyersdk.feedback.PgyerFeedbackManager;
import com.sensetime.stlivenesslibrary.util.ACache;
import com.sensetime.stlivenesslibrary.util.CacheConfig;

/**
 * Handles clicks for the server, map and feedback rows through its own onClick; the six switches
 * use their own anonymous listeners.
 */
public class DebugModeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Shown in the title bar once initTitleView has bound the title view.
     */
    public static final String PAGE_TITLE = "调试选项";
    /**
     * Cache handle that every listener writes to; set in onCreate before any listener is attached.
     */
    private ACache mCache;
    /**
     * Shows the chosen server; both the server dialog and the debug-off reset update it, as well
     * as the cache.
     */
    private TextView tvServer;
    /**
     * Held in a field so the dialog's own cancel button can dismiss it, since the listener is
     * built before create() returns the dialog.
     */
    private AlertDialog alertDialog;

    /**
     * Binds the inherited title-bar views and makes the top back button finish with the same
     * result code as the hardware back key.
     */
    @Override
    protected void initTitleView() {
        topBackButton = (ImageButton) findViewById(R.id.top_back_btn);
        topTitleView = (TextView) findViewById(R.id.top_title);
        topActionButton = (Button) findViewById(R.id.top_action_btn);
        topBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(2005);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_mode);
        initTitleView();
        topTitleView.setText(PAGE_TITLE);

        // A stored value that is null or unknown fails the equals checks below, so each switch
        // then starts unchecked.
        mCache = ACache.get(this);
        Switch switchDebug = findViewById(R.id.switch_debug);
        Switch switchCloud = findViewById(R.id.switch_cloud);
        Switch switchSubmitOrder = findViewById(R.id.switch_submit_order);
        Switch switchCloudImage = findViewById(R.id.switch_cloud_image);
        Switch switchLog = findViewById(R.id.switch_log);
        Switch switchYao = findViewById(R.id.switch_yao);

        RelativeLayout rlSwitchServer = findViewById(R.id.rl_switch_server);
        RelativeLayout rlSwitchMap = findViewById(R.id.rl_switch_map);
        RelativeLayout rlDebugView = findViewById(R.id.rl_debug_view);
        RelativeLayout rlWebView = findViewById(R.id.rl_web_view);
        rlSwitchMap.setOnClickListener(this);
        rlDebugView.setOnClickListener(this);
        rlWebView.setOnClickListener(this);
        TextView view = findViewById(R.id.tv_switch_map);
        TextView view1 = findViewById(R.id.tv_debug_view);
        TextView view2 = findViewById(R.id.tv_web_view);

        String info = getIntent().getStringExtra("INFO");

        rlSwitchServer.setOnClickListener(this);
        tvServer = findViewById(R.id.tv_server);
        String isDebug = ACache.get(this).getAsString(CacheConfig.ISDEBUG);
        // These setChecked calls run before any listener is attached, so they do not write to the
        // cache or show toasts.
        if (CacheConfig.ISDEBUG_YES.equals(isDebug)) {
            switchDebug.setChecked(true);
        } else {
            switchDebug.setChecked(false);
        }
        String deleteCloud = ACache.get(this).getAsString(CacheConfig.DELETECLOUD);
        if (CacheConfig.DELETECLOUD_VISIBLE.equals(deleteCloud)) {
            switchCloud.setChecked(true);
        } else {
            switchCloud.setChecked(false);
        }
        String submitOrder = ACache.get(this).getAsString(CacheConfig.ORDERSUBMIT);
        if (CacheConfig.ORDERSUBMIT_OPEN.equals(submitOrder)) {
            switchSubmitOrder.setChecked(true);
        } else {
            switchSubmitOrder.setChecked(false);
        }
        String imageCloud = ACache.get(this).getAsString(CacheConfig.IMAGECLOUD);
        if (CacheConfig.IMAGECLOUD_OPEN.equals(imageCloud)) {
            switchCloudImage.setChecked(true);
        } else {
            switchCloudImage.setChecked(false);
        }
        String printLog = ACache.get(this).getAsString(CacheConfig.PRINTLOG);
        if (CacheConfig.PRINTLOG_WRITE.equals(printLog)) {
            switchLog.setChecked(true);
        } else {
            switchLog.setChecked(false);
        }
        String yaoyiyao = ACache.get(this).getAsString(CacheConfig.YAOYIYAO);
        if (CacheConfig.YAOYIYAO_OPEN.equals(yaoyiyao)) {
            switchYao.setChecked(true);
        } else {
            switchYao.setChecked(false);
        }

        String serverName = ACache.get(this).getAsString(CacheConfig.SERVER);
        // TextUtils.isEmpty treats both null and "" as missing, so a server that was never chosen
        // shows SERVER_SIT.
        tvServer.setText(TextUtils.isEmpty(serverName) ? CacheConfig.SERVER_SIT : serverName);

        switchDebug.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes ISDEBUG_YES or ISDEBUG_NO to match the new state of the switch.
                if (isChecked) {
                    mCache.put(CacheConfig.ISDEBUG, CacheConfig.ISDEBUG_YES);
                    ToastView.showShort("调试模式已开启");
                } else {
                    mCache.put(CacheConfig.ISDEBUG, CacheConfig.ISDEBUG_NO);
                    ToastView.showShort("调试模式已关闭");
                    mCache.put(CacheConfig.DELETECLOUD, CacheConfig.DELETECLOUD_GONE);// 关闭调试时恢复相关开关和服务器
                    // setChecked calls the switch's own listener only when the state actually
                    // changes, so a switch that was on also gets its listener's cache write and
                    // toast.
                    switchCloud.setChecked(false);
                    mCache.put(CacheConfig.PRINTLOG, CacheConfig.PRINTLOG_NOWRITE);
                    switchLog.setChecked(false);
                    // No cache write sits beside this call; YAOYIYAO_CLOSE is stored only through
                    // the switch's listener, and only if the switch was checked.
                    switchYao.setChecked(false);
                    // Resets the server to serverNames[2], updating both the label and the cache
                    // so that they stay the same.
                    tvServer.setText(CacheConfig.serverNames[2]);
                    mCache.put(CacheConfig.SERVER, CacheConfig.serverNames[2]);
                }
            }
        });
        switchCloud.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCache.put(CacheConfig.DELETECLOUD, CacheConfig.DELETECLOUD_VISIBLE);
                    ToastView.showShort("云暂存删除功能已开启");
                } else {
                    mCache.put(CacheConfig.DELETECLOUD, CacheConfig.DELETECLOUD_GONE);
                    ToastView.showShort("云暂存删除功能已关闭");
                }
            }
        });
        switchSubmitOrder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCache.put(CacheConfig.ORDERSUBMIT, CacheConfig.ORDERSUBMIT_OPEN);
                    ToastView.showShort("报单提交不删除暂存已开启");
                } else {
                    mCache.put(CacheConfig.ORDERSUBMIT, CacheConfig.ORDERSUBMIT_CLOSE);
                    ToastView.showShort("报单提交不删除暂存已关闭");
                }
            }
        });
        switchCloudImage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCache.put(CacheConfig.IMAGECLOUD, CacheConfig.IMAGECLOUD_OPEN);
                    ToastView.showShort("云相册模块已开启");
                } else {
                    mCache.put(CacheConfig.IMAGECLOUD, CacheConfig.IMAGECLOUD_CLOSE);
                    ToastView.showShort("云相册模块已关闭");
                }
            }
        });
        switchLog.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCache.put(CacheConfig.PRINTLOG, CacheConfig.PRINTLOG_WRITE);
                    ToastView.showShort("日志打印功能已开启");
                } else {
                    mCache.put(CacheConfig.PRINTLOG, CacheConfig.PRINTLOG_NOWRITE);
                    ToastView.showShort("日志打印功能已关闭");
                }
            }
        });
        switchYao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCache.put(CacheConfig.YAOYIYAO, CacheConfig.YAOYIYAO_OPEN);
                    ToastView.showShort("摇一摇反馈功能已开启");
                } else {
                    mCache.put(CacheConfig.YAOYIYAO, CacheConfig.YAOYIYAO_CLOSE);
                    ToastView.showShort("摇一摇反馈功能已关闭");
                }
            }
        });

        // Only the debug switch and the server row are locked. A disabled view performs no click,
        // so onClick never gets rl_switch_server. The other switches can still be changed.
        if ("user".equals(info)) {//普通用户 。屏蔽打开调试模式和服务器地址链接
            switchDebug.setEnabled(false);
            rlSwitchServer.setEnabled(false);
        }
    }

    /**
     * Sends back the same result code as the top back button, so the caller sees one result
     * whichever way the user leaves.
     */
    @Override
    public void onBackPressed() {
        setResult(2005);
        finish();
    }


    @Override
    public void onClick(View v) {
        // Each case matches a row registered with this listener in onCreate; clicks from other
        // views fall through with no action.
        switch (v.getId()) {
            case R.id.rl_switch_map:
                showProgressDialog("正在提交..");
                break;
            case R.id.rl_debug_view:
                // Builds a feedback dialog that can also be opened by shaking the device, with two
                // extra key-value parameters attached, and shows it at once.
                new PgyerFeedbackManager.PgyerFeedbackBuilder()
                        .setShakeInvoke(true)
                        .setDisplayType(PgyerFeedbackManager.TYPE.DIALOG_TYPE)
                        .setMoreParam("KEY1", "VALUE1")//自定义容器参数
                        .setMoreParam("KEY2", "VALUE2")
                        .builder()
                        .invoke();
                break;
            case R.id.rl_switch_server:
                checkAppServerDialog();
                break;
        }
    }

    /**
     * Shows serverNames as a list. The tapped index selects the name that is shown, stored and
     * used as the confirmation title.
     */
    private void checkAppServerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择APP需要链接的服务器");
        // Tapping a list item closes the dialog by itself, so only the cancel button needs to
        // dismiss it by hand.
        builder.setItems(CacheConfig.serverNames, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tvServer.setText(CacheConfig.serverNames[which]);
                // Only the name is stored. The message below asks the user to kill and restart the
                // app so that the new server takes effect.
                mCache.put(CacheConfig.SERVER, CacheConfig.serverNames[which]);
                showMessage(CacheConfig.serverNames[which], "服务器切换成功，请手动杀死APP，重新进入。");
            }
        });
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Uses the field set at 244; by the time the user can click, create() has already
                // run, so the field is not null.
                alertDialog.dismiss();
            }
        });
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Builds a new dialog that hides the alertDialog field inside this method, so the server list
     * dialog's reference stays as it was.
     */
    private void showMessage(String title, String msg) {
        AlertDialog.Builder bd = new AlertDialog.Builder(this);
        bd.setTitle(title);
        bd.setMessage(msg);
        AlertDialog alertDialog = bd.create();
        alertDialog.show();
        // With no buttons and cancelable set to false, neither the back key nor a touch outside
        // closes this dialog.
        alertDialog.setCancelable(false);
    }
}
