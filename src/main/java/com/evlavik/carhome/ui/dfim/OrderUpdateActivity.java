/*
 * Shows an order that was sent back for correction, lets the user edit its fields, and either
 * saves it as a draft or resubmits it. loadOrderInfo fetches the order through HttpTool,
 * setViewData copies the response into local model objects, and loadData turns them into nine
 * groups of OrderInfoItem rows that MyAdapter renders in an ExpandableListView. Tapping an
 * editable row stores its position in groupId and childId and opens an editor, picker or dialog.
 * Each result writes the display text into that row and the value to send into arrayMap under a
 * "group-child" key. updateData reads fixed arrayMap keys to build the update request, so each
 * group's index and row order must stay as loadData builds them.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.db.base.CarDriving;
import com.evlavik.carhome.db.base.CarInfo;
import com.evlavik.carhome.db.base.OrderInfo;
import com.evlavik.carhome.db.base.OrderUser;
import com.evlavik.carhome.db.base.OrderUserDoc;
import com.evlavik.carhome.db.base.OrderUserDriver;
import com.evlavik.carhome.db.base.OrderUserDutyInfo;
import com.evlavik.carhome.db.base.OrderUserFamily;
import com.evlavik.carhome.db.base.OrderUserWork;
import com.evlavik.carhome.db.base.OrderUserWorkContacts;
import com.evlavik.carhome.db.base.ProductInfo;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.carhome.ui.PhotoViewActivity;
import com.evlavik.carhome.ui.mvp.model.MultimediaManageResponseObject;
import com.evlavik.carhome.ui.mvp.view.activity.MultimediaManageActivity;
import com.evlavik.carhome.ui.reg.BookListActivity;
import com.evlavik.carhome.ui.sp.SPUpdateUserActivity;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.report.CarInfoParam;
import com.evlavik.model.request.report.LinkManParam;
import com.evlavik.model.request.report.PersonInfoParam;
import com.evlavik.model.request.report.ProjectInfoParam;
import com.evlavik.model.request.report.ReportAddParam;
import com.evlavik.model.request.report.ReportAddRequestObject;
import com.evlavik.model.request.report.ReportInfoParam;
import com.evlavik.model.request.report.ReportInfoRequestObject;
import com.evlavik.model.request.report.UploadParam;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.difm.CitySanBean;
import com.evlavik.model.response.difm.ProductInfoFileResponseParam;
import com.evlavik.model.response.report.CarResponse;
import com.evlavik.model.response.report.LinkManResponse;
import com.evlavik.model.response.report.ProjectPersonResponse;
import com.evlavik.model.response.report.ProjectProcessDTOResponse;
import com.evlavik.model.response.report.ProjectProductResponse;
import com.evlavik.model.response.report.ReportInfoResponseObject;
import com.evlavik.model.response.report.ReportInfoResponseParam;
import com.evlavik.model.response.report.UploadResponse;
import com.orhanobut.logger.Logger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

/**
 * The activity is also the click listener for the save, submit, process-tracking and
 * fallback-reason views. Its state lives in instance fields shared by the load path, the row click
 * handlers and the result callbacks.
 */
public class OrderUpdateActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Broadcast action handled by CarTypeReceiver. onCreate registers the receiver and onDestroy
     * unregisters it, so a car type chosen elsewhere reaches the car-type row while this screen
     * exists.
     */
    public final static String CAR_TYPE = "com.evlavik.carhome.cartype";
    /**
     * PAGE_CODE and PAGE_TITLE label every page, button and selector log that this screen writes
     * through LogsUtil.
     */
    public final static String PAGE_CODE = "BACK_ORDER_DETAILS";
    private final static String PAGE_TITLE = "回退报单详情";
    private ExpandableListView listView;
    private Button saveBtn, submitBtn;
    private RelativeLayout llGenzong;
    private LinearLayout linearLayout;
    private Button btn1, btn2;
    private TextView tvLiucheng;
    private CarTypeReceiver carTypeReceiver;
    private MyAdapter adapter;
    /**
     * Group headers in display order. MyAdapter takes the group count from this list's size, so it
     * must match the length and order of the groups loadData appends to contentList.
     */
    private List<String> titleList = new LinkedList<>();
    /**
     * Rows of each group, indexed like titleList: 0 car, 1 product, 2 three-element check, 3
     * customer, 4 customer work, 5 spouse, 6 work contact, 7 guarantor, 8 driver. The arrayMap
     * keys read in updateData name positions in these lists, so inserting or reordering rows
     * changes which value is sent as which field.
     */
    private List<List<OrderInfoItem>> contentList = new LinkedList<>();
    /**
     * The same list instance sits at index 5 of contentList. loadSpouseInfo and the spouse result
     * handler clear and refill it in place, so the displayed group changes without replacing the
     * entry in contentList.
     */
    private List<OrderInfoItem> marriageList = new LinkedList<>();//配偶信息
    private OrderInfo orderInfo;//订单信息
    private OrderUser orderUser;//用户信息
    private OrderUserWork orderUserWork;//工作信息
    private ProductInfo productInfo;//产品信息
    private String orderId;//订单id
    /**
     * Set only when the response has a linkman of type 4. Its presence decides whether rows 24 to
     * 26 exist in the customer group, which updateData reads as keys 3-24 to 3-26.
     */
    private FamilyInfo familyInfo;//家庭联系人信息
    private OrderUserDutyInfo orderUserDutyInfo;//担保人信息
    private TextView companyNameView;//单位名称
    private CarInfo carInfo;//车辆信息
    private CarDriving carDriving;
    private OrderUserFamily orderUserFamily;//配偶信息
    private OrderUserDriver orderUserDriver;//驾驶员信息
    private OrderUserDoc orderUserDoc;
    private OrderUserWorkContacts orderUserWorkContacts;//工作联系人信息
    /**
     * Read once from the application's data index when the activity is created, and passed
     * unchanged to BookListActivity whenever an image row is edited.
     */
    private String imtType = (String) CustomApplication.getDataIndex().get("PROJECT_IMG");
    /**
     * Choices of the guarantor yes/no dialog: index 0 is "是" (yes) and index 1 is "否" (no).
     */
    private String[] items = {"是", "否"};
    /**
     * Index into items for the guarantor choice. It starts at 1 and becomes 0 when the loaded
     * order already has a guarantor or one is added. updateData uses it to decide whether a
     * guarantor is sent and with which duty flag.
     */
    private int itemIndex = 1;
    /**
     * Working copy of an image row's URLs. It is rebuilt before BookListActivity opens and
     * replaced by the list that activity returns.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * groupId and childId hold the position of the last tapped editable row. Every callback that
     * applies a result (onActivityResult, the date and yes/no dialogs, the region picker) writes
     * into contentList and arrayMap at this position, so a row click must set them before its
     * editor opens.
     */
    private int groupId;//父列表点击位置
    private int childId;//子列表点击位置
    /**
     * The three picker levels built from the region query: provinces; for each province, its
     * cities; for each province and city, its areas. options2Items and options3Items are cleared
     * and rebuilt on each query, and the same indices address all three lists.
     */
    private List<CitySanBean.RecordListBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CitySanBean.RecordListBean.CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CitySanBean.RecordListBean.CityBean.LstAreaBean>>> options3Items = new ArrayList<>();
    DatePickerDialog datePickerDialog;
    private AlertDialog dbrDialog;
    AlertDialog alertDialog, backInfoDialog;
    /**
     * Values edited on this screen, keyed by "groupIndex-rowIndex", for example "3-10" for the
     * customer's residence region. A key exists only after its row was edited or filled by a
     * result handler, so updateData leaves many fields unset when their key is missing.
     */
    private ArrayMap<String, String> arrayMap = new ArrayMap<>();//备存用户填写的信息
    private CarHomeLogEntity logEntity;
    /**
     * Shown by the fallback-reason view. It is filled only when the response includes a POS
     * object.
     */
    private String fallbackReason;//退单原因
    /**
     * Product attachments from the response, replaced by the list returned with request 1011.
     * updateData sends them when non-null.
     */
    private List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> multimediaImages;//产品附件
    /**
     * Null until the car image editor returns with request 1012. updateData sends car images only
     * after this has been set.
     */
    private List<UploadParam> carImagesBack;//车辆影像资料附件
    /**
     * Car image records from the response. When non-null, loadCarInfo adds a row that passes this
     * list to the car image editor.
     */
    private List<ProductInfoFileResponseParam> recordListTemp;
    /**
     * Server ids from the loaded order that updateData sends back: personId for the applicant
     * (required before any update), personId2 and personTempId for the spouse, and the linkman ids
     * of the work contact, family contact and guarantor. phone and notes hold the loaded
     * recommender mobile and remark for display.
     */
    private String personId, personId2, workManId, familyId, dbrId, personTempId, phone, notes;

    /**
     * 详情页，传入订单id
     */
    public static void startOrderUpdateActivity(Fragment activity, String orderId, int requestCode) {
        // The activity is launched for a result through the fragment, so the fragment receives
        // result code 2 after a successful save or submit. onCreate reads orderId back from the
        // extra.
        Intent intent = new Intent(activity.getActivity(), OrderUpdateActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_update);
        // The order id is sent as the project code both when loading the order and when updating
        // it.
        orderId = getIntent().getStringExtra("orderId");
        initTitleView();
        topTitleView.setText("报单详情");
        // Titles are filled before the adapter is attached because the adapter reports the group
        // count from titleList.
        loadTitleData();
        adapter = new MyAdapter();
        listView = findViewById(R.id.list_view);
        listView.setAdapter(adapter);
        companyNameView = findViewById(R.id.company_name);
        linearLayout = findViewById(R.id.view1);
        llGenzong = findViewById(R.id.view0);
        saveBtn = findViewById(R.id.save_btn);
        submitBtn = findViewById(R.id.submit_btn);
        tvLiucheng = findViewById(R.id.tv_liucheng);
        // linearLayout (view1) opens the fallback reason and llGenzong (view0) opens process
        // tracking; onClick handles both.
        linearLayout.setOnClickListener(this);
        llGenzong.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
        //分组展开/收起日志
        initChangeEvent();
        // Loading is asynchronous: contentList stays empty until the response reaches setViewData,
        // which fills it through loadData.
        loadOrderInfo();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(CAR_TYPE);
        carTypeReceiver = new CarTypeReceiver();
        // On Android 13 (API 33) and later the receiver is registered with RECEIVER_NOT_EXPORTED,
        // so it does not take broadcasts from other apps. Older versions use the plain
        // registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(carTypeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(carTypeReceiver, intentFilter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. The receiver writes into this activity's lists
        // and adapter.
        unregisterReceiver(carTypeReceiver);
    }

    @Override
    public void onClick(View v) {
        // Save sends isSubmit "0" (draft). The submit button and the title-bar action button both
        // send "1". Each click is logged before it is handled.
        switch (v.getId()) {
            case R.id.save_btn:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "CACHE_BUTTON", "暂存");
                updateData("0");
                break;
            case R.id.submit_btn:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "SUBMIT_BUTTON", "提交");
                updateData("1");
                break;
            case R.id.top_action_btn:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "SUBMIT_BUTTON", "提交");
                updateData("1");
                break;
            case R.id.view0://进度跟踪
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "BACK_REASON_BUTTON", "流程跟踪");
                ProcessTrackActivity.startProcessTrackActivity(this, orderId, "流程跟踪");
                break;
            case R.id.view1://回退原因
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "BACK_REASON_BUTTON", "回退原因");
                // The dialog opens only when a reason was loaded. It is built once on first use,
                // so it keeps the reason text from that moment.
                if (!TextUtils.isEmpty(fallbackReason)) {
                    if (alertDialog == null) {
                        initDialog();
                    }
                    alertDialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the dialog with the loaded fallbackReason as its message and a confirm button that
     * dismisses it.
     */
    private void initDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle("回退原因");
        builder.setMessage(fallbackReason);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });
        alertDialog = builder.create();
    }

    /**
     * Requests the order by project code from URL_1018 and shows a progress dialog during the
     * call. On success the response data goes to setViewData; on error the server message is shown
     * as a toast and no rows are built.
     */
    private void loadOrderInfo() {
        ReportInfoRequestObject requestObject = new ReportInfoRequestObject();
        ReportInfoParam param = new ReportInfoParam();
        param.setProjectCode(orderId);
        requestObject.setParam(param);
        showProgressDialog("正在加载报单..");
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1018, new HttpTool.HttpCallBack<ReportInfoResponseObject>() {
            @Override
            public void onSuccess(ReportInfoResponseObject o) {

                dismissProgressDialog();
                // This is the only path that fills the screen. setViewData expects a non-null data
                // object.
                ReportInfoResponseParam record = o.getData();
                setViewData(record);
            }

            @Override
            public void onError(ReportInfoResponseObject o) {
                dismissProgressDialog();
                ToastView.show(o.getMessage());
            }
        });
    }

    /**
     * Nine titles, in the same order as the row groups loadData builds.
     */
    private void loadTitleData() {
        titleList.add("申请分期车辆信息");
        titleList.add("产品信息");
        titleList.add("三要素验证");
        titleList.add("客户信息");
        titleList.add("客户工作信息");
        titleList.add("配偶信息");
        titleList.add("工作联系人信息");
        titleList.add("担保人信息");
        titleList.add("驾驶员信息");
    }

    /**
     * Copies the response into the model fields, then builds the rows through loadData. Image
     * lists become comma-joined URL strings, person records are split by relateType, and linkman
     * records are split by type. Server ids needed later by updateData are kept in fields. The car
     * record, the product record and the image lists are read without null checks; the exceptions
     * are the chassis-number/ID image list and the body image list.
     */
    private void setViewData(ReportInfoResponseParam record) {

        ProjectProcessDTOResponse processDTO = record.getProcessDTO();
        // The process name is optional; without it the process label keeps its layout text.
        if (processDTO != null) {
            tvLiucheng.setText(processDTO.getProcName());
        }
        phone = record.getRecommendMobile();
        notes = record.getRemark();
        List<UploadResponse> usedCarImg = record.getUsedCarImg();
        // Each image list is joined into one string: files a, b and c give "a,b,c", one file gives
        // just its URL, and an empty list gives "". Row builders later split these strings on
        // commas to get image arrays.
        carInfo = new CarInfo();
        StringBuilder carImgs = new StringBuilder();
        for (int i = 0; i < usedCarImg.size(); i++) {
            carImgs.append(usedCarImg.get(i).getFileUrl());
            if (i < usedCarImg.size() - 1)
                carImgs.append(",");
        }
        carInfo.setLicenseImg(carImgs.toString());
        StringBuilder carVideos = new StringBuilder();
        List<UploadResponse> usedCarMp4 = record.getUsedCarMp4();
        for (int i = 0; i < usedCarMp4.size(); i++) {
            carVideos.append(usedCarMp4.get(i).getFileUrl());
            if (i < usedCarMp4.size() - 1)
                carVideos.append(",");
        }
        carInfo.setVideoImg(carVideos.toString());
        StringBuilder carVideoOther = new StringBuilder();
        List<UploadResponse> usedCarOtherImg = record.getUsedCarOtherImg();
        for (int i = 0; i < usedCarOtherImg.size(); i++) {
            String s = usedCarOtherImg.get(i).getFileUrl();
            carVideoOther.append(s);
            if (i < usedCarOtherImg.size() - 1)
                carVideoOther.append(",");
        }
        carInfo.setVideoOtherImg(carVideoOther.toString());
        //车辆登记证
        StringBuilder carRegistryImg = new StringBuilder();
        List<UploadResponse> carRegistImg = record.getCarRegistImg();
        for (int i = 0; i < carRegistImg.size(); i++) {
            carRegistryImg.append(carRegistImg.get(i).getFileUrl());
            if (i < carRegistImg.size() - 1)
                carRegistryImg.append(",");
        }
        carInfo.setBookImg(carRegistryImg.toString());
        //驾驶员信息
        orderUserDriver = new OrderUserDriver();
        // This object receives the driver license images here and the driver fields from the car
        // record below, and it feeds group 8.
        StringBuilder driverImgStr = new StringBuilder();
        List<UploadResponse> driverImg = record.getDriverImg();
        for (int i = 0; i < driverImg.size(); i++) {
            driverImgStr.append(driverImg.get(i).getFileUrl());
            if (i < driverImg.size() - 1)
                driverImgStr.append(",");
        }
        orderUserDriver.setFrontImg(driverImgStr.toString());
        //客户还款来源资料
        orderUserDoc = new OrderUserDoc();
        // The customer document lists are stored in orderUserDoc in the same comma-joined form.
        List<UploadResponse> household = record.getInfoCollectionImg();
        StringBuilder houseRegDoc = new StringBuilder();
        for (int i = 0; i < household.size(); i++) {
            houseRegDoc.append(household.get(i).getFileUrl());
            if (i < household.size() - 1)
                houseRegDoc.append(",");
        }
        orderUserDoc.setHouseRegDoc(houseRegDoc.toString());

        List<UploadResponse> marriage = record.getMarriageImg();
        StringBuilder marriageDoc = new StringBuilder();
        for (int i = 0; i < marriage.size(); i++) {
            marriageDoc.append(marriage.get(i).getFileUrl());
            if (i < marriage.size() - 1)
                marriageDoc.append(",");
        }
        orderUserDoc.setMarriageDoc(marriageDoc.toString());

        List<UploadResponse> income = record.getIncome();
        StringBuilder incomeDoc = new StringBuilder();
        for (int i = 0; i < income.size(); i++) {
            incomeDoc.append(income.get(i).getFileUrl());
            if (i < income.size() - 1)
                incomeDoc.append(",");
        }
        orderUserDoc.setIncomeDoc(incomeDoc.toString());

        List<UploadResponse> bankFlow = record.getBankFlowImg();
        StringBuilder bankDoc = new StringBuilder();
        for (int i = 0; i < bankFlow.size(); i++) {
            bankDoc.append(bankFlow.get(i).getFileUrl());
            if (i < bankFlow.size() - 1)
                bankDoc.append(",");
        }
        orderUserDoc.setBankDoc(bankDoc.toString());

        List<UploadResponse> houseOwer = record.getHouseOwerImg();
        StringBuilder homeDoc = new StringBuilder();
        for (int i = 0; i < houseOwer.size(); i++) {
            homeDoc.append(houseOwer.get(i).getFileUrl());
            if (i < houseOwer.size() - 1)
                homeDoc.append(",");
        }
        orderUserDoc.setHomeDoc(homeDoc.toString());

        List<UploadResponse> otherResponses = record.getOtherImg();
        StringBuilder otherImgDoc = new StringBuilder();
        for (int i = 0; i < otherResponses.size(); i++) {
            otherImgDoc.append(otherResponses.get(i).getFileUrl());
            if (i < otherResponses.size() - 1)
                otherImgDoc.append(",");
        }
        orderUserDoc.setOtherDoc(otherImgDoc.toString());
        List<UploadResponse> chasisNumAndIDEImg = record.getChasisNumAndIDEImg();
        // Only this list is checked for absence; when it is missing, the corresponding document
        // stays unset.
        if(chasisNumAndIDEImg != null){
            StringBuilder xykDoc = new StringBuilder();
            for (int i = 0; i < chasisNumAndIDEImg.size(); i++) {
                xykDoc.append(chasisNumAndIDEImg.get(i).getFileUrl());
                if (i < chasisNumAndIDEImg.size() - 1)
                    xykDoc.append(",");
            }
            orderUserDoc.setXykDoc(xykDoc.toString());
        }
        //头像
        orderInfo = new OrderInfo();
        // Only the first body image is kept as the customer portrait. An empty or missing list
        // stores "", which loadUserInfo shows as "未完善".
        List<UploadResponse> bodyImg = record.getBodyImg();
        if (bodyImg != null && !bodyImg.isEmpty()) {
            String userImg = bodyImg.get(0).getFileUrl();
            orderInfo.setUserImg(userImg);
        } else {
            orderInfo.setUserImg("");
        }
        List<UploadResponse> jiafang = record.getHomeVisit();
        StringBuilder jfDoc = new StringBuilder();
        for (int i = 0; i < jiafang.size(); i++) {
            jfDoc.append(jiafang.get(i).getFileUrl());
            if (i < jiafang.size() - 1)
                jfDoc.append(",");
        }
        orderUserDoc.setJfDoc(jfDoc.toString());
        //车型
        CarResponse car = record.getCar();
        // Car fields come from the single car record. The kilometer value is converted to a string
        // only when present.
        carInfo.setRegDate(car.getRegistryDate());
        carInfo.setUpDate(car.getLicenseDate());
        carInfo.setCarTypeName(car.getCarModelName());
        carInfo.setCarType(car.getCarType3Id());
        carInfo.setColorName(car.getColor());
        if (car.getKilometer() != null)
            carInfo.setKilometer(car.getKilometer().toString());
        carInfo.setCarOptionName(car.getCarType3());
        carDriving = new CarDriving();
        carDriving.setCarIdCard(car.getLicenseNo());
        carDriving.setCarType(car.getVehicleType());
        carDriving.setCarUser(car.getOwner());
        carDriving.setAddress(car.getAddress());
        carDriving.setUseType(car.getUseCharacter());
        carDriving.setPpType(car.getModel());
        carDriving.setCarCode(car.getChasisNum());
        carDriving.setEngineNo(car.getMotorNum());
        carDriving.setIssueDate(car.getIssueDate());
        if (orderUserDriver == null)
            orderUserDriver = new OrderUserDriver();
        orderUserDriver.setName(car.getDriverName());
        orderUserDriver.setCarType(car.getDriverType());
        orderUserDriver.setDriverCode(car.getDriverCode());
        orderUserDriver.setDateLimit(car.getDriverLimit());
        orderUserDriver.setDocCode(car.getDriverRecord());
        orderUserDriver.setApplyDate(car.getApplyDate());
        orderUserDriver.setRelationName(car.getRelationNotice());
        //产品
        ProjectProductResponse apiProduct = record.getApiProduct();
        // Product fields become read-only rows. The insurance, boutique and GPS amounts are
        // converted with toString, so the response must supply them.
        if (productInfo == null)
            productInfo = new ProductInfo();
        productInfo.setPrice(apiProduct.getInvoiceMoney());
        productInfo.setFirstMoney(apiProduct.getFirstMoney());
        productInfo.setInsuranceMoney(apiProduct.getInsuranceMoney().toString());
        productInfo.setJpName(apiProduct.getBoutuqueMoney().toString());
        productInfo.setGpsMoney(apiProduct.getGPSMoney().toString());
        productInfo.setPayTypeName(apiProduct.getRepaymentTypeDesc());
        productInfo.setTimeLimitName(apiProduct.getAccountTermDesc());
        productInfo.setUuid(apiProduct.getName());
        productInfo.setOpenCardAmount(apiProduct.getOpenCardAmount());
        productInfo.setSellPrice(apiProduct.getSellPrice());
        productInfo.setRebate(apiProduct.getRebate());
        //人员
        if (orderInfo == null)
            orderInfo = new OrderInfo();
        if (orderUser == null)
            orderUser = new OrderUser();
        if (orderUserWork == null)
            orderUserWork = new OrderUserWork();
        // relateType "1" fills the applicant's identity, address, work and bank fields and sets
        // personId. relateType "2" fills the spouse. Other relate types are ignored.
        List<ProjectPersonResponse> personLst = record.getPersonLst();
        for (ProjectPersonResponse person : personLst) {
            String type = person.getRelateType();
            if (TextUtils.equals("1", type)) {
                personId = person.getPersonId();
                orderInfo.setIdCardName(person.getName());
                orderInfo.setIdCardSex(person.getSex());
                orderInfo.setIdCardBirthday(person.getBirthday());
                orderInfo.setIdCardAddress(person.getRegionAddress());
                orderInfo.setIdCardCode(person.getIde());
                orderInfo.setIdCardNation(person.getNation());
                orderInfo.setIdCardOrg(person.getOrgainzation());
                orderUser.setEduName(person.getEduce());
                orderInfo.setIdCardDate(person.getLimit());
                orderUser.setMarriageName(person.getMarriageDesc());
                orderUser.setMarriageId(person.getMarriage());
                // Region names are shown as "province-city-area"; for example, province A, city B
                // and area C display as "A-B-C".
                orderUser.setAreaName(person.getHouseProvinceIdDesc() + "-" + person.getHouseCityIdDesc() + "-" + person.getHouseAreaIdDesc());
                orderUser.setAddress(person.getHouseaddress());
                if (person.getHousedate() != null)
                    orderUser.setLiveMonth(person.getHousedate().toString());
                orderUser.setJuName(person.getPowerfulDesc());
                orderUser.setHouseTel(person.getHousetel());
                orderInfo.setPhone(person.getHandset());
                orderInfo.setStandbyHandSet(person.getStandbyHandSet());
                orderUserWork.setWorkName(person.getWorkunit());
                orderUserWork.setWorkJobId(person.getJobType());
                orderUserWork.setWorkJobName(person.getJobTypeDesc());
                orderUserWork.setWorkNatureName(person.getWorkunittypeDesc());
                orderUserWork.setWorkTypeName(person.getWorkindustryDesc());
                orderUserWork.setWorkAreaName(person.getWorkunitProvinceIdDesc() + "-" + person.getWorkunitCityIdDesc() + "-" + person.getWorkunitAreaIdDesc());
                orderUserWork.setWorkAddress(person.getUnitaddress());
                orderUserWork.setWorkTel(person.getUnittel());
                orderUserWork.setWorkMonth(person.getWorkage());
                if (person.getIncomeofmonth() != null)
                    orderUserWork.setWorkIncome(person.getIncomeofmonth().toString());
                orderInfo.setBankCard(person.getBankCard());
                orderInfo.setBankName(person.getHoldBankName());
                orderInfo.setBankAddress(person.getHoldAddress());
                // The applicant's ID card and bank card images are joined the same way for the
                // read-only three-element group.
                List<UploadResponse> idCardImg = person.getIdCardImg();
                StringBuilder idCardImgs = new StringBuilder();
                for (int i = 0; i < idCardImg.size(); i++) {
                    idCardImgs.append(idCardImg.get(i).getFileUrl());
                    if (i < idCardImg.size() - 1)
                        idCardImgs.append(",");
                }
                orderInfo.setIdCardFrontImg(idCardImgs.toString());

                List<UploadResponse> bankImg = person.getBankImg();
                StringBuilder bankImgs = new StringBuilder();
                for (int i = 0; i < bankImg.size(); i++) {
                    bankImgs.append(bankImg.get(i).getFileUrl());
                    if (i < bankImg.size() - 1)
                        bankImgs.append(",");
                }
                orderInfo.setBankCardImg(bankImgs.toString());
            } else if (TextUtils.equals("2", type)) {//配偶信息
                if (orderUserFamily == null)
                    orderUserFamily = new OrderUserFamily();

                // personId2 is the spouse id that updateData checks. personTempId keeps the server
                // id so it can be restored when a spouse marriage status is chosen again.
                personId2 = person.getPersonId();
                personTempId = person.getPersonId();

                orderUserFamily.setName(person.getName());
                orderUserFamily.setPhone(person.getHandset());
                orderUserFamily.setStandbyHandSet(person.getStandbyHandSet());
                orderUserFamily.setIdCard(person.getIde());
                orderUserFamily.setNation(person.getNation());
                orderUserFamily.setEduName(person.getEduce());
                orderUserFamily.setLiveAreaName(person.getHouseProvinceIdDesc() + "-" + person.getHouseCityIdDesc() + "-" + person.getHouseAreaIdDesc());
                orderUserFamily.setLiveAddress(person.getHouseaddress());
                orderUserFamily.setHouseRegAreaName(person.getRegisterProvinceIdDesc() + "-" + person.getRegisterCityIdDesc() + "-" + person.getRegisterAreaIdDesc());
                orderUserFamily.setHouseRegAddress(person.getRegionAddress());
                orderUserFamily.setSex(person.getSex());
                orderUserFamily.setBirthday(person.getBirthday());
                orderUserFamily.setOrg(person.getOrgainzation());
                orderUserFamily.setDateLimit(person.getLimit());
                List<UploadResponse> idCardImg = person.getIdCardImg();
                // Besides the joined URLs, the record ids of the spouse ID images are kept in the
                // same order.
                List<String> imgRecordId = new ArrayList<>();
                StringBuilder idCardImgs = new StringBuilder();
                for (int i = 0; i < idCardImg.size(); i++) {
                    idCardImgs.append(idCardImg.get(i).getFileUrl());
                    imgRecordId.add(idCardImg.get(i).getRecordId());
                    if (i < idCardImg.size() - 1)
                        idCardImgs.append(",");
                }
                orderUserFamily.setImgRecordId(imgRecordId);
                orderUserFamily.setIdCardImg(idCardImgs.toString());

                orderUserFamily.setWorkName(person.getWorkunit());
                orderUserFamily.setWorkNatureName(person.getWorkunittypeDesc());
                orderUserFamily.setWorkTypeName(person.getWorkindustryDesc());
                orderUserFamily.setWorkAreaName(person.getWorkunitProvinceIdDesc() + "-" + person.getWorkunitCityIdDesc() + "-" + person.getWorkunitAreaIdDesc());
                orderUserFamily.setWorkAddress(person.getUnitaddress());
                orderUserFamily.setWorkTel(person.getUnittel());
                orderUserFamily.setWorkMonth(person.getWorkage());
                if (person.getIncomeofmonth() != null)
                    orderUserFamily.setWorkIncome(person.getIncomeofmonth().toString());
            }
        }
        List<LinkManResponse> linkMankLst = record.getLinkMankLst();
        // Linkman type "1" marks a guarantor and sets itemIndex to 0, so the yes/no dialog starts
        // on yes. Types "2" and "4" fill the work contact and the family contact.
        for (LinkManResponse linkManResponse : linkMankLst) {
            String type = linkManResponse.getType();
            if (TextUtils.equals("1", type)) {//担保人
                dbrId = linkManResponse.getLinkmanId();
                itemIndex = 0;
                orderUserDutyInfo = new OrderUserDutyInfo();
                orderUserDutyInfo.setName(linkManResponse.getName());
                orderUserDutyInfo.setPhone(linkManResponse.getHandset());
                orderUserDutyInfo.setStandbyHandSet(linkManResponse.getStandbyHandSet());
                orderUserDutyInfo.setIdCard(linkManResponse.getIde());
                orderUserDutyInfo.setAreaName(linkManResponse.getHouseProvinceDesc() + "-" + linkManResponse.getHouseCityDesc() + "-" + linkManResponse.getHouseAreaDesc());
                orderUserDutyInfo.setLiveAddress(linkManResponse.getHouseAddress());
                orderUserDutyInfo.setRelationName(linkManResponse.getRelationNotice());
            } else if (TextUtils.equals("2", type)) {//工作联系人
                workManId = linkManResponse.getLinkmanId();
                orderUserWorkContacts = new OrderUserWorkContacts();
                orderUserWorkContacts.setName(linkManResponse.getName());
                orderUserWorkContacts.setPhone(linkManResponse.getHandset());
                orderUserWorkContacts.setRelationName(linkManResponse.getRelationNotice());
                orderUserWorkContacts.setGuarantee(linkManResponse.getIsDuty());
            } else if (TextUtils.equals("4", type)) {//家庭成员
                familyId = linkManResponse.getLinkmanId();
                familyInfo = new FamilyInfo();
                familyInfo.setName(linkManResponse.getName());
                familyInfo.setPhone(linkManResponse.getHandset());
                familyInfo.setRelationName(linkManResponse.getRelationNotice());
            }
        }
        // The company name and the fallback reason are read only when the POS object is present.
        if (record.getPosDTO() != null) {
            String fullName = record.getPosDTO().getPosFullName();
            companyNameView.setText(fullName);
            fallbackReason = record.getFallbackReason();
        }
        multimediaImages = record.getMultimediaImages();
        recordListTemp = record.getProductImages();
        // Rows are built only after every model field above is filled, because the row builders
        // read those fields directly.
        loadData();
    }


    /**
     * Appends groups 0 to 6 in titleList order. loadUserDuty depends on this: it creates group 7
     * only when exactly seven groups already exist. loadUserDriver then adds group 8.
     */
    private void loadData() {
        loadCarInfo();
        loadProductInfo();
        loadThreeElement();
        loadUserInfo();
        loadUserWorkInfo();
        loadSpouseInfo();
        loadWorkContacts();
        loadUserDuty();
        loadUserDriver();
    }

    /**
     * Driver rows 0 to 7 map to keys 8-0 to 8-7 in updateData. The last row carries the license
     * image URLs split from the joined string.
     */
    private void loadUserDriver() {
        List<OrderInfoItem> list = new LinkedList<>();
        list.add(new OrderInfoItem("姓名", orderUserDriver.getName(), 1, null, 0));
        list.add(new OrderInfoItem("与申请人关系", orderUserDriver.getRelationName(), 1, null, OrderInfoItem.INPUT_DRIVER_RELATION));
        list.add(new OrderInfoItem("驾驶证号", orderUserDriver.getDriverCode(), 1, null, 0));
        list.add(new OrderInfoItem("初次申领日期", orderUserDriver.getApplyDate(), 1, null, OrderInfoItem.INPUT_DATE));
        list.add(new OrderInfoItem("准驾车型", orderUserDriver.getCarType(), 1, null, 0));
        list.add(new OrderInfoItem("有效期限", orderUserDriver.getDateLimit(), 1, null, OrderInfoItem.INPUT_DATE));
        list.add(new OrderInfoItem("档案编号", orderUserDriver.getDocCode(), 1, null, 0));
        // An empty image string splits into a one-element array holding "", so the row still gets
        // a non-null array.
        list.add(new OrderInfoItem("驾驶证信息", "去修改", 1, orderUserDriver.getFrontImg().split(","), OrderInfoItem.INPUT_PIC));
        contentList.add(list);
    }

    /**
     * Creates an empty contact when the order has none, so the four rows always exist and keys 6-0
     * to 6-3 keep their meaning.
     */
    private void loadWorkContacts() {
        if (orderUserWorkContacts == null)
            orderUserWorkContacts = new OrderUserWorkContacts();
        List<OrderInfoItem> list = new LinkedList<>();
        list.add(new OrderInfoItem("姓名", orderUserWorkContacts.getName(), 1, null, 0));
        list.add(new OrderInfoItem("手机号", orderUserWorkContacts.getPhone(), 1, null, OrderInfoItem.INPUT_PHONE));
        list.add(new OrderInfoItem("与申请人关系", orderUserWorkContacts.getRelationName(), 1, null, OrderInfoItem.INPUT_LXR));
        list.add(new OrderInfoItem("是否需要担保人", orderUserWorkContacts.getGuarantee(), 1, null, OrderInfoItem.INPUT_IS_NO));
        contentList.add(list);
    }

    /**
     * Used by the initial build, the yes/no dialog and the add-guarantor result. The first call
     * adds a new list at index 7; later calls clear and refill that same list. With no guarantor
     * the group stays empty.
     */
    private void loadUserDuty() {
        List<OrderInfoItem> list;
        if (contentList.size() == 7) {
            list = new LinkedList<>();
            contentList.add(list);
        } else {
            list = contentList.get(7);
        }
        // Clearing first stops later calls from appending a second set of rows.
        list.clear();
        if (orderUserDutyInfo != null) {
            list.add(new OrderInfoItem("担保人姓名", orderUserDutyInfo.getName(), 1, null, 0));
            list.add(new OrderInfoItem("常用手机号", orderUserDutyInfo.getPhone(), 1, null, OrderInfoItem.INPUT_PHONE));
            list.add(new OrderInfoItem("备用手机号", orderUserDutyInfo.getStandbyHandSet(), 1, null, OrderInfoItem.INPUT_PHONE));
            list.add(new OrderInfoItem("身份证号", orderUserDutyInfo.getIdCard(), 1, null, 0));
            list.add(new OrderInfoItem("居住地区", orderUserDutyInfo.getAreaName(), 1, null, OrderInfoItem.INPUT_CITY));
            list.add(new OrderInfoItem("居住地址", orderUserDutyInfo.getLiveAddress(), 1, null, 0));
            list.add(new OrderInfoItem("与申请人关系", orderUserDutyInfo.getRelationName(), 1, null, OrderInfoItem.INPUT_DBR));
        }
    }

    /**
     * Builds the spouse group from orderUserFamily when the applicant's marriage id is 320 or 323,
     * the two ids for which the marriage result handler collects spouse details. For any other id
     * the list is emptied. Rows 0 to 22 line up with keys 5-0 to 5-22 in updateData.
     */
    private void loadSpouseInfo() {
        String marId = orderUser.getMarriageId();
        if (TextUtils.equals("320", marId) || TextUtils.equals("323", marId)) {
            if (orderUserFamily == null)
                orderUserFamily = new OrderUserFamily();
            marriageList.add(new OrderInfoItem("常用手机号", orderUserFamily.getPhone(), 1, null, OrderInfoItem.INPUT_PHONE));
            marriageList.add(new OrderInfoItem("备用手机号", orderUserFamily.getStandbyHandSet(), 1, null, OrderInfoItem.INPUT_PHONE));
            marriageList.add(new OrderInfoItem("姓名", orderUserFamily.getName(), 1, null, 0));
            marriageList.add(new OrderInfoItem("性别", orderUserFamily.getSex(), 0, null, 0));
            marriageList.add(new OrderInfoItem("民族", orderUserFamily.getNation(), 1, null, 0));
            marriageList.add(new OrderInfoItem("出生日期", orderUserFamily.getBirthday(), 0, null, 0));
            marriageList.add(new OrderInfoItem("身份证地址", orderUserFamily.getHouseRegAddress(), 1, null, 0));
            marriageList.add(new OrderInfoItem("身份证号", orderUserFamily.getIdCard(), 1, null, 0));
            marriageList.add(new OrderInfoItem("签发机关", orderUserFamily.getOrg(), 0, null, 0));
            marriageList.add(new OrderInfoItem("身份证有效期限", orderUserFamily.getDateLimit(), 0, null, 0));
            // With ID images the row shows "去查看" and opens them. Without them it reads "未完善", and
            // tapping only shows a toast.
            if (!TextUtils.isEmpty(orderUserFamily.getIdCardImg())) {
                marriageList.add(new OrderInfoItem("配偶身份证信息", "去查看", 0, orderUserFamily.getIdCardImg().split(","), OrderInfoItem.INPUT_PIC));
            } else {
                marriageList.add(new OrderInfoItem("配偶身份证信息", "未完善", 0, null, OrderInfoItem.INPUT_PIC));
            }
            marriageList.add(new OrderInfoItem("学历", orderUserFamily.getEduName(), 1, null, OrderInfoItem.INPUT_EDU));
            marriageList.add(new OrderInfoItem("居住地区", orderUserFamily.getLiveAreaName(), 1, null, OrderInfoItem.INPUT_CITY));
            marriageList.add(new OrderInfoItem("居住地址", orderUserFamily.getLiveAddress(), 1, null, 0));
            marriageList.add(new OrderInfoItem("户籍地区", orderUserFamily.getHouseRegAreaName(), 1, null, OrderInfoItem.INPUT_CITY));
            marriageList.add(new OrderInfoItem("工作单位名称", orderUserFamily.getWorkName(), 1, null, 0));
            marriageList.add(new OrderInfoItem("工作单位性质", orderUserFamily.getWorkNatureName(), 1, null, OrderInfoItem.INPUT_UNIT_TYPE));
            marriageList.add(new OrderInfoItem("行业类型", orderUserFamily.getWorkTypeName(), 1, null, OrderInfoItem.INPUT_HY_TYPE));
            marriageList.add(new OrderInfoItem("单位地区", orderUserFamily.getWorkAreaName(), 1, null, OrderInfoItem.INPUT_CITY));
            marriageList.add(new OrderInfoItem("单位地址", orderUserFamily.getWorkAddress(), 1, null, 0));
            marriageList.add(new OrderInfoItem("单位电话", orderUserFamily.getWorkTel(), 1, null, OrderInfoItem.INPUT_PHONE));
            marriageList.add(new OrderInfoItem("工作年限（年）", orderUserFamily.getWorkMonth(), 1, null, OrderInfoItem.INPUT_FLOAT));
            marriageList.add(new OrderInfoItem("税前月收入", orderUserFamily.getWorkIncome(), 1, null, OrderInfoItem.INPUT_FLOAT));
        } else {
            marriageList.clear();
        }
        // Appends the shared marriageList instance to contentList.
        contentList.add(marriageList);
    }

    /**
     * The first three rows are always present. The registration-date row and everything after it
     * appear only when a registration date was loaded, so keys 0-3 and above exist only then. Row
     * 15 holds the license image URLs. Row 16, when car image records exist, opens the car image
     * editor.
     */
    private void loadCarInfo() {
        List<OrderInfoItem> list = new LinkedList<>();
        list.add(new OrderInfoItem("车型", carInfo.getCarTypeName(), 1, null, OrderInfoItem.INPUT_CAR_CHECK));
        list.add(new OrderInfoItem("颜色", carInfo.getColorName(), 1, null, 0));
        list.add(new OrderInfoItem("车型选择", carInfo.getCarOptionName(), 0, null, 0));
        String regDate = carInfo.getRegDate();
        if (!TextUtils.isEmpty(regDate)) {
            list.add(new OrderInfoItem("注册日期", regDate, 1, null, OrderInfoItem.INPUT_DATE));
            list.add(new OrderInfoItem("出厂日期", carInfo.getUpDate(), 1, null, OrderInfoItem.INPUT_DATE));
            list.add(new OrderInfoItem("公里数(万公里)", carInfo.getKilometer(), 1, null, OrderInfoItem.INPUT_FLOAT));
            list.add(new OrderInfoItem("号牌号码", carDriving.getCarIdCard(), 1, null, 0));
            list.add(new OrderInfoItem("车辆类型", carDriving.getCarType(), 1, null, 0));
            list.add(new OrderInfoItem("所有人", carDriving.getCarUser(), 1, null, 0));
            list.add(new OrderInfoItem("住址", carDriving.getAddress(), 1, null, 0));
            list.add(new OrderInfoItem("使用性质", carDriving.getUseType(), 1, null, 0));
            list.add(new OrderInfoItem("品牌型号", carDriving.getPpType(), 1, null, 0));
            list.add(new OrderInfoItem("车辆识别代号", carDriving.getCarCode(), 1, null, 0));
            list.add(new OrderInfoItem("发动机号", carDriving.getEngineNo(), 1, null, 0));
            list.add(new OrderInfoItem("发证日期", carDriving.getIssueDate(), 1, null, OrderInfoItem.INPUT_DATE));
            // Tapping opens the image editor with these URLs. Its result replaces the row's array
            // and sets key 0-15.
            list.add(new OrderInfoItem("行驶证图片", "去修改", 1, carInfo.getLicenseImg().split(","), OrderInfoItem.INPUT_PIC));
            //车辆影像资料
            if (recordListTemp != null) {
                list.add(new OrderInfoItem("车辆影像资料", "去修改", 1, recordListTemp, OrderInfoItem.INPUT_CAR_IMAGE));
            }
        }
        contentList.add(list);
    }

    /**
     * Product rows are read-only except the attachment row. That row is added only when the
     * response carried a multimedia list, which goes through the Object constructor of
     * OrderInfoItem.
     */
    private void loadProductInfo() {
        List<OrderInfoItem> list = new LinkedList<>();
        list.add(new OrderInfoItem("价格（元）", productInfo.getPrice(), 0, null, 0));
        list.add(new OrderInfoItem("保险金额（元）", productInfo.getInsuranceMoney(), 0, null, 0));
        list.add(new OrderInfoItem("还款方式", productInfo.getPayTypeName(), 0, null, 0));
        list.add(new OrderInfoItem("贷款期限（月）", productInfo.getTimeLimitName(), 0, null, 0));
        list.add(new OrderInfoItem("首付金额（元）", productInfo.getFirstMoney(), 0, null, 0));
        list.add(new OrderInfoItem("精品金额（元）", productInfo.getJpName(), 0, null, 0));
        list.add(new OrderInfoItem("平台管理费（元）", productInfo.getGpsMoney(), 0, null, 0));
        list.add(new OrderInfoItem("产品名称", productInfo.getUuid(), 0, null, 0));
        list.add(new OrderInfoItem("开卡金额（元）", productInfo.getOpenCardAmount(), 0, null, 0));
        list.add(new OrderInfoItem("卖价", productInfo.getSellPrice(), 0, null, 0));
        list.add(new OrderInfoItem("返佣", productInfo.getRebate(), 0, null, 0));
        if (multimediaImages != null) {
            list.add(new OrderInfoItem("产品相关附件", "去修改", 1, multimediaImages, OrderInfoItem.INPUT_PRODUCT_IMAGE));
        }
        contentList.add(list);
    }

    /**
     * Read-only group: ID card images, bank card images and the phone number used for the
     * three-element check.
     */
    private void loadThreeElement() {
        List<OrderInfoItem> list = new LinkedList<>();
        list.add(new OrderInfoItem("客户身份证信息", "去查看", 0, orderInfo.getIdCardFrontImg().split(","), OrderInfoItem.INPUT_PIC));
        list.add(new OrderInfoItem("客户银行卡信息", "去查看", 0, orderInfo.getBankCardImg().split(","), OrderInfoItem.INPUT_PIC));
        list.add(new OrderInfoItem("客户手机号信息", orderInfo.getPhone(), 0, null, 0));
        contentList.add(list);
    }

    /**
     * Customer rows 0 to 23 have fixed positions; rows 24 to 26 follow only when a family contact
     * was loaded. The portrait row shows "未完善" with no images when no portrait URL exists.
     */
    private void loadUserInfo() {
        List<OrderInfoItem> list = new LinkedList<>();
        list.add(new OrderInfoItem("姓名", orderInfo.getIdCardName(), 0, null, 0));
        list.add(new OrderInfoItem("性别", orderInfo.getIdCardSex(), 0, null, 0));
        list.add(new OrderInfoItem("民族", orderInfo.getIdCardNation(), 0, null, 0));
        list.add(new OrderInfoItem("出生日期", orderInfo.getIdCardBirthday(), 0, null, 0));
        list.add(new OrderInfoItem("身份证地址", orderInfo.getIdCardAddress(), 1, null, 0));
        list.add(new OrderInfoItem("身份证号", orderInfo.getIdCardCode(), 0, null, 0));
        list.add(new OrderInfoItem("签发机关", orderInfo.getIdCardOrg(), 1, null, 0));
        list.add(new OrderInfoItem("身份证有效期限", orderInfo.getIdCardDate(), 1, null, 0));
        list.add(new OrderInfoItem("学历", orderUser.getEduName(), 1, null, OrderInfoItem.INPUT_EDU));
        list.add(new OrderInfoItem("婚姻状况", orderUser.getMarriageName(), 1, null, OrderInfoItem.INPUT_MARRIAGE_STATUS));
        list.add(new OrderInfoItem("居住地区", orderUser.getAreaName(), 1, null, OrderInfoItem.INPUT_CITY));
        list.add(new OrderInfoItem("居住地址", orderUser.getAddress(), 1, null, 0));
        list.add(new OrderInfoItem("居住年限（年）", orderUser.getLiveMonth(), 1, null, OrderInfoItem.INPUT_FLOAT));
        list.add(new OrderInfoItem("住房所有权", orderUser.getJuName(), 1, null, OrderInfoItem.INPUT_HOUSE_QX));
        list.add(new OrderInfoItem("家庭电话", orderUser.getHouseTel(), 1, null, 0));
        list.add(new OrderInfoItem("常用手机号", orderInfo.getPhone(), 0, null, 0));
        list.add(new OrderInfoItem("备用手机号", orderInfo.getStandbyHandSet(), 0, null, 0));
        list.add(new OrderInfoItem("银行卡号", orderInfo.getBankCard(), 0, null, 0));
        list.add(new OrderInfoItem("开户行名称", orderInfo.getBankName(), 0, null, 0));
        list.add(new OrderInfoItem("开户行地址", orderInfo.getBankAddress(), 0, null, 0));
        list.add(new OrderInfoItem("开户人", orderInfo.getIdCardName(), 0, null, 0));
        if (!TextUtils.isEmpty(orderInfo.getUserImg())) {
            list.add(new OrderInfoItem("客户半身照", "去查看", 0, new String[]{orderInfo.getUserImg()}, OrderInfoItem.INPUT_PIC));
        } else {
            list.add(new OrderInfoItem("客户半身照", "未完善", 0, null, OrderInfoItem.INPUT_PIC));
        }
        list.add(new OrderInfoItem("推荐人手机号", phone, 0, null, OrderInfoItem.INPUT_PHONE));
        list.add(new OrderInfoItem("备注", notes, 1, null, 0));
        // These three rows sit at positions 24 to 26 and correspond to keys 3-24 to 3-26.
        if (familyInfo != null) {
            list.add(new OrderInfoItem("家庭联系人姓名", familyInfo.getName(), 1, null, 0));
            list.add(new OrderInfoItem("家庭联系人手机", familyInfo.getPhone(), 1, null, OrderInfoItem.INPUT_PHONE));
            list.add(new OrderInfoItem("与申请人关系", familyInfo.getRelationName(), 1, null, OrderInfoItem.INPUT_FAMILY));
        }
        contentList.add(list);
    }

    /**
     * Work rows 0 to 8 correspond to keys 4-0 to 4-8 in updateData.
     */
    private void loadUserWorkInfo() {
        List<OrderInfoItem> list = new LinkedList<>();
        list.add(new OrderInfoItem("工作单位名称", orderUserWork.getWorkName(), 1, null, 0));
        list.add(new OrderInfoItem("工作单位性质", orderUserWork.getWorkNatureName(), 1, null, OrderInfoItem.INPUT_UNIT_TYPE));
        list.add(new OrderInfoItem("职业信息", orderUserWork.getWorkJobName(), 1, null, OrderInfoItem.INPUT_JOB_TYPE));
        list.add(new OrderInfoItem("行业类型", orderUserWork.getWorkTypeName(), 1, null, OrderInfoItem.INPUT_HY_TYPE));
        list.add(new OrderInfoItem("单位地区", orderUserWork.getWorkAreaName(), 1, null, OrderInfoItem.INPUT_CITY));
        list.add(new OrderInfoItem("单位地址", orderUserWork.getWorkAddress(), 1, null, 0));
        list.add(new OrderInfoItem("单位电话", orderUserWork.getWorkTel(), 1, null, OrderInfoItem.INPUT_PHONE));
        list.add(new OrderInfoItem("工作年限（年）", orderUserWork.getWorkMonth(), 1, null, OrderInfoItem.INPUT_FLOAT));
        list.add(new OrderInfoItem("税前月收入", orderUserWork.getWorkIncome(), 1, null, OrderInfoItem.INPUT_FLOAT));
        contentList.add(list);
    }

    private void loadVideoInfo() {
        List<OrderInfoItem> list = new LinkedList<>();
        String videos = carInfo.getVideoImg();
        String otherImg = carInfo.getVideoOtherImg();
        if (!TextUtils.isEmpty(videos)) {
            list.add(new OrderInfoItem("影像资料", "去查看", 0, videos.split(","), OrderInfoItem.INPUT_PIC));
        } else {
            list.add(new OrderInfoItem("影像资料", "未完善", 0, null, OrderInfoItem.INPUT_PIC));
        }
        if (!TextUtils.isEmpty(otherImg)) {
            list.add(new OrderInfoItem("其他", "去修改", 1, otherImg.split(","), OrderInfoItem.INPUT_PIC));
        } else {
            list.add(new OrderInfoItem("其他", "去修改", 1, null, OrderInfoItem.INPUT_PIC));
        }
        contentList.add(list);
    }

    /**
     * Sets up one recycled child row after getChildView has reset it. Read-only rows show
     * contentView, except image rows, which show contentView2 and open the photo viewer. Editable
     * rows show contentView2. On tap they record the row position and choose an editor by
     * inputType. Each editor reports back through onActivityResult, a dialog listener or the
     * region picker.
     */
    private void initChildView(ChildHoldView holdView, int groupPosition, int childPosition) {
        String title = contentList.get(groupPosition).get(childPosition).title;
        int isEdit = contentList.get(groupPosition).get(childPosition).isEdit;
        int inputType = contentList.get(groupPosition).get(childPosition).inputType;
        String[] item = contentList.get(groupPosition).get(childPosition).items;
        // obj is set only for rows built with a List, such as the attachment rows. The car-image
        // branch casts it back to the record list for the car image editor, which returns with
        // request 1012.
        Object obj = contentList.get(groupPosition).get(childPosition).obj;
        String oldValue = contentList.get(groupPosition).get(childPosition).content;
        switch (isEdit) {
            case 0:
                if (inputType == OrderInfoItem.INPUT_PIC) {
                    holdView.contentView2.setVisibility(View.VISIBLE);
                    holdView.linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (item != null) {
                                PhotoViewActivity.startPhotoViewActivity(OrderUpdateActivity.this, item);
                            } else {
                                ToastView.show("资料没有完善");
                            }
                        }
                    });
                } else {
                    holdView.contentView.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                holdView.contentView2.setVisibility(View.VISIBLE);
                holdView.linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        groupId = groupPosition;
                        childId = childPosition;
                        // Types 0 to 3 (text, phone, number, float) all go to the generic text
                        // editor. It receives the title, type and current value, and returns with
                        // request code 100.
                        if (inputType <= OrderInfoItem.INPUT_FLOAT) {
                            SPUpdateUserActivity.startSPUpdateUserActivity(OrderUpdateActivity.this, title, 100, inputType, oldValue);
                        } else if (inputType == OrderInfoItem.INPUT_UNIT_TYPE) {
                            // Request 200 is shared by unit nature, job type, industry, housing
                            // rights and driver relation. Its handler stores the returned id and
                            // shows the returned name.
                            startActivityForResult(new Intent(OrderUpdateActivity.this, CompanyNatureActivity.class), 200);
                        }
                        if (inputType == OrderInfoItem.INPUT_JOB_TYPE) {
                            // Job type reuses the unit-nature screen, distinguished by the
                            // "jobType" extra.
                            Intent intent = new Intent(OrderUpdateActivity.this, CompanyNatureActivity.class);
                            intent.putExtra("jobType", "jobType");
                            startActivityForResult(intent, 200);
                        } else if (inputType == OrderInfoItem.INPUT_MARRIAGE_STATUS) {
                            // The marriage status choice returns with request 1000, which may in
                            // turn open the spouse form.
                            startActivityForResult(new Intent(OrderUpdateActivity.this, MarriageActivity.class), 1000);
                        } else if (inputType == OrderInfoItem.INPUT_HY_TYPE) {
                            startActivityForResult(new Intent(OrderUpdateActivity.this, IndustryTypeActivity.class), 200);
                        } else if (inputType == OrderInfoItem.INPUT_CITY) {
                            // Region rows fetch the province, city and area tree from URL_1118 on
                            // every tap, rebuild the three option lists, then open the picker.
                            showProgressDialog("正在查询数据..");
                            RequestBaseObject requestBaseObject = new RequestBaseObject();
                            HttpTool.getInstance().post(requestBaseObject, URLConfig.URL_1118, new HttpTool.HttpCallBack<CitySanBean>() {
                                @Override
                                public void onSuccess(CitySanBean o) {
                                    dismissProgressDialog();
                                    if (o != null) {
                                        List<CitySanBean.RecordListBean> jsonBean = o.getData();
                                        options1Items = jsonBean;
                                        options2Items.clear();
                                        options3Items.clear();
                                        // For province i, options2Items[i] lists its cities and
                                        // options3Items[i][c] lists the areas of city c, so the
                                        // picker's three selected indices address all three lists
                                        // consistently.
                                        for (int i = 0; i < jsonBean.size(); i++) {
                                            ArrayList<CitySanBean.RecordListBean.CityBean> cityList = new ArrayList<>();
                                            ArrayList<ArrayList<CitySanBean.RecordListBean.CityBean.LstAreaBean>> province_AreaList = new ArrayList<>();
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
                                public void onError(CitySanBean o) {
                                    dismissProgressDialog();
                                    ToastView.show(o.getMessage());
                                }
                            });

                        } else if (inputType == OrderInfoItem.INPUT_PIC) {
                            // The row's current URLs are copied so the image editor starts from
                            // them. Request 400 returns the edited list.
                            imgList.clear();
                            if (item != null) {
                                for (String img : item) {
                                    imgList.add(img);
                                }
                            }
                            // The home-visit title uses a different BookListActivity overload from
                            // every other image row.
                            if ("家访照片".equals(title))
                                BookListActivity.startBookListActivity(OrderUpdateActivity.this, imgList, 400, imtType, title, true, true, 1, true);
                            else
                                BookListActivity.startBookListActivity(OrderUpdateActivity.this, imgList, 400, imtType, title, true, true, false, 1);
                        } else if (inputType == OrderInfoItem.INPUT_DBR) {
                            // Guarantor relation, contact relation, education and family relation
                            // return with requests 500, 600, 700 and 800. All four store the
                            // returned id and show the returned name.
                            startActivityForResult(new Intent(OrderUpdateActivity.this, GuaranteeRelationActivity.class), 500);
                        } else if (inputType == OrderInfoItem.INPUT_LXR) {
                            startActivityForResult(new Intent(OrderUpdateActivity.this, WokerRelationActivity.class), 600);
                        } else if (inputType == OrderInfoItem.INPUT_EDU) {
                            startActivityForResult(new Intent(OrderUpdateActivity.this, EducationActivity.class), 700);
                        } else if (inputType == OrderInfoItem.INPUT_FAMILY) {
                            startActivityForResult(new Intent(OrderUpdateActivity.this, RelationActivity.class), 800);
                        } else if (inputType == OrderInfoItem.INPUT_DATE) {
                            // Dates are picked in a dialog whose listener writes them back, not
                            // through onActivityResult.
                            showDateDialog();
                        } else if (inputType == OrderInfoItem.INPUT_HOUSE_QX) {
                            startActivityForResult(new Intent(OrderUpdateActivity.this, JurisdictionActivity.class), 200);
                        } else if (inputType == OrderInfoItem.INPUT_DRIVER_RELATION) {//与驾驶员关系
                            startActivityForResult(new Intent(OrderUpdateActivity.this, DriverRelationActivity.class), 200);
                        } else if (inputType == OrderInfoItem.INPUT_IS_NO) {
                            // The guarantor yes/no choice is handled by a dialog, which may open
                            // the guarantor form.
                            showDbrDialog();
                        } else if (inputType == OrderInfoItem.INPUT_PRODUCT_IMAGE) {
                            //产品相关附件
                            MultimediaManageActivity.startMultimediaManageActivity(OrderUpdateActivity.this, "产品相关附件", "", multimediaImages, 5, 1);
                        } else if (inputType == OrderInfoItem.INPUT_CAR_IMAGE) {
                            //车辆影像资料
                            CarInfoFileActivity.startCarInfoFileActivity(OrderUpdateActivity.this, (List<ProductInfoFileResponseParam>) obj, 19, 1012,"车辆影像资料");
                        } else if (inputType == OrderInfoItem.INPUT_CAR_CHECK) {
                            // Car type "2" (marked as used car) offers a choice between
                            // chassis-number lookup and the model list; other types go straight to
                            // the model list. Both return with request 1001, which matches no case
                            // in onActivityResult, so that result only triggers the shared logging
                            // and refresh.
                            String carType = carInfo.getCarType();
                            if ("2".equals(carType)) {//二手车
                                showCheckCarDialog(carType);
                            } else {
                                CarTypeListActivity.startCarTypeListActivity(OrderUpdateActivity.this, 1001, carType);
                            }
                        }
                    }
                });
                break;
        }
    }

    /**
     * The list dialog is rebuilt on each call. Choosing either entry, or cancel, dismisses it
     * through the backInfoDialog field, which create assigns before show.
     */
    private void showCheckCarDialog(final String carType) {
        String[] items = {"按车架号查找", "按车型查找"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("车型选择");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                if (i == 0) {
                    SearceCarNumberActivity.startSearceCarNumberActivity(OrderUpdateActivity.this, 1001, "车架号查找");
                } else {
                    CarTypeListActivity.startCarTypeListActivity(OrderUpdateActivity.this, 1001, carType);
                }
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

    /**
     * 选择省市区
     */
    private void showPickerView() {// 弹出选择器
        softInputDismiss();
        // On selection, the chosen names become the row text as "province-city-area". The ids are
        // stored under the row's key as "provinceId,cityId,areaId", the three-part form updateData
        // splits; for example P1, C1 and A1 give "P1,C1,A1".
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String opt1tx = options1Items.size() > 0 ?
                        options1Items.get(options1).getProvinceName() : "";

                // Each level falls back to "" when its list is empty, so a province without cities
                // shows as "province--".
                String opt2tx = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2).getCityName() : "";

                String opt3tx = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3).getAreaName() : "";

                String tx = opt1tx + "-" + opt2tx + "-" + opt3tx;
                contentList.get(groupId).get(childId).content = tx;
                //选中省市的id
                String opt1ID = options1Items.size() > 0
                        ? options1Items.get(options1).getProvinceId() : "";
                String opt2ID = options2Items.size() > 0 && options2Items.get(options1).size() > 0
                        ? options2Items.get(options1).get(options2).getCityId() : "";//如果没有二级选项的tx为空
                String opt3ID = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0
                        ? options3Items.get(options1).get(options2).get(options3).getAreaId() : "";
                // city holds the province and city ids; appending areaId completes the three
                // comma-separated parts.
                String city = opt1ID + "," + opt2ID;
                String areaId = opt3ID;
                arrayMap.put(groupId + "-" + childId, city + "," + areaId);
                adapter.notifyDataSetChanged();
            }
        })
                .setTitleText("居住地区")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setSubmitColor(getResources().getColor(R.color.button_color))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.button_color))//取消按钮文字颜色
                .setContentTextSize(20)
                .build();

        // The three lists must share indices as built in the region query callback.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * The dialog is created once, starting at today's date, and reused. Its listener writes the
     * chosen date to whichever row groupId and childId point at when the date is set.
     */
    private void showDateDialog() {
        if (datePickerDialog == null) {
            final Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // monthOfYear is zero-based, so it is incremented, and month and day are
                    // zero-padded: month index 2 and day 5 become "-03-05" after the year.
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(year).append("-");
                    if ((monthOfYear + 1) < 10)
                        stringBuilder.append("0");
                    stringBuilder.append(monthOfYear + 1).append("-");
                    if (dayOfMonth < 10)
                        stringBuilder.append("0");
                    stringBuilder.append(dayOfMonth);
                    // The previous text is kept so the change can be logged after the row is
                    // updated.
                    String oldContent = contentList.get(groupId).get(childId).content;
                    contentList.get(groupId).get(childId).content = stringBuilder.toString();
                    arrayMap.put(groupId + "-" + childId, stringBuilder.toString());
                    datePickerDialog.dismiss();
                    adapter.notifyDataSetChanged();
                    String content = contentList.get(groupId).get(childId).content;
                    String label = contentList.get(groupId).get(childId).title;
                    LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, label, oldContent, content);
                }
            }, year, month, day);
        }
        datePickerDialog.show();
    }


    /**
     * Built once and reused. Choosing yes with no guarantor loaded opens the guarantor form
     * (request 900). Choosing yes with a guarantor loaded marks yes and rebuilds group 7. Choosing
     * no empties group 7. The choice is stored under the row's key and logged.
     */
    private void showDbrDialog() {
        if (dbrDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("是否需要担保人");
            builder.setSingleChoiceItems(items, itemIndex, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Reset first, so a yes that only opens the form does not count as a guarantor
                    // until request 900 sets itemIndex to 0.
                    itemIndex = 1;
                    String oldContent = contentList.get(groupId).get(childId).content;
                    if (which == 0) {
                        if (orderUserDutyInfo == null) {
                            GuaranteeInfoActivity.startGuaranteeInfoActivity(OrderUpdateActivity.this, 900);
                        } else {
                            itemIndex = which;
                            arrayMap.put(groupId + "-" + childId, items[which]);
                            contentList.get(groupId).get(childId).content = items[which];
                            // Refills group 7 from the existing guarantor.
                            loadUserDuty();
                            adapter.notifyDataSetChanged();
                        }
                    } else if (which == 1) {
                        itemIndex = which;
                        contentList.get(groupId).get(childId).content = items[which];
                        // Removes group 7's rows from display. Guarantor values already in
                        // arrayMap stay.
                        contentList.get(7).clear();
                        arrayMap.put(groupId + "-" + childId, items[which]);
                        adapter.notifyDataSetChanged();
                    }
                    String content = contentList.get(groupId).get(childId).content;
                    String label = contentList.get(groupId).get(childId).title;
                    LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, label, oldContent, content);
                    dbrDialog.dismiss();
                }
            });
            dbrDialog = builder.create();
        }
        dbrDialog.show();
    }

    /**
     * Applies only successful results. Each case writes the row at groupId and childId (display
     * text in content, value to send in arrayMap). The change is then logged and the list
     * refreshed. Cancelled results change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Read before the switch so the log records the value from before this result.
            String oldContent = contentList.get(groupId).get(childId).content;
            switch (requestCode) {
                // Free text: the same string is shown and sent.
                case 100://text
                    String content = data.getStringExtra("content");
                    contentList.get(groupId).get(childId).content = content;
                    arrayMap.put(groupId + "-" + childId, content);
                    break;
                // Lookup results: the name is shown and the id is sent.
                case 200://济行业等类型
                    String id = data.getStringExtra("id");
                    String name = data.getStringExtra("name");
                    contentList.get(groupId).get(childId).content = name;
                    arrayMap.put(groupId + "-" + childId, id);
                    break;
                // Region result: the value sent is the city id followed by the area id.
                case 300://地址
                    String city = data.getStringExtra("city_id");
                    String areaId = data.getStringExtra("area_id");
                    String areaName = data.getStringExtra("name");
                    contentList.get(groupId).get(childId).content = areaName;
                    arrayMap.put(groupId + "-" + childId, city + "," + areaId);
                    break;
                // The returned list replaces the row's image array and is stored comma-joined; for
                // example ["u1", "u2|x|y|z"] becomes "u1,u2|x|y|z". The row text itself does not
                // change.
                case 400://图片
                    imgList = data.getStringArrayListExtra("list");
                    contentList.get(groupId).get(childId).items = new String[imgList.size()];
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < imgList.size(); i++) {
                        String img = imgList.get(i);
                        contentList.get(groupId).get(childId).items[i] = img;
                        stringBuilder.append(img);
                        if (i < imgList.size() - 1) {
                            stringBuilder.append(",");
                        }
                    }
                    arrayMap.put(groupId + "-" + childId, stringBuilder.toString());
                    break;
                case 500://担保人
                    String dbrId = data.getStringExtra("id");
                    String dbrName = data.getStringExtra("name");
                    contentList.get(groupId).get(childId).content = dbrName;
                    arrayMap.put(groupId + "-" + childId, dbrId);
                    break;
                case 600://工作联系人关系
                    String id2 = data.getStringExtra("id");
                    String name2 = data.getStringExtra("name");
                    contentList.get(groupId).get(childId).content = name2;
                    arrayMap.put(groupId + "-" + childId, id2);
                    break;
                case 700://学历
                    String id3 = data.getStringExtra("id");
                    String name3 = data.getStringExtra("name");
                    contentList.get(groupId).get(childId).content = name3;
                    arrayMap.put(groupId + "-" + childId, id3);
                    break;
                case 800://家庭
                    String id4 = data.getStringExtra("id");
                    String name4 = data.getStringExtra("name");
                    contentList.get(groupId).get(childId).content = name4;
                    arrayMap.put(groupId + "-" + childId, id4);
                    break;
                // Adding a guarantor through the form sets itemIndex to 0 and rebuilds the object
                // from the returned data. Keys 7-0 to 7-6 are filled at once because these rows
                // never went through their own editors. The yes/no row then shows items[0], and
                // group 7 is rebuilt and expanded.
                case 900://增加担保人返回
                    itemIndex = 0;
                    OrderUserDutyInfo info = (OrderUserDutyInfo) data.getSerializableExtra("data");
                    orderUserDutyInfo = new OrderUserDutyInfo();
                    orderUserDutyInfo.setName(info.getName());
                    orderUserDutyInfo.setPhone(info.getPhone());
                    orderUserDutyInfo.setStandbyHandSet(info.getStandbyHandSet());
                    orderUserDutyInfo.setIdCard(info.getIdCard());
                    orderUserDutyInfo.setAreaName(info.getAreaName());
                    orderUserDutyInfo.setLiveAddress(info.getLiveAddress());
                    orderUserDutyInfo.setRelationName(info.getRelationName());
                    arrayMap.put("7-0", info.getName());
                    arrayMap.put("7-1", info.getPhone());
                    arrayMap.put("7-2", info.getStandbyHandSet());
                    arrayMap.put("7-3", info.getIdCard());
                    // The region is stored as city id and area id joined by a comma.
                    arrayMap.put("7-4", info.getCityId() + "," + info.getAreaId());
                    arrayMap.put("7-5", info.getLiveAddress());
                    arrayMap.put("7-6", info.getRelationId());
                    arrayMap.put(groupId + "-" + childId, items[itemIndex]);
                    contentList.get(groupId).get(childId).content = items[itemIndex];
                    loadUserDuty();
                    listView.expandGroup(7, true);
                    break;
                // For marriage ids 320 and 323 the spouse form opens, and the status is applied
                // only when it returns with request 1002. personId2 becomes the loaded spouse id
                // if there is one, otherwise a random UUID that only marks that a spouse should be
                // sent. Any other id clears personId2 so no spouse is sent, shows the new status
                // and empties the spouse group.
                case 1000://选择婚姻状态
                    String MarriageId = data.getStringExtra("id");
                    String MarriageName = data.getStringExtra("name");
                    if (MarriageId.equals("320") || MarriageId.equals("323")) {
                        if (TextUtils.isEmpty(personTempId))
                            personId2 = UUID.randomUUID().toString();
                        else
                            personId2 = personTempId;
                        OrderSpouseActivity.startOrderSpouseActivity(this, MarriageId, MarriageName, 1002);
                    } else {
                        personId2 = "";
                        contentList.get(groupId).get(childId).content = MarriageName;
                        arrayMap.put(groupId + "-" + childId, MarriageId);
                        orderUser.setMarriageId(MarriageId);
                        loadSpouseInfo();
                    }
                    break;
                case 1002://已婚配偶填写信息返回
                    // Applies the spouse form result: the row shows the returned status,
                    // orderUserFamily is overwritten field by field, and marriageList is rebuilt
                    // through loadSpouseInfo. Keys 5-0 to 5-24 are filled so updateData sends
                    // every spouse field.
                    OrderUserFamily userFamily = (OrderUserFamily) data.getSerializableExtra("data");
                    String MarriageIdBack = data.getStringExtra("MarriageId");
                    String MarriageNameBack = data.getStringExtra("MarriageName");
                    contentList.get(groupId).get(childId).content = MarriageNameBack;
                    arrayMap.put(groupId + "-" + childId, MarriageIdBack);
                    orderUser.setMarriageId(MarriageIdBack);
                    // When a spouse object already exists, marriageList is cleared so
                    // loadSpouseInfo does not append a second set of rows.
                    if (orderUserFamily == null) {
                        orderUserFamily = new OrderUserFamily();
                    } else {
                        marriageList.clear();
                    }
                    orderUserFamily.setName(userFamily.getName());
                    orderUserFamily.setPhone(userFamily.getPhone());
                    orderUserFamily.setStandbyHandSet(userFamily.getStandbyHandSet());
                    orderUserFamily.setIdCard(userFamily.getIdCard());
                    orderUserFamily.setNation(userFamily.getNation());
                    orderUserFamily.setEduName(userFamily.getEduName());
                    orderUserFamily.setLiveAreaName(userFamily.getLiveAreaName());
                    orderUserFamily.setLiveAddress(userFamily.getLiveAddress());
                    orderUserFamily.setHouseRegAreaName(userFamily.getHouseRegAreaName());
                    orderUserFamily.setHouseRegAddress(userFamily.getHouseRegAddress());

                    orderUserFamily.setWorkName(userFamily.getWorkName());
                    orderUserFamily.setWorkNatureName(userFamily.getWorkNatureName());
                    orderUserFamily.setWorkTypeName(userFamily.getWorkTypeName());
                    orderUserFamily.setWorkAreaName(userFamily.getWorkAreaName());
                    orderUserFamily.setWorkAddress(userFamily.getWorkAddress());
                    orderUserFamily.setWorkTel(userFamily.getWorkTel());
                    orderUserFamily.setWorkMonth(userFamily.getWorkMonth());
                    orderUserFamily.setWorkIncome(userFamily.getWorkIncome());

                    orderUserFamily.setSex(userFamily.getSex());
                    orderUserFamily.setBirthday(userFamily.getBirthday());
                    orderUserFamily.setOrg(userFamily.getOrg());
                    orderUserFamily.setDateLimit(userFamily.getDateLimit());
                    // Front and back image URLs are joined with a comma, for example "f,b".
                    orderUserFamily.setIdCardImg(userFamily.getFrontImg() + "," + userFamily.getBackImg());
                    loadSpouseInfo();

                    arrayMap.put("5-0", userFamily.getPhone());
                    arrayMap.put("5-1", userFamily.getStandbyHandSet());
                    arrayMap.put("5-2", userFamily.getName());
                    arrayMap.put("5-3", userFamily.getSex());
                    arrayMap.put("5-4", userFamily.getNation());
                    arrayMap.put("5-5", userFamily.getBirthday());
                    arrayMap.put("5-6", userFamily.getHouseRegAddress());
                    arrayMap.put("5-7", userFamily.getIdCard());
                    arrayMap.put("5-8", userFamily.getOrg());
                    arrayMap.put("5-9", userFamily.getDateLimit());
                    arrayMap.put("5-11", userFamily.getEduId());

                    arrayMap.put("5-12", userFamily.getLiveCityId() + "," + userFamily.getLiveAreaId());
                    arrayMap.put("5-13", userFamily.getLiveAddress());
                    arrayMap.put("5-14", userFamily.getHouseRegCityId() + "," + userFamily.getHouseRegAreaId());

                    arrayMap.put("5-15", userFamily.getWorkName());
                    arrayMap.put("5-16", userFamily.getWorkNatureId());
                    arrayMap.put("5-17", userFamily.getWorkTypeId());
                    arrayMap.put("5-18", userFamily.getWorkCityId() + "," + userFamily.getWorkAreaId());
                    arrayMap.put("5-19", userFamily.getWorkAddress());
                    arrayMap.put("5-20", userFamily.getWorkTel());
                    arrayMap.put("5-21", userFamily.getWorkMonth());
                    arrayMap.put("5-22", userFamily.getWorkIncome());

                    arrayMap.put("5-23", userFamily.getWorkIncome());
                    arrayMap.put("5-24", userFamily.getWorkIncome());

                    // Same "front,back" form; updateData splits key 5-10 back into the two sides.
                    arrayMap.put("5-10", userFamily.getFrontImg() + "," + userFamily.getBackImg());
                    break;
                // Replaces the product attachments that updateData sends.
                case 1011://产品附件
                    multimediaImages = (List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean>) data.getSerializableExtra("data");
                    break;
                // Stored for updateData; each returned file URL is also logged.
                case 1012://车辆影像资料
                    carImagesBack = (List<UploadParam>) data.getSerializableExtra("data");
                    if (carImagesBack != null) {
                        for (int i = 0; i < carImagesBack.size(); i++) {
                            String fileUrl = carImagesBack.get(i).getFileUrl();
                            Logger.d("影像资料附件列表新增：" + fileUrl);
                        }
                    }
                    break;
            }

            // Read after the switch so the log shows the row's old and new text.
            String content = contentList.get(groupId).get(childId).content;
            String label = contentList.get(groupId).get(childId).title;
            LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, label, oldContent, content);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 提交或保存部分数据
     *
     * @param isSubmit 0（暂存）1（提交）
     */
    private void updateData(String isSubmit) {
        // personId is set only when a loaded person has relateType "1", so this stops a save or
        // submit before the order has loaded.
        if (TextUtils.isEmpty(personId)) {
            ToastView.show("报单加载失败,请重新打开");
            return;
        }
        // Builds the update request from the edited car and driver fields, the applicant and
        // optional spouse, the family contact, work contact and guarantor, and documents parsed
        // from image keys. The request is then posted to URL_1066.
        ReportAddRequestObject requestObject = new ReportAddRequestObject();
        ReportAddParam param = new ReportAddParam();
        param.setIsUpdateSubmit(isSubmit);
        // Attachments are sent only when they exist.
        if (multimediaImages != null) {
            param.setMultimediaImages(multimediaImages);
        }
        if (carImagesBack != null) {
            param.setCarImages(carImagesBack);//车辆影像资料附件
        }
        CarInfoParam car = new CarInfoParam();
        // The car-type key holds "class,series,model" ids set by CarTypeReceiver; for example
        // "P,S,M" gives car type P, series S and model M.
        String carType = arrayMap.get("0-0");
        if (!TextUtils.isEmpty(carType)) {
            String[] carTypes = carType.split(",");
            //车辆型号id，包括大类中类小类
            car.setCarType(carTypes[0]);
            car.setCarSeries(carTypes[1]);
            car.setCarModel(carTypes[2]);
        }
        // Car and driver fields are copied only when their key is present and non-empty, so
        // untouched fields are left unset in the request.
        String carColor = arrayMap.get("0-1");
        if (!TextUtils.isEmpty(carColor)) {
            car.setColor(carColor);
        }
        String regDate = arrayMap.get("0-3");
        if (!TextUtils.isEmpty(regDate)) {
            car.setRegistryDate(regDate);
        }
        String licenseDate = arrayMap.get("0-4");
        if (!TextUtils.isEmpty(licenseDate)) {
            car.setLicenseDate(licenseDate);
        }
        String kilometer = arrayMap.get("0-5");
        if (!TextUtils.isEmpty(kilometer)) {
            car.setKilometer(kilometer);
        }
        String licenseNo = arrayMap.get("0-6");
        if (!TextUtils.isEmpty(licenseNo)) {
            car.setLicenseNo(licenseNo);
        }
        String vehicleType = arrayMap.get("0-7");
        if (!TextUtils.isEmpty(vehicleType)) {
            car.setVehicleType(vehicleType);
        }
        String owner = arrayMap.get("0-8");
        if (!TextUtils.isEmpty(owner)) {
            car.setOwner(owner);
        }
        String address = arrayMap.get("0-9");
        if (!TextUtils.isEmpty(address)) {
            car.setAddress(address);
        }
        String useCharacter = arrayMap.get("0-10");
        if (!TextUtils.isEmpty(useCharacter)) {
            car.setUseCharacter(useCharacter);
        }
        String model = arrayMap.get("0-11");
        if (!TextUtils.isEmpty(model)) {
            car.setModel(model);
        }
        String chasisNum = arrayMap.get("0-12");
        if (!TextUtils.isEmpty(chasisNum)) {
            car.setChasisNum(chasisNum);
        }
        String motorNum = arrayMap.get("0-13");
        if (!TextUtils.isEmpty(motorNum)) {
            car.setMotorNum(motorNum);
        }
        String issueDate = arrayMap.get("0-14");
        if (!TextUtils.isEmpty(issueDate)) {
            car.setIssueDate(issueDate);
        }
        //驾驶员信息
        String driverName = arrayMap.get("8-0");
        // Driver keys 8-0 to 8-6 follow the row order in loadUserDriver.
        if (!TextUtils.isEmpty(driverName)) {
            car.setDriverName(driverName);
        }
        String relationNotice = arrayMap.get("8-1");
        if (!TextUtils.isEmpty(relationNotice)) {
            car.setRelationNotice(relationNotice);
        }
        String driverCode = arrayMap.get("8-2");
        if (!TextUtils.isEmpty(driverCode)) {
            car.setDriverCode(driverCode);
        }
        String applyDate = arrayMap.get("8-3");
        if (!TextUtils.isEmpty(applyDate)) {
            car.setApplyDate(applyDate);
        }
        String driverType = arrayMap.get("8-4");
        if (!TextUtils.isEmpty(driverType)) {
            car.setDriverType(driverType);
        }
        String dateLimit = arrayMap.get("8-5");
        if (!TextUtils.isEmpty(dateLimit)) {
            car.setDriverLimit(dateLimit);
        }
        String docCode = arrayMap.get("8-6");
        if (!TextUtils.isEmpty(docCode)) {
            car.setDriverRecord(docCode);
        }
        param.setCar(car);
        ProjectInfoParam projectInfoParam = new ProjectInfoParam();
        projectInfoParam.setProjectCode(orderId);
        param.setProject(projectInfoParam);
        //人员
        List<PersonInfoParam> personLst = new LinkedList<>();
        //-----------填写本人信息---------------------
        PersonInfoParam userWork = new PersonInfoParam();
        // The applicant is always sent with the loaded personId and relate type "1". Optional
        // fields come from the group 3 and group 4 keys.
        userWork.setPersonId(personId);
        String regionAddress = arrayMap.get("3-4");//身份证地址
        if (!TextUtils.isEmpty(regionAddress)) {
            userWork.setRegionAddress(regionAddress);
        }
        String orgainzation = arrayMap.get("3-6");//签发机关
        if (!TextUtils.isEmpty(orgainzation)) {
            userWork.setOrgainzation(orgainzation);
        }
        String limit = arrayMap.get("3-7");//身份证有效期
        if (!TextUtils.isEmpty(limit)) {
            userWork.setLimit(limit);
        }
        String edu = arrayMap.get("3-8");//学历
        if (!TextUtils.isEmpty(edu)) {
            userWork.setEduce(edu);
        }
        String marriage = arrayMap.get("3-9");//婚否
        if (!TextUtils.isEmpty(marriage)) {
            userWork.setMarriage(marriage);
        }
        // The region key holds "province,city,area" ids, so "P,C,A" becomes province P, city C and
        // area A.
        String cityId = arrayMap.get("3-10");//居住地区
        if (!TextUtils.isEmpty(cityId)) {
            String[] areas = cityId.split(",");
            userWork.setHouseProvinceId(areas[0]);
            userWork.setHouseCityId(areas[1]);
            userWork.setHouseAreaId(areas[2]);
        }
        String houseAddress = arrayMap.get("3-11");//居住地址
        if (!TextUtils.isEmpty(houseAddress)) {
            userWork.setHouseaddress(houseAddress);
        }
        String houseDate = arrayMap.get("3-12");//居住年限
        if (!TextUtils.isEmpty(houseDate)) {
            userWork.setHousedate(houseDate);
        }
        String powerful = arrayMap.get("3-13");//住房权利
        if (!TextUtils.isEmpty(powerful)) {
            userWork.setPowerful(powerful);
        }
        String houseTel = arrayMap.get("3-14");//家庭电话
        if (!TextUtils.isEmpty(houseTel)) {
            userWork.setHousetel(houseTel);
        }
        String workunit = arrayMap.get("4-0");//工作单位名称
        if (!TextUtils.isEmpty(workunit)) {
            userWork.setWorkunit(workunit);
        }
        String workunittype = arrayMap.get("4-1");//工作单位性质
        if (!TextUtils.isEmpty(workunittype)) {
            userWork.setWorkunittype(workunittype);
        }
        String jobType = arrayMap.get("4-2");//职业信息
        if (!TextUtils.isEmpty(jobType)) {
            userWork.setJobType(jobType);
        }
        // These work fields are set even when their key is missing, in which case the value is
        // null.
        userWork.setWorkindustry(arrayMap.get("4-3"));//工作行业
        String workunitAreaId = arrayMap.get("4-4");//单位地区
        if (!TextUtils.isEmpty(workunitAreaId)) {
            String[] workunitAreaIds = workunitAreaId.split(",");
            userWork.setWorkunitProvinceId(workunitAreaIds[0]);
            userWork.setWorkunitCityId(workunitAreaIds[1]);
            userWork.setWorkunitAreaId(workunitAreaIds[2]);
        }
        userWork.setUnitaddress(arrayMap.get("4-5"));//单位地址
        userWork.setUnittel(arrayMap.get("4-6"));//单位电话
        userWork.setWorkage(arrayMap.get("4-7"));//工作年限
        userWork.setIncomeofmonth(arrayMap.get("4-8"));//税前月收入
        userWork.setRelateType("1");
        personLst.add(userWork);
        //-----------填写配偶信息---------------------
        if (!TextUtils.isEmpty(personId2)) {
            // The spouse is sent when personId2 is non-empty. The person id sent is the loaded
            // server id when personTempId exists, otherwise empty, so a spouse first added here
            // goes out with an empty id rather than the random UUID.
            PersonInfoParam puInfo = new PersonInfoParam();
            if (TextUtils.isEmpty(personTempId))
                puInfo.setPersonId("");
            else
                puInfo.setPersonId(personId2);
            puInfo.setRelateType("2");

            puInfo.setHandset(arrayMap.get("5-0"));//常用手机号
            puInfo.setStandbyHandSet(arrayMap.get("5-1"));//备用手机号
            puInfo.setName(arrayMap.get("5-2"));//姓名
            puInfo.setSex(arrayMap.get("5-3"));//性别
            puInfo.setNation(arrayMap.get("5-4"));//民族
            puInfo.setBirthday(arrayMap.get("5-5"));//出生日期
            puInfo.setRegionAddress(arrayMap.get("5-6"));//身份证地址
            puInfo.setIDE(arrayMap.get("5-7"));//身份证号
            puInfo.setOrgainzation(arrayMap.get("5-8"));//签发机关
            puInfo.setLimit(arrayMap.get("5-9"));//有效期限
            puInfo.setEduce(arrayMap.get("5-11"));//学历

            String houseAreaId = arrayMap.get("5-12");//居住地区
            if (!TextUtils.isEmpty(houseAreaId)) {
                String[] houseAreaIds = houseAreaId.split(",");
                puInfo.setHouseProvinceId(houseAreaIds[0]);
                puInfo.setHouseCityId(houseAreaIds[1]);
                puInfo.setHouseAreaId(houseAreaIds[2]);
            }

            puInfo.setHouseaddress(arrayMap.get("5-13"));//居住地点
            String registerAreaId = arrayMap.get("5-14");//户籍地区
            if (!TextUtils.isEmpty(registerAreaId)) {
                String[] registerAreaIds = registerAreaId.split(",");
                puInfo.setRegisterProvinceId(registerAreaIds[0]);
                puInfo.setRegisterCityId(registerAreaIds[1]);
                puInfo.setRegisterAreaId(registerAreaIds[2]);
            }
            puInfo.setWorkunit(arrayMap.get("5-15"));//工作单位名称
            puInfo.setWorkunittype(arrayMap.get("5-16"));//工作单位性质
            puInfo.setWorkindustry(arrayMap.get("5-17"));//行业类型
            String workunitAreaId2 = arrayMap.get("5-18");//单位地区
            if (!TextUtils.isEmpty(workunitAreaId2)) {
                String[] workunitAreaId2s = workunitAreaId2.split(",");
                puInfo.setWorkunitProvinceId(workunitAreaId2s[0]);
                puInfo.setWorkunitCityId(workunitAreaId2s[1]);
                puInfo.setWorkunitAreaId(workunitAreaId2s[2]);
            }
            puInfo.setUnitaddress(arrayMap.get("5-19"));//单位地址
            puInfo.setUnittel(arrayMap.get("5-20"));//单位电话
            puInfo.setWorkage(arrayMap.get("5-21"));//工作年限
            puInfo.setIncomeofmonth(arrayMap.get("5-22"));//税前月收入
            personLst.add(puInfo);
        }
        param.setPersonLst(personLst);
        List<LinkManParam> linkMankLst = new LinkedList<>();
        //家庭成员
        if (!TextUtils.isEmpty(familyId)) {
            // The family contact is sent only if the loaded order had one, using its linkman id
            // and keys 3-24 to 3-26.
            LinkManParam family = new LinkManParam();
            family.setType("4");
            family.setLinkmanId(familyId);
            family.setName(arrayMap.get("3-24"));//名称
            family.setHandset(arrayMap.get("3-25"));//电话
            family.setRelationNotice(arrayMap.get("3-26"));//关系
            linkMankLst.add(family);
        }
        //-----------填写工作联系人信息---------------------
        if (!TextUtils.isEmpty(workManId)) {
            // The work contact is likewise sent only when one was loaded, with keys 6-0 to 6-2.
            LinkManParam family = new LinkManParam();
            family.setType("2");
            family.setLinkmanId(workManId);
            family.setName(arrayMap.get("6-0"));//名称
            family.setHandset(arrayMap.get("6-1"));//电话
            family.setRelationNotice(arrayMap.get("6-2"));//关系
            linkMankLst.add(family);
        }
        //填写担保人
        if (!TextUtils.isEmpty(dbrId)) {//先前已有担保人
            // A loaded guarantor is always sent with its id, with duty flag "0" when the yes/no
            // choice is no (itemIndex 1) and "1" otherwise. Without a loaded guarantor, one is
            // sent only when yes was chosen, as a new linkman with an empty id and duty flag "1".
            LinkManParam family = new LinkManParam();
            family.setType("1");
            family.setLinkmanId(dbrId);
            family.setName(arrayMap.get("7-0"));//名称
            family.setHandset(arrayMap.get("7-1"));//电话
            family.setStandbyHandSet(arrayMap.get("7-2"));//备用手机号
            family.setIDE(arrayMap.get("7-3"));//身份证号

            String houseAreaId = arrayMap.get("7-4");//居住地区
            if (!TextUtils.isEmpty(houseAreaId)) {
                String[] houseAreaIds = houseAreaId.split(",");
                family.setHouseProvinceId(houseAreaIds[0]);
                family.setHouseCityId(houseAreaIds[1]);
                family.setHouseAreaId(houseAreaIds[2]);
            }

            family.setHouseAddress(arrayMap.get("7-5"));//居住地点
            family.setRelationNotice(arrayMap.get("7-6"));//关系
            if (itemIndex == 1) {
                family.setIsDuty("0");
            } else {
                family.setIsDuty("1");
            }
            linkMankLst.add(family);
        } else if (itemIndex == 0) {//新的担保人
            LinkManParam family = new LinkManParam();
            family.setType("1");
            family.setLinkmanId("");
            family.setName(arrayMap.get("7-0"));//名称
            family.setHandset(arrayMap.get("7-1"));//电话
            family.setStandbyHandSet(arrayMap.get("7-2"));//备用手机号
            family.setIDE(arrayMap.get("7-3"));//身份证号

            String houseAreaId = arrayMap.get("7-4");//居住地区
            if (!TextUtils.isEmpty(houseAreaId)) {
                String[] houseAreaIds = houseAreaId.split(",");
                family.setHouseProvinceId(houseAreaIds[0]);
                family.setHouseCityId(houseAreaIds[1]);
                family.setHouseAreaId(houseAreaIds[2]);
            }

            family.setHouseAddress(arrayMap.get("7-5"));//居住地点
            family.setRelationNotice(arrayMap.get("7-6"));//关系
            family.setIsDuty("1");
            linkMankLst.add(family);
        }
        param.setLinkMankLst(linkMankLst);
        List<UploadParam> lst = new LinkedList<>();

        //配偶身份证
        String peiouBack = arrayMap.get("5-10");
        if (!TextUtils.isEmpty(peiouBack)) {
            // The limit -1 keeps empty parts, so "f," still yields two elements and only the front
            // image is added. Each non-empty side is sent with its own direction.
            String[] docs = peiouBack.split(",", -1);
            if (!TextUtils.isEmpty(docs[0])) {
                UploadParam cardUploadParam10 = new UploadParam();
                cardUploadParam10.setType("SFZXX");
                cardUploadParam10.setTypeName("配偶身份证");
                cardUploadParam10.setCategory("POSFZ");
                cardUploadParam10.setCategoryName("配偶身份证");
                cardUploadParam10.setDirection("front");
                cardUploadParam10.setFileUrl(docs[0]);
                lst.add(cardUploadParam10);
            }
            if (!TextUtils.isEmpty(docs[1])) {
                UploadParam cardUploadParam11 = new UploadParam();
                cardUploadParam11.setType("SFZXX");
                cardUploadParam11.setTypeName("配偶身份证");
                cardUploadParam11.setCategory("POSFZ");
                cardUploadParam11.setCategoryName("配偶身份证");
                cardUploadParam11.setDirection("back");
                cardUploadParam11.setFileUrl(docs[1]);
                lst.add(cardUploadParam11);
            }
        }

        //行驶证
        String xszzp = arrayMap.get("0-15");
        // Only entries containing "|" are sent, and the part before the first "|" is the file URL.
        // Plain URLs are skipped.
        if (!TextUtils.isEmpty(xszzp)) {
            String[] hjzms = xszzp.split(",");
            for (String img : hjzms) {
                if (img.contains("|")) {
                    UploadParam uploadParam = new UploadParam();
                    uploadParam.setType("XSZ");//行驶证
                    uploadParam.setTypeName("行驶证");
                    uploadParam.setCategory("XSZ2");
                    uploadParam.setCategoryName("行驶证");
                    uploadParam.setFileUrl(img.split("\\|")[0]);
                    lst.add(uploadParam);
                }
            }
        }
        //登记证
        String djz = arrayMap.get("0-16");
        if (!TextUtils.isEmpty(djz)) {
            String[] hjzms = djz.split(",");
            for (String img : hjzms) {
                if (img.contains("|")) {
                    UploadParam uploadParam = new UploadParam();
                    uploadParam.setType("CLDJZ");//车辆登记证
                    uploadParam.setTypeName("车辆登记证");
                    uploadParam.setCategory("CLDJZ2");
                    uploadParam.setCategoryName("车辆登记证");
                    uploadParam.setFileUrl(img.split("\\|")[0]);
                    // Entries here have four "|"-separated parts: URL, latitude, longitude and
                    // address; "u|1.5|2.5|addr" gives those four values. Latitude and longitude
                    // must parse as numbers for BigDecimal.
                    uploadParam.setLbslat(new BigDecimal(img.split("\\|")[1]));
                    uploadParam.setLbslng(new BigDecimal(img.split("\\|")[2]));
                    // The -1 limit keeps an empty trailing address, so "u|1.5|2.5|" yields address
                    // "" instead of too few parts.
                    uploadParam.setAddress(img.split("\\|", -1)[3]);
                    lst.add(uploadParam);
                }
            }
        }
        //推荐人电话
        String phone = arrayMap.get("3-22");
        //备注
        String notes = arrayMap.get("3-23");
        // The local phone and notes shadow the fields of the same name, so only values edited into
        // keys 3-22 and 3-23 are sent.
        if (!TextUtils.isEmpty(phone))
            projectInfoParam.setRecommendMobile(phone);
        if (!TextUtils.isEmpty(notes))
            projectInfoParam.setRemark(notes);

        //驾驶证
        String xszinfo = arrayMap.get("8-7");
        if (!TextUtils.isEmpty(xszinfo)) {
            String[] xszinfos = xszinfo.split(",");
            // i counts only entries that contain "|". The first becomes the front, the second the
            // back, and later ones get no direction.
            int i = 0;
            for (String img : xszinfos) {
                if (img.contains("|")) {
                    UploadParam jzUploadParam = new UploadParam();
                    jzUploadParam.setType("JZ");
                    jzUploadParam.setTypeName("驾照");
                    jzUploadParam.setCategory("JZ2");
                    jzUploadParam.setCategoryName("驾照");
                    if (i == 0) {
                        jzUploadParam.setDirection("front");
                    } else if (i == 1) {
                        jzUploadParam.setDirection("back");
                    }
                    jzUploadParam.setFileUrl(img.split("\\|")[0]);
                    lst.add(jzUploadParam);
                    i++;
                }
            }
        }
        //二手车影像
        String yxqt = arrayMap.get("9-1");
        // Entries under key 9-1 use the same four-part URL, latitude, longitude and address form.
        if (!TextUtils.isEmpty(yxqt)) {
            String[] hjzms = yxqt.split(",");
            for (String img : hjzms) {
                if (img.contains("|")) {
                    UploadParam uploadParam = new UploadParam();
                    uploadParam.setType("ESCYX");
                    uploadParam.setTypeName("二手车影像");
                    uploadParam.setCategory("OTHER2");
                    uploadParam.setCategoryName("其他");
                    uploadParam.setFileUrl(img.split("\\|")[0]);
                    uploadParam.setLbslat(new BigDecimal(img.split("\\|")[1]));
                    uploadParam.setLbslng(new BigDecimal(img.split("\\|")[2]));
                    uploadParam.setAddress(img.split("\\|", -1)[3]);
                    lst.add(uploadParam);
                }
            }
        }
        param.setLst(lst);
        requestObject.setParam(param);
        // Logs the whole request as JSON before sending.
        Logger.e("修改数据：" + JSON.toJSONString(requestObject));
        showProgressDialog("正在提交..");
        // On success the refresh event is sent, result code 2 is set for the caller, and the
        // screen closes. On error the server message is shown and the screen stays open with its
        // edits.
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1066, new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject o) {
                dismissProgressDialog();
                eventSendRefresh();
                setResult(2);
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
        // Each start creates a new page log entry, and onStop closes and submits it, so every
        // visible period is logged separately.
        logEntity = LogsUtil.createPageLog(PAGE_CODE, PAGE_TITLE, "ORDER_MANAGER");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Relies on onStart having created logEntity.
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }

    /**
     * Logs each group expand and collapse with the group's title, so titleList indices must match
     * the groups.
     */
    private void initChangeEvent() {
        listView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                String name = titleList.get(groupPosition);
                LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, name, "展开", "关闭");
            }
        });
        listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                String name = titleList.get(groupPosition);
                LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, name, "关闭", "展开");
            }
        });
    }

    /**
     * One row of the list: title, display text, editable flag, input type, and either an image URL
     * array or an arbitrary object. Result handlers mutate instances in place, and the adapter
     * then redraws them.
     */
    private static class OrderInfoItem {
        /**
         * INPUT_ constants select the editor in initChildView. The <= INPUT_FLOAT test sends
         * values 0 to 3 to the text editor, so a new type belongs in that range only if it should
         * use the text editor.
         */
        static final int INPUT_TEXT = 0;
        static final int INPUT_PHONE = 1;
        static final int INPUT_NUMBER = 2;
        static final int INPUT_FLOAT = 3;
        static final int INPUT_UNIT_TYPE = 4;
        static final int INPUT_HY_TYPE = 5;
        static final int INPUT_CITY = 6;
        static final int INPUT_PIC = 7;
        static final int INPUT_DBR = 8;
        static final int INPUT_LXR = 9;
        static final int INPUT_EDU = 10;
        static final int INPUT_FAMILY = 11;
        static final int INPUT_DATE = 12;
        static final int INPUT_HOUSE_QX = 13;
        static final int INPUT_DRIVER_RELATION = 14;
        static final int INPUT_IS_NO = 15;
        static final int INPUT_JOB_TYPE = 16;
        static final int INPUT_MARRIAGE_STATUS = 17;
        static final int INPUT_PRODUCT_IMAGE = 18;
        static final int INPUT_CAR_IMAGE = 19;
        static final int INPUT_CAR_CHECK = 20;
        String title;
        String content;
        int isEdit; //1可编辑 0不可编辑
        /**
         * items holds the image URLs of INPUT_PIC rows. It may be null, and result 400 replaces
         * it.
         */
        String[] items;
        int inputType;
        /**
         * obj carries a list for attachment rows and is cast back when the row is tapped.
         */
        Object obj;

        /**
         * Chosen when the fourth argument is statically an Object, such as the attachment lists.
         */
        OrderInfoItem(String title, String content, int isEdit, Object obj, int inputType) {
            this.title = title;
            this.content = content;
            this.isEdit = isEdit;
            this.obj = obj;
            this.inputType = inputType;
        }

        /**
         * A literal null fourth argument selects this constructor, because String[] is more
         * specific than Object; items is then null.
         */
        OrderInfoItem(String title, String content, int isEdit, String[] items, int inputType) {
            this.title = title;
            this.content = content;
            this.isEdit = isEdit;
            this.items = items;
            this.inputType = inputType;
        }
    }

    /**
     * Holds the family contact loaded from a type 4 linkman; loadUserInfo reads it to add three
     * rows.
     */
    private static class FamilyInfo {
        String name;
        String phone;
        String relationName;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getRelationName() {
            return relationName;
        }

        public void setRelationName(String relationName) {
            this.relationName = relationName;
        }
    }

    /**
     * Receives the car chosen in the car-type flow and writes it into the first car row.
     */
    private class CarTypeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String parent1Id = intent.getStringExtra("parent1Id");
            String parent1Name = intent.getStringExtra("parent1Name");
            String parent2Id = intent.getStringExtra("parent2Id");
            String parent2Name = intent.getStringExtra("parent2Name");
            String carTypeId = intent.getStringExtra("carTypeId");
            String carTypeName = intent.getStringExtra("carTypeName");
            // The parent and type ids become "p1,p2,t" for key 0-0, and the names are joined with
            // "/" for display, such as "A/B/C".
            carTypeId = parent1Id + "," + parent2Id + "," + carTypeId;
            carTypeName = parent1Name + "/" + parent2Name + "/" + carTypeName;
            // Always targets row 0-0, whatever groupId holds, so the car group must already be
            // built.
            contentList.get(0).get(0).content = carTypeName;
            arrayMap.put("0-0", carTypeId);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Adapter over titleList and contentList. It holds no data of its own and redraws after
     * notifyDataSetChanged.
     */
    private class MyAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return titleList.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Requires contentList to hold a list for every index below titleList's size.
            return contentList.get(groupPosition).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return titleList.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return contentList.get(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            // Ids are positions, and a row's content can change under the same position, so ids
            // are not reported as stable.
            return false;
        }

        /**
         * Reuses convertView through its GroupHoldView tag and inflates only when no view is
         * given.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupHoldView groupHoldView;
            if (convertView == null) {
                groupHoldView = new GroupHoldView();
                convertView = View.inflate(OrderUpdateActivity.this, R.layout.activity_order_info_title, null);
                groupHoldView.textView = (TextView) convertView.findViewById(R.id.title_item);
                convertView.setTag(groupHoldView);
            } else {
                groupHoldView = (GroupHoldView) convertView.getTag();
            }
            groupHoldView.textView.setText(titleList.get(groupPosition));
            return convertView;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildHoldView holdView;
            if (convertView == null) {
                holdView = new ChildHoldView();
                convertView = View.inflate(OrderUpdateActivity.this, R.layout.activity_order_info_item_1, null);
                holdView.titleView = (TextView) convertView.findViewById(R.id.title_item);
                holdView.contentView = (TextView) convertView.findViewById(R.id.content_item);
                holdView.contentView2 = (TextView) convertView.findViewById(R.id.content_item_2);
                holdView.linearLayout = (RelativeLayout) convertView.findViewById(R.id.item_bar);
                convertView.setTag(holdView);
            } else {
                holdView = (ChildHoldView) convertView.getTag();
            }
            // A recycled row may still carry the previous row's click listener and visible text
            // view, so both are reset before initChildView sets this row's state.
            holdView.linearLayout.setOnClickListener(null);
            holdView.titleView.setText(contentList.get(groupPosition).get(childPosition).title);
            holdView.contentView.setText(contentList.get(groupPosition).get(childPosition).content);
            holdView.contentView2.setText(contentList.get(groupPosition).get(childPosition).content);
            holdView.contentView.setVisibility(View.GONE);
            holdView.contentView2.setVisibility(View.GONE);
            initChildView(holdView, groupPosition, childPosition);//初始化点击事件
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Taps are handled by each row's own listener, so children are not selectable.
            return false;
        }
    }

    /**
     * Cached views of a child row; linearLayout is the row's clickable RelativeLayout.
     */
    private class ChildHoldView {
        TextView titleView;
        TextView contentView, contentView2;
        RelativeLayout linearLayout;
    }

    /**
     * Cached title view of a group header.
     */
    private class GroupHoldView {
        TextView textView;
    }
}
