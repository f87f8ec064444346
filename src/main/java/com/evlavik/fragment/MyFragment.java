/*
 * Shows the signed-in user's profile page. It displays the name and avatar fetched from the
 * member-info service, a cache-size label, and a debug entry shown only when a cached flag is set.
 * Its buttons log the tap and then open another screen, clear cached images, log out or download
 * an update. The inflated root is kept across view recreations, while view fields are rebound in
 * each onCreateView and cleared in onDestroyView, so asynchronous callbacks check a bound field
 * before touching the UI. A page log is opened in onStart and submitted in onStop, and results
 * from the info and debug screens refresh the page.
 */
package com.evlavik.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.evlavik.carhome.ui.dfim.AboutActivity;
import com.evlavik.carhome.ui.dfim.DebugModeActivity;
import com.evlavik.carhome.ui.dfim.MineInfoActivity;
import com.evlavik.carhome.ui.dfim.SendOptionActivity;
import com.evlavik.carhome.ui.dfim.UpdatePasswordActivity;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.userInfo.MemberInfoParamObject;
import com.evlavik.model.request.userInfo.MemberInfoRequestObject;
import com.evlavik.model.response.userinfo.MemberInfoResponseObject;
import com.evlavik.model.response.userinfo.MemberInfoResponseParam;
import com.sensetime.stlivenesslibrary.util.ACache;
import com.sensetime.stlivenesslibrary.util.CacheConfig;

import java.io.File;

/**
 * @desc: 我的界面
 */
public class MyFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Both flags are reset in onDestroyView. isPrepared turns true in onCreateView just before
     * lazyLoad() runs.
     */
    private boolean mHasLoadedOnce = false;
    private boolean isPrepared = false;
    /**
     * These fields are filled by ButterKnife.bind in onCreateView and nulled on unbind, so they
     * hold views only between onCreateView and onDestroyView.
     */
    @BindView(R.id.user_face)
    ImageView userFace;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.view1)
    RelativeLayout view1;
    @BindView(R.id.info_bar)
    TextView infoBar;
    @BindView(R.id.password_bar)
    TextView passwordBar;
    @BindView(R.id.send_bar)
    TextView sendBar;
    @BindView(R.id.view2)
    LinearLayout view2;
    @BindView(R.id.about_bar)
    TextView aboutBar;
    @BindView(R.id.update_version_bar)
    TextView updateVersionBar;
    @BindView(R.id.clear_bar)
    TextView clearBar;
    @BindView(R.id.tv_debug_module)
    TextView tvDebugModule;

    @BindView(R.id.view3)
    LinearLayout view3;
    @BindView(R.id.logout_btn)
    Button logoutBtn;
    @BindView(R.id.version)
    TextView version;

    Unbinder unbinder;
    View mView;
    private Context mContext;
    /**
     * PAGE_CODE and PAGE_TITLE tag every page and button log written from this screen.
     */
    public static final String PAGE_TITLE = "个人主页";
    public static final String PAGE_CODE = "USER_HOME";
    /**
     * Created in onStart, then closed and submitted in onStop.
     */
    private CarHomeLogEntity logEntity;
    private String userType;
    /**
     * Member info from the last successful fetch. It stays null until then, which keeps the info
     * entry inactive.
     */
    private MemberInfoResponseParam data;
    private ACache aCache;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is inflated once per fragment instance and reused when the view is recreated.
        // Inflating with a null parent means the root's layout parameters do not come from
        // container.
        if (null == mView) {
            mView = inflater.inflate(R.layout.fragment_my, null);
        }
        // Binding runs on every call, even for a reused root, because onDestroyView unbinds and
        // nulls the view fields.
        unbinder = ButterKnife.bind(this, mView);
        mContext = getContext();
        // aCache and userType must be set before initView(), which reads both.
        aCache = ACache.get(mContext);
        // Falls back to "DFIM" when no type is stored, so the info entry stays visible unless
        // another type was saved.
        userType = CustomApplication.getAppUserSharedPreferences().getString("USER_TYPE", "DFIM");
        initView();
        isPrepared = true;
        lazyLoad();
        return mView;
    }

    @Override
    protected void lazyLoad() {
    }

    private void initView() {
        userFace.setOnClickListener(this);
        infoBar.setOnClickListener(this);
        passwordBar.setOnClickListener(this);
        sendBar.setOnClickListener(this);
        aboutBar.setOnClickListener(this);
        updateVersionBar.setOnClickListener(this);
        clearBar.setOnClickListener(this);
        logoutBtn.setOnClickListener(this);
        // Users of any other type cannot reach the profile-info screen.
        if (!TextUtils.equals(userType, "DFIM")) {
            infoBar.setVisibility(View.GONE);
        }
        // On API 23 and above without storage permission, this only requests it and leaves the
        // label's current text.
        computerMo();
        version.setText(getString(top.zibin.luban.R.string.app_name) + " 版本V1.5.2");
        // Starts the async fetch. The result reaches setViewData() only if the view is still
        // bound.
        loadMemberInfo();
        tvDebugModule.setOnClickListener(this);
        String isDebug = aCache.getAsString(CacheConfig.ISDEBUG);
        // Putting the constant first makes a missing cache entry (null) count as not debug, which
        // hides the entry.
        if (CacheConfig.ISDEBUG_YES.equals(isDebug)) {
            tvDebugModule.setVisibility(View.VISIBLE);
        }else {
            tvDebugModule.setVisibility(View.GONE);
        }
    }

    private void loadMemberInfo() {
        MemberInfoRequestObject requestObject = new MemberInfoRequestObject();
        MemberInfoParamObject param = new MemberInfoParamObject();
        param.setUserId(CustomApplication.getCurrentUserId());
        requestObject.setParam(param);
        // Posts the current user id to URL_1002. The callbacks run later and may outlive the view.
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1002, new HttpTool.HttpCallBack<MemberInfoResponseObject>() {
            @Override
            public void onSuccess(MemberInfoResponseObject o) {
                // Data is kept even when the view is gone, so a later tap on the info entry can
                // still use it.
                data = o.getData();
                // userName is null after unbind, meaning the view was destroyed while the request
                // was pending. Returning avoids touching cleared fields.
                if (userName == null) {
                    return;
                }
                setViewData();
            }

            @Override
            public void onError(MemberInfoResponseObject o) {
                ToastView.show(o.getMessage());
            }
        });
    }

    /**
     * Requires data to be non-null. Its only caller, the success callback, sets data first.
     */
    private void setViewData() {
        String img = data.getImg();
        String username = data.getUserName();
        userName.setText(username);
        // A null or empty image URL leaves the current avatar in place.
        if (!TextUtils.isEmpty(img)) {
            GlideTool.loadCropCircleImg(img, userFace);
        }
    }

    private void computerMo() {
        //读写存储卡权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permission = mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // Uses request code 1001. Returning here leaves the label unchanged until a later
                // call.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
                return;
            }
        }
        //计算图片缓存大小
        File f = new File(CustomConfig.IMAGE_PATH, "");
        long s = 0;
        if (f.exists()) {
            String[] fs = f.list();
            // Sums the lengths of the directory's direct entries, joining IMAGE_PATH with each
            // name. A subdirectory counts only its own entry length.
            for (String ff : fs) {
                File file = new File(CustomConfig.IMAGE_PATH + ff);
                s = s + file.length();
            }
        }
        // Integer division truncates. 3,500,000 bytes shows 3M and 500,000 bytes shows 488KB.
        // Exactly 1,048,576 bytes is not above the limit, so it shows 1024KB, and anything under
        // 1024 bytes shows 0KB.
        if (s > 1024 * 1024) {
            s = s / (1024 * 1024);
            clearBar.setText("清除缓存(" + s + "M)");
        } else {
            s = s / (1024);
            clearBar.setText("清除缓存(" + s + "KB)");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Flags and bindings are reset while mView is kept, so the next onCreateView rebinds the
        // same root.
        mHasLoadedOnce = false;
        isPrepared = false;
        // unbind throws if called twice, so this must pair with the single bind in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // Most entries log the tap under PAGE_CODE before acting. The update and debug entries do
        // not log.
        switch (v.getId()) {
            case R.id.about_bar:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "ABOUT_BUTTON", "关于我们按钮");
                startActivity(new Intent(mContext, AboutActivity.class));
                break;
            case R.id.clear_bar:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "CLEAR_CACHE_BUTTON", "清除缓存按钮");
                // Recomputes the label right after clearing, so it shows the new size.
                LogoutTool.clearTempPic();
                computerMo();
                break;
            case R.id.info_bar:
                // Does nothing until member info has loaded. If that screen returns RESULT_OK,
                // onActivityResult reloads the info.
                if (null != data) {
                    LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "USER_INFO_BUTTON", "个人信息按钮");
                    startActivityForResult(new Intent(mContext, MineInfoActivity.class).putExtra("data", data), 1);
                }
                break;
            case R.id.logout_btn:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "LOGOUT_BUTTON", "退出登录按钮");
                LogoutTool.logout();
                break;
            case R.id.password_bar:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "UPDATE_PASSWORD_BUTTON", "修改登录密码按钮");
                startActivity(new Intent(mContext, UpdatePasswordActivity.class));
                break;
            case R.id.send_bar:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "OPINION_BUTTON", "意见反馈按钮");
                startActivity(new Intent(mContext, SendOptionActivity.class));
                break;
            case R.id.update_version_bar:
                initVersionDialog();
                break;
            case R.id.tv_debug_module:
                // A result code of 2005 from this screen makes onActivityResult re-read the debug
                // flag.
                startActivityForResult(new Intent(mContext, DebugModeActivity.class).putExtra("INFO", "user"), 2005);
                break;
        }
    }

    /**
     * Rebuilt on each tap of the update entry. Its button listeners reach it through this field.
     */
    private AlertDialog versionDialog;
    private String message = "修改了部分bug";
    private String url = "https://updates.example/files/live_demp.apk";

    /**
     * Builds a non-cancelable dialog, so only the cancel or upload buttons close it. Upload closes
     * the dialog, then starts the download.
     */
    private void initVersionDialog() {
        View view = View.inflate(mContext, R.layout.version_dialog, null);
        TextView contentView = view.findViewById(R.id.content);
        TextView cancelView = view.findViewById(R.id.cancel);
        TextView uploadView = view.findViewById(R.id.upload);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                versionDialog.dismiss();
            }
        });

        uploadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                versionDialog.dismiss();
                downLoad();
            }
        });

        contentView.setText(message);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setView(view);
        // Assigned before show(), so the button listeners, which can only fire once the dialog is
        // visible, find it set.
        versionDialog = builder.create();
        versionDialog.show();
    }

    private void downLoad() {
        // Needs getActivity() to be non-null. It is reached only from a tap on the dialog's upload
        // button.
        DownloadManager dm = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        //设置文件的下载位置以及文件名
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "car_home_update.apk");
        //设置通知显示的题目以及通知显示的内容
        request.setTitle(getString(top.zibin.luban.R.string.app_name));
        request.setDescription("正在下载..");
        // The package MIME type lets the system treat the saved file as an installable APK.
        request.setMimeType("application/vnd.android.package-archive");
        //获取下载任务ID
        long id = dm.enqueue(request);
        // Saves the download id under "downloadApkId" with commit(), which writes synchronously,
        // so it can be read back later by that key.
        CustomApplication.getAppUserSharedPreferences().edit().putLong("downloadApkId", id).commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Opens the page-view log that onStop closes. onStop depends on this having run.
        logEntity = LogsUtil.createPageLog(PAGE_CODE, PAGE_TITLE, PAGE_CODE);
    }

    @Override
    public void onStop() {
        super.onStop();
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK (-1) from any screen started for a result reloads member info.
        if(resultCode== Activity.RESULT_OK){
            loadMemberInfo();
        }else if(resultCode == 2005){
            String isDebug = aCache.getAsString(CacheConfig.ISDEBUG);
            if (CacheConfig.ISDEBUG_YES.equals(isDebug)) {
                tvDebugModule.setVisibility(View.VISIBLE);
            }else {
                tvDebugModule.setVisibility(View.GONE);
            }
        }
    }
}
