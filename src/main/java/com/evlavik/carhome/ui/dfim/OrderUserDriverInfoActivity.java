/*
 * Collects a driver's licence details for an order and saves them to a cloud cache record. It
 * pre-fills the form from that cached record and from text recognition of the licence's front
 * photo. On create it reads the order and driver-type extras, then findCloudData fetches the
 * cached record by orderId, and showCloudData either fills the form from it or, when there is
 * none, prompts for the front photo. A front photo passes through camera, compression, upload,
 * location capture and recognition in one chain, while a back photo is only compressed and
 * previewed until submit. Submit uploads any pending back photo, validates every field in
 * saveData, writes orderUserDriver as JSON through cloudSave and, on success, broadcasts and
 * finishes. The fields frontImg, backImg and their location strings carry state between these
 * asynchronous steps.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.baidu.BaiduLocationInfo;
import com.evlavik.carhome.cloudStorage.CloudStoreHttp;
import com.evlavik.carhome.db.base.OrderUserDriver;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.carhome.oss.OSSFileBean;
import com.evlavik.carhome.oss.OSSFileResultBean;
import com.evlavik.carhome.oss.OSSUploadFile;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.linkFace.CheckIdCardParam;
import com.evlavik.model.request.linkFace.CheckIdCardRequestObject;
import com.evlavik.model.response.linkFace.DriverResponseObject;
import com.evlavik.model.response.linkFace.DriverResponseParam;

import java.io.File;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

import top.zibin.luban.OnCompressListener;

public class OrderUserDriverInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Page code and title go with every button, input, selector and page log this screen writes,
     * so its log entries can be grouped by page.
     */
    public static final String PAGE_CODE = "DRIVER_LICENSE_INFO";
    public static final String PAGE_TITLE = "驾驶证信息";
    /**
     * Driver type and relation ids and names arrive in the launch bundle and are copied unchanged
     * into the saved record; the screen never edits them.
     */
    private String typeId;
    private String typeName;
    private String relationId;
    private String relationName;
    private String orderId;  //订单ID
    private String name;     //姓名
    private EditText nameView;
    private EditText cardView;  //驾驶证号
    private TextView inDateView;  //初次申领日期
    private EditText carTypeView;  //准驾车型
    private TextView dateLimitView;   //有效期限
    private EditText docCodeView;    //档案编号
    private ImageView frontView;
    private String pic;

    /**
     * Base URL for showing uploaded photos: the image host with the project image folder appended
     * in onCreate, to which a server-relative path such as frontImg is concatenated.
     */
    private String imgHost;
    private String imgType;
    /**
     * Server-side paths of the uploaded photos; empty until an upload succeeds or a cached record
     * supplies them, and saveData refuses to save while either is empty.
     */
    private String frontImg;
    private String backImg;
    /**
     * Capture position of each photo as "lat|lon|address", taken from the application's current
     * location info at the moment the upload finishes rather than when the picture was shot.
     */
    private String frontImgLocation;
    private String backImgLocation;
    private String frontImgDate;
    private String backImgDate;

    private ImageView backView;
    private TextView tipsView;
    private TextView tips2View;
    private Button button;
    private AlertDialog alertDialog;

    private DatePickerDialog datePickerDialog;
    /**
     * Tells the shared date picker which field to fill: 1 for the first-issue date, any other
     * value (2 is used) for the validity limit.
     */
    private int dateType;
    /**
     * Local file paths of the camera output, replaced by the compressed file once compression
     * succeeds and cleared when the camera is cancelled.
     */
    private String tempFrontImg;
    private String tempBackImg;
    /**
     * Null until findCloudData loads a cached record or saveData first builds one; showCloudData
     * takes null to mean nothing is cached for this order.
     */
    private OrderUserDriver orderUserDriver;
    /**
     * Page-visit log opened in onStart and closed and submitted in onStop.
     */
    private CarHomeLogEntity logEntity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_user_driver_info);
        imgHost = GlideTool.getImgHost();
        // The PROJECT_IMG entry serves both as the upload folder passed to the uploader and,
        // appended to the host, as the prefix for displayed images.
        imgType  = (String) CustomApplication.getDataIndex().get("PROJECT_IMG");
        imgHost = imgHost + imgType;
        initTitleView();
        topTitleView.setText(PAGE_TITLE);
        // Assumes the launching intent carries a "data" bundle; every extra read below comes from
        // it.
        Bundle bundle = getIntent().getBundleExtra("data");
        name = bundle.getString("name");
        relationId = bundle.getString("relationId");
        orderId = bundle.getString("orderId");
        relationName = bundle.getString("relationName");
        typeId = bundle.getString("typeId");
        typeName = bundle.getString("typeName");

        initView();
        initTextChangeEvent();
        initDateDialog();
        // Must run after initView and initDateDialog because its callback writes into the views
        // and may open the prompt dialog.
        findCloudData();
    }

    private void initView(){
        nameView= (EditText) findViewById(R.id.name);
        cardView = (EditText) findViewById(R.id.code);
        inDateView = (TextView) findViewById(R.id.in_date);
        carTypeView = (EditText) findViewById(R.id.car_type);
        dateLimitView = (TextView) findViewById(R.id.date_limit);
        docCodeView = (EditText) findViewById(R.id.doc_code);
        frontView = (ImageView) findViewById(R.id.card_front_img);
        tipsView = (TextView) findViewById(R.id.tips);
        backView = (ImageView) findViewById(R.id.card_back_img);
        tips2View = (TextView) findViewById(R.id.tips_2);
        button =(Button) findViewById(R.id.submit_btn);

        // Only the name is pre-filled from the bundle; the other fields wait for the cache lookup
        // or the recognition result.
        nameView.setText(name);

        frontView.setOnClickListener(this);
        backView.setOnClickListener(this);
        button.setOnClickListener(this);

        // The two dates are plain TextViews set through the date picker rather than typed, so they
        // get no text watchers and are logged by the picker instead.
        inDateView.setOnClickListener(this);
        dateLimitView.setOnClickListener(this);
    }

    /**
     * Shown only when no cached record exists; it cannot be dismissed by back or outside taps, so
     * the only way out is the button that opens the camera for the front photo with the same
     * request code 1001 used by tapping the front image.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setCancelable(false);
        builder.setMessage("请拍摄驾驶证正面照,建议横屏拍摄");
        builder.setPositiveButton("去拍摄", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
                tempFrontImg = GlideTool.startCamera(OrderUserDriverInfoActivity.this, 1001);
            }
        });
        alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Front and back photos start the camera with request codes 1001 and 1002, which
        // onActivityResult uses to route the result; the returned path is kept so the picture can
        // be found after the camera returns.
        switch (v.getId()){
            case R.id.card_back_img:
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"BACK_IMG_BUTTON","背面照");
                tempBackImg = GlideTool.startCamera(this, 1002);
                break;
            case R.id.card_front_img:
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"FRONT_IMG_BUTTON","正面照");
                tempFrontImg = GlideTool.startCamera(this, 1001);
                break;
            case R.id.date_limit:
                dateType = 2;
                datePickerDialog.show();
                break;
            case R.id.in_date:
                dateType = 1;
                datePickerDialog.show();
                break;
            case R.id.submit_btn:
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"SUBMIT_BUTTON","提交");
                // Submitting does not validate first: any pending back photo is uploaded, and
                // validation happens afterwards in saveData.
                uploadImg();
                break;
        }
    }


    /**
     * One dialog instance, opened on today's date, serves both date fields; dateType decides which
     * field receives the chosen date.
     */
    private void initDateDialog(){
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                StringBuilder date = new StringBuilder();
                date.append(year);
                date.append("-");
                // The picker's month is zero-based, so it is incremented before formatting; months
                // and days below ten get a leading zero, so month index 2 and day 5 give
                // "yyyy-03-05".
                monthOfYear++;
                if(monthOfYear<10){
                    date.append(0);
                }
                date.append(monthOfYear);
                date.append("-");
                if(dayOfMonth<10){
                    date.append(0);
                }
                date.append(dayOfMonth);
                // dateType was set by the click that opened the dialog; the old text is read
                // before overwriting so the selector log records both values.
                if(dateType ==1){
                    String oldVal = inDateView.getText().toString();
                    inDateView.setText(date.toString());
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"初次申领日期",oldVal,date.toString());
                }else{
                    String oldVal = dateLimitView.getText().toString();
                    dateLimitView.setText(date.toString());
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"有效期限",oldVal,date.toString());
                }
                datePickerDialog.dismiss();
            }
        },year,month,day);

    }

    /**
     * Reads every field, stops at the first empty one with a toast naming it, and only when all
     * six texts and both photo paths are present copies them into orderUserDriver and calls
     * cloudSave. The local name shadows the field, so an edited name is what gets saved.
     */
    private void saveData(){
       String name = nameView.getText().toString();
       String card = cardView.getText().toString();
       String inDate = inDateView.getText().toString();
       String carModel = carTypeView.getText().toString();
       String dateLimit = dateLimitView.getText().toString();
       String docCode = docCodeView.getText().toString();

       if(TextUtils.isEmpty(name)){
           ToastView.show("请输入驾驶员姓名");
           return;
       }
       if(TextUtils.isEmpty(card)){
           ToastView.show("请输入驾驶证号");
           return;
       }
        if(TextUtils.isEmpty(inDate)){
            ToastView.show("请输入初次申领日期");
            return;
        }
        if(TextUtils.isEmpty(carModel)){
            ToastView.show("请输入准驾车型");
            return;
        }
        if(TextUtils.isEmpty(dateLimit)){
            ToastView.show("请输入有效期限");
            return;
        }

        if(TextUtils.isEmpty(docCode)){
            ToastView.show("请输入档案编号");
            return;
        }
        // frontImg and backImg are the server paths, not the local temp files, so a photo that was
        // taken but never uploaded does not count here.
        if(TextUtils.isEmpty(frontImg)){
            ToastView.show("请拍摄驾驶证正面照片");
            return;
        }
        if(TextUtils.isEmpty(backImg)){
            ToastView.show("请拍摄驾驶证背面照片");
            return;
        }

        // Both branches set the same values; the first creates a record when nothing was loaded
        // from the cache, the second updates the loaded one in place.
        if(orderUserDriver==null){
            orderUserDriver = new OrderUserDriver();
            orderUserDriver.setOrderId(orderId);
            orderUserDriver.setName(name);
            orderUserDriver.setRelationId(relationId);
            orderUserDriver.setRelationName(relationName);
            orderUserDriver.setDriverTypeId(typeId);
            orderUserDriver.setDriverTypeName(typeName);
            orderUserDriver.setDriverCode(card);
            orderUserDriver.setApplyDate(inDate);
            orderUserDriver.setCarType(carModel);
            orderUserDriver.setDateLimit(dateLimit);
            orderUserDriver.setDocCode(docCode);
            orderUserDriver.setFrontImg(frontImg);
            orderUserDriver.setBackImg(backImg);
            orderUserDriver.setFrontImgLocation(frontImgLocation);
            orderUserDriver.setBackImgLocation(backImgLocation);
        }else{
            orderUserDriver.setOrderId(orderId);
            orderUserDriver.setName(name);
            orderUserDriver.setRelationId(relationId);
            orderUserDriver.setRelationName(relationName);
            orderUserDriver.setDriverTypeId(typeId);
            orderUserDriver.setDriverTypeName(typeName);
            orderUserDriver.setDriverCode(card);
            orderUserDriver.setApplyDate(inDate);
            orderUserDriver.setCarType(carModel);
            orderUserDriver.setDateLimit(dateLimit);
            orderUserDriver.setDocCode(docCode);
            orderUserDriver.setFrontImg(frontImg);
            orderUserDriver.setBackImg(backImg);
            orderUserDriver.setFrontImgLocation(frontImgLocation);
            orderUserDriver.setBackImgLocation(backImgLocation);
        }
        // Reached only when all checks pass; every early return above leaves the record untouched
        // and nothing is sent.
        cloudSave();
    }

    /**
     * Uploads the compressed front photo as a one-item list with type 1, keeping the progress
     * dialog open through upload and recognition; it is dismissed by checkImg or by the failure
     * branch here.
     */
    private void uploadFrontImg(){
        List<OSSFileBean> fileList = new LinkedList<OSSFileBean>();
        OSSFileBean ossFileBean = new OSSFileBean();
        ossFileBean.setFile(new File(tempFrontImg));
        ossFileBean.setType(1);
        fileList.add(ossFileBean);
        showProgressDialog("正在上传照片..");
        OSSUploadFile.getInstance().uploadFileList(fileList, imgType, new OSSUploadFile.OSSResultCallback() {
            @Override
            public void onSuccess(LinkedList<OSSFileResultBean> list) {
                BaiduLocationInfo locationInfo = CustomApplication.getLocationInfo();
                frontImgLocation = locationInfo.getLat()+"|"+locationInfo.getLon() +"|"+ locationInfo.getAddress();
                // Only one file was sent, so the first result holds its server path, which
                // checkImg then sends as the URL to recognise.
                OSSFileResultBean fileResultBean = list.get(0);
                frontImg= fileResultBean.getFilePath();
                checkImg();
            }

            @Override
            public void onFailure(String errorMsg) {
                dismissProgressDialog();
                ToastView.show(errorMsg);
            }
        });

    }
    /**
     * Sends the uploaded front-photo path to the recognition endpoint and, on success, overwrites
     * licence number, first-issue date, permitted vehicle type and validity limit with the
     * recognised values, then displays the stored photos. The archive number is never filled here
     * and stays manual.
     */
    private void checkImg(){
        CheckIdCardRequestObject requestObject = new CheckIdCardRequestObject();
        CheckIdCardParam param =new CheckIdCardParam();
        param.setUrl(frontImg);
        requestObject.setParam(param);
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1014, new HttpTool.HttpCallBack<DriverResponseObject>() {
            @Override
            public void onSuccess(DriverResponseObject o) {
                dismissProgressDialog();
                DriverResponseParam record =o.getData();
                // Setting these texts fires the text watchers on the editable fields, so
                // recognised values are logged as input changes just like typing.
                cardView.setText(record.getLicenseNumber());
                inDateView.setText(record.getIssueDate());
                carTypeView.setText(record.getType());
                dateLimitView.setText(record.getValidDate());
                ToastView.show("请仔细核对信息，如有错误请修改。");
                loadImg();
            }

            @Override
            public void onError(DriverResponseObject o) {
                dismissProgressDialog();
                ToastView.show(o.getMessage());
            }
        });
    }
    /**
     * Runs on submit: when a back photo was taken in this session it is uploaded with type 2
     * before saving; otherwise saveData runs at once with the backImg already held, for example
     * one restored from the cache.
     */
    private void uploadImg(){
        List<OSSFileBean> fileList = new LinkedList<OSSFileBean>();
        if(!TextUtils.isEmpty(tempBackImg)){
            OSSFileBean ossFileBean = new OSSFileBean();
            ossFileBean.setFile(new File(tempBackImg));
            ossFileBean.setType(2);
            fileList.add(ossFileBean);
        }
        // tempBackImg stays set after a successful upload, so each further submit uploads the same
        // file again and replaces backImg and backImgLocation.
        if(fileList.isEmpty()){
            saveData();
            return;
        }
        showProgressDialog("正在上传照片..");
        OSSUploadFile.getInstance().uploadFileList(fileList, imgType, new OSSUploadFile.OSSResultCallback() {
            @Override
            public void onSuccess(LinkedList<OSSFileResultBean> list) {
                 dismissProgressDialog();
                CustomApplication.getLocationInfo();
                BaiduLocationInfo locationInfo = CustomApplication.getLocationInfo();
                backImgLocation = locationInfo.getLat()+"|"+locationInfo.getLon() +"|"+ locationInfo.getAddress();
                OSSFileResultBean fileResultBean = list.get(0);
                backImg= fileResultBean.getFilePath();
                // saveData still validates after the upload; if a field is empty, the back photo
                // is uploaded but nothing is saved.
                saveData();
            }
            @Override
            public void onFailure(String errorMsg) {
                dismissProgressDialog();
                ToastView.show(errorMsg);
            }
        });
    }


    /**
     * Shows each stored photo from the server by prefixing imgHost, hiding the matching hint text
     * and switching to centre-crop; a side with no stored path is left as it is.
     */
    private void loadImg(){
        if(!TextUtils.isEmpty(frontImg)){
            frontView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            tipsView.setVisibility(View.GONE);
            GlideTool.loadImg(imgHost+frontImg,frontView);
        }
        if(!TextUtils.isEmpty(backImg)){
            backView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            tips2View.setVisibility(View.GONE);
            GlideTool.loadImg(imgHost+backImg,backView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any result other than RESULT_OK is handled as a cancelled shot for that side.
        if(resultCode== RESULT_OK){
            switch (requestCode){
                case 1001:
                    // Compression runs asynchronously; on success the compressed file replaces the
                    // camera output path and the front photo is uploaded and recognised
                    // immediately.
                    GlideTool.formatImg(tempFrontImg, new OnCompressListener() {
                        @Override
                        public void onStart() {
                            showProgressDialog("正在加载图片..");
                        }
                        @Override
                        public void onSuccess(File file) {
                            dismissProgressDialog();
                            tempFrontImg =  file.getPath();
                            uploadFrontImg();
                        }
                        @Override
                        public void onError(Throwable e) {
                            dismissProgressDialog();
                            // Every compression error shows the same storage-space message and
                            // leaves tempFrontImg pointing at the camera output.
                            ToastView.show("拍照失败，存储卡空间不足");
                        }
                    });
                    break;
                case 1002:
                    // The back photo is only compressed and previewed from the local file here;
                    // its upload waits until submit in uploadImg.
                    GlideTool.formatImg(tempBackImg, new OnCompressListener() {
                        @Override
                        public void onStart() {
                            showProgressDialog("正在加载图片..");
                        }
                        @Override
                        public void onSuccess(File file) {
                            dismissProgressDialog();
                            tempBackImg =  file.getPath();
                            backView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            tips2View.setVisibility(View.GONE);
                            GlideTool.loadImg("file://"+tempBackImg,backView);
                        }
                        @Override
                        public void onError(Throwable e) {
                            dismissProgressDialog();
                            ToastView.show("拍照失败，存储卡空间不足");
                        }
                    });
                    break;
            }
        }else{
            switch (requestCode){
                case 1001:
                    // Clearing the temp path and the preview does not clear frontImg or backImg,
                    // so a photo uploaded or restored earlier still passes the checks in saveData
                    // even though the view is blank.
                    tempFrontImg = null;
                    frontView.setImageBitmap(null);
                    break;
                case 1002:
                    tempBackImg = null;
                    backView.setImageBitmap(null);
                    break;
            }
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        // A new page log starts on each start, so every visible span of the screen produces one
        // entry.
        logEntity = LogsUtil.createPageLog(PAGE_CODE,PAGE_TITLE,"DRIVER_INFO");
    }
    /**
     * Shared by all four text watchers: beforeTextChanged stores the old text and the start time,
     * and the afterTextChanged of the same edit reads them back for the input log.
     */
    private String oldVal;
    private long time;
    @Override
    protected void onStop() {
        super.onStop();
        // Closes the page log opened in onStart with the stop time and hands it to the log factory
        // for submission.
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }
    /**
     * Attaches the same before/after logging watcher to the four typed fields; each edit logs the
     * field label, the old and new text and when the edit began, and onTextChanged does nothing.
     */
    private void initTextChangeEvent(){
        nameView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                time = System.currentTimeMillis();
                oldVal = s.toString();
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"姓名",oldVal,s.toString(),time);
            }
        });
        cardView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                time = System.currentTimeMillis();
                oldVal = s.toString();
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"驾驶证号",oldVal,s.toString(),time);
            }
        });
        carTypeView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                time = System.currentTimeMillis();
                oldVal = s.toString();
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"准驾车型",oldVal,s.toString(),time);
            }
        });
        docCodeView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                time = System.currentTimeMillis();
                oldVal = s.toString();
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"档案编号",oldVal,s.toString(),time);
            }
        });
    }

    /**
     * Serialises orderUserDriver under fixed JSON keys, shows a progress dialog and stores it
     * through the cloud store with "14" and orderId, the same arguments findCloudData reads with;
     * success returns to the caller, failure shows the server message and stays on the screen.
     */
    private void cloudSave(){
        JSONObject jsonObject = new JSONObject();
        try {
            // The order id is stored under "uuid" and the first-issue date under "inDate";
            // findCloudData reads the same keys back, so both methods must change together.
            jsonObject.put("uuid",orderUserDriver.getOrderId());
            jsonObject.put("name",orderUserDriver.getName());
            jsonObject.put("relationId",orderUserDriver.getRelationId());
            jsonObject.put("relationName",orderUserDriver.getRelationName());
            jsonObject.put("driverTypeId",orderUserDriver.getDriverTypeId());
            jsonObject.put("driverTypeName",orderUserDriver.getDriverTypeName());
            jsonObject.put("driverCode",orderUserDriver.getDriverCode());
            jsonObject.put("inDate",orderUserDriver.getApplyDate());
            jsonObject.put("carType",orderUserDriver.getCarType());
            jsonObject.put("dateLimit",orderUserDriver.getDateLimit());
            jsonObject.put("docCode",orderUserDriver.getDocCode());
            jsonObject.put("frontImg",orderUserDriver.getFrontImg());
            jsonObject.put("backImg",orderUserDriver.getBackImg());
            jsonObject.put("frontImgLocation",orderUserDriver.getFrontImgLocation());
            jsonObject.put("backImgLocation",orderUserDriver.getBackImgLocation());
        }catch (Exception e){}
        showProgressDialog("正在缓存..");
        CloudStoreHttp.newInstance().save("14", jsonObject.toString(), orderId, new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String s) {
                dismissProgressDialog();
                ToastView.show(s);
            }
            @Override
            public void onSuccess(String msg, List<String> data) {
                dismissProgressDialog();
                back();
            }
        });
    }
    /**
     * Sends a broadcast with this action so any registered receiver can react to the saved driver
     * details, then closes the screen.
     */
    private void back(){
        Intent intent = new Intent();
        intent.setAction("com.evlavik.carhome.perfectuser_driver");
        sendBroadcast(intent);
        finish();
    }
    /**
     * Loads the cached record with the same "14" and orderId as cloudSave. A null list leaves
     * orderUserDriver null; an empty list or unreadable JSON throws before orderUserDriver is
     * assigned and is swallowed, so it also stays null and the front-photo prompt appears.
     */
    private void findCloudData(){
        showProgressDialog("正在加载缓存..");
        CloudStoreHttp.newInstance().findById("14", orderId, new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String s) {
                dismissProgressDialog();
                ToastView.show(s);
            }
            @Override
            public void onSuccess(String msg, List<String> data) {
                dismissProgressDialog();
                if(data!=null){
                    try {
                        JSONObject jsonObject = new JSONObject(data.get(0));
                        orderUserDriver = new OrderUserDriver();
                        // Each key is copied only when present and not JSON null, so absent keys
                        // leave the new record's own starting value in place.
                        if(!jsonObject.isNull("uuid")){
                            orderUserDriver.setOrderId(jsonObject.getString("uuid"));
                        }
                        if(!jsonObject.isNull("name")){
                            orderUserDriver.setName(jsonObject.getString("name"));
                        }
                        if(!jsonObject.isNull("relationId")){
                            orderUserDriver.setRelationId(jsonObject.getString("relationId"));
                        }
                        if(!jsonObject.isNull("relationName")){
                            orderUserDriver.setRelationName(jsonObject.getString("relationName"));
                        }
                        if(!jsonObject.isNull("driverTypeId")){
                            orderUserDriver.setDriverTypeId(jsonObject.getString("driverTypeId"));
                        }
                        if(!jsonObject.isNull("driverTypeName")){
                            orderUserDriver.setDriverTypeName(jsonObject.getString("driverTypeName"));
                        }
                        if(!jsonObject.isNull("driverCode")){
                            orderUserDriver.setDriverCode(jsonObject.getString("driverCode"));
                        }
                        if(!jsonObject.isNull("inDate")){
                            orderUserDriver.setApplyDate(jsonObject.getString("inDate"));
                        }
                        if(!jsonObject.isNull("carType")){
                            orderUserDriver.setCarType(jsonObject.getString("carType"));
                        }
                        if(!jsonObject.isNull("dateLimit")){
                            orderUserDriver.setDateLimit(jsonObject.getString("dateLimit"));
                        }
                        if(!jsonObject.isNull("docCode")){
                            orderUserDriver.setDocCode(jsonObject.getString("docCode"));
                        }
                        if(!jsonObject.isNull("frontImg")){
                            orderUserDriver.setFrontImg(jsonObject.getString("frontImg"));
                        }
                        if(!jsonObject.isNull("backImg")){
                            orderUserDriver.setBackImg(jsonObject.getString("backImg"));
                        }
                        if(!jsonObject.isNull("frontImgLocation")){
                            orderUserDriver.setFrontImgLocation(jsonObject.getString("frontImgLocation"));
                        }
                        if(!jsonObject.isNull("backImgLocation")){
                            orderUserDriver.setBackImgLocation(jsonObject.getString("backImgLocation"));
                        }
                    }catch (Exception e){}
                }
                // Runs after a successful lookup whether or not a record was found; on error it is
                // skipped, so neither the form nor the prompt is shown.
                showCloudData();
            }
        });
    }

    /**
     * Fills the form, the photo paths and the location strings from the loaded record and shows
     * the stored photos; the name field keeps the bundle value rather than the cached name. With
     * no record it opens the front-photo prompt instead.
     */
    private void showCloudData(){
        if(orderUserDriver!=null){
            cardView.setText(orderUserDriver.getDriverCode());
            inDateView.setText(orderUserDriver.getApplyDate());
            carTypeView.setText(orderUserDriver.getCarType());
            dateLimitView.setText(orderUserDriver.getDateLimit());
            docCodeView.setText(orderUserDriver.getDocCode());
            // Restoring these lets a user submit without retaking photos, because saveData checks
            // these fields rather than the temp files.
            frontImg = orderUserDriver.getFrontImg();
            backImg = orderUserDriver.getBackImg();
            frontImgLocation = orderUserDriver.getFrontImgLocation();
            backImgLocation = orderUserDriver.getBackImgLocation();
            loadImg();
        }else{
            showDialog();
        }
    }

}
