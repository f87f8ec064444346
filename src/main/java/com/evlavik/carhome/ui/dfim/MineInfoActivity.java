/*
 * Shows the member profile passed in by the caller and lets the user change the avatar, phone,
 * work and home area, and work and home address, then submits the changes in one request. Each
 * edit opens another screen for a result, and onActivityResult stores the returned value in a
 * field and displays it. The avatar flows through facePath and the faceFromCamera and faceUploaded
 * flags. Picking from the gallery or camera sets a local path, submitData uploads it to OSS first
 * when needed, and updateUser then posts only the fields that were set. A page log opened in
 * onStart is submitted in onStop.
 */
package com.evlavik.carhome.ui.dfim;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.carhome.oss.OSSFileBean;
import com.evlavik.carhome.oss.OSSFileResultBean;
import com.evlavik.carhome.oss.OSSUploadFile;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.ui.sp.SPUpdateUserActivity;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.userInfo.RegisterUserRequestObject;
import com.evlavik.model.request.userInfo.RegisterUserRequestParam;
import com.evlavik.model.response.userinfo.MemberInfoResponseParam;
import com.evlavik.model.response.userinfo.UpdateMemberResponseObject;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class MineInfoActivity extends BaseActivity implements View.OnClickListener {

    private ImageView faceView;
    private RelativeLayout faceBar;
    private LinearLayout nameBar;
    private TextView nameView;
    private LinearLayout userNameBar;
    private TextView userNameView;
    private LinearLayout idCardBar;
    private TextView idCardView;
    private LinearLayout phoneBar;
    private TextView phoneView;
    private LinearLayout workAreaBar;
    private TextView workAreaView;
    private LinearLayout workAddressBar;
    private TextView workAddressView;
    private LinearLayout liveAreaBar;
    private TextView liveAreaView;
    private LinearLayout liveAddressBar;
    private TextView liveAddressView;
    private TextView regDateView;
    private PopupWindow popupWindow;
    /**
     * Request codes for the gallery and camera pickers; the edit screens use 100 to 104, so these
     * must stay distinct from those.
     */
    private final static int REQUEST_CODE_LOCAL = 5;
    private final static int CAMERA = 4;
    /**
     * Local path of a picked or captured avatar, replaced by the uploaded file's path once the
     * upload succeeds; null or empty means no new avatar.
     */
    private String facePath;
    /**
     * True when facePath came from the camera, so that local file is deleted after a successful
     * upload.
     */
    private boolean faceFromCamera;
    /**
     * True once facePath holds the uploaded path, so a repeated submit skips the upload.
     */
    private boolean faceUploaded;
    /**
     * Profile from the launching intent; it fills the views and supplies the DFIMCode sent on
     * submit.
     */
    private MemberInfoResponseParam data;
    /**
     * Values returned by the edit screens; each stays null until edited, and updateUser sends only
     * the non-empty ones.
     */
    private String phone;
    private String workAreaId;
    private String workCityId;
    private String workPId;
    private String workAddress;
    private String livePId;
    private String liveCityId;
    private String liveAreaId;
    private String liveAddress;

    private CarHomeLogEntity logEntity;
    public static final String PAGE_CODE = "USER_INFO";
    public static final String PAGE_TITLE = "个人信息";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_info);
        data = (MemberInfoResponseParam) getIntent().getSerializableExtra("data");
        // Restores the avatar state written in onSaveInstanceState, so a camera result delivered
        // to a recreated activity still finds facePath.
        if (savedInstanceState != null) {
            facePath = savedInstanceState.getString("facePath");
            faceFromCamera = savedInstanceState.getBoolean("faceFromCamera");
            faceUploaded = savedInstanceState.getBoolean("faceUploaded");
        }
        initTitleView();
        topActionButton.setOnClickListener(this);
        topActionButton.setText("提交");
        topActionButton.setVisibility(View.VISIBLE);
        topTitleView.setText(PAGE_TITLE);
        faceBar = (RelativeLayout) findViewById(R.id.face_bar);
        faceView = (ImageView) findViewById(R.id.face);
        nameBar = (LinearLayout) findViewById(R.id.name_bar);
        nameView = (TextView) findViewById(R.id.name);
        userNameBar = (LinearLayout) findViewById(R.id.user_name_bar);
        userNameView = (TextView) findViewById(R.id.user_name);
        idCardBar = (LinearLayout) findViewById(R.id.id_card_bar);
        idCardView = (TextView) findViewById(R.id.id_card);
        phoneBar = (LinearLayout) findViewById(R.id.phone_bar);
        phoneView = (TextView) findViewById(R.id.phone);
        workAreaBar = (LinearLayout) findViewById(R.id.work_area_bar);
        workAreaView = (TextView) findViewById(R.id.work_area);
        workAddressBar = (LinearLayout) findViewById(R.id.address_bar);
        workAddressView = (TextView) findViewById(R.id.address);
        liveAreaBar = (LinearLayout) findViewById(R.id.live_area_bar);
        liveAreaView = (TextView) findViewById(R.id.live_area);
        liveAddressBar = (LinearLayout) findViewById(R.id.live_address_bar);
        liveAddressView = (TextView) findViewById(R.id.live_address);
        regDateView = (TextView) findViewById(R.id.reg_date);
        initPopupWindow();
        faceBar.setOnClickListener(this);
        nameBar.setOnClickListener(this);
        userNameBar.setOnClickListener(this);
        idCardBar.setOnClickListener(this);
        phoneBar.setOnClickListener(this);
        workAreaBar.setOnClickListener(this);
        workAddressBar.setOnClickListener(this);
        liveAreaBar.setOnClickListener(this);
        liveAddressBar.setOnClickListener(this);
        setViewData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address_bar:
               // 修改工作地址
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"WORK_ADDRESS_BUTTON","工作地址按钮");
                // The number passed is the request code that onActivityResult uses to route the
                // returned content back to the matching field and view.
                SPUpdateUserActivity.startSPUpdateUserActivity(this, "工作地址", 102);
                break;
            case R.id.face_bar:
               // 修改头像
                popupWindow.showAsDropDown(topTitleView);
                break;
            case R.id.live_address_bar:
                // 修改居住地址
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"LIVE_ADDRESS_BUTTON","居住地址按钮");
                SPUpdateUserActivity.startSPUpdateUserActivity(this, "居住地址", 104);
                break;
            case R.id.live_area_bar:
               // 居住地区
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"LIVE_AREA_BUTTON","居住地区按钮");
                // Request code 103 returns a comma-separated city_id, an area_id and a display
                // name for the home area; 101 does the same for the work area.
                CityAreaActivity.startCityAreaActivity(this, 103, 0);
                break;
            case R.id.phone_bar:
               // 手机号
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"PHONE_BUTTON","手机号按钮");
                SPUpdateUserActivity.startSPUpdateUserActivity(this, "手机号", 100);
                break;
            case R.id.top_action_btn:
                // 提交
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"SUBMIT_BUTTON","提交按钮");
                submitData();
                break;
            case R.id.work_area_bar:
              // 工作地区
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"WORK_AREA_BUTTON","工作地区按钮");
                CityAreaActivity.startCityAreaActivity(this, 101, 0);
                break;
        }
    }

    private void initPopupWindow() {
        View view = View.inflate(this, R.layout.activity_mine_info_popwindow, null);
        TextView popView = (TextView) view.findViewById(R.id.close_btn);
        TextView tab1View = (TextView) view.findViewById(R.id.tab_1);
        TextView tab2View = (TextView) view.findViewById(R.id.tab_2);
        TextView tab3View = (TextView) view.findViewById(R.id.tab_3);

        // Full-screen and focusable, so it takes input until one of its buttons or the back key
        // dismisses it; a background drawable is set because PopupWindow needs one to dismiss on
        // back or outside touch on older platform versions.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setTouchable(true);
        tab1View.setText("相册");
        tab2View.setText("拍照");
        tab3View.setText("取消");

        popView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tab1View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                selectPicFromLocal();
            }
        });

        tab2View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                fromCamera();
            }
        });
        tab3View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 从相册获取图片
     */
    protected void selectPicFromLocal() {
        Intent intent;


        // Below API 19 a generic image content picker is used; from 19 on, the gallery opens on
        // external media images, whose URIs sendPicByUri resolves through the DATA column.
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }

        startActivityForResult(intent, REQUEST_CODE_LOCAL);
    }

    /**
     * 开启相机
     */
    private void fromCamera() {
        // The returned value is kept in facePath, which the CAMERA branch of onActivityResult
        // later checks as a file path.
        facePath = GlideTool.startCamera(this, CAMERA);
        faceFromCamera = true;
        // A new capture always needs uploading, even if an earlier picture was already uploaded.
        faceUploaded = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved because the activity can be destroyed while the camera app is in front.
        outState.putString("facePath", facePath);
        outState.putBoolean("faceFromCamera", faceFromCamera);
        outState.putBoolean("faceUploaded", faceUploaded);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled; a cancelled camera result clears facePath, while
        // other cancelled results keep the earlier values.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_LOCAL) {
                if (data != null) {
                    Uri selectedImage = data.getData();
                    if (selectedImage != null) {
                        sendPicByUri(selectedImage);
                    }
                }
            } else if (requestCode == CAMERA) {
                File file = new File(facePath);/***根据文件地址创建文件*/
                // The photo is used only if the file exists and its path is longer than 10
                // characters; the path returned by formatImg then replaces facePath before the
                // image is shown.
                if (file.exists() && facePath.length() > 10) {/**判断文件是否存在*/
                    facePath = GlideTool.formatImg(facePath);
                    GlideTool.loadCropCircleImg("file://"+facePath,faceView);
                } else {
                    ToastView.show("照片不存在..");
                }
            } else if(requestCode == 100){
                String oldVal  = phoneView.getText().toString();
                // The edit screens for phone and addresses return their text under the content
                // key.
                phone = data.getStringExtra("content");
                phoneView.setText(phone);
                LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"手机号",oldVal,phone);
            } else if(requestCode == 101){

                String oldVal = workAreaView.getText().toString();
                String id  = data.getStringExtra("city_id");
                // city_id holds the province and city ids joined by a comma: for "A,B" the
                // province id becomes A and the city id B, while area_id is read separately.
                workPId = id.split(",")[0];
                workCityId = id.split(",")[1];
                workAreaId = data.getStringExtra("area_id");
                workAreaView.setText(data.getStringExtra("name"));
                LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"工作地区",oldVal,data.getStringExtra("name"));
            } else if(requestCode == 102){
                String oldVal = workAddressView.getText().toString();
                workAddress = data.getStringExtra("content");
                workAddressView.setText(workAddress);
                LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"工作地址",oldVal,workAddress);
            } else if(requestCode == 103){
                String oldVal = liveAreaView.getText().toString();
                String id  = data.getStringExtra("city_id");
                livePId = id.split(",")[0];
                liveCityId = id.split(",")[1];
                liveAreaId = data.getStringExtra("area_id");
                liveAreaView.setText(data.getStringExtra("name"));
                LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"居住地区",oldVal,data.getStringExtra("name"));
            } else if(requestCode == 104){
                String oldVal = liveAddressView.getText().toString();
                liveAddress = data.getStringExtra("content");
                liveAddressView.setText(liveAddress);
                LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"居住地址",oldVal,liveAddress);
            }

        } else if (requestCode == CAMERA) {
            // Without a photo there is nothing to upload, so submitData goes straight to
            // updateUser.
            facePath = null;
        }
    }

    /**
     * 根据图库图片uri发送图片
     *
     * @param selectedImage
     */
    private void sendPicByUri(Uri selectedImage) {
        // The gallery URI is resolved to a file path through the DATA column, because the upload
        // needs a File.
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = this.getContentResolver().query(selectedImage, filePathColumn, null, null, null);

        if (cursor != null) {
            String picturePath = null;
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                if (columnIndex >= 0) {
                    picturePath = cursor.getString(columnIndex);
                }
            }
            cursor.close();

            // Both a missing value and the literal text "null" are treated as no picture.
            if (picturePath == null || picturePath.equals("null")) {
                ToastView.show("选择的图片不存在");
                return;
            }
            facePath = picturePath;
            faceFromCamera = false;
            faceUploaded = false;
            GlideTool.loadCropCircleImg("file://"+facePath,faceView);
        } else {
            // When the resolver returns no cursor, the URI's own path is tried as a file path.
            File file = new File(selectedImage.getPath());
            if (!file.exists()) {
                ToastView.show("选择的图片不存在");
                return;
            }
            facePath = file.getAbsolutePath();
            faceFromCamera = false;
            faceUploaded = false;
            GlideTool.loadCropCircleImg("file://"+facePath,faceView);
        }

    }

    private void setViewData() {
        // With no profile passed in, the views stay empty.
        if(data != null){
            String img = data.getImg();
            GlideTool.loadCropCircleImg(img,faceView);
            nameView.setText(data.getUserName());
            userNameView.setText(data.getDFIMCode());
            idCardView.setText(data.getIdCode());
            phoneView.setText(data.getMobile());
            workAreaView.setText(data.getUnitDesc());
            workAddressView.setText(data.getUnitAddress());
            liveAreaView.setText(data.getHomeDesc());
            liveAddressView.setText(data.getHomeAddress());
            regDateView.setText(data.getRegistDate());
        }
    }

    private void submitData() {
        // A non-empty facePath not yet uploaded means a new local picture was picked. It is
        // uploaded first, and updateUser then sends the uploaded path instead.
        if (!TextUtils.isEmpty(facePath) && !faceUploaded) {
            upLoadUserImg();
        } else {
            updateUser();
        }
    }

    /**
     * 上传头像
     */
    private void upLoadUserImg() {
        List<OSSFileBean> fileList = new LinkedList<>();
        OSSFileBean ossFileBean = new OSSFileBean();
        ossFileBean.setFile(new File(facePath));
        fileList.add(ossFileBean);
        // The DFIM_IMG entry from the application's data index is passed along with the file list
        // to uploadFileList.
        final String dfim = (String) CustomApplication.getDataIndex().get("DFIM_IMG");

        OSSUploadFile.getInstance().uploadFileList(fileList, dfim, new OSSUploadFile.OSSResultCallback() {

            @Override
            public void onSuccess(LinkedList<OSSFileResultBean> list) {
                // After a successful upload, a local file taken with the camera is deleted. facePath
                // then takes the path of the first (only) uploaded file, so updateUser sends that value.
                if (faceFromCamera) {
                    File file = new File(facePath);
                    file.delete();
                }
                OSSFileResultBean ossFileResultBean = list.get(0);
                facePath = ossFileResultBean.getFilePath();
                faceUploaded = true;
                updateUser();
            }

            @Override
            public void onFailure(String errorMsg) {
                // On failure facePath keeps the local path and faceUploaded stays false, so the
                // next submit tries the upload again.
                ToastView.show(errorMsg);
            }
        });

    }

    /**
     * 修改户用户信息
     */
    private void updateUser() {
        RegisterUserRequestObject requestObject = new RegisterUserRequestObject();
        RegisterUserRequestParam param = new RegisterUserRequestParam();
        // The member code always comes from the passed profile; the other fields are set only when
        // edited, so unchanged values are left out of the request.
        param.setDFIMCode(data.getDFIMCode());
        if(!TextUtils.isEmpty(phone)){
            param.setMovePhone(phone);
        }
        // By this point facePath is either empty, giving no avatar change, or the uploaded path,
        // because submitData uploads any local one first.
        if(!TextUtils.isEmpty(facePath)){
            param.setFacePath(facePath);
        }
        // The province, city and area ids are set together, all gated on the area id.
        if(!TextUtils.isEmpty(workAreaId)){
            param.setProvinceId(workPId);
            param.setCityId(workCityId);
            param.setAreaId(workAreaId);
        }
        if(!TextUtils.isEmpty(workAddress)){
            param.setUnitAddress(workAddress);
        }
        if(!TextUtils.isEmpty(liveAreaId)){
            param.setHomeProvinceId(livePId);
            param.setHomeCityId(liveCityId);
            param.setHomeAreaId(liveAreaId);
        }
        if(!TextUtils.isEmpty(liveAddress)){
            param.setHomeAddress(liveAddress);
        }
        requestObject.setParam(param);
        // The dialog is dismissed in both the success and the error callback.
        showProgressDialog("正在提交..");
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1057, new HttpTool.HttpCallBack<UpdateMemberResponseObject>() {
            @Override
            public void onSuccess(UpdateMemberResponseObject o) {
                dismissProgressDialog();
               // RESULT_OK tells the launching screen that the profile was changed.
               setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(UpdateMemberResponseObject o) {
                dismissProgressDialog();
                ToastView.show(o.getMessage());
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The log created here gets its end time and is submitted in onStop, giving one entry for
        // each period the page is visible.
        logEntity = LogsUtil.createPageLog(PAGE_CODE,PAGE_TITLE,"USER_HOME");
    }

    @Override
    protected void onStop() {
        super.onStop();
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }
}
