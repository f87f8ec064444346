/*
 * Lets the user fill in, review or edit a GPS installation request and submit it to the server.
 * onCreate reads the project code, chassis number, car type and optional info and title extras,
 * then initData picks one of three modes: read-only detail when info exists and no title was
 * passed, editable when both exist, or a blank new form otherwise. When extras are present but
 * carry no info object, getData fetches the saved record and calls initData again once it arrives.
 * Date, time and city pickers fill the read-only fields, and submitData validates the form before
 * posting it. Field edits, picker choices and the page visit are all logged.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.gps.GPSAddRequestObject;
import com.evlavik.model.request.gps.GPSAddRequestParam;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.gps.GPSListResponseObjectInfo;
import com.evlavik.model.response.gps.GPSListResponseParam;

import java.util.Calendar;

/**
 * 新增供应商GPS
 */
public class AddGPSSupportActivity extends BaseActivity implements View.OnClickListener {

    public final static String PAGE_CODE = "GPS_INSTALL";
    private static final String PAGE_TITLE = "GPS安装";
    private EditText nameView, phoneView, addressView,inputCarCodeView;
    private TextView installDateView,cityView;
    private LinearLayout installDateBar,cityLyt;
    private Button submitBtn;
    private TextView carModelView,carCodeView;
    private CarHomeLogEntity logEntity;
    private long time;
    /**
     * oldVal and time are shared by all four text watchers: each beforeTextChanged stores the
     * value and start time that the matching afterTextChanged then logs. cityId is the id sent on
     * submit, not the city name shown on screen.
     */
    private String oldVal, projectCode,cityId;
    /**
     * carCode and carType come from the launching intent, and submitData uses them even when an
     * info record is shown.
     */
    private String carCode,GPSName,carType;
    DatePickerDialog datePickerDialog;
    TimePickerDialog timePickerDialog;
    /**
     * Date parts picked in the first dialog, held until the time dialog completes; monthTem is
     * zero-based as the picker delivers it.
     */
    int yearTem,monthTem,dayTem;
    private GPSListResponseParam info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_gps_support);
        projectCode = getIntent().getStringExtra("projectCode");
        carCode = getIntent().getStringExtra("carCode");
        carType = getIntent().getStringExtra("carType");
        // info and GPSName are read only when extras exist; without extras both stay null and the
        // form opens in new mode.
        if(getIntent().getExtras()!=null){
            info = (GPSListResponseParam) getIntent().getExtras().getSerializable("info");
            GPSName = getIntent().getStringExtra("GPSNAME");
            // A missing info object triggers a fetch, but the views are still initialised below
            // with info null, and the callback refreshes them later.
            if(info==null){
                getData();
            }
        }
        initTitleView();
        topTitleView.setText("供应商GPS安装");
        initView();
        initData();
        initTextChangeEvent();

    }

    /**
     * Asks for this project's installation record with install type "1", and on success copies the
     * needed fields into a fresh info object and re-runs initData. A null response or null data
     * leaves the form as it was.
     */
    private void getData() {
        GPSAddRequestObject gpsAddRequestObject = new GPSAddRequestObject();
        GPSAddRequestParam gpsAddRequestParam = new GPSAddRequestParam();
        gpsAddRequestParam.setProjectCode(projectCode);
        gpsAddRequestParam.setInstallType("1");
        gpsAddRequestObject.setParam(gpsAddRequestParam);
        HttpTool.getInstance().post(gpsAddRequestObject, URLConfig.URL_1069,
                new HttpTool.HttpCallBack<GPSListResponseObjectInfo>() {
                    @Override
                    public void onSuccess(GPSListResponseObjectInfo gpsListResponseObject) {
                        if (gpsListResponseObject != null && gpsListResponseObject.getData() != null) {
                            GPSListResponseParam record = gpsListResponseObject.getData();
                            info = new GPSListResponseParam();
                            info.setInstallContactMan(record.getInstallContactMan());
                            info.setInstallContactMobile(record.getInstallContactMobile());
                            info.setPrepareInstallDate(record.getPrepareInstallDate());
                            info.setInstallCityDesc(record.getInstallCityDesc());
                            info.setInstallCity(record.getInstallCity());
                            info.setInstallDetailAddress(record.getInstallDetailAddress());
                            info.setChasisNum(record.getChasisNum());
                            info.setCarType(record.getCarType());
                            initData();
                        }
                    }

                    @Override
                    public void onError(GPSListResponseObjectInfo gpsListResponseObject) {
                        ToastView.show(gpsListResponseObject.getMessage());
                    }
                });
    }

    private void initData() {
       // Mode depends on info and GPSName together: info set with GPSName empty gives the detail
       // view, info set with GPSName "X" gives the edit view titled X, and info null gives the new
       // form whatever GPSName holds.
       if(info!=null&&TextUtils.isEmpty(GPSName)){
           topTitleView.setText("GPS安装详情");
           //详情没有箭头、不可编辑不可提交
           nameView.setFocusable(false);
           phoneView.setFocusable(false);
           addressView.setFocusable(false);
           // Removing the compound drawables hides the picker arrows, and clearing the bar
           // listeners stops the pickers from opening.
           installDateView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
           cityView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
           // Hiding submit, together with the unfocusable fields, leaves nothing to change or send
           // in detail mode.
           submitBtn.setVisibility(View.GONE);
           installDateBar.setOnClickListener(null);
           cityLyt.setOnClickListener(null);
           nameView.setText(info.getInstallContactMan());
           phoneView.setText(info.getInstallContactMobile());
           installDateView.setText(info.getPrepareInstallDate());
           cityView.setText(info.getInstallCityDesc());
           addressView.setText(info.getInstallDetailAddress());
           carCodeView.setText(info.getChasisNum());
           // Car type codes "1" to "4" map to fixed labels; any other code leaves the model text
           // unchanged.
           if(TextUtils.equals("1",info.getCarType())){
               carModelView.setText("新车");
           }else if(TextUtils.equals("2",info.getCarType())){
               carModelView.setText("二手车");
           }else if(TextUtils.equals("3",info.getCarType())){
               carModelView.setText("LCV");
           }else if(TextUtils.equals("4",info.getCarType())){
               carModelView.setText("社会资源车");
           }
       }else if(info!=null&&!TextUtils.isEmpty(GPSName)){
          //已有信息 可编辑可提交
           topTitleView.setText(GPSName);
           nameView.setFocusable(true);
           phoneView.setFocusable(true);
           addressView.setFocusable(true);
           submitBtn.setVisibility(View.VISIBLE);
           nameView.setText(info.getInstallContactMan());
           phoneView.setText(info.getInstallContactMobile());
           installDateView.setText(info.getPrepareInstallDate());
           cityView.setText(info.getInstallCityDesc());
           // cityId is taken from the record, so submitting without picking a city again still
           // passes the city check.
           cityId =info.getInstallCity() ;
           addressView.setText(info.getInstallDetailAddress());
           carCodeView.setText(info.getChasisNum());
           inputCarCodeView.setText(info.getChasisNum());

           // Only types "1" and "3" swap in the editable chassis input; other types keep the fixed
           // chassis text.
           if(TextUtils.equals("1",info.getCarType())){
               carModelView.setText("新车");
               //车架号可输入
               inputCarCodeView.setVisibility(View.VISIBLE);
               carCodeView.setVisibility(View.GONE);
           }else if(TextUtils.equals("2",info.getCarType())){
               carModelView.setText("二手车");
           }else if(TextUtils.equals("3",info.getCarType())){
               carModelView.setText("LCV");
               //车架号可输入
               inputCarCodeView.setVisibility(View.VISIBLE);
               carCodeView.setVisibility(View.GONE);
           }else if(TextUtils.equals("4",info.getCarType())){
               carModelView.setText("社会资源车");
           }
           installDateBar.setOnClickListener(this);
           cityLyt.setOnClickListener(this);
           submitBtn.setOnClickListener(this);
       }
       else{
           //新增GPS
           carCodeView.setText(carCode);
           if(TextUtils.equals("1",carType)){
               carModelView.setText("新车");
               //车架号可输入
               inputCarCodeView.setVisibility(View.VISIBLE);
               carCodeView.setVisibility(View.GONE);
           }else if(TextUtils.equals("2",carType)){
               carModelView.setText("二手车");
           }else if(TextUtils.equals("3",carType)){
               carModelView.setText("LCV");
               //车架号可输入
               inputCarCodeView.setVisibility(View.VISIBLE);
               carCodeView.setVisibility(View.GONE);
           }else if(TextUtils.equals("4",carType)){
               carModelView.setText("社会资源车");
           }
           topTitleView.setText("供应商GPS安装");
           installDateBar.setOnClickListener(this);
           cityLyt.setOnClickListener(this);
           submitBtn.setOnClickListener(this);
       }

    }

    private void initView() {
        nameView = (EditText) findViewById(R.id.name);
        phoneView = (EditText) findViewById(R.id.phone);
        addressView = (EditText) findViewById(R.id.address);
        installDateView = (TextView) findViewById(R.id.install_date);
        installDateBar = (LinearLayout) findViewById(R.id.install_date_bar);
        cityLyt = (LinearLayout) findViewById(R.id.city_lyt);
        cityView = (TextView) findViewById(R.id.city_view);
        submitBtn = (Button) findViewById(R.id.submit_btn);
        carModelView = (TextView) findViewById(R.id.car_model);
        carCodeView = (TextView) findViewById(R.id.car_code);
        inputCarCodeView = (EditText) findViewById(R.id.input_code);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.install_date_bar:
                //预期安装时间
                 showDateDialog();
                break;
            case R.id.city_lyt:
                // Request code 32 must match the check in onActivityResult.
                CityAreaActivity.startCityAreaActivity(this, 32, 1);
                break;
            case R.id.submit_btn:
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"SUBMIT_BUTTON","提交");
                submitData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 32) {
            String old = cityView.getText().toString();
            // city_id must contain at least one comma; the part after the first comma becomes
            // cityId, for example "a,b" gives "b", while the shown label comes from the separate
            // name extra.
            cityId = data.getStringExtra("city_id").split(",")[1];
            cityView.setText(data.getStringExtra("name"));
            // Old and new labels are logged so the city change is recorded.
            LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"安装城市",old,cityView.getText().toString());
        }
    }
    private void showDateDialog() {
        // Today's date only seeds the dialog when it is first built; later opens reuse the cached
        // dialog.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR); // 当前年
        int month = calendar.get(Calendar.MONTH); // 当前月
        int day = calendar.get(Calendar.DAY_OF_MONTH); // 当前日

        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(AddGPSSupportActivity.this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // 保存所选日期，再选择时间
                    datePickerDialog.dismiss();
                    yearTem = year;
                    monthTem = monthOfYear;
                    dayTem = dayOfMonth;
                    showTimeDialog();
                }
            }, year, month, day);
        }
        datePickerDialog.show();
    }

    private void showTimeDialog() {


        if (timePickerDialog == null) {
            // Starts at 00:00 in 24-hour mode, and the dialog is cached like the date dialog.
            timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    timePickerDialog.dismiss();
                    setDateView(hourOfDay, minute);
                }
            },
                    // 设置初始时间
                    0, 0,
                    // true表示采用24小时制
                    true);
        }
        timePickerDialog.show();
    }

    /**
     * Builds a yyyy-MM-dd HH:mm string with zero padding: monthOfYear 2, day 5, hour 9 and minute
     * 7 give "-03-05 09:07" after the year. The month is made one-based by incrementing the stored
     * field itself, so the date dialog must set it again before each call.
     */
    private void setDateView(int hourOfDay, int minute) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(yearTem).append("-");
        monthTem++;
        if (monthTem < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(monthTem).append("-");
        if (dayTem < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(dayTem).append(" ");

        if (hourOfDay < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(hourOfDay).append(":");
        if (minute < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(minute);
        // Old text is captured before it is replaced so the change can be logged.
        String old = installDateView.getText().toString();
        installDateView.setText(stringBuilder.toString());
        LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"预约安装时间",old,stringBuilder.toString());
    }

    /**
     * 提交信息
     */
    private void submitData() {
        String name = nameView.getText().toString().trim(),
                phone = phoneView.getText().toString().trim();
        String  date = installDateView.getText().toString().trim();
        String address = addressView.getText().toString().trim();
        String inputCarCode = inputCarCodeView.getText().toString().trim();

        // Checks run in screen order and stop at the first failure, showing one toast for that
        // field.
        if (TextUtils.isEmpty(name)) {
            ToastView.show("请输入安装联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastView.show("请输入联系电话");
            return;
        }
        if (TextUtils.isEmpty(date)) {
            ToastView.show("请选择预约安装时间");
            return;
        }
        if (TextUtils.isEmpty(cityId)) {
            ToastView.show("请选择安装城市");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastView.show("请输入详细地址");
            return;
        }
        // Chassis input is required only for car types "1" and "3", which show the input field;
        // for other types the chassis number passed in by the caller is sent instead.
        if(TextUtils.equals("1",carType)||TextUtils.equals("3",carType)){
            //车架号可编辑
            if(TextUtils.isEmpty(inputCarCode)){
                ToastView.show("请输入车架号");
                return;
            }
        }else{
            inputCarCode = carCode;
        }
        GPSAddRequestObject gpsAddRequestObject = new GPSAddRequestObject();
        GPSAddRequestParam gpsAddRequestParam = new GPSAddRequestParam();
        gpsAddRequestParam.setInstallCity(cityId);
        gpsAddRequestParam.setProjectCode(projectCode);
        gpsAddRequestParam.setInstallContactMan(name);
        gpsAddRequestParam.setInstallContactMobile(phone);
        gpsAddRequestParam.setPrepareInstallDate(date);
        gpsAddRequestParam.setInstallDetailAddress(address);
        gpsAddRequestParam.setChasisNum(inputCarCode);
        gpsAddRequestParam.setCarType(carType);
        gpsAddRequestObject.setParam(gpsAddRequestParam);

        // The progress dialog is dismissed in both callbacks. On success eventSendRefresh is
        // called, RESULT_OK is set and the screen closes; on error the screen stays open and shows
        // the server message.
        showProgressDialog("");
        HttpTool.getInstance().post(gpsAddRequestObject, URLConfig.URL_1068,
                new HttpTool.HttpCallBack<ResponseBaseObject>() {
                    @Override
                    public void onSuccess(ResponseBaseObject o) {
                        dismissProgressDialog();
                        eventSendRefresh();
                        ToastView.show("提交成功");
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(ResponseBaseObject o) {
                        dismissProgressDialog();
                        ToastView.show(o.getMessage());
                    }
                });


    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new page log starts on every start, and onStop ends and submits it.
        logEntity = LogsUtil.createPageLog(PAGE_CODE,PAGE_TITLE,"GPS_LIST");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Relies on onStart having created logEntity earlier in the lifecycle.
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }

    //初始化文本改变事件
    private void initTextChangeEvent() {
     // These watchers are registered after initData in onCreate, so the initial filling of the
     // fields is not logged, though a later fill from getData is. Each watcher logs its field
     // label, the old and new text, and the time the edit began.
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
             LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"安装联系人",oldVal,s.toString(),time);
         }
     });
        phoneView.addTextChangedListener(new TextWatcher() {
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
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"联系电话",oldVal,s.toString(),time);
            }
        });
        addressView.addTextChangedListener(new TextWatcher() {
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
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"详细地址",oldVal,s.toString(),time);
            }
        });
        inputCarCodeView.addTextChangedListener(new TextWatcher() {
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
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"车架号",oldVal,s.toString(),time);
            }
        });
    }
}
