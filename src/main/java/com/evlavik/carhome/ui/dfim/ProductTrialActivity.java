/*
 * Loan trial calculator screen. Picking a dealer loads the down-payment, repayment, capital-source
 * and term options from the server; the user then picks those options, a car model and the
 * amounts, and asks the server for matching products. Each picker returns through onActivityResult
 * under its own request code, and the choice is kept as an id/name field pair that later requests
 * send. Picking a product stores its sell-price and GPS-plan lists, and the sell price, rebate and
 * GPS plan must then be chosen before the calculate button refreshes the total, monthly payment,
 * term and first payment. Changing an earlier choice clears the product and the choices derived
 * from it, and taps, inputs, selections and page time are logged.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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

import java.math.BigDecimal;
import java.util.List;

/**
 *  产品试算
 */

public class ProductTrialActivity extends BaseActivity implements View.OnClickListener {
    private  static final String  PAGE_TITLE = "产品试算";
    private TextView  totalPriceView; //总价
    private TextView  monthMoneyView; //月供
    private TextView  payNumView; //还款期数
    private EditText priceView; //发票金额
    private LinearLayout paymentBar;
    private TextView paymentView;//首付比例
    private LinearLayout payTypeBar;
    private TextView payTypeView; //还款方式
    private LinearLayout llZijinfangr;
    private TextView tvZijinfang; //资金方
    private LinearLayout timeLimitBar;
    private TextView  timeLimitView; //贷款期限
    private LinearLayout insuranceBar;
    private TextView  gpsView; //gps金额
    private EditText insuranceView; //保险金额
    private LinearLayout jpBar;
    private EditText jpView;  //精品费用
    private LinearLayout llProductName;
    private TextView  productNameView; //所选产品名称
    private LinearLayout   levelBar;
    private TextView levelView;//产品卖价
    private LinearLayout   carModelBar;
    private TextView carModelView;//车型
    private EditText firstMoneyView;//首付金额
    private  LinearLayout llJingxiaoshang; //进件经销商
    private  LinearLayout chanpingBar; //产品返佣
    private  LinearLayout gpsFanganBar; //方案
    private TextView tvJingxiaoshang;
    private  TextView tvChanping;
    private  TextView tvGpsFangan;
    private String posId; //进件店
    /**
     * Option lists filled by loadServerData after a dealer is chosen. Each stays null until that
     * request succeeds, and while it is null the matching picker row either does nothing or shows
     * a toast.
     */
    private List<ConfigParam>  downPaymentTypeList;
    private List<ConfigParam>  repaymentTypeList;
    private List<ConfigParam>  capitalSourceList;
    private List<ConfigParam>  accountTermList;
    /**
     * gpsFeeList and levelList are not loaded with the others; they are copied from the product
     * entry that productInfo returns, so they exist only once a product has been picked.
     */
    private List<ConfigParam>  gpsFeeList;
    private List<ConfigParam>  levelList;

    /**
     * Each id/name pair below mirrors one picker result: the id goes into requests, and the name
     * is shown on screen. For payment, repayment and term, productInfo checks the name for
     * emptiness.
     */
    private String modelId; //车型
    private String modelName; //车型
    private String levelId; //价格
    private String levelName; //价格
    private String paymentId; //首付id
    private String paymentName; //首付名称
    private String payTypeId; //还款方式
    private String payTypeName; //还款方式
    private String timeLimitId;//贷款期限
    private String timeLimitName;//贷款期限
    /**
     * Code of the chosen product. When it is empty or null, the sell-price, rebate and GPS-plan
     * pickers refuse to open, and a calculate response updates nothing because no record can match
     * it.
     */
    private String proId;
    /**
     * PAGE_CODE and PAGE_TITLE tag every button, selector and input log record written by this
     * screen.
     */
    public  static  final String PAGE_CODE = "CAR_TRIAL";
    /**
     * Page-visit log entry, created in onStart and closed and submitted in onStop.
     */
    private CarHomeLogEntity logEntity;
    /**
     * time and oldVal are shared by every text watcher: beforeTextChanged stores the start time
     * and the previous text, and the afterTextChanged that follows logs them with the new text.
     */
    private long time;
    private String oldVal;
    /**
     * Both flags are set in onClick just before productInfo is called. checkProduct true means
     * show the product list, and false means recalculate the already chosen product.
     */
    private boolean isOnclik = false;
    private boolean checkProduct = false;
    private String capitalSource;
    private String capitalSourceName;
    /**
     * Selected GPS plan code. It is sent as GPSFeeCode in the product request and must be
     * non-empty before a calculation.
     */
    private String GPSFeeCode;// GPS代码
    /**
     * Product-list dialog, kept in a field so that the item listener, which runs only after
     * create() has returned, can dismiss it.
     */
    AlertDialog backInfoDialog;
    private String gpsFeeName;
    private String posIdName;
    /**
     * Chosen rebate, picked through countFanyong; the calculate path refuses to run while rebateId
     * is empty.
     */
    private String rebateId; //产品返佣
    private String rebateName; //产品返佣
    private TextView firstPayView; //应付首期款

    /**
     * Sets up the title bar with a visible action button routed to onClick, then binds the views
     * and adds the logging watchers. initView must run before initTextChangeEvent, because the
     * watchers are attached to EditTexts that initView looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_trial);
        initTitleView();
        topTitleView.setText(PAGE_TITLE);
        topActionButton.setText("计算");
        topActionButton.setOnClickListener(this);
        topActionButton.setVisibility(View.VISIBLE);
        initView();
        initTextChangeEvent();
    }

    /**
     * Looks up every widget and registers this activity as the click listener on the picker rows.
     * The insurance row and field are disabled, so the user cannot type an insurance amount here,
     * and productInfo falls back to 0 when that text is empty or not a number.
     */
    private void initView(){
        totalPriceView = (TextView) findViewById(R.id.total_price);
        monthMoneyView = (TextView) findViewById(R.id.month_money);
        payNumView = (TextView) findViewById(R.id.date_limit);
        priceView = (EditText) findViewById(R.id.price);
        paymentBar = (LinearLayout) findViewById(R.id.payment_bar);
        paymentView = (TextView) findViewById(R.id.payment);
        payTypeBar = (LinearLayout) findViewById(R.id.pay_type_bar);
        payTypeView = (TextView) findViewById(R.id.pay_typ);
        llZijinfangr = (LinearLayout) findViewById(R.id.ll_zijinfangr);
        tvZijinfang = (TextView) findViewById(R.id.tv_zijinfang);
        timeLimitBar = (LinearLayout) findViewById(R.id.time_limit_bar);
        timeLimitView = (TextView) findViewById(R.id.time_limit);
        insuranceBar = (LinearLayout) findViewById(R.id.insurance_bar);
        insuranceBar.setEnabled(false);
        gpsView = (TextView) findViewById(R.id.gps);
        insuranceView = (EditText) findViewById(R.id.insurance);
        insuranceView.setEnabled(false);
        jpBar = (LinearLayout) findViewById(R.id.jp_bar);
        jpView = (EditText) findViewById(R.id.jp);
        llProductName = (LinearLayout) findViewById(R.id.ll_product_name);
        productNameView = (TextView) findViewById(R.id.product_name);
        levelBar = (LinearLayout) findViewById(R.id.level_bar);
        levelView = (TextView) findViewById(R.id.level);
        carModelBar = (LinearLayout) findViewById(R.id.car_model_bar);
        carModelView = (TextView) findViewById(R.id.car_model);
        firstMoneyView = (EditText) findViewById(R.id.first_money);
        llJingxiaoshang = (LinearLayout) findViewById(R.id.ll_jingxiaoshang);
        chanpingBar = (LinearLayout) findViewById(R.id.chanping_bar);
        gpsFanganBar = (LinearLayout) findViewById(R.id.gps_fangan_bar);
        tvJingxiaoshang = (TextView) findViewById(R.id.tv_jingxiaoshang);
        tvChanping = (TextView) findViewById(R.id.tv_chanping);
        tvGpsFangan = (TextView) findViewById(R.id.tv_gps_fangan);
        firstPayView = (TextView) findViewById(R.id.first_pay_money);
        paymentBar.setOnClickListener(this);
        payTypeBar.setOnClickListener(this);
        llZijinfangr.setOnClickListener(this);
        timeLimitBar.setOnClickListener(this);
        insuranceBar.setOnClickListener(this);
        carModelBar.setOnClickListener(this);
        jpBar.setOnClickListener(this);
        levelBar.setOnClickListener(this);
        llProductName.setOnClickListener(this);
        // Taps reach onClick by view id, and only R.id.product_name, not its surrounding row, has
        // a case there; the dealer and rebate likewise react on their TextViews.
        productNameView.setOnClickListener(this);
        tvJingxiaoshang.setOnClickListener(this);
        tvChanping.setOnClickListener(this);
        gpsFanganBar.setOnClickListener(this);
        // The price watcher recomputes the first-payment amount while the user types, so
        // firstMoneyView follows price times the selected down-payment ratio.
        priceView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Captures the start time and the old text for the input log written in
                // afterTextChanged.
                time = System.currentTimeMillis();
                oldVal = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every keystroke. Writing firstMoneyView from here also fires that
                // field's own logging watcher, which uses the same shared time and oldVal fields.
                totalFirstMoney();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogsUtil.inputLog(PAGE_CODE, PAGE_TITLE, "价格", oldVal, editable.toString(), time);
            }
        });
    }

    /**
     * Dispatches taps by view id. Picker rows copy a ConfigParam list into parallel id and name
     * arrays and launch a selector with a request code that onActivityResult uses to store the
     * result; for example, a three-item list becomes ids[0..2] and names[0..2] in the same order.
     */
    @Override
    public void onClick(View view) {
        Intent intent = null;
        String[] ids,names;
        switch (view.getId()){
            case R.id.payment_bar: //首付比例
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"PAYMENT_RATIO_BUTTON","首付比例");
                    // Down-payment and repayment options are loaded per dealer, so without posId
                    // there is nothing to pick; this check tests for null, not for an empty
                    // string.
                    if(posId == null){
                        ToastView.show("请选择进件经销商");
                        return;
                    }
                // A null list means loadServerData has not succeeded yet, and the tap is then
                // silently ignored.
                if(downPaymentTypeList!=null){
                    ids = new String[downPaymentTypeList.size()];
                    names = new String[downPaymentTypeList.size()];
                    for(int i =0;i<downPaymentTypeList.size();i++){
                        ids[i] = downPaymentTypeList.get(i).getRecordId();
                        names[i]  =downPaymentTypeList.get(i).getName();
                    }
                    PaymentActivity.startPaymentActivity(this,1,ids,names);
                }
                break;
            case R.id.pay_type_bar: //还款方式
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"REPAYMENT_METHOD_BUTTON","还款方式");
                    if(posId == null){
                        ToastView.show("请选择进件经销商");
                        return;
                    }
                if(repaymentTypeList!=null){
                    ids = new String[repaymentTypeList.size()];
                    names = new String[repaymentTypeList.size()];
                    for(int i =0;i<repaymentTypeList.size();i++){
                        ids[i] = repaymentTypeList.get(i).getRecordId();
                        names[i]  =repaymentTypeList.get(i).getName();
                    }
                    PayTypeActivity.startPayTypeActivity(this,2,ids,names);
                }
                break;
            case R.id.time_limit_bar://贷款期限
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"LOAN_TERM_BUTTON","贷款期限");
                if(accountTermList!=null){
                    ids = new String[accountTermList.size()];
                    names = new String[accountTermList.size()];
                    for(int i =0;i<accountTermList.size();i++){
                        ids[i] = accountTermList.get(i).getRecordId();
                        names[i]  =accountTermList.get(i).getName();
                    }
                    TimeLimitActivity.startTimeLimitActivity(this,3,ids,names);
                }
                break;
            // The car model comes back under request code 1006.
            case R.id.car_model_bar://车型
                    LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"CAR_TYPE_BUTTON","车型选择");
                 intent = new Intent(this,CarTActivity.class);
                startActivityForResult(intent,1006);
                break;
            // Product mode: validate the inputs, then show the server's product list so the user
            // can choose one.
            case R.id.product_name://--选择产品
                isOnclik =true;
                checkProduct = true;
                productInfo(isOnclik,checkProduct);
                break;
            // Calculate mode: needs the product, sell price, rebate and GPS plan to be chosen,
            // then refreshes the results of the entry whose code equals proId.
            case   R.id.top_action_btn:
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"TRIAL_BUTTON","试算");
                isOnclik = true;
                checkProduct = false;
                productInfo(isOnclik,checkProduct);
                break;
            // Sell-price options belong to the chosen product, hence the proId check. The generic
            // list picker is reused with a title and request code 1005.
            case R.id.level_bar:///产品卖价
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"CUSTOMER_GRADE_BUTTON","产品卖价");
                if(TextUtils.isEmpty(proId)){
                    ToastView.show("请先选择产品");
                    return;
                }
                if(levelList!=null){
                    ids = new String[levelList.size()];
                    names = new String[levelList.size()];
                    for(int i =0;i<levelList.size();i++){
                        ids[i] = levelList.get(i).getRecordId();
                        names[i]  =levelList.get(i).getName();
                    }
                    TimeLimitActivity.startTimeLimitActivity(this,1005,ids,names,"产品卖价");
                }
                break;
            // Choosing a dealer (request 1001) triggers loadServerData, which fills the option
            // lists used by the other pickers.
            case R.id.tv_jingxiaoshang:
                // 经销商
                PosSelectorActivity.startPosSelectorActivity(this,1001,"选择进件经销商");
                break;
            case R.id.ll_zijinfangr: //资金方
                if(capitalSourceList!=null){
                    ids = new String[capitalSourceList.size()];
                    names = new String[capitalSourceList.size()];
                    for(int i =0;i<capitalSourceList.size();i++){
                        ids[i] = capitalSourceList.get(i).getRecordId();
                        names[i]  =capitalSourceList.get(i).getName();
                    }
                    LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"CUSTOMER_GRADE_BUTTON","资金方");
                    TimeLimitActivity.startTimeLimitActivity(this,1007,ids,names,"资金方");
                }else{
                    ToastView.show("未查询到资金方数据");
                    return;
                }

                break;
            // The rebate list is fetched on demand because the request needs the dealer, city,
            // term, product and sell price; countFanyong opens the picker once the list arrives.
            case R.id.tv_chanping:
                // 产品返佣
                if(TextUtils.isEmpty(proId)){
                    ToastView.show("请先选择产品");
                    return;
                }
                if(TextUtils.isEmpty(posId)){
                    ToastView.show("请先选择进件经销商");
                    return;
                }
                if(TextUtils.isEmpty(levelId)){
                    ToastView.show("请选择产品卖价");
                    return;
                }
                countFanyong();

                break;
            // GPS plans come from the chosen product, so this list exists only after a product has
            // been picked.
            case R.id.gps_fangan_bar: //gps方案
                if(TextUtils.isEmpty(proId)){
                    ToastView.show("请先选择产品");
                    return;
                }
                if(gpsFeeList!=null){
                    ids = new String[gpsFeeList.size()];
                    names = new String[gpsFeeList.size()];
                    for(int i =0;i<gpsFeeList.size();i++){
                        ids[i] = gpsFeeList.get(i).getRecordId();
                        names[i]  =gpsFeeList.get(i).getName();
                    }
                    LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"CUSTOMER_GRADE_BUTTON","GPS方案");
                    TimeLimitActivity.startTimeLimitActivity(this,1009,ids,names,"GPS方案");
                }else{
                    ToastView.show("未查询到GPS方案");
                    return;
                }
                break;
        }
    }

    /**
     * 产品返佣数据请求
     */
    private void countFanyong(){

        // Builds the rebate query from the current dealer, cityCode from the base activity, the
        // term id, the product code and the sell-price id; onClick has already checked the
        // product, dealer and sell price.
        ProductInfoRequestObject requestObject =new ProductInfoRequestObject();
        ProductInfoRequestParam requestParam = new ProductInfoRequestParam();
        requestParam.setPosCode(posId); // 经销商
        requestParam.setCityId(cityCode);// 城市编号
        requestParam.setAccountTerm(timeLimitId); //贷款期限
        requestParam.setProductCode(proId); //产品编号
        requestParam.setSellPrice(levelId); //产品卖价
        requestObject.setParam(requestParam);
        // No progress dialog is shown for this request. On success the commissions become parallel
        // arrays for a picker under request code 1008, and a null list leaves the screen
        // unchanged.
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1084, new HttpTool.HttpCallBack<ProductChanpinfanyinResponseObject>() {
            @Override
            public void onSuccess(ProductChanpinfanyinResponseObject responseObject) {

                List<ConfigParam>  commissionsList = responseObject.getData().getCommissionsList();
                if(commissionsList!=null){
                    String ids[] = new String[commissionsList.size()];
                    String[] names = new String[commissionsList.size()];
                    for(int i =0;i<commissionsList.size();i++){
                        ids[i] = commissionsList.get(i).getRecordId();
                        names[i]  =commissionsList.get(i).getName();
                    }
                    LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"CUSTOMER_GRADE_BUTTON","产品返佣");
                    TimeLimitActivity.startTimeLimitActivity(ProductTrialActivity.this,1008,ids,names,"产品返佣");
                }
            }

            @Override
            public void onError(ProductChanpinfanyinResponseObject responseObject) {
                // On failure the server's message is shown as it is, and no selection changes.
                ToastView.show(responseObject.getMessage());
            }
        });

    }

    /**
     * Stores a picker's id and name by request code, logs the old and new display text, and clears
     * the choices that depend on it. Any result other than RESULT_OK, such as a cancelled picker,
     * changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            String oldVal;
            switch (requestCode) {
                // New down-payment ratio. The first payment is recomputed from it, then the
                // product, sell price, rebate, GPS plan and displayed first payment are cleared,
                // because the product search uses the ratio.
                case 1: //首付比例
                    oldVal = paymentView.getText().toString();
                    paymentId = data.getStringExtra("id");
                    paymentName = data.getStringExtra("name");
                    paymentView.setText(paymentName);
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"首付比例",oldVal,paymentName);
                    // 计算首付金额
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
                    productNameView.setText("");
                    firstPayView.setText("");
                    break;
                // Repayment method, term (3), capital source (1007) and car model (1006) clear the
                // same dependent state as the ratio, because each one is an input to the product
                // search.
                case  2://还款方式
                    oldVal = payTypeView.getText().toString();
                    payTypeId = data.getStringExtra("id");
                    payTypeName = data.getStringExtra("name");
                    payTypeView.setText(payTypeName);
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"还款方式",oldVal,payTypeName);

                    proId = "";
                    productNameView.setText("");
                    levelId = "";
                    levelName = "";
                    levelView.setText(levelName);
                    rebateId = "";
                    rebateName = "";
                    GPSFeeCode = "";
                    gpsFeeName = "";
                    tvGpsFangan.setText(gpsFeeName);
                    tvChanping.setText(rebateName);
                    firstPayView.setText("");
                    break;
                case  3://贷款期限
                    oldVal = timeLimitView.getText().toString();
                    timeLimitId = data.getStringExtra("id");
                    timeLimitName = data.getStringExtra("name");
                    timeLimitView.setText(timeLimitName);
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"贷款期限",oldVal,timeLimitName);

                    proId = "";
                    productNameView.setText("");
                    levelId = "";
                    levelName = "";
                    levelView.setText(levelName);
                    rebateId = "";
                    rebateName = "";
                    GPSFeeCode = "";
                    gpsFeeName = "";
                    tvGpsFangan.setText(gpsFeeName);
                    tvChanping.setText(rebateName);
                    firstPayView.setText("");
                    break;
                // A new sell price keeps the product but clears the rebate, whose list is queried
                // with the sell price, and the GPS plan.
                case  1005://产品卖价
                    oldVal = levelView.getText().toString();
                    levelId = data.getStringExtra("id");
                    levelName = data.getStringExtra("name");
                    levelView.setText(levelName);
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"产品卖价",oldVal,levelName);
                    rebateId = "";
                    rebateName = "";
                    GPSFeeCode = "";
                    gpsFeeName = "";
                    tvGpsFangan.setText(gpsFeeName);
                    tvChanping.setText(rebateName);
                    firstPayView.setText("");
                    break;
                case  1006://车型
                    oldVal = carModelView.getText().toString();
                    modelId = data.getStringExtra("id");
                    modelName = data.getStringExtra("name");
                    carModelView.setText(modelName);
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"车型选择",oldVal,modelName);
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
                    productNameView.setText("");
                    firstPayView.setText("");
                    break;
                // A dealer change reloads the option lists and leaves the current selections as
                // they are.
                case 1001:
                    posId = data.getStringExtra("id");
                    posIdName = data.getStringExtra("name");
                    tvJingxiaoshang.setText(posIdName);
                    loadServerData();
                    break;
                case  1007: // 资金方
                    oldVal = tvZijinfang.getText().toString();
                    capitalSource = data.getStringExtra("id");
                    capitalSourceName = data.getStringExtra("name");
                    tvZijinfang.setText(capitalSourceName);
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"资金方",oldVal,capitalSourceName);

                    proId = "";
                    productNameView.setText("");
                    levelId = "";
                    levelName = "";
                    levelView.setText(levelName);
                    rebateId = "";
                    rebateName = "";
                    GPSFeeCode = "";
                    gpsFeeName = "";
                    tvGpsFangan.setText(gpsFeeName);
                    tvChanping.setText(rebateName);
                    firstPayView.setText("");
                    break;
                // Rebate and GPS plan are the last links of the chain, so choosing one clears
                // nothing else.
                case  1008:  //产品返佣
                    oldVal = tvChanping.getText().toString();
                    rebateId = data.getStringExtra("id");
                    rebateName = data.getStringExtra("name");
                    tvChanping.setText(rebateName);
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"产品返佣",oldVal,rebateName);
                    break;
                case  1009:  //GPS方案
                    GPSFeeCode = data.getStringExtra("id");
                    gpsFeeName = data.getStringExtra("name");
                    tvGpsFangan.setText(gpsFeeName);

                    break;

            }
        }

    }
    // 产品请求
    private void productInfo(boolean isOnclik, boolean product){
        // Reads all amounts as text first. The parameter isOnclik hides the field of the same name
        // and only decides whether a validation failure shows a toast.
        String invoiceMoney = priceView.getText().toString(); //票据金额
        String jpMoney = jpView.getText().toString(); //精品金额
        String insuranceMoney = insuranceView.getText().toString(); //保险
        String gpsMoney = gpsView.getText().toString(); //gps金额
        String firstMoney = firstMoneyView.getText().toString(); //首付金额

        // Checks run in order and stop at the first failure: price, ratio, repayment, capital
        // source and term; then the optional amounts default to 0; then car model, city and a
        // non-zero first payment.
        if(TextUtils.isEmpty(invoiceMoney) || !StringUtils.isNumber(invoiceMoney)){
            if(isOnclik){
                ToastView.show("请输入价格");
            }
            return;
        }
        if(TextUtils.isEmpty(paymentName)){
            if(isOnclik){
                ToastView.show("请选择首付比例");
            }
            return;
        }
        if(TextUtils.isEmpty(payTypeName)){
            if(isOnclik){
                ToastView.show("请选择还款方式");
            }
            return;
        }
        if(TextUtils.isEmpty(capitalSource)){
            if(isOnclik){
                ToastView.show("请选择资金方");
            }
            return;
        }
        if(TextUtils.isEmpty(timeLimitName)){
            if(isOnclik){
                ToastView.show("请选择还款期限");
            }
            return;
        }
        // Optional amounts that are empty or non-numeric become "0", so the BigDecimal
        // constructors below receive a plain number.
        if(TextUtils.isEmpty(jpMoney) || !StringUtils.isNumber(jpMoney)){
            jpMoney = "0";
        }
        if(TextUtils.isEmpty(insuranceMoney) || !StringUtils.isNumber(insuranceMoney)){
            insuranceMoney = "0";
        }
        if(TextUtils.isEmpty(gpsMoney) || !StringUtils.isNumber(gpsMoney)){
            gpsMoney = "0";
        }
        if(TextUtils.isEmpty(modelId)){
            if(isOnclik) {

                ToastView.show("请选择车型");
            }
            return;
        }
        // cityCode comes from the base activity, and while it is empty the request is not built.
        if(TextUtils.isEmpty(cityCode)){
            if(isOnclik) {
                ToastView.show("请开启定位功能");
            }
            return;
        }
        if(TextUtils.isEmpty(firstMoney) || !StringUtils.isNumber(firstMoney)){
            if(isOnclik) {
                ToastView.show("请输入首付金额");
            }
            return;
        }
        // firstMoney is already known to be non-empty here; parsing it rejects a zero amount, so
        // "0.00" parses to 0.0 and is refused like an empty field.
        if(!TextUtils.isEmpty(firstMoney)){
            // 首付金额为0
            double firstM = Double.parseDouble(firstMoney);
            if(firstM==0){
                if(isOnclik) {
                    ToastView.show("请输入首付金额");
                }
                return;
            }
        }
        // Only calculate mode needs these later choices, and these toasts appear whatever isOnclik
        // says.
        if(!product) {
            if (TextUtils.isEmpty(levelId)) {
                ToastView.show("请选择产品卖价");
                return;
            }
            if (TextUtils.isEmpty(rebateId)) {
                ToastView.showShort("请选择产品返佣");
                return;
            }
            if (TextUtils.isEmpty(GPSFeeCode)) {
                ToastView.showShort("请选择GPS方案");
                return;
            }
        }
            // Both modes send the same request. The sell price is added only when one is chosen,
            // and proId may be empty in product mode.
            ProductInfoRequestObject requestObject = new ProductInfoRequestObject();
            ProductInfoRequestParam requestParam = new ProductInfoRequestParam();
            requestParam.setDownPayment(paymentId);
            requestParam.setRepaymentType(payTypeId);
            requestParam.setAccountTerm(timeLimitId);
            requestParam.setCapitalSource(capitalSource);
            requestParam.setGPSFeeCode(GPSFeeCode);
            requestParam.setInvoiceMoney(new BigDecimal(invoiceMoney));
            requestParam.setBoutuqueMoney(new BigDecimal(jpMoney));
            requestParam.setInsuranceMoney(new BigDecimal(insuranceMoney));
            requestParam.setFirstMoney(new BigDecimal(firstMoney));
            // gpsMoney is read back from gpsView, which the previous response filled, so a
            // recalculation resends the GPS amount the server last returned.
            requestParam.setGPSMoney(new BigDecimal(gpsMoney));
            if (!TextUtils.isEmpty(levelId)) {
                requestParam.setSellPrice(levelId);
            }
            requestParam.setPosCode(posId);
            requestParam.setProductCode(proId);
            requestParam.setCarType(modelId);
            requestParam.setCityId(cityCode);
            requestObject.setParam(requestParam);
            showProgressDialog("正在计算产品信息..");
            HttpTool.getInstance().post(requestObject, URLConfig.URL_1021, new HttpTool.HttpCallBack<ProductInfoResponseObject>() {
                @Override
                public void onSuccess(ProductInfoResponseObject responseObject) {
                    dismissProgressDialog();
                    // The record list serves both modes: in product mode it feeds the chooser
                    // dialog, and otherwise only the entry whose code equals proId updates the
                    // results.
                    final List<ProductInfoResponseParam> recordList = responseObject.getRecord();
                    if (product) {  //产品
                        // Item 0 is pre-checked. Tapping any item copies that product's code,
                        // sell-price and GPS lists and result amounts into the screen, then closes
                        // the dialog.
                        String items[] = new String[recordList.size()];
                        for (int i = 0; i < recordList.size(); i++) {
                            items[i] = recordList.get(i).getName();
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(ProductTrialActivity.this);
                        builder.setCancelable(true);
                        builder.setTitle("产品列表");
                        builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ProductInfoResponseParam info = recordList.get(which);
                                proId = info.getProductCode();
                                levelList = info.getLevelList();
                                gpsFeeList = info.getGpsFeeList();
                                totalPriceView.setText(info.getTotalMoney());
                                monthMoneyView.setText(info.getMonthProvideMoney());
                                payNumView.setText(info.getAccountTerm());
                                productNameView.setText(info.getName());
                                gpsView.setText(info.getGpsMoney());
                                firstPayView.setText(info.getFirstPlanMoney());
                                backInfoDialog.dismiss();
                            }
                        });
                        backInfoDialog = builder.create();
                        backInfoDialog.show();
                        // These lines run right after show(), not after a pick, so the sell price,
                        // rebate and GPS plan are cleared even if the dialog is cancelled, while
                        // proId and the result views keep their previous values.
                        rebateId = "";
                        rebateName = "";
                        tvChanping.setText(rebateName);
                        GPSFeeCode = "";
                        gpsFeeName = "";
                        tvGpsFangan.setText(gpsFeeName);
                        levelId = "";
                        levelName = "";
                        levelView.setText(levelName);
                    } else {
                        // If no record matches proId, the result views keep their previous values.
                        for (int i = 0; i < recordList.size(); i++) {
                            ProductInfoResponseParam info = recordList.get(i);
                            String productCode = info.getProductCode();
                            if (!TextUtils.isEmpty(proId) && proId.equals(productCode)) {
                                levelList = info.getLevelList();
                                gpsFeeList = info.getGpsFeeList();
                                totalPriceView.setText(info.getTotalMoney());
                                monthMoneyView.setText(info.getMonthProvideMoney());
                                payNumView.setText(info.getAccountTerm());
                                productNameView.setText(info.getName());
                                gpsView.setText(info.getGpsMoney());
                                firstPayView.setText(info.getFirstPlanMoney());
                            }
                        }
                    }

                }

                @Override
                public void onError(ProductInfoResponseObject responseObject) {
                    dismissProgressDialog();
                    ToastView.show(responseObject.getMessage());
                    // On failure the results are set to zero values, and the product name and
                    // first payment are blanked, so an old total is not read as the new one.
                    totalPriceView.setText("0.00");
                    monthMoneyView.setText("0");
                    payNumView.setText("0");
                    productNameView.setText("");
                    gpsView.setText("0");
                    firstPayView.setText("");
                }
            });


    }

    /**
     * Fetches the option lists for the current dealer and city. A successful call replaces all
     * four lists at once; the progress text names the down-payment list they feed.
     */
    private void loadServerData(){
        ProductInfoRequestObject requestObject =new ProductInfoRequestObject();
        ProductInfoRequestParam requestParam = new ProductInfoRequestParam();
        requestParam.setCityId(cityCode);
        requestParam.setPosCode(posId);
        requestObject.setParam(requestParam);
        showProgressDialog("正在加载首付比例..");
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1020, new HttpTool.HttpCallBack<ProductListResponseObject>() {
            @Override
            public void onSuccess(ProductListResponseObject responseObject) {
                dismissProgressDialog();
                ProductListResponseParam record = responseObject.getData();
                downPaymentTypeList = record.getDownPaymentTypeList();
                repaymentTypeList = record.getRepaymentTypeList();
                capitalSourceList = record.getCapitalSourceList();
                accountTermList = record.getAccountTermList();
            }

            @Override
            public void onError(ProductListResponseObject responseObject) {
                dismissProgressDialog();
                ToastView.show(responseObject.getMessage());
            }
        });
    }

    /**
     * Derives the first payment as price times the leading number of the ratio name divided by
     * 100. With the name "30%" and price 100000, split gives "30", 0.3 * 100000 = 30000.0, and the
     * field shows "30000.0".
     */
    private void totalFirstMoney(){
        String invoiceMoney = priceView.getText().toString();
        // Returns early without a ratio or a price, so the field keeps its last value until both
        // are present.
        if(TextUtils.isEmpty(paymentName)){
            return;
        }
        if(TextUtils.isEmpty(invoiceMoney)){
            return;
        }
        // Splitting on % keeps the text before the first percent sign, and a name without % is
        // parsed whole.
        String paymentArr[] = paymentName.split("\\%");
        try{
            double number = Double.parseDouble(paymentArr[0]);
            number= number/100;
            double price = Double.parseDouble(invoiceMoney);
            double totalm = price * number;
            // totalm+"" uses Double's own text form, so the value is shown unrounded and with at
            // least one decimal digit.
            firstMoneyView.setText(totalm+"");
        }catch (NumberFormatException e){

        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // A fresh page log is started every time the screen comes to the foreground and is paired
        // with the submission in onStop.
        logEntity = LogsUtil.createPageLog(PAGE_CODE,PAGE_TITLE,"DFIM_HOME");


    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the entry created in onStart with the stop time and hands it to the log factory
        // for submission.
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }

    /**
     * Adds logging-only watchers to the boutique, insurance and first-payment fields. Unlike the
     * price field these trigger no recalculation, so editing the first payment by hand only
     * changes what productInfo sends next.
     */
    private void initTextChangeEvent() {
        jpView.addTextChangedListener(new TextWatcher() {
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
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"精品费用",oldVal,s.toString(),time);
            }
        });
        insuranceView.addTextChangedListener(new TextWatcher() {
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
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"保险金额",oldVal,s.toString(),time);
            }
        });
        firstMoneyView.addTextChangedListener(new TextWatcher() {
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
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"首付金额",oldVal,s.toString(),time);
            }
        });
    }
}
