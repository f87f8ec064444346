/*
 * Collects the loan terms for one car and turns them into a chosen finance product, which is saved
 * as a draft and handed back to the calling screen. onCreate loads the car record.
 * loadPingguoPrice then fetches an optional price ceiling while loadServerData fetches the option
 * lists, sets state to 1 and, when a draft key was passed in, restores that draft through
 * findCloudData and showCloudData. Option rows open picker screens whose results return through
 * onActivityResult by request code, and each upstream change there clears the product, level,
 * rebate and GPS choices that depend on it. productInfo validates the form and posts it; its
 * response drives a product dialog or the level, GPS and calculation results. Accept runs
 * saveData, cloudSave and saveBack in that order, and all of these share the selection fields on
 * the instance.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.cloudStorage.CloudStoreHttp;
import com.evlavik.carhome.db.base.CarInfo;
import com.evlavik.carhome.db.base.ProductInfo;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.carhome.tools.StringUtils;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.product.ProductInfoRequestObject;
import com.evlavik.model.request.product.ProductInfoRequestParam;
import com.evlavik.model.response.category.ConfigParam;
import com.evlavik.model.response.product.ProductChanpinfanyinResponseObject;
import com.evlavik.model.response.product.ProductInfoResponseObject;
import com.evlavik.model.response.product.ProductInfoResponseParam;
import com.evlavik.model.response.product.ProductListResponseObject;
import com.evlavik.model.response.product.ProductListResponseParam;
import com.orhanobut.logger.Logger;

import java.math.BigDecimal;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 产品信息
 */
public class ProductInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Page code and title go into every LogsUtil call and into the page log created in onStart;
     * the title is also shown in the top bar.
     */
    public static final String PAGE_CODE = "PRODUCT_INFO";
    public static final String PAGE_TITLE = "产品信息";

    /**
     * Starts this screen for a result under requestCode; on success saveBack returns RESULT_OK
     * with the extras id, name, productId, price, timelimitname and firstmoney.
     */
    public static void startProductInfoActivity(Activity activity, String proId, int requestCode, String posId, String carId) {
        Intent intent = new Intent(activity, ProductInfoActivity.class);
        // The proId argument travels under the key uuid, and onCreate reads it into the uuid
        // field, not proId; a non-empty value makes loadServerData restore the matching draft
        // through findCloudData.
        intent.putExtra("uuid", proId);
        intent.putExtra("carId", carId);
        intent.putExtra("posId", posId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Input and result views bound in initView; the EditText fields feed productInfo, while
     * timeNumView, firstMoneyView and monthMoneyView only show figures returned by the server or
     * restored from a draft.
     */
    private EditText priceView;
    private TextView paymentView;
    private TextView payTypeView;
    private TextView timeLimitView;
    private TextView insuranceView;
    private EditText jpView;
    private TextView gpsView;
    private EditText paymentMoneyView;
    private TextView productNameView;
    private TextView timeNumView;
    private TextView firstMoneyView;
    private TextView monthMoneyView;
    private Button nextBtn;

    /**
     * Confirmation dialog built once in initDialog; messageView shows the product name before the
     * user accepts or rejects it.
     */
    private Button acceptBtn;
    private Button noBtn;
    private AlertDialog alertDialog;
    private TextView messageView;

    /**
     * Each id and name pair comes back from a picker as the extras id and name, or from a restored
     * draft; the name fields gate the checks in productInfo and in the term row click, while the
     * ids are what the requests and the draft carry.
     */
    private String paymentId;
    private String paymentName;
    private String payTypeId;
    private String payTypeName;
    private String timeLimitId;
    private String timeLimitName;
    private String insuranceId;
    private String insuranceName;

    /**
     * GPS plan picked under request 1008; emptied by the upstream changes handled in
     * onActivityResult and by the product and level branches of productInfo, and required by
     * calculate and Next.
     */
    private String GPSFeeCode;
    private String gpsFeeName;

    private String posId;
    /**
     * Product name shown to the user; it starts null, and Next refuses to continue while it is
     * null or empty.
     */
    private String proName = null;

    /**
     * Key of the draft in the cloud store; it comes from the launch intent or a restored draft,
     * saveData replaces it with a random UUID when no draft object exists yet, and saveBack
     * returns it as id.
     */
    private String uuid;
    /**
     * Product code of the chosen product; when it is null or empty, a successful productInfo
     * request shows the product picker instead of looking up a matching record.
     */
    private String proId;
    /**
     * City code read from the application location info once in onCreate and sent with every
     * server request.
     */
    private String cityCode;
    /**
     * Level and rebate choices depend on the product; countFanyong sends levelId, and both pairs
     * are cleared whenever a choice upstream of them changes.
     */
    private String levelId;
    private String levelName;
    private String rebateId;
    private String rebateName;
    /**
     * Capital source id and name from request 1007; productInfo checks the id, while the term row
     * click checks the name.
     */
    private String capitalSource;
    private String capitalSourceName;

    /**
     * The first five lists come from the URL_1020 response, levelList and gpsFeeList from a
     * product record in the productInfo response, and commissionsList from the URL_1084 response;
     * a null list means the data has not arrived, and the matching picker is then not opened.
     */
    private List<ConfigParam> downPaymentTypeList;
    private List<ConfigParam> repaymentTypeList;
    private List<ConfigParam> accountTermList;
    private List<ConfigParam> insuranceList;
    private List<ConfigParam> capitalSourceList;
    private List<ConfigParam> levelList;
    private List<ConfigParam> gpsFeeList;
    private List<ConfigParam> commissionsList;
    /**
     * Draft object; null until findCloudData parses a draft or the first saveData builds one, and
     * saveData branches on it to decide whether a new uuid is minted.
     */
    private ProductInfo productInfo;
    /**
     * Shared by the three text watchers: beforeTextChanged stores the time and old text, and the
     * later callback logs the edit with them, so each entry pairs an edit with the values captured
     * just before it.
     */
    private long time;
    private String oldVal;
    private String carId;
    private TextView levelView;
    private LinearLayout levelBar;
    private LinearLayout llProductName;
    private LinearLayout chanpingBar;
    private LinearLayout gpsFanganBar;
    private TextView tvChanping;
    private TextView tvGpsFangan;
    //当前页面的状态
    private int state = 0;
    /**
     * Product list dialog built in productInfo; each item tap dismisses it through this field
     * after applying the choice.
     */
    AlertDialog backInfoDialog;
    /**
     * Mode flags copied into fields before each productInfo call; productInfo reads its own
     * parameters, so these fields only record the last mode used.
     */
    private boolean inMaiJia = false;
    private boolean inGPS = false;
    private boolean checkProduct = false;
    /**
     * When true, countFanyong only refreshes commissionsList; when false, a successful response
     * also opens the rebate picker.
     */
    private boolean fanyongMax = false;
    /**
     * Capital source row and label, plus the reference price row and value that loadPingguoPrice
     * reveals.
     */
    private LinearLayout ll_zijinfangr;
    private TextView tv_zijinfang;
    private LinearLayout llPingguoPrice;
    private TextView tvPrice;

    private LinearLayout paymentBar;//首付比例选择
    private LinearLayout payTypeBar;//还款方式选择
    private LinearLayout timeLimitBar;//贷款期限选择
    private LinearLayout insuranceBar;//保险种类选择
    private EditText bxMoneyView;//保险金额

    /**
     * Reference price and its display flag from the URL_1105 response; when isShow is "1",
     * productInfo and saveData both refuse a contract price above priceCankao.
     */
    private String priceCankao;
    private String isShow;
    /**
     * Car record parsed in loadCarInfo; it stays null until that call succeeds, and
     * loadPingguoPrice, loadServerData and productInfo all read its fields.
     */
    private CarInfo carInfo;

    /**
     * Page log created in onStart, then closed and submitted in onStop.
     */
    private CarHomeLogEntity logEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_info);
        initTitleView();
        // The launch extras are read here, but the text watchers ignore edits until loadServerData
        // sets state to 1.
        uuid = getIntent().getStringExtra("uuid");
        carId = getIntent().getStringExtra("carId");
        posId = getIntent().getStringExtra("posId");
        topTitleView.setText(PAGE_TITLE);
        // The top action button is the calculate button; its click reaches the top_action_btn
        // case, which runs productInfo with type 1.
        topActionButton.setText("计算");
        topActionButton.setOnClickListener(this);
        topActionButton.setVisibility(View.VISIBLE);
        initView();
        initEditChangeEvent();
        // Read before loadCarInfo so that every request that chain triggers carries the city.
        cityCode = CustomApplication.getLocationInfo().getCityCode();
        // Starts the load chain: the option lists, and so every picker that needs them, wait for
        // the car record.
        loadCarInfo();
    }

    //初始化view
    private void initView() {
        priceView = (EditText) findViewById(R.id.price);
        llPingguoPrice = (LinearLayout) findViewById(R.id.ll_pingguo_price);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        paymentBar = (LinearLayout) findViewById(R.id.payment_bar);
        paymentView = (TextView) findViewById(R.id.payment);
        payTypeBar = (LinearLayout) findViewById(R.id.pay_type_bar);
        payTypeView = (TextView) findViewById(R.id.pay_typ);
        timeLimitBar = (LinearLayout) findViewById(R.id.time_limit_bar);
        timeLimitView = (TextView) findViewById(R.id.time_limit);
        insuranceBar = (LinearLayout) findViewById(R.id.insurance_bar);
        ll_zijinfangr = (LinearLayout) findViewById(R.id.ll_zijinfangr);
        insuranceView = (TextView) findViewById(R.id.insurance);
        tv_zijinfang = (TextView) findViewById(R.id.tv_zijinfang);
        // The insurance label, amount and row are switched off, so insurance stays at the first
        // entry loadServerData picks or the value a draft restores, and the amount stays empty or
        // "0".
        insuranceView.setEnabled(false);
        bxMoneyView = (EditText) findViewById(R.id.bx_money);
        bxMoneyView.setEnabled(false);
        jpView = (EditText) findViewById(R.id.jp);
        // Starts at "0" so the numeric check in productInfo passes when the user enters nothing;
        // it is set before its watcher is attached, so it is not logged.
        jpView.setText("0");
        gpsView = (TextView) findViewById(R.id.gps);
        paymentMoneyView = (EditText) findViewById(R.id.payment_money);
        productNameView = (TextView) findViewById(R.id.product_name);
        timeNumView = (TextView) findViewById(R.id.time_limit_num);
        firstMoneyView = (TextView) findViewById(R.id.first_pay_money);
        monthMoneyView = (TextView) findViewById(R.id.month_pay_money);
        nextBtn = (Button) findViewById(R.id.next_btn);
        levelBar = (LinearLayout) findViewById(R.id.level_bar);
        llProductName = (LinearLayout) findViewById(R.id.ll_product_name);
        chanpingBar = (LinearLayout) findViewById(R.id.chanping_bar);
        gpsFanganBar = (LinearLayout) findViewById(R.id.gps_fangan_bar);
        levelView = (TextView) findViewById(R.id.level);
        tvChanping = (TextView) findViewById(R.id.tv_chanping);
        tvGpsFangan = (TextView) findViewById(R.id.tv_gps_fangan);
        paymentBar.setOnClickListener(this);
        payTypeBar.setOnClickListener(this);
        timeLimitBar.setOnClickListener(this);
        insuranceBar.setOnClickListener(this);
        ll_zijinfangr.setOnClickListener(this);
        insuranceBar.setEnabled(false);
        llProductName.setOnClickListener(this);
        levelBar.setOnClickListener(this);
        chanpingBar.setOnClickListener(this);
        gpsFanganBar.setOnClickListener(this);
        nextBtn.setOnClickListener(this);

        // Contract price watcher: while state is 0, before the option lists load, edits are
        // ignored; afterwards each edit is logged with the captured old text and time, and
        // totalFirstMoney recomputes the down payment amount.
        priceView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (state > 0) {
                    time = System.currentTimeMillis();
                    oldVal = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (state > 0) {
                    LogsUtil.inputLog(PAGE_CODE, PAGE_TITLE, "合同价", oldVal, s.toString(), time);
                    totalFirstMoney();
                }
            }
        });

        // Watcher for jpView: logs edits once state is positive and triggers no recalculation.
        jpView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (state > 0) {
                    time = System.currentTimeMillis();
                    oldVal = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (state > 0) {
                    LogsUtil.inputLog(PAGE_CODE, PAGE_TITLE, "精品费用", oldVal, s.toString(), time);
                }
            }
        });
        // Down payment amount watcher: it logs from onTextChanged, so both typing and the setText
        // in totalFirstMoney produce an entry once state is positive.
        paymentMoneyView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (state > 0) {
                    time = System.currentTimeMillis();
                    oldVal = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (state > 0) {
                    LogsUtil.inputLog(PAGE_CODE, PAGE_TITLE, "首付金额", oldVal, s.toString(), time);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The confirmation dialog is built together with the views, so it exists before any Next
        // click.
        initDialog();
    }

    //加载车基础信息
    private void loadCarInfo() {
        // Reads the car record from store key "8" by carId and parses only the first returned
        // string; a JSON error or missing key is swallowed before either request starts, so state
        // stays 0. The error callback does nothing.
        CloudStoreHttp.newInstance().findById("8", carId, new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String errorMessage) {

            }

            @Override
            public void onSuccess(String msg, List<String> data) {
                if (data != null) {
                    String str = data.get(0);
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        carInfo = new CarInfo();
                        carInfo.setCarOption(jsonObject.getString("carOption"));
                        carInfo.setCarType(jsonObject.getString("carType"));
                        carInfo.setRegisterDate(jsonObject.getString("regdate"));
                        carInfo.setCarEvaluateId(jsonObject.getString("carEvaluateId"));
                        // Both requests start together and may finish in either order; each needs
                        // only carInfo and cityCode.
                        loadPingguoPrice();
                        loadServerData();
                    } catch (Exception e) {
                    }
                }
            }
        });

    }

    /**
     * 获取评估价
     */
    private void loadPingguoPrice() {
        // Asks URL_1105 for a reference price for this car and city; the answer only decides
        // whether the reference row is shown and what ceiling the later checks apply.
        ProductInfoRequestObject requestObject = new ProductInfoRequestObject();
        ProductInfoRequestParam param = new ProductInfoRequestParam();
        param.setCityId(cityCode);
        param.setCarType(carInfo.getCarOption());
        param.setCarEvaluateId(carInfo.getCarEvaluateId());
        param.setRegisterDate(carInfo.getRegisterDate());
        // The model id is the third comma-separated part of carType, so "x,y,z" sends "z"; with
        // fewer than three parts this throws inside the caller's catch, and loadServerData is then
        // never called.
        param.setModelId(carInfo.getCarType().split(",")[2]);
        requestObject.setParam(param);
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1105, new HttpTool.HttpCallBack<ProductListResponseObject>() {
            @Override
            public void onSuccess(ProductListResponseObject o) {
                // Both values are stored whatever isShow says, but only "1" shows the row, and the
                // ceiling checks use the same condition.
                isShow = o.getData().getIsShow();
                priceCankao = o.getData().getPrice();
                if ("1".equals(isShow)) {
                    //如果是1显示参考价格
                    llPingguoPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText(priceCankao + "");
                }
            }

            @Override
            public void onError(ProductListResponseObject o) {
                // On error isShow stays null, so productInfo and saveData skip the ceiling.
                ToastView.show(o.getMessage());
            }
        });

    }

    //加载服务器数据
    private void loadServerData() {
        // Fetches the option lists from URL_1020 for this POS, city and car, behind a progress
        // dialog that both callbacks dismiss.
        ProductInfoRequestObject requestObject = new ProductInfoRequestObject();
        ProductInfoRequestParam param = new ProductInfoRequestParam();
        param.setCityId(cityCode);
        param.setPosCode(posId);
        param.setCarType(carInfo.getCarOption());
        param.setModelId(carInfo.getCarType().split(",")[2]);
        requestObject.setParam(param);
        showProgressDialog("正在加载..");
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1020, new HttpTool.HttpCallBack<ProductListResponseObject>() {
            @Override
            public void onSuccess(ProductListResponseObject o) {
                dismissProgressDialog();
                //表项状态可以编辑
                state = 1;
                // From here state is 1, so the text watchers log edits and the price watcher
                // recomputes the down payment amount; the five lists replace any earlier ones.
                ProductListResponseParam record = o.getData();
                downPaymentTypeList = record.getDownPaymentTypeList();
                repaymentTypeList = record.getRepaymentTypeList();
                accountTermList = record.getAccountTermList();
                insuranceList = record.getInsuranceList();
                capitalSourceList = record.getCapitalSourceList();
                // Insurance defaults to the first entry of insuranceList, because the insurance
                // row is disabled; a restored draft may later overwrite it.
                insuranceId = insuranceList.get(0).getRecordId();
                insuranceName = insuranceList.get(0).getName();
                insuranceView.setText(insuranceName);
                // The draft is restored only after the lists and default insurance are in place,
                // so showCloudData's own productInfo call runs with carInfo loaded.
                if (!TextUtils.isEmpty(uuid)) {
                    findCloudData();
                }
            }

            @Override
            public void onError(ProductListResponseObject o) {
                dismissProgressDialog();
                // On failure the lists stay null and state stays 0, so the pickers that need the
                // lists do not open and edits are not logged.
                ToastView.show(o.getMessage());
            }
        });
    }

    /**
     * Builds the accept/reject dialog once; setCancelable(false) means only its two buttons,
     * routed to onClick, close it.
     */
    private void initDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v = View.inflate(this, R.layout.activity_product_info_dialog, null);
        messageView = (TextView) v.findViewById(R.id.message);
        noBtn = (Button) v.findViewById(R.id.no_accept_btn);
        acceptBtn = (Button) v.findViewById(R.id.accept_btn);
        noBtn.setOnClickListener(this);
        acceptBtn.setOnClickListener(this);
        builder.setView(v);
        builder.setCancelable(false);
        alertDialog = builder.create();
    }


    @Override
    public void onClick(View v) {
        // One handler for the top button, every option row, Next and the two dialog buttons,
        // dispatched by view id.
        switch (v.getId()) {
            //首付比例
            case R.id.payment_bar:
                // Builds parallel id and name arrays, so index i of each refers to the same
                // option, and opens the ratio picker with request 1001; nothing happens while the
                // list is still null.
                if (null != downPaymentTypeList) {
                    LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "PAYMENT_RATIO_BUTTON", "首付比例");
                    String[] ids = new String[downPaymentTypeList.size()];
                    String[] names = new String[downPaymentTypeList.size()];
                    for (int i = 0; i < downPaymentTypeList.size(); i++) {
                        ids[i] = downPaymentTypeList.get(i).getRecordId();
                        names[i] = downPaymentTypeList.get(i).getName();
                    }
                    PaymentActivity.startPaymentActivity(this, 1001, ids, names);
                }
                break;
            //还款方式
            case R.id.pay_type_bar:
                // Same pattern with request 1002, except that the click is logged after the arrays
                // are built.
                if (null != repaymentTypeList) {
                    String[] ids = new String[repaymentTypeList.size()];
                    String[] names = new String[repaymentTypeList.size()];
                    for (int i = 0; i < repaymentTypeList.size(); i++) {
                        ids[i] = repaymentTypeList.get(i).getRecordId();
                        names[i] = repaymentTypeList.get(i).getName();
                    }
                    LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "REPAYMENT_METHOD_BUTTON", "还款方式");
                    PayTypeActivity.startPayTypeActivity(this, 1002, ids, names);
                }
                break;
            //保险
            case R.id.insurance_bar:
                // Same pattern with request 1004; the row itself is disabled in initView.
                if (null != insuranceList) {
                    String[] ids = new String[insuranceList.size()];
                    String[] names = new String[insuranceList.size()];
                    for (int i = 0; i < insuranceList.size(); i++) {
                        ids[i] = insuranceList.get(i).getRecordId();
                        names[i] = insuranceList.get(i).getName();
                    }
                    LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "INSURANCE_BUTTON", "保险");
                    InsuranceListActivity.startInsuranceListActivity(this, 1004, ids, names);
                }
                break;
            //贷款期限
            case R.id.time_limit_bar:
                // The term picker needs contract price, payment ratio, repayment type, capital
                // source and jp amount first; the first missing one shows a toast and ends the
                // click. Only emptiness is checked here; number format is checked in productInfo.
                String invoiceMoney = priceView.getText().toString();
                String jpMoney = jpView.getText().toString();
                String gpsMoney = gpsView.getText().toString();
                if (TextUtils.isEmpty(invoiceMoney)) {
                    ToastView.show("选择输入合同价");
                    return;
                }
                if (TextUtils.isEmpty(paymentName)) {
                    ToastView.show("选择首付比例");
                    return;
                }
                if (TextUtils.isEmpty(payTypeId)) {
                    ToastView.show("选择还款方式");
                    return;
                }
                if (TextUtils.isEmpty(capitalSourceName)) {
                    ToastView.show("选择资金方");
                    return;
                }
                if (TextUtils.isEmpty(jpMoney)) {
                    ToastView.show("输入精品金额");
                    return;
                }
                if (null != accountTermList) {
                    String[] ids = new String[accountTermList.size()];
                    String[] names = new String[accountTermList.size()];
                    for (int i = 0; i < accountTermList.size(); i++) {
                        ids[i] = accountTermList.get(i).getRecordId();
                        names[i] = accountTermList.get(i).getName();
                    }
                    LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "LOAN_TERM_BUTTON", "贷款期限");
                    TimeLimitActivity.startTimeLimitActivity(this, 1003, ids, names);
                }
                break;
            //产品名称
            case R.id.ll_product_name:
                // Product-name mode: checkProduct makes a successful productInfo response always
                // show the product dialog, even when a product is already chosen.
                inMaiJia = false;
                inGPS = false;
                checkProduct = true;
                productInfo(inMaiJia, inGPS, checkProduct, 0);
                break;
            //产品卖价
            case R.id.level_bar:
                // Level mode sets inMaiJia and inGPS together; both require a product, and the
                // response tests inMaiJia first, so the level branch runs rather than the GPS
                // branch.
                inMaiJia = true;
                inGPS = true;
                checkProduct = false;
                productInfo(inMaiJia, inGPS, checkProduct, 0);
                break;
            //计算
            case R.id.top_action_btn:
                // Calculate mode: type 1 adds the rebate and GPS plan to productInfo's required
                // fields.
                inMaiJia = false;
                inGPS = false;
                checkProduct = false;
                productInfo(inMaiJia, inGPS, checkProduct, 1);
                break;
            //返佣方案
            case R.id.chanping_bar:
                // The rebate list depends on the chosen level, so it is fetched fresh here with
                // the picker enabled.
                if (TextUtils.isEmpty(levelName)) {
                    ToastView.show("请先选择产品卖价");
                    return;
                }
                fanyongMax = false;
                countFanyong(fanyongMax);
                break;
            //GPS方案
            case R.id.gps_fangan_bar:
                // GPS mode: needs a product, and the response opens the GPS plan picker for the
                // matching record.
                inMaiJia = false;
                inGPS = true;
                checkProduct = false;
                productInfo(inMaiJia, inGPS, checkProduct, 0);
                break;
            //下一步
            case R.id.next_btn:
                // Next requires a product name, a computed term, level, rebate and GPS plan, then
                // asks for confirmation naming the product; the term check is what forces a new
                // calculation after a GPS change, since request 1008 empties the term view.
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "NEXT_BUTTON", "下一步");
                if (TextUtils.isEmpty(proName)) {
                    ToastView.show("请先计算产品信息");
                    return;
                }
                if (TextUtils.isEmpty(timeNumView.getText().toString().trim())) {
                    ToastView.show("请先计算产品信息");
                    return;
                }
                if (TextUtils.isEmpty(levelId)) {
                    ToastView.show("请选择产品卖价");
                    return;
                }
                if (TextUtils.isEmpty(rebateId)) {
                    ToastView.show("请选择产品返佣");
                    return;
                }
                if (TextUtils.isEmpty(GPSFeeCode)) {
                    ToastView.show("请选择GPS方案");
                    return;
                }
                messageView.setText("是否接受产品：" + proName);
                alertDialog.show();
                break;
            //资金方
            case R.id.ll_zijinfangr:
                // Capital source reuses TimeLimitActivity with a title argument and request 1007;
                // unlike the other rows it tells the user when the list is missing.
                if (null != capitalSourceList) {
                    String[] ids = new String[capitalSourceList.size()];
                    String[] names = new String[capitalSourceList.size()];
                    for (int i = 0; i < capitalSourceList.size(); i++) {
                        ids[i] = capitalSourceList.get(i).getRecordId();
                        names[i] = capitalSourceList.get(i).getName();
                    }
                    LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "CUSTOMER_GRADE_BUTTON", "资金方");
                    TimeLimitActivity.startTimeLimitActivity(this, 1007, ids, names, "资金方");
                } else {
                    ToastView.show("未查询到资金方数据");
                }
                break;
            //不接受
            case R.id.no_accept_btn:
                // Rejecting only closes the dialog; every choice stays as it is.
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "NO_ACCEPT_BUTTON", "不接受按钮");
                alertDialog.dismiss();
                break;
            //接受
            case R.id.accept_btn:
                // The dialog closes before saveData, so any toast from saveData's checks appears
                // over the form.
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "ACCEPT_BUTTON", "接受按钮");
                alertDialog.dismiss();
                saveData();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker changes nothing; each case reads the
        // chosen pair from the id and name extras.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //首付比例
                case 1001:
                    // This local oldVal shadows the field used by the text watchers and holds the
                    // old label for the selector log.
                    String oldVal = paymentView.getText().toString();
                    paymentId = data.getStringExtra("id");
                    paymentName = data.getStringExtra("name");
                    paymentView.setText(paymentName);
                    LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "首付比例", oldVal, paymentName);
                    // The amount is recomputed from the new ratio, e.g. "50%" on a price of 200000
                    // gives 100000.0; the product and every choice derived from it are then
                    // cleared, since they were picked under the old ratio.
                    totalFirstMoney();
                    levelId = "";
                    levelName = "";
                    levelView.setText(levelName);
                    rebateId = "";
                    rebateName = "";
                    GPSFeeCode = "";
                    gpsFeeName = "";
                    tvGpsFangan.setText(gpsFeeName);
                    tvChanping.setText(rebateName);
                    proId = "";
                    proName="";
                    productNameView.setText(proName);
                    break;
                //还款方式
                case 1002:
                    String oldPayType = payTypeView.getText().toString();
                    payTypeId = data.getStringExtra("id");
                    payTypeName = data.getStringExtra("name");
                    payTypeView.setText(payTypeName);
                    LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "还款方式", oldPayType, payTypeName);
                    // A new repayment type clears level, rebate, GPS plan and product the same
                    // way, without touching the amount.
                    levelId = "";
                    levelName = "";
                    levelView.setText(levelName);
                    rebateId = "";
                    rebateName = "";
                    GPSFeeCode = "";
                    gpsFeeName = "";
                    tvGpsFangan.setText(gpsFeeName);
                    tvChanping.setText(rebateName);
                    proId = "";
                    proName="";
                    productNameView.setText(proName);
                    break;
                //贷款期限
                case 1003:
                    String oldLimit = timeLimitView.getText().toString();
                    timeLimitId = data.getStringExtra("id");
                    timeLimitName = data.getStringExtra("name");
                    timeLimitView.setText(timeLimitName);
                    LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "贷款期限", oldLimit, timeLimitName);
                    // A new term clears the same dependent choices.
                    levelId = "";
                    levelName = "";
                    levelView.setText(levelName);
                    rebateId = "";
                    rebateName = "";
                    GPSFeeCode = "";
                    gpsFeeName = "";
                    tvGpsFangan.setText(gpsFeeName);
                    tvChanping.setText(rebateName);
                    proId = "";
                    proName="";
                    productNameView.setText(proName);
                    break;
                //保险
                case 1004:
                    if (null != insuranceList) {
                        insuranceId = insuranceList.get(0).getRecordId();
                        insuranceName = insuranceList.get(0).getName();
                    }
                    break;
                //产品卖价
                case 1005:
                    String oldLevel = levelView.getText().toString();
                    // After a level is chosen, countFanyong(true) refreshes commissionsList for
                    // that level without opening the rebate picker; the user opens it from the
                    // rebate row.
                    levelId = data.getStringExtra("id");
                    levelName = data.getStringExtra("name");
                    levelView.setText(levelName);
                    LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "产品卖价", oldLevel, levelName);

                    fanyongMax = true;
                    countFanyong(fanyongMax);
                    break;
                //产品返佣
                case 1006:
                    String oldChanping = tvChanping.getText().toString();

                    // Only the rebate changes; level, GPS plan and results stay as they are.
                    rebateId = data.getStringExtra("id");
                    rebateName = data.getStringExtra("name");
                    tvChanping.setText(rebateName);
                    LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "产品返佣", oldChanping, rebateName);
                    break;
                //资金方
                case 1007:
                    String oldZijingfang = tv_zijinfang.getText().toString();
                    // A new capital source clears level, rebate, GPS plan and the product name.
                    capitalSource = data.getStringExtra("id");
                    capitalSourceName = data.getStringExtra("name");
                    tv_zijinfang.setText(capitalSourceName);
                    LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "资金方", oldZijingfang, capitalSourceName);
                    levelId = "";
                    levelName = "";
                    levelView.setText(levelName);
                    rebateId = "";
                    rebateName = "";
                    GPSFeeCode = "";
                    gpsFeeName = "";
                    tvGpsFangan.setText(gpsFeeName);
                    tvChanping.setText(rebateName);
                    proName="";
                    productNameView.setText(proName);
                    break;
                //gps
                case 1008:
                    String oldGpsFangan = tvGpsFangan.getText().toString();
                    // Picking a GPS plan empties the term, first payment and monthly payment
                    // views, so Next refuses until calculate runs again.
                    GPSFeeCode = data.getStringExtra("id");
                    gpsFeeName = data.getStringExtra("name");
                    tvGpsFangan.setText(gpsFeeName);
                    LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "GPS方案", oldGpsFangan, gpsFeeName);

                    timeNumView.setText("");
                    firstMoneyView.setText("");
                    monthMoneyView.setText("");
                    break;
            }
        }
    }

    /**
     * 首付金额
     */
    private void totalFirstMoney() {
        // Derives the down payment amount from the ratio label and the contract price; it does
        // nothing when either is empty and leaves the field unchanged when either part is not a
        // number.
        String invoiceMoney = priceView.getText().toString();
        if (TextUtils.isEmpty(paymentName)) {
            return;
        }
        if (TextUtils.isEmpty(invoiceMoney)) {
            return;
        }
        String[] ss = paymentName.split("\\%");
        try {
            // The text before the first "%" is the percent: for "50%" and "200000", f is 0.5,
            // total is 100000.0 and the field shows "100000.0".
            double f = Double.parseDouble(ss[0]) / 100;
            double price = Double.parseDouble(invoiceMoney);
            double total = price * f;
            paymentMoneyView.setText(total + "");
        } catch (NumberFormatException e) {
        }
    }

    //产品返佣
    private void countFanyong(final boolean fanyongMax) {
        // Posts POS, city, term, product code and level to URL_1084 and stores the commission list
        // it returns.
        ProductInfoRequestObject requestObject = new ProductInfoRequestObject();
        ProductInfoRequestParam param = new ProductInfoRequestParam();
        param.setPosCode(posId);
        param.setCityId(cityCode);
        param.setAccountTerm(timeLimitId);
        param.setProductCode(proId);
        param.setSellPrice(levelId);
        requestObject.setParam(param);
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1084, new HttpTool.HttpCallBack<ProductChanpinfanyinResponseObject>() {
            @Override
            public void onSuccess(ProductChanpinfanyinResponseObject o) {
                commissionsList = o.getData().getCommissionsList();
                // The picker opens only when fanyongMax is false; with true the list is just
                // refreshed.
                if (null != commissionsList && !fanyongMax) {
                    String[] ids = new String[commissionsList.size()];
                    String[] names = new String[commissionsList.size()];
                    for (int i = 0; i < commissionsList.size(); i++) {
                        ids[i] = commissionsList.get(i).getRecordId();
                        names[i] = commissionsList.get(i).getName();
                    }
                    LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "CUSTOMER_GRADE_BUTTON", "产品返佣");
                    TimeLimitActivity.startTimeLimitActivity(ProductInfoActivity.this, 1006, ids, names, "产品返佣");
                }
            }

            @Override
            public void onError(ProductChanpinfanyinResponseObject o) {
                // On error the list is dropped rather than kept from an earlier level.
                commissionsList = null;
                ToastView.show(o.getMessage());
            }
        });
    }

    //计算产品信息
    private void productInfo(final boolean inMaiJia, final boolean inGPS, final boolean checkProduct, final int type) {
        // Reads every form field as text, then validates in a fixed order; the first failure shows
        // a short toast and ends the call without a request.
        String invoiceMoney = priceView.getText().toString();
        String jpMoney = jpView.getText().toString();
        String insuranceMoney = bxMoneyView.getText().toString();
        String gpsMoney = gpsView.getText().toString();
        String paymentMonty = paymentMoneyView.getText().toString();

        // The contract price must be present and pass StringUtils.isNumber before it is compared
        // or converted.
        if (TextUtils.isEmpty(invoiceMoney) || !StringUtils.isNumber(invoiceMoney)) {
            ToastView.showShort("请输入合同价");
            return;
        }
        // The ceiling applies only when the reference price response set isShow to "1".
        if ("1".equals(isShow)) {
            //输入的合同价不能大于参考评估价
            if (Double.valueOf(invoiceMoney) > Double.valueOf(priceCankao)) {
                ToastView.showShort("合同价不能大于参考评估价");
                return;
            }
        }
        if (TextUtils.isEmpty(paymentName)) {
            ToastView.showShort("请选择首付比例");
            return;
        }
        if (TextUtils.isEmpty(payTypeName)) {
            ToastView.showShort("请选择还款方式");
            return;
        }
        if (TextUtils.isEmpty(capitalSource)) {
            ToastView.showShort("请选择资金方");
            return;
        }
        if (TextUtils.isEmpty(insuranceName)) {
            ToastView.showShort("请选择保险");
            return;
        }
        // Insurance and GPS amounts fall back to "0" instead of blocking, while the jp amount and
        // the down payment amount must be numeric.
        if(TextUtils.isEmpty(insuranceMoney) || !StringUtils.isNumber(insuranceMoney)){
            insuranceMoney="0";
        }
        if (TextUtils.isEmpty(jpMoney) || !StringUtils.isNumber(jpMoney)) {
            ToastView.showShort("请输入精品费用");
            return;
        }
        if (TextUtils.isEmpty(paymentMonty) || !StringUtils.isNumber(paymentMonty)) {
            ToastView.showShort("请输入首付金额");
            return;
        }
        if(TextUtils.isEmpty(gpsMoney) || !StringUtils.isNumber(gpsMoney)){
            gpsMoney="0";
        }
        if (TextUtils.isEmpty(timeLimitName)) {
            ToastView.showShort("请选择贷款期限");
            return;
        }
        // Level and GPS modes need a product code; product-name mode and calculate do not, which
        // lets a first calculate return the product list.
        if (inMaiJia && TextUtils.isEmpty(proId)) {
            ToastView.showShort("请先选择产品");
            return;
        }
        // Rebate and GPS plan are required only for the calculate button; the recalculation in
        // showCloudData passes type 0 and skips these checks.
        if (!checkProduct && type == 1 && TextUtils.isEmpty(rebateId)) {
            ToastView.showShort("请选择产品返佣");
            return;
        }
        if (inGPS && TextUtils.isEmpty(proId)) {
            ToastView.showShort("请先选择产品");
            return;
        }
        if (!checkProduct && type == 1 && TextUtils.isEmpty(GPSFeeCode)) {
            ToastView.showShort("请选择GPS方案");
            return;
        }
        if (TextUtils.isEmpty(paymentMonty)) {
            return;
        }
        // A first payment that parses to zero stops here without any message.
        if (!TextUtils.isEmpty(paymentMonty) && Double.parseDouble(paymentMonty) == 0.0) {
            return;
        }

        // The request carries the picked ids and BigDecimal amounts built from the checked
        // strings; GPSFeeCode and proId may be empty, and the level is added only when one is set.
        ProductInfoRequestObject requestObject = new ProductInfoRequestObject();
        ProductInfoRequestParam param = new ProductInfoRequestParam();
        param.setDownPayment(paymentId);
        param.setRepaymentType(payTypeId);
        param.setAccountTerm(timeLimitId);
        param.setCapitalSource(capitalSource);
        param.setGPSFeeCode(GPSFeeCode);
        param.setInvoiceMoney(new BigDecimal(invoiceMoney));
        param.setBoutuqueMoney(new BigDecimal(jpMoney));
        param.setInsuranceMoney(new BigDecimal(insuranceMoney));
        param.setFirstMoney(new BigDecimal(paymentMonty));
        param.setGPSMoney(new BigDecimal(gpsMoney));
        if(!TextUtils.isEmpty(levelId)){
            param.setSellPrice(levelId);
        }
        param.setPosCode(posId);
        param.setCarType(carInfo.getCarOption());
        param.setModelId(carInfo.getCarType().split(",")[2]);
        param.setCityId(cityCode);
        param.setProductCode(proId);
        requestObject.setParam(param);
        // Success takes one of two paths: a dialog when no product is chosen or in product-name
        // mode, otherwise a lookup of the chosen product among the records.
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1021, new HttpTool.HttpCallBack<ProductInfoResponseObject>() {
            @Override
            public void onSuccess(ProductInfoResponseObject o) {
                final List<ProductInfoResponseParam> recordList = o.getRecord();
                if (TextUtils.isEmpty(proId) || checkProduct) {
                    // Dialog items are record names in response order, so the tapped index maps
                    // straight back to recordList.get(i).
                    String[] items = new String[recordList.size()];
                    for (int i = 0; i < recordList.size(); i++) {
                        items[i] = recordList.get(i).getName();
                    }
                    //产品选择的dialog
                    AlertDialog.Builder builder = new AlertDialog.Builder(ProductInfoActivity.this);
                    builder.setCancelable(true);
                    builder.setTitle("产品列表");
                    // Item 0 is shown as checked, but nothing is applied until an item is tapped.
                    builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ProductInfoResponseParam productInfoResponseParam = recordList.get(i);
                            // The tapped record's code becomes proId in every branch, and the
                            // branches are tried in the order level, GPS, product name, then
                            // calculation results.
                            proId = productInfoResponseParam.getProductCode();
                            if (inMaiJia) {
                                //产品卖价或者客户等级
                                levelList = productInfoResponseParam.getLevelList();
                                gpsFeeList = productInfoResponseParam.getGpsFeeList();
                                if (null != levelList) {
                                    String[] ids = new String[levelList.size()];
                                    String[] names = new String[levelList.size()];
                                    for (int j = 0; j < levelList.size(); j++) {
                                        ids[j] = levelList.get(j).getRecordId();
                                        names[j] = levelList.get(j).getName();
                                    }
                                    LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "CUSTOMER_GRADE_BUTTON", "产品卖价");
                                    TimeLimitActivity.startTimeLimitActivity(ProductInfoActivity.this, 1005, ids, names, "产品卖价");
                                  timeNumView.setText("");
                                    firstMoneyView.setText("");
                                    monthMoneyView.setText("");
                                    rebateId = "";
                                    rebateName = "";
                                    tvChanping.setText(rebateName);
                                    GPSFeeCode = "";
                                    gpsFeeName = "";
                                    tvGpsFangan.setText(gpsFeeName);
                                }
                            } else if (inGPS) {
                                //产品的GPS方案
                                gpsFeeList = productInfoResponseParam.getGpsFeeList();
                                if (null != gpsFeeList) {
                                    String[] ids = new String[gpsFeeList.size()];
                                    String[] names = new String[gpsFeeList.size()];
                                    for (int j = 0; j < gpsFeeList.size(); j++) {
                                        ids[j] = gpsFeeList.get(j).getRecordId();
                                        names[j] = gpsFeeList.get(j).getName();
                                    }
                                    LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "CUSTOMER_GRADE_BUTTON", "GPS方案");
                                    TimeLimitActivity.startTimeLimitActivity(ProductInfoActivity.this, 1008, ids, names, "GPS方案");
                                } else {
                                    ToastView.show("未查询到GPS方案");
                                }
                            } else if (checkProduct) {
                                //产品名称
                                proName = productInfoResponseParam.getName();
                                // Product-name branch: shows the new name and clears level,
                                // results, rebate and GPS plan, so each must be chosen again for
                                // this product.
                                productNameView.setText(proName);

                                levelId = "";
                                levelName = "";
                                levelView.setText(levelName);
                                timeNumView.setText("");
                                firstMoneyView.setText("");
                                monthMoneyView.setText("");
                                rebateId = "";
                                rebateName = "";
                                tvChanping.setText(rebateName);
                                GPSFeeCode = "";
                                gpsFeeName = "";
                                tvGpsFangan.setText(gpsFeeName);
                            } else {
                                //贷期
                                timeNumView.setText(productInfoResponseParam.getAccountTerm());
                                //首付金额
                                firstMoneyView.setText(productInfoResponseParam.getFirstPlanMoney());
                                //月供
                                monthMoneyView.setText(productInfoResponseParam.getMonthProvideMoney());
                                //gps费用
                                gpsView.setText(productInfoResponseParam.getGpsMoney());
                                //产品名称
                                proName = productInfoResponseParam.getName();
                                productNameView.setText(proName);
                            }
                            // The field is assigned before show, so it is set by the time a tap
                            // arrives here.
                            backInfoDialog.dismiss();
                        }
                    });
                    backInfoDialog = builder.create();
                    backInfoDialog.show();
                } else {
                    // With a product already chosen outside product-name mode, each record whose
                    // code equals proId goes through the same branches as the dialog, minus the
                    // product-name one; when no record matches, nothing on screen changes.
                    for (int i = 0; i < recordList.size(); i++) {
                        String productCode = recordList.get(i).getProductCode();
                        if (proId.equals(productCode)) {
                            ProductInfoResponseParam productInfoResponseParam = recordList.get(i);
                            proId = productInfoResponseParam.getProductCode();
                            if (inMaiJia) {
                                //产品卖价或者客户等级
                                levelList = productInfoResponseParam.getLevelList();
                                gpsFeeList = productInfoResponseParam.getGpsFeeList();
                                if (null != levelList) {
                                    String[] ids = new String[levelList.size()];
                                    String[] names = new String[levelList.size()];
                                    for (int j = 0; j < levelList.size(); j++) {
                                        ids[j] = levelList.get(j).getRecordId();
                                        names[j] = levelList.get(j).getName();
                                    }
                                    LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "CUSTOMER_GRADE_BUTTON", "产品卖价");
                                    TimeLimitActivity.startTimeLimitActivity(ProductInfoActivity.this, 1005, ids, names, "产品卖价");
                                    timeNumView.setText("");
                                    firstMoneyView.setText("");
                                    monthMoneyView.setText("");
                                    rebateId = "";
                                    rebateName = "";
                                    tvChanping.setText(rebateName);
                                    GPSFeeCode = "";
                                    gpsFeeName = "";
                                    tvGpsFangan.setText(gpsFeeName);
                                }
                            } else if (inGPS) {
                                //产品的GPS方案
                                gpsFeeList = productInfoResponseParam.getGpsFeeList();
                                if (null != gpsFeeList) {
                                    String[] ids = new String[gpsFeeList.size()];
                                    String[] names = new String[gpsFeeList.size()];
                                    for (int j = 0; j < gpsFeeList.size(); j++) {
                                        ids[j] = gpsFeeList.get(j).getRecordId();
                                        names[j] = gpsFeeList.get(j).getName();
                                    }
                                    LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "CUSTOMER_GRADE_BUTTON", "GPS方案");
                                    TimeLimitActivity.startTimeLimitActivity(ProductInfoActivity.this, 1008, ids, names, "GPS方案");
                                } else {
                                    ToastView.show("未查询到GPS方案");
                                }
                            } else {
                                //贷期
                                timeNumView.setText(productInfoResponseParam.getAccountTerm());
                                //首付金额
                                firstMoneyView.setText(productInfoResponseParam.getFirstPlanMoney());
                                //月供
                                monthMoneyView.setText(productInfoResponseParam.getMonthProvideMoney());
                                //gps费用
                                gpsView.setText(productInfoResponseParam.getGpsMoney());
                                //产品名称
                                proName = productInfoResponseParam.getName();
                                productNameView.setText(proName);

                            }
                        }
                    }
                }
            }

            @Override
            public void onError(ProductInfoResponseObject o) {
                // Any error clears the product; if the error still carries exactly one record, its
                // code, term, payments, GPS amount and level list are shown, but proName stays
                // empty, so Next keeps refusing.
                proId = null;
                proName = "";
                productNameView.setText(proName);
                List<ProductInfoResponseParam> record = o.getRecord();
                if (null != record && record.size() == 1) {
                    proId = record.get(0).getProductCode();
                    timeNumView.setText(record.get(0).getAccountTerm());
                    firstMoneyView.setText(record.get(0).getFirstPlanMoney());
                    monthMoneyView.setText(record.get(0).getMonthProvideMoney());
                    levelList = record.get(0).getLevelList();
                    gpsView.setText(record.get(0).getGpsMoney());
                }
                ToastView.show(o.getMessage());
            }
        });
    }

    /**
     * 保存数据
     */
    private void saveData() {
        // Re-checks the ceiling because the price can be edited after calculation, then requires a
        // product code and an insurance id.
        String invoiceMoney = priceView.getText().toString();
        if ("1".equals(isShow)) {
            //输入的合同价不能大于参考评估价
            if (Double.valueOf(invoiceMoney) > Double.valueOf(priceCankao)) {
                ToastView.showShort("合同价不能大于参考评估价");
                return;
            }
        }
        if (TextUtils.isEmpty(proId)) {
            ToastView.show("产品不存在..");
            return;
        }
        if (TextUtils.isEmpty(insuranceId)) {
            ToastView.show("请选择保险");
            return;
        }
        // Values are read from the views, with locals such as paymentName shadowing the fields, so
        // the draft stores what the screen displays.
        String price = priceView.getText().toString();
        String paymentName = paymentView.getText().toString();
        String payTypeName = payTypeView.getText().toString();
        String timeLimitName = timeLimitView.getText().toString();
        String insuranceName = insuranceView.getText().toString();
        String jpName = jpView.getText().toString();
        String gpsMoney = gpsView.getText().toString();
        String firstMoney = paymentMoneyView.getText().toString();
        String timeNum = timeNumView.getText().toString();
        String firstPayMoney = firstMoneyView.getText().toString();
        String monthMoney = monthMoneyView.getText().toString();
        String bxMoney = bxMoneyView.getText().toString();
        // An empty insurance amount is stored as "0".
        if(TextUtils.isEmpty(bxMoney)){
            bxMoney="0";
        }
        // With no draft object, a fresh random uuid keys a new draft; otherwise the loaded object
        // is updated in place under the current uuid. Both branches set the same fields before
        // cloudSave.
        if (null == productInfo) {
            uuid = UUID.randomUUID().toString();
            productInfo = new ProductInfo();
            productInfo.setUuid(uuid);
            productInfo.setPrice(price);
            productInfo.setPaymentId(paymentId);
            productInfo.setPaymentName(paymentName);
            productInfo.setPayTypeId(payTypeId);
            productInfo.setPayTypeName(payTypeName);
            productInfo.setTimeLimitId(timeLimitId);
            productInfo.setTimeLimitName(timeLimitName);
            productInfo.setInsuranceMoney(bxMoney);
            productInfo.setInsuranceId(insuranceId);
            productInfo.setInsuranceName(insuranceName);
            productInfo.setJpName(jpName);
            productInfo.setGpsMoney(gpsMoney);
            productInfo.setFirstMoney(firstMoney);
            productInfo.setProductName(proName);
            productInfo.setTimeNum(timeNum);
            productInfo.setFirstPayMoney(firstPayMoney);
            productInfo.setMonthMoney(monthMoney);
            productInfo.setLevelId(levelId);
            productInfo.setLevelName(levelName);
            productInfo.setRebateId(rebateId);
            productInfo.setRebateName(rebateName);
            productInfo.setGPSFeeCode(GPSFeeCode);
            productInfo.setGPSFeeName(gpsFeeName);
            productInfo.setProductId(proId);
            productInfo.setCapitalSource(capitalSource);
            productInfo.setCapitalSourceName(capitalSourceName);
            cloudSave();
        } else {
            productInfo.setUuid(uuid);
            productInfo.setPrice(price);
            productInfo.setPaymentId(paymentId);
            productInfo.setPaymentName(paymentName);
            productInfo.setPayTypeId(payTypeId);
            productInfo.setPayTypeName(payTypeName);
            productInfo.setTimeLimitId(timeLimitId);
            productInfo.setTimeLimitName(timeLimitName);
            productInfo.setInsuranceId(insuranceId);
            productInfo.setInsuranceName(insuranceName);
            productInfo.setInsuranceMoney(bxMoney);
            productInfo.setJpName(jpName);
            productInfo.setGpsMoney(gpsMoney);
            productInfo.setFirstMoney(firstMoney);
            productInfo.setProductName(proName);
            productInfo.setTimeNum(timeNum);
            productInfo.setFirstPayMoney(firstPayMoney);
            productInfo.setMonthMoney(monthMoney);
            productInfo.setLevelId(levelId);
            productInfo.setLevelName(levelName);
            productInfo.setRebateId(rebateId);
            productInfo.setRebateName(rebateName);
            productInfo.setGPSFeeCode(GPSFeeCode);
            productInfo.setGPSFeeName(gpsFeeName);
            productInfo.setCapitalSource(capitalSource);
            productInfo.setCapitalSourceName(capitalSourceName);
            productInfo.setProductId(proId);
            cloudSave();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new page log starts on each onStart and is closed in onStop, so each visible period
        // yields one entry; onStop relies on onStart having set logEntity.
        logEntity = LogsUtil.createPageLog(PAGE_CODE, PAGE_TITLE, "ADD_ORDER");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stamps the end time and submits the entry.
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }

    private void initEditChangeEvent() {

    }

    /**
     * 暂存
     */
    private void cloudSave() {
        // Serialises the draft under the keys findCloudData reads, three of which differ from the
        // getters: insuranceFee, level and rebate. In org.json a null value removes the key, and
        // findCloudData's isNull checks then skip it; an exception while building is swallowed and
        // the partial object is still saved.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uuid", productInfo.getUuid());
            jsonObject.put("price", productInfo.getPrice());
            jsonObject.put("paymentId", productInfo.getPaymentId());
            jsonObject.put("paymentName", productInfo.getPaymentName());
            jsonObject.put("payTypeId", productInfo.getPayTypeId());
            jsonObject.put("payTypeName", productInfo.getPayTypeName());
            jsonObject.put("timeLimitId", productInfo.getTimeLimitId());
            jsonObject.put("timeLimitName", productInfo.getTimeLimitName());
            jsonObject.put("insuranceId", productInfo.getInsuranceId());
            jsonObject.put("insuranceName", productInfo.getInsuranceName());
            jsonObject.put("insuranceFee", productInfo.getInsuranceMoney());
            jsonObject.put("jpId", productInfo.getJpId());
            jsonObject.put("jpName", productInfo.getJpName());
            jsonObject.put("gpsMoney", productInfo.getGpsMoney());
            jsonObject.put("firstMoney", productInfo.getFirstMoney());
            jsonObject.put("productName", productInfo.getProductName());
            jsonObject.put("timeNum", productInfo.getTimeNum());
            jsonObject.put("firstPayMoney", productInfo.getFirstPayMoney());
            jsonObject.put("monthMoney", productInfo.getMonthMoney());
            jsonObject.put("level", productInfo.getLevelName());
            jsonObject.put("levelId", productInfo.getLevelId());
            jsonObject.put("rebateId", productInfo.getRebateId());
            jsonObject.put("rebate", productInfo.getRebateName());
            jsonObject.put("GPSFeeCode", productInfo.getGPSFeeCode());
            jsonObject.put("GPSFeeName", productInfo.getGPSFeeName());
            jsonObject.put("capitalSource", productInfo.getCapitalSource());
            jsonObject.put("capitalSourceName", productInfo.getCapitalSourceName());
            jsonObject.put("productId", productInfo.getProductId());
        } catch (Exception e) {
        }
        showProgressDialog("正在暂存..");
        // Saves under store key "7" with the draft uuid, the same pair findCloudData reads;
        // success leads to saveBack, and an error leaves the screen open with the message.
        CloudStoreHttp.newInstance().save("7", jsonObject.toString(), productInfo.getUuid(), new CloudStoreHttp.OnCloudStoreListener() {

            @Override
            public void onError(String errorMessage) {
                dismissProgressDialog();
                ToastView.show(errorMessage);
            }

            @Override
            public void onSuccess(String msg, List<String> data) {
                dismissProgressDialog();
                saveBack();
            }
        });
    }

    private void saveBack() {
        // Returns the draft key as id with product name and code, the contract price, the
        // timeLimitName field and the down payment amount text, then closes the screen.
        String price = priceView.getText().toString();
        String paymentMonty = paymentMoneyView.getText().toString();
        Intent intent = new Intent();
        intent.putExtra("id", uuid);
        intent.putExtra("name", proName);
        intent.putExtra("productId", proId);
        intent.putExtra("price", price);
        intent.putExtra("timelimitname", timeLimitName);
        intent.putExtra("firstmoney", paymentMonty);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 查找暂存数据
     */
    private void findCloudData() {
        // Loads the draft that cloudSave wrote, from store "7" by uuid, and rebuilds a ProductInfo
        // from the first returned string; each key is copied only when present and non-null.
        showProgressDialog("正在加载暂存..");
        CloudStoreHttp.newInstance().findById("7", uuid, new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String errorMessage) {
                dismissProgressDialog();
                ToastView.show(errorMessage);
            }

            @Override
            public void onSuccess(String msg, List<String> arrayList) {
                dismissProgressDialog();
                if (null != arrayList) {
                    String str = arrayList.get(0);
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        productInfo = new ProductInfo();
                        if (!jsonObject.isNull("uuid")) {
                            productInfo.setUuid(jsonObject.getString("uuid"));
                        }
                        if (!jsonObject.isNull("price")) {
                            productInfo.setPrice(jsonObject.getString("price"));
                        }
                        if (!jsonObject.isNull("paymentId")) {
                            productInfo.setPaymentId(jsonObject.getString("paymentId"));
                        }
                        if (!jsonObject.isNull("paymentName")) {
                            productInfo.setPaymentName(jsonObject.getString("paymentName"));
                        }
                        if (!jsonObject.isNull("payTypeId")) {
                            productInfo.setPayTypeId(jsonObject.getString("payTypeId"));
                        }
                        if (!jsonObject.isNull("payTypeName")) {
                            productInfo.setPayTypeName(jsonObject.getString("payTypeName"));
                        }
                        if (!jsonObject.isNull("timeLimitId")) {
                            productInfo.setTimeLimitId(jsonObject.getString("timeLimitId"));
                        }
                        if (!jsonObject.isNull("timeLimitName")) {
                            productInfo.setTimeLimitName(jsonObject.getString("timeLimitName"));
                        }
                        if (!jsonObject.isNull("insuranceId")) {
                            productInfo.setInsuranceId(jsonObject.getString("insuranceId"));
                        }
                        if (!jsonObject.isNull("insuranceName")) {
                            productInfo.setInsuranceName(jsonObject.getString("insuranceName"));
                        }
                        if (!jsonObject.isNull("insuranceFee")) {
                            productInfo.setInsuranceMoney(jsonObject.getString("insuranceFee"));
                        }
                        if (!jsonObject.isNull("jpId")) {
                            productInfo.setJpId(jsonObject.getString("jpId"));
                        }
                        if (!jsonObject.isNull("jpName")) {
                            productInfo.setJpName(jsonObject.getString("jpName"));
                        }
                        if (!jsonObject.isNull("gpsMoney")) {
                            productInfo.setGpsMoney(jsonObject.getString("gpsMoney"));
                        }
                        if (!jsonObject.isNull("firstMoney")) {
                            productInfo.setFirstMoney(jsonObject.getString("firstMoney"));
                        }
                        if (!jsonObject.isNull("productName")) {
                            productInfo.setProductName(jsonObject.getString("productName"));
                        }
                        if (!jsonObject.isNull("timeNum")) {
                            productInfo.setTimeNum(jsonObject.getString("timeNum"));
                        }
                        if (!jsonObject.isNull("firstPayMoney")) {
                            productInfo.setFirstPayMoney(jsonObject.getString("firstPayMoney"));
                        }
                        if (!jsonObject.isNull("monthMoney")) {
                            productInfo.setMonthMoney(jsonObject.getString("monthMoney"));
                        }
                        // Both levelid and levelId are accepted; when both are present, levelId is
                        // read last and wins.
                        if (!jsonObject.isNull("levelid")) {
                            productInfo.setLevelId(jsonObject.getString("levelid"));
                        }
                        if (!jsonObject.isNull("levelId")) {
                            productInfo.setLevelId(jsonObject.getString("levelId"));
                        }
                        if (!jsonObject.isNull("level")) {
                            productInfo.setLevelName(jsonObject.getString("level"));
                        }
                        if (!jsonObject.isNull("rebateId")) {
                            productInfo.setRebateId(jsonObject.getString("rebateId"));
                        }
                        if (!jsonObject.isNull("rebate")) {
                            productInfo.setRebateName(jsonObject.getString("rebate"));
                        }
                        if (!jsonObject.isNull("GPSFeeCode")) {
                            productInfo.setGPSFeeCode(jsonObject.getString("GPSFeeCode"));
                        }
                        if (!jsonObject.isNull("GPSFeeName")) {
                            productInfo.setGPSFeeName(jsonObject.getString("GPSFeeName"));
                        }
                        if (!jsonObject.isNull("capitalSource")) {
                            productInfo.setCapitalSource(jsonObject.getString("capitalSource"));
                        }
                        if (!jsonObject.isNull("capitalSourceName")) {
                            productInfo.setCapitalSourceName(jsonObject.getString("capitalSourceName"));
                        }
                        if (!jsonObject.isNull("productId")) {
                            productInfo.setProductId(jsonObject.getString("productId"));
                        }
                        // A parse error anywhere above is swallowed, and showCloudData then does
                        // not run.
                        showCloudData();
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    //显示缓存的数据
    private void showCloudData() {
        // Copies the draft into the selection fields and views, then recalculates against the
        // server.
        if (null != productInfo) {
            uuid = productInfo.getUuid();
            proId = productInfo.getProductId();
            // The price is set before paymentName is copied, so while paymentName is still unset
            // the price watcher's totalFirstMoney returns early and the saved down payment amount
            // set below is kept.
            priceView.setText(productInfo.getPrice());
            paymentId = productInfo.getPaymentId();
            paymentName = productInfo.getPaymentName();
            paymentView.setText(paymentName);
            payTypeId = productInfo.getPayTypeId();
            payTypeName = productInfo.getPayTypeName();
            payTypeView.setText(payTypeName);
            timeLimitId = productInfo.getTimeLimitId();
            timeLimitName = productInfo.getTimeLimitName();
            timeLimitView.setText(timeLimitName);
            insuranceId = productInfo.getInsuranceId();
            insuranceName = productInfo.getInsuranceName();
            capitalSource = productInfo.getCapitalSource();
            capitalSourceName = productInfo.getCapitalSourceName();
            tv_zijinfang.setText(capitalSourceName);
            insuranceView.setText(insuranceName);
            jpView.setText(productInfo.getJpName());
            gpsView.setText(productInfo.getGpsMoney());
            proName = productInfo.getProductName();
            paymentMoneyView.setText(productInfo.getFirstMoney());
            productNameView.setText(proName);
            timeNumView.setText(productInfo.getTimeNum());
            firstMoneyView.setText(productInfo.getFirstPayMoney());
            monthMoneyView.setText(productInfo.getMonthMoney());
            // The insurance amount is shown as "0" after every restore, whatever the draft held.
            bxMoneyView.setText("0");

            // Level, rebate and GPS ids are restored so Next can pass without picking them again.
            levelId = productInfo.getLevelId();
            levelName = productInfo.getLevelName();
            rebateId = productInfo.getRebateId();
            rebateName = productInfo.getRebateName();
            GPSFeeCode = productInfo.getGPSFeeCode();
            gpsFeeName = productInfo.getGPSFeeName();
            tvGpsFangan.setText(gpsFeeName);
            levelView.setText(levelName);
            tvChanping.setText(rebateName);
            Logger.d("levelId:" + "levelId:" + levelId + "levelName:" + levelName + "rebateName:" + rebateName);

            inMaiJia = false;
            inGPS = false;
            checkProduct = false;
            // Recalculation with type 0: if the restored form passes validation, a restored proId
            // refreshes term, payments and GPS amount from the matching record, while an empty one
            // brings up the product dialog.
            productInfo(inMaiJia, inGPS, checkProduct, 0);
            // After 100 ms on the main thread the rebate picker opens only if levelList is set by
            // then; the productInfo request is asynchronous, and levelList is filled only by the
            // level branches or a single-record error response.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != levelList) {
                        fanyongMax = false;
                        countFanyong(fanyongMax);
                    }
                }
            }, 100);
        }
    }
}
