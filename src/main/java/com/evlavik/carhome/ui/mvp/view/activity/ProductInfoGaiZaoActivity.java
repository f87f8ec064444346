/*
 * Drives one screen that collects a car price and first payment and walks the user through
 * dependent server-backed choices: product, account term, GPS fee, sell-price level and rebate. It
 * sends these to ProductInfoGaiZaoPresenter for a trial calculation and, once the user accepts,
 * saves inputs and results as JSON and returns a summary to the caller. Every presenter reply
 * comes back through mvpData, keyed by an action string, so control alternates between click
 * handlers that validate and send requests and mvpData branches that open pick lists or fill
 * views. Choices live in shared bean fields, and refreshView clears each choice that depends on
 * one just changed. When uuid, carId and posId are all empty the screen runs in a new mode with
 * its own city and car-type pickers; otherwise it loads car data and, for a known uuid, a stored
 * record.
 */
package com.evlavik.carhome.ui.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.SuperActivity;
import com.evlavik.carhome.db.base.CarInfo;
import com.evlavik.carhome.db.base.ProductInfo;
import com.evlavik.carhome.ui.dfim.CarTActivity;
import com.evlavik.carhome.ui.dfim.CityAreaActivity;
import com.evlavik.carhome.ui.mvp.presenter.ProductInfoGaiZaoPresenter;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.product.ProductInfoRequestParam;
import com.evlavik.model.response.category.ConfigParam;
import com.evlavik.model.response.product.ProductChanpinfanyinResponseObject;
import com.evlavik.model.response.product.ProductListGaiZaoResponseObject;
import com.evlavik.model.response.product.ProductListResponseObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Extends SuperActivity, from which it inherits initTitleView, topActionButton, topTitleView,
 * showToast and cityCode; cityCode is read by every request builder here, alongside the areaId
 * chosen in this screen.
 */
public class ProductInfoGaiZaoActivity extends SuperActivity {


    /**
     * ButterKnife.bind in onCreate fills these views only after setContentView, so they are usable
     * from then on; etJingpinfeiyong is bound as a TextView and its enabled state follows the
     * chosen product's isBoutiqu flag.
     */
    @BindView(R.id.ll_cankaopinggujia)
    LinearLayout llCankaopinggujia;
    @BindView(R.id.tv_jinjiancity)
    TextView tvJinjiancity;
    @BindView(R.id.tv_cheliangleixing)
    TextView tvCheliangleixing;
    @BindView(R.id.et_cheliangshoujia)
    EditText etCheliangshoujia;
    @BindView(R.id.et_kehushoufu)
    EditText etKehushoufu;
    @BindView(R.id.tv_xianzechanpin)
    TextView tvXianzechanpin;
    @BindView(R.id.tv_cankaopinggujia)
    TextView tvCankaopinggujia;
    @BindView(R.id.ll_jinjiancity)
    LinearLayout llJinjiancity;
    @BindView(R.id.ll_cheliangleixing)
    LinearLayout llCheliangleixing;
    @BindView(R.id.tv_zijinfang)
    TextView tvZijinfang;
    @BindView(R.id.tv_huankuanfangshi)
    TextView tvHuankuanfangshi;
    @BindView(R.id.tv_chanpinmaijia)
    TextView tvChanpinmaijia;
    @BindView(R.id.et_jingpinfeiyong)
    TextView etJingpinfeiyong;
    @BindView(R.id.tv_daikuanqixian)
    TextView tvDaikuanqixian;
    @BindView(R.id.tv_gps_fanyong)
    TextView tvGpsFanyong;
    @BindView(R.id.tv_rongzizonge)
    TextView tvRongzizonge;
    @BindView(R.id.tv_pingtaiguanlifei)
    TextView tvPingtaiguanlifei;
    @BindView(R.id.tv_shoufubili)
    TextView tvShoufubili;
    @BindView(R.id.tv_shouqihuankuane)
    TextView tvShouqihuankuane;
    @BindView(R.id.tv_yuegongjine)
    TextView tvYuegongjine;
    @BindView(R.id.next_btn)
    Button nextBtn;
    @BindView(R.id.tv_chanpinfanyong)
    TextView tvChanpinfanyong;
    @BindView(R.id.ll_shisuanshuoming)
    LinearLayout llShisuanshuoming;

    /**
     * Single presenter for the screen; every server request made here is issued through this one
     * instance: car info, reference price, stored record, option lists, calculation and cloud
     * save.
     */
    private ProductInfoGaiZaoPresenter productInfoGaiZaoPresenter = new ProductInfoGaiZaoPresenter(this);
    //试算数据
    private String uuid,areaId,isShow,priceCankao,firstPay,carPrice,carId,posId,carOption,strJingpinfeiyong;
    /**
     * Filled by the SAVEDATA branch from the car JSON and by the car-type picker; its carOption is
     * sent as the car type in product requests, and its carType is split on commas with element 2
     * used as model id, e.g. "10,20,30" sends "30".
     */
    private CarInfo carInfo = new CarInfo();
    /**
     * Stays null until formatJson parses a stored record or saveData creates one. When non-null,
     * the term picker may fetch terms from the server, and saveData updates this object instead of
     * creating one with a fresh UUID.
     */
    private ProductInfo productInfo;
    /**
     * The chosen product. Its product code gates every later pick, and its isBoutiqu flag decides
     * whether the boutique fee field is editable. Its term list, when present, lets the term
     * picker open without a request.
     */
    private ProductListGaiZaoResponseObject.RecordBean checkProductBean = new ProductListGaiZaoResponseObject.RecordBean();
    /**
     * Chosen sell-price level; its recordId is sent as sellPrice both when asking for rebate
     * options and in the calculation.
     */
    private ConfigParam maiJiaconfigParam = new ConfigParam();
    /**
     * Chosen rebate; its recordId is sent as rebate in the calculation and is the last value
     * calcProductInfo checks.
     */
    private ConfigParam fanYongconfigParam = new ConfigParam();
    /**
     * Holds the latest calculation output (total, GPS money, actual down payment, first planned
     * payment, monthly amount); setCalcView shows it and saveData copies it into the saved record.
     */
    private ProductListGaiZaoResponseObject.RecordBean calcProductBean = new ProductListGaiZaoResponseObject.RecordBean();
    /**
     * Chosen account term; its recordId gates the GPS fee, sell-price and rebate picks and is sent
     * as accountTerm.
     */
    private ProductListGaiZaoResponseObject.RecordBean.AccountTermBean accountTermBean = new ProductListGaiZaoResponseObject.RecordBean.AccountTermBean();
    /**
     * Chosen GPS fee entry; its recordId gates the sell-price and rebate picks and is sent as
     * GPSFeeCode in the calculation.
     */
    private ProductListGaiZaoResponseObject.RecordBean.GpsFeeListBean gpsFeeListBean = new ProductListGaiZaoResponseObject.RecordBean.GpsFeeListBean();
    /**
     * Shared by every pick-list dialog: each show replaces the reference, and each item handler
     * dismisses whatever it refers to. That is the dialog just shown as long as only one list is
     * open at a time.
     */
    private AlertDialog backInfoDialog;
    /**
     * Holds the accept-product dialog so that its two buttons, wired up before the dialog is
     * created, can dismiss it when clicked.
     */
    private AlertDialog alertDialog;

    /**
     * Starts the screen for a result and stores the product record id under the "uuid" extra. A
     * non-empty uuid, carId or posId puts the screen in edit mode, and the caller receives the
     * summary built in the SAVEPRODUCTDATA branch.
     */
    public static void startProductInfoGaiZaoActivity(Activity activity,String name,String proId,int requestCode, String posId, String carId){
        Intent intent = new Intent(activity,ProductInfoGaiZaoActivity.class);
        intent.putExtra("name",name);
        intent.putExtra("uuid",proId);
        intent.putExtra("carId",carId);
        intent.putExtra("posId",posId);
        activity.startActivityForResult(intent,requestCode);
    }

    /**
     * Starts the screen with only a title and no result expected. uuid, carId and posId then read
     * as null in onCreate, so the screen opens in new mode with the city and car-type pickers.
     */
    public static void startProductInfoGaiZaoActivity(Context context, String name){
        Intent intent = new Intent(context,ProductInfoGaiZaoActivity.class);
        intent.putExtra("name",name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_info_gai_zao);
        ButterKnife.bind(this);
        // initTitleView runs before topActionButton and topTitleView are used; the top button is
        // routed to calcProductInfo(1) by onViewClicked.
        initTitleView();
        topActionButton.setVisibility(View.VISIBLE);
        topActionButton.setText("计算");
        topTitleView.setText(getIntent().getStringExtra("name"));
        uuid = getIntent().getStringExtra("uuid");
        carId = getIntent().getStringExtra("carId");
        posId = getIntent().getStringExtra("posId");
        //新增时,显示城市和车辆类型的选择
        if (TextUtils.isEmpty(uuid) && TextUtils.isEmpty(carId) && TextUtils.isEmpty(posId)) {
            llShisuanshuoming.setVisibility(View.VISIBLE);
            llJinjiancity.setVisibility(View.VISIBLE);
            llCheliangleixing.setVisibility(View.VISIBLE);
            llCankaopinggujia.setVisibility(View.GONE);
            nextBtn.setVisibility(View.GONE);
            // The city row starts from the city name of CustomApplication.getLocationInfo();
            // areaId stays empty until the city picker replies, so until then requests send the
            // inherited cityCode.
            tvJinjiancity.setText(CustomApplication.getLocationInfo().getCityName());
        } else {
            llShisuanshuoming.setVisibility(View.GONE);
            llCankaopinggujia.setVisibility(View.GONE);
            llJinjiancity.setVisibility(View.GONE);
            llCheliangleixing.setVisibility(View.GONE);
            // Edit mode asks for the car record. The SAVEDATA, LOADPINGGU and FINDPRODUCTDATA
            // branches of mvpData then go on from car data to reference price to the stored
            // record.
            productInfoGaiZaoPresenter.loadCarInfo(carId);

        }
    }

    /**
     * Receives every presenter reply. action picks the branch, and data is cast unchecked to the
     * type that branch expects, so the presenter must pass the matching type or a
     * ClassCastException follows.
     */
    @Override
    public <M> void mvpData(String action, M data) {
        switch (action){
            case "SAVEDATA":
                // SAVEDATA carries a list whose first element is the car record as JSON. getString
                // throws when carOption, carType, regdate or carEvaluateId is absent, and the
                // catch turns that into a toast; selling price and down payment are copied only
                // when present and non-null.
                List<String> list = (List<String>) data;
                String strData = list.get(0);
                try {
                    JSONObject jsonObject = new JSONObject(strData);
                    carInfo.setCarOption(jsonObject.getString("carOption"));
                    carInfo.setCarType(jsonObject.getString("carType"));
                    carInfo.setRegisterDate(jsonObject.getString("regdate"));
                    carInfo.setCarEvaluateId(jsonObject.getString("carEvaluateId"));
                    if (!jsonObject.isNull("carSellingPrice")) {
                        carInfo.setCarSellingPrice(jsonObject.getString("carSellingPrice"));
                    }
                    if (!jsonObject.isNull("downPayment")) {
                        carInfo.setDownPayment(jsonObject.getString("downPayment"));
                    }
                    //加载评估价格的参数封装
                    ProductInfoRequestParam param = new ProductInfoRequestParam();
                    param.setCityId(cityCode);
                    param.setCarType(carInfo.getCarOption());
                    param.setCarEvaluateId(carInfo.getCarEvaluateId());
                    param.setRegisterDate(carInfo.getRegisterDate());
                    String[] cars = carInfo.getCarType().split(",");
                    param.setModelId(cars[2]);
                    // The reference-price request is sent only after carInfo is filled, because
                    // the LOADPINGGU branch may copy carInfo's selling price and down payment into
                    // the edit fields.
                    productInfoGaiZaoPresenter.loadPingguoPrice(param);
                }catch (Exception e){
                    showToast(e.getLocalizedMessage());
                }
                break;
            case "LOADPINGGU":
                //加载参考评估价格
                ProductListResponseObject pinguResponseObject = (ProductListResponseObject) data;
                // isShow and priceCankao are kept for saveData, which rejects a car price above
                // priceCankao only when isShow is "1". With any other value the reference row
                // stays hidden, as onCreate set it.
                isShow = pinguResponseObject.getData().getIsShow();
                priceCankao = pinguResponseObject.getData().getPrice();
                if ("1".equals(isShow)) {
                    llCankaopinggujia.setVisibility(View.VISIBLE);
                    tvCankaopinggujia.setText("" + priceCankao);
                }
                // Without a uuid there is no stored record, so the fields take the car's own
                // selling price and down payment. With one, findCloudData fetches the record, and
                // the FINDPRODUCTDATA branch restores every choice from it.
                if (TextUtils.isEmpty(uuid)){
                    etCheliangshoujia.setText(carInfo.getCarSellingPrice());
                    etKehushoufu.setText(carInfo.getDownPayment());
                }else {
                    productInfoGaiZaoPresenter.findCloudData(uuid);
                }
                break;
            case "FINDPRODUCTDATA":
                // The stored record arrives as a list whose first element is JSON text, which
                // formatJson parses and then shows through showCloudData.
                List<String> stringList = (List<String>) data;
                String strJson = stringList.get(0);
                formatJson(strJson);
                break;
            case "CHECKPRODUCT":
                // The product list opens as a pick list; choosing an item replaces
                // checkProductBean and clears every choice that depends on it.
                ProductListGaiZaoResponseObject responseObject = (ProductListGaiZaoResponseObject) data;
                List<ProductListGaiZaoResponseObject.RecordBean> record = responseObject.getData();
                showCheckProductDialog(record);
                break;
            case "CHECKMAIJIA":
                ProductChanpinfanyinResponseObject maijiaResponseObject = (ProductChanpinfanyinResponseObject) data;
                // Sell-price options come from getLevelList and rebate options from
                // getCommissionsList of the same response type; a null list opens no dialog.
                List<ConfigParam> levelList = maijiaResponseObject.getData().getLevelList();
                showCheckMaijiaDialog(levelList);
                break;
            case "CHECKFANYONG":
                ProductChanpinfanyinResponseObject fanyongResponseObject = (ProductChanpinfanyinResponseObject) data;
                List<ConfigParam> commissionsList = fanyongResponseObject.getData().getCommissionsList();
                showCheckFayongDialog(commissionsList);
                break;
            case "CALCPRODUCT":
                ProductListGaiZaoResponseObject calcresponseObject = (ProductListGaiZaoResponseObject) data;
                List<ProductListGaiZaoResponseObject.RecordBean> calcRecord = calcresponseObject.getData();
                // A null or empty result list leaves the previous results on screen; otherwise the
                // first record holds the new results.
                if (calcRecord != null && calcRecord.size() > 0){
                    calcProductBean = calcRecord.get(0);
                    setCalcView();
                }
                break;
            case "DAIKUANQIXIAN":
                ProductListGaiZaoResponseObject daikuanqixianResponseObject = (ProductListGaiZaoResponseObject) data;
                List<ProductListGaiZaoResponseObject.RecordBean> daikuanqixianRecord = daikuanqixianResponseObject.getData();
                // Terms are read from the first record's account term list; with no record or no
                // list nothing opens and no message is shown.
                if (daikuanqixianRecord != null && daikuanqixianRecord.size() > 0){
                    ProductListGaiZaoResponseObject.RecordBean recordBean = daikuanqixianRecord.get(0);
                    List<ProductListGaiZaoResponseObject.RecordBean.AccountTermBean> accountTermList = recordBean.getAccountTermList();
                    if (accountTermList != null){
                        showCheckDaikuanqixianDialog(accountTermList);
                    }
                }
                break;
            case "GPSFANYONG":
                ProductListGaiZaoResponseObject GSPFanyongresponseObject = (ProductListGaiZaoResponseObject) data;
                List<ProductListGaiZaoResponseObject.RecordBean> gpsFanyongRecord = GSPFanyongresponseObject.getData();
                if (gpsFanyongRecord != null && gpsFanyongRecord.size() > 0){
                    // GPS fee options are likewise read from the first record's GPS fee list, and
                    // nothing opens when it is absent.
                    List<ProductListGaiZaoResponseObject.RecordBean.GpsFeeListBean> gpsFeeList = gpsFanyongRecord.get(0).getGpsFeeList();
                    if (gpsFeeList != null){
                        showCheckGPSfanyongDialog(gpsFeeList);
                    }
                }
                break;
            case "SAVEPRODUCTDATA":
                // The fields are read again here, so the caller gets the text currently on screen.
                // id is uuid, which saveData fills with a random UUID for a new record, and
                // timelimitname comes from the chosen term.
                carPrice = etCheliangshoujia.getText().toString();
                firstPay = etKehushoufu.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("id",uuid);
                intent.putExtra("name",checkProductBean.getName());
                intent.putExtra("productId",checkProductBean.getProductCode());
                intent.putExtra("price",carPrice);
                intent.putExtra("timelimitname",accountTermBean.getName());
                intent.putExtra("firstmoney",firstPay);
                setResult(RESULT_OK,intent);
                ProductInfoGaiZaoActivity.this.finish();
                break;
            case "JIESHOUPRODUCT":
                // JIESHOUPRODUCT updates the results like CALCPRODUCT, then asks whether to accept
                // the product even when the list was empty; accepting leads to saveData.
                ProductListGaiZaoResponseObject jieshouresponseObject = (ProductListGaiZaoResponseObject) data;
                List<ProductListGaiZaoResponseObject.RecordBean> jieshouRecord = jieshouresponseObject.getData();
                if (jieshouRecord != null && jieshouRecord.size() > 0){
                    calcProductBean = jieshouRecord.get(0);
                    setCalcView();
                }
                saveProuductInfoDialog();
                break;
        }
    }

    /**
     * 解析云端返回数据
     * @param strJson data里面的json数据
     */
    private void formatJson(String strJson) {
        // Builds a fresh ProductInfo from the stored JSON and copies each key only when it is
        // present and non-null. The keys must match those written by saveProductToJson, including
        // the renamed pairs insuranceFee to InsuranceMoney, level to LevelName and rebate to
        // RebateName. Malformed text throws in the JSONObject constructor, before productInfo is
        // replaced.
        try {
            JSONObject jsonObject = new JSONObject(strJson);
            productInfo = new ProductInfo();

            //UUID
            if (!jsonObject.isNull("uuid")) {
                productInfo.setUuid(jsonObject.getString("uuid"));
            }
            //车辆售价
            if (!jsonObject.isNull("carSellingPrice")) {
                productInfo.setCarSellingPrice(jsonObject.getString("carSellingPrice"));
            }
            //首付
            if (!jsonObject.isNull("firstMoney")) {
                productInfo.setFirstMoney(jsonObject.getString("firstMoney"));
            }
            //产品名称
            if (!jsonObject.isNull("productName")) {
                productInfo.setProductName(jsonObject.getString("productName"));
            }
            //产品code
            if (!jsonObject.isNull("productId")) {
                productInfo.setProductId(jsonObject.getString("productId"));
            }
            //资金方名称
            if (!jsonObject.isNull("capitalSourceName")) {
                productInfo.setCapitalSourceName(jsonObject.getString("capitalSourceName"));
            }
            //还款方式名称
            if (!jsonObject.isNull("payTypeName")) {
                productInfo.setPayTypeName(jsonObject.getString("payTypeName"));
            }
            //是否有精品费
            if (!jsonObject.isNull("isBoutiqu")) {
                productInfo.setIsBoutiqu(jsonObject.getString("isBoutiqu"));
            }
            //精品费用
            if (!jsonObject.isNull("jpName")) {
                productInfo.setJpName(jsonObject.getString("jpName"));
            }
            //贷款期限Id
            if (!jsonObject.isNull("timeLimitId")) {
                productInfo.setTimeLimitId(jsonObject.getString("timeLimitId"));
            }
            //贷款期限name
            if (!jsonObject.isNull("timeLimitName")) {
                productInfo.setTimeLimitName(jsonObject.getString("timeLimitName"));
            }
            //GPS返佣Id
            if (!jsonObject.isNull("GPSFeeCode")) {
                productInfo.setGPSFeeCode(jsonObject.getString("GPSFeeCode"));
            }
            //GPS返佣name
            if (!jsonObject.isNull("GPSFeeName")) {
                productInfo.setGPSFeeName(jsonObject.getString("GPSFeeName"));
            }
            //产品卖价id
            if (!jsonObject.isNull("levelId")) {
                productInfo.setLevelId(jsonObject.getString("levelId"));
            }
            //产品卖价name
            if (!jsonObject.isNull("level")) {
                productInfo.setLevelName(jsonObject.getString("level"));
            }
            //产品返佣id
            if (!jsonObject.isNull("rebateId")) {
                productInfo.setRebateId(jsonObject.getString("rebateId"));
            }
            //产品返佣name
            if (!jsonObject.isNull("rebate")) {
                productInfo.setRebateName(jsonObject.getString("rebate"));
            }
            //GPS费用
            if (!jsonObject.isNull("gpsMoney")) {
                productInfo.setGpsMoney(jsonObject.getString("gpsMoney"));
            }
            //实际首付
            if (!jsonObject.isNull("paymentName")) {
                productInfo.setPaymentName(jsonObject.getString("paymentName"));
            }
            //计划首付 第一期还款
            if (!jsonObject.isNull("firstPayMoney")) {
                productInfo.setFirstPayMoney(jsonObject.getString("firstPayMoney"));
            }
            //提供月供
            if (!jsonObject.isNull("monthMoney")) {
                productInfo.setMonthMoney(jsonObject.getString("monthMoney"));
            }
            //融资总额
            if (!jsonObject.isNull("price")) {
                productInfo.setPrice(jsonObject.getString("price"));
            }
            //付款id
            if (!jsonObject.isNull("paymentId")) {
                productInfo.setPaymentId(jsonObject.getString("paymentId"));
            }
            //还款方式Id
            if (!jsonObject.isNull("payTypeId")) {
                productInfo.setPayTypeId(jsonObject.getString("payTypeId"));
            }
            if (!jsonObject.isNull("insuranceFee")) {
                productInfo.setInsuranceMoney(jsonObject.getString("insuranceFee"));
            }
            if (!jsonObject.isNull("insuranceId")) {
                productInfo.setInsuranceId(jsonObject.getString("insuranceId"));
            }
            if (!jsonObject.isNull("insuranceName")) {
                productInfo.setInsuranceName(jsonObject.getString("insuranceName"));
            }
            if (!jsonObject.isNull("timeNum")) {
                productInfo.setTimeNum(jsonObject.getString("timeNum"));
            }
            if (!jsonObject.isNull("capitalSource")) {
                productInfo.setCapitalSource(jsonObject.getString("capitalSource"));
            }
            if (!jsonObject.isNull("jpId")) {
                productInfo.setJpId(jsonObject.getString("jpId"));
            }

            // Display runs only after every key has been copied, so showCloudData works on the
            // complete record.
            showCloudData();

        } catch (Exception e) {
            showToast("暂存数据解析异常！！！");
        }
    }

    /**
     * 显示云端数据
     */
    private void showCloudData() {
        // Rebuilds the choice beans from the stored record, so calcProductInfo's checks pass
        // without picking again. Only ids and names are restored, not option lists; showCloudData
        // sets no term list, so the term picker fetches terms from the server. uuid is also
        // overwritten with the record's own uuid.
        if (productInfo != null) {
            uuid = productInfo.getUuid();
            etCheliangshoujia.setText(productInfo.getCarSellingPrice());
            etKehushoufu.setText(productInfo.getFirstMoney());
            checkProductBean.setName(productInfo.getProductName());
            checkProductBean.setProductCode(productInfo.getProductId());
            tvXianzechanpin.setText(checkProductBean.getName());
            checkProductBean.setCapitalSourceDesc(productInfo.getCapitalSourceName());
            checkProductBean.setCapitalSource(productInfo.getCapitalSource());
            tvZijinfang.setText(checkProductBean.getCapitalSourceDesc());
            checkProductBean.setRepaymentTypeDesc(productInfo.getPayTypeName());
            checkProductBean.setRepaymentType(productInfo.getPayTypeId());
            tvHuankuanfangshi.setText(checkProductBean.getRepaymentTypeDesc());
            checkProductBean.setIsBoutiqu(productInfo.getIsBoutiqu());
            checkProductBean.setDefaultBoutiqu(productInfo.getJpName());
            // isBoutiqu "0" locks the fee field; any other value, null included, leaves it
            // editable. Either way the stored jpName is shown and kept in strJingpinfeiyong, and
            // calcProductInfo sends that value when the field is locked.
            String isBoutiqu = checkProductBean.getIsBoutiqu();
            if ("0".equals(isBoutiqu)) {//不需要精品费
                etJingpinfeiyong.setEnabled(false);
                strJingpinfeiyong = checkProductBean.getDefaultBoutiqu();
                etJingpinfeiyong.setText(strJingpinfeiyong);
            } else {
                etJingpinfeiyong.setEnabled(true);
                strJingpinfeiyong = checkProductBean.getDefaultBoutiqu();
                etJingpinfeiyong.setText(strJingpinfeiyong);
            }
            accountTermBean.setRecordId(productInfo.getTimeLimitId());
            accountTermBean.setName(productInfo.getTimeLimitName());
            tvDaikuanqixian.setText(accountTermBean.getName());
            gpsFeeListBean.setRecordId(productInfo.getGPSFeeCode());
            gpsFeeListBean.setName(productInfo.getGPSFeeName());
            tvGpsFanyong.setText(gpsFeeListBean.getName());
            maiJiaconfigParam.setRecordId(productInfo.getLevelId());
            maiJiaconfigParam.setName(productInfo.getLevelName());
            tvChanpinmaijia.setText(maiJiaconfigParam.getName());
            fanYongconfigParam.setRecordId(productInfo.getRebateId());
            fanYongconfigParam.setName(productInfo.getRebateName());
            tvChanpinfanyong.setText(fanYongconfigParam.getName());
            // The stored results fill the result rows before any new calculation, the same way a
            // CALCPRODUCT reply would.
            calcProductBean.setTotalMoney(productInfo.getPrice());
            calcProductBean.setGpsMoney(productInfo.getGpsMoney());
            calcProductBean.setActualDownPayment(productInfo.getPaymentName());
            calcProductBean.setFirstPlanMoney(productInfo.getFirstPayMoney());
            calcProductBean.setMonthProvideMoney(productInfo.getMonthMoney());
            setCalcView();
        }
    }

    @Override
    public void setPullLoadMoreCompleted() {

    }

    /**
     * Handles every clickable view. Each pick handler checks the earlier choices before asking for
     * options, following the chain product, term, GPS fee, sell price, rebate.
     */
    @OnClick({R.id.next_btn, R.id.top_action_btn, R.id.tv_chanpinfanyong,
            R.id.tv_chanpinmaijia, R.id.tv_daikuanqixian , R.id.tv_gps_fanyong,
            R.id.tv_xianzechanpin , R.id.tv_jinjiancity, R.id.tv_cheliangleixing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next_btn:
                calcProductInfo(2);
                break;
            case R.id.top_action_btn:
                calcProductInfo(1);
                break;
            case R.id.tv_cheliangleixing:
                // Request code 1006 is matched in onActivityResult, which stores the returned id
                // as carOption and clears the choices that depend on the car type.
                startActivityForResult(new Intent(this,CarTActivity.class),1006);
                break;
            case R.id.tv_jinjiancity:
                CityAreaActivity.startCityAreaActivity(this,1,1);
                break;
            case R.id.tv_xianzechanpin:
                // Product lookup needs an area or city and a car type in new mode, and a price and
                // first payment in every mode. Both texts are parsed with new BigDecimal, so
                // non-numeric input throws NumberFormatException.
                carPrice = etCheliangshoujia.getText().toString().trim();
                firstPay = etKehushoufu.getText().toString().trim();
                carOption = carInfo.getCarOption();
                if (TextUtils.isEmpty(uuid) && TextUtils.isEmpty(carId) && TextUtils.isEmpty(posId)) {
                    if (TextUtils.isEmpty(areaId) && TextUtils.isEmpty(cityCode)) {
                        showToast("请选择进件城市");
                        return;
                    }
                    if (TextUtils.isEmpty(carOption)) {
                        showToast("请车辆类型");
                        return;
                    }
                }
                if (TextUtils.isEmpty(carPrice)) {
                    showToast("请输入车辆售价");
                    return;
                }
                if (TextUtils.isEmpty(firstPay)) {
                    showToast("请输入客户首付");
                    return;
                }
                ProductInfoRequestParam infoRequestParam = new ProductInfoRequestParam();
                infoRequestParam.setInvoiceMoney(new BigDecimal(carPrice));
                infoRequestParam.setFirstMoney(new BigDecimal(firstPay));
                // New mode sends areaId when the city picker set one, else cityCode. Edit mode
                // sends cityCode and the POS code, plus the third comma part of carType as model
                // id when carType has at least three parts.
                if (TextUtils.isEmpty(uuid) && TextUtils.isEmpty(carId) && TextUtils.isEmpty(posId)) {
                    if (TextUtils.isEmpty(areaId)) {
                        infoRequestParam.setCityId(cityCode);
                    } else {
                        infoRequestParam.setAreaId(areaId);
                    }
                } else {
                    infoRequestParam.setPosCode(posId);
                    infoRequestParam.setCityId(cityCode);
                    String carTypes = carInfo.getCarType();
                    if (!TextUtils.isEmpty(carTypes)) {//有车型信息时传入车型
                        String[] cars = carInfo.getCarType().split(",");
                        if (cars.length > 2) {
                            infoRequestParam.setModelId(cars[2]);
                        }
                    }
                }
                infoRequestParam.setCarType(carInfo.getCarOption());
                productInfoGaiZaoPresenter.checkProduct(infoRequestParam);
                break;
            case R.id.tv_gps_fanyong:
                // GPS fee options need price, first payment, product and term, checked in that
                // order; posCode is sent in both modes, so it is empty in new mode.
                carPrice = etCheliangshoujia.getText().toString().trim();
                firstPay = etKehushoufu.getText().toString().trim();
                if (TextUtils.isEmpty(carPrice)) {
                    showToast("请输入车辆售价");
                    return;
                }
                if (TextUtils.isEmpty(firstPay)) {
                    showToast("请输入客户首付");
                    return;
                }
                if (TextUtils.isEmpty(checkProductBean.getProductCode())) {
                    showToast("请选择产品");
                    return;
                }
                if (TextUtils.isEmpty(accountTermBean.getRecordId())) {
                    showToast("请选择贷款期限");
                    return;
                }
                ProductInfoRequestParam paramGPSFanyong = new ProductInfoRequestParam();
                paramGPSFanyong.setInvoiceMoney(new BigDecimal(carPrice));
                paramGPSFanyong.setFirstMoney(new BigDecimal(firstPay));
                paramGPSFanyong.setProductCode(checkProductBean.getProductCode());
                paramGPSFanyong.setPosCode(posId);
                paramGPSFanyong.setAccountTerm(accountTermBean.getRecordId());
                if (TextUtils.isEmpty(uuid) && TextUtils.isEmpty(carId) && TextUtils.isEmpty(posId)) {
                    if (TextUtils.isEmpty(areaId)) {
                        paramGPSFanyong.setCityId(cityCode);
                    } else {
                        paramGPSFanyong.setAreaId(areaId);
                    }
                } else {
                    paramGPSFanyong.setCityId(cityCode);
                }
                productInfoGaiZaoPresenter.getProductGPSFanyong(paramGPSFanyong);
                break;
            case R.id.tv_daikuanqixian:
                // When the chosen product bean carries a term list it is shown at once. Otherwise,
                // if a stored record was loaded, terms are fetched using price, first payment,
                // product code and the same area, city and model rules as the product lookup. With
                // neither, the user is told to choose a product.
                List<ProductListGaiZaoResponseObject.RecordBean.AccountTermBean> accountTermList = checkProductBean.getAccountTermList();
                if (accountTermList != null) {
                    showCheckDaikuanqixianDialog(accountTermList);
                } else {
                    if (productInfo != null) {
                        carPrice = etCheliangshoujia.getText().toString().trim();
                        firstPay = etKehushoufu.getText().toString().trim();
                        if (TextUtils.isEmpty(carPrice)) {
                            showToast("请输入车辆售价");
                            return;
                        }
                        if (TextUtils.isEmpty(firstPay)) {
                            showToast("请输入客户首付");
                            return;
                        }
                        ProductInfoRequestParam DaiKuanRequestParam = new ProductInfoRequestParam();
                        DaiKuanRequestParam.setProductCode(checkProductBean.getProductCode());
                        DaiKuanRequestParam.setInvoiceMoney(new BigDecimal(carPrice));
                        DaiKuanRequestParam.setFirstMoney(new BigDecimal(firstPay));
                        if (TextUtils.isEmpty(uuid) && TextUtils.isEmpty(carId) && TextUtils.isEmpty(posId)) {
                            if (TextUtils.isEmpty(areaId)) {
                                DaiKuanRequestParam.setCityId(cityCode);
                            } else {
                                DaiKuanRequestParam.setAreaId(areaId);
                            }
                        } else {
                            DaiKuanRequestParam.setCityId(cityCode);
                            String carTypes = carInfo.getCarType();
                            if (!TextUtils.isEmpty(carTypes)) {
                                String[] cars = carInfo.getCarType().split(",");
                                if (cars.length > 2) {
                                    DaiKuanRequestParam.setModelId(cars[2]);
                                }
                            }
                        }
                        DaiKuanRequestParam.setCarType(carInfo.getCarOption());
                        productInfoGaiZaoPresenter.getDaikuanqixian(DaiKuanRequestParam);
                    } else {
                        showToast("请选择产品");
                        return;
                    }

                }
                break;
            case R.id.tv_chanpinmaijia:
                // Sell-price options require product, term and GPS fee to be chosen, but only the
                // product code and term are sent.
                if (TextUtils.isEmpty(checkProductBean.getProductCode())) {
                    showToast("请选择产品");
                    return;
                }
                if (TextUtils.isEmpty(accountTermBean.getRecordId())) {
                    showToast("请选择贷款期限");
                    return;
                }
                if (TextUtils.isEmpty(gpsFeeListBean.getRecordId())) {
                    showToast("请选择GPS返佣");
                    return;
                }
                ProductInfoRequestParam paramMaiJia = new ProductInfoRequestParam();
                paramMaiJia.setProductCode(checkProductBean.getProductCode());
                paramMaiJia.setAccountTerm(accountTermBean.getRecordId());
                productInfoGaiZaoPresenter.getProductMaiJia(paramMaiJia);
                break;
            case R.id.tv_chanpinfanyong:
                // Rebate options also require a sell price, whose recordId is sent as sellPrice
                // together with product code and term.
                if (TextUtils.isEmpty(checkProductBean.getProductCode())) {
                    showToast("请选择产品");
                    return;
                }
                if (TextUtils.isEmpty(accountTermBean.getRecordId())) {
                    showToast("请选择贷款期限");
                    return;
                }
                if (TextUtils.isEmpty(gpsFeeListBean.getRecordId())) {
                    showToast("请选择GPS返佣");
                    return;
                }
                if (TextUtils.isEmpty(maiJiaconfigParam.getRecordId())) {
                    showToast("请选择产品卖价");
                    return;
                }
                ProductInfoRequestParam paramFanYong = new ProductInfoRequestParam();
                paramFanYong.setProductCode(checkProductBean.getProductCode());
                paramFanYong.setAccountTerm(accountTermBean.getRecordId());
                paramFanYong.setSellPrice(maiJiaconfigParam.getRecordId());
                productInfoGaiZaoPresenter.getProductFanyong(paramFanYong);
                break;
        }
    }

    /**
     * 试算业务入口
     * @param type  1:顶部计算按钮的试算,2:下一步按钮的试算
     */
    private void calcProductInfo(int type) {
        // Validates in a fixed order and stops at the first missing value with a toast: new-mode
        // city and car type, price, first payment, product, boutique fee when editable, term, GPS
        // fee, sell price, rebate. The request is built only when all of them pass.
        carPrice = etCheliangshoujia.getText().toString().trim();
        firstPay = etKehushoufu.getText().toString().trim();
        carOption = carInfo.getCarOption();
        if (TextUtils.isEmpty(uuid) && TextUtils.isEmpty(carId) && TextUtils.isEmpty(posId)) {
            if (TextUtils.isEmpty(areaId) && TextUtils.isEmpty(cityCode)) {
                showToast("请选择进件城市");
                return;
            }
            if (TextUtils.isEmpty(carOption)) {
                showToast("请车辆类型");
                return;
            }
        }
        if (TextUtils.isEmpty(carPrice)) {
            showToast("请输入车辆售价");
            return;
        }
        if (TextUtils.isEmpty(firstPay)) {
            showToast("请输入客户首付");
            return;
        }
        if (TextUtils.isEmpty(checkProductBean.getProductCode())) {
            showToast("请选择产品");
            return;
        }
        // When isBoutiqu is "0" the field is not read, and strJingpinfeiyong keeps the product
        // default set by refreshView or showCloudData; otherwise the typed text must be non-empty.
        String isBoutiqu = checkProductBean.getIsBoutiqu();
        if ("0".equals(isBoutiqu)) {//不需要精品费
        } else {
            strJingpinfeiyong = etJingpinfeiyong.getText().toString();
            if (TextUtils.isEmpty(strJingpinfeiyong)) {
                showToast("请输入精品费用");
                return;
            }
        }
        if (TextUtils.isEmpty(accountTermBean.getRecordId())) {
            showToast("请选择贷款期限");
            return;
        }
        if (TextUtils.isEmpty(gpsFeeListBean.getRecordId())) {
            showToast("请选择GPS返佣");
            return;
        }
        if (TextUtils.isEmpty(maiJiaconfigParam.getRecordId())) {
            showToast("请选择产品卖价");
            return;
        }
        if (TextUtils.isEmpty(fanYongconfigParam.getRecordId())) {
            showToast("请选择产品返佣");
            return;
        }
        ProductInfoRequestParam param = new ProductInfoRequestParam();

        // Area or city is chosen as in the product lookup. In edit mode the model id is element 2
        // of carType whenever carType is non-empty, e.g. "10,20,30" gives "30".
        if (TextUtils.isEmpty(uuid) && TextUtils.isEmpty(carId) && TextUtils.isEmpty(posId)) {
            if (TextUtils.isEmpty(areaId)) {
                param.setCityId(cityCode);
            } else {
                param.setAreaId(areaId);
            }
        } else {
            param.setCityId(cityCode);
            param.setPosCode(posId);
            String carTypes = carInfo.getCarType();
            if (!TextUtils.isEmpty(carTypes)) {
                param.setModelId(carInfo.getCarType().split(",")[2]);
            }
        }
        param.setCarType(carInfo.getCarOption());
        // Money values are sent as BigDecimal parsed from text, e.g. "120000" and "30000";
        // strJingpinfeiyong is parsed the same way as the boutique amount.
        param.setInvoiceMoney(new BigDecimal(carPrice));
        param.setFirstMoney(new BigDecimal(firstPay));
        param.setProductCode(checkProductBean.getProductCode());
        param.setCapitalSource(checkProductBean.getCapitalSource());
        param.setRepaymentType(checkProductBean.getRepaymentType());
        param.setBoutuqueMoney(new BigDecimal(strJingpinfeiyong));
        param.setAccountTerm(accountTermBean.getRecordId());
        param.setGPSFeeCode(gpsFeeListBean.getRecordId());
        param.setSellPrice(maiJiaconfigParam.getRecordId());
        param.setRebate(fanYongconfigParam.getRecordId());
        // type is passed to calcProduct unchanged: 1 from the top action button, 2 from next_btn.
        // Results come back to mvpData as CALCPRODUCT or JIESHOUPRODUCT.
        productInfoGaiZaoPresenter.calcProduct(param,type);
    }

    /**
     * 显示试算结果的界面
     */
    private void setCalcView() {
        // Copies the five result values of calcProductBean into their text views; cleanCalcView
        // and showCloudData reuse it to blank or restore the rows.
        tvRongzizonge.setText(calcProductBean.getTotalMoney());
        tvPingtaiguanlifei.setText(calcProductBean.getGpsMoney());//GPS费用
        tvShoufubili.setText(calcProductBean.getActualDownPayment());//实际首付
        tvShouqihuankuane.setText(calcProductBean.getFirstPlanMoney());//第一期还款
        tvYuegongjine.setText(calcProductBean.getMonthProvideMoney());
    }

    /**
     * 显示选择产品的对话框
     *
     * @param record 可选产品列表
     */
    private void showCheckProductDialog(final List<ProductListGaiZaoResponseObject.RecordBean> record) {
        // Item positions in the dialog match list indices, so the clicked index i selects the same
        // record, and a null list opens nothing. refreshView(3) then shows the new product's
        // fields and clears term, GPS fee, sell price, rebate and results.
        if (record != null) {
            String[] items = new String[record.size()];
            for (int i = 0; i < record.size(); i++) {
                items[i] = record.get(i).getName();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setTitle("选择产品");
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    checkProductBean = record.get(i);
                    backInfoDialog.dismiss();
                    refreshView(3);
                }
            });
            backInfoDialog = builder.create();
            backInfoDialog.show();
        }
    }

    /**
     * Blanks the result values, including the name, then redraws the rows with empty text; every
     * refreshView call ends here.
     */
    private void cleanCalcView() {
        calcProductBean.setName("");
        calcProductBean.setTotalMoney("");
        calcProductBean.setGpsMoney("");
        calcProductBean.setActualDownPayment("");
        calcProductBean.setFirstPlanMoney("");
        calcProductBean.setMonthProvideMoney("");
        setCalcView();
    }
    /**
     * 清除数据
     * @param type   1:进件城市 , 2:车辆类型 , 3:产品 , 4:贷款期限 , 5:GPS返佣 , 6:产品卖价
     */
    private void refreshView(int type) {
        // Clears the choices that depend on the changed one. The later the type in the chain 1 to
        // 5, the fewer steps are cleared, and 6 clears only the rebate. For example, type 4 (a new
        // term) keeps city, car, product and term but clears GPS fee, sell price and rebate. The
        // non-short-circuit | gives the same result as || here because each side is a plain
        // comparison.
        if (type == 1) {//清除车辆类型
            carInfo.setCarOption("");
            tvCheliangleixing.setText("");
        }
        // Types 1 and 2 empty the price and first-payment fields and reset the chosen product
        // through cleanData, because the product lookup depends on city and car type.
        if (type == 1 | type == 2) {
            etCheliangshoujia.setText("");
            etKehushoufu.setText("");
        }
        if (type == 1 | type == 2) {
            checkProductBean.cleanData();
        }
        // Type 3 does not reset checkProductBean but redraws its fields, so after a product pick
        // the new product's name, capital source, repayment type and boutique default appear; the
        // term is cleared here for types 1 to 3.
        if (type == 1 | type == 2 | type == 3) {
            tvXianzechanpin.setText(checkProductBean.getName());
            tvZijinfang.setText(checkProductBean.getCapitalSourceDesc());
            tvHuankuanfangshi.setText(checkProductBean.getRepaymentTypeDesc());
            String isBoutiqu = checkProductBean.getIsBoutiqu();
            if ("0".equals(isBoutiqu)) {//不需要精品费
                etJingpinfeiyong.setEnabled(false);
                strJingpinfeiyong = checkProductBean.getDefaultBoutiqu();
                etJingpinfeiyong.setText(strJingpinfeiyong);
            } else {
                etJingpinfeiyong.setEnabled(true);
                strJingpinfeiyong = checkProductBean.getDefaultBoutiqu();
                etJingpinfeiyong.setText(strJingpinfeiyong);
            }
            accountTermBean.cleanData();
            tvDaikuanqixian.setText(accountTermBean.getName());
        }
        if (type == 1 | type == 2 | type == 3 | type == 4) {
            gpsFeeListBean.cleanData();
            tvGpsFanyong.setText(gpsFeeListBean.getName());
        }
        if (type == 1 | type == 2 | type == 3 | type == 4 | type == 5) {
            maiJiaconfigParam.cleanData();
            tvChanpinmaijia.setText(maiJiaconfigParam.getName());
        }
        if (type == 6 |type == 1 | type == 2 | type == 3 | type == 4 | type == 5) {
            fanYongconfigParam.cleanData();
            tvChanpinfanyong.setText(fanYongconfigParam.getName());
        }
        cleanCalcView();
    }

    /**
     * 显示GPS返佣的对话框
     *
     * @param gpsFeeList
     */
    private void showCheckGPSfanyongDialog(final List<ProductListGaiZaoResponseObject.RecordBean.GpsFeeListBean> gpsFeeList) {
        // Picking a GPS fee stores it and calls refreshView(5), which clears sell price, rebate
        // and results but keeps the new GPS choice.
        if (gpsFeeList != null) {
            String[] items = new String[gpsFeeList.size()];
            for (int i = 0; i < gpsFeeList.size(); i++) {
                items[i] = gpsFeeList.get(i).getName();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setTitle("GPS返佣");
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    gpsFeeListBean = gpsFeeList.get(i);
                    tvGpsFanyong.setText(gpsFeeListBean.getName());
                    refreshView(5);
                    backInfoDialog.dismiss();
                }
            });
            backInfoDialog = builder.create();
            backInfoDialog.show();
        }
    }

    /**
     * 显示贷款期限信息对话框
     *
     * @param accountTermList
     */
    private void showCheckDaikuanqixianDialog(final List<ProductListGaiZaoResponseObject.RecordBean.AccountTermBean> accountTermList) {
        // Picking a term calls refreshView(4), clearing GPS fee, sell price, rebate and results
        // while keeping the new term.
        if (accountTermList != null) {
            String[] items = new String[accountTermList.size()];
            for (int i = 0; i < accountTermList.size(); i++) {
                items[i] = accountTermList.get(i).getName();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setTitle("贷款期限");
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    accountTermBean = accountTermList.get(i);
                    tvDaikuanqixian.setText(accountTermBean.getName());
                    refreshView(4);
                    backInfoDialog.dismiss();
                }
            });
            backInfoDialog = builder.create();
            backInfoDialog.show();
        }
    }

    /**
     * 显示产品返佣的对话框
     *
     * @param commissionsList 参数集合
     */
    private void showCheckFayongDialog(final List<ConfigParam> commissionsList) {
        // Picking a rebate calls no refreshView, so the current results stay on screen until the
        // next calculation.
        if (commissionsList != null) {
            String[] items = new String[commissionsList.size()];
            for (int i = 0; i < commissionsList.size(); i++) {
                items[i] = commissionsList.get(i).getName();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setTitle("产品返佣");
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    fanYongconfigParam = commissionsList.get(i);
                    tvChanpinfanyong.setText(fanYongconfigParam.getName());
                    backInfoDialog.dismiss();
                }
            });
            backInfoDialog = builder.create();
            backInfoDialog.show();
            WindowManager windowManager = getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            // Window attributes are changed after show(); with a display height of 1920 pixels the
            // list becomes 1152 pixels tall.
            WindowManager.LayoutParams lp = backInfoDialog.getWindow().getAttributes();
            lp.height = (int) (display.getHeight() * 0.6); //高度设置为屏幕的0.6
            backInfoDialog.getWindow().setAttributes(lp);
        }
    }

    /**
     * 显示产品卖价的对话框
     *
     * @param levelList
     */
    private void showCheckMaijiaDialog(final List<ConfigParam> levelList) {
        // Picking a sell price calls refreshView(6), which clears only the rebate and the results;
        // the list height is set the same way as for the rebate list.
        if (levelList != null) {
            String[] items = new String[levelList.size()];
            for (int i = 0; i < levelList.size(); i++) {
                items[i] = levelList.get(i).getName();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setTitle("产品卖价");
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    maiJiaconfigParam = levelList.get(i);
                    tvChanpinmaijia.setText(maiJiaconfigParam.getName());
                    refreshView(6);
                    backInfoDialog.dismiss();
                }
            });
            backInfoDialog = builder.create();
            backInfoDialog.show();

            WindowManager windowManager = getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = backInfoDialog.getWindow().getAttributes();
            lp.height = (int) (display.getHeight() * 0.6); //高度设置为屏幕的0.6
            backInfoDialog.getWindow().setAttributes(lp);
        }
    }

    /**
     * 是否接受产品的确认对话框
     */
    private void saveProuductInfoDialog(){
        // Builds a custom-view dialog that back and outside touches cannot close, so the user must
        // press one of its two buttons. The no button only closes it, leaving results shown, and
        // the accept button closes it and runs saveData. alertDialog is assigned before show, so
        // the button handlers find it set when they run.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.activity_product_info_dialog, null);
        final TextView messageView = (TextView) view.findViewById(R.id.message);
        final Button noBtn = (Button) view.findViewById(R.id.no_accept_btn);
        final Button acceptBtn = (Button) view.findViewById(R.id.accept_btn);
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        acceptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                saveData();
            }
        });
        builder.setView(view);
        builder.setCancelable(false);
        alertDialog = builder.create();
        messageView.setText("是否接受产品："+checkProductBean.getName());
        alertDialog.show();

    }
    /**
     * 保存数据
     */
    private void saveData() {
        // Reads the fields again and, when isShow is "1", compares price and reference value as
        // doubles; for example, 150000 against 120000 stops with a toast, and nothing is saved.
        carPrice = etCheliangshoujia.getText().toString().trim();
        firstPay = etKehushoufu.getText().toString().trim();
        strJingpinfeiyong = etJingpinfeiyong.getText().toString();
        if ("1".equals(isShow)) {//判断车辆售价是否大于参考评估价
            if (Double.valueOf(carPrice) > Double.valueOf(priceCankao)) {
                ToastView.showShort("车辆售价不能大于参考评估价");
                return;
            }
        }
        // A null productInfo means no stored record, so a random UUID becomes both the record id
        // and uuid, which SAVEPRODUCTDATA later returns as id. Both branches then copy the same
        // values from the current choices and results. Payment id and insurance fields are written
        // as empty strings, and jpId is not set, so an existing record keeps the value formatJson
        // read.
        if (productInfo == null) {
            uuid = UUID.randomUUID().toString();
            productInfo = new ProductInfo();
            productInfo.setUuid(uuid);
            productInfo.setCarSellingPrice(carPrice);
            productInfo.setFirstMoney(firstPay);
            productInfo.setProductName(checkProductBean.getName());
            productInfo.setProductId(checkProductBean.getProductCode());
            productInfo.setCapitalSource(checkProductBean.getCapitalSource());
            productInfo.setCapitalSourceName(checkProductBean.getCapitalSourceDesc());
            productInfo.setPayTypeId(checkProductBean.getRepaymentType());
            productInfo.setPayTypeName(checkProductBean.getRepaymentTypeDesc());
            productInfo.setIsBoutiqu(checkProductBean.getIsBoutiqu());
            productInfo.setJpName(strJingpinfeiyong);
            productInfo.setTimeLimitId(accountTermBean.getRecordId());
            productInfo.setTimeLimitName(accountTermBean.getName());
            productInfo.setGPSFeeCode(gpsFeeListBean.getRecordId());
            productInfo.setGPSFeeName(gpsFeeListBean.getName());
            productInfo.setLevelId(maiJiaconfigParam.getRecordId());
            productInfo.setLevelName(maiJiaconfigParam.getName());
            productInfo.setRebateId(fanYongconfigParam.getRecordId());
            productInfo.setRebateName(fanYongconfigParam.getName());
            productInfo.setGpsMoney(calcProductBean.getGpsMoney());
            productInfo.setPaymentName(calcProductBean.getActualDownPayment());
            productInfo.setFirstPayMoney(calcProductBean.getFirstPlanMoney());
            productInfo.setMonthMoney(calcProductBean.getMonthProvideMoney());
            productInfo.setPrice(calcProductBean.getTotalMoney());//融资总额
            productInfo.setPaymentId("");
            productInfo.setInsuranceMoney("");//保险费用
            productInfo.setInsuranceId("");//保险id
            productInfo.setInsuranceName("");
            productInfo.setTimeNum("");//保险期数
            saveProductToJson(productInfo);
        } else {
            // Updating reuses the loaded object and its uuid, so the cloud record keeps the id it
            // was restored with.
            productInfo.setUuid(uuid);
            productInfo.setCarSellingPrice(carPrice);
            productInfo.setFirstMoney(firstPay);
            productInfo.setProductName(checkProductBean.getName());
            productInfo.setProductId(checkProductBean.getProductCode());
            productInfo.setCapitalSource(checkProductBean.getCapitalSource());
            productInfo.setCapitalSourceName(checkProductBean.getCapitalSourceDesc());
            productInfo.setPayTypeId(checkProductBean.getRepaymentType());
            productInfo.setPayTypeName(checkProductBean.getRepaymentTypeDesc());
            productInfo.setIsBoutiqu(checkProductBean.getIsBoutiqu());
            productInfo.setJpName(strJingpinfeiyong);
            productInfo.setTimeLimitId(accountTermBean.getRecordId());
            productInfo.setTimeLimitName(accountTermBean.getName());
            productInfo.setGPSFeeCode(gpsFeeListBean.getRecordId());
            productInfo.setGPSFeeName(gpsFeeListBean.getName());
            productInfo.setLevelId(maiJiaconfigParam.getRecordId());
            productInfo.setLevelName(maiJiaconfigParam.getName());
            productInfo.setRebateId(fanYongconfigParam.getRecordId());
            productInfo.setRebateName(fanYongconfigParam.getName());
            productInfo.setGpsMoney(calcProductBean.getGpsMoney());
            productInfo.setPaymentName(calcProductBean.getActualDownPayment());
            productInfo.setFirstPayMoney(calcProductBean.getFirstPlanMoney());
            productInfo.setMonthMoney(calcProductBean.getMonthProvideMoney());
            productInfo.setPrice(calcProductBean.getTotalMoney());//融资总额
            productInfo.setPaymentId("");
            productInfo.setInsuranceMoney("");//保险费用
            productInfo.setInsuranceId("");//保险id
            productInfo.setInsuranceName("");
            productInfo.setTimeNum("");//保险期数
            saveProductToJson(productInfo);
        }
    }

    /**
     * 产品的试算数据转为json并交给云端保存
     */
    private void saveProductToJson(ProductInfo info) {
        // Writes the same keys formatJson reads, so a saved record can be restored through
        // FINDPRODUCTDATA; a key renamed here must be renamed there too. Any exception inside the
        // try, including one from the presenter call, ends in the toast.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uuid", info.getUuid());
            jsonObject.put("carSellingPrice", info.getCarSellingPrice());
            jsonObject.put("firstMoney", info.getFirstMoney());
            jsonObject.put("productName", info.getProductName());
            jsonObject.put("productId", info.getProductId());
            jsonObject.put("capitalSource", info.getCapitalSource());
            jsonObject.put("capitalSourceName", info.getCapitalSourceName());
            jsonObject.put("payTypeName", info.getPayTypeName());
            jsonObject.put("isBoutiqu", info.getIsBoutiqu());
            jsonObject.put("jpName", info.getJpName());
            jsonObject.put("timeLimitId", info.getTimeLimitId());
            jsonObject.put("timeLimitName", info.getTimeLimitName());
            jsonObject.put("GPSFeeCode", info.getGPSFeeCode());
            jsonObject.put("GPSFeeName", info.getGPSFeeName());
            jsonObject.put("levelId", info.getLevelId());
            jsonObject.put("level", info.getLevelName());
            jsonObject.put("rebateId", info.getRebateId());
            jsonObject.put("rebate", info.getRebateName());
            jsonObject.put("gpsMoney", info.getGpsMoney());
            jsonObject.put("paymentName", info.getPaymentName());
            jsonObject.put("firstPayMoney", info.getFirstPayMoney());
            jsonObject.put("monthMoney", info.getMonthMoney());
            jsonObject.put("price", info.getPrice());
            jsonObject.put("paymentId", info.getPaymentId());
            jsonObject.put("insuranceFee", info.getInsuranceMoney());
            jsonObject.put("insuranceId", info.getInsuranceId());
            jsonObject.put("insuranceName", info.getInsuranceName());
            jsonObject.put("timeNum", info.getTimeNum());
            jsonObject.put("payTypeId", info.getPayTypeId());
            jsonObject.put("jpId", info.getJpId());
            // The presenter receives both the JSON and the ProductInfo; the SAVEPRODUCTDATA branch
            // of mvpData then returns the summary to the caller and closes the screen.
            productInfoGaiZaoPresenter.cloudSaveProductInfo(jsonObject,info);
        } catch (Exception e) {
            showToast("暂存数据解析异常！！！");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies are handled, so a cancelled picker leaves every choice unchanged.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case 1 ://城市选择的回调
                    // The city reply packs ids as comma-separated text and the name as
                    // dash-separated text, and the second part of each is used: "12,34" sets
                    // areaId to "34", and "North-East" shows "East". refreshView(1) then also
                    // clears the car type and everything after it.
                    String[] areaName = data.getStringExtra("city_id").split(",");
                    areaId = areaName[1];
                    String name = data.getStringExtra("name");
                    tvJinjiancity.setText(name.split("-")[1]);
                    refreshView(1);
                    break;
                case 1006://车类型的回调
                    // The car picker's id becomes carOption, and refreshView(2) clears price,
                    // first payment, product and every later choice while keeping the city.
                    String modelId = data.getStringExtra("id");
                    carInfo.setCarOption(modelId);
                    tvCheliangleixing.setText(data.getStringExtra("name"));
                    refreshView(2);
                    break;
            }
        }
    }
}
