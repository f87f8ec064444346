/*
 * Collects a loan guarantor's name, phone numbers, ID number, residence area and address, and
 * relationship to the applicant, then either returns the record to the caller or saves it to cloud
 * storage for an order. When the launch intent carries an order id, onCreate loads any cached
 * record through findCloudData and fills the form with showCloudData; submit runs saveData, which
 * validates, builds an OrderUserDutyInfo and calls cloudSave, whose success broadcasts an action
 * and finishes. Without an order id, saveData hands the record back through setResult. The area
 * picker fetches a province, city and area tree from the server into three index-aligned lists,
 * and the relation screen returns its choice through onActivityResult. Text edits, taps,
 * selections and page visit time are all logged.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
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
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.cloudStorage.CloudStoreHttp;
import com.evlavik.carhome.db.base.OrderUserDutyInfo;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.idcard.IDCardBothActivity;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.carhome.oss.OSSFileBean;
import com.evlavik.carhome.oss.OSSFileResultBean;
import com.evlavik.carhome.oss.OSSUploadFile;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.linkFace.CheckIdCardParam;
import com.evlavik.model.request.linkFace.CheckIdCardRequestObject;
import com.evlavik.model.response.difm.CitySanBean;
import com.evlavik.model.response.linkFace.IDCardResponseObject;
import com.evlavik.model.response.linkFace.IDCardResponseParam;
import com.sensetime.idcard.IDCardRecognizer;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

/**
 * 担保人信息界面
 */
public class GuaranteeInfoActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Page code and title passed to every LogsUtil call in this screen, so all its log entries
     * share the same identity.
     */
    public final static String PAGE_CODE = "GUARANTEE_INFO";
    public final static String PAGE_TITLE = "担保人信息";

    /**
     * Order the guarantor belongs to; null or empty means the screen was opened for a result, so
     * submit returns the data instead of saving it to cloud storage.
     */
    private String orderId;
    private EditText nameView;
    private EditText phoneView;
    private EditText phoneBackView;
    private EditText idCardView;
    private LinearLayout liveAreaBar;
    private TextView liveAreaView;
    private EditText liveAddressView;
    private LinearLayout relationBar;
    private TextView relationView;
    private Button button;

    /**
     * When set by the picker, cityId holds "provinceId,cityId" and areaId the third-level id;
     * saveData checks areaId, not the displayed text, to decide whether an area was chosen.
     */
    private String areaId,cityId,areaName;//居住地区
    /**
     * Filled from the relation screen result (request 1002) or from the cached record; relationId
     * must be non-empty before submit proceeds.
     */
    private String relationId,relationName;//与申请人关系

    private CarHomeLogEntity logEntity;
    /**
     * Holds the recognition result of the first uploaded image, into which checkIDCard later
     * copies two fields from the second.
     */
    private IDCardResponseParam idCardResponseParam;
    /**
     * Upload category read from the application data index under "PROJECT_IMG" and passed to the
     * file upload in upLoadImg.
     */
    private String imgType;
    private String imgHost;
    /**
     * Record being edited: created in findCloudData from the cache or in saveData from the form,
     * then serialized by cloudSave.
     */
    private OrderUserDutyInfo orderUserDutyInfo;

    /**
     * Order-bound launch: the order id makes onCreate restore the cached record and makes submit
     * save to cloud storage.
     */
    public static void startGuaranteeInfoActivity(Context context, String orderId){
        Intent intent = new Intent(context,GuaranteeInfoActivity.class);
        intent.putExtra("orderId",orderId);
        context.startActivity(intent);
    }

    /**
     * Result launch with no order id, so submit returns the filled OrderUserDutyInfo under the
     * "data" extra with RESULT_OK for requestCode.
     */
    public static void startGuaranteeInfoActivity(Activity activity, int requestCode){
        Intent intent = new Intent(activity,GuaranteeInfoActivity.class);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guarantee_info);
        // Null when started through the result overload, which puts no "orderId" extra.
        orderId = getIntent().getStringExtra("orderId");
        imgType = (String) CustomApplication.getDataIndex().get("PROJECT_IMG");
        imgHost = GlideTool.getImgHost();
        initTitleView();
        topTitleView.setText("担保人信息");
        nameView = findViewById(R.id.name);
        phoneView = findViewById(R.id.phone);
        phoneBackView = findViewById(R.id.phone_back);
        idCardView = findViewById(R.id.id_card);
        liveAreaBar = findViewById(R.id.live_area_bar);
        liveAreaView = findViewById(R.id.live_area);
        liveAddressView = findViewById(R.id.live_address);
        relationBar = findViewById(R.id.relation_bar);
        relationView = findViewById(R.id.relation);
        button = findViewById(R.id.submit_btn);
        liveAreaBar.setOnClickListener(this);
        relationBar.setOnClickListener(this);
        button.setOnClickListener(this);
        // Watchers are attached before the cache loads, so when showCloudData later calls setText
        // on these fields the watchers fire and those fills are logged as input too.
        initTextChangeEvent();
        // Only an order-bound launch has a cached record to restore.
        if (!TextUtils.isEmpty(orderId)){
            findCloudData();
        }
    }

    //输入日志：修改前的值与开始修改的时间
    private String oldVal;
    /**
     * Both fields are shared by all five watchers; each edit sets them in beforeTextChanged and
     * reads them in the matching afterTextChanged, so one log entry pairs the text before a single
     * edit with that edit's start time.
     */
    private long time;
    /**
     * Registers one watcher per editable field; each logs the field's label, old value, new value
     * and edit start time.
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
                // Logs once per edit, so typing a three-character name one key at a time gives
                // three entries, each old value one character shorter than its new value.
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"担保人姓名",oldVal,s.toString(),time);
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
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"常用手机号",oldVal,s.toString(),time);
            }
        });

        phoneBackView.addTextChangedListener(new TextWatcher() {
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
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"备用手机号",oldVal,s.toString(),time);
            }
        });

        idCardView.addTextChangedListener(new TextWatcher() {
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
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"身份证号",oldVal,s.toString(),time);
            }
        });

        liveAddressView.addTextChangedListener(new TextWatcher() {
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

                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"居住地址",oldVal,s.toString(),time);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each branch logs the tap with LogsUtil.saveButtonLog before acting.
        switch (v.getId()){
            case R.id.submit_btn:
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"SUBMIT_BUTTON","提交");
                saveData();
                break;
            case R.id.relation_bar:
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"RELATION_BUTTON","与申请人关系");
                // 1002 is the request code onActivityResult matches to read the relation id and
                // name.
                startActivityForResult(new Intent(this, GuaranteeRelationActivity.class),1002);
                break;
            case R.id.live_area_bar:
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"LIVE_AREA_BUTTON","居住地区");
                // Both callbacks dismiss this dialog before anything else.
                showProgressDialog("正在查询数据..");
                // A bare base request is enough for URL_1118, which answers with the full province
                // tree.
                RequestBaseObject requestObject1118 = new RequestBaseObject();
                HttpTool.getInstance().post(requestObject1118, URLConfig.URL_1118,
                        new HttpTool.HttpCallBack<CitySanBean>() {
                            @Override
                            public void onSuccess(CitySanBean o) {
                                dismissProgressDialog();
                                if (o != null) {
                                    List<CitySanBean.RecordListBean> jsonBean = o.getData();
                                    // options1Items is replaced and the other two lists cleared
                                    // before refilling, so a second tap rebuilds the tree instead
                                    // of appending to the previous one.
                                    options1Items = jsonBean;
                                    options2Items.clear();
                                    options3Items.clear();
                                    /**
                                     * 添加省份数据
                                     */
                                    for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
                                        ArrayList<CitySanBean.RecordListBean.CityBean> cityList = new ArrayList<>();//该省的城市列表
                                        ArrayList<ArrayList<CitySanBean.RecordListBean.CityBean.LstAreaBean>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

                                        // For province i, cityList becomes options2Items[i] and
                                        // province_AreaList becomes options3Items[i] with one area
                                        // list per city, so [i], [i][c] and [i][c][j] in the three
                                        // lists name the same province, city and area; a province
                                        // with two cities of 3 and 5 areas gives options2Items[i]
                                        // size 2 and options3Items[i] inner sizes 3 and 5.
                                        for (int c = 0; c < jsonBean.get(i).getCity().size(); c++) {//遍历该省份的所有城市
                                            CitySanBean.RecordListBean.CityBean lstAreaBean = jsonBean.get(i).getCity().get(c);
                                            cityList.add(lstAreaBean);//添加城市
                                            ArrayList<CitySanBean.RecordListBean.CityBean.LstAreaBean> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                                            for (int j = 0; j < jsonBean.get(i).getCity().get(c).getLstArea().size(); j++) {
                                                city_AreaList.add(jsonBean.get(i).getCity().get(c).getLstArea().get(j));
                                            }

                                            province_AreaList.add(city_AreaList);//添加该省所有地区数据
                                        }
                                        /**
                                         * 添加城市数据
                                         */
                                        options2Items.add(cityList);
                                        /**
                                         * 添加地区数据
                                         */
                                        options3Items.add(province_AreaList);
                                    }
                                    // The picker is opened only after all three lists are
                                    // complete.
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
        }
    }

    /**
     * Index-aligned lists built in onClick and handed to the picker, which reads them in linked
     * mode.
     */
    private List<CitySanBean.RecordListBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CitySanBean.RecordListBean.CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CitySanBean.RecordListBean.CityBean.LstAreaBean>>> options3Items = new ArrayList<>();
    /**
     * 展示三级联动选择器
     */
    private void showPickerView(){
        softInputDismiss();
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String opt1tx = options1Items.size() > 0 ?
                        options1Items.get(options1).getProvinceName() : "";

                // Each level yields an empty name when its list at the chosen position is empty,
                // so a city with no areas gives "ProvinceName-CityName-" as the display text.
                String opt2tx = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2).getCityName() : "";

                String opt3tx = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3).getAreaName() : "";

                // Display text joins the three names with "-", for example "P-C-A" for province P,
                // city C and area A.
                String tx = opt1tx + "-" + opt2tx + "-" + opt3tx;
                areaName = tx;
                liveAreaView.setText(areaName);

                String opt1ID = options1Items.size() > 0 ?
                        options1Items.get(options1).getProvinceId() : "";

                String opt2ID = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2).getCityId() : "";

                String opt3ID = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3).getAreaId() : "";

                // Province and city ids are joined with a comma, so province id P and city id C
                // give cityId "P,C".
                cityId = opt1ID + "," + opt2ID;
                // areaId is the third-level id alone; it is empty when the chosen city has no
                // areas, and saveData then rejects the selection.
                areaId = opt3ID;
            }
        }).setTitleText("居住地区")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setSubmitColor(getResources().getColor(R.color.button_color))
                .setCancelColor(getResources().getColor(R.color.button_color))
                .setContentTextSize(20)
                .build();

        // The three-level picker reads these lists in the aligned layout built in onClick.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Checks fields in a fixed order and toasts only the first one missing; the backup phone is
     * optional and is never checked.
     */
    private void saveData(){
        String name = nameView.getText().toString();
        String phone = phoneView.getText().toString();
        String phoneBack = phoneBackView.getText().toString();
        String idCard = idCardView.getText().toString();
        String liveAddress = liveAddressView.getText().toString();
        if (TextUtils.isEmpty(name)){
            ToastView.show("请输入担保人姓名");
        }else if (TextUtils.isEmpty(phone)){
            ToastView.show("请输入担保人手机号");
        }else if (TextUtils.isEmpty(idCard)){
            ToastView.show("请输入担保人身份证号");
        }else if (TextUtils.isEmpty(areaId)){
            ToastView.show("请选择居住地区");
        }else if (TextUtils.isEmpty(liveAddress)){
            ToastView.show("请输入居住地址");
        }else if (TextUtils.isEmpty(relationId)){
            ToastView.show("请选择与申请人关系");
        }else {
            // Result flow: no order id is set, both card image fields are empty strings, and the
            // record goes back to the caller under "data" with RESULT_OK.
            if (TextUtils.isEmpty(orderId)){
                orderUserDutyInfo = new OrderUserDutyInfo();
                orderUserDutyInfo.setName(name);
                orderUserDutyInfo.setPhone(phone);
                orderUserDutyInfo.setStandbyHandSet(phoneBack);
                orderUserDutyInfo.setIdCard(idCard);
                orderUserDutyInfo.setCityId(cityId);
                orderUserDutyInfo.setAreaId(areaId);
                orderUserDutyInfo.setAreaName(areaName);
                orderUserDutyInfo.setLiveAddress(liveAddress);
                orderUserDutyInfo.setRelationId(relationId);
                orderUserDutyInfo.setRelationName(relationName);
                orderUserDutyInfo.setCardFrontImg("");
                orderUserDutyInfo.setCardBackImg("");
                Intent intent = new Intent();
                intent.putExtra("data",orderUserDutyInfo);
                setResult(RESULT_OK,intent);
                finish();
                return;
            }
            // Reuses the record restored by findCloudData when there is one, else creates a new
            // one; both branches write the same fields from the form, and a reused instance keeps
            // any other property it already held.
            if (orderUserDutyInfo == null) {
                orderUserDutyInfo = new OrderUserDutyInfo();
                orderUserDutyInfo.setOrderId(orderId);
                orderUserDutyInfo.setName(name);
                orderUserDutyInfo.setPhone(phone);
                orderUserDutyInfo.setStandbyHandSet(phoneBack);
                orderUserDutyInfo.setIdCard(idCard);
                orderUserDutyInfo.setCityId(cityId);
                orderUserDutyInfo.setAreaId(areaId);
                orderUserDutyInfo.setAreaName(areaName);
                orderUserDutyInfo.setLiveAddress(liveAddress);
                orderUserDutyInfo.setRelationId(relationId);
                orderUserDutyInfo.setRelationName(relationName);
                orderUserDutyInfo.setCardFrontImg("");
                orderUserDutyInfo.setCardBackImg("");
            }else {
                orderUserDutyInfo.setOrderId(orderId);
                orderUserDutyInfo.setName(name);
                orderUserDutyInfo.setPhone(phone);
                orderUserDutyInfo.setStandbyHandSet(phoneBack);
                orderUserDutyInfo.setIdCard(idCard);
                orderUserDutyInfo.setCityId(cityId);
                orderUserDutyInfo.setAreaId(areaId);
                orderUserDutyInfo.setAreaName(areaName);
                orderUserDutyInfo.setLiveAddress(liveAddress);
                orderUserDutyInfo.setRelationId(relationId);
                orderUserDutyInfo.setRelationName(relationName);
                orderUserDutyInfo.setCardFrontImg("");
                orderUserDutyInfo.setCardBackImg("");
            }
            // The screen closes only after the cloud save succeeds, through back().
            cloudSave();
        }
    }

    /**
     * Position in ossResultList that checkIDCard is working on: 0 for the first upload result, 1
     * for the second.
     */
    private int ossIndex;
    LinkedList<OSSFileResultBean> ossResultList;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_FIRST_USER){

        }else if (resultCode == RESULT_OK){
            switch (requestCode){
                case 1001:
                    // The displayed value is read before it is overwritten so the selector log
                    // records both the old and the new choice.
                    String area = liveAreaView.getText().toString();
                    cityId = data.getStringExtra("city_id");
                    areaId = data.getStringExtra("area_id");
                    areaName = data.getStringExtra("name");
                    liveAreaView.setText(areaName);
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"居住地区",area,areaName);
                    break;
                case 1002:
                    // Same ordering as the area case: old text first, then overwrite, then log.
                    String relation = relationView.getText().toString();
                    relationId = data.getStringExtra("id");
                    relationName = data.getStringExtra("name");
                    relationView.setText(relationName);
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"与申请人关系",relation,relationName);
                    break;
            }
        }
    }

    /**
     * 调用身份证识别sdk
     */
    private void checkIdCard(){
        // Opens the scanner for the front side in portrait with edge-cropped images, using request
        // code 1.
        Intent scanIntent = new Intent(this, IDCardBothActivity.class);
        scanIntent.putExtra("com.sensetime.card.backDrawable", R.drawable.scan_back);// 设置背景
        scanIntent.putExtra("com.sensetime.idcard.recognizeMode", IDCardRecognizer.Mode.FRONT);// 设置识别模式
        scanIntent.putExtra("com.sensetime.card.scanTips", "请将身份证正面放入扫描框内");// 设置界面提示文字
        scanIntent.putExtra("com.sensetime.card.rectifiedImageFront", true);// 是否显示证件正面切边照片
        scanIntent.putExtra("com.sensetime.card.orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 设置屏幕方向
        scanIntent.putExtra("com.sensetime.card.rectifiedImage", true);// 设置是否截边
        scanIntent.putExtra("com.sensetime.card.scanRectOffset", 0);// 设置扫描框顶部与屏幕的间距
        startActivityForResult(scanIntent, 1); // 设置request code
    }

    /**
     * Uploads the two files tagged "front" and "back"; those keys become the side parameter in
     * checkIDCard, and the progress dialog stays open until recognition finishes or a step fails.
     */
    private void upLoadImg(String front,String back){
        showProgressDialog("正在检测身份证..");
        List<OSSFileBean> fileList = new LinkedList<>();
        OSSFileBean os1 = new OSSFileBean();
        os1.setFile(new File(front));
        os1.setKey("front");
        fileList.add(os1);
        OSSFileBean os2 = new OSSFileBean();
        os2.setFile(new File(back));
        os2.setKey("back");
        fileList.add(os2);
        OSSUploadFile.getInstance().uploadFileList(fileList
                , imgType, new OSSUploadFile.OSSResultCallback() {
                    @Override
                    public void onSuccess(LinkedList<OSSFileResultBean> list) {
                        // Recognition starts from the first result, as checkIDCard chains from
                        // index 0 to 1.
                        ossResultList = list;
                        ossIndex = 0;
                        checkIDCard();
                    }
                    @Override
                    public void onFailure(String msg) {
                        dismissProgressDialog();
                        ToastView.show(msg);
                    }
                });

    }

    /**
     * 识别身份证信息
     */
    private void checkIDCard() {
        // Requires ossResultList to have been set by a successful upload and ossIndex to be 0 or
        // 1.
        final OSSFileResultBean ossFileResultBean = ossResultList.get(ossIndex);
        CheckIdCardRequestObject requestObject = new CheckIdCardRequestObject();
        CheckIdCardParam param = new CheckIdCardParam();
        param.setSide(ossFileResultBean.getKey());
        param.setUrl(ossFileResultBean.getFilePath());
        param.setType("2");
        requestObject.setParam(param);
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1009,
                new HttpTool.HttpCallBack<IDCardResponseObject>() {
                    @Override
                    public void onSuccess(IDCardResponseObject o) {
                        // Requests run one after another: the first response is stored whole, the
                        // index moves to 1 and the method calls itself for the second file, whose
                        // response contributes only its timelimit and authority values to the
                        // stored result.
                        if (ossIndex == 0){
                            idCardResponseParam = o.getData();
                            ossIndex = 1;
                            checkIDCard();
                        }else if (ossIndex == 1){
                            dismissProgressDialog();
                            IDCardResponseParam responseParam = o.getData();
                            idCardResponseParam.setTimelimit(responseParam.getTimelimit());
                            idCardResponseParam.setAuthority(responseParam.getAuthority());
                        }
                    }

                    @Override
                    public void onError(IDCardResponseObject o) {
                        // A failure at either step stops the chain and closes the dialog.
                        dismissProgressDialog();
                        ToastView.show(o.getMessage());
                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new page log is created on each start, so every visible period is logged separately;
        // onStop depends on this having run first.
        logEntity = LogsUtil.createPageLog(PAGE_CODE,PAGE_TITLE,"WORK_CONTACTS");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stamps the end time on the entity from onStart and submits it.
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }

    /**
     * Serializes the record with the same keys findCloudData reads back, with "uuid" carrying the
     * order id.
     */
    private void cloudSave(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uuid",orderUserDutyInfo.getOrderId());
            jsonObject.put("name",orderUserDutyInfo.getName());
            jsonObject.put("phone",orderUserDutyInfo.getPhone());
            jsonObject.put("standbyHandSet",orderUserDutyInfo.getStandbyHandSet());
            jsonObject.put("idCard",orderUserDutyInfo.getIdCard());
            jsonObject.put("cityId",orderUserDutyInfo.getCityId());
            jsonObject.put("areaId",orderUserDutyInfo.getAreaId());
            jsonObject.put("areaName",orderUserDutyInfo.getAreaName());
            jsonObject.put("liveAddress",orderUserDutyInfo.getLiveAddress());
            jsonObject.put("relationId",orderUserDutyInfo.getRelationId());
            jsonObject.put("relationName",orderUserDutyInfo.getRelationName());
        }catch (Exception e){

        }
        showProgressDialog("正在暂存..");
        // Saved under store code "13" with the order id, the same pair findCloudData uses to read
        // it back.
        CloudStoreHttp.newInstance().save("13", jsonObject.toString(), orderId,
                new CloudStoreHttp.OnCloudStoreListener() {
                    @Override
                    public void onError(String msg) {
                        dismissProgressDialog();
                        ToastView.show(msg);
                    }

                    @Override
                    public void onSuccess(String msg, List<String> data) {
                        dismissProgressDialog();
                        // Success leads to back(), which broadcasts and then finishes.
                        back();
                    }
                });
    }

    private void back(){
        Intent intent = new Intent();
        // Sends a broadcast with this action so any receiver registered for it can react, then
        // closes the screen.
        intent.setAction("com.evlavik.carhome.perfectuser_work");
        sendBroadcast(intent);
        finish();
    }

    private void findCloudData(){
        showProgressDialog("正在加载缓存..");
        // Uses store code "13" and the order id, matching cloudSave; only the first entry of the
        // returned data is parsed.
        CloudStoreHttp.newInstance().findById("13", orderId, new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String msg) {
                dismissProgressDialog();
                ToastView.show(msg);
            }

            @Override
            public void onSuccess(String msg, List<String> data) {
                dismissProgressDialog();
                if (data != null){
                    try {
                        JSONObject jsonObject = new JSONObject(data.get(0));
                        orderUserDutyInfo = new OrderUserDutyInfo();
                        orderUserDutyInfo.setOrderId(jsonObject.getString("uuid"));
                        orderUserDutyInfo.setName(jsonObject.getString("name"));
                        orderUserDutyInfo.setPhone(jsonObject.getString("phone"));
                        // Only standbyHandSet may be absent; the other keys use getString, which
                        // throws when a key is missing, so the catch skips showCloudData and
                        // leaves orderUserDutyInfo partly filled.
                        if (!jsonObject.isNull("standbyHandSet"))
                            orderUserDutyInfo.setStandbyHandSet(jsonObject.getString("standbyHandSet"));
                        orderUserDutyInfo.setIdCard(jsonObject.getString("idCard"));
                        orderUserDutyInfo.setCityId(jsonObject.getString("cityId"));
                        orderUserDutyInfo.setAreaId(jsonObject.getString("areaId"));
                        orderUserDutyInfo.setAreaName(jsonObject.getString("areaName"));
                        orderUserDutyInfo.setLiveAddress(jsonObject.getString("liveAddress"));
                        orderUserDutyInfo.setRelationId(jsonObject.getString("relationId"));
                        orderUserDutyInfo.setRelationName(jsonObject.getString("relationName"));
                        showCloudData();
                    }catch (Exception e){

                    }

                }
            }
        });
    }

    /**
     * Besides filling the views, restores cityId, areaId, relationId and relationName, so
     * saveData's area and relation checks pass without picking them again.
     */
    private void showCloudData(){
        if (orderUserDutyInfo != null){
            nameView.setText(orderUserDutyInfo.getName());
            phoneView.setText(orderUserDutyInfo.getPhone());
            phoneBackView.setText(orderUserDutyInfo.getStandbyHandSet());
            idCardView.setText(orderUserDutyInfo.getIdCard());
            cityId = orderUserDutyInfo.getCityId();
            areaId = orderUserDutyInfo.getAreaId();
            areaName = orderUserDutyInfo.getAreaName();
            liveAreaView.setText(areaName);
            liveAddressView.setText(orderUserDutyInfo.getLiveAddress());
            relationId = orderUserDutyInfo.getRelationId();
            relationName = orderUserDutyInfo.getRelationName();
            relationView.setText(relationName);
        }
    }
}
