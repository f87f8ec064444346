/*
 * Collects vehicle license details for a caller that opens this screen with
 * startCarDrivingActivity and reads the edited CarDrivingInfo back from the result under the
 * "data" extra. If the passed info has no image, the camera opens at once; otherwise its values
 * fill the ten fields. A captured photo flows from onActivityResult to uploadImg to checkCar. The
 * recognized fields are then copied into carDrivingInfo and shown by setViewData. The url field
 * carries the photo path from camera to upload to recognition, and dateType tells the one shared
 * date picker which date view to fill. Text watchers, clicks and the page lifecycle all send logs
 * through LogsUtil, tagged with PAGE_CODE and PAGE_TITLE.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.app.DatePickerDialog;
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
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.carhome.oss.OSSFileBean;
import com.evlavik.carhome.oss.OSSFileResultBean;
import com.evlavik.carhome.oss.OSSUploadFile;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.linkFace.UsedCarRequestObject;
import com.evlavik.model.request.linkFace.UsedCarRequestParam;
import com.evlavik.model.response.linkFace.UsedCarResponseObject;
import com.evlavik.model.response.linkFace.UsedCarResponseParam;

import java.io.File;
import java.io.Serializable;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import wang.relish.widget.vehicleedittext.VehicleKeyboardHelper;

/**
 * One click handler serves four views: the submit button, the top retake button and the two date
 * views. onClick tells them apart by view id.
 */
public class CarDrivingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Every LogsUtil call in this class passes both constants, so page, button, selector and input
     * logs for this screen share one identifier.
     */
    public static final String PAGE_TITLE = "行驶证信息";//页面名称
    public static final String PAGE_CODE = "DRIVING_LICENSE_INFO";//页面code

    /**
     * Stays null when the caller passed no info and no recognition has succeeded yet. checkCar
     * creates it in that case, and back refuses to submit while it is null.
     */
    private CarDrivingInfo carDrivingInfo;
    /**
     * The eight EditText fields are typed or corrected by the user. The two TextViews below are
     * filled only by the date picker or by setViewData.
     */
    private EditText code1View;
    private EditText code2View;
    private EditText code3View;
    private EditText code4View;
    private EditText code5View;
    private EditText code6View;
    private EditText code7View;
    private EditText code8View;
    private TextView code9View;
    private TextView code10View;
    private Button submitBtn;
    private ImageView imageView;
    /**
     * Holds the value returned by startCamera, then the formatted local path, then the uploaded
     * file path after a successful upload. It is set to null when upload or recognition fails.
     */
    private String url;
    /**
     * setViewData builds the image address as imgHost + imgType + the stored image path, and
     * imgType is also passed to uploadFileList.
     */
    private String imgHost;
    private String imgType;
    private String imgDate;
    private String location;
    /**
     * 1 selects the registration date view (code9View); any other value selects the issue date
     * view (code10View). onClick sets it just before showing the shared dialog.
     */
    private int dateType = 1;
    private DatePickerDialog datePickerDialog;

    /**
     * The info is sent under "info" and works as an extra because CarDrivingInfo is Serializable.
     * The result reaches the caller with request code req and the edited info under "data".
     */
    public static void startCarDrivingActivity(Activity activity, CarDrivingInfo carDrivingInfo, int req) {
        Intent intent = new Intent(activity, CarDrivingActivity.class);
        intent.putExtra("info", carDrivingInfo);
        activity.startActivityForResult(intent, req);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_driving);
        initTitleView();
        // This is null when the caller passed null or no extra, and onCreate then goes straight to
        // the camera.
        carDrivingInfo = (CarDrivingInfo) getIntent().getSerializableExtra("info");
        // The top action button is reused as the retake button and routed through onClick by its
        // id.
        topActionButton.setOnClickListener(this);
        topActionButton.setText("重测");
        topActionButton.setVisibility(View.VISIBLE);
        imgHost = GlideTool.getImgHost();
        imgType = (String) CustomApplication.getDataIndex().get("PROJECT_IMG");
        topTitleView.setText(PAGE_TITLE);
        code1View = findViewById(R.id.car_code_1);
        // Only the plate number field is bound to VehicleKeyboardHelper; the other fields use the
        // normal keyboard.
        VehicleKeyboardHelper.bind(code1View);
        code2View = findViewById(R.id.car_code_2);
        code3View = findViewById(R.id.car_code_3);
        code4View = findViewById(R.id.car_code_4);
        code5View = findViewById(R.id.car_code_5);
        code6View = findViewById(R.id.car_code_6);
        code7View = findViewById(R.id.car_code_7);
        code8View = findViewById(R.id.car_code_8);
        code9View = findViewById(R.id.car_code_9);
        code10View = findViewById(R.id.car_code_10);
        submitBtn = findViewById(R.id.submit_btn);
        imageView = findViewById(R.id.img);
        submitBtn.setOnClickListener(this);
        code9View.setOnClickListener(this);
        code10View.setOnClickListener(this);

        // Both setup calls run before setViewData. Its setText calls therefore already fire the
        // text watchers, and filling the fields from existing info produces input logs.
        initDatePickerDialog();
        initEditChangeEvent();
        // A missing info object or an empty image path both mean nothing was recognized yet, so
        // the camera opens at once.
        if (carDrivingInfo == null || TextUtils.isEmpty(carDrivingInfo.getImg())) {
            fromCamera();
        } else {
            setViewData();
        }
    }

    /**
     * 初始化时间选择器
     */
    private void initDatePickerDialog() {
        // The dialog is built once and shared by both date fields, and it first opens on today's
        // date.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based (January is 0), so one is added before
                // formatting.
                monthOfYear = monthOfYear + 1;
                StringBuilder dateBuilder = new StringBuilder();
                dateBuilder.append(year).append("-");
                // Month and day are padded to two digits. For example, year 2021, month index 2
                // and day 5 becomes "2021-03-05".
                if (monthOfYear < 10) {
                    dateBuilder.append("0");
                }
                dateBuilder
                        .append(monthOfYear).append("-");
                if (dayOfMonth < 10) {
                    dateBuilder.append("0");
                }
                dateBuilder.append(dayOfMonth);
                // dateType was set in onClick before the dialog was shown, so the chosen date goes
                // to the field that opened it. The old value is logged before it is overwritten.
                if (dateType == 1) {
                    String oldVal = code9View.getText().toString();
                    LogsUtil
                            .selectorLog(PAGE_CODE, PAGE_TITLE, "注册日期", oldVal, dateBuilder.toString());
                    //注册日期
                    code9View.setText(dateBuilder.toString());
                } else {
                    String oldVal = code10View.getText().toString();
                    LogsUtil
                            .selectorLog(PAGE_CODE, PAGE_TITLE, "发证日期", oldVal, dateBuilder.toString());
                    //发证日期
                    code10View.setText(dateBuilder.toString());
                }
            }
        }, year, month, day);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_btn:
                //保存
                back();
                break;
            case R.id.top_action_btn:
                //重测
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "RESET_TEST_BUTTON", "重测按钮");
                // Retaking replaces url. The fields shown so far stay until a new recognition
                // succeeds.
                fromCamera();
                break;
            case R.id.car_code_9:
                //注册日期
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "REGISTER_DATE_BUTTON", "注册日期按钮");
                dateType = 1;
                datePickerDialog.show();
                break;
            case R.id.car_code_10:
                //发证日期
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "LICENSING_DATE_BUTTON", "发证日期按钮");
                dateType = 2;
                datePickerDialog.show();
                break;
        }
    }


    /**
     * Logs the submit, reads all ten fields and checks them in order. Only the first problem found
     * is shown as a toast, and nothing is returned to the caller until every check passes.
     */
    private void back() {
        LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "SUBMIT_BUTTON", "提交按钮");
        String code1 = code1View.getText().toString();
        String code2 = code2View.getText().toString();
        String code3 = code3View.getText().toString();
        String code4 = code4View.getText().toString();
        String code5 = code5View.getText().toString();
        String code6 = code6View.getText().toString();
        String code7 = code7View.getText().toString();
        String code8 = code8View.getText().toString();
        String code9 = code9View.getText().toString();
        String code10 = code10View.getText().toString();


        // With no info object there is no recognized image to return, so the user is asked to
        // detect again before any field is checked.
        if (carDrivingInfo == null) {
            ToastView.show("行驶证检测失败，请重新检测");
            return;
        } else if (TextUtils.isEmpty(code1)) {
            ToastView.show("请输入号牌号码");
            return;
        } else if (TextUtils.isEmpty(code2)) {
            ToastView.show("请输入车辆类型");
            return;
        } else if (TextUtils.isEmpty(code3)) {
            ToastView.show("请输入所有人");
            return;
        } else if (TextUtils.isEmpty(code4)) {
            ToastView.show("请输入住址");
            return;
        } else if (TextUtils.isEmpty(code5)) {
            ToastView.show("请输入使用性质");
            return;
        } else if (TextUtils.isEmpty(code6)) {
            ToastView.show("请输入品牌型号");
            return;
        } else if (TextUtils.isEmpty(code7)) {
            ToastView.show("请输入车辆识别代号");
            return;
        } else if (TextUtils.isEmpty(code8)) {
            ToastView.show("请输入发动机号码");
            return;
        } else if (TextUtils.isEmpty(code9)) {
            ToastView.show("请选择注册日期");
            return;
        } else if (TextUtils.isEmpty(code10)) {
            ToastView.show("请选择发证日期");
            return;
        }
        // Only the ten text fields are written back. The image path and photo location keep
        // whatever checkCar or the caller set.
        carDrivingInfo.setCarIdCard(code1);
        carDrivingInfo.setCarType(code2);
        carDrivingInfo.setCarUser(code3);
        carDrivingInfo.setAddress(code4);
        carDrivingInfo.setUseType(code5);
        carDrivingInfo.setPpType(code6);
        carDrivingInfo.setCarCode(code7);
        carDrivingInfo.setEngineNo(code8);
        carDrivingInfo.setRegDate(code9);
        carDrivingInfo.setIssueDate(code10);

        // The caller gets RESULT_OK with the updated info under "data", the counterpart of the
        // "info" extra used when starting.
        Intent intent = new Intent();
        intent.putExtra("data", carDrivingInfo);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 启动相机
     */
    private void fromCamera() {
        // The camera is started with request code 1. onActivityResult checks only the result code,
        // not the request code.
        url = GlideTool.startCamera(this, 1);
    }

    /**
     * 设置控件数据
     */
    private void setViewData() {
        // The string getters turn null or empty values into "", so a missing field shows as blank.
        // An empty image path still loads imgHost + imgType with nothing appended.
        if (carDrivingInfo != null) {
            code1View.setText(carDrivingInfo.getCarIdCard());
            code2View.setText(carDrivingInfo.getCarType());
            code3View.setText(carDrivingInfo.getCarUser());
            code4View.setText(carDrivingInfo.getAddress());
            code5View.setText(carDrivingInfo.getUseType());
            code6View.setText(carDrivingInfo.getPpType());
            code7View.setText(carDrivingInfo.getCarCode());
            code8View.setText(carDrivingInfo.getEngineNo());
            code9View.setText(carDrivingInfo.getRegDate());
            code10View.setText(carDrivingInfo.getIssueDate());
            GlideTool.loadImg(imgHost + imgType + carDrivingInfo.getImg(), imageView);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled camera, leaves the fields and url unchanged
        // and uploads nothing.
        if (resultCode == RESULT_OK) {
            // If formatImg gives back an empty path, the upload is skipped.
            url = GlideTool.formatImg(url);
            if (!TextUtils.isEmpty(url)) {
                uploadImg();
            }
        }
    }

    /**
     * 上传图片
     */
    private void uploadImg() {
        // The upload API takes a list, so the single photo is wrapped in a one-element list.
        List<OSSFileBean> files = new LinkedList<>();
        OSSFileBean fileBean = new OSSFileBean();
        File file = new File(url);
        fileBean.setFile(file);
        files.add(fileBean);
        // The progress dialog stays open across both the upload and the recognition request. It is
        // dismissed here on upload failure or inside checkCar's callbacks.
        showProgressDialog("正在检测行驶证..");
        OSSUploadFile.getInstance().uploadFileList(files, imgType, new OSSUploadFile.OSSResultCallback() {
            @Override
            public void onSuccess(LinkedList<OSSFileResultBean> result) {
                // Only the first upload result is used. url now holds the uploaded file path,
                // which checkCar sends for recognition.
                url = result.get(0).getFilePath();
                checkCar();
            }

            @Override
            public void onFailure(String msg) {
                // Clearing url means a failed upload leaves no stale path behind, and the earlier
                // fields remain shown.
                url = null;
                dismissProgressDialog();
                ToastView.show(msg);
            }
        });
    }

    /**
     * 检测行驶证
     */
    private void checkCar() {
        // The request carries only the uploaded image path and is posted to URL_1036.
        UsedCarRequestObject request = new UsedCarRequestObject();
        UsedCarRequestParam param = new UsedCarRequestParam();
        param.setUrl(url);
        request.setParam(param);
        HttpTool.getInstance().post(request, URLConfig.URL_1036, new HttpTool.HttpCallBack<UsedCarResponseObject>() {
            @Override
            public void onSuccess(UsedCarResponseObject result) {
                dismissProgressDialog();
                // All ten fields and the image path are overwritten with the recognition result,
                // replacing any edits the user made earlier. The info object is created if the
                // screen started without one.
                UsedCarResponseParam param = result.getData();
                if (carDrivingInfo == null) {
                    carDrivingInfo = new CarDrivingInfo();
                }
                carDrivingInfo.setCarIdCard(param.getPlateNo());
                carDrivingInfo.setCarType(param.getVehicleType());
                carDrivingInfo.setCarUser(param.getOwner());
                carDrivingInfo.setAddress(param.getAddress());
                carDrivingInfo.setUseType(param.getUseCharacter());
                carDrivingInfo.setPpType(param.getModel());
                carDrivingInfo.setCarCode(param.getVin());
                carDrivingInfo.setEngineNo(param.getEngineNo());
                carDrivingInfo.setRegDate(param.getRegisterDate());
                carDrivingInfo.setIssueDate(param.getIssueDate());
                carDrivingInfo.setImg(url);
                //设置拍照经纬度和地址
                BaiduLocationInfo locationInfo = CustomApplication.getLocationInfo();
                double lat = locationInfo.getLat();
                double lon = locationInfo.getLon();
                String address = locationInfo.getAddress();
                carDrivingInfo.setLicenseImgAddress(address);
                carDrivingInfo.setLicenseImgLbslat(lat);
                carDrivingInfo.setLicenseImgLbslng(lon);

                ToastView.show("请仔细核对信息，如有错误请修改。");
                // Refreshing the views fires the text watchers, so each recognized value is also
                // recorded as an input log.
                setViewData();
            }

            @Override
            public void onError(UsedCarResponseObject result) {
                // On a recognition error url is cleared, while carDrivingInfo and the views keep
                // their previous values.
                url = null;
                dismissProgressDialog();
                ToastView.show(result.getMessage());

            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new page log starts on every onStart and is ended and submitted in the matching
        // onStop, so each visible period produces one page log.
        logEntity = LogsUtil.createPageLog(PAGE_CODE, PAGE_TITLE, "SELECT_CAR_INFO");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // This relies on onStart having already set logEntity, which the activity lifecycle order
        // guarantees.
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }

    /**
     * 初始化输入监听事件
     */
    private void initEditChangeEvent() {
        //号牌号码
        code1View.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The start time and old text go into the fields shared by all eight watchers. One
                // edit's before and after callbacks run back to back on the UI thread, so
                // afterTextChanged reads the values captured for that same edit.
                time = System.currentTimeMillis();
                oldVal = s.toString();
            }

            // This callback is not needed for logging and is left empty.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change logs the field label, old text, new text and start time. Typing "A"
                // then "B" gives two logs: "" to "A", then "A" to "B".
                LogsUtil
                        .inputLog(PAGE_CODE, PAGE_TITLE, "号牌号码", oldVal, s.toString(), time);
            }
        });
        //车辆类型
        code2View.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The capture works as in the plate watcher, and the change is logged under the
                // vehicle type label.
                time = System.currentTimeMillis();
                oldVal = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogsUtil
                        .inputLog(PAGE_CODE, PAGE_TITLE, "车辆类型", oldVal, s.toString(), time);
            }
        });
        //所有人
        code3View.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The same capture is used for the owner field.
                time = System.currentTimeMillis();
                oldVal = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogsUtil
                        .inputLog(PAGE_CODE, PAGE_TITLE, "所有人", oldVal, s.toString(), time);
            }
        });
        //住址
        code4View.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The same capture is used for the address field.
                time = System.currentTimeMillis();
                oldVal = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogsUtil
                        .inputLog(PAGE_CODE, PAGE_TITLE, "住址", oldVal, s.toString(), time);
            }
        });
        //使用性质
        code5View.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The same capture is used for the usage field.
                time = System.currentTimeMillis();
                oldVal = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogsUtil
                        .inputLog(PAGE_CODE, PAGE_TITLE, "使用性质", oldVal, s.toString(), time);
            }
        });
        //品牌型号
        code6View.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The same capture is used for the brand and model field.
                time = System.currentTimeMillis();
                oldVal = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogsUtil
                        .inputLog(PAGE_CODE, PAGE_TITLE, "品牌型号", oldVal, s.toString(), time);
            }
        });
        //车辆识别代码
        code7View.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The same capture is used for the identification code field.
                time = System.currentTimeMillis();
                oldVal = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogsUtil
                        .inputLog(PAGE_CODE, PAGE_TITLE, "车辆识别代码", oldVal, s.toString(), time);
            }
        });
        //发动机号码
        code8View.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The same capture is used for the engine number field. The two date views have no
                // watcher, and their changes are logged by the date picker instead.
                time = System.currentTimeMillis();
                oldVal = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogsUtil
                        .inputLog(PAGE_CODE, PAGE_TITLE, "发动机号码", oldVal, s.toString(), time);
            }
        });
    }

    /**
     * Created in onStart and submitted in onStop.
     */
    private CarHomeLogEntity logEntity;
    private long time;//输入开始时间
    /**
     * Shared by all eight text watchers; it is overwritten by each beforeTextChanged.
     */
    private String oldVal;

    /**
     * 行驶证信息
     */
    public static class CarDrivingInfo implements Serializable {
        /**
         * CarDrivingInfo carries the license data between this screen and its caller through
         * intent extras, which works because it is Serializable. Each string getter except the
         * location address replaces a null or empty value with "" and stores it, so readers never
         * get null.
         */
        private String carType;//车辆类型
        private String carIdCard;//车牌号码
        private String carUser;//所有人
        private String address;//住址
        private String useType;//使用性质
        private String ppType;//品牌型号
        private String carCode;//车辆识别代号
        private String engineNo;//发动机号码
        private String regDate;//注册日期
        private String issueDate;//发证日期
        /**
         * The image path is set from the uploaded file path after recognition and appended to
         * imgHost + imgType when the image is displayed. When it is empty, onCreate opens the
         * camera.
         */
        private String img;
        private String licenseImgAddress;//行驶证拍照地址
        /**
         * Latitude and longitude stay at their default 0.0 until checkCar copies in the
         * application's location.
         */
        private double licenseImgLbslat;//行驶证拍照时的纬度
        private double licenseImgLbslng;//行驶证拍照时的经度

        public double getLicenseImgLbslng() {
            return licenseImgLbslng;
        }

        public void setLicenseImgLbslng(double licenseImgLbslng) {
            this.licenseImgLbslng = licenseImgLbslng;
        }

        public double getLicenseImgLbslat() {
            return licenseImgLbslat;
        }

        public void setLicenseImgLbslat(double licenseImgLbslat) {
            this.licenseImgLbslat = licenseImgLbslat;
        }

        public String getLicenseImgAddress() {
            return licenseImgAddress;
        }

        public void setLicenseImgAddress(String licenseImgAddress) {
            this.licenseImgAddress = licenseImgAddress;
        }

        public String getCarType() {
            // The normalization is lazy. The field keeps null until the getter is first called,
            // then holds "".
            if (TextUtils.isEmpty(carType)) {
                carType = "";
            }
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public String getCarIdCard() {
            if (TextUtils.isEmpty(carIdCard)) {
                carIdCard = "";
            }
            return carIdCard;
        }

        public void setCarIdCard(String carIdCard) {
            this.carIdCard = carIdCard;
        }

        public String getCarUser() {
            if (TextUtils.isEmpty(carUser)) {
                carUser = "";
            }
            return carUser;
        }

        public void setCarUser(String carUser) {
            this.carUser = carUser;
        }

        public String getAddress() {
            if (TextUtils.isEmpty(address)) {
                address = "";
            }
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getUseType() {
            if (TextUtils.isEmpty(useType)) {
                useType = "";
            }
            return useType;
        }

        public void setUseType(String useType) {
            this.useType = useType;
        }

        public String getPpType() {
            if (TextUtils.isEmpty(ppType)) {
                ppType = "";
            }
            return ppType;
        }

        public void setPpType(String ppType) {
            this.ppType = ppType;
        }

        public String getCarCode() {
            if (TextUtils.isEmpty(carCode)) {
                carCode = "";
            }
            return carCode;
        }

        public void setCarCode(String carCode) {
            this.carCode = carCode;
        }

        public String getEngineNo() {
            if (TextUtils.isEmpty(engineNo)) {
                engineNo = "";
            }
            return engineNo;
        }

        public void setEngineNo(String engineNo) {
            this.engineNo = engineNo;
        }

        public String getRegDate() {
            if (TextUtils.isEmpty(regDate)) {
                regDate = "";
            }
            return regDate;
        }

        public void setRegDate(String regDate) {
            this.regDate = regDate;
        }

        public String getIssueDate() {
            if (TextUtils.isEmpty(issueDate)) {
                issueDate = "";
            }
            return issueDate;
        }

        public void setIssueDate(String issueDate) {
            this.issueDate = issueDate;
        }

        /**
         * onCreate reads the image path through this getter, so a null path is treated the same as
         * an empty one.
         */
        public String getImg() {
            if (TextUtils.isEmpty(img)) {
                img = "";
            }
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
