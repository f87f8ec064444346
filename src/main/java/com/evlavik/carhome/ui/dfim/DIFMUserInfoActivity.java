/*
 * Shows the signed-in member's profile page: avatar, name, cache size, version text, and rows that
 * open other screens, clear cached images, log out or download an update package. onCreate binds
 * the views, routes every click to onClick, sizes the image cache and requests member info over
 * HTTP. The async callback stores the response in data and fills the header through setViewData.
 * onStart opens a page log entry that onStop closes and submits, so the two must stay paired.
 * Results from child screens either reload member info or re-read the cached debug flag.
 */
package com.evlavik.carhome.ui.dfim;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.CustomConfig;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.tools.LogoutTool;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.userInfo.MemberInfoParamObject;
import com.evlavik.model.request.userInfo.MemberInfoRequestObject;
import com.evlavik.model.response.userinfo.MemberInfoResponseObject;
import com.evlavik.model.response.userinfo.MemberInfoResponseParam;
import com.sensetime.stlivenesslibrary.util.ACache;
import com.sensetime.stlivenesslibrary.util.CacheConfig;

import java.io.File;

/**
 * DFIM用户-我的界面
 */

public class DIFMUserInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Page code and title tag every button log and the page log, so entries from this screen share
     * one key.
     */
    public static final String PAGE_CODE="USER_HOME";
    public static final String PAGE_TITLE="个人主页";
    private ImageView faceView;
    private TextView userNameView;
    /**
     * Holds the member info from the last successful request. It stays null until the callback
     * arrives, which is why the info row click checks it first.
     */
    private MemberInfoResponseParam data;
    private TextView userBar;
    private TextView passwordBar;
    private TextView sendBar;
    private TextView aboutBar;
    private TextView updateVersionBar;
    private TextView clearBar;
    private Button logoutBtn;
    private TextView versionInfo;
    private AlertDialog versionDialog;
    /**
     * Body text shown in the update dialog.
     */
    private String message = "修改了部分bug";
    /**
     * Source address of the package that downLoad enqueues.
     */
    private String url = "https://gitee.com/example-user/MyApplication2/raw/master/TestFiles/live_demp.apk";
    private ImageButton backBtn;
    /**
     * Created in onStart and finished in onStop, so onStop depends on onStart having run first.
     */
    private CarHomeLogEntity logEntity;
   /**
    * Read from shared preferences with "DFIM" as the default. Any other value hides the personal
    * info row.
    */
   private String userType;
    private ACache aCache;
    private TextView tvDebugModule;//调试模式按钮
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar colour calls exist only from API 21, so older devices keep the default
        // bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.button_color));
        }
        setContentView(R.layout.activity_difmuser_info);
        // The cache handle must exist before the debug-flag lookup further down.
        aCache = ACache.get(this);


        userType = CustomApplication.getAppUserSharedPreferences().getString("USER_TYPE", "DFIM");

        faceView = (ImageView) findViewById(R.id.user_face);
        userNameView = (TextView) findViewById(R.id.user_name);
        userBar = (TextView) findViewById(R.id.info_bar);
        passwordBar = (TextView) findViewById(R.id.password_bar);
        sendBar = (TextView) findViewById(R.id.send_bar);
        aboutBar = (TextView) findViewById(R.id.about_bar);
        updateVersionBar = (TextView) findViewById(R.id.update_version_bar);
        clearBar = (TextView) findViewById(R.id.clear_bar);
        tvDebugModule = (TextView)findViewById(R.id.tv_debug_module);
        logoutBtn = (Button) findViewById(R.id.logout_btn);
        versionInfo = (TextView) findViewById(R.id.version);

        backBtn = (ImageButton) findViewById(R.id.top_back_btn);


        backBtn.setOnClickListener(this);
        faceView.setOnClickListener(this);
        userBar.setOnClickListener(this);
        passwordBar.setOnClickListener(this);
        sendBar.setOnClickListener(this);
        aboutBar.setOnClickListener(this);
        updateVersionBar.setOnClickListener(this);
        clearBar.setOnClickListener(this);
        logoutBtn.setOnClickListener(this);
        if (!TextUtils.equals(userType, "DFIM")) {
            userBar.setVisibility(View.GONE);
        }
        // On API 23+ without storage permission this only requests permission and returns. The
        // label is then filled once the grant arrives in onRequestPermissionsResult.
        computerMo();
        versionInfo.setText(getString(R.string.app_name) + " " + "版本V1.5.2");

        // The request is asynchronous, so the name and avatar appear only after the callback.
        loadMemberInfo();

        tvDebugModule.setOnClickListener(this);
        String isDebug = aCache.getAsString(CacheConfig.ISDEBUG);
        // Comparing against the constant makes a missing cache value (null) fall into the hidden
        // branch.
        if (CacheConfig.ISDEBUG_YES.equals(isDebug)) {
            tvDebugModule.setVisibility(View.VISIBLE);
        }else{
            tvDebugModule.setVisibility(View.GONE);
        }


    }

    @Override
    public void onClick(View v) {
        // The update and debug rows write no button log, unlike the other cases.
        switch (v.getId()) {
            case R.id.about_bar:
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"ABOUT_BUTTON","关于我们按钮");
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.clear_bar:
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"CLEAR_CACHE_BUTTON","清除缓存按钮");
                // The size is recomputed after clearing so the label reflects the emptied folder.
                LogoutTool.clearTempPic();
                computerMo();
                break;
            case R.id.info_bar:
                // Taps made before member info has loaded are ignored silently.
                if (data != null) {
                    LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"USER_INFO_BUTTON","个人信息按钮");
                    // Uses request code 1. If this screen returns RESULT_OK, onActivityResult
                    // reloads member info.
                    startActivityForResult(new Intent(this, MineInfoActivity.class).putExtra("data", data), 1);
                }
                break;
            case R.id.logout_btn:
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"LOGOUT_BUTTON","退出登录按钮");
                LogoutTool.logout();
                break;
            case R.id.password_bar:
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"UPDATE_PASSWORD_BUTTON","修改登录密码按钮");
                startActivity(new Intent(this, UpdatePasswordActivity.class));
                break;
            case R.id.send_bar:
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"OPINION_BUTTON","意见反馈按钮");
                startActivity(new Intent(this, SendOptionActivity.class));
                break;
            case R.id.top_back_btn:
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"BACK_BUTTON","返回按钮");
                finish();
                break;
            case R.id.update_version_bar:
                initVersionDialog();
                break;
            case R.id.tv_debug_module: //调试模式
                // onActivityResult reacts to 2005 as a result code, not as this request code.
                startActivityForResult(new Intent(this, DebugModeActivity.class).putExtra("INFO", "user"),2005);
                break;

        }
    }

    /**
     * Sums the lengths of the entries listed directly in the image cache folder and writes a
     * rounded-down size into the clear row's label.
     */
    private void computerMo() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                //进入到这里代表没有权限.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1001);
                // Returns without touching the label, so it keeps its layout text until permission
                // is granted.
                return;
            }
        }

        File file = new File(CustomConfig.IMAGE_PATH, "");
        long length = 0L;
        if (file.exists()) {

            final String[] list = file.list();

            // Only top-level entries are summed; nothing recurses into subfolders.
            for (int i = 0; i < list.length; i++) {
                File file1 = new File(CustomConfig.IMAGE_PATH + list[i]);
                length += file1.length();
            }
        }
        // Sizes are truncated by integer division. For example, 3,500,000 bytes exceeds 1,048,576,
        // so 3,500,000/1024/1024 gives "3M". 500,000 bytes gives 500,000/1024 = 488, shown as
        // "488KB". Exactly 1,048,576 bytes is not greater, so it shows "1024KB".
        if (length > 1024 * 1024) {
            long k = length / 1024 / 1024;
            clearBar.setText("清除缓存(" + k + "M)");
        } else {
            long k = length / 1024;
            clearBar.setText("清除缓存(" + k + "KB)");

        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            // An empty result array, as when the request is interrupted, is treated as denied.
            final int i = grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_DENIED;
            if (i == PackageManager.PERMISSION_GRANTED) {

                computerMo();
            } else {

                ToastView.show("没有开启读取存储卡权限");
            }
        }
    }

    /**
     * Builds a fresh dialog on each tap. Both button handlers go through the versionDialog field,
     * which create assigns before any click can occur.
     */
    private void initVersionDialog() {
        final View view = View.inflate(this, R.layout.version_dialog, null);
        TextView content = (TextView) view.findViewById(R.id.content);
        TextView cancle = (TextView) view.findViewById(R.id.cancel);
        TextView upLoad = (TextView) view.findViewById(R.id.upload);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                versionDialog.dismiss();
            }
        });
        upLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the download is queued, so it never stays open
                // during the enqueue.
                versionDialog.dismiss();
                downLoad();
            }
        });
        content.setText(message);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so only the cancel or download buttons close it.
        builder.setCancelable(false);
        builder.setView(view);
        versionDialog = builder.create();
        versionDialog.show();


    }

    private void downLoad() {
        DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // The file is saved under the public Downloads folder as car_home_update.apk, and the MIME
        // type marks it as an Android package.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "car_home_update.apk");
        request.setTitle(getString(R.string.app_name));
        request.setDescription("正在下载..");
        request.setMimeType("application/vnd.android.package-archive");
        // enqueue returns an ID at once while the system service downloads in the background.
        // commit writes the ID to preferences synchronously under "downloadApkId".
        long downloadApkId = manager.enqueue(request);
        //把当前下载的ID保存起来
        CustomApplication.getAppUserSharedPreferences().edit().putLong("downloadApkId", downloadApkId).commit();


    }

    //加载个人信息
    private void loadMemberInfo() {
        // The request body carries only the current user's ID and is posted to URL_1002.
        final MemberInfoRequestObject object = new MemberInfoRequestObject();
        final MemberInfoParamObject param = new MemberInfoParamObject();
        param.setUserId(CustomApplication.getCurrentUserId());
        object.setParam(param);
        HttpTool.getInstance().post(object, URLConfig.URL_1002, new HttpTool.HttpCallBack<MemberInfoResponseObject>() {
            @Override
            public void onSuccess(MemberInfoResponseObject memberInfoResponseObject) {
                // A success replaces any earlier member info and then refreshes the header.
                data = memberInfoResponseObject.getData();
                setViewData();
            }

            @Override
            public void onError(MemberInfoResponseObject message) {
                // On failure the server's message is shown and data keeps its previous value.
                ToastView.show(message.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks below run independently on the result code, whichever screen returned it.
        if (resultCode == RESULT_OK) {
            loadMemberInfo();
        }
        // Custom result code from the debug screen. The flag is re-read so the row's visibility
        // matches the cache on return.
        if (resultCode == 2005){//处理调试模式页面返回之后界面的初始化
            String isDebug = aCache.getAsString(CacheConfig.ISDEBUG);
            if (CacheConfig.ISDEBUG_YES.equals(isDebug)) {
                tvDebugModule.setVisibility(View.VISIBLE);
            }else{
                tvDebugModule.setVisibility(View.GONE);
            }
        }
    }

    private void setViewData() {
        String img = data.getImg();
        String username = data.getUserName();
        userNameView.setText(username);
        // An empty or null image address leaves the avatar view unchanged.
        if (!TextUtils.isEmpty(img)) {
            GlideTool.loadCropCircleImg(img, faceView);
        }


    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new entry is created on every start, so each visible span is logged separately.
        logEntity = LogsUtil.createPageLog(PAGE_CODE, PAGE_TITLE, "DFIM_HOME");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stamps the end time and then submits the entry opened in onStart.
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }
}
