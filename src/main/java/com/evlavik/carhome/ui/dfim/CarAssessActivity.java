/*
 * Collects a car model, a date, a mileage and a city, checks them, and posts them to get an
 * estimated price shown on the page. The model arrives by broadcast from the car type list, and
 * the city arrives through onActivityResult. The dates come from one shared month picker, and
 * dateType records which bar opened it. Each selection and mileage edit is logged with its old and
 * new text. A page log is opened in onStart and submitted in onStop, and the receiver lives from
 * onCreate to onDestroy.
 */
package com.evlavik.carhome.ui.dfim;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.carhome.widget.MonthPickerDialog;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.usedCar.UserCarAddRequestObject;
import com.evlavik.model.request.usedCar.UserCarAddRequestParam;
import com.evlavik.model.response.usedCar.UsedCarAddResponseObject;

/**
 * 车辆评估
 */

public class CarAssessActivity extends BaseActivity implements View.OnClickListener{

    /** 页面编码 */
    public static final String PAGE_CODE = "CAR_ASSESSMENT";

    /** 页面标题 */
    private static final String PAGE_TITLE = "快速评估";

    /**
     * 最大里程
     */
    private static final float MAX_GL = 50;

    private LinearLayout carTypeBar;//车型栏
    private TextView carTypeView;
    private LinearLayout startDateBar;//上牌日期
    private TextView startDateView;
    private LinearLayout upDateBar;
    private TextView upDateView;
    private LinearLayout cityBar;
    private TextView cityView;
    /**
     * Mileage is compared against MAX_GL as typed. The error message states that limit as 50万.
     */
    private EditText glView;//里程数
    private TextView priceView;//价格
    private Button button;

    private CarTypeReceiver carTypeReceiver;

    /**
     * The handler is created with the activity, and the receiver posts its view update through it.
     */
    private Handler handler = new Handler();

    /**
     * The receiver fills these fields. submitData checks only modelId, while the three names are
     * joined into the car type label.
     */
    private String parent1Id, parent1Name, parent2Id,parent2Name, carTypeId,carTypeName, modelId;
    private MonthPickerDialog monthPickerDialog;
    /**
     * This is set to 1 by the start-date bar and 2 by the up-date bar just before the picker is
     * shown. onDataSet reads it to choose the target view.
     */
    private int dateType;
    /**
     * cityId holds comma-separated parts. submitData sends the second part as the city code.
     */
    private String cityName,cityId;
    //当前页面埋点数据
    private CarHomeLogEntity logEntity;
    //文本框旧值
    private String oldVal;
    //文本变化前的时间
    private long time;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_assess);
        initTitleView();
        topTitleView.setText(PAGE_TITLE);
        initView();
        initDateDialog();
        // The receiver listens for the car type action string and must stay registered until
        // onDestroy unregisters it.
        carTypeReceiver=new CarTypeReceiver();
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("com.evlavik.carhome.cartype");
        registerReceiver(carTypeReceiver,intentFilter);
        // This runs after initView, because it attaches to glView.
        initTextChangeEvent();
    }

    /**
     * 获取控件
     */
    private void initView(){
        carTypeBar = (LinearLayout) findViewById(R.id.car_type_bar);
        carTypeView = (TextView) findViewById(R.id.car_type);
        startDateBar= (LinearLayout) findViewById(R.id.start_date_bar);
        startDateView= (TextView) findViewById(R.id.start_date);
        upDateBar= (LinearLayout) findViewById(R.id.up_date_bar);
        upDateView= (TextView) findViewById(R.id.up_date);
        glView= (EditText) findViewById(R.id.gl);
        cityBar= (LinearLayout) findViewById(R.id.city_bar);
        cityView= (TextView) findViewById(R.id.city);
        priceView= (TextView) findViewById(R.id.price);
        button= (Button) findViewById(R.id.submit_btn);
        carTypeBar.setOnClickListener(this);
        startDateBar.setOnClickListener(this);
        upDateBar.setOnClickListener(this);
        cityBar.setOnClickListener(this);
        button.setOnClickListener(this);
    }
    private void initDateDialog(){
        monthPickerDialog=new MonthPickerDialog(this);
        monthPickerDialog.setOnCancelListener(new MonthPickerDialog.OnCancelListener() {
            @Override
            public void onCancel() {
                monthPickerDialog.dismiss();
            }
        });
        monthPickerDialog.setOnMonthPickerListener(new MonthPickerDialog.OnMonthPickerListener() {
            @Override
            public void onDataSet(int year, int month) {
                // The dialog is closed first. The chosen month is then written as "YYYY-MM", with
                // months below 10 zero-padded.
                monthPickerDialog.dismiss();
                StringBuilder sb=new StringBuilder();
                sb.append(year);
                sb.append("-");
                if(month<10)
                    sb.append("0");
                sb.append(month);
                String old;
                // dateType picks the field of the bar that opened the dialog.
                TextView dateView = dateType == 1 ? startDateView : upDateView;
                // The previous text is read before setText so the log gets both values.
                old = dateView.getText().toString();
                dateView.setText(sb.toString());
                String  news = dateView.getText().toString();
                // Type 1 is logged under the 上牌日期 label and any other type under 出厂日期.
                LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, dateType == 1 ? "上牌日期" : "出厂日期", old, news);

            }
        });
    }
    /**
     * 车型选择广播
     */
    class CarTypeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every extra is copied into the activity's fields. These fields are what submitData
            // later sends.
            parent1Id = intent.getStringExtra("parent1Id");
            parent1Name = intent.getStringExtra("parent1Name");
            parent2Id = intent.getStringExtra("parent2Id");
            parent2Name = intent.getStringExtra("parent2Name");
            carTypeId = intent.getStringExtra("carTypeId");
            carTypeName = intent.getStringExtra("carTypeName");
            modelId = intent.getStringExtra("modelId");
            handler.post(new Runnable() {
                @Override
                public void run() {
                    String old = carTypeView.getText().toString();
                    // The label joins the two parent names and the car type name with "/".
                    carTypeView.setText(parent1Name+"/"+parent2Name+"/"+carTypeName);
                    String news = carTypeView.getText().toString();
                    LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "车型", old, news);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.car_type_bar:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "CAR_MODEL_BUTTON", "车型");
                // The chosen model does not come back as an activity result; it comes through
                // CarTypeReceiver.
                CarTypeListActivity.startCarTypeListActivity(this, 1, "");
                break;

            case R.id.start_date_bar:
                dateType=1;
                monthPickerDialog.show();
                break;

            case R.id.up_date_bar:
                dateType=2;
                monthPickerDialog.show();
                break;

            case R.id.city_bar:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "CITY_SELECTOR_BUTTON", "所在城市");
                // The chosen city comes back through onActivityResult as "city_id" and "name".
                CityAreaActivity.startCityAreaActivity(this,2, 1);
                break;

            case R.id.submit_btn:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "SUBMIT_BUTTON", "提交");
                submitData();
                break;
        }
    }

    private void submitData(){
        // Checks run in a fixed order: model, date, mileage, number format, the limit, then city.
        // The first one that fails shows a toast and stops the submission.
        String startDate=startDateView.getText().toString();
        String gl=glView.getText().toString();
        if(TextUtils.isEmpty(modelId)){
            ToastView.show("请选择车型");
            return;
        }
        if(TextUtils.isEmpty(startDate)){
            ToastView.show("请选择出厂日期");
            return;
        }
        if(TextUtils.isEmpty(gl)){
            ToastView.show("请输入行驶里程");
            return;
        }

        // Text that does not parse as a number is rejected before the limit check below.
        float f = 0;
        try{
            f = Float.parseFloat(gl);
        }catch (NumberFormatException e){
            ToastView.show("请输入正确的行驶里程");
            return;
        }

        // The check is strictly greater-than. "50" passes and "50.1" is rejected, while "12.5"
        // parses and passes.
        if ( f > MAX_GL) {
            ToastView.show("行驶里程不能超过50万");
            return;
        }

        if(TextUtils.isEmpty(cityId)){
            ToastView.show("请选择所在城市");
            return;
        }


        UserCarAddRequestObject requestObject=new UserCarAddRequestObject();
        UserCarAddRequestParam param=new UserCarAddRequestParam();
        param.setCarModelId(modelId);
        param.setRegisterDate(startDate);
        // The raw mileage text is sent, not the parsed float.
        param.setKilometer(gl);
        // For a cityId of "A,B", the second part "B" is sent.
        param.setCityCode(cityId.split(",")[1]);
        requestObject.setParam(param);
        // Both callbacks dismiss this dialog.
        showProgressDialog("正在评估..");
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1062, new HttpTool.HttpCallBack<UsedCarAddResponseObject>() {
            @Override
            public void onSuccess(UsedCarAddResponseObject o) {
                dismissProgressDialog();
                // The price string is shown exactly as returned.
                String price = o.getData().getPrice();
                priceView.setText(price);
            }

            @Override
            public void onError(UsedCarAddResponseObject o) {
                dismissProgressDialog();
                ToastView.show(o.getMessage());
            }
        });

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This undoes the registerReceiver call in onCreate.
        unregisterReceiver(carTypeReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any OK result is read as a city selection.
        if(resultCode==RESULT_OK) {
            String old = cityView.getText().toString();
            cityId = data.getStringExtra("city_id");
            cityName = data.getStringExtra("name");
            cityView.setText(cityName);
            LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "所在城市", old, cityName);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new page log starts on every onStart. onStop stamps its end time and submits it, so
        // each visible span produces one log.
        logEntity = LogsUtil.createPageLog(PAGE_CODE, PAGE_TITLE, "DFIM_HOME");
    }

    @Override
    protected void onStop() {
        super.onStop();
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }

    /**
     * 文本变化监听事件
     */
    private void initTextChangeEvent() {
        //行驶里程监听
        glView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The text and time before each edit are saved here. afterTextChanged passes them
                // to inputLog, so every change, down to a single keystroke, is logged.
                time = System.currentTimeMillis();
                oldVal = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogsUtil.inputLog(PAGE_CODE, PAGE_TITLE, "行驶里程", oldVal, s.toString(), time);
            }
        });


    }
}
