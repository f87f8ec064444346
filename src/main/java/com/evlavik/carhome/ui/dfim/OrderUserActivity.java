/*
 * Collects and saves a customer's personal details for an order: education, marital status,
 * residence area, address, years at the address, housing ownership, home phone and backup phone.
 * On creation it loads the order's holder name, nation and phone from cloud record "6", then
 * chains into loading this screen's own draft from record "9" into the fields. Education, marriage
 * and housing are chosen in child activities that return through onActivityResult, while the area
 * comes from a three-level picker filled by a server query. The next button validates the inputs,
 * copies them into orderUser, saves them as JSON under record "9", and then chooses the follow-up
 * screen by marital status. Page, button, selector and text-input events are logged throughout.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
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
import com.evlavik.carhome.db.base.OrderInfo;
import com.evlavik.carhome.db.base.OrderUser;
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

public class OrderUserActivity extends BaseActivity implements View.OnClickListener{
    /**
     * PAGE_CODE and PAGE_TITLE are passed as the first two arguments of every LogsUtil call here,
     * so all page, button, selector and input logs are tagged with this screen.
     */
    public final static String PAGE_CODE= "CUSTOMER_INFO";
    public final static String PAGE_TITLE= "客户信息";
    private TextView nameView;
    private TextView nationView;

    private LinearLayout educationBar;
    private TextView educationView;//学历
    private LinearLayout marriageBar;
    private TextView marriageView;//婚姻状况

    private LinearLayout areaBar;
    private TextView areaView;//居住地区
    private EditText addressView;//居住地址
    private EditText liveMonthView;//居住年限
    private LinearLayout jurisdictionBar;
    private TextView jurisdictionView;//住房所有权
    private EditText houseTelView;//家庭电话
    private TextView phoneView;//手机号码
    private EditText phoneBackView;//备用号码


    private Button nextBtn;
    /**
     * Read from the "orderId" extra in onCreate. It keys both cloud lookups and the save, is
     * forwarded to the next screens, and is written as "uuid" in the saved JSON.
     */
    private String orderId;
    /**
     * Each id/name pair holds the current selection. It is filled from a child activity's result,
     * from the area picker, or by showCloud from the stored draft. saveData requires eduId,
     * marriageId, areaId and juId to be non-empty.
     */
    private String eduId;//学历
    private String eduName;
    private String marriageId;//婚姻
    private String marriageName;
    private String areaId;//居住地区
    private String areaName;
    /**
     * When set by the picker, holds the province id and city id joined by a comma: province "P1"
     * and city "C1" give "P1,C1".
     */
    private String cityId;//居住地区
    private String juId;//住房所有权
    private String juName;
    /**
     * Stays null until findCloud parses a stored draft or saveData builds a new one. cloudSave
     * serialises whatever it holds.
     */
    private OrderUser orderUser;


    /**
     * These three lists run in parallel. options2Items.get(p) lists the cities of province p, and
     * options3Items.get(p).get(c) lists the areas of city c in province p, which is the nested
     * shape setPicker takes. They are rebuilt on each successful area query.
     */
    private List<CitySanBean.RecordListBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CitySanBean.RecordListBean.CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CitySanBean.RecordListBean.CityBean.LstAreaBean>>>
            options3Items = new ArrayList<>();
    /**
     * Created in onStart and closed and submitted in onStop, so each period the screen is visible
     * produces one page log.
     */
    private CarHomeLogEntity logEntity;
    /**
     * Shared by all three text watchers. beforeTextChanged records the text and timestamp just
     * before an edit, and afterTextChanged passes them to inputLog together with the new text.
     */
    private String oldVal;
    private long time;
    /**
     * Opens this screen for a result, passing the order id under "orderId", the same key onCreate
     * reads.
     */
    public static void startOrderUserActivity(Activity activity,String orderId,int requestCode){
        Intent intent = new Intent(activity,OrderUserActivity.class);
        intent.putExtra("orderId",orderId);
        activity.startActivityForResult(intent,requestCode);
    }
    /**
     * Binds the views and routes the four selector rows and the next button to onClick.
     * findOrderCloud then starts the loading chain that fills the read-only fields and, after
     * that, the draft.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_user);
        initTitleView();
        orderId = getIntent().getStringExtra("orderId");
        topTitleView.setText(PAGE_TITLE);
        nameView = (TextView) findViewById(R.id.name);
        nationView = (TextView) findViewById(R.id.nation);
        educationBar = (LinearLayout) findViewById(R.id.education_bar);
        educationView = (TextView) findViewById(R.id.education);
        marriageBar = (LinearLayout) findViewById(R.id.marriage_bar);
        marriageView = (TextView) findViewById(R.id.marriage);
        areaBar = (LinearLayout) findViewById(R.id.area_bar);
        areaView = (TextView) findViewById(R.id.area);
        addressView = (EditText) findViewById(R.id.address);
        liveMonthView = (EditText) findViewById(R.id.live_month);
        jurisdictionBar = (LinearLayout) findViewById(R.id.jurisdiction_bar);
        jurisdictionView = (TextView) findViewById(R.id.jurisdiction);
        houseTelView = (EditText) findViewById(R.id.house_tel);
        phoneView = (TextView) findViewById(R.id.phone);
        phoneBackView = (EditText) findViewById(R.id.phone_back);
        nextBtn = (Button) findViewById(R.id.next_btn);
        educationBar.setOnClickListener(this);
        marriageBar.setOnClickListener(this);
        areaBar.setOnClickListener(this);
        jurisdictionBar.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        findOrderCloud();
        // Adds input-log watchers to the address, years-lived and home-phone fields. The backup
        // phone field gets no watcher.
        initTextChangeEvent();
    }

    /**
     * Education, marriage and housing open child pickers under request codes 1001, 1002 and 1004,
     * and their results land in onActivityResult. The area row instead queries the area tree and
     * shows an in-page picker. Next runs validation and save. Every branch writes a button log
     * first.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.education_bar://学历
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"EDUCATION_BUTTON","学历");
                startActivityForResult(new Intent(this,EducationActivity.class),1001);
                break;
            case R.id.marriage_bar://婚姻状况
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"MARRIAGE_STATE_BUTTON","婚姻状况");
                startActivityForResult(new Intent(this,MarriageActivity.class),1002);
                break;
            case R.id.area_bar://居住地区
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"LIVE_AREA_BUTTON","居住地区");
                // The dialog stays up until one of the callbacks dismisses it.
                showProgressDialog("正在查询数据..");
                // An empty base request is posted, and the response's getData() carries the whole
                // province, city and area tree.
                RequestBaseObject requestBaseObject = new RequestBaseObject();
                HttpTool.getInstance().post(requestBaseObject, URLConfig.URL_1118, new HttpTool.HttpCallBack<CitySanBean>() {
                    @Override
                    public void onSuccess(CitySanBean o) {
                        dismissProgressDialog();
                        // A null body leaves the option lists as they were and shows no picker.
                        if (o!=null){
                            List<CitySanBean.RecordListBean> jsonBean = o.getData();
                            // The first level is replaced by the response list itself, while the
                            // two lower levels are cleared and rebuilt so their indexes line up
                            // with it. For example, if province 0 has cities X and Y,
                            // options2Items.get(0) becomes [X, Y] and options3Items.get(0) holds
                            // two area lists, X's then Y's.
                            options1Items = jsonBean;
                            options2Items.clear();
                            options3Items.clear();
                            for (int i=0; i<jsonBean.size();i++){//遍历省份
                                ArrayList<CitySanBean.RecordListBean.CityBean> cityList = new ArrayList<>();//该省的所有城市列表（第二级）
                                ArrayList<ArrayList<CitySanBean.RecordListBean.CityBean.LstAreaBean>> province_AreaList =
                                        new ArrayList<>();//该省所有城市的区域列表（第三级）
                                // Cities and their area lists are appended in the same order, so
                                // city index c in cityList matches area-list index c in
                                // province_AreaList.
                                for (int c=0; c<jsonBean.get(i).getCity().size(); c++){//遍历城市
                                    CitySanBean.RecordListBean.CityBean lstAreaBean = jsonBean.get(i).getCity().get(c);
                                    cityList.add(lstAreaBean);//添加城市
                                    ArrayList<CitySanBean.RecordListBean.CityBean.LstAreaBean> city_AreaList = new ArrayList<>(); //該城市的所有區域列表
                                    for (int j=0;j<jsonBean.get(i).getCity().get(c).getLstArea().size(); j++){//遍历区
                                        city_AreaList.add(jsonBean.get(i).getCity().get(c).getLstArea().get(j));//添加区域
                                    }
                                    province_AreaList.add(city_AreaList);//添加该省所有城市
                                }
                                options2Items.add(cityList);
                                options3Items.add(province_AreaList);
                            }
                            // The picker opens only after all three levels are rebuilt, so the
                            // wheel indexes it returns match the lists.
                            showPickerView();
                        }

                    }

                    @Override
                    public void onError(CitySanBean o) {
                        dismissProgressDialog();
                        ToastView.show(o.getMessage());
                    }
                });
                break;
            case R.id.jurisdiction_bar://住房所有权
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"HOUSE_OWNER_BUTTON","住房所有权");
                startActivityForResult(new Intent(this,JurisdictionActivity.class),1004);
                break;
            case R.id.next_btn://下一步
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"NEXT_BUTTON","下一步");
                saveData();
                break;
            default:
                break;
        }
    }
    /**
     * Hides the keyboard, then builds a three-wheel picker over the option lists. On confirm, the
     * three selected indexes are used to look up names and ids, and each level falls back to ""
     * when its list is empty.
     */
    private void showPickerView() {// 弹出选择器
        softInputDismiss();
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String opt1tx = options1Items.size() > 0 ? options1Items.get(options1).getProvinceName() : "";//省
                String opt2tx = options2Items.size() > 0 && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2).getCityName() : "";//市
                String opt3tx = options2Items.size() > 0 && options3Items.get(options1).size() > 0 &&
                        options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3).getAreaName() : "";//区
                // The display text joins the three names with hyphens. Province "P", city "C" and
                // area "A" give "P-C-A", while a province with no cities gives "P--". The text is
                // kept as areaName and saved exactly as shown.
                String tx = opt1tx + "-" + opt2tx + "-" + opt3tx;
                areaName = tx;
                areaView.setText(tx);
                String opt1ID = options1Items.size() > 0 ? options1Items.get(options1).getProvinceId() : "";//省
                String opt2ID = options2Items.size() > 0 && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2).getCityId() : "";//市
                String opt3ID = options2Items.size() > 0 && options3Items.get(options1).size() > 0 &&
                        options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3).getAreaId() : "";//区
                // cityId keeps the province and city ids joined by a comma, and areaId keeps only
                // the area id. A selection of p1, c1, a1 therefore stores "p1,c1" and "a1".
                cityId = opt1ID + "," + opt2ID;
                areaId = opt3ID;

            }
        })
                .setTitleText("居住地区")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.button_color))
                .setCancelColor(getResources().getColor(R.color.button_color))
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Checks the required inputs in a fixed order and stops at the first missing one with a toast,
     * so each tap shows one prompt. Only emptiness is tested; TextUtils.isEmpty treats a null id
     * the same as an empty one. The backup phone may be left blank.
     */
    private void saveData() {

        // Typed fields are read as text, but the selector choices are checked through their stored
        // ids, not the text shown in their views.
        String address = addressView.getText().toString();
        String liveMonth = liveMonthView.getText().toString();
        String houseTel = houseTelView.getText().toString();
        String phoneBack = phoneBackView.getText().toString();
        if (TextUtils.isEmpty(eduId)){
            ToastView.show("请选择学历");
            return;
        }
        if (TextUtils.isEmpty(marriageId)){
            ToastView.show("请选择婚姻状况");
            return;
        }
        if (TextUtils.isEmpty(areaId)){
            ToastView.show("请选择居住地区");
            return;
        }
        if (TextUtils.isEmpty(address)){
            ToastView.show("请输入居住地址");
            return;
        }
        if (TextUtils.isEmpty(liveMonth)){
            ToastView.show("请输入居住年限");
            return;
        }
        if (TextUtils.isEmpty(juId)){
            ToastView.show("请选择住房所有权");
            return;
        }
        if (TextUtils.isEmpty(houseTel)){
            ToastView.show("请输入家庭电话");
            return;
        }
        // A new OrderUser is created only when no draft was loaded. In both branches every field
        // is then taken from the current screen state, so draft values the user has since changed
        // are overwritten.
        if (orderUser == null){
            orderUser = new OrderUser();
            orderUser.setOrderId(orderId);
            orderUser.setEduId(eduId);
            orderUser.setEduName(eduName);
            orderUser.setMarriageId(marriageId);
            orderUser.setMarriageName(marriageName);
            orderUser.setCityId(cityId);
            orderUser.setAreaId(areaId);
            orderUser.setAreaName(areaName);
            orderUser.setAddress(address);
            orderUser.setLiveMonth(liveMonth);
            orderUser.setJuId(juId);
            orderUser.setJuName(juName);
            orderUser.setHouseTel(houseTel);
            orderUser.setStandbyHandSet(phoneBack);
        }else {
            orderUser.setOrderId(orderId);
            orderUser.setEduId(eduId);
            orderUser.setEduName(eduName);
            orderUser.setMarriageId(marriageId);
            orderUser.setMarriageName(marriageName);
            orderUser.setCityId(cityId);
            orderUser.setAreaId(areaId);
            orderUser.setAreaName(areaName);
            orderUser.setAddress(address);
            orderUser.setLiveMonth(liveMonth);
            orderUser.setJuId(juId);
            orderUser.setJuName(juName);
            orderUser.setHouseTel(houseTel);
            orderUser.setStandbyHandSet(phoneBack);
        }
        // Saving happens only after every check passes. Navigation waits for cloudSave's success
        // callback.
        cloudSave();


    }

    /**
     * Any result other than RESULT_OK is ignored, so cancelling a child picker keeps the previous
     * choice. Selector results carry "id" and "name" extras, and each case logs the previously
     * displayed text alongside the new name.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case 1001: //学历
                    String oldEdu = educationView.getText().toString();
                    eduId = data.getStringExtra("id");
                    eduName = data.getStringExtra("name");
                    educationView.setText(eduName);
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"学历",oldEdu,eduName);
                    break;
                case 1002: //婚姻状况
                    String marr = marriageView.getText().toString();
                    marriageId = data.getStringExtra("id");
                    marriageName = data.getStringExtra("name");
                    marriageView.setText(marriageName);
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"婚姻状况",marr,marriageName);
                    break;
                // Area results carry "city_id", "area_id" and "name", and fill the same three
                // fields that the in-page picker sets.
                case 1003: //居住地区
                    String oldArea = areaView.getText().toString();
                    cityId = data.getStringExtra("city_id");
                    areaId = data.getStringExtra("area_id");
                    areaName = data.getStringExtra("name");
                    areaView.setText(areaName);
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"居住地区",oldArea,areaName);
                    break;
                case 1004: //住房所有权
                    String oldJu = jurisdictionView.getText().toString();
                    juId = data.getStringExtra("id");
                    juName = data.getStringExtra("name");
                    jurisdictionView.setText(juName);
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"住房所有权",oldJu,juName);
                    break;
                // When the result holds a "card" extra, the spouse screen opens with the order id
                // and this screen closes. Without that extra, this screen stays open.
                case 1006: //身份证信息
                    CheckIdCardActivity.IdCardResult card = (CheckIdCardActivity.IdCardResult) data.getSerializableExtra("card");
                    if (card!=null){
                        OrderSpouseActivity.startOrderSpouseActivity(this,orderId);
                        finish();
                    }
                    break;
                // 1010 is the request code back() uses for the credit selector. An "idCardResult"
                // extra is forwarded to the spouse screen, and missing data opens the spouse
                // screen with only the order id. Data present without that extra opens nothing.
                // This screen finishes in all three cases.
                case 1010:
                    if (data!=null){
                        CheckIdCardActivity.IdCardResult idCardResult = (CheckIdCardActivity.IdCardResult) data.getSerializableExtra("idCardResult");
                        if (idCardResult!=null){
                            OrderSpouseActivity.startOrderSpouseActivity(this,orderId,idCardResult);
                        }
                    }else{
                        OrderSpouseActivity.startOrderSpouseActivity(this,orderId);
                    }

                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new page log starts on each start, so returning from a child activity begins a fresh
        // entry.
        logEntity = LogsUtil.createPageLog(PAGE_CODE,PAGE_TITLE,"PERFECT_CUSTOMER_INFO");
    }

    /**
     * Stamps the end time on the entity created in onStart and submits it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }
    /**
     * Adds one watcher per editable field, each logging under its own label. Calls to setText on
     * these fields, such as those in showCloud, pass through the watchers as well.
     */
    private void initTextChangeEvent(){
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

                //save alog
                LogsUtil.inputLog(PAGE_CODE, PAGE_TITLE, "居住地址", oldVal, s.toString(), time);
            }
        });
        liveMonthView.addTextChangedListener(new TextWatcher() {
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

                //save alog
                LogsUtil.inputLog(PAGE_CODE, PAGE_TITLE, "居住年限", oldVal, s.toString(), time);
            }
        });
        houseTelView.addTextChangedListener(new TextWatcher() {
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

                //save alog
                LogsUtil.inputLog(PAGE_CODE, PAGE_TITLE, "家庭电话", oldVal, s.toString(), time);
            }
        });
    }
    /**
     * Serialises orderUser to JSON using the keys findCloud reads back: the housing name goes
     * under "owner", its id under "ownerId", and the order id under "uuid". The JSON is saved as
     * record "9" for this order. On error the message is shown and the user stays on this screen;
     * on success back() picks the next screen.
     */
    private void cloudSave(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("eduId",orderUser.getEduId());
            jsonObject.put("eduName",orderUser.getEduName());
            jsonObject.put("uuid",orderId);
            jsonObject.put("marriageId",orderUser.getMarriageId());
            jsonObject.put("marriageName",orderUser.getMarriageName());
            jsonObject.put("cityId",orderUser.getCityId());
            jsonObject.put("areaId",orderUser.getAreaId());
            jsonObject.put("areaName",orderUser.getAreaName());
            jsonObject.put("address",orderUser.getAddress());
            jsonObject.put("liveMonth",orderUser.getLiveMonth());
            jsonObject.put("owner",orderUser.getJuName());
            jsonObject.put("ownerId",orderUser.getJuId());
            jsonObject.put("houseTel",orderUser.getHouseTel());
            jsonObject.put("standbyHandSet",orderUser.getStandbyHandSet());
        } catch (Exception e) {

        }

        showProgressDialog("正在暂存..");
        CloudStoreHttp.newInstance().save("9",jsonObject.toString(),orderId,
                new CloudStoreHttp.OnCloudStoreListener() {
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
     * When marriageId equals either of the two checked codes, the credit selector opens under
     * request code 1010 and this screen stays open to receive its result. Any other value opens
     * the family-info screen and finishes this one.
     */
    private void back(){
        if (TextUtils.equals("320",marriageId) || TextUtils.equals("323",marriageId)){
            ZhengxinSelectorActivity.startZhengxinSelectorActivity(this,1010,"选择配偶征信");
        }else{
            OrderUserFamilyActivity.startOrderUserFamilyActivity(this,orderId);
            finish();
        }
    }


    /*****************************************以下是缓存代码****************************************************/

    private void findCloud(){
        // Reads this screen's draft from record "9" for the order, the same record cloudSave
        // writes. Only the first entry is parsed, and each key is copied only when it is present
        // and non-null, so absent keys leave that OrderUser field at its default.
        showProgressDialog("正在查询缓存..");
        CloudStoreHttp.newInstance().findById("9",orderId,
                new CloudStoreHttp.OnCloudStoreListener() {
                    @Override
                    public void onError(String s) {
                        dismissProgressDialog();
                        ToastView.show(s);
                    }

                    @Override
                    public void onSuccess(String msg, List<String> data) {
                        dismissProgressDialog();
                        if (data!=null){
                            try {
                                JSONObject jsonObject = new JSONObject(data.get(0));
                                // A fresh OrderUser replaces any earlier one. The stored "uuid"
                                // becomes its order id until saveData resets it to the current
                                // orderId.
                                orderUser = new OrderUser();
                                if (!jsonObject.isNull("eduId")){
                                    orderUser.setEduId(jsonObject.getString("eduId"));
                                }
                                if (!jsonObject.isNull("eduName")){
                                    orderUser.setEduName(jsonObject.getString("eduName"));
                                }
                                if (!jsonObject.isNull("uuid")){
                                    orderUser.setOrderId(jsonObject.getString("uuid"));
                                }

                                if (!jsonObject.isNull("marriageId")){
                                    orderUser.setMarriageId(jsonObject.getString("marriageId"));
                                }
                                if (!jsonObject.isNull("marriageName")){
                                    orderUser.setMarriageName(jsonObject.getString("marriageName"));
                                }

                                if (!jsonObject.isNull("cityId")){
                                    orderUser.setCityId(jsonObject.getString("cityId"));
                                }
                                if (!jsonObject.isNull("areaId")){
                                    orderUser.setAreaId(jsonObject.getString("areaId"));
                                }

                                if (!jsonObject.isNull("areaName")){
                                    orderUser.setAreaName(jsonObject.getString("areaName"));
                                }
                                if (!jsonObject.isNull("address")){
                                    orderUser.setAddress(jsonObject.getString("address"));
                                }

                                if (!jsonObject.isNull("liveMonth")){
                                    orderUser.setLiveMonth(jsonObject.getString("liveMonth"));
                                }
                                if (!jsonObject.isNull("owner")){
                                    orderUser.setJuName(jsonObject.getString("owner"));
                                }

                                if (!jsonObject.isNull("ownerId")){
                                    orderUser.setJuId(jsonObject.getString("ownerId"));
                                }
                                if (!jsonObject.isNull("houseTel")){
                                    orderUser.setHouseTel(jsonObject.getString("houseTel"));
                                }

                                if (!jsonObject.isNull("standbyHandSet")){
                                    orderUser.setStandbyHandSet(jsonObject.getString("standbyHandSet"));
                                }
                                // Runs only when the whole entry parsed. An empty list or bad JSON
                                // throws inside the try, so the fields stay as they were.
                                showCloud();
                            } catch (Exception e) {

                            }
                        }
                    }
                });
    }
    /**
     * Copies the draft into the selection fields and their views. Ids are restored along with
     * names, so saveData's checks pass for any choices the draft already held. Filling the edit
     * texts also fires their watchers, which writes input logs.
     */
    private void showCloud(){
        if (orderUser!=null){
            eduId = orderUser.getEduId();
            eduName = orderUser.getEduName();
            educationView.setText(eduName);
            marriageId = orderUser.getMarriageId();
            marriageName = orderUser.getMarriageName();
            marriageView.setText(marriageName);
            cityId = orderUser.getCityId();
            areaId = orderUser.getAreaId();
            areaName = orderUser.getAreaName();
            areaView.setText(areaName);
            addressView.setText(orderUser.getAddress());
            liveMonthView.setText(orderUser.getLiveMonth());
            juId = orderUser.getJuId();
            juName = orderUser.getJuName();
            jurisdictionView.setText(juName);
            houseTelView.setText(orderUser.getHouseTel());
            phoneBackView.setText(orderUser.getStandbyHandSet());
        }
    }
    /**
     * Reads record "6" for the order and takes the holder's name, nation and phone from its first
     * entry. The nation is read from the key "idCardCation".
     */
    private void findOrderCloud(){
        showProgressDialog("正在加载缓存..");
        CloudStoreHttp.newInstance().findById("6",orderId, new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String s) {
                dismissProgressDialog();
                ToastView.show(s);
            }

            @Override
            public void onSuccess(String msg, List<String> data) {
                dismissProgressDialog();
                // Only a successful, fully parsed entry reaches showOrderData, which is what
                // starts findCloud. On error, null data or a parse failure, the draft for this
                // screen is not loaded either.
                if (data!=null){
                    String json = data.get(0);
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        OrderInfo orderInfo = new OrderInfo();
                        if (!jsonObject.isNull("idCardName")){
                            orderInfo.setIdCardName(jsonObject.getString("idCardName"));
                        }
                        if (!jsonObject.isNull("idCardCation")){
                            orderInfo.setIdCardNation(jsonObject.getString("idCardCation"));
                        }
                        if (!jsonObject.isNull("phone")){
                            orderInfo.setPhone(jsonObject.getString("phone"));
                        }

                        showOrderData(orderInfo);
                    } catch (Exception e) {

                    }

                }
            }
        });
    }
    /**
     * Fills the read-only name, nation and phone views, then calls findCloud, so the draft lookup
     * always follows the order header lookup rather than running alongside it.
     */
    private void showOrderData(OrderInfo orderInfo){
        if (orderInfo!=null){
            nameView.setText(orderInfo.getIdCardName());
            nationView.setText(orderInfo.getIdCardNation());
            phoneView.setText(orderInfo.getPhone());
            findCloud();
        }
    }
}
