/*
 * Collects a customer's work details for an order and stores them in cloud storage under the order
 * id before moving on to the work-contacts screen. On creation it loads any earlier saved record
 * for the order and copies it into the form. Work nature, industry type and job come back from
 * picker activities through onActivityResult. The company area comes from a three-level province,
 * city and area picker built from a server response. The next button checks every field in turn
 * and then saves the record. Page visits, button taps, selections and text edits are also written
 * to the page log.
 */
package com.evlavik.carhome.ui.dfim;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.cloudStorage.CloudStoreHttp;
import com.evlavik.carhome.db.base.OrderUserWork;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.response.difm.CitySanBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 客户工作信息
 */
public class OrderUserWorkActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout workNatureBar,workTypeBar,workAreaBar,zhiyTypeBar;
    private TextView workNatureView,workTypeView,workAreaView;
    private TextView zhiyeTypeView;
    private EditText workAddressView,workTelView,workIncomeView,workMonthView,workNameView;
    private Button button;
    /**
     * Id and name pairs for each selection, plus the order id. The picker callback,
     * onActivityResult and showCloudData set them; saveDB reads them. The ids are what validation
     * checks, so a value restored from the cloud counts as a selection already made.
     */
    private String orderId,natureId,natureName,workTypeId,workTypeName,cityId,areaId,areaName,jobTypeId,jobTypeName;

    /**
     * The three lists are kept parallel for the linked picker. options2Items.get(p) holds the
     * cities of province p, and options3Items.get(p).get(c) holds the areas of city c in that
     * province. The picker's selected indices are used to read back into all three lists.
     */
    private List<CitySanBean.RecordListBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CitySanBean.RecordListBean.CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CitySanBean.RecordListBean.CityBean.LstAreaBean>>> options3Items = new ArrayList<>();
    private CarHomeLogEntity logEntity;
    public static final String PAGE_CODE = "CUSTOMER_WORK_INFO";
    public static final String PAGE_TITLE = "客户工作信息";
    /**
     * One timestamp and old-value pair serves all five text watchers. This works because each edit
     * calls beforeTextChanged and then afterTextChanged on the same field, one after the other.
     */
    private long time; //EditText文本改变前的时间戳毫秒数
    private String oldVal; //EditText改变前的值

    /**
     * Stays null until findCloud reads a saved record. saveDB then creates a new object or refills
     * this one.
     */
    private OrderUserWork orderUserWork;//临时存储数据源

    /**
     * Starts this screen for one order. The order id travels as the "orderId" extra, which
     * onCreate reads back.
     */
    public static void startOrderUserWorkActivity(Context context, String orderId) {
        Intent intent = new Intent(context, OrderUserWorkActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_user_work);
        // This id is the key for both the cloud lookup and the cloud save.
        orderId = getIntent().getStringExtra("orderId");
        initTitleView();
        topTitleView.setText("客户工作信息");
        workNameView = (EditText) findViewById(R.id.work_name);
        zhiyTypeBar=findViewById(R.id.zhiye_type_bar);
        zhiyeTypeView=findViewById(R.id.zhiye_type);
        workNatureBar = (LinearLayout) findViewById(R.id.work_nature_bar);
        workNatureView = (TextView) findViewById(R.id.work_nature);
        workTypeBar = (LinearLayout) findViewById(R.id.work_type_bar);
        workTypeView = (TextView) findViewById(R.id.work_type);
        workAreaBar = (LinearLayout) findViewById(R.id.work_area_bar);
        workAreaView = (TextView) findViewById(R.id.work_area);
        workAddressView=(EditText)findViewById(R.id.work_address);
        workTelView=(EditText)findViewById(R.id.work_tel);
        workIncomeView=(EditText)findViewById(R.id.work_income);
        workMonthView=(EditText)findViewById(R.id.work_month);
        button=(Button)findViewById(R.id.next_btn);
        zhiyTypeBar.setOnClickListener(this);
        workNatureBar.setOnClickListener(this);
        workTypeBar.setOnClickListener(this);
        workAreaBar.setOnClickListener(this);
        button.setOnClickListener(this);
        // The watchers are attached before findCloud runs. Because of that, values later restored
        // through setText also pass through the input logging.
        initTextChangeEvent();
        // Runs last because its callback writes into the views bound above.
        findCloud();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.next_btn:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "NEXT_BUTTON", "下一步");
                saveDB();
                break;
            case R.id.work_area_bar:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "COMPANY_AREA_BUTTON", "单位地区");
                // The area list is fetched again from the server on every tap. The picker only
                // opens once the response arrives.
                showProgressDialog("正在查询数据..");
                RequestBaseObject requestBaseObject = new RequestBaseObject();
                HttpTool.getInstance().post(requestBaseObject, URLConfig.URL_1118, new HttpTool.HttpCallBack<CitySanBean>() {
                    @Override
                    public void onSuccess(CitySanBean result) {
                        dismissProgressDialog();
                        if (result != null) {
                            List<CitySanBean.RecordListBean> jsonBean = result.getData();
                            // options1Items takes the response list directly, while the other two
                            // lists are cleared and rebuilt. This keeps every index lined up, and
                            // a repeated tap replaces the data rather than adding to it.
                            options1Items=jsonBean;
                            options2Items.clear();
                            options3Items.clear();
                            for (int i = 0; i < jsonBean.size(); i++) {
                                ArrayList<CitySanBean.RecordListBean.CityBean> cityList = new ArrayList<>();
                                ArrayList<ArrayList<CitySanBean.RecordListBean.CityBean.LstAreaBean>> province_AreaList = new ArrayList<>();
                                // For each city, its area list is copied into a new list. The city
                                // list goes into options2Items and the per-city area lists go into
                                // options3Items, both at the province's index.
                                for (int c = 0; c < jsonBean.get(i).getCity().size(); c++) {
                                    CitySanBean.RecordListBean.CityBean lstAreaBean = jsonBean.get(i).getCity().get(c);
                                    cityList.add(lstAreaBean);
                                    ArrayList<CitySanBean.RecordListBean.CityBean.LstAreaBean> city_AreaList = new ArrayList<>();
                                    for (int j = 0; j < jsonBean.get(i).getCity().get(c).getLstArea().size(); j++) {
                                        city_AreaList.add(jsonBean.get(i).getCity().get(c).getLstArea().get(j));
                                    }
                                    province_AreaList.add(city_AreaList);
                                }
                                options2Items.add(cityList);
                                options3Items.add(province_AreaList);
                            }
                            showPickerView();
                        }
                    }
                    @Override
                    public void onError(CitySanBean result) {
                        dismissProgressDialog();
                        // Shows the server's message for a failed area request.
                        ToastView.show(result.getMessage());
                    }
                });

                break;
            case R.id.work_nature_bar:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "COMPANY_NATURE_BUTTON", "工作单位性质");
                startActivityForResult(new Intent(this, CompanyNatureActivity.class),1001);
                break;
            case R.id.work_type_bar:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "INDUSTRY_TYPE_BUTTON", "行业类型");
                startActivityForResult(new Intent(this, IndustryTypeActivity.class),1002);
                break;
            case R.id.zhiye_type_bar:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "ZHIYE_TYPE_BUTTON", "选择职业信息");
                // The job picker reuses CompanyNatureActivity and tells it apart with the
                // "jobType" extra. Its result comes back under request code 1004.
                Intent intent=new Intent(this, CompanyNatureActivity.class);
                intent.putExtra("jobType","jobType");
                startActivityForResult(intent,1004);
                break;
        }
    }

    private void showPickerView() {
        // Hides the soft keyboard so it does not cover the picker.
        softInputDismiss();
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String opt1tx = options1Items.size() > 0 ?
                        options1Items.get(options1).getProvinceName() : "";

                String opt2tx = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2).getCityName() : "";

                String opt3tx = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3).getAreaName() : "";

                // Builds a label from the names chosen at each level, for example province P, city
                // C and area A give "P-C-A". This label is both shown and stored as areaName.
                String tx = opt1tx + "-" + opt2tx + "-" + opt3tx;
                areaName = tx;
                workAreaView.setText(tx);
                String opt1ID = options1Items.size() > 0 ?
                        options1Items.get(options1).getProvinceId() : "";

                String opt2ID = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2).getCityId() : "";

                String opt3ID = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3).getAreaId() : "";
                // cityId joins the province id and the city id with a comma, for example "11" and
                // "1101" give "11,1101". areaId holds only the area id.
                cityId =opt1ID+","+ opt2ID;
                areaId=opt3ID;
            }
        })
                .setTitleText("单位地区")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.button_color))
                .setCancelColor(getResources().getColor(R.color.button_color))
                .setContentTextSize(20)
                .build();
        // Passes all three levels to the picker, so the second and third columns follow the first.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Reads the five text fields and checks all nine required values in order. The first empty
     * value shows its prompt and stops, so only one message appears per tap. The selections are
     * checked by id only.
     */
    private void saveDB() {
        String name=workNameView.getText().toString();
        String address=workAddressView.getText().toString();
        String tel=workTelView.getText().toString();
        String month=workMonthView.getText().toString();
        String income=workIncomeView.getText().toString();
        if(TextUtils.isEmpty(name)){
            ToastView.show("请输入工作单位名称");
            return;
        }
        if(TextUtils.isEmpty(jobTypeId)){
            ToastView.show("请选择职业信息");
            return;
        }
        if(TextUtils.isEmpty(natureId)){
            ToastView.show("请选择工作性质");
            return;
        }
        if(TextUtils.isEmpty(workTypeId)){
            ToastView.show("请选择行业类型");
            return;
        }
        if(TextUtils.isEmpty(areaId)){
            ToastView.show("请选择单位区域");
            return;
        }
        if(TextUtils.isEmpty(address)){
            ToastView.show("请输入单位地址");
            return;
        }
        if(TextUtils.isEmpty(tel)){
            ToastView.show("请输入单位电话");
            return;
        }
        if(TextUtils.isEmpty(month)){
            ToastView.show("请输入工作年限");
            return;
        }
        if(TextUtils.isEmpty(income)){
            ToastView.show("请输入税前月收入");
            return;
        }
        // A null record means findCloud found nothing, so a new record is made. Both branches
        // write every field from the form, so the saved record always matches what is on screen.
        if(orderUserWork == null) {//表示云端没有查询到数据，需要新建
            orderUserWork = new OrderUserWork();
            orderUserWork.setOrderId(orderId);
            orderUserWork.setWorkName(name);
            orderUserWork.setWorkNatureId(natureId);
            orderUserWork.setWorkNatureName(natureName);
            orderUserWork.setWorkJobId(jobTypeId);
            orderUserWork.setWorkJobName(jobTypeName);
            orderUserWork.setWorkTypeId(workTypeId);
            orderUserWork.setWorkTypeName(workTypeName);
            orderUserWork.setWorkCityId(cityId);
            orderUserWork.setWorkAreaId(areaId);
            orderUserWork.setWorkAreaName(areaName);
            orderUserWork.setWorkAddress(address);
            orderUserWork.setWorkTel(tel);
            orderUserWork.setWorkMonth(month);
            orderUserWork.setWorkIncome(income);
        }else{//云端已查询到相关数据，更新操作
            orderUserWork.setOrderId(orderId);
            orderUserWork.setWorkName(name);
            orderUserWork.setWorkNatureId(natureId);
            orderUserWork.setWorkNatureName(natureName);
            orderUserWork.setWorkJobId(jobTypeId);
            orderUserWork.setWorkJobName(jobTypeName);
            orderUserWork.setWorkTypeId(workTypeId);
            orderUserWork.setWorkTypeName(workTypeName);
            orderUserWork.setWorkCityId(cityId);
            orderUserWork.setWorkAreaId(areaId);
            orderUserWork.setWorkAreaName(areaName);
            orderUserWork.setWorkAddress(address);
            orderUserWork.setWorkTel(tel);
            orderUserWork.setWorkMonth(month);
            orderUserWork.setWorkIncome(income);
        }
        // Sends the record to the cloud. Moving to the next screen waits for that call to succeed.
        cloudSave();

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancel, leaves the current selection
        // unchanged.
        if(resultCode ==RESULT_OK) {
            switch (requestCode) {
                case 1001://选择工作单位性质
                    // The old text is read before it is overwritten so the log records the change
                    // from old to new. The same pattern is used in each case below.
                    String nature = workNatureView.getText().toString();
                    natureId=data.getStringExtra("id");
                    natureName=data.getStringExtra("name");
                    workNatureView.setText(natureName);
                    LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "工作单位性质", nature, natureName);
                    break;
                case 1002://选择行业类型
                    String type = workTypeView.getText().toString();
                    workTypeId=data.getStringExtra("id");
                    workTypeName=data.getStringExtra("name");
                    workTypeView.setText(workTypeName);
                    LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "行业类别", type, workTypeName);
                    break;
                case 1003://选择单位地区
                    String area = workAreaView.getText().toString();
                    // This case takes the city and area ids and the display name from separate
                    // extras, unlike the inline picker.
                    cityId=data.getStringExtra("city_id");
                    areaId=data.getStringExtra("area_id");
                    areaName=data.getStringExtra("name");
                    workAreaView.setText(areaName);
                    LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "单位地区", area, areaName);
                    break;
                case 1004://选择职业信息
                    String jobName = zhiyeTypeView.getText().toString();
                    jobTypeId=data.getStringExtra("id");
                    jobTypeName=data.getStringExtra("name");
                    zhiyeTypeView.setText(jobTypeName);
                    LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "职业信息", jobName, jobTypeName);
                    break;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Creates a page log entry each time the screen becomes visible.
        logEntity = LogsUtil.createPageLog(PAGE_CODE,PAGE_TITLE,"PERFECT_CUSTOMER_INFO");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stamps the end time and submits the entry created in onStart. Each visible period
        // therefore gives one log record.
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }


    private void initTextChangeEvent() {


        workNameView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Saves the time and the text before the edit so afterTextChanged can log the old
                // and new values together.
                time = System.currentTimeMillis();
                oldVal = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Logs on every change, so typing one character at a time produces one entry per
                // keystroke.
                LogsUtil.inputLog(PAGE_CODE, PAGE_TITLE, "工作单位名称", oldVal, s.toString(), time);
            }
        });

        workAddressView.addTextChangedListener(new TextWatcher() {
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
                LogsUtil.inputLog(PAGE_CODE, PAGE_TITLE, "单位地址", oldVal, s.toString(), time);
            }
        });

        workTelView.addTextChangedListener(new TextWatcher() {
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
                LogsUtil.inputLog(PAGE_CODE, PAGE_TITLE, "单位电话", oldVal, s.toString(), time);
            }
        });

        workMonthView.addTextChangedListener(new TextWatcher() {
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
                LogsUtil.inputLog(PAGE_CODE, PAGE_TITLE, "工作年限", oldVal, s.toString(), time);
            }
        });

        workIncomeView.addTextChangedListener(new TextWatcher() {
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
                LogsUtil.inputLog(PAGE_CODE, PAGE_TITLE, "税前收入", oldVal, s.toString(), time);
            }
        });


    }

    /**
     * 保存
     */
    private void cloudSave(){
        // Uses the same JSON keys that findCloud reads back. The order id is stored under "uuid".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uuid", orderUserWork.getOrderId());
            jsonObject.put("workName", orderUserWork.getWorkName());
            jsonObject.put("workNatureId", orderUserWork.getWorkNatureId());
            jsonObject.put("workNatureName", orderUserWork.getWorkNatureName());
            jsonObject.put("workJobId", orderUserWork.getWorkJobId());
            jsonObject.put("workJobName", orderUserWork.getWorkJobName());
            jsonObject.put("workTypeId", orderUserWork.getWorkTypeId());
            jsonObject.put("workTypeName", orderUserWork.getWorkTypeName());
            jsonObject.put("workCityId", orderUserWork.getWorkCityId());
            jsonObject.put("workAreaId", orderUserWork.getWorkAreaId());
            jsonObject.put("workAreaName", orderUserWork.getWorkAreaName());
            jsonObject.put("workAddress", orderUserWork.getWorkAddress());
            jsonObject.put("workTel", orderUserWork.getWorkTel());
            jsonObject.put("workMonth", orderUserWork.getWorkMonth());
            jsonObject.put("workIncome", orderUserWork.getWorkIncome());
        }catch (Exception e){
        }
        showProgressDialog("正在暂存..");
        // Uses the same "11" key and order id as findCloud, so the record written here is the one
        // loaded next time. On success it opens the contacts screen and finishes this one, so
        // pressing back does not return to this form.
        CloudStoreHttp.newInstance().save("11", jsonObject.toString(),
                orderId, new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String msg) {
                dismissProgressDialog();
                ToastView.show(msg);
            }
            @Override
            public void onSuccess(String msg, List<String> datas) {
                dismissProgressDialog();
                //保存数据成功后进入下一个页面
                OrderUserWorkContactsActivity.startOrderUserWorkContactsActivity(OrderUserWorkActivity.this,orderId);
                finish();
            }
        });

    }

    /**
     * 云端加载数据
     */
    private void findCloud(){
        showProgressDialog("正在加载暂存..");
        // Looks up the saved record for this order. A progress dialog blocks the screen until the
        // callback runs.
        CloudStoreHttp.newInstance().findById("11",orderId,new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String msg) {
                dismissProgressDialog();
                ToastView.show(msg);
            }
            @Override
            public void onSuccess(String msg, List<String> datas) {
                dismissProgressDialog();
                // Only the first entry of the returned list is parsed.
                if(datas != null ){
                    try {
                        JSONObject jsonObject = new JSONObject(datas.get(0));
                        orderUserWork = new OrderUserWork();
                        // Keys that are missing or JSON null are skipped, so those fields keep the
                        // new object's defaults.
                        if(!jsonObject.isNull("uuid")){
                            orderUserWork.setOrderId(jsonObject.getString("uuid"));
                        }
                        if(!jsonObject.isNull("workName")){
                            orderUserWork.setWorkName(jsonObject.getString("workName"));
                        }
                        if(!jsonObject.isNull("workNatureId")){
                            orderUserWork.setWorkNatureId(jsonObject.getString("workNatureId"));
                        }
                        if(!jsonObject.isNull("workNatureName")){
                            orderUserWork.setWorkNatureName(jsonObject.getString("workNatureName"));
                        }
                        if(!jsonObject.isNull("workJobId")){
                            orderUserWork.setWorkJobId(jsonObject.getString("workJobId"));
                        }
                        if(!jsonObject.isNull("workJobName")){
                            orderUserWork.setWorkJobName(jsonObject.getString("workJobName"));
                        }

                        if(!jsonObject.isNull("workTypeId")){
                            orderUserWork.setWorkTypeId(jsonObject.getString("workTypeId"));
                        }
                        if(!jsonObject.isNull("workTypeName")){
                            orderUserWork.setWorkTypeName(jsonObject.getString("workTypeName"));
                        }
                        if(!jsonObject.isNull("workCityId")){
                            orderUserWork.setWorkCityId(jsonObject.getString("workCityId"));
                        }
                        if(!jsonObject.isNull("workAreaId")){
                            orderUserWork.setWorkAreaId(jsonObject.getString("workAreaId"));
                        }
                        if(!jsonObject.isNull("workAreaName")){
                            orderUserWork.setWorkAreaName(jsonObject.getString("workAreaName"));
                        }
                        if(!jsonObject.isNull("workAddress")){
                            orderUserWork.setWorkAddress(jsonObject.getString("workAddress"));
                        }
                        if(!jsonObject.isNull("workTel")){
                            orderUserWork.setWorkTel(jsonObject.getString("workTel"));
                        }
                        if(!jsonObject.isNull("workMonth")){
                            orderUserWork.setWorkMonth(jsonObject.getString("workMonth"));
                        }
                        if(!jsonObject.isNull("workIncome")){
                            orderUserWork.setWorkIncome(jsonObject.getString("workIncome"));
                        }
                        // Called only after the record has been fully parsed. A parse failure
                        // leaves the form empty, although orderUserWork may already be set.
                        showCloudData();
                    } catch (Exception e) {
                    }

                }
            }
        });

    }

    /**
     * 显示云端加载的数据
     */
    private void showCloudData() {
        // Copies the record into both the views and the selection fields. Without the field
        // copies, saveDB would report the selections as missing even though the labels show them.
        if (orderUserWork != null) {
            workNameView.setText( orderUserWork.getWorkName());
            natureId=orderUserWork.getWorkNatureId();
            natureName=orderUserWork.getWorkNatureName();
            workNatureView.setText(natureName);
            jobTypeId=orderUserWork.getWorkJobId();
            jobTypeName=orderUserWork.getWorkJobName();
            zhiyeTypeView.setText(jobTypeName);
            workTypeId=orderUserWork.getWorkTypeId();
            workTypeName=orderUserWork.getWorkTypeName();
            workTypeView.setText(workTypeName);
            cityId=orderUserWork.getWorkCityId();
            areaId=orderUserWork.getWorkAreaId();
            areaName=orderUserWork.getWorkAreaName();
            workAreaView.setText(areaName);
            workAddressView.setText(orderUserWork.getWorkAddress());
            workMonthView.setText(orderUserWork.getWorkMonth());
            workTelView.setText(orderUserWork.getWorkTel());
            workIncomeView.setText(orderUserWork.getWorkIncome());

        }
    }
}
