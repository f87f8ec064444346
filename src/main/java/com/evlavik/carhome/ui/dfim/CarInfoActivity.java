/*
 * Collects the vehicle details for an instalment application and stores them as one cloud record,
 * then returns the record's id and model label to the caller. The record is filled from one of
 * three sources: evaluation data passed in the intent (setUIData), an earlier record fetched by id
 * (findCloud), or a blank form. Choices made on other screens come back through onActivityResult
 * by request code, and the model pick also comes back through a broadcast. submitData checks the
 * fields, builds or updates carInfo and calls cloudSave. cloudSave turns carInfo into JSON, and
 * back() ends the screen once the save succeeds.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.cloudStorage.CloudStoreHttp;
import com.evlavik.carhome.db.base.CarDriving;
import com.evlavik.carhome.db.base.CarInfo;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.carhome.ui.reg.BookListActivity;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.response.difm.CarDetailResponseParam;
import com.evlavik.model.response.difm.CarEstimateResponseParam;
import com.orhanobut.logger.Logger;
import com.sensetime.stlivenesslibrary.util.MoneyTextWatcher;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class CarInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Broadcast action that carries the chosen model back from the model list. CarTypeReceiver
     * listens for it between onCreate and onDestroy.
     */
    public static final String CAR_TYPE = "com.evlavik.carhome.cartype";
    /**
     * Page code passed to every LogsUtil call and to BookListActivity.setParentCode, so that logs
     * from this screen and its image pickers are grouped together.
     */
    public static final String PAGE_CODE = "SELECT_CAR_INFO";
    public static final String PAGE_TITLE = "申请分期车辆信息";
    private LinearLayout carBar;
    private TextView carView;
    private LinearLayout carTypeBar;
    private TextView carTypeView;
    private EditText etCheliangshoujia;
    private EditText etKehushoufu;
    private TextView regDateView;
    private LinearLayout regDateBar;
    private TextView upDateView;
    private LinearLayout upDateBar;
    private EditText carColorView;

    /**
     * Container for the registration date, plate date, kilometre, licence, image and
     * registration-certificate rows. It is made visible only while carTId equals "2".
     */
    private LinearLayout oldCarView;

    private LinearLayout validBar;
    private TextView validView;

    private LinearLayout videoBar;
    private TextView videoView;

    private LinearLayout carRegBar;
    private TextView carRegView;


    private Button submitBtn;

    private CarTypeReceiver carTypeReceiver;
    private DatePickerDialog datePickerDialog;
    /**
     * Chooses which label the shared date picker writes to: 0 is the registration date and 1 is
     * the plate date. It is set just before the dialog is shown.
     */
    private int dateType;
//车型列表
    String carTypeId;
    String parent1Id;
    String parent1Name;
    String parent2Id;
    String parent2Name;
    String carTypeName;
//    颜色
    String colorId;
    String colorName;

    /**
     * Option id picked on CarTActivity. The value "2" switches on the extra vehicle fields and the
     * checks that go with them.
     */
    String carTId;
    String carTName;

    private EditText glView;


    /**
     * Licence details in the form CarDrivingActivity sends and receives. cloudSave reads its
     * fields into the JSON.
     */
    private CarDrivingActivity.CarDrivingInfo carDrivingInfo;
    private CarInfo carInfo;
    /**
     * Licence details read back from a stored record. showData copies them into carDrivingInfo so
     * that the licence screen opens pre-filled.
     */
    private CarDriving carDriving;
    /**
     * Evaluation data from the "param" extra. While it is non-null, the image and registration
     * screens are opened with their extra true flag.
     */
    private CarDetailResponseParam responseParam;

    /**
     * Shared by both text watchers: beforeTextChanged stores the old text and a timestamp here,
     * and afterTextChanged logs them with the new text.
     */
    private String oldVal;

    private long time;
    /**
     * Value of the "tags" extra. It is passed unchanged to CarTActivity as "posType".
     */
    String posType;
    private String carId;
    private LinearLayout llCarPhotoOther;

    /**
     * Opens this screen for a result. onCreate reads the extras by the same keys: "carId" selects
     * a stored record to load, "tags" becomes posType, and "param" supplies evaluation data.
     * back() sends the result to the caller's onActivityResult under the given requestCode.
     */
    public static void startCarInfoActivity(Activity activity, String carId, int requestCode,String tags, CarDetailResponseParam carEstimateResponseParam) {
        Intent intent = new Intent(activity.getApplicationContext(), CarInfoActivity.class);
        intent.putExtra("carId", carId);
        intent.putExtra("tags", tags);
        intent.putExtra("param", carEstimateResponseParam);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_info);
        carId = getIntent().getStringExtra("carId");
        posType = getIntent().getStringExtra("tags");
        initTitleView();
        topTitleView.setText("申请分期车辆信息");
        initView();
        // The receiver is registered before any data is loaded, so a model broadcast can be
        // handled as soon as the model list is opened. onDestroy unregisters it.
        IntentFilter filter = new IntentFilter();
        filter.addAction(CAR_TYPE);
        carTypeReceiver = new CarTypeReceiver();
        registerReceiver(carTypeReceiver, filter);
        initDatePic();
        responseParam = (CarDetailResponseParam) getIntent().getSerializableExtra("param");
        // Evaluation data takes priority. Without it, a non-empty carId loads the stored record
        // from the cloud. With neither, the form starts empty.
        if (responseParam != null) {
            setUIData();
        } else {
            if (!TextUtils.isEmpty(carId)) {
                findCloud();
            }
        }
        // The logging watchers are attached after setUIData, so its setText calls are not logged
        // as user input. A cloud result that arrives later, through showData, does fire them.
        initEditChangeEvent();
    }

    /**
     * Fixed slots for the main vehicle photos, one per index from 0 to 16. Empty slots stay null
     * until CarVideoNActivity returns an array or a stored list fills them.
     */
    private String[] videoFiles = new String[17];
    /**
     * Photos beyond the 17 fixed slots, plus those added on the "other" picker. Request 1005 or
     * 1008 replaces it.
     */
    private ArrayList<String> otherList = new ArrayList<>();
    /**
     * Registration-certificate images from BookListActivity. submitData joins them with commas
     * into carInfo's book image.
     */
    private ArrayList<String> bookList = new ArrayList<>();

    private void initView() {
        carTypeBar = (LinearLayout) findViewById(R.id.car_type_bar);
        llCarPhotoOther = (LinearLayout) findViewById(R.id.ll_car_photo_other);
        carTypeView = (TextView) findViewById(R.id.car_type);
        carColorView = (EditText) findViewById(R.id.car_color);
        carBar = (LinearLayout) findViewById(R.id.car_bar);
        carView = (TextView) findViewById(R.id.car);
        oldCarView = (LinearLayout) findViewById(R.id.old_car_view);

        regDateBar = (LinearLayout) findViewById(R.id.reg_date_bar);
        regDateView = (TextView) findViewById(R.id.reg_date);
        upDateBar = (LinearLayout) findViewById(R.id.up_date_bar);
        upDateView = (TextView) findViewById(R.id.up_date);

        glView = (EditText) findViewById(R.id.gl_num);
        // Formats the kilometre field as it is typed. The logging watcher added in
        // initEditChangeEvent runs alongside it.
        glView.addTextChangedListener(new MoneyTextWatcher(glView));

        validBar = (LinearLayout) findViewById(R.id.valid_bar);
        validView = (TextView) findViewById(R.id.valid);

        videoBar = (LinearLayout) findViewById(R.id.video_bar);
        videoView = (TextView) findViewById(R.id.video);
        carRegBar = (LinearLayout) findViewById(R.id.car_reg_bar);
        carRegView = (TextView) findViewById(R.id.car_reg);

        submitBtn = (Button) findViewById(R.id.submit_btn);

        etCheliangshoujia = (EditText) findViewById(R.id.et_cheliangshoujia);
        etKehushoufu = (EditText) findViewById(R.id.et_kehushoufu);


        // Every row, and the submit button, goes to the single onClick switch, which picks the
        // action by view id.
        carTypeBar.setOnClickListener(this);
        findViewById(R.id.car_color_bar).setOnClickListener(this);
        llCarPhotoOther.setOnClickListener(this);
        carBar.setOnClickListener(this);
        regDateBar.setOnClickListener(this);
        upDateBar.setOnClickListener(this);
        validBar.setOnClickListener(this);
        videoBar.setOnClickListener(this);
        carRegBar.setOnClickListener(this);


        submitBtn.setOnClickListener(this);
    }

    /**
     * Builds carInfo from the evaluation data. carInfo is only built while it is still null, and
     * showData then copies it onto the form. Image lists become comma-joined entries: for example,
     * an upload list of 20 entries fills videoFiles[0] to [16] and puts the last 3 into otherList.
     */
    private void setUIData() {
        carColorView.setText(responseParam.getColor());
        carTypeName = responseParam.getBrandName() + "/" + responseParam.getSeriesName() + "/" + responseParam.getModelName();
        regDateView.setText(responseParam.getRegisterDate());
        upDateView.setText(responseParam.getFactoryDate());
        glView.setText(responseParam.getKilometer().toString());
        videoView.setText("去查看");

        // Evaluation data always uses option "2", so showData shows the extra vehicle fields and
        // submitData runs the date and kilometre checks.
        carTName = "二手车";
        carTId = "2";

        // Built in the same parent1,parent2,model layout that CarTypeReceiver produces, so a later
        // model pick replaces it in the same form.
        carTypeId = responseParam.getBrandId() + "," + responseParam.getSeriesId() + "," + responseParam.getModelId();

        if (carInfo == null) {
            carInfo = new CarInfo();
            // A fresh UUID becomes both the record key and the id that back() returns, so saving
            // creates a new cloud record rather than overwriting one.
            carId = UUID.randomUUID().toString();
            carInfo.setCarOption(carTId);
            carInfo.setCarOptionName(carTName);
            carInfo.setCarType(carTypeId);
            carInfo.setCarTypeName(carTypeName);

            // The colour text serves as both colour id and name, matching submitData, which also
            // reads both from the colour field.
            colorId = responseParam.getColor();
            carInfo.setColorId(colorId);
            carInfo.setColorName(responseParam.getColor());
            carInfo.setRegDate(responseParam.getRegisterDate());
            carInfo.setUpDate(responseParam.getFactoryDate());
            carInfo.setKilometer(responseParam.getKilometer().toString());
            carInfo.setCarEvaluateId(responseParam.getId());
            Logger.d("carEvaluateId:" + responseParam.getId());
            String path = "";
            StringBuffer pathBuffer = new StringBuffer();
            // each entry: url|lat|lng|address
            for (int i = 0; i < responseParam.getUploadList().size(); i++) {
                path = responseParam.getUploadList().get(i).getFileUrl();
                path += "|" + responseParam.getUploadList().get(i).getLbslat() + "|" + responseParam.getUploadList().get(i).getLbslng() + "|" + responseParam.getUploadList().get(i).getAddress();
                if (TextUtils.isEmpty(path)) {
                    path = "";
                }
                pathBuffer.append(path);
                if (i < responseParam.getUploadList().size() - 1) {
                    pathBuffer.append(",");
                }
            }
            carInfo.setVideoImg(pathBuffer.toString());
            if (carInfo != null) {
                // the first 17 entries fill the fixed photo slots, the rest are extra photos
                String[] viedoUrl = carInfo.getVideoImg().split(",");
                for (int i = 0; i < viedoUrl.length; i++) {
                    if (i < 17) {
                        videoFiles[i] = viedoUrl[i];
                    } else {
                        otherList.add(viedoUrl[i]);
                    }
                }
                Logger.d("videoFiles.length:" + videoFiles.length);
            }
            Logger.d("组拼图片URL：" + pathBuffer.toString());
            // Registration images are joined in the same url|lat|lng|address form. When the
            // evaluation has none, the book image stays unset and showData adds nothing to
            // bookList.
            List<CarEstimateResponseParam.RecordBean.UploadListBean> carRegist = responseParam.getCarRegistImg();

            StringBuffer registBuffer = new StringBuffer();
            if (carRegist != null) {
                for (int i = 0; i < carRegist.size(); i++) {
                    path = carRegist.get(i).getFileUrl();
                    path += "|" + carRegist.get(i).getLbslat() + "|" + carRegist.get(i).getLbslng() + "|" + carRegist.get(i).getAddress();
                    if (TextUtils.isEmpty(path)) {
                        path = "";
                    }
                    registBuffer.append(path);
                    if (i < carRegist.size() - 1) {
                        registBuffer.append(",");
                    }
                }
                carInfo.setBookImg(registBuffer.toString());
            }
            // carDriving is still null when this runs from onCreate, so the licence row shows the
            // upload prompt.
            showData(carDriving);
        }
    }

    /**
     * Used only for option "2". It offers a search by frame number or by model list, and both use
     * request 1001. The result arrives through CarTypeReceiver, because onActivityResult has no
     * case for 1001.
     */
    private void showCheckCarDialog() {
        String[] items = {"按车架号查找", "按车型查找"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("车型选择");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    SearceCarNumberActivity.startSearceCarNumberActivity(CarInfoActivity.this, 1001, "车架号查找");
                } else {

                    CarTypeListActivity.startCarTypeListActivity(CarInfoActivity.this, 1001, carTId);
                }
                // backInfoDialog is assigned after create() below, so it is set by the time any of
                // these item or button callbacks run.
                backInfoDialog.dismiss();
            }
        });
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                backInfoDialog.dismiss();
            }
        });
        backInfoDialog = builder.create();
        backInfoDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.car_bar:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "CAR_TYPE_BUTTON", "车辆类型");

                // The chosen option returns under request 1003, and onActivityResult then shows or
                // hides oldCarView.
                Intent intent = new Intent(this, CarTActivity.class).putExtra("posType",posType);
                startActivityForResult(intent, 1003);
                break;
            case R.id.car_color_bar:
                // The picked colour returns under 1002. submitData still reads colorId and
                // colorName from the text field, so the field's text is what gets saved.
                startActivityForResult(new Intent(this, CarColorActivity.class), 1002);
                break;
            case R.id.ll_car_photo_other:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "OTHER_BUTTON", "其他");
                BookListActivity.setParentCode(PAGE_CODE);
                // The returned list under 1008 replaces otherList outright.
                BookListActivity.startBookListActivity(this,otherList,1008,
                        (String) CustomApplication.getDataIndex().get("PROJECT_IMG"),"其他");
                break;
            case R.id.car_type_bar:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "CAR_MODEL_BUTTON", "车型");
                // Only option "2" goes through the search-mode dialog. Any other carTId, including
                // null, goes straight to the model list with that id.
                if ("2".equals(carTId)) {
                    showCheckCarDialog();
                } else {
                    CarTypeListActivity.startCarTypeListActivity(this, 1001, carTId);
                }
                break;
            case R.id.reg_date_bar:
                dateType = 0;
                datePickerDialog.show();
                break;
            case R.id.up_date_bar:
                dateType = 1;
                datePickerDialog.show();
                break;
            case R.id.valid_bar:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "SECOND_HAND_CAR_BUTTON", "二手车认证");
                // Passes the current carDrivingInfo so that licence details already held are
                // pre-filled. The edited details return under 1004.
                CarDrivingActivity.startCarDrivingActivity(this, carDrivingInfo, 1004);
                break;
            case R.id.video_bar:
                // Three checks pick how the image screen opens. A new form, or a loaded record
                // with no evaluation id, opens it without the flag. Evaluation data, or a record
                // that has an evaluation id, passes the extra true. If a carId is set but carInfo
                // is still null, for example while the cloud load is pending, none of the three
                // opens it.
                if (responseParam == null && TextUtils.isEmpty(carId)) {
                    CarVideoNActivity.startCarVideoNActivity(this, videoFiles, (String) CustomApplication.getDataIndex().get("PROJECT_IMG"), otherList, 1005);
                }
                if (responseParam == null && carInfo != null && TextUtils.isEmpty(carInfo.getCarEvaluateId()) && !TextUtils.isEmpty(carId)) {
                    CarVideoNActivity.startCarVideoNActivity(this, videoFiles, (String) CustomApplication.getDataIndex().get("PROJECT_IMG"), otherList, 1005);
                }
                if (responseParam != null || (carInfo != null && !TextUtils.isEmpty(carInfo.getCarEvaluateId()))) {
                    CarVideoNActivity.startCarVideoNActivity(this, videoFiles, (String) CustomApplication.getDataIndex().get("PROJECT_IMG"), otherList, 1005, true);
                }
                break;
            case R.id.car_reg_bar:
                // Uses the same three checks as the image row. Only the first of them writes a
                // button log, and the evaluation case passes true in place of the trailing 0.
                if (responseParam == null && TextUtils.isEmpty(carId)) {
                    LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "CAR_REGISTER_BUTTON", "车辆登记证");
                    String imgtypee = (String) CustomApplication.getDataIndex().get("PROJECT_IMG");
                    BookListActivity.setParentCode(PAGE_CODE);
                    BookListActivity.startBookListActivity(this, bookList, 1006,imgtypee,"车辆登记证", true, 0);
                }
                if (responseParam == null && carInfo != null && TextUtils.isEmpty(carInfo.getCarEvaluateId()) && !TextUtils.isEmpty(carId)) {
                    BookListActivity.startBookListActivity(this, bookList, 1006, (String) CustomApplication.getDataIndex().get("PROJECT_IMG"), "车辆登记证", true, 0);
                }

                if (responseParam != null || (carInfo != null && !TextUtils.isEmpty(carInfo.getCarEvaluateId()))) {
                    BookListActivity.startBookListActivity(this, bookList, 1006, (String) CustomApplication.getDataIndex().get("PROJECT_IMG"), "车辆登记证", true, true);
                }
                break;
            case R.id.submit_btn:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "SUBMIT_BUTTON", "提交");
                submitData();
                break;
        }
    }

    /**
     * Checks the form, then copies it into carInfo and ends in cloudSave. Without an existing
     * carInfo it makes a new one with a fresh UUID. With one, it keeps carId, so the cloud record
     * is updated.
     */
    private void submitData() {

        // Both colour values come from the text field, which overwrites whatever the colour picker
        // set in onActivityResult.
        colorId = carColorView.getText().toString();
        colorName = carColorView.getText().toString();

        // Checks run in a fixed order: model, colour, option, then the option-"2" fields. Only the
        // first failure is shown, and nothing is saved.
        if (TextUtils.isEmpty(carTypeId)) {
            ToastView.show("请选择车型");
            return;
        }
        if (TextUtils.isEmpty(colorId)) {
            ToastView.show("请输入颜色");
            return;
        }
        if (TextUtils.isEmpty(carTId)) {
            ToastView.show("请车型选择");
            return;
        }

        String strCheliangshoujia = etCheliangshoujia.getText().toString();
        String strKehushoufu = etKehushoufu.getText().toString();

        String regDate = regDateView.getText().toString();
        String upDate = upDateView.getText().toString();
        String gls = glView.getText().toString();


        // Takes the display text the user sees, not the carTypeName field, so the saved name is
        // the "parent1/parent2/model" label from the receiver or from showData.
        String carTypeName = carTypeView.getText().toString();

        // Registration date, plate date and kilometres are required only for option "2". For other
        // options they are saved as whatever the hidden fields hold.
        if (TextUtils.equals("2", carTId)) {
            if (TextUtils.isEmpty(regDate)) {
                ToastView.show("请选择注册时间");
                return;
            }

            if (TextUtils.isEmpty(upDate)) {
                ToastView.show("请选择上牌时间");
                return;
            }

            if (TextUtils.isEmpty(gls)) {
                ToastView.show("请输入公里数");
                return;
            }


            if (!TextUtils.isEmpty(gls)) {
                // Any value of 100 or more is rejected with a toast. Text that Double.valueOf
                // cannot parse throws here, and nothing in this method catches it.
                Double runNum = Double.valueOf(gls);
                if (runNum >= 100) {
                    ToastView.showShort("你输入的行驶公里数大于100万公里啦！");
                    return;
                }
            }

        }
        // New record: the id and image strings are built here for the first time, and setUuid ties
        // the JSON "uuid" key to the id that back() returns.
        if (carInfo == null) {
            carInfo = new CarInfo();

            carId = UUID.randomUUID().toString();

            StringBuilder registBuilder = new StringBuilder();
            for (int i = 0; i < bookList.size(); i++) {
                registBuilder.append(bookList.get(i));
                if (i < bookList.size() - 1) {
                    registBuilder.append(",");
                }
            }
            carInfo.setBookImg(registBuilder.toString());

            StringBuilder sb = new StringBuilder();
            // All 17 slots are always written, with null or empty slots as empty strings. For
            // example, only slot 0 set to "a" gives "a" followed by 16 commas.
            for (int i = 0; i < videoFiles.length; i++) {
                String str = videoFiles[i];
                if (TextUtils.isEmpty(str) || str == null) {
                    str = "";
                }
                sb.append(str);
                if (i < videoFiles.length - 1) {
                    sb.append(",");
                }
            }
            Logger.d("17张图片地址:" + sb.toString());
            StringBuilder stringBuilder;
            // The extra photos are stored separately from the 17 slots. cloudSave later appends
            // them after the slots in "videoImg".
            if (!otherList.isEmpty()) {
                stringBuilder = new StringBuilder();
                for (int i = 0; i < otherList.size(); i++) {
                    stringBuilder.append(otherList.get(i));
                    if (i < otherList.size() - 1) {
                        stringBuilder.append(",");
                    }
                }
                Logger.d("17张图片地址Other:" + sb.toString());
                carInfo.setVideoOtherImg(stringBuilder.toString());
            }


            carInfo.setVideoImg(sb.toString());

            carInfo.setCarOption(carTId);
            carInfo.setCarOptionName(carTName);


            carInfo.setCarType(carTypeId);
            carInfo.setCarTypeName(carTypeName);

            carInfo.setColorId(colorId);
            carInfo.setColorName(colorName);
            carInfo.setCarSellingPrice(strCheliangshoujia);
            carInfo.setDownPayment(strKehushoufu);
            carInfo.setKilometer(gls);
            carInfo.setRegDate(regDate);
            carInfo.setUpDate(upDate);
            carInfo.setUserName("");
            carInfo.setUuid(carId);


            // The licence object built here only lives inside this block. cloudSave reads
            // carDrivingInfo directly for the licence JSON fields.
            if (carDrivingInfo != null) {
                CarDriving carDriving = new CarDriving();

                carDriving.setCarIdCard(carDrivingInfo.getCarIdCard());
                carDriving.setCarType(carDrivingInfo.getCarType());
                carDriving.setCarUser(carDrivingInfo.getCarUser());
                carDriving.setAddress(carDrivingInfo.getAddress());
                carDriving.setUseType(carDrivingInfo.getUseType());
                carDriving.setPpType(carDrivingInfo.getPpType());
                carDriving.setCarCode(carDrivingInfo.getCarCode());
                carDriving.setEngineNo(carDrivingInfo.getEngineNo());
                carDriving.setRegDate(carDrivingInfo.getRegDate());
                carDriving.setIssueDate(carDrivingInfo.getIssueDate());
                carDriving.setImg(carDrivingInfo.getImg());
                carDriving.setLicenseImgAddress(carDrivingInfo.getLicenseImgAddress());
                carDriving.setLicenseImgLbslat(carDrivingInfo.getLicenseImgLbslat());
                carDriving.setLicenseImgLbslng(carDrivingInfo.getLicenseImgLbslng());
                carDriving.setCarId(carId);


            }


        } else {

            // Existing record, from the cloud or from evaluation data. It is rebuilt from the
            // current lists so that changes made on the picker screens are kept.
            StringBuilder registBuilder = new StringBuilder();
            for (int i = 0; i < bookList.size(); i++) {
                registBuilder.append(bookList.get(i));
                if (i < bookList.size() - 1) {
                    registBuilder.append(",");
                }
            }
            carInfo.setBookImg(registBuilder.toString());


            String str;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < videoFiles.length; i++) {
                str = videoFiles[i];
                if (str == null) {
                    str = "";
                }
                sb.append(str);
                if (i < videoFiles.length - 1) {
                    sb.append(",");
                }
            }
            StringBuilder builder;
            if (!otherList.isEmpty()) {
                builder = new StringBuilder();
                for (int i = 0; i < otherList.size(); i++) {
                    builder.append(otherList.get(i));
                    if (i < otherList.size() - 1) {
                        builder.append(",");
                    }
                }
                carInfo.setVideoOtherImg(builder.toString());
            }

            Logger.e("MYvideoPath:" + sb);

            // Keeps uuid equal to carId, so the save overwrites the record loaded by findCloud, or
            // writes the UUID that setUIData created.
            carInfo.setUuid(carId);
            carInfo.setVideoImg(sb.toString());

            Logger.d("存放到云暂存图片" + sb.toString());
            

            carInfo.setCarOption(carTId);
            carInfo.setCarOptionName(carTName);


            carInfo.setCarType(carTypeId);
            carInfo.setCarTypeName(carTypeName);

            carInfo.setColorId(colorId);
            carInfo.setColorName(colorName);
            carInfo.setCarSellingPrice(strCheliangshoujia);
            carInfo.setDownPayment(strKehushoufu);
            carInfo.setKilometer(gls);
            carInfo.setRegDate(regDate);
            carInfo.setUpDate(upDate);
            carInfo.setUserName("");

            // Reuses the carDriving loaded from the cloud when there is one, and otherwise creates
            // it. Either way its fields are overwritten from carDrivingInfo.
            if (carDrivingInfo != null) {
                if (carDriving == null) {
                    carDriving = new CarDriving();
                    carDriving.setCarIdCard(carDrivingInfo.getCarIdCard());
                    carDriving.setCarType(carDrivingInfo.getCarType());
                    carDriving.setCarUser(carDrivingInfo.getCarUser());
                    carDriving.setAddress(carDrivingInfo.getAddress());
                    carDriving.setUseType(carDrivingInfo.getUseType());
                    carDriving.setPpType(carDrivingInfo.getPpType());
                    carDriving.setCarCode(carDrivingInfo.getCarCode());
                    carDriving.setEngineNo(carDrivingInfo.getEngineNo());
                    carDriving.setRegDate(carDrivingInfo.getRegDate());
                    carDriving.setIssueDate(carDrivingInfo.getIssueDate());
                    carDriving.setImg(carDrivingInfo.getImg());
                    carDriving.setLicenseImgAddress(carDrivingInfo.getLicenseImgAddress());
                    carDriving.setLicenseImgLbslat(carDrivingInfo.getLicenseImgLbslat());
                    carDriving.setLicenseImgLbslng(carDrivingInfo.getLicenseImgLbslng());
                    carDriving.setCarId(carId);

                } else {

                    carDriving.setCarIdCard(carDrivingInfo.getCarIdCard());
                    carDriving.setCarType(carDrivingInfo.getCarType());
                    carDriving.setCarUser(carDrivingInfo.getCarUser());
                    carDriving.setAddress(carDrivingInfo.getAddress());
                    carDriving.setUseType(carDrivingInfo.getUseType());
                    carDriving.setPpType(carDrivingInfo.getPpType());
                    carDriving.setCarCode(carDrivingInfo.getCarCode());
                    carDriving.setEngineNo(carDrivingInfo.getEngineNo());
                    carDriving.setRegDate(carDrivingInfo.getRegDate());
                    carDriving.setIssueDate(carDrivingInfo.getIssueDate());
                    carDriving.setImg(carDrivingInfo.getImg());
                    carDriving.setLicenseImgAddress(carDrivingInfo.getLicenseImgAddress());
                    carDriving.setLicenseImgLbslat(carDrivingInfo.getLicenseImgLbslat());
                    carDriving.setLicenseImgLbslng(carDrivingInfo.getLicenseImgLbslng());
                    carDriving.setCarId(carId);
                }
            }

        }

        // Both branches reach the save, and the screen closes only in cloudSave's success
        // callback.
        cloudSave();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1002:
                    colorId = data.getStringExtra("id");
                    colorName = data.getStringExtra("name");
                    carColorView.setText(colorName);
                    break;
                case 1003:
                    // The old label is read before it is replaced, so the selector log records the
                    // change from the old value to the new one.
                    String oldRelation = carView.getText().toString();
                    carTId = data.getStringExtra("id");
                    carTName = data.getStringExtra("name");
                    carView.setText(carTName);
                    LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "车型选择", oldRelation, carTName);
                    if (TextUtils.equals("2", carTId)) {
                        oldCarView.setVisibility(View.VISIBLE);

                    } else {

                        oldCarView.setVisibility(View.GONE);

                    }

                    break;
                case 1004:
                    // The "已添加" label is only set when the returned details are non-null, so a
                    // result without data keeps the previous label.
                    carDrivingInfo = (CarDrivingActivity.CarDrivingInfo) data.getSerializableExtra("data");
                    if (carDrivingInfo != null) {
                        String carEvaluateResponseParam = validView.getText().toString();
                        LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "二手车认证", carEvaluateResponseParam, "已添加");
                        validView.setText("已添加");
                    }
                    break;
                case 1005:
                    LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "影像资料", "", "已添加");
                    // Both extras replace the current array and list outright. The image screen is
                    // given the current ones when it opens, so it works on the full set.
                    videoFiles = data.getStringArrayExtra("video");
                    otherList = data.getStringArrayListExtra("other");
                    videoView.setText("已添加");
                    break;
                case 1006:
                    LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "车辆登记证", "", "已添加");
                    // The label changes only for a non-null list. A null result still replaces
                    // bookList.
                    bookList = data.getStringArrayListExtra("list");
                    if (bookList != null) {
                        carRegView.setText("已添加");
                    }
                    break;
                case 1008:
                    // Replaces otherList without changing the image row label.
                    otherList = data.getStringArrayListExtra("list");
                    break;
            }
        }
    }

    /**
     * One dialog is built once and shared by both date rows, starting at today's date. dateType
     * decides which label the chosen date goes to.
     */
    private void initDatePic() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                StringBuilder sb = new StringBuilder();
                sb.append(year);
                sb.append("-");
                // DatePicker months start at 0, so 1 is added, and single digits are zero-padded.
                // For example, month index 2 and day 5 become "-03-05".
                int mon = monthOfYear + 1;

                if (mon < 10) {
                    sb.append("0" + mon);
                } else {
                    sb.append(mon);
                }

                sb.append("-");
                if (dayOfMonth < 10) {
                    sb.append("0" + dayOfMonth);
                } else {
                    sb.append(dayOfMonth);
                }
                if (dateType == 0) {
                    String oldRegDate = regDateView.getText().toString();
                    regDateView.setText(sb.toString());
                    LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "注册日期", oldRegDate, sb.toString());
                } else {
                    String oldUpDate = upDateView.getText().toString();
                    upDateView.setText(sb.toString());
                    LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "出厂日期", oldUpDate, sb.toString());
                }
                datePickerDialog.dismiss();
            }
        }, year, month, day);
    }

    /**
     * Receives the model pick sent with the CAR_TYPE action. It stores the ids and names in the
     * activity fields and shows the joined label.
     */
    private class CarTypeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String carType = carTypeView.getText().toString();
            parent1Id = intent.getStringExtra("parent1Id");
            parent1Name = intent.getStringExtra("parent1Name");
            parent2Id = intent.getStringExtra("parent2Id");
            parent2Name = intent.getStringExtra("parent2Name");
            carTypeId = intent.getStringExtra("carTypeId");
            carTypeName = intent.getStringExtra("carTypeName");

            // carTypeId is overwritten with the three ids joined by commas. For example, ids 1, 2
            // and 3 give "1,2,3", and the label shows the three names joined by "/".
            carTypeId = parent1Id + "," + parent2Id + "," + carTypeId;


            carTypeView.setText(parent1Name + "/" + parent2Name + "/" + carTypeName);
            LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "车型", carType, carTypeView.getText().toString());
        }
    }

    AlertDialog backInfoDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in onCreate. Registration and unregistration happen
        // once each over the activity's life.
        unregisterReceiver(carTypeReceiver);
    }

    private CarHomeLogEntity logEntity;

    @Override
    protected void onStart() {
        super.onStart();
        // A new page-log entry is made on each start and submitted in onStop, so every visible
        // period gives one log entry.
        logEntity = LogsUtil.createPageLog(PAGE_CODE, PAGE_TITLE, "ADD_ORDER");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Relies on onStart having run first to create logEntity.
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }


    /**
     * Logs edits to the colour and kilometre fields. Each watcher records the text before the
     * change and the time, then logs old and new text once the change is done.
     */
    private void initEditChangeEvent() {
        carColorView.addTextChangedListener(new TextWatcher() {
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
                LogsUtil.inputLog(PAGE_CODE, PAGE_TITLE, "颜色", oldVal, s.toString(), time);
            }
        });

        glView.addTextChangedListener(new TextWatcher() {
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
                LogsUtil.inputLog(PAGE_CODE, PAGE_TITLE, "公路数", oldVal, s.toString(), time);
            }
        });
    }

    /**
     * Builds the JSON for carInfo and saves it under the record's uuid. Any exception while
     * filling the JSON is swallowed, so a partly filled object can still be sent. On success the
     * screen closes through back(). On error a toast shows the message and the screen stays open.
     */
    private void cloudSave() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uuid", carInfo.getUuid());
            jsonObject.put("username", "");
            // A missing evaluation id is sent as an empty string rather than being left out.
            jsonObject.put("carEvaluateId", TextUtils.isEmpty(carInfo.getCarEvaluateId()) ? "" : carInfo.getCarEvaluateId());
            jsonObject.put("carType", carInfo.getCarType());
            jsonObject.put("carTypeName", carInfo.getCarTypeName());
            jsonObject.put("colorId", carInfo.getColorId());
            jsonObject.put("colorName", carInfo.getColorName());
            jsonObject.put("carSellingPrice", carInfo.getCarSellingPrice());
            jsonObject.put("downPayment", carInfo.getDownPayment());
            jsonObject.put("carOption", carInfo.getCarOption());
            jsonObject.put("carOptionName", carInfo.getCarOptionName());
            jsonObject.put("regdate", carInfo.getRegDate());
            jsonObject.put("update", carInfo.getUpDate());
            jsonObject.put("kilometer", carInfo.getKilometer());

            // Licence keys are sent only when licence details are held. findCloud reads them back
            // by the same names.
            if (carDrivingInfo != null) {
                jsonObject.put("carFrameCode", carDrivingInfo.getCarCode());
                jsonObject.put("carEngineCode", carDrivingInfo.getEngineNo());
                jsonObject.put("carCardCode", carDrivingInfo.getCarIdCard());
                jsonObject.put("vehicleType", carDrivingInfo.getCarType());
                jsonObject.put("owner", carDrivingInfo.getCarUser());
                jsonObject.put("address", carDrivingInfo.getAddress());
                jsonObject.put("useCharacter", carDrivingInfo.getUseType());
                jsonObject.put("brandCode", carDrivingInfo.getPpType());
                jsonObject.put("registerDate", carDrivingInfo.getRegDate());
                jsonObject.put("issueDate", carDrivingInfo.getIssueDate());
                // Stored as one url|lat|lng|address string, which findCloud splits on "|" to get
                // the parts back.
                jsonObject.put("licenseImg", carDrivingInfo.getImg() + "|" + carDrivingInfo.getLicenseImgLbslat() + "|" + carDrivingInfo.getLicenseImgLbslng() + "|" + carDrivingInfo.getLicenseImgAddress());

            }

            String bookImgUrl = carInfo.getBookImg();
            if (!TextUtils.isEmpty(bookImgUrl)) {
                StringBuilder stringBuilder = new StringBuilder();
                String[] bookUrl = bookImgUrl.split(",");
                // Empty entries are dropped before sending. For example, "a,,b" becomes "a,b".
                // Java's split already drops trailing empty strings, so the result never ends with
                // a comma.
                for (int i = 0; i < bookUrl.length; i++) {
                    String str = bookUrl[i];
                    if (!TextUtils.isEmpty(str)) {
                        stringBuilder.append(str);
                        if (i < bookUrl.length - 1) {
                            stringBuilder.append(",");
                        }
                    }
                }
                bookImgUrl = stringBuilder.toString();

            }

            jsonObject.put("bookImg", bookImgUrl);


            // Extra photos are filtered for empty entries in the same way, and become an empty
            // string when there are none.
            String otherImgUrl = carInfo.getVideoOtherImg();
            if (!TextUtils.isEmpty(otherImgUrl)) {
                StringBuilder builder = new StringBuilder();
                String[] OtherUrl = otherImgUrl.split(",");
                for (int i = 0; i < OtherUrl.length; i++) {
                    String str = OtherUrl[i];
                    if (!TextUtils.isEmpty(str)) {
                        builder.append(str);
                        if (i < OtherUrl.length - 1) {
                            builder.append(",");
                        }
                    }
                }
                otherImgUrl = builder.toString();
            } else {
                otherImgUrl = "";
            }

            // The 17 slot entries and the extra photos go into one "videoImg" value. findCloud
            // splits it again, putting the first 17 entries into videoFiles and the rest into
            // otherList. The key is empty only when both parts are empty.
            if (carInfo.getVideoImg().isEmpty() && otherImgUrl.isEmpty()) {
                jsonObject.put("videoImg", "");
            } else {
                jsonObject.put("videoImg", carInfo.getVideoImg() + "," + otherImgUrl);
            }

        } catch (Exception e) {
        }
        // The progress dialog stays up until one of the two save callbacks dismisses it.
        showProgressDialog("正在暂存..");

        CloudStoreHttp.newInstance().save("8", jsonObject.toString(), carInfo.getUuid(), new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String data) {
                dismissProgressDialog();
                ToastView.show(data);
            }

            @Override
            public void onSuccess(String msg, List<String> list) {
                dismissProgressDialog();
                back();
            }


        });
    }


    /**
     * Returns carId as "id", which is also the uuid just saved, and the model label as "name", so
     * the caller can load this record again later.
     */
    private void back() {
        String carName = carTypeView.getText().toString();
        Intent intent = new Intent();
        intent.putExtra("id", carId);
        intent.putExtra("name", carName);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Loads the record stored under carId. The first string of the result list is parsed into
     * carInfo and carDriving, and the image strings are split back into videoFiles and otherList.
     * showData then fills the form. A parse error only shows a toast and leaves the form as it
     * was.
     */
    private void findCloud() {
        showProgressDialog("正在加载缓存..");

        CloudStoreHttp.newInstance().findById("8", carId, new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String data) {
                dismissProgressDialog();
                ToastView.show(data);
            }

            @Override
            public void onSuccess(String msg, List<String> list) {
                dismissProgressDialog();
                if (list != null) {
                    String str = list.get(0);
                    try {
                        JSONObject jsonObject = new JSONObject(str);

                        carInfo = new CarInfo();
                        // Each key is copied only when present and not JSON null, so missing keys
                        // leave the CarInfo defaults.
                        if (!jsonObject.isNull("uuid")) {
                            carInfo.setUuid(jsonObject.getString("uuid"));
                        }
                        if (!jsonObject.isNull("username")) {
                            carInfo.setUserName(jsonObject.getString("username"));
                        }

                        if (!jsonObject.isNull("carType")) {
                            carInfo.setCarType(jsonObject.getString("carType"));
                        }
                        if (!jsonObject.isNull("carTypeName")) {
                            carInfo.setCarTypeName(jsonObject.getString("carTypeName"));
                        }
                        if (!jsonObject.isNull("colorId")) {
                            carInfo.setColorId(jsonObject.getString("colorId"));
                        }
                        if (!jsonObject.isNull("colorName")) {
                            carInfo.setColorName(jsonObject.getString("colorName"));
                        }
                        if (!jsonObject.isNull("carSellingPrice")) {
                            carInfo.setCarSellingPrice(jsonObject.getString("carSellingPrice"));
                        }
                        if (!jsonObject.isNull("downPayment")) {
                            carInfo.setDownPayment(jsonObject.getString("downPayment"));
                        }
                        if (!jsonObject.isNull("carOption")) {
                            carInfo.setCarOption(jsonObject.getString("carOption"));
                        }
                        if (!jsonObject.isNull("carOptionName")) {
                            carInfo.setCarOptionName(jsonObject.getString("carOptionName"));
                        }
                        if (!jsonObject.isNull("regdate")) {
                            carInfo.setRegDate(jsonObject.getString("regdate"));
                        }
                        if (!jsonObject.isNull("update")) {
                            carInfo.setUpDate(jsonObject.getString("update"));
                        }
                        if (!jsonObject.isNull("kilometer")) {
                            carInfo.setKilometer(jsonObject.getString("kilometer"));
                        }
                        if (!jsonObject.isNull("carEvaluateId")) {
                            carInfo.setCarEvaluateId(jsonObject.getString("carEvaluateId"));
                        }
                        Logger.d("carEvaluateIdToJson:"+jsonObject.getString("carEvaluateId"));


                        // carDriving is only created when "carFrameCode" is present. The licence
                        // keys below write into it, so they depend on that key being there.
                        if (!jsonObject.isNull("carFrameCode")) {
                            carDriving = new CarDriving();
                            carDriving.setCarCode(jsonObject.getString("carFrameCode"));
                        }

                        if (!jsonObject.isNull("carEngineCode")) {
                            carDriving.setEngineNo(jsonObject.getString("carEngineCode"));
                        }

                        if (!jsonObject.isNull("carCardCode")) {
                            carDriving.setCarIdCard(jsonObject.getString("carCardCode"));
                        }

                        if (!jsonObject.isNull("vehicleType")) {
                            carDriving.setCarType(jsonObject.getString("vehicleType"));
                        }

                        if (!jsonObject.isNull("owner")) {
                            carDriving.setCarUser(jsonObject.getString("owner"));
                        }

                        if (!jsonObject.isNull("address")) {
                            carDriving.setAddress(jsonObject.getString("address"));
                        }

                        if (!jsonObject.isNull("useCharacter")) {
                            carDriving.setUseType(jsonObject.getString("useCharacter"));
                        }

                        if (!jsonObject.isNull("brandCode")) {
                            carDriving.setPpType(jsonObject.getString("brandCode"));
                        }

                        if (!jsonObject.isNull("registerDate")) {
                            carDriving.setRegDate(jsonObject.getString("registerDate"));
                        }

                        if (!jsonObject.isNull("issueDate")) {
                            carDriving.setIssueDate(jsonObject.getString("issueDate"));
                        }

                        if (!jsonObject.isNull("licenseImg")) {
                            String str2=jsonObject.getString("licenseImg");

                            // stored as url|lat|lng|address
                            if (str2.contains("|")) {
                                // Indexes 1 and 2 are parsed as doubles, and a value that is not a
                                // number throws into the catch below. The -1 limit keeps an empty
                                // trailing address as index 3; without it, "u|1|2|" would have no
                                // index 3.
                                carDriving.setImg(str2.split("\\|")[0]);
                                carDriving.setLicenseImgLbslat(Double.valueOf(str2.split("\\|")[1]));
                                carDriving.setLicenseImgLbslng(Double.valueOf(str2.split("\\|")[2]));
                                carDriving.setLicenseImgAddress(str2.split("\\|", -1)[3]);
                            } else {
                                carDriving.setImg(jsonObject.getString("licenseImg"));
                            }
                        }


                        String imgUrl="";
                        StringBuilder stringBuilder=new StringBuilder();
                        StringBuilder sb = new StringBuilder();


                        if (!jsonObject.isNull("videoImg")) {
                            imgUrl = jsonObject.getString("videoImg");
                            if (!TextUtils.isEmpty(imgUrl)) {
                                carInfo.setVideoImg(imgUrl);
                                String[] st = carInfo.getVideoImg().split(",");
                                // The first 17 comma entries fill videoFiles. Because trailing
                                // empty entries are dropped by split, slots past the last
                                // non-empty entry keep their earlier value.
                                for (int i = 0; i < st.length; i++) {
                                    if (i < 17) {
                                        videoFiles[i] = st[i];
                                    } else {
                                        String str2 = st[i];
                                        // Entries past the 17 slots are also split on "||", and
                                        // every piece is added to otherList.
                                        String[] cs = str2.split("\\|\\|");
                                        for (int j = 0; j < cs.length; j++) {
                                            otherList.add(cs[j]);
                                        }
                                    }

                                }
                                Logger.d("videoFiles.length:" + videoFiles.length);
                            }
                            Logger.d("从云暂存获取的图片地址：" + imgUrl);
                        }


                        // The car id is copied from the evaluation id, which is the same value
                        // that was read from "carEvaluateId" above.
                        carInfo.setCarId(carInfo.getCarEvaluateId());
                        if (!jsonObject.isNull("bookImg")) {
                            carInfo.setBookImg(jsonObject.getString("bookImg"));
                        }

                        carInfo.setVideoOtherImg(sb.toString());

                        // Passes the carDriving field, so the licence row shows "已添加" only when
                        // the record held a frame code.
                        showData(carDriving);


                    } catch (Exception e) {
                        // Any failure while parsing, including a missing "carEvaluateId" in the
                        // log call above, ends here with a toast, and only part of the data may
                        // have been applied.
                        Logger.e(e.getMessage());
                        ToastView.showShort("数据解析异常");
                    }


                }
            }
        });
    }

    /**
     * Copies carInfo onto the form and back into the selection fields. The vehicle-detail rows,
     * the image lists and the licence copy are only filled for option "2"; other options hide
     * them. Nothing happens while carInfo is null.
     */
    private void showData(CarDriving carDriving) {
        if (carInfo != null) {
            carTypeId = carInfo.getCarType();
            carTypeName = carInfo.getCarTypeName();
            colorId = carInfo.getColorId();
            colorName = carInfo.getColorName();
            carTId = carInfo.getCarOption();
            carTName = carInfo.getCarOptionName();
            carTypeView.setText(carTypeName);
            carColorView.setText(colorName);
            etCheliangshoujia.setText(carInfo.getCarSellingPrice());
            etKehushoufu.setText(carInfo.getDownPayment());

            carView.setText(carTName);
            // Option "2" matches the check in submitData, so the fields shown here are the ones it
            // requires.
            if (TextUtils.equals("2", carTId)) {
                oldCarView.setVisibility(View.VISIBLE);
                regDateView.setText(carInfo.getRegDate());
                upDateView.setText(carInfo.getUpDate());
                glView.setText(carInfo.getKilometer());

                if (carDriving != null) {
                    validView.setText("已添加");
                } else {
                    validView.setText("上传行驶证");
                }
                String url = carInfo.getVideoImg();
                if (!TextUtils.isEmpty(url)) {
                    videoView.setText("已添加");
                }
                // Book images are split on commas and added to bookList, so the registration
                // screen opens with them already present.
                String bookImgUrl = carInfo.getBookImg();
                if (!TextUtils.isEmpty(bookImgUrl)) {
                    String[] bookUrl = bookImgUrl.split(",");
                    for (String s : bookUrl) {
                        bookList.add(s);
                    }
                    carRegView.setText("已添加");
                }

                // Extra photos are split on "||" here, which is the same separator findCloud uses
                // for entries past the 17 slots.
                String imgUrl = carInfo.getVideoOtherImg();
                if (!TextUtils.isEmpty(imgUrl)) {
                    String[] urls = imgUrl.split("\\|\\|");
                    for (String url1 : urls) {
                        otherList.add(url1);
                    }
                }
                // Fills carDrivingInfo from the loaded licence so that the licence screen (request
                // 1004) and cloudSave both see the stored details.
                if(carDriving!=null){
                    carDrivingInfo=new CarDrivingActivity.CarDrivingInfo();
                 carDrivingInfo.setCarIdCard(carDriving.getCarIdCard());
                 carDrivingInfo.setCarType(carDriving.getCarType());
                 carDrivingInfo.setCarUser(carDriving.getCarUser());
                 carDrivingInfo.setAddress(carDriving.getAddress());
                 carDrivingInfo.setUseType(carDriving.getUseType());
                 carDrivingInfo.setPpType(carDriving.getPpType());
                 carDrivingInfo.setCarCode(carDriving.getCarCode());
                 carDrivingInfo.setEngineNo(carDriving.getEngineNo());
                 carDrivingInfo.setRegDate(carDriving.getRegDate());
                 carDrivingInfo.setIssueDate(carDriving.getIssueDate());
                 carDrivingInfo.setImg(carDriving.getImg());
                 carDrivingInfo.setLicenseImgLbslat(carDriving.getLicenseImgLbslat());
                 carDrivingInfo.setLicenseImgLbslng(carDriving.getLicenseImgLbslng());
                 carDrivingInfo.setLicenseImgAddress(carDriving.getLicenseImgAddress());
                }


            } else {

                // For options other than "2", hiding this group leaves bookList, otherList and
                // carDrivingInfo as they were.
                oldCarView.setVisibility(View.GONE);

            }
        }
    }
}
