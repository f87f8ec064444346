/*
 * Shows the sign-in screen, checks the typed account and password, posts them to the login
 * endpoint and, on success, stores the session through LogoutTool and opens the screen that
 * matches the returned user type and review status. Failed attempts are counted in loginNum. From
 * the second failure on, validateCode fetches a captcha image and startLogin requires the code
 * field. A hidden debug entry appears when a cached flag says so. In a debug build, tapping the
 * test label five times within three seconds sets that flag, and a 2005 result from
 * DebugModeActivity makes onActivityResult read the flag again.
 */
package com.evlavik.carhome.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.MainActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.tools.LogoutTool;
import com.evlavik.carhome.tools.Utils;
import com.evlavik.carhome.ui.dfim.DebugModeActivity;
import com.evlavik.carhome.ui.fv.FVHomeActivity;
import com.evlavik.carhome.ui.reg.ForgotPassActivity;
import com.evlavik.carhome.ui.reg.RegOptionActivity;
import com.evlavik.carhome.ui.reg.RegSuccessActivity;
import com.evlavik.carhome.ui.sale.SaleHomeActivity;
import com.evlavik.carhome.ui.sp.SPHomeActivity;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.userInfo.LoginParamObject;
import com.evlavik.model.request.userInfo.LoginRequestObject;
import com.evlavik.model.response.message.ValidateCodeResponseObject;
import com.evlavik.model.response.userinfo.LoginResponseObject;
import com.evlavik.model.response.userinfo.UserInfoResponseParam;
import com.orhanobut.logger.Logger;
import com.sensetime.stlivenesslibrary.util.ACache;
import com.sensetime.stlivenesslibrary.util.CacheConfig;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private EditText usernameView;
    private EditText passwordView;
    private EditText codeView;
    private Button loginButton;
    private Button forgotPassButton;
    private Button regUserButton;
    private TextView tvTest;
    /**
     * Counts failed login responses for this activity instance. It starts at zero and is only
     * incremented in onError, so a recreated activity forgets earlier failures. At two or more the
     * captcha row is shown and the code is required.
     */
    private int loginNum;//登录失败次数
    private LinearLayout codeBar;
    private ImageButton codeImgView;
    private TextView tvDebugModule;

    /**
     * Disk cache holding the debug-mode flag. onCreate and onActivityResult read it and the
     * five-tap handler writes it, so the setting survives restarts.
     */
    private ACache aCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        aCache = ACache.get(this);
        usernameView = (EditText) findViewById(R.id.username);
        passwordView = (EditText) findViewById(R.id.password);
        tvTest= (TextView) findViewById(R.id.test);
        tvDebugModule= (TextView) findViewById(R.id.tv_debug_module);
        codeView = (EditText) findViewById(R.id.code);
        codeBar = (LinearLayout) findViewById(R.id.code_bar);
        codeImgView = (ImageButton) findViewById(R.id.code_img);
        loginButton = (Button) findViewById(R.id.login_btn);
        forgotPassButton = (Button) findViewById(R.id.forgot_password_btn);
        regUserButton = (Button) findViewById(R.id.reg_user_btn);

        codeImgView.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        forgotPassButton.setOnClickListener(this);
        regUserButton.setOnClickListener(this);
        tvDebugModule.setOnClickListener(this);
        /**
         * 根据buildConfig是否显示测试模块
         */
        if(Utils.isApkInDebug(this)){
            tvTest.setVisibility(View.VISIBLE);

        }
        /**
         * 根据缓存判断是否显示调试模块
         */
        String isDebug = aCache.getAsString(CacheConfig.ISDEBUG);
        // Anything other than the exact ISDEBUG_YES value hides the debug entry, including a
        // missing entry (null).
        if(CacheConfig.ISDEBUG_YES.equals(isDebug)){
            tvDebugModule.setVisibility(View.VISIBLE);
        }else {
            tvDebugModule.setVisibility(View.GONE);
        }

        // Prefills the account field with the value stored under LOGIN_CODE, or with an empty
        // string when that key is absent.
        String loginCode = CustomApplication.getAppUserSharedPreferences().getString("LOGIN_CODE", "");
        usernameView.setText(loginCode);

        /**
         * 连续按5次test显示调试模块
         */

        tvTest.setOnClickListener(new View.OnClickListener() {
            final static int COUNTS = 5;//点击次数
            final static long DURATION = 3 * 1000;//规定有效时间
            // Sliding window of the last COUNTS tap times. Each tap drops the oldest entry and
            // appends the newest, so mHits[0] holds the time of the tap four taps back.
            long[] mHits = new long[COUNTS];
            @Override
            public void onClick(View view) {
                    System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);//把从第二位至最后一位之间的数字复制到第一位至倒数第二位
                    mHits[mHits.length - 1] = SystemClock.uptimeMillis();//记录一个时间
                    // Five taps fall within DURATION when the oldest of them is no more than three
                    // seconds old. Example: taps at 1000, 1500, 2000, 2500 and 3200 ms leave
                    // mHits[0] = 1000, which is at least 3200 - 3000 = 200, so the branch runs.
                    if (mHits[0] >= (SystemClock.uptimeMillis() - DURATION)) {//达到快速点击的次数
                        String tips = "您已在[" + DURATION + "]ms内连续点击【" + mHits.length + "】次了！！！";
                        Logger.d(tips);
                        boolean apkInDebug = Utils.isApkInDebug(LoginActivity.this);
                        // Even after five quick taps, debug mode is switched on only in a
                        // debuggable build. The flag is cached, so later launches show the entry
                        // too.
                        if (apkInDebug) {
                            ToastView.showShort("恭喜你，已开启调试模式。");
                            aCache.put(CacheConfig.ISDEBUG, CacheConfig.ISDEBUG_YES);
                            tvDebugModule.setVisibility(View.VISIBLE);
                        }
                    }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.code_img:
                validateCode();
                break;

            case R.id.login_btn:
                startLogin();
                break;

            case R.id.forgot_password_btn:
                startActivity(new Intent(this,ForgotPassActivity.class));
                break;

            case R.id.reg_user_btn:
                startActivity(new Intent(this,SetUsernameActivity.class));
                break;

            case R.id.tv_debug_module:
                startActivityForResult(new Intent(this,DebugModeActivity.class),2005);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code, not the request code. Only a result of 2005 makes this
        // screen re-read the cached flag and show or hide the debug entry.
        switch (resultCode){
            case 2005:
                String isDebug = aCache.getAsString(CacheConfig.ISDEBUG);
                if(CacheConfig.ISDEBUG_YES.equals(isDebug)){
                    tvDebugModule.setVisibility(View.VISIBLE);
                }else {
                    tvDebugModule.setVisibility(View.GONE);
                }
                break;
        }

    }

    /**
     * Checks the inputs in order (account, then password, then captcha once loginNum is at least
     * two) and stops at the first missing one with a toast. Only after all checks pass does it
     * show the progress dialog and send the request, so a failed check never leaves a dialog open.
     */
    private void startLogin() {
        final String username = usernameView.getText().toString();
        String password = passwordView.getText().toString();
        String code = codeView.getText().toString();

        if (TextUtils.isEmpty(username)) {
            ToastView.show(getString(R.string.input_username));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastView.show(getString(R.string.input_password));
            return;
        }
        //登录失败两次及以上,需要输入验证码
        if (loginNum >= 2 && TextUtils.isEmpty(code)) {
            ToastView.show(getString(R.string.input_code));
            return;
        }
        showProgressDialog("正在登录..");
        LoginRequestObject loginRequestObject = new LoginRequestObject();
        LoginParamObject param = new LoginParamObject();
        param.setPassword(password);
        param.setPin(code);
        param.setCityCode(cityCode);
        param.setUserName(username);
        loginRequestObject.setParam(param);
        HttpTool.getInstance().post(loginRequestObject, URLConfig.URL_1001, new HttpTool.HttpCallBack<LoginResponseObject>() {
            @Override
            public void onSuccess(LoginResponseObject o) {
                dismissProgressDialog();
                UserInfoResponseParam record = o.getData();
                String userType = record.getAppUserType();//APP用户类型
                String reviewState = record.getReviewStatus();//用户审核状态
                // Clears HttpTool's cached request base object before the new session is saved.
                HttpTool.clearRequestBaseObject();

                // Dispatches on user type. DFIM goes by review status: "1" opens
                // RegSuccessActivity, "2" opens MainActivity, and anything else opens
                // RegOptionActivity after saving the DFIM code. DFIM_CS, SA, SP and FV each open
                // their own home screen. The last argument to saveLoginState is 1 wherever a home
                // screen opens and 0 for the other two DFIM cases. An unknown type only shows a
                // toast, saves nothing and keeps this screen open.
                if (TextUtils.equals("DFIM",userType)) {
                    if (TextUtils.equals("1", reviewState)) {
                        LogoutTool.saveLoginState(username, reviewState, record.getToken(), record.getAppUserType(),record.getUserId(),0);
                        startActivity(new Intent(getApplicationContext(), RegSuccessActivity.class));
                        finish();
                    } else if (TextUtils.equals("2", reviewState)) {
                        LogoutTool.saveLoginState(username, reviewState, record.getToken(), record.getAppUserType(),record.getUserId(),1);
                        CustomApplication.getConfigurator(LoginActivity.this);
                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        finish();
                    } else {
                        // commit() writes synchronously, so DFIMCode is stored before
                        // RegOptionActivity starts.
                        CustomApplication.getAppUserSharedPreferences().edit().putString("DFIMCode", record.getDFIMCode()).commit();
                        LogoutTool.saveLoginState(username, reviewState, record.getToken(), record.getAppUserType(),record.getUserId(),0);
                        startActivity(new Intent(getApplicationContext(), RegOptionActivity.class).putExtra("username", username));
                        finish();
                    }
                } else if (TextUtils.equals("DFIM_CS",userType)) {
                    LogoutTool.saveLoginState(username, reviewState, record.getToken(), record.getAppUserType(),record.getUserId(),1);
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    // Only this path passes USERTYPE to MainActivity. The approved DFIM path
                    // starts MainActivity without it.
                    intent.putExtra("USERTYPE",userType);
                    startActivity(intent);
                    finish();
                } else if (TextUtils.equals("SA",userType)) {
                    LogoutTool.saveLoginState(username, reviewState, record.getToken(), record.getAppUserType(),record.getUserId(),1);
                    startActivity(new Intent(getApplicationContext(), SaleHomeActivity.class));
                    finish();
                } else if (TextUtils.equals("SP",userType)) {
                    LogoutTool.saveLoginState(username, reviewState, record.getToken(), record.getAppUserType(),record.getUserId(),1);
                    startActivity(new Intent(getApplicationContext(), SPHomeActivity.class));
                    finish();
                } else if (TextUtils.equals("FV",userType)) {
                    LogoutTool.saveLoginState(username, reviewState, record.getToken(), record.getAppUserType(),record.getUserId(),1);
                    startActivity(new Intent(getApplicationContext(), FVHomeActivity.class));
                    finish();
                }else{
                    ToastView.show("您的账户不存在");
                }
            }
            @Override
            public void onError(LoginResponseObject o) {
                dismissProgressDialog();
                // Example: the first error sets loginNum to 1 and only shows the message. The
                // second sets it to 2, fetches a captcha and reveals the code row. Every later
                // error fetches a fresh captcha.
                loginNum++;
                if (loginNum >= 2) {
                    validateCode();
                    codeBar.setVisibility(View.VISIBLE);
                }
                ToastView.show(o.getMessage());
            }
        });
    }

    /**
     * Requests a captcha image for the typed account and shows it in the image button. It runs
     * when the image is tapped and after the second and later login failures. With an empty
     * account field it only shows a toast.
     */
    private void validateCode() {
        String username = usernameView.getText().toString();
        if (TextUtils.isEmpty(username)) {
            ToastView.show("请输入登录账号");
            return;
        }
        LoginRequestObject requestObject = new LoginRequestObject();
        LoginParamObject param = new LoginParamObject();
        param.setUserName(username);
        requestObject.setParam(param);
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1016, new HttpTool.HttpCallBack<ValidateCodeResponseObject>() {
            @Override
            public void onSuccess(ValidateCodeResponseObject o) {
                String imgPath = o.getData();
                // The response data is used directly as the image path. On error only the server
                // message is shown and the old image stays.
                GlideTool.loadImg(imgPath, codeImgView);
            }

            @Override
            public void onError(ValidateCodeResponseObject o) {
                ToastView.show(o.getMessage());
            }
        });
    }
}
