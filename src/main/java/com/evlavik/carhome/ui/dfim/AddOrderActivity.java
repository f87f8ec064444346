/*
 * Runs the screen where a loan order is built up step by step: dealer, car, product, customer ID
 * card, bank card, phone, a face liveness video and a customer photo. Each item comes from a child
 * activity whose result lands in onActivityResult and is kept in this activity's fields. tempSave
 * and saveData copy those fields into orderInfo, and cloudSave writes it as JSON to CloudStoreHttp
 * under orderId. findCloud reads that JSON back when the page opens with an existing orderId.
 * Submitting needs saveData to pass and a confirm dialog; then a chain of findById reads refills
 * every record, and the last one calls submitData, which posts a single ReportAddRequestObject to
 * URL_1019.
 */
package com.evlavik.carhome.ui.dfim;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.baidu.BaiduLocationInfo;
import com.evlavik.carhome.cloudStorage.CloudStoreHttp;
import com.evlavik.carhome.cloudStorage.CloudStroeRequest;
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
import com.evlavik.carhome.oss.OSSFileBean;
import com.evlavik.carhome.oss.OSSFileResultBean;
import com.evlavik.carhome.oss.OSSUploadFile;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.tools.PhoneValidate;
import com.evlavik.carhome.tools.StringUtils;
import com.evlavik.carhome.ui.PhotoViewActivity;
import com.evlavik.carhome.ui.mvp.event.CloudFileEvent;
import com.evlavik.carhome.ui.mvp.model.DirectorResponseObjectData;
import com.evlavik.carhome.ui.mvp.model.MultimediaManageResponseObject;
import com.evlavik.carhome.ui.mvp.view.activity.CloudStorageActivity;
import com.evlavik.carhome.ui.mvp.view.activity.MultimediaManageActivity;
import com.evlavik.carhome.ui.mvp.view.activity.ProductInfoGaiZaoActivity;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.difm.CarListPGRequestObject;
import com.evlavik.model.request.difm.QueryCarListRequestParam;
import com.evlavik.model.request.linkFace.LinkFaceRequestObject;
import com.evlavik.model.request.linkFace.LinkFaceRequestParam;
import com.evlavik.model.request.report.ApiProductInfoParam;
import com.evlavik.model.request.report.CarInfoParam;
import com.evlavik.model.request.report.LinkManParam;
import com.evlavik.model.request.report.PersonInfoParam;
import com.evlavik.model.request.report.PosInfoParam;
import com.evlavik.model.request.report.ProjectInfoParam;
import com.evlavik.model.request.report.ReportAddParam;
import com.evlavik.model.request.report.ReportAddRequestObject;
import com.evlavik.model.request.report.UploadParam;
import com.evlavik.model.response.credit.CreditInfoResponseObject;
import com.evlavik.model.response.credit.CreditInfoResponseObjectData;
import com.evlavik.model.response.credit.CreditInfoResponseParam;
import com.evlavik.model.response.difm.CarDetailResponseParam;
import com.evlavik.model.response.difm.CarInfoListResponseObject;
import com.evlavik.model.response.difm.CloudBaseContent;
import com.evlavik.model.response.difm.ProductCloudContent;
import com.evlavik.model.response.linkFace.LinkFaceResponseObject;
import com.evlavik.model.response.linkFace.LinkFaceResponseParam;
import com.evlavik.model.response.report.ReportAddResponseObject;
import com.evlavik.model.response.report.UploadResponse;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.sensetime.stlivenesslibrary.ui.LivenessNoteActivity;
import com.sensetime.stlivenesslibrary.util.ACache;
import com.sensetime.stlivenesslibrary.util.CacheConfig;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 新增报单页面
 */
public class AddOrderActivity extends BaseActivity implements View.OnClickListener {
    /**
     * PAGE_CODE and PAGE_TITLE go to every LogsUtil call in this class as the page identifiers.
     * PAGE_TITLE is also set as the top title text in onCreate.
     */
    public static final String PAGE_CODE = "ADD_ORDER";
    public static final String PAGE_TITLE = "新增报单";
    /**
     * Passed to requestPermissions when the camera permission is missing, and matched in
     * onRequestPermissionsResult so that the liveness check can resume once the permission is
     * granted.
     */
    private final static int PERMISSION_REQUEST_CAMERA = 0;
    /**
     * Action string shared by closeActivity, which sends it, and CloseReceiver, which finishes the
     * page when it arrives. Any component holding a Context can close every live instance of this
     * page by broadcasting it.
     */
    private static final String FINISH_ACTIVITY = "com.evlavik.carhome.addorder.finish_activity";

    private LinearLayout posBar;    // 进件经销商按钮
    private TextView posNameView;   // 进件经销商
    private LinearLayout carBar;    // 车辆信息按钮
    private TextView carNameView;   // 车辆名称
    private LinearLayout cpBar;    // 产品信息按钮
    private LinearLayout llProductFujianBar;    // 产品相关附录
    private TextView cpNameView;    // 产品名称
    private TextView tvProductFujian;    // 产品相关附录
    private LinearLayout  userBar;   // 客户验证按钮
    private LinearLayout  userInfoBar;   // 客户确认信息按钮
    private LinearLayout idCardBar;     // 客户身份证检测按钮
    private LinearLayout bankBar;    // 客户银行卡检测按钮
    private LinearLayout llTestingZhengxin;    // 启动征信
    private LinearLayout llZhengxinCheck;    // 征信选择
    private TextView tvZhengxinCheck;    // 征信选择
    private LinearLayout phoneBar;    // 客户手机号检测按钮
    private TextView userInfoNameView;   // 客户资料视图
    private TextView userNameView;   // 客户验证视图
    private TextView idCardView;     // 客户身份证结果视图
    private TextView bankView;     // 客户银行卡结果视图
    private TextView phoneView;    // 客户手机号检测
    private ImageButton userImgBtn; // 客户上半身视图
    private ImageButton delImgBtn; // 客户上半身视图删除按钮
    private Button saveBtn;   // 保存按钮
    private Button nextBtn;   // 下一步按钮

    /**
     * Key for every cloud-store read and write on this page. The intent extra replaces the empty
     * default in onCreate, so it can be null when no extra was passed. saveData and tempSave
     * replace it with a random UUID the first time they create orderInfo.
     */
    private String orderId = "";     // 订单ID
    /**
     * When 0, cloudSave shows the "暂存成功" toast after a successful save. The user-info bar sets it
     * to 1 so that its save runs silently before PerfectUserActivity opens, and the save button
     * sets it back to 0.
     */
    private int showTips = 0;        // 是否提示
    /**
     * Gate for the submit chain: checkData sets it to 1, and findCloudDriver calls submitData only
     * while it is still 1. The error callbacks of the chain and most failed checks in submitData
     * put it back to 0.
     */
    private int submitState = 0;     // 是否提交
    /**
     * Holds "path|lat|lng|address" once a photo is uploaded or picked from cloud storage. Between
     * GlideTool.startCamera and the camera result, it briefly holds the local capture path
     * instead.
     */
    private String userImg;  // 客户照片
    private String note;  // 备注
    /**
     * Non-empty means the face check has been done. The user, ID-card and bank-card bars refuse to
     * run again while it is set. It starts as a local file path from the liveness screen and
     * becomes the uploaded path after uploadVideo succeeds.
     */
    private String video;   // 签名视频
    private String grade;   // 认证分数
    private String faceId;  // 人脸认证ID
    private String companyId; // 经销商ID
    /**
     * The value "1" makes the product-attachment label read "已添加" when the result comes back. It
     * is stored in the draft by tempSave and restored by showCloudData.
     */
    private String productImage; // 产品相关附录
    private String productCode;
    private String companyName;   // 经销商名称
    private String tags;   // 经销商标签
    private String carId;   // 车辆ID
    private String carName;  // 车辆名称
    private String proId;     // 产品ID
    private String proName;   // 产品名称
    /**
     * Both result objects are filled either by the check activities or by rebuilding them from
     * orderInfo in showCloudData. saveData refuses to save while idCardResult is null, but
     * bankCardResult may stay null.
     */
    private CheckIdCardActivity.IdCardResult idCardResult; // 身份证结果对象
    private CheckBankCardActivity.BankCardResult bankCardResult; // 银行卡对象
    private String phone;  // 手机号
    /**
     * Filled only in submitData's married-customer branch from orderUserFamily. Afterwards each
     * non-empty one is added to the upload list as a spouse ID-card image.
     */
    private String frontImgPO; // 配偶身份证正面
    private String backImgPO;  // 配偶身份证反面

    /**
     * Document lists for the submit request. showCloudData fills each one by splitting the
     * matching orderUserDoc string on commas. Every entry keeps the "url|..." form, and submitData
     * sends only the part before the first "|".
     */
    private ArrayList<String> householdList = new ArrayList<>();
    private ArrayList<String> marriageList = new ArrayList<>();
    private ArrayList<String> incomeList = new ArrayList<>();
    private ArrayList<String> bankList = new ArrayList<>();
    private ArrayList<String> houseList = new ArrayList<>();
    private ArrayList<String> jfList = new ArrayList<>();
    private ArrayList<String> otherList = new ArrayList<>();
    private ArrayList<String> xykList = new ArrayList<>();

    /**
     * Created on the thread that builds the activity, which is the main thread, so CloseReceiver
     * can post finish() through it.
     */
    private Handler handler = new Handler();

    /**
     * Creator and creation date read from a loaded draft. tempSave writes them back when it
     * updates an existing orderInfo, so a re-saved draft keeps its first creator and date instead
     * of the current user and today.
     */
    private String createDate = "";
    private String createUser = "";

    // 图片资源相关变量
    private ACache aCache;
    /**
     * Placeholder decoded in initView. It is restored into the photo button when the photo is
     * deleted or the camera is cancelled.
     */
    private Bitmap bitmap;  // 占位图
    /**
     * Read from the application data index under "PROJECT_IMG". It is passed to every upload and
     * placed between imgHost and a relative path when an image is shown.
     */
    private String imgType; // 图片规则
    private String imgHost; // 图片域名
    private CloseReceiver closeReceiver;

    /**
     * Stays null until findCloud loads a draft or saveData or tempSave creates one. The submit
     * chain reads carId and productId from it; checkData only runs after saveData has passed, so
     * it is set by then.
     */
    private OrderInfo orderInfo; // 报单对象
    private OrderUser orderUser; // 客户信息
    private OrderUserDoc orderUserDoc; // 资料信息
    private CarInfo carInfo; // 贷款车辆
    private CarDriving carDriving; // 行驶证
    private ProductInfo productInfo; // 产品信息
    private OrderUserWork orderUserWork; // 工作信息
    private OrderUserWorkContacts orderUserWorkContacts; // 工作联系人
    private OrderUserDutyInfo orderUserDutyInfo; // 担保人
    private OrderUserFamily orderUserFamily; // 家庭联系人或配偶
    private OrderUserDriver orderUserDriver; // 驾驶员信息
    /**
     * The evaluated car chosen in showCarDialog. It is handed to CarInfoActivity so that the car
     * page can start from that record.
     */
    private CarDetailResponseParam carDetailResponseParam;

    // 页面日志
    private CarHomeLogEntity logEntity;
    /**
     * These three come from the product result and are written into the draft by cloudSave.
     * findCloud reads them back. price and firstmoney are also passed to the product-attachment
     * page.
     */
    private String timelimitname = "";//期限
    private String firstmoney = "";
    private String price="";

    /**
     * @param pageContext
     * @param orderId
     * @desc 启动当前页面
     */
    public static void startAddOrderActivity(Activity pageContext, String orderId) {
        // A null or empty orderId opens a blank order. A non-empty one makes onCreate load the
        // saved draft and its product attachments.
        Intent intent = new Intent(pageContext, AddOrderActivity.class);
        intent.putExtra("orderId",orderId);
        pageContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_order);
        // The cache is read later for the image-cloud switch and the after-submit delete switch.
        aCache = ACache.get(this);
        initTitleView();
        // Registered before any click can post a CloudFileEvent, so that replies from
        // CloudStorageActivity reach getEventBus. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        orderId=getIntent().getStringExtra("orderId");
        topTitleView.setText(PAGE_TITLE);
        // The PROJECT_IMG entry is cast straight to String. Any other type stored under that key
        // would throw here while the page is created.
        imgType = (String)CustomApplication.getDataIndex().get("PROJECT_IMG");
        imgHost = GlideTool.getImgHost();
        // The views must exist before findCloud runs, because its callback writes the restored
        // values into them through showCloudData.
        initView();

        // Only an existing order has a draft to restore. Both reads are asynchronous and
        // independent of each other.
        if(!TextUtils.isEmpty(orderId)) {
            findCloud();
            findProductCloud();
        }

        // Registered for the page's whole life and unregistered in onDestroy, so closeActivity can
        // end this page from another screen.
        closeReceiver = new CloseReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(FINISH_ACTIVITY);
        registerReceiver(closeReceiver,intentFilter);
    }

    /**
     * @desc 初始化视图对象
     */
    private void initView() {
        posBar = findViewById(R.id.pos_bar);
        posNameView = findViewById(R.id.pos_name);
        carBar = findViewById(R.id.car_bar);
        carNameView = findViewById(R.id.car_name);
        cpBar = findViewById(R.id.cp_bar);
        llProductFujianBar = findViewById(R.id.ll_product_fujian_bar);
        cpNameView = findViewById(R.id.cp_name);
        tvProductFujian = (TextView) findViewById(R.id.tv_product_fujian);
        userBar = findViewById(R.id.user_bar);
        userInfoBar = findViewById(R.id.user_info_bar);
        userInfoNameView = findViewById(R.id.user_info_name);
        userNameView = findViewById(R.id.user_name);
        idCardBar = findViewById(R.id.id_card_bar);
        idCardView = findViewById(R.id.id_card);
        bankBar = findViewById(R.id.bank_card_bar);
        llTestingZhengxin = (LinearLayout) findViewById(R.id.ll_testing_zhengxin);
        llZhengxinCheck = (LinearLayout) findViewById(R.id.ll_zhengxin_check);
        tvZhengxinCheck = (TextView) findViewById(R.id.tv_zhengxin_check);
        bankView = findViewById(R.id.bank_card);
        phoneBar = findViewById(R.id.phone_bar);
        phoneView = findViewById(R.id.phone);
        userImgBtn = findViewById(R.id.user_img_btn);
        delImgBtn = findViewById(R.id.del_img_btn);
        saveBtn = findViewById(R.id.save_btn);
        nextBtn = findViewById(R.id.next_btn);
        // Kept in a field so the delete button and a cancelled camera can put the placeholder back
        // without decoding it again.
        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.photo);
        // Every bar and button uses this activity as its listener, so all tap handling goes
        // through the single switch in onClick.
        posBar.setOnClickListener(this);
        carBar.setOnClickListener(this);
        cpBar.setOnClickListener(this);
        llProductFujianBar.setOnClickListener(this);
        userBar.setOnClickListener(this);
        userInfoBar.setOnClickListener(this);
        idCardBar.setOnClickListener(this);
        bankBar.setOnClickListener(this);
        llTestingZhengxin.setOnClickListener(this);
        llZhengxinCheck.setOnClickListener(this);
        phoneBar.setOnClickListener(this);
        userImgBtn.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        delImgBtn.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // The product attachments need a dealer, a car and a product, checked in that order so
            // the toast names the first one missing. multimediaImages may still be null here if
            // findProductCloud has not returned or found nothing.
            case R.id.ll_product_fujian_bar:
                if(TextUtils.isEmpty(companyId)) {
                    ToastView.show("请选择进件经销商");
                    return;
                }else if(TextUtils.isEmpty(carId)) {
                    ToastView.show("请选择申请分期车辆信息");
                    return;
                }else if(TextUtils.isEmpty(proId)) {
                    ToastView.show("请选择产品信息");
                    return;
                }
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "PRODUCT_INFO_BUTTON", "产品相关附件");
                MultimediaManageActivity.startAddOrderMultimediaManageActivity(AddOrderActivity.this,
                        "产品相关附件",productCode,price,firstmoney,multimediaImages,4,1);
                break;
            // This bar needs only a dealer. It calls getCarType, which sends the dealer and any
            // known customer identity to the evaluated-car query and lists the cars found.
            case R.id.ll_testing_zhengxin:
                if(TextUtils.isEmpty(companyId)) {
                    ToastView.show("请选择进件经销商");
                    return;
                }
                getCarType();
                break;
            // The chosen credit record comes back under REQUEST_CODE_ZHENGXIN as a full ID-card
            // result. It replaces idCardResult and triggers a tempSave.
            case R.id.ll_zhengxin_check:
                if(TextUtils.isEmpty(companyId)) {
                    ToastView.show("请选择进件经销商");
                    return;
                }
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "SELECT_ZX_BUTTON", "选择征信人");
                ZhengxinSelectorActivity.startZhengxinSelectorActivity(this,REQUEST_CODE_ZHENGXIN,"选择征信人");
                break;
            // Choosing a dealer has no precondition. Every other selector checks companyId first,
            // so this step has to come before them.
            case R.id.pos_bar:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "SELECT_POS_BUTTON", "选择进件经销商按钮");
                // 启动经销商选择页面
                PosSelectorActivity.startPosSelectorActivity(AddOrderActivity.this,REQUEST_CODE_POS,"选择进件经销商");
                break;
            // The current carId and the dealer's tags are passed so that the car page can
            // preselect and filter. The null last argument means no evaluated-car record is
            // supplied, unlike the call from showCarDialog.
            case R.id.car_bar:
                if(TextUtils.isEmpty(companyId)) {
                    ToastView.show("请选择进件经销商");
                    return;
                }
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "SELECT_CAR_BUTTON", "申请分期车辆信息");
                // 启动车辆选择页面
                CarInfoActivity.startCarInfoActivity(AddOrderActivity.this, carId, REQUEST_CODE_CAR, tags, null);
                break;
            // The product page gets companyId and carId, so a product is always chosen against the
            // current dealer and car.
            case R.id.cp_bar:
                if(TextUtils.isEmpty(companyId)) {
                    ToastView.show("请选择进件经销商");
                    return;
                }else if(TextUtils.isEmpty(carId)) {
                    ToastView.show("请选择申请分期车辆信息");
                    return;
                }
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "PRODUCT_INFO_BUTTON", "产品信息");
                // 启动产品信息页面
                ProductInfoGaiZaoActivity.startProductInfoGaiZaoActivity(AddOrderActivity.this,"产品信息",proId,REQUEST_CODE_PRODUCT,companyId,carId);
                break;
            // checkVideo later sends idCardResult's code and name, so an ID card is needed before
            // the face check. A non-empty video means the check already ran.
            case R.id.user_bar:
                if(idCardResult == null) {
                    ToastView.show("请检测身份证");
                    return;
                }
                if(!TextUtils.isEmpty(video)) {
                    ToastView.show("已检测");
                    return ;
                }
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "CUSTOMER_CHECK_BUTTON", "客户验证");
                // 进行动态人脸识别
                if (isMarshmallow()) {
                    // 首先判断是否启用摄像头权限
                    int hasCameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
                    if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                        shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
                        requestPermissions(new String[] {Manifest.permission.CAMERA},
                                PERMISSION_REQUEST_CAMERA);
                        return;
                    }
                    startLiveness();
                    return;
                }
                startLiveness();
                break;
            case R.id.id_card_bar:
                // Once a face video exists the ID card can no longer be changed, because the face
                // score was obtained for that card's code and name.
                if(!TextUtils.isEmpty(video)) {
                    ToastView.show("已检测");
                    return ;
                }
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "IDCARD_CHECK_BUTTON", "客户身份证检测");
                // 启动身份证检测页面
                if(idCardResult == null){
                    CheckIdCardActivity.startCheckIdCardActivity(AddOrderActivity.this,idCardResult,REQUEST_CODE_IDCARD);
                }else if (idCardResult != null&& TextUtils.isEmpty(idCardResult.getAliasName())) {
                    CheckIdCardActivity.startCheckIdCardActivity(AddOrderActivity.this,idCardResult,REQUEST_CODE_IDCARD);
                }else if (idCardResult != null&& !TextUtils.isEmpty(idCardResult.getAliasName())) {
                    CheckIdCardActivity.startCheckIdCardActivity(AddOrderActivity.this,idCardResult,false,REQUEST_CODE_IDCARD);
                }else {
                    CheckIdCardInfoActivity.startCheckIdCardInfoActivity(AddOrderActivity.this,idCardResult);
                }
                break;
            case R.id.bank_card_bar:
                // Bank details are locked after the face check, just like the ID card.
                if(!TextUtils.isEmpty(video)) {
                    ToastView.show("已检测");
                    return ;
                }
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "BANK_CARD_CHECK_BUTTON", "客户银行卡检测");
                // 启动银行卡检测页面
                CheckBankCardActivity.startCheckBankCardActivity(AddOrderActivity.this,bankCardResult,REQUEST_CODE_BANK);
                break;
            case R.id.phone_bar:
                // The phone check receives the ID number and name, so it needs a detected ID card.
                // Its result comes back under REQUEST_CODE_PHONE.
                if(idCardResult == null) {
                    ToastView.show("请检测身份证");
                    return;
                }
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "PHONE_CHECK_BUTTON", "客户手机号检测");
                // 启动手机号检测页面
                CheckPhoneActivity.startCheckPhoneActivity(AddOrderActivity.this,phone,REQUEST_CODE_PHONE,idCardResult.getCode(),idCardResult.getName());
                break;
            case R.id.user_info_bar:
                // Setting showTips to 1 silences the save toast. PerfectUserActivity opens only
                // when saveData passes its checks, and it receives orderId, which saveData may
                // have just generated.
                showTips = 1;
                boolean re = saveData();
                if(re) {
                    // 启动补充用户资料页面
                    PerfectUserActivity.startPerfectUserActivity(AddOrderActivity.this,orderId);
                }
                break;
            case R.id.save_btn:
                // tempSave needs only a dealer, so a partial order can be saved without the ID,
                // phone and face checks that saveData requires.
                showTips = 0;
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "CACHE_BUTTON", "暂存");
                tempSave();
                break;
            case R.id.next_btn:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "SUBMIT_BUTTON", "提交");
                // Submitting starts with a full saveData. Only if its checks pass does the confirm
                // dialog appear; confirming runs checkData.
                boolean re1 = saveData();
                if(re1) {
                    showSubmitDailog();
                }
                break;
            case R.id.del_img_btn: {
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "DEL_CUSTOMER_IMG_BUTTON", "删除销售客户半身合照");
                // After clearing the photo, saveData stores the empty value, but only when its
                // checks pass. If they fail, the cleared photo stays only in memory and a toast
                // names the missing step.
                userImg = null;
                userImgBtn.setImageBitmap(bitmap);
                userImgBtn.setScaleType(ImageView.ScaleType.CENTER);
                delImgBtn.setVisibility(View.GONE);
                saveData();
                break;
            }
            case R.id.user_img_btn:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "CUSTOMER_IMG_BUTTON", "销售客户半身合照");
                // With no photo yet, the image-cloud cache flag decides the source. When the flag
                // equals IMAGECLOUD_OPEN, the picker is used; any other value, or no value, falls
                // back to the camera.
                if(TextUtils.isEmpty(userImg)) {
                    String imageCloud = ACache.get(this).getAsString(CacheConfig.IMAGECLOUD);
                    if (CacheConfig.IMAGECLOUD_OPEN.equals(imageCloud)) {
                        // The request is posted sticky so that CloudStorageActivity can read it
                        // after it starts. It is tagged with this class name, and getEventBus
                        // accepts a reply only with that tag and action 0.
                        CloudFileEvent cloudFileEvent = new CloudFileEvent();
                        cloudFileEvent.setTag(getLocalClassName());
                        cloudFileEvent.setAction(1);
                        cloudFileEvent.setOpenType(1);
                        // The limit of one matches getEventBus, which keeps only one selected
                        // image.
                        cloudFileEvent.setMaxSize(1);
                        EventBus.getDefault().postSticky(cloudFileEvent);
                        CloudStorageActivity.startCloudStorageActivity(AddOrderActivity.this);
                    } else {
                        // 启动拍照页面
                        userImg = GlideTool.startCamera(AddOrderActivity.this,REQUEST_CODE_IMG);
                    }
                }else {
                    // The "|lat|lng|address" suffix is cut off. Web urls are shown as they are.
                    // Other values are treated as relative paths and prefixed with the image host
                    // and type. Example: "a/b.jpg" becomes imgHost + imgType + "a/b.jpg".
                    PhotoViewActivity.startPhotoViewActivity(this,
                            new String[]{StringUtils.isStartWeb(userImg)?userImg.split("\\|")[0]:imgHost+imgType+userImg.split("\\|")[0]});
                }

                break;
            default:
                break;
        }
    }

    /**
     * @desc 请求编码
     **/
    private static final int REQUEST_CODE_POS = 1001;
    private static final int REQUEST_CODE_CAR = 1002;
    private static final int REQUEST_CODE_PRODUCT = 1003;
    private static final int REQUEST_CODE_SIGN = 1004;
    private static final int REQUEST_CODE_BANK = 1005;
    private static final int REQUEST_CODE_IDCARD = 1006;
    private static final int REQUEST_CODE_PHONE = 1007;
    private static final int REQUEST_CODE_IMG = 1009;
    private static final int REQUEST_CODE_ZHENGXIN = 1010;
    private static final int REQUEST_CODE_PRODUCTIMG = 1011;

    /**
     * Product attachments shared by findProductCloud, the attachment-result case and the
     * attachment page. A null value means none have been loaded or returned yet.
     */
    private List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> multimediaImages;


    /**
     * Kept in a field because the negative-button listener needs it to dismiss the dialog it
     * belongs to.
     */
    AlertDialog alertDialog;
    private void showSubmitDailog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(AddOrderActivity.this);
        builder.setTitle("确定提交报单");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Confirming starts the asynchronous read chain. Nothing is posted until the last
                // read has finished.
                checkData();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                alertDialog.dismiss();
            }
        });
        alertDialog = builder.create();
        alertDialog.show();


    }

    private void checkData() {
        // submitState must be 1 before the chain starts. Otherwise findCloudDriver ends the chain
        // without calling submitData.
        submitState = 1;
        findCloudCar();
    }

    private void findCloudCar() {
        // First step of the submit chain. The order is: car, product, product images, car images,
        // order documents, user, work, work contact, guarantor, family, family again, driver, then
        // submitData. Each step starts the next from its onSuccess, so the order is fixed. A
        // failed request ends the chain with a toast. In this step a car record that fails to
        // parse clears carInfo, and the chain still goes on so that submitData reports it.
        CloudStoreHttp.newInstance().findById("8", orderInfo.getCarId(), new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String s) {
                dismissProgressDialog();
                ToastView.show(s);
            }

            @Override
            public void onSuccess(String msg, List<String> data) {
                dismissProgressDialog();
                if (data != null) {
                    // Only the first record in the list is read. Every getString below throws when
                    // its key is missing, so a record lacking any required key ends in the catch.
                    String str = data.get(0);
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        carInfo = new CarInfo();
                        carInfo.setUuid(jsonObject.getString("uuid"));
                        carInfo.setUserName(jsonObject.getString("username"));
                        carInfo.setCarType(jsonObject.getString("carType"));
                        carInfo.setCarEvaluateId(jsonObject.getString("carEvaluateId"));
                        Logger.d("carEvaluateId:"+jsonObject.getString("carEvaluateId"));
                        carInfo.setCarTypeName(jsonObject.getString("carTypeName"));
                        carInfo.setColorId(jsonObject.getString("colorId"));
                        carInfo.setColorName(jsonObject.getString("colorName"));
                        carInfo.setCarOption(jsonObject.getString("carOption"));
                        carInfo.setCarOptionName(jsonObject.getString("carOptionName"));
                        carInfo.setRegDate(jsonObject.getString("regdate"));
                        carInfo.setUpDate(jsonObject.getString("update"));
                        carInfo.setKilometer(jsonObject.getString("kilometer"));

                        // The registration fields are read only when carFrameCode is present and
                        // not null. Otherwise carDriving keeps whatever it held before, which may
                        // be null.
                        if (!jsonObject.isNull("carFrameCode")) {
                            carDriving = new CarDriving();
                            carDriving.setCarCode(jsonObject.getString("carFrameCode"));
                            carDriving.setEngineNo(jsonObject.getString("carEngineCode"));
                            carDriving.setCarIdCard(jsonObject.getString("carCardCode"));
                            carDriving.setCarType(jsonObject.getString("vehicleType"));
                            carDriving.setCarUser(jsonObject.getString("owner"));
                            carDriving.setAddress(jsonObject.getString("address"));
                            carDriving.setUseType(jsonObject.getString("useCharacter"));
                            carDriving.setPpType(jsonObject.getString("brandCode"));
                            carDriving.setRegDate(jsonObject.getString("registerDate"));
                            carDriving.setIssueDate(jsonObject.getString("issueDate"));
                            carDriving.setImg(jsonObject.getString("licenseImg"));
                        }

                        // The comma-separated photos are split at a fixed count. The first 17
                        // entries fill videoImg, whose positions submitData maps to fixed photo
                        // categories; the rest go to videoOtherImg. Example: 19 entries a0..a18
                        // give videoImg "a0,...,a16" and videoOtherImg "a17,a18".
                        String video = jsonObject.getString("videoImg");
                        if (!video.isEmpty()) {
                            StringBuilder videoImg = new StringBuilder();
                            StringBuilder videoOtherImg = new StringBuilder();
                            StringBuilder videoOtherImgTemp = new StringBuilder();
                            String[] videos = video.split(",");
                            for (int i = 0; i < videos.length; i++) {
                                if (i < 17) {
                                    videoImg.append(videos[i]);
                                    // A comma is added only after positions 0 to 15, so 17 or more
                                    // entries produce no trailing comma. With 3 entries the result
                                    // is "a0,a1,a2,"; the trailing comma is harmless because
                                    // split(",") drops trailing empty strings.
                                    if (i < 16) {
                                        videoImg.append(",");
                                    }
                                } else {
                                    videoOtherImgTemp.append(videos[i] + ",");
                                }
                            }

                            // The temporary buffer ends with a comma. Splitting and re-joining it
                            // removes that comma, so "a17,a18," becomes "a17,a18".
                            if (!TextUtils.isEmpty(videoOtherImgTemp)) {
                                String[] others = videoOtherImgTemp.toString().split(",");
                                for (int j = 0; j < others.length; j++) {
                                    videoOtherImg.append(others[j]);
                                    if (j < others.length - 1) {
                                        videoOtherImg.append(",");
                                    }
                                }
                            }

                            carInfo.setVideoImg(videoImg.toString());
                            Logger.d("预提交图片：" + videoOtherImg.toString());
                            // The registration-book images are read only inside this branch, so a
                            // record with an empty videoImg sets no bookImg and no videoOtherImg.
                            carInfo.setBookImg(jsonObject.getString("bookImg"));
                            carInfo.setVideoOtherImg(videoOtherImg.toString());
                        }

                    } catch (Exception e) {
                        carInfo = null;
                    }
                }
                // The chain goes on whether the data was present or not. A missing car record is
                // reported later by submitData.
                findCloudProductInfo(); // 查找产品数据
            }
        });
    }


    /**
     * Second step of the submit chain. It rebuilds productInfo from the saved product record.
     */
    private void findCloudProductInfo() {
        CloudStoreHttp.newInstance().findById("7", orderInfo.getProductId(), new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String s) {
                dismissProgressDialog();
                ToastView.show(s);
            }

            @Override
            public void onSuccess(String msg, List<String> data) {
                dismissProgressDialog();
                if (data != null) {
                    String str = data.get(0);
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        // productInfo is assigned before its fields are read. A missing required
                        // key stops the filling halfway but keeps the partly filled object, and
                        // submitData's checks on jpName, firstPayMoney, monthMoney and gpsMoney
                        // then catch some of those gaps.
                        productInfo = new ProductInfo();
                        productInfo.setUuid(jsonObject.getString("uuid"));
                        if (!jsonObject.isNull("carSellingPrice")) {
                            productInfo.setCarSellingPrice(jsonObject.getString("carSellingPrice"));
                        }

                        productInfo.setPaymentId(jsonObject.getString("paymentId"));
                        productInfo.setPaymentName(jsonObject.getString("paymentName"));
                        productInfo.setPayTypeId(jsonObject.getString("payTypeId"));
                        productInfo.setPayTypeName(jsonObject.getString("payTypeName"));
                        productInfo.setTimeLimitId(jsonObject.getString("timeLimitId"));
                        productInfo.setTimeLimitName(jsonObject.getString("timeLimitName"));
                        productInfo.setInsuranceId(jsonObject.getString("insuranceId"));
                        productInfo.setInsuranceName(jsonObject.getString("insuranceName"));
                        productInfo.setInsuranceMoney(jsonObject.getString("insuranceFee"));
                        productInfo.setJpId(jsonObject.getString("jpId"));
                        productInfo.setJpName(jsonObject.getString("jpName"));
                        productInfo.setGpsMoney(jsonObject.getString("gpsMoney"));
                        productInfo.setFirstMoney(jsonObject.getString("firstMoney"));
                        productInfo.setProductName(jsonObject.getString("productName"));
                        productInfo.setTimeNum(jsonObject.getString("timeNum"));
                        productInfo.setFirstPayMoney(jsonObject.getString("firstPayMoney"));
                        productInfo.setMonthMoney(jsonObject.getString("monthMoney"));

                        // Both spellings of the level key are accepted. When both are present, the
                        // camel-case one wins because it is applied second.
                        if (!jsonObject.isNull("levelid")) {
                            productInfo.setLevelId(jsonObject.getString("levelid"));
                        }
                        if (!jsonObject.isNull("levelId")) {
                            productInfo.setLevelId(jsonObject.getString("levelId"));
                        }
                        if (!jsonObject.isNull("rebateId")) {
                            productInfo.setRebateId(jsonObject.getString("rebateId"));
                        }
                        if (!jsonObject.isNull("rebate")) {
                            productInfo.setRebateName(jsonObject.getString("rebate"));
                        }
                        if (!jsonObject.isNull("capitalSource")) {
                            productInfo.setCapitalSource(jsonObject.getString("capitalSource"));
                        }
                        if (!jsonObject.isNull("GPSFeeCode")) {
                            productInfo.setGPSFeeCode(jsonObject.getString("GPSFeeCode"));
                        }

                        // These two are read last and are required, so a record missing them has
                        // every other field filled already but still ends in the catch.
                        productInfo.setLevelName(jsonObject.getString("level"));
                        productInfo.setProductId(jsonObject.getString("productId"));
                    } catch (Exception e) {

                    }
                }
                // The chain continues even when parsing failed, because the catch block is empty.
                findCloudProductImages();
            }
        });
    }

    private void findCloudProductImages() {
        showProgressDialog("正在加载..");
        // Reads the attachment list that setProductCloudSave stores under the same store type and
        // orderId.
        CloudStoreHttp.newInstance().findById("19", orderId, new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String s) {
                submitState = 0;
                dismissProgressDialog();
                ToastView.show(s);
            }

            @Override
            public void onSuccess(String msg, List<String> data) {
                dismissProgressDialog();
                if (data != null) {
                    try {
                        String json = data.get(0);
                        // The attachments are stored only on an existing productInfo. If the
                        // product step found nothing, they are dropped here and submitData sends
                        // no multimedia images.
                        if(productInfo!= null){
                            ProductCloudContent productCloudContent = new Gson().fromJson(json, ProductCloudContent.class);
                            productInfo.setMultimediaImages(productCloudContent.getJson());
                        }
                    } catch (Exception e) {

                    }
                }
                // The same rule applies as for the product attachments: the car images are kept
                // only when productInfo exists.
                findCloudCarImages();
            }
        });
    }
    private void findCloudCarImages() {
        showProgressDialog("正在加载..");
        CloudStoreHttp.newInstance().findById("18", orderId, new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String s) {
                submitState = 0;
                dismissProgressDialog();
                ToastView.show(s);
            }

            @Override
            public void onSuccess(String msg, List<String> data) {
                dismissProgressDialog();
                if (data != null) {
                    try {
                        String json = data.get(0);
                        if(productInfo!= null){
                            CloudBaseContent cloudBaseContent = new Gson().fromJson(json, CloudBaseContent.class);
                            productInfo.setCarImages(cloudBaseContent.getJson());
                        }
                    } catch (Exception e) {

                    }
                }
                findOrderDoc();
            }
        });
    }

    /**
     * Turns a "||"-separated document string into a comma-separated one and keeps the single "|"
     * inside each item. Example: "u1|30.1|120.2|A||u2|30.2|120.3|B" becomes
     * "u1|30.1|120.2|A,u2|30.2|120.3|B". Null or empty input gives "".
     */
    private String formatDoc(String data) {
        StringBuilder houseRegDoc = new StringBuilder();
        if (!TextUtils.isEmpty(data)) {
            String[] str = data.split("\\|\\|");
            for (int i = 0; i < str.length; i++) {
                houseRegDoc.append(str[i]);
                if (i < str.length - 1) {
                    houseRegDoc.append(",");
                }
            }
        }
        return houseRegDoc.toString();
    }

    /**
     * Fifth step of the submit chain. It loads the customer's document lists and the recommender
     * phone and note, and every document key is optional.
     */
    private void findOrderDoc() {
        showProgressDialog("正在加载..");
        CloudStoreHttp.newInstance().findById("15", orderId, new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String s) {
                submitState = 0;
                dismissProgressDialog();
                ToastView.show(s);
            }

            @Override
            public void onSuccess(String msg, List<String> data) {
                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data.get(0));
                        orderUserDoc = new OrderUserDoc();
                        orderUserDoc.setOrderId(jsonObject.getString("uuid"));

                        if (!jsonObject.isNull("houseRegDoc")) {
                            String houseRegDocs = jsonObject.getString("houseRegDoc");
                            // Each document string is converted to commas here because
                            // showCloudData later splits it on commas into the lists that
                            // submitData uploads.
                            orderUserDoc.setHouseRegDoc(formatDoc(houseRegDocs));
                        }

                        if (!jsonObject.isNull("marriageDoc")) {
                            String houseRegDocs = jsonObject.getString("marriageDoc");
                            orderUserDoc.setMarriageDoc(formatDoc(houseRegDocs));
                        }

                        if (!jsonObject.isNull("incomeDoc")) {
                            orderUserDoc.setIncomeDoc(formatDoc(jsonObject.getString("incomeDoc")));
                        }

                        if (!jsonObject.isNull("bankDoc")) {
                            String houseRegDocs = jsonObject.getString("bankDoc");
                            orderUserDoc.setBankDoc(formatDoc(houseRegDocs));
                        }

                        if (!jsonObject.isNull("homeDoc")) {
                            String houseRegDocs = jsonObject.getString("homeDoc");
                            orderUserDoc.setHomeDoc(formatDoc(houseRegDocs));
                        }

                        if (!jsonObject.isNull("jiafangDoc")) {
                            String houseRegDocs = jsonObject.getString("jiafangDoc");
                            orderUserDoc.setJfDoc(formatDoc(houseRegDocs));
                        }

                        if (!jsonObject.isNull("creditDoc")) {
                            String houseRegDocs = jsonObject.getString("creditDoc");
                            orderUserDoc.setXykDoc(formatDoc(houseRegDocs));
                        }

                        if (!jsonObject.isNull("elseDoc")) {
                            String houseRegDocs = jsonObject.getString("elseDoc");
                            orderUserDoc.setOtherDoc(formatDoc(houseRegDocs));
                        }

                        // This key writes to the same setter as creditDoc. When both are present,
                        // the later value is the one that reaches xykList.
                        if (!jsonObject.isNull("cjhysfzhyDoc")) {
                            String cjhysfzhyDocs = jsonObject.getString("cjhysfzhyDoc");
                            orderUserDoc.setXykDoc(formatDoc(cjhysfzhyDocs));
                        }

                        // recommendPhone and remark are required. A record missing either one ends
                        // in the catch before showCloudData runs, so the document lists are not
                        // refilled from it.
                        orderUserDoc.setPhone(jsonObject.getString("recommendPhone"));
                        orderUserDoc.setNotes(jsonObject.getString("remark"));
                        // This is the only call that fills the document lists from orderUserDoc,
                        // because orderUserDoc is still null when findCloud calls showCloudData at
                        // page load.
                        showCloudData();
                    } catch (Exception e) {

                    }
                }
                findCloudUser();
            }
        });
    }

    /**
     * Sixth step. Every field is required, and a missing key leaves a partly filled orderUser that
     * submitData still treats as present.
     */
    private void findCloudUser() {
        CloudStoreHttp.newInstance().findById("9", orderId, new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String s) {
                submitState = 0;
                dismissProgressDialog();
                ToastView.show(s);
            }

            @Override
            public void onSuccess(String msg, List<String> data) {
                // No data leaves orderUser as it was, which is null for a fresh page. submitData
                // then stops with "请完善客户信息".
                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data.get(0));
                        orderUser = new OrderUser();
                        orderUser.setEduId(jsonObject.getString("eduId"));
                        orderUser.setEduName(jsonObject.getString("eduName"));
                        orderUser.setOrderId(jsonObject.getString("uuid"));
                        orderUser.setMarriageId(jsonObject.getString("marriageId"));
                        orderUser.setMarriageName(jsonObject.getString("marriageName"));
                        orderUser.setCityId(jsonObject.getString("cityId"));
                        orderUser.setAreaId(jsonObject.getString("areaId"));
                        orderUser.setAreaName(jsonObject.getString("areaName"));
                        orderUser.setAddress(jsonObject.getString("address"));
                        orderUser.setLiveMonth(jsonObject.getString("liveMonth"));
                        orderUser.setJuName(jsonObject.getString("owner"));
                        orderUser.setJuId(jsonObject.getString("ownerId"));
                        orderUser.setHouseTel(jsonObject.getString("houseTel"));
                        orderUser.setStandbyHandSet(jsonObject.getString("standbyHandSet"));
                        showCloudData();
                    } catch (Exception e) {
                    }
                }
                findCloudWork();
            }
        });
    }

    /**
     * Seventh step. Only workJobId is optional, and submitData sends a job type only when that
     * value is non-empty.
     */
    private void findCloudWork() {
        CloudStoreHttp.newInstance().findById("11", orderId, new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String s) {
                submitState = 0;
                dismissProgressDialog();
                ToastView.show(s);
            }

            @Override
            public void onSuccess(String msg, List<String> data) {

                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data.get(0));
                        orderUserWork = new OrderUserWork();
                        orderUserWork.setOrderId(jsonObject.getString("uuid"));
                        orderUserWork.setWorkName(jsonObject.getString("workName"));
                        orderUserWork.setWorkNatureId(jsonObject.getString("workNatureId"));
                        orderUserWork.setWorkNatureName(jsonObject.getString("workNatureName"));
                        if (!jsonObject.isNull("workJobId")) {
                            orderUserWork.setWorkJobId(jsonObject.getString("workJobId"));
                        }

                        orderUserWork.setWorkTypeId(jsonObject.getString("workTypeId"));
                        orderUserWork.setWorkTypeName(jsonObject.getString("workTypeName"));
                        orderUserWork.setWorkCityId(jsonObject.getString("workCityId"));
                        orderUserWork.setWorkAreaId(jsonObject.getString("workAreaId"));
                        orderUserWork.setWorkAreaName(jsonObject.getString("workAreaName"));
                        orderUserWork.setWorkAddress(jsonObject.getString("workAddress"));
                        orderUserWork.setWorkTel(jsonObject.getString("workTel"));
                        orderUserWork.setWorkMonth(jsonObject.getString("workMonth"));
                        orderUserWork.setWorkIncome(jsonObject.getString("workIncome"));
                        showCloudData();
                    } catch (Exception e) {

                    }
                }
                findCloudUserWorkContacts();
            }
        });
    }

    /**
     * Eighth step. The guarantee value stored here decides whether submitData needs and sends the
     * guarantor record.
     */
    private void findCloudUserWorkContacts() {
        CloudStoreHttp.newInstance().findById("12", orderId, new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String s) {
                submitState = 0;
                dismissProgressDialog();
                ToastView.show(s);
            }

            @Override
            public void onSuccess(String msg, List<String> data) {
                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data.get(0));
                        orderUserWorkContacts = new OrderUserWorkContacts();
                        orderUserWorkContacts.setOrderId(jsonObject.getString("uuid"));
                        orderUserWorkContacts.setName(jsonObject.getString("name"));
                        orderUserWorkContacts.setPhone(jsonObject.getString("phone"));
                        orderUserWorkContacts.setRelationId(jsonObject.getString("relationId"));
                        orderUserWorkContacts.setRelationName(jsonObject.getString("relationName"));
                        orderUserWorkContacts.setGuarantee(jsonObject.getString("guarantee"));
                    } catch (Exception e) {

                    }
                }
                findCloudUserDutyInfo();
            }
        });
    }

    /**
     * Ninth step. This record is used only when the work contact's guarantee value is "是".
     */
    private void findCloudUserDutyInfo() {
        CloudStoreHttp.newInstance().findById("13", orderId, new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String s) {
                submitState = 0;
                dismissProgressDialog();
                ToastView.show(s);
            }

            @Override
            public void onSuccess(String msg, List<String> data) {
                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data.get(0));
                        orderUserDutyInfo = new OrderUserDutyInfo();
                        orderUserDutyInfo.setOrderId(jsonObject.getString("uuid"));
                        orderUserDutyInfo.setName(jsonObject.getString("name"));
                        orderUserDutyInfo.setPhone(jsonObject.getString("phone"));
                        orderUserDutyInfo.setStandbyHandSet(jsonObject.getString("standbyHandSet"));
                        orderUserDutyInfo.setIdCard(jsonObject.getString("idCard"));
                        orderUserDutyInfo.setCityId(jsonObject.getString("cityId"));
                        orderUserDutyInfo.setAreaId(jsonObject.getString("areaId"));
                        orderUserDutyInfo.setAreaName(jsonObject.getString("areaName"));
                        orderUserDutyInfo.setLiveAddress(jsonObject.getString("liveAddress"));
                        orderUserDutyInfo.setRelationId(jsonObject.getString("relationId"));
                        orderUserDutyInfo.setRelationName(jsonObject.getString("relationName"));
                    } catch (Exception e) {

                    }
                }

                findOrderUserFamily();
            }
        });
    }


    /**
     * Tenth step. It reads the full spouse or family record, with the ID-card details and card
     * images as optional keys.
     */
    private void findOrderUserFamily() {
        CloudStoreHttp.newInstance().findById("10", orderId, new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String s) {
                submitState = 0;
                dismissProgressDialog();
                ToastView.show(s);
            }

            @Override
            public void onSuccess(String msg, List<String> data) {
                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data.get(0));
                        orderUserFamily = new OrderUserFamily();
                        orderUserFamily.setOrderId(jsonObject.getString("uuid"));
                        orderUserFamily.setName(jsonObject.getString("name"));
                        orderUserFamily.setPhone(jsonObject.getString("phone"));
                        orderUserFamily.setStandbyHandSet(jsonObject.getString("standbyHandSet"));
                        orderUserFamily.setIdCard(jsonObject.getString("idCard"));
                        orderUserFamily.setNation(jsonObject.getString("nation"));
                        orderUserFamily.setRelationId(jsonObject.getString("relationId"));
                        orderUserFamily.setRelationName(jsonObject.getString("relationName"));
                        orderUserFamily.setEduId(jsonObject.getString("eduId"));
                        orderUserFamily.setEduName(jsonObject.getString("eduName"));
                        orderUserFamily.setLiveCityId(jsonObject.getString("liveCityId"));
                        orderUserFamily.setLiveAreaId(jsonObject.getString("liveAreaId"));
                        orderUserFamily.setLiveAreaName(jsonObject.getString("liveAreaName"));
                        orderUserFamily.setLiveAddress(jsonObject.getString("liveAddress"));
                        orderUserFamily.setHouseRegCityId(jsonObject.getString("houseRegCityId"));
                        orderUserFamily.setHouseRegAreaId(jsonObject.getString("houseRegAreaId"));
                        orderUserFamily.setHouseRegAreaName(jsonObject.getString("houseRegAreaName"));
                        orderUserFamily.setHouseRegAddress(jsonObject.getString("houseRegAddress"));
                        orderUserFamily.setWorkName(jsonObject.getString("workName"));
                        orderUserFamily.setWorkNatureId(jsonObject.getString("workNatureId"));
                        orderUserFamily.setWorkNatureName(jsonObject.getString("workNatureName"));
                        orderUserFamily.setWorkTypeId(jsonObject.getString("workTypeId"));
                        orderUserFamily.setWorkTypeName(jsonObject.getString("workTypeName"));
                        orderUserFamily.setWorkCityId(jsonObject.getString("workCityId"));
                        orderUserFamily.setWorkAreaId(jsonObject.getString("workAreaId"));
                        orderUserFamily.setWorkAreaName(jsonObject.getString("workAreaName"));
                        orderUserFamily.setWorkAddress(jsonObject.getString("workAddress"));
                        orderUserFamily.setWorkTel(jsonObject.getString("workTel"));
                        orderUserFamily.setWorkMonth(jsonObject.getString("workMonth"));
                        orderUserFamily.setWorkIncome(jsonObject.getString("workIncome"));


                        if (!jsonObject.isNull("sex")) {
                            orderUserFamily.setSex(jsonObject.getString("sex"));
                        }

                        if (!jsonObject.isNull("birthday")) {
                            orderUserFamily.setBirthday(jsonObject.getString("birthday"));
                        }

                        if (!jsonObject.isNull("office")) {
                            orderUserFamily.setOrg(jsonObject.getString("office"));
                        }

                        if (!jsonObject.isNull("validate")) {
                            orderUserFamily.setDateLimit(jsonObject.getString("validate"));
                        }

                        if (!jsonObject.isNull("cardFrontPath")) {
                            orderUserFamily.setFrontImg(jsonObject.getString("cardFrontPath"));
                        }

                        if (!jsonObject.isNull("cardBackPath")) {
                            orderUserFamily.setBackImg(jsonObject.getString("cardBackPath"));
                        }
                    } catch (Exception e) {

                    }
                }

                findUserFamily();
            }
        });
    }

    /**
     * Eleventh step. It reads the same store type and orderId again but keeps only the basic
     * contact fields. It creates the object only when the previous step left it null, so an
     * earlier partial parse still gets a name, phone and relation.
     */
    private void findUserFamily() {
        CloudStoreHttp.newInstance().findById("10", orderId, new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String s) {
                submitState = 0;
                dismissProgressDialog();
                ToastView.show(s);
            }

            @Override
            public void onSuccess(String msg, List<String> data) {
                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data.get(0));
                        if (orderUserFamily == null) {
                            orderUserFamily = new OrderUserFamily();
                        }


                        orderUserFamily.setOrderId(jsonObject.getString("uuid"));
                        orderUserFamily.setName(jsonObject.getString("name"));
                        orderUserFamily.setPhone(jsonObject.getString("phone"));
                        orderUserFamily.setRelationId(jsonObject.getString("relationId"));
                        orderUserFamily.setRelationName(jsonObject.getString("relationName"));
                    } catch (Exception e) {

                    }
                }

                findCloudDriver();
            }
        });
    }

    /**
     * Last read of the chain. It refills the driver record and then hands over to submitData only
     * while submitState is still 1.
     */
    private void findCloudDriver() {
        CloudStoreHttp.newInstance().findById("14", orderId, new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String s) {
                submitState = 0;
                dismissProgressDialog();
                ToastView.show(s);
            }

            @Override
            public void onSuccess(String msg, List<String> data) {
                // This is the only step whose success callback dismisses the progress dialog
                // before the final decision is made.
                dismissProgressDialog();
                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data.get(0));
                        orderUserDriver = new OrderUserDriver();
                        orderUserDriver.setOrderId(jsonObject.getString("uuid"));
                        orderUserDriver.setName(jsonObject.getString("name"));
                        orderUserDriver.setRelationId(jsonObject.getString("relationId"));
                        orderUserDriver.setRelationName(jsonObject.getString("relationName"));
                        orderUserDriver.setDriverTypeId(jsonObject.getString("driverTypeId"));
                        orderUserDriver.setDriverTypeName(jsonObject.getString("driverTypeName"));
                        orderUserDriver.setDriverCode(jsonObject.getString("driverCode"));
                        orderUserDriver.setApplyDate(jsonObject.getString("inDate"));
                        orderUserDriver.setCarType(jsonObject.getString("carType"));
                        orderUserDriver.setDateLimit(jsonObject.getString("dateLimit"));
                        orderUserDriver.setDocCode(jsonObject.getString("docCode"));
                        orderUserDriver.setFrontImg(jsonObject.getString("frontImg"));
                        orderUserDriver.setBackImg(jsonObject.getString("backImg"));

                        // The location strings have the form "lat|lng|address". submitData splits
                        // them into three parts when they are non-empty.
                        if (!jsonObject.isNull("frontImgLocation")) {
                            orderUserDriver.setFrontImgLocation(jsonObject.getString("frontImgLocation"));
                        }
                        if (!jsonObject.isNull("backImgLocation")) {
                            orderUserDriver.setBackImgLocation(jsonObject.getString("backImgLocation"));
                        }
                    } catch (Exception e) {
                        Logger.e("驾驶证信息L"+e.toString());
                    }
                }
                if (submitState == 1) {
                    submitData();
                }
            }
        });
    }

    /**
     * 提交报单
     */
    private void submitData() {
        // The required records are checked in a fixed order, so the toast names the first one
        // missing. Each failure resets submitState so that the next confirm can start the chain
        // again.
        if (orderUser == null) {
            submitState = 0;
            ToastView.show("请完善客户信息");
            return ;
        }

        if (carInfo == null) {
            submitState = 0;
            ToastView.show("请完善车辆信息");
            return  ;
        }

        if (orderUserWork == null) {
            submitState = 0;
            ToastView.show("请完善工作信息");
            return;
        }

        if (orderUserDriver == null) {
            submitState = 0;
            ToastView.show("请完善驾驶员信息");
            return ;
        }

        // The recommender phone comes from the documents record and may be empty. Only a non-empty
        // value has to pass PhoneValidate.
        final String phone = orderUserDoc == null ? null : orderUserDoc.getPhone();
        if(!TextUtils.isEmpty(phone) && !PhoneValidate.validate(phone)) {
            submitState = 0;
            ToastView.show("推荐人手机号格式错误");
            return ;
        }


        // Everything below runs in one try block. A bad number, a short split or an image error
        // from addToImage all end in the catch at the bottom, and only messages containing
        // "图片信息错误" are shown as they are.
        try {
            String carOption = carInfo.getCarOption();
            // 创建提交
            ReportAddRequestObject requestObject = new ReportAddRequestObject();
            ReportAddParam param = new ReportAddParam();
            ProjectInfoParam project = new ProjectInfoParam();
            project.setRecommendMobile(phone);
            // note is filled by showCloudData from the documents record's remark, so it holds
            // whatever the last documents read returned.
            project.setRemark(note);
            project.setPosCode(orderInfo.getCompanyId());

            // The selling price is optional here. When it is present it must be numeric, or
            // BigDecimal throws and the generic error toast appears.
            if(!TextUtils.isEmpty(productInfo.getCarSellingPrice())) {
                project.setInvoiceMoney(new BigDecimal(productInfo.getCarSellingPrice()));
            }

            project.setInsuranceMoney(new BigDecimal("0"));
            project.setCityCode(cityCode);
            param.setProject(project);// 项目信息

            CarInfoParam car = new CarInfoParam();
            // The car type is stored as "brand,series,model". Example: "a,b,c" sends a, b and c as
            // type, series and model. A value with fewer than three parts throws and is reported
            // as "系统参数错误".
            String[] carTypes = carInfo.getCarType().split(",");
            car.setCarType(carTypes[0]);
            car.setCarSeries(carTypes[1]);
            car.setCarModel(carTypes[2]);
            car.setCarEvaluateId(carInfo.getCarEvaluateId());
            car.setColor(carInfo.getColorName());
            car.setCarType3(carInfo.getCarOption());

            // 二手车需要行驶证信息
            if(TextUtils.equals("2",carOption)) {
                car.setRegistryDate(carInfo.getRegDate());
                car.setLicenseDate(carInfo.getUpDate());
                car.setKilometer(carInfo.getKilometer());

                // Even for option "2", the registration record is optional. Without it, only the
                // registration date, licence date and mileage are sent.
                if(carDriving!= null) {
                    car.setChasisNum(carDriving.getCarCode());
                    car.setMotorNum(carDriving.getEngineNo());
                    car.setLicenseNo(carDriving.getCarIdCard());
                    car.setVehicleType(carDriving.getCarType());
                    car.setOwner(carDriving.getCarUser());
                    car.setAddress(carDriving.getAddress());
                    car.setModel(carDriving.getPpType());
                    car.setIssueDate(carDriving.getIssueDate());
                    car.setUseCharacter(carDriving.getUseType());
                }
            }

            // The driver fields are always sent, because orderUserDriver was checked non-null
            // above.
            car.setDriverName(orderUserDriver.getName());
            car.setDriverType(orderUserDriver.getDriverTypeId());
            car.setDriverCode(orderUserDriver.getDriverCode());
            car.setDriverLimit(orderUserDriver.getDateLimit());
            car.setDriverRecord(orderUserDriver.getDocCode());
            car.setApplyDate(orderUserDriver.getApplyDate());
            //添加关系
            car.setRelationNotice(orderUserDriver.getRelationId());


            param.setCar(car); // 车辆信息

            ApiProductInfoParam apiProduct = new ApiProductInfoParam();
            // The request's sell-price field carries the product's level id, while the raw selling
            // price string goes to invoice money.
            apiProduct.setSellPrice(productInfo.getLevelId());
            apiProduct.setRebate(productInfo.getRebateId());
            apiProduct.setProductCode(productInfo.getProductId());
            apiProduct.setInvoiceMoney(productInfo.getCarSellingPrice());
            apiProduct.setCapitalSource(productInfo.getCapitalSource());
            apiProduct.setGPSFeeCode(productInfo.getGPSFeeCode());
            apiProduct.setDownPayment(productInfo.getPaymentId());
            apiProduct.setRepaymentTypeDesc(productInfo.getPayTypeName());
            apiProduct.setRepaymentType(productInfo.getPayTypeId());
            apiProduct.setIsBoutiquDesc("是");
            // Boutique money is parsed from jpName. An empty value stops the submit with this
            // toast and sends nothing.
            if(TextUtils.isEmpty(productInfo.getJpName())){
                ToastView.show("请完善，产品信息_精品费用");
                return;
            }

            apiProduct.setBoutuqueMoney(new BigDecimal(productInfo.getJpName()));
            apiProduct.setIsBoutuque("1");
            apiProduct.setIsInsuranceDesc(productInfo.getInsuranceName());
            apiProduct.setIsInsurance(productInfo.getInsuranceId());
            apiProduct.setInsuranceMoney(new BigDecimal("0"));
            apiProduct.setFirstMoney(productInfo.getFirstMoney());
            apiProduct.setName(productInfo.getProductName());
            apiProduct.setAccountTerm(productInfo.getTimeLimitId());
            apiProduct.setAccountTermDesc(productInfo.getTimeLimitName());
            // The first repayment, the monthly payment and the platform fee below must also be
            // non-empty numbers before the request is built.
            if(TextUtils.isEmpty(productInfo.getFirstPayMoney())){
                ToastView.show("请完善，产品信息_首期还款额");
                return ;
            }
            apiProduct.setFirstPlanMoney(new BigDecimal(productInfo.getFirstPayMoney()));
            if(TextUtils.isEmpty(productInfo.getMonthMoney())){
                ToastView.show("请完善，产品信息_月供金额");
                return ;
            }
            apiProduct.setMonthProvideMoney(new BigDecimal(productInfo.getMonthMoney()));
            apiProduct.setIsGPSDesc("是");

            if(TextUtils.isEmpty(productInfo.getGpsMoney())){
                ToastView.show("请完善，产品信息_平台管理费");
                return ;
            }
            apiProduct.setGPSMoney(new BigDecimal(productInfo.getGpsMoney()));
            param.setApiProduct(apiProduct);// 风控上报产品信息

            List<LinkManParam> linkMankLst = new LinkedList<>();
            List<PersonInfoParam> personLst = new LinkedList<>(); // 配偶以及申请人信息
            // Relate type "1" marks the applicant. Identity fields come from orderInfo, which
            // saveData filled from the ID-card result, and household fields come from orderUser.
            PersonInfoParam currentUser = new PersonInfoParam();
            currentUser.setRelateType("1");
            currentUser.setName(orderInfo.getIdCardName());
            currentUser.setSex(orderInfo.getIdCardSex());
            currentUser.setBirthday(orderInfo.getIdCardBirthday());
            currentUser.setRegionAddress(orderInfo.getIdCardAddress());
            currentUser.setIDE(orderInfo.getIdCardCode());
            currentUser.setNation(orderInfo.getIdCardNation());
            currentUser.setOrgainzation(orderInfo.getIdCardOrg());
            currentUser.setEduce(orderUser.getEduId());
            currentUser.setLimit(orderInfo.getIdCardDate());
            currentUser.setMarriage(orderUser.getMarriageId());

            // 省市份信息
            String cityId = orderUser.getCityId();
            currentUser.setHouseProvinceId(cityId.split(",")[0]);
            currentUser.setHouseCityId(cityId.split(",")[1]);
            currentUser.setHouseAreaId(orderUser.getAreaId());
            currentUser.setHouseaddress(orderUser.getAddress());
            currentUser.setHousedate(orderUser.getLiveMonth());
            currentUser.setPowerful(orderUser.getJuId());
            currentUser.setHousetel(orderUser.getHouseTel());
            currentUser.setHandset(orderInfo.getPhone());
            currentUser.setStandbyHandSet(orderUser.getStandbyHandSet());
            currentUser.setWorkunit(orderUserWork.getWorkName());
            currentUser.setWorkunittype(orderUserWork.getWorkNatureId());
            if (!TextUtils.isEmpty(orderUserWork.getWorkJobId())) {
                currentUser.setJobType(orderUserWork.getWorkJobId());
            }
            currentUser.setWorkindustry(orderUserWork.getWorkTypeId());
            currentUser.setWorkunitAreaId(orderUserWork.getWorkAreaId());
            // The work region uses the same "province,city" form as the home region.
            String workCity = orderUserWork.getWorkCityId();
            currentUser.setWorkunitCityId(workCity.split(",")[1]);
            currentUser.setWorkunitProvinceId(workCity.split(",")[0]);
            currentUser.setUnitaddress(orderUserWork.getWorkAddress());
            currentUser.setUnittel(orderUserWork.getWorkTel());
            currentUser.setWorkage(orderUserWork.getWorkMonth());
            currentUser.setIncomeofmonth(orderUserWork.getWorkIncome());
            currentUser.setBankCard(orderInfo.getBankCard());
            currentUser.setHoldName(orderInfo.getIdCardName());
            currentUser.setHoldBankName(orderInfo.getBankName());
            currentUser.setHoldAddress(orderInfo.getBankAddress());
            currentUser.setGrade(orderInfo.getGrade());
            // A missing face id is sent as an empty string instead of null.
            currentUser.setFaceId(orderInfo.getFaceId() == null?"":orderInfo.getFaceId());
            personLst.add(currentUser); // 添加申请人信息
            String marriageId = orderUser.getMarriageId();
            // 如果是已婚 已婚已育
            if (TextUtils.equals("320", marriageId) || TextUtils.equals("323", marriageId)) {
                // Marriage ids 320 and 323 need a spouse record with an ID number. The spouse is
                // then sent as a second person with relate type "2".
                if (orderUserFamily == null) {
                    ToastView.show("请完善配偶信息！");
                    return ;
                }
                PersonInfoParam marriageUser = new PersonInfoParam();
                marriageUser.setRelateType("2");
                marriageUser.setName(orderUserFamily.getName());
                String sex = orderInfo.getIdCardSex();
                if(TextUtils.equals("男",sex)) {
                    sex = "女";
                }
                marriageUser.setSex(sex);

                if(TextUtils.isEmpty(orderUserFamily.getIdCard())) {
                    ToastView.show("请完善配偶信息！");
                    return ;
                }

                marriageUser.setIDE(orderUserFamily.getIdCard());
                marriageUser.setNation(orderUserFamily.getNation());
                marriageUser.setEduce(orderUserFamily.getEduId());
                marriageUser.setMarriage(orderUserFamily.getRelationId());

                // 省市份信息
                String familyCityId = orderUserFamily.getLiveCityId();
                marriageUser.setHouseProvinceId(familyCityId.split(",")[0]);
                marriageUser.setHouseCityId(familyCityId.split(",")[1]);
                marriageUser.setHouseAreaId(orderUserFamily.getLiveAreaId());
                marriageUser.setHouseaddress(orderUserFamily.getLiveAddress());

                // 户口地址
                String houseRegCity = orderUserFamily.getHouseRegCityId();
                marriageUser.setRegisterProvinceId(houseRegCity.split(",")[0]);
                marriageUser.setRegisterCityId(houseRegCity.split(",")[1]);
                marriageUser.setRegisterAreaId(orderUserFamily.getHouseRegAreaId());
                marriageUser.setRegisterAddress(orderUserFamily.getHouseRegAddress());
                marriageUser.setRegionAddress(orderUserFamily.getHouseRegAddress());

                marriageUser.setHandset(orderUserFamily.getPhone());
                marriageUser.setStandbyHandSet(orderUserFamily.getStandbyHandSet());
                marriageUser.setWorkunit(orderUserFamily.getWorkName());
                marriageUser.setWorkunittype(orderUserFamily.getWorkNatureId());
                marriageUser.setWorkindustry(orderUserFamily.getWorkTypeId());
                marriageUser.setWorkunitAreaId(orderUserFamily.getWorkAreaId());
                String wordCity = orderUserFamily.getWorkCityId();
                marriageUser.setWorkunitProvinceId(wordCity.split(",")[0]);
                marriageUser.setWorkunitCityId(wordCity.split(",")[1]);

                marriageUser.setWorkunitAreaId(orderUserFamily.getWorkAreaId());
                marriageUser.setUnitaddress(orderUserFamily.getWorkAddress());
                marriageUser.setUnittel(orderUserFamily.getWorkTel());
                marriageUser.setWorkage(orderUserFamily.getWorkMonth());
                marriageUser.setIncomeofmonth(orderUserFamily.getWorkIncome());

                marriageUser.setSex(orderUserFamily.getSex());
                marriageUser.setBirthday(orderUserFamily.getBirthday());
                marriageUser.setOrgainzation(orderUserFamily.getOrg());
                marriageUser.setLimit(orderUserFamily.getDateLimit());
                // The spouse ID images are kept in fields so that the upload list below can add
                // them. Other marriage ids leave these fields unchanged.
                frontImgPO = orderUserFamily.getFrontImg();
                backImgPO = orderUserFamily.getBackImg();
                personLst.add(marriageUser); // 添加配偶信息
            } else {
                // 添加家庭联系人
                if (orderUserFamily == null) {
                    ToastView.show("请完善家庭联系人信息！");
                    return ;
                }
                LinkManParam linkManParam = new LinkManParam();
                linkManParam.setName(orderUserFamily.getName());
                linkManParam.setType("4");
                linkManParam.setHandset(orderUserFamily.getPhone());

                linkManParam.setStandbyHandSet(orderUserFamily.getStandbyHandSet());
                linkManParam.setRelationNotice(orderUserFamily.getRelationId());
                linkMankLst.add(linkManParam);
            }

            param.setPersonLst(personLst); // 设置主人信息

            // The work contact is required and is sent as type "2".
            LinkManParam workManParam = new LinkManParam();
            if (orderUserWorkContacts == null) {
                ToastView.show("请完善工作联系人信息！");
                return ;
            }

            workManParam.setName(orderUserWorkContacts.getName());
            workManParam.setType("2");
            workManParam.setHandset(orderUserWorkContacts.getPhone());
            workManParam.setRelationNotice(orderUserWorkContacts.getRelationId());
            linkMankLst.add(workManParam);


            String guarantee = orderUserWorkContacts.getGuarantee();
            // A guarantor, sent as type "1" with its own "province,city" region, is added only
            // when the work contact's guarantee value is "是".
            if (TextUtils.equals("是", guarantee)) {
                LinkManParam dbManParam = new LinkManParam();
                if (orderUserDutyInfo == null) {
                    ToastView.show("请完善担保人信息！");
                    return;
                }

                dbManParam.setName(orderUserDutyInfo.getName());
                dbManParam.setIDE(orderUserDutyInfo.getIdCard());
                dbManParam.setHandset(orderUserDutyInfo.getPhone());
                dbManParam.setStandbyHandSet(orderUserDutyInfo.getStandbyHandSet());

                String dutyCity = orderUserDutyInfo.getCityId();
                dbManParam.setHouseProvinceId(dutyCity.split(",")[0]);
                dbManParam.setHouseCityId(dutyCity.split(",")[1]);
                dbManParam.setHouseAreaId(orderUserDutyInfo.getAreaId());
                dbManParam.setHouseAddress(orderUserDutyInfo.getLiveAddress());
                dbManParam.setRelationNotice(orderUserDutyInfo.getRelationId());
                dbManParam.setType("1");
                linkMankLst.add(dbManParam);
            }


            // The driver is always added as contact type "3", so the contact list ends with the
            // driver.
            LinkManParam driverManParam = new LinkManParam();
            driverManParam.setType("3");
            driverManParam.setName(orderUserDriver.getName());
            driverManParam.setRelationNotice(orderUserDriver.getRelationId());
            linkMankLst.add(driverManParam);

            param.setLinkMankLst(linkMankLst); // 设置关系人信息
            PosInfoParam posDTO = new PosInfoParam();
            posDTO.setPosCode(orderInfo.getCompanyId());
            param.setPosDTO(posDTO); // 经掉商信息

            // Both sides of the applicant's ID card are always added, even when their URLs are
            // empty.
            List<UploadParam> lst = new LinkedList<UploadParam>();
            UploadParam cardUploadParam = new UploadParam();
            cardUploadParam.setType("SFZXX");
            cardUploadParam.setTypeName("身份证");
            cardUploadParam.setCategory("SQRSFZ");
            cardUploadParam.setCategoryName("申请人身份证");
            cardUploadParam.setDirection("front");
            cardUploadParam.setFileUrl(orderInfo.getIdCardFrontImg());
            lst.add(cardUploadParam);

            UploadParam cardUploadParam2 = new UploadParam();
            cardUploadParam2.setType("SFZXX");
            cardUploadParam2.setTypeName("身份证");
            cardUploadParam2.setCategory("SQRSFZ");
            cardUploadParam2.setCategoryName("申请人身份证");
            cardUploadParam2.setDirection("back");
            cardUploadParam2.setFileUrl(orderInfo.getIdCardBackImg());
            lst.add(cardUploadParam2);

            if(!TextUtils.isEmpty(frontImgPO)){
                UploadParam cardUploadParam10 = new UploadParam();
                cardUploadParam10.setType("SFZXX");
                cardUploadParam10.setTypeName("配偶身份证");
                cardUploadParam10.setCategory("POSFZ");
                cardUploadParam10.setCategoryName("配偶身份证");
                cardUploadParam10.setDirection("front");
                cardUploadParam10.setFileUrl(frontImgPO);
                lst.add(cardUploadParam10);
            }
            if(!TextUtils.isEmpty(backImgPO)){
                UploadParam cardUploadParam11 = new UploadParam();
                cardUploadParam11.setType("SFZXX");
                cardUploadParam11.setTypeName("配偶身份证");
                cardUploadParam11.setCategory("POSFZ");
                cardUploadParam11.setCategoryName("配偶身份证");
                cardUploadParam11.setDirection("back");
                cardUploadParam11.setFileUrl(backImgPO);
                lst.add(cardUploadParam11);
            }


            // Both bank-card entries depend on the front image being present. The second entry
            // carries the back image URL under the same check.
            String bankCardImg = orderInfo.getBankCardImg();
            if (!TextUtils.isEmpty(bankCardImg)) {
                UploadParam cardUploadParam3 = new UploadParam();
                cardUploadParam3.setType("YHKXX");
                cardUploadParam3.setTypeName("银行卡信息");
                cardUploadParam3.setCategory("SQRYHK");
                cardUploadParam3.setCategoryName("申请人银行卡");
                cardUploadParam3.setDirection("front");
                cardUploadParam3.setFileUrl(orderInfo.getBankCardImg());
                lst.add(cardUploadParam3);

            }

            if (!TextUtils.isEmpty(bankCardImg)) {
                UploadParam cardUploadParam4 = new UploadParam();
                cardUploadParam4.setType("YHKXX");
                cardUploadParam4.setTypeName("银行卡信息");
                cardUploadParam4.setCategory("SQRYHK");
                cardUploadParam4.setCategoryName("申请人银行卡");
                cardUploadParam4.setDirection("back");
                cardUploadParam4.setFileUrl(orderInfo.getBankCardBackImg());
                lst.add(cardUploadParam4);
            }


            // 添加二手车的图片
            if(TextUtils.equals("2",carOption)) {
                if (carDriving != null) {
                    UploadParam cardUploadParam5 = new UploadParam();
                    cardUploadParam5.setType("XSZ");
                    cardUploadParam5.setTypeName("行驶证");
                    cardUploadParam5.setCategory("XSZ2");
                    cardUploadParam5.setCategoryName("行驶证");

                    String licenseImg = carDriving.getImg();
                    // A licence string of the form "url|lat|lng|address" is split into its parts.
                    // The limit -1 keeps an empty trailing address. Example: "u|30.1|120.2|" gives
                    // address ""; without the limit the fourth part would be missing and indexing
                    // it would throw.
                    if (licenseImg.contains("|")) {
                        cardUploadParam5.setFileUrl(licenseImg.split("\\|")[0]);
                        cardUploadParam5.setLbslat(new BigDecimal(licenseImg.split("\\|")[1]));
                        cardUploadParam5.setLbslng(new BigDecimal(licenseImg.split("\\|")[2]));
                        cardUploadParam5.setAddress(licenseImg.split("\\|", -1)[3]);
                        cardUploadParam5.setShootingDate("");
                    } else {
                        cardUploadParam5.setFileUrl(carDriving.getImg());
                    }
                    lst.add(cardUploadParam5);
                }


                // Each position in videoImg maps to a fixed photo category. Empty entries are
                // skipped but still use up their position. Example: "a,,c" sends a as 正前 and c as
                // 左侧前排. findCloudCar keeps at most 17 entries, so positions 0 to 16 cover them
                // all.
                if (!carInfo.getVideoImg().isEmpty()) {
                    String[] videoFiles = carInfo.getVideoImg().split(",");
                    for (int i = 0; i < videoFiles.length; i++) {
                        String videoFile = videoFiles[i];
                        if (TextUtils.isEmpty(videoFile)) {
                            continue;
                        }

                        UploadParam cardUpload = new UploadParam();
                        switch (i) {
                            case 0:
                                cardUpload.setType("ESCYX");
                                cardUpload.setTypeName("二手车影像");
                                cardUpload.setCategory("ZQ");
                                cardUpload.setCategoryName("正前");
                                break;
                            case 1:
                                cardUpload.setType("ESCYX");
                                cardUpload.setTypeName("二手车影像");
                                cardUpload.setCategory("ZQ45");
                                cardUpload.setCategoryName("左前45°");
                                break;
                            case 2:
                                cardUpload.setType("ESCYX");
                                cardUpload.setTypeName("二手车影像");
                                cardUpload.setCategory("ZCQP");
                                cardUpload.setCategoryName("左侧前排");
                                break;
                            case 3:
                                cardUpload.setType("ESCYX");
                                cardUpload.setTypeName("二手车影像");
                                cardUpload.setCategory("CLYBT");
                                cardUpload.setCategoryName("车辆仪表台");
                                break;
                            case 4:
                                cardUpload.setType("ESCYX");
                                cardUpload.setTypeName("二手车影像");
                                cardUpload.setCategory("ZCHP");
                                cardUpload.setCategoryName("左侧后排");
                                break;
                            case 5:
                                cardUpload.setType("ESCYX");
                                cardUpload.setTypeName("二手车影像");
                                cardUpload.setCategory("ZKTQT");
                                cardUpload.setCategoryName("中控台全图");
                                break;
                            case 6:
                                cardUpload.setType("ESCYX");
                                cardUpload.setTypeName("二手车影像");
                                cardUpload.setCategory("ZH");
                                cardUpload.setCategoryName("正后");
                                break;
                            case 7:
                                cardUpload.setType("ESCYX");
                                cardUpload.setTypeName("二手车影像");
                                cardUpload.setCategory("YH45");
                                cardUpload.setCategoryName("右后45°");
                                break;
                            case 8:
                                cardUpload.setType("ESCYX");
                                cardUpload.setTypeName("二手车影像");
                                cardUpload.setCategory("FDJCQJ");
                                cardUpload.setCategoryName("发动机舱全景");
                                break;
                            case 9:
                                cardUpload.setType("ESCYX");
                                cardUpload.setTypeName("二手车影像");
                                cardUpload.setCategory("SQLTX");
                                cardUpload.setCategoryName("上前横梁特写");
                                break;
                            case 10:
                                cardUpload.setType("ESCYX");
                                cardUpload.setTypeName("二手车影像");
                                cardUpload.setCategory("ZQJ");
                                cardUpload.setCategoryName("左前角");
                                break;
                            case 11:
                                cardUpload.setType("ESCYX");
                                cardUpload.setTypeName("二手车影像");
                                cardUpload.setCategory("YQJ");
                                cardUpload.setCategoryName("右前角");
                                break;
                            case 12:
                                cardUpload.setType("ESCYX");
                                cardUpload.setTypeName("二手车影像");
                                cardUpload.setCategory("ZHJ");
                                cardUpload.setCategoryName("左后角");
                                break;
                            case 13:
                                cardUpload.setType("ESCYX");
                                cardUpload.setTypeName("二手车影像");
                                cardUpload.setCategory("YHJ");
                                cardUpload.setCategoryName("右后角");
                                break;
                            case 14:
                                cardUpload.setType("ESCYX");
                                cardUpload.setTypeName("二手车影像");
                                cardUpload.setCategory("HBXDB");
                                cardUpload.setCategoryName("后备箱底部");
                                break;
                            case 15:
                                cardUpload.setType("ESCYX");
                                cardUpload.setTypeName("二手车影像");
                                cardUpload.setCategory("CLMP");
                                cardUpload.setCategoryName("车辆铭牌");
                                break;
                            case 16:
                                cardUpload.setType("ESCYX");
                                cardUpload.setTypeName("二手车影像");
                                cardUpload.setCategory("RCHY");
                                cardUpload.setCategoryName("人车合影");
                                break;
                        }
                        // Location is required for every used-car photo. An entry without lat and
                        // lng parts makes addToImage throw with this category's name.
                        addToImage(lst, cardUpload, videoFiles[i],true);
                    }
                }

                String otherImg = carInfo.getVideoOtherImg();
                Logger.d("提交的其他图片"+otherImg);
                if (!TextUtils.isEmpty(otherImg)) {
                    // Photos beyond the seventeen fixed slots are all sent under the single
                    // "other" category, each still needing a location.
                    String[] others = otherImg.split(",");
                    for (String img : others) {
                        UploadParam xszUploadParam = new UploadParam();
                        xszUploadParam.setType("ESCYX");
                        xszUploadParam.setTypeName("二手车影像");
                        xszUploadParam.setCategory("OTHER2");
                        xszUploadParam.setCategoryName("其他");
                        addToImage(lst, xszUploadParam, img,true);
                    }
                }

                // 车辆登记证
                String bookImg = carInfo.getBookImg();
                if (!TextUtils.isEmpty(bookImg)) {
                    String[] imgs = bookImg.split(",");
                    for (String img : imgs) {
                        UploadParam xszUploadParam2 = new UploadParam();
                        xszUploadParam2.setType("CLDJZ");
                        xszUploadParam2.setTypeName("车辆登记证");
                        xszUploadParam2.setCategory("CLDJZ2");
                        xszUploadParam2.setCategoryName("车辆登记证");
                        // The URL set here is set again by addToImage, which also requires the
                        // "url|lat|lng|address" form for registration-book images.
                        xszUploadParam2.setFileUrl(img.split("\\|")[0]);
                        addToImage(lst, xszUploadParam2, img,true);
                    }
                }
            }

            // 户口类上传
            if (!householdList.isEmpty()) {
                for (String img : householdList) {
                    UploadParam cardUploadParam10 = new UploadParam();
                    cardUploadParam10.setType("XYXXCJJCXSQS");
                    cardUploadParam10.setTypeName("信用信息采集及查询授权书");
                    cardUploadParam10.setCategory("XYXXCJJCXSQS2");
                    cardUploadParam10.setCategoryName("信用信息采集及查询授权书");
                    cardUploadParam10.setFileUrl(img.split("\\|")[0]);
                    lst.add(cardUploadParam10);
                }
            }

            if (!marriageList.isEmpty()) {
                for (String img : marriageList) {
                    UploadParam cardUploadParam10 = new UploadParam();
                    cardUploadParam10.setType("HYZMCL");
                    cardUploadParam10.setTypeName("婚姻证明材料");
                    cardUploadParam10.setCategory("JHZ");
                    cardUploadParam10.setCategoryName("结婚证");
                    cardUploadParam10.setFileUrl(img.split("\\|")[0]);
                    lst.add(cardUploadParam10);
                }
            }

            if (!incomeList.isEmpty()) {
                for (String img : incomeList) {
                    UploadParam cardUploadParam10 = new UploadParam();
                    cardUploadParam10.setType("SRZMCL");
                    cardUploadParam10.setTypeName("收入证明材料");
                    cardUploadParam10.setCategory("SRZM");
                    cardUploadParam10.setCategoryName("收入证明");
                    cardUploadParam10.setFileUrl(img.split("\\|")[0]);
                    lst.add(cardUploadParam10);
                }
            }

            if (!bankList.isEmpty()) {
                for (String img : bankList) {
                    UploadParam cardUploadParam10 = new UploadParam();
                    cardUploadParam10.setType("YHLS");
                    cardUploadParam10.setTypeName("银行流水");
                    cardUploadParam10.setCategory("YHLS2");
                    cardUploadParam10.setCategoryName("银行流水");
                    cardUploadParam10.setFileUrl(img.split("\\|")[0]);
                    lst.add(cardUploadParam10);
                }
            }

            if (!houseList.isEmpty()) {
                for (String img : houseList) {
                    UploadParam cardUploadParam10 = new UploadParam();
                    cardUploadParam10.setType("FCZMCL");
                    cardUploadParam10.setTypeName("房产证明材料");
                    cardUploadParam10.setCategory("FCZM2");
                    cardUploadParam10.setCategoryName("房产证明");
                    cardUploadParam10.setFileUrl(img.split("\\|")[0]);
                    lst.add(cardUploadParam10);
                }
            }

            // 添加驾驶证信息
            UploadParam jzUploadParam = new UploadParam();
            jzUploadParam.setType("JZ");
            jzUploadParam.setTypeName("驾照");
            jzUploadParam.setCategory("JZ2");
            jzUploadParam.setCategoryName("驾照");
            jzUploadParam.setDirection("front");
            jzUploadParam.setFileUrl(orderUserDriver.getFrontImg());
            // Driver-licence locations have no URL part: "30.1|120.2|addr" gives lat 30.1, lng
            // 120.2 and address addr. A string with fewer than three parts throws and shows the
            // generic error.
            if (!TextUtils.isEmpty(orderUserDriver.getFrontImgLocation())) {
                jzUploadParam.setLbslat(new BigDecimal(orderUserDriver.getFrontImgLocation().split("\\|")[0]));
                jzUploadParam.setLbslng(new BigDecimal(orderUserDriver.getFrontImgLocation().split("\\|")[1]));
                jzUploadParam.setAddress(orderUserDriver.getFrontImgLocation().split("\\|")[2]);
            }
            lst.add(jzUploadParam);

            UploadParam jzUploadParam2 = new UploadParam();
            jzUploadParam2.setType("JZ");
            jzUploadParam2.setTypeName("驾照");
            jzUploadParam2.setCategory("JZ2");
            jzUploadParam2.setCategoryName("驾照");
            jzUploadParam2.setDirection("back");
            jzUploadParam2.setFileUrl(orderUserDriver.getBackImg());

            if (!TextUtils.isEmpty(orderUserDriver.getBackImgLocation())) {
                jzUploadParam2.setLbslat(new BigDecimal(orderUserDriver.getBackImgLocation().split("\\|")[0]));
                jzUploadParam2.setLbslng(new BigDecimal(orderUserDriver.getBackImgLocation().split("\\|")[1]));
                jzUploadParam2.setAddress(orderUserDriver.getBackImgLocation().split("\\|")[2]);
            }

            lst.add(jzUploadParam2);

            // 客户上半身照
            if (!TextUtils.isEmpty(orderInfo.getUserImg())) {
                UploadParam userImgUploadParam = new UploadParam();
                userImgUploadParam.setType("KHSBSZ");
                userImgUploadParam.setTypeName("客户上半身照");
                userImgUploadParam.setCategory("KHSBSZ2");
                userImgUploadParam.setCategoryName("客户上半身照");
                addToImage(lst, userImgUploadParam, orderInfo.getUserImg(),true);
            }

            if (!jfList.isEmpty()) {
                for (String img : jfList) {
                    UploadParam cardUploadParam10 = new UploadParam();
                    cardUploadParam10.setType("JFZP");
                    cardUploadParam10.setTypeName("家访照片");
                    cardUploadParam10.setCategory("JFZP2");
                    cardUploadParam10.setCategoryName("家访照片");
                    cardUploadParam10.setFileUrl(img.split("\\|")[0]);
                    lst.add(cardUploadParam10);
                }
            }

            if (!otherList.isEmpty()) {
                for (String img : otherList) {
                    UploadParam cardUploadParam10 = new UploadParam();
                    cardUploadParam10.setType("OTHER");
                    cardUploadParam10.setTypeName("其他");
                    cardUploadParam10.setCategory("OTHER2");
                    cardUploadParam10.setCategoryName("其他");
                    cardUploadParam10.setFileUrl(img.split("\\|")[0]);
                    lst.add(cardUploadParam10);
                }
            }

            // Unlike the other document lists, these entries go through addToImage, so each one
            // needs a location.
            if (!xykList.isEmpty()) {
                for (String img : xykList) {
                    UploadParam cardUploadParam10 = new UploadParam();
                    cardUploadParam10.setType("CJHYSFZHY");
                    cardUploadParam10.setTypeName("车架号与身份证合影");
                    cardUploadParam10.setCategory("CJHYSFZHY2");
                    cardUploadParam10.setCategoryName("车架号与身份证合影");
                    addToImage(lst, cardUploadParam10, img,true);
                }
            }
            param.setLst(lst);// 图片文件
            // The attachment lists come from productInfo, which the two image steps of the chain
            // filled.
            param.setMultimediaImages(productInfo.getMultimediaImages());
            param.setCarImages(productInfo.getCarImages());
            requestObject.setParam(param);
            showProgressDialog("正在提交..");
            HttpTool.getInstance().post(requestObject, URLConfig.URL_1019, new HttpTool.HttpCallBack<ReportAddResponseObject>() {
                @Override
                public void onSuccess(ReportAddResponseObject o) {
                    dismissProgressDialog();
                    ToastView.show("报单提交成功");
                    // After a successful post, the draft is deleted and the page closes only when
                    // the ORDERSUBMIT cache value is empty or equals ORDERSUBMIT_CLOSE. With any
                    // other value the page stays open and the draft stays stored.
                    String deleteCloud = aCache.getAsString(CacheConfig.ORDERSUBMIT);
                    if (TextUtils.isEmpty(deleteCloud) || CacheConfig.ORDERSUBMIT_CLOSE.equals(deleteCloud)) {
                        updateOrderState();
                    }
                }

                @Override
                public void onError(ReportAddResponseObject o) {
                    dismissProgressDialog();
                    ToastView.show(o.getMessage());
                }
            });
        } catch (Exception e) {
            // addToImage's messages contain "图片信息错误", so a bad photo shows which type and category
            // failed. Every other error shows a generic text, and the full message goes to the
            // log.
            if(e.getMessage().contains("图片信息错误")){
                ToastView.show(e.getMessage());
            }else
            {
                ToastView.show("系统参数错误");
            }
            Logger.e("报单错误:"+e.getMessage()+"type:"+e);
        }
    }

    /**
     * Deletes the stored draft for orderId. Only after the delete succeeds is the close broadcast
     * sent and this page finished; a failed delete leaves the page open without a message.
     */
    private void updateOrderState() {
        CloudStoreHttp.newInstance().delete(orderId, new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String s) {

            }

            @Override
            public void onSuccess(String msg, List<String> data) {
                closeActivity(AddOrderActivity.this);
                finish();
            }
        });
    }

    /**
     * Expects "url|lat|lng|address". An empty URL is skipped without error. With addressInfo, lat
     * and lng must parse as BigDecimal. Example: "u|30.5|114.3|Road" fills all four fields, while
     * "u" alone fails and is rethrown as, for example, "二手车影像正前图片信息错误！".
     */
    private void addToImage(List<UploadParam> lst, UploadParam uploadParam, String videoFile,boolean addressInfo) throws  Exception{
        try {
            String imageUrl = videoFile.split("\\|")[0];
            if (!TextUtils.isEmpty(imageUrl)) {
                uploadParam.setFileUrl(videoFile.split("\\|")[0]);
                if(addressInfo){
                    uploadParam.setLbslat(new BigDecimal(videoFile.split("\\|")[1]));
                    uploadParam.setLbslng(new BigDecimal(videoFile.split("\\|")[2]));
                    // The limit -1 keeps an empty trailing address, so "u|30.5|114.3|" still has a
                    // fourth part.
                    uploadParam.setAddress(videoFile.split("\\|", -1)[3]);
                    uploadParam.setShootingDate("");
                }
                lst.add(uploadParam);
            }
        }catch (Exception e){
            String typeName = uploadParam.getTypeName();
            String categoryName = uploadParam.getCategoryName();
            throw new Exception(typeName+categoryName+"图片信息错误！",e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(CloudFileEvent cloudFileEvent) {
        // postSticky also delivers this page's own request event, which has action 1, to this
        // subscriber. Checking for action 0 and this class's tag keeps that request from being
        // handled as a reply.
        if (cloudFileEvent.getAction() == 0) {
            if (cloudFileEvent.getTag().equals(getLocalClassName())) {
                List<DirectorResponseObjectData.RecordListBean> selectImages = cloudFileEvent.getSelectImages();
                if (selectImages != null) {
                    // Each pass overwrites userImg, so only the last selected image is kept. The
                    // request limits the picker to one image.
                    for (int i = 0; i < selectImages.size(); i++) {
                        userImg = selectImages.get(i).getImageUrl() + "|" + selectImages.get(i).getImageLat() + "|" + selectImages.get(i).getImageLng() + "|" + selectImages.get(i).getAddress();
                    }
                    delImgBtn.setVisibility(View.VISIBLE);
                    userImgBtn.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    GlideTool.loadImg2(userImg, userImgBtn);
                }
            }
        }
    }

    /**
     *征信信息
     */
    AlertDialog backInfoDialog;
    private List<CarDetailResponseParam> recordList; // 已评估车辆
    /**
     * Posts an empty base request to URL_1090 and lists the returned credit records by alias name.
     * Picking one replaces idCardResult with that record and saves the draft.
     */
    private void getZhengxinData() {
        RequestBaseObject requestObject = new RequestBaseObject();
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1090, new HttpTool.HttpCallBack<CreditInfoResponseObject>() {
            @Override
            public void onSuccess(CreditInfoResponseObject o) {
                dismissProgressDialog();
                CreditInfoResponseObjectData data = o.getData();
                final List<CreditInfoResponseParam> oRecordList = data.getList();
                if(oRecordList != null) {
                    String[] items = new String[oRecordList.size()];
                    for (int i = 0; i < oRecordList.size(); i++) {
                        items[i] = oRecordList.get(i).getAliasName();
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(AddOrderActivity.this);
                    builder.setCancelable(true);
                    builder.setTitle("已通过征信");
                    builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if(idCardResult == null){
                                idCardResult = new CheckIdCardActivity.IdCardResult();
                            }
                            CreditInfoResponseParam param = oRecordList.get(i);

                            idCardResult.setAliasName(param.getAliasName());
                            idCardResult.setName(param.getUserName());
                            idCardResult.setSex(param.getSex());
                            idCardResult.setNation(param.getNation());
                            idCardResult.setBirthday(param.getBirthday());
                            idCardResult.setAddress(param.getIdAddress());
                            idCardResult.setCode(param.getIde());
                            idCardResult.setOrg(param.getIssuingAuthority());
                            idCardResult.setDateLimit(param.getLimit());
                            // The first and second entries of the record's ID-card list are cast
                            // to UploadResponse and used as the front and back images. A record
                            // with fewer than two entries throws inside the click handler.
                            idCardResult.setFrontImg(((UploadResponse) param.getSqrsfz().get(0)).getFileUrl());
                            idCardResult.setBackImg(((UploadResponse) param.getSqrsfz().get(1)).getFileUrl());

                            if(idCardResult != null) {
                                LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "客户身份证检测", "", "已检测");
                                idCardView.setText(idCardResult.getAliasName());
                                tempSave();
                            }
                            backInfoDialog.dismiss();
                        }
                    });

                    backInfoDialog = builder.create();
                    backInfoDialog.show();
                }
            }

            @Override
            public void onError(CreditInfoResponseObject o) {
                dismissProgressDialog();
                ToastView.show(o.getMessage());
            }
        });
    }

    /**
     * The query always carries the dealer. The customer's name, ID number and phone are added only
     * when an ID card has been detected, and empty strings are sent otherwise.
     */
    private void getCarType() {

        CarListPGRequestObject requestObject = new CarListPGRequestObject();
        QueryCarListRequestParam param = new QueryCarListRequestParam();
        param.setPosCode(companyId);
        if(idCardResult == null){
            param.setName("");
            param.setIDE("");
            param.setHandSet("");
        }else{
            param.setName(idCardResult.getName());
            param.setIDE(idCardResult.getCode());
            param.setHandSet(phone);
        }
        requestObject.setParam(param);
        
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1082, new HttpTool.HttpCallBack<CarInfoListResponseObject>() {
            @Override
            public void onSuccess(CarInfoListResponseObject o) {
                dismissProgressDialog();
                recordList = o.getData();
                if(recordList != null) {
                    showCarDialog();
                }
            }

            @Override
            public void onError(CarInfoListResponseObject o) {
                dismissProgressDialog();
                ToastView.show(o.getMessage());
            }
        });
    }

    /**
     * Lists the evaluated cars by model name. Item 0 is shown as checked, but only a click passes
     * the chosen record to CarInfoActivity.
     */
    private void showCarDialog() {
        String[] items = new String[recordList.size()];
        for (int i = 0; i < recordList.size(); i++) {
            items[i] = recordList.get(i).getModelName();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle("已评估车辆");
        builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "SELECT_CAR_BUTTON", "申请分期车辆信息");
                carDetailResponseParam = recordList.get(i);
                CarInfoActivity.startCarInfoActivity(AddOrderActivity.this, carId, REQUEST_CODE_CAR, tags, carDetailResponseParam);
                backInfoDialog.dismiss();
            }
        });

        backInfoDialog = builder.create();
        backInfoDialog.show();
    }


    /**
     * @desc 根据报单对象回显数据
     **/
    private void loadData() {
        // Restores the fields and labels from orderInfo like showCloudData does, but without the
        // alias name or the document lists, and it loads the photo with GlideTool.loadImg instead
        // of loadImg2.
        if (!TextUtils.isEmpty(orderId)) {
            if (orderInfo != null) {
                grade = orderInfo.getGrade();
                companyId = orderInfo.getCompanyId();
                companyName = orderInfo.getCompanyName();
                tags = orderInfo.getCarTag();
                posNameView.setText(companyName);
                carId = orderInfo.getCarId();
                carName = orderInfo.getCarName();
                carNameView.setText(carName);
                proId = orderInfo.getProductId();
                proName = orderInfo.getProductName();
                cpNameView.setText(proName);
                video = orderInfo.getVideoPath();
                if (!TextUtils.isEmpty(video)) {
                    userNameView.setText("已检测");
                }
                if (!TextUtils.isEmpty(orderInfo.getIdCardName())) {
                    idCardResult = new CheckIdCardActivity.IdCardResult();
                    idCardResult.setName(orderInfo.getIdCardName());
                    idCardResult.setSex(orderInfo.getIdCardSex());
                    idCardResult.setNation(orderInfo.getIdCardNation());
                    idCardResult.setBirthday(orderInfo.getIdCardBirthday());
                    idCardResult.setAddress(orderInfo.getIdCardAddress());
                    idCardResult.setCode(orderInfo.getIdCardCode());
                    idCardResult.setOrg(orderInfo.getIdCardOrg());
                    idCardResult.setDateLimit(orderInfo.getIdCardDate());
                    idCardResult.setFrontImg(orderInfo.getIdCardFrontImg());
                    idCardResult.setBackImg(orderInfo.getIdCardBackImg());
                    idCardView.setText("已检测");
                }

                if (!TextUtils.isEmpty(orderInfo.getBankName())) {
                    bankCardResult = new CheckBankCardActivity.BankCardResult();
                    bankCardResult.setBankName(orderInfo.getBankName());
                    bankCardResult.setBankAddress(orderInfo.getBankAddress());
                    bankCardResult.setCard(orderInfo.getBankCard());

                    bankCardResult.setCardImg(orderInfo.getBankCardImg());
                    bankCardResult.setCardBackImg(orderInfo.getBankCardBackImg());

                    bankView.setText("已检测");
                }

                phone = orderInfo.getPhone();
                if (!TextUtils.isEmpty(phone)) {
                    phoneView.setText("已检测");
                }
                userImg = orderInfo.getUserImg();
                if (!TextUtils.isEmpty(userImg)) {
                    userImgBtn.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    delImgBtn.setVisibility(View.VISIBLE);
                    GlideTool.loadImg( StringUtils.isStartWeb(userImg)?userImg:imgHost+imgType+userImg, userImgBtn);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. The only cancelled result with any effect is the
        // camera's, whose literal code 1009 equals REQUEST_CODE_IMG.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // A returned attachment list is wrapped with orderId as its uuid and saved under
                // the same store type that findProductCloud and findCloudProductImages read back.
                case 1000: {
                    // 产品相关附件返回
                    multimediaImages = (List) data.getSerializableExtra("data");
                    if (multimediaImages != null) {
                        CloudStroeRequest cloudStroeRequest = new CloudStroeRequest<>();
                        cloudStroeRequest.setUuid(orderId);
                        cloudStroeRequest.setJson(multimediaImages);
                        String json = new Gson().toJson(cloudStroeRequest);
                        setProductCloudSave(orderId, json);
                    }
                    break;
                }
                case REQUEST_CODE_POS:
                    // The old label text is read before it is overwritten so that the log records
                    // the change from old to new. Changing the dealer leaves the chosen car and
                    // product as they were.
                    String oldVal = posNameView.getText().toString();
                    companyId = data.getStringExtra("id");
                    companyName = data.getStringExtra("name");
                    tags = data.getStringExtra("tags");
                    posNameView.setText(companyName);
                    LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "进件经销商", oldVal, companyName);
                    break;
                case REQUEST_CODE_CAR:
                    String oldCarName = carNameView.getText().toString();
                    carId = data.getStringExtra("id");
                    carName = data.getStringExtra("name");
                    carNameView.setText(carName);
                    LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "申请分期车辆信息", oldCarName, carName);
                    break;
                // The product result also carries the values that cloudSave stores separately.
                // tempSave writes them to the draft at once.
                case REQUEST_CODE_PRODUCT:
                    String oldProName = cpNameView.getText().toString();
                    proId = data.getStringExtra("id");
                    proName = data.getStringExtra("name");
                    productCode = data.getStringExtra("productId");
                    price = data.getStringExtra("price");
                    timelimitname = data.getStringExtra("timelimitname");
                    firstmoney = data.getStringExtra("firstmoney");

                    cpNameView.setText(proName);
                    tempSave();
                    LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "产品信息", oldProName, proName);
                    break;
                case REQUEST_CODE_SIGN:
                    // 签名成功
                    video = data.getStringExtra("img").split(",")[0];
                    File videoFile = new File(video);
                    if (videoFile.exists() && videoFile.length() > 5) {
                        uploadVideo();
                    } else {
                        video = null;
                    }

                    break;
                case REQUEST_CODE_BANK: // 银行卡信息返回
                    bankCardResult = (CheckBankCardActivity.BankCardResult) data.getSerializableExtra("bank");
                    if (bankCardResult != null) {
                        String oldV = bankView.getText().toString();
                        LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "客户银行卡检测", oldV, "已检测");
                        bankView.setText("已检测");
                    } else {
                        ToastView.show("银行卡检测失败,请重新检测");
                    }
                    break;
                case REQUEST_CODE_IDCARD:
                    // The ID-card result may be null, which leaves the previous label text
                    // unchanged.
                    idCardResult = (CheckIdCardActivity.IdCardResult) data.getSerializableExtra("card");
                    if (idCardResult != null) {
                        LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "客户身份证检测", "", "已检测");
                        idCardView.setText("已检测");
                    }
                    break;
                case REQUEST_CODE_PHONE:
                    String oldPhone = phoneView.getText().toString();
                    // The phone is stored even when the check did not pass, and saveData only
                    // checks that it is non-empty. The label shows "已检测" only when PASS is true.
                    phone = data.getStringExtra("phone");
                    phoneView.setText(data.getBooleanExtra("PASS", false) ? "已检测" : "");
                    LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "客户手机号检测", oldPhone, "已检测");
                    break;
                case REQUEST_CODE_IMG: {
                    // GlideTool.formatImg gets the path that startCamera stored. An empty result
                    // is treated as a failed capture.
                    userImg = GlideTool.formatImg(userImg);
                    if(TextUtils.isEmpty(userImg)){
                        ToastView.show("拍照失败，存储卡空间不足");
                        return;
                    }
                    File file = new File(userImg);
                    if (file.exists()) {
                        List<OSSFileBean> fileList = new LinkedList<>();
                        OSSFileBean oss = new OSSFileBean();
                        oss.setFile(file);
                        fileList.add(oss);
                        showProgressDialog("正在加载..");
                        OSSUploadFile.getInstance().uploadFileList(fileList, imgType, new OSSUploadFile.OSSResultCallback() {
                            @Override
                            public void onSuccess(LinkedList<OSSFileResultBean> list) {
                                dismissProgressDialog();
                                BaiduLocationInfo info = CustomApplication.getLocationInfo();
                                // The uploaded path is combined with the current location into
                                // "path|lat|lng|address", the form that addToImage later requires
                                // for this photo.
                                userImg = list.get(0).getFilePath() + "|" + info.getLat() + "|" + info.getLon() + "|" + info.getAddress();
                                delImgBtn.setVisibility(View.VISIBLE);
                                userImgBtn.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                GlideTool.loadImg2( StringUtils.isStartWeb(userImg)?userImg:imgHost+imgType+userImg, userImgBtn);
                                // The new photo is saved right away, but only when saveData's
                                // checks pass.
                                saveData();
                            }

                            @Override
                            public void onFailure(String errorMsg) {
                                // A failed upload clears userImg, so the next tap on the photo
                                // button starts a new capture instead of showing a preview.
                                userImg = null;
                                dismissProgressDialog();
                                ToastView.show(errorMsg);
                            }
                        });
                    }
                    break;
                }
                case REQUEST_CODE_ZHENGXIN:
                    // A credit-person result replaces the ID card completely, and its alias name
                    // becomes the label instead of "已检测".
                    idCardResult = (CheckIdCardActivity.IdCardResult) data.getSerializableExtra("idCardResult");
                    if (idCardResult != null) {
                        LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "客户身份证检测", "", "已检测");
                        idCardView.setText(idCardResult.getAliasName());
                        tvZhengxinCheck.setText("已选择");
                        tempSave();
                    }
                    break;
                case REQUEST_CODE_PRODUCTIMG:
                    // Only the value "1" counts as added. Any other value clears the label before
                    // the draft is saved.
                    productImage = data.getStringExtra("productImage");
                    tvProductFujian.setText("1".equals(productImage)?"已添加":"");
                    tempSave();
                    break;
                default:
                    break;
            }
        }else if(requestCode==1009){
                // A cancelled or failed camera result clears the path that startCamera stored and
                // hides the delete button.
                userImg = null;
                userImgBtn.setImageBitmap(bitmap);
                delImgBtn.setVisibility(View.GONE);
        }
    }


    /**
     * Saves the product attachments under orderId. When the save succeeds, the label is set to
     * "去添加".
     */
    public void setProductCloudSave(String orderId, String json) {
        CloudStoreHttp.newInstance().save("19", json, orderId, new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String s) {
                ToastView.show(s);
            }

            @Override
            public void onSuccess(String msg, List<String> data) {
                tvProductFujian.setText("去添加");
            }
        });
    }

    /**
     * @return
     * @desc 判断当前系统版本是否大于等于23
     **/
    private static boolean isMarshmallow() {
        // Runtime permission checks exist only from API 23, so older devices start the liveness
        // screen directly.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 实时活体检测
     */
    private void startLiveness() {
        // The face check is bound to the detected ID card, so it cannot start without one.
        if(idCardResult == null) {
            ToastView.show("请先进行身份证检测");
            return ;
        }

        try {
            Bundle bundle =new Bundle();
            // The motion sequence is four action names, each followed by a space, so the string
            // ends with a space.
            StringBuilder sBuilder = new StringBuilder();
            sBuilder.append("BLINK ");
            sBuilder.append("MOUTH ");
            sBuilder.append("NOD ");
            sBuilder.append("YAW ");
            bundle.putString("outType","singleImg");
            bundle.putString("com.sensetime.liveness.motionSequence", sBuilder.toString());
            bundle.putBoolean("soundNotice", true);
            bundle.putString("complexity","normal");
            Intent intent = new Intent();
            intent.putExtras(bundle);
            intent.setClass(this, LivenessNoteActivity.class);
            intent.putExtras(bundle);
            // The result comes back under REQUEST_CODE_SIGN, where the recorded file is checked
            // and uploaded.
            startActivityForResult(intent, REQUEST_CODE_SIGN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the camera request is handled. A grant resumes the liveness screen that the user
        // tapped for, and a denial only shows a toast.
        if (requestCode == PERMISSION_REQUEST_CAMERA) {
            // Request for camera permission.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // permission has been granted, continue to access camera.
                startLiveness();
            } else {
                // permission was denied, show alert to explain permission
                Toast.makeText(this, "拍照权限被拒绝, 不能启动活体检测.",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * @desc 上传检测签名视频
     **/
    private void uploadVideo() {
        List<OSSFileBean> fileList = new LinkedList<>();
        OSSFileBean ossFileBean = new OSSFileBean();
        ossFileBean.setFile(new File(video));
        fileList.add(ossFileBean);

        // The progress dialog stays open through the upload and the face check. checkVideo's
        // callbacks dismiss it, and so does an upload failure.
        showProgressDialog("正在检测..");
        OSSUploadFile.getInstance().uploadFileList(fileList, imgType, new OSSUploadFile.OSSResultCallback() {
            @Override
            public void onSuccess(LinkedList<OSSFileResultBean> list) {
                // video switches from the local file to the uploaded path before the face check,
                // and the draft later stores that uploaded path.
                video = list.get(0).getFilePath();
                checkVideo();
            }

            @Override
            public void onFailure(String errorMsg) {
                video = null;
                dismissProgressDialog();
                ToastView.show(errorMsg);
            }
        });
    }

    /**
     * @desc 验证签名视频中的人像
     **/
    private void checkVideo() {
        // 首先获取定位
        BaiduLocationInfo info = CustomApplication.getLocationInfo();

        // The location comes from the application's last stored location and is sent together with
        // the video URL, the ID number and the name.
        double latitude = info.getLat();
        double longitude = info.getLon();
        String address = info.getAddress();
        LinkFaceRequestObject requestObject = new LinkFaceRequestObject();
        LinkFaceRequestParam param = new LinkFaceRequestParam();
        param.setUrl(video);
        param.setType("1");
        param.setIde(idCardResult.getCode());
        param.setName(idCardResult.getName());
        param.setAddress(address);
        param.setLbslat(latitude);
        param.setLbslng(longitude);
        requestObject.setParam(param);
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1035, new HttpTool.HttpCallBack<LinkFaceResponseObject>() {
            @Override
            public void onSuccess(LinkFaceResponseObject o) {
                dismissProgressDialog();
                LinkFaceResponseParam record = o.getData();
                // The score and face id are kept in fields and reach orderInfo on the next
                // saveData or tempSave.
                grade = record.getScore().toString();
                faceId = record.getFaceId();
                userNameView.setText("已检测");
                ToastView.show("人脸识别完成");
                LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "客户验证", "", "已检测");
            }

            @Override
            public void onError(LinkFaceResponseObject o) {
                // Clearing video on failure unlocks the user, ID-card and bank-card bars so the
                // check can be repeated.
                video = null;
                dismissProgressDialog();
                LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "客户验证", "", "检测失败");
                ToastView.show(o.getMessage());
            }
        });
    }

    /**
     * @return
     * @desc 保存当前报单信息
     **/
    private boolean saveData() {
        // The checks run in a fixed order: dealer, ID card, phone, face video. The result is true
        // as soon as the asynchronous cloudSave has started, not when it has finished.
        if(TextUtils.isEmpty(companyId)) {
            ToastView.show("请选择进件经销商");
            return false;
        }

        if(idCardResult == null) {
            ToastView.show("请客户身份证检测");
            return false;
        }

        if(TextUtils.isEmpty(phone)) {
            ToastView.show("请客户手机号证检测");
            return false;
        }

        if(TextUtils.isEmpty(video)) {
            ToastView.show("请进行客户验证");
            return false;
        }

        // The first save creates the order and gives it a fresh UUID as orderId, which every later
        // cloud read and write uses. It also records the current user and today's date in
        // "yyyy-MM-dd" form.
        if (orderInfo == null) {
            orderInfo = new OrderInfo();
            orderId = UUID.randomUUID().toString();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            orderInfo.setUuid(orderId);
            orderInfo.setCompanyId(companyId);
            orderInfo.setCompanyName(companyName);
            orderInfo.setCarId(carId);
            orderInfo.setCarName(carName);
            orderInfo.setCarTag(tags);
            orderInfo.setProductId(proId);
            orderInfo.setProductName(proName);
            orderInfo.setVideoPath(video); // 视频数据
            orderInfo.setGrade(grade);
            orderInfo.setFaceId(faceId);

            orderInfo.setAliasName(idCardResult.getAliasName());
            orderInfo.setIdCardName(idCardResult.getName());
            orderInfo.setIdCardSex(idCardResult.getSex());
            orderInfo.setIdCardNation(idCardResult.getNation());
            orderInfo.setIdCardBirthday(idCardResult.getBirthday());
            orderInfo.setIdCardAddress(idCardResult.getAddress());
            orderInfo.setIdCardCode(idCardResult.getCode());
            orderInfo.setIdCardOrg(idCardResult.getOrg());
            orderInfo.setIdCardDate(idCardResult.getDateLimit());
            orderInfo.setIdCardBackImg(idCardResult.getBackImg());
            orderInfo.setIdCardFrontImg(idCardResult.getFrontImg());

            if (bankCardResult != null) {
                orderInfo.setBankName(bankCardResult.getBankName());
                orderInfo.setBankAddress(bankCardResult.getBankAddress());
                orderInfo.setBankCard(bankCardResult.getCard());

                orderInfo.setBankCardImg(bankCardResult.getCardImg());
                orderInfo.setBankCardBackImg(bankCardResult.getCardBackImg());
            }

            orderInfo.setPhone(phone);
            orderInfo.setUserImg(userImg);
            orderInfo.setOrderCreateUser(CustomApplication.getCurrentUserId());
            orderInfo.setCreateDate(simpleDateFormat.format(new Date()));

            // Unlike tempSave, neither branch writes productCode or productImage, so those keep
            // whatever orderInfo already held.
            this.cloudSave();

        } else {
            // The update branch leaves the creator and the creation date unchanged.
            orderInfo.setUuid(orderId);
            orderInfo.setCompanyId(companyId);
            orderInfo.setCompanyName(companyName);
            orderInfo.setCarTag(tags);
            orderInfo.setCarId(carId);
            orderInfo.setCarName(carName);
            orderInfo.setProductId(proId);
            orderInfo.setProductName(proName);
            orderInfo.setVideoPath(video); // 视频数据
            orderInfo.setGrade(grade);
            orderInfo.setFaceId(faceId);

            orderInfo.setAliasName(idCardResult.getAliasName());
            orderInfo.setIdCardName(idCardResult.getName());
            orderInfo.setIdCardSex(idCardResult.getSex());
            orderInfo.setIdCardNation(idCardResult.getNation());
            orderInfo.setIdCardBirthday(idCardResult.getBirthday());
            orderInfo.setIdCardAddress(idCardResult.getAddress());
            orderInfo.setIdCardCode(idCardResult.getCode());
            orderInfo.setIdCardOrg(idCardResult.getOrg());
            orderInfo.setIdCardDate(idCardResult.getDateLimit());
            orderInfo.setIdCardBackImg(idCardResult.getBackImg());
            orderInfo.setIdCardFrontImg(idCardResult.getFrontImg());

            if (bankCardResult != null) {
                orderInfo.setBankName(bankCardResult.getBankName());
                orderInfo.setBankAddress(bankCardResult.getBankAddress());
                orderInfo.setBankCard(bankCardResult.getCard());

                orderInfo.setBankCardImg(bankCardResult.getCardImg());
                orderInfo.setBankCardBackImg(bankCardResult.getCardBackImg());
            }

            orderInfo.setPhone(phone);
            orderInfo.setUserImg(userImg);
            this.cloudSave();

        }

        return true;
    }

    /**
     * @desc 临时保存报单信息
     **/
    private void tempSave() {
        // Only the dealer is required, so an order can be saved early. ID-card fields are copied
        // only when a result exists.
        if(TextUtils.isEmpty(companyId)) {
            ToastView.show("请选择进件经销商");
            return ;
        }

        if (orderInfo == null) {
            orderInfo = new OrderInfo();
            orderId = UUID.randomUUID().toString();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            orderInfo.setUuid(orderId);
            orderInfo.setCompanyId(companyId);
            orderInfo.setCompanyName(companyName);
            orderInfo.setCarId(carId);
            orderInfo.setCarTag(tags);
            orderInfo.setCarName(carName);
            orderInfo.setProductId(proId);
            orderInfo.setProductCode(productCode);
            orderInfo.setProductName(proName);
            orderInfo.setProductImage(productImage);

            orderInfo.setVideoPath(video); // 视频数据
            orderInfo.setGrade(grade);
            orderInfo.setFaceId(faceId);
            if(idCardResult != null) {
                orderInfo.setAliasName(idCardResult.getAliasName());
                orderInfo.setIdCardName(idCardResult.getName());
                orderInfo.setIdCardSex(idCardResult.getSex());
                orderInfo.setIdCardNation(idCardResult.getNation());
                orderInfo.setIdCardBirthday(idCardResult.getBirthday());
                orderInfo.setIdCardAddress(idCardResult.getAddress());
                orderInfo.setIdCardCode(idCardResult.getCode());
                orderInfo.setIdCardOrg(idCardResult.getOrg());
                orderInfo.setIdCardDate(idCardResult.getDateLimit());
                orderInfo.setIdCardBackImg(idCardResult.getBackImg());
                orderInfo.setIdCardFrontImg(idCardResult.getFrontImg());
            }

            if (bankCardResult != null) {
                orderInfo.setBankName(bankCardResult.getBankName());
                orderInfo.setBankAddress(bankCardResult.getBankAddress());
                orderInfo.setBankCard(bankCardResult.getCard());

                orderInfo.setBankCardImg(bankCardResult.getCardImg());
                orderInfo.setBankCardBackImg(bankCardResult.getCardBackImg());
            }
            orderInfo.setPhone(phone);
            orderInfo.setUserImg(userImg);
            orderInfo.setOrderCreateUser(CustomApplication.getCurrentUserId());
            orderInfo.setCreateDate(simpleDateFormat.format(new Date()));
            this.cloudSave();
        } else {
            orderInfo.setUuid(orderId);
            orderInfo.setCompanyId(companyId);
            orderInfo.setCompanyName(companyName);
            orderInfo.setCarId(carId);
            orderInfo.setCarTag(tags);
            orderInfo.setCarName(carName);
            orderInfo.setProductId(proId);
            orderInfo.setProductCode(productCode);
            orderInfo.setProductName(proName);
            orderInfo.setProductImage(productImage);
            orderInfo.setVideoPath(video); // 视频数据
            orderInfo.setGrade(grade);
            orderInfo.setFaceId(faceId);
            if(idCardResult != null) {
                orderInfo.setAliasName(idCardResult.getAliasName());
                orderInfo.setIdCardName(idCardResult.getName());
                orderInfo.setIdCardSex(idCardResult.getSex());
                orderInfo.setIdCardNation(idCardResult.getNation());
                orderInfo.setIdCardBirthday(idCardResult.getBirthday());
                orderInfo.setIdCardAddress(idCardResult.getAddress());
                orderInfo.setIdCardCode(idCardResult.getCode());
                orderInfo.setIdCardOrg(idCardResult.getOrg());
                orderInfo.setIdCardDate(idCardResult.getDateLimit());
                orderInfo.setIdCardBackImg(idCardResult.getBackImg());
                orderInfo.setIdCardFrontImg(idCardResult.getFrontImg());
            }

            if (bankCardResult != null) {
                orderInfo.setBankName(bankCardResult.getBankName());
                orderInfo.setBankAddress(bankCardResult.getBankAddress());
                orderInfo.setBankCard(bankCardResult.getCard());

                orderInfo.setBankCardImg(bankCardResult.getCardImg());
                orderInfo.setBankCardBackImg(bankCardResult.getCardBackImg());
            }
            orderInfo.setPhone(phone);
            orderInfo.setUserImg(userImg);
            // The creator and date from a loaded draft are written back, so updating a restored
            // draft keeps its original values. A fresh order has empty values here and keeps what
            // it was created with.
            if (!TextUtils.isEmpty(createUser)) {
                orderInfo.setOrderCreateUser(createUser);
            }
            if (!TextUtils.isEmpty(createDate)) {
                orderInfo.setCreateDate(createDate);
            }
            this.cloudSave();
        }
    }

    /**
     * @desc 关闭当前页面
     **/
    public static void closeActivity(Context context) {
        // Static, so any screen can close this page by sending the broadcast. Every registered
        // instance receives it.
        Intent intent = new Intent();
        intent.setAction(FINISH_ACTIVITY);
        context.sendBroadcast(intent);
    }

    private class CloseReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // finish() is posted through the handler, so it runs as a separate task on the main
            // thread after onReceive returns.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both registrations made in onCreate are undone here, so the receiver and the subscriber
        // do not outlive the page.
        unregisterReceiver(closeReceiver);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new page log starts on every onStart, and onStop closes and submits it, so each
        // visible period produces one log.
        logEntity = LogsUtil.createPageLog(PAGE_CODE, PAGE_TITLE, "USER_HOME");
    }

    @Override
    protected void onStop() {
        super.onStop();
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }

    /**
     *
     * 保存当前报单信息至网络
     */
    private void cloudSave() {
        // The keys written here must match the ones findCloud reads. "posId" holds the car tag,
        // "idCardCation" holds the nation and "score" holds the grade, so renaming a key on one
        // side only breaks the restore.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uuid", orderInfo.getUuid());
            jsonObject.put("companyId", orderInfo.getCompanyId());
            jsonObject.put("companyName", orderInfo.getCompanyName());
            jsonObject.put("posId", orderInfo.getCarTag());
            jsonObject.put("carId", orderInfo.getCarId());
            jsonObject.put("carName", orderInfo.getCarName());
            jsonObject.put("productId", orderInfo.getProductId());
            jsonObject.put("productCode", orderInfo.getProductCode());
            jsonObject.put("productName", orderInfo.getProductName());
            jsonObject.put("productImage", orderInfo.getProductImage());

            jsonObject.put("videoPath", orderInfo.getVideoPath());
            jsonObject.put("score", orderInfo.getGrade());
            jsonObject.put("faceId", orderInfo.getFaceId());

            jsonObject.put("aliasName", orderInfo.getAliasName());
            jsonObject.put("idCardName", orderInfo.getIdCardName());
            jsonObject.put("idCardSex", orderInfo.getIdCardSex());
            jsonObject.put("idCardCation", orderInfo.getIdCardNation());
            jsonObject.put("idCardBirthday", orderInfo.getIdCardBirthday());
            jsonObject.put("idCardAddress", orderInfo.getIdCardAddress());
            jsonObject.put("idCardCode", orderInfo.getIdCardCode());
            jsonObject.put("idCardOrg", orderInfo.getIdCardOrg());
            jsonObject.put("idCardDate", orderInfo.getIdCardDate());
            jsonObject.put("idCardFrontImg", orderInfo.getIdCardFrontImg());
            jsonObject.put("idCardBackImg", orderInfo.getIdCardBackImg());

            jsonObject.put("bankName", orderInfo.getBankName());
            jsonObject.put("bankAddress", orderInfo.getBankAddress());
            jsonObject.put("bankCard", orderInfo.getBankCard());

            jsonObject.put("bankCardFrontImg", orderInfo.getBankCardImg());
            jsonObject.put("bankCardBackImg", orderInfo.getBankCardBackImg());

            jsonObject.put("phone", orderInfo.getPhone());
            jsonObject.put("userImg", orderInfo.getUserImg());

            jsonObject.put("createDate", orderInfo.getCreateDate());
            jsonObject.put("createUser", orderInfo.getOrderCreateUser());
            // These three come from the activity's fields, not from orderInfo. They are filled by
            // the product result or by a restored draft.
            jsonObject.put("price", price);  // 价格
            jsonObject.put("timelimitname", timelimitname);  // 期限名称
            jsonObject.put("firstmoney", firstmoney);  // 首付比例
        } catch (Exception e) {

        }

        showProgressDialog("正在暂存..");
        // The draft is stored under orderInfo's uuid with the same store type that findCloud
        // reads. A failed save only shows the server's message.
        CloudStoreHttp.newInstance().save("6", jsonObject.toString(), orderInfo.getUuid(), new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String s) {
                dismissProgressDialog();
                ToastView.show(s);
            }

            @Override
            public void onSuccess(String msg, List<String> data) {
                dismissProgressDialog();
                if (showTips ==0) {
                    ToastView.show("暂存成功");
                }
            }
        });



    }

    /**
     * Loads the product attachments stored by setProductCloudSave. It sets the label to "去添加" and
     * keeps the list for the attachment page.
     */
    public void findProductCloud(){
        CloudStoreHttp.newInstance().findById("19", orderId, new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String s) {
                ToastView.show(s);
            }

            @Override
            public void onSuccess(String msg, List<String> data) {
                if (data != null) {
                    tvProductFujian.setText("去添加");
                    String json = data.get(0);
                    ProductCloudContent productCloudContent = new Gson().fromJson(json, ProductCloudContent.class);
                    multimediaImages = productCloudContent.getJson();
                }
            }
        });
    }

    /**
     * @desc 查询云端相关数据
     **/
    private void findCloud() {
        showProgressDialog("正在加载缓存..");
        // Reads the draft that cloudSave wrote. Every key is optional, so an older or partial
        // draft still restores whatever fields it has.
        CloudStoreHttp.newInstance().findById("6", orderId, new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String s) {
                dismissProgressDialog();
                ToastView.show(s);
            }

            @Override
            public void onSuccess(String msg, List<String> data) {
                dismissProgressDialog();
                if (data != null) {
                    String json = data.get(0);
                    try {
                        JSONObject jsonObject = new JSONObject(json);

                        // A new orderInfo replaces any in-memory one, so the restored draft
                        // becomes the base for later saves.
                        orderInfo = new OrderInfo();
                        if(!jsonObject.isNull("uuid")) {
                            orderInfo.setUuid(jsonObject.getString("uuid"));
                        }

                        if(!jsonObject.isNull("companyId")) {
                            orderInfo.setCompanyId(jsonObject.getString("companyId"));
                        }

                        if(!jsonObject.isNull("companyName")) {
                            orderInfo.setCompanyName(jsonObject.getString("companyName"));
                        }

                        if(!jsonObject.isNull("posId")) {
                            orderInfo.setCarTag(jsonObject.getString("posId"));
                        }

                        if(!jsonObject.isNull("carId")) {
                            orderInfo.setCarId(jsonObject.getString("carId"));
                        }

                        if(!jsonObject.isNull("carName")) {
                            orderInfo.setCarName(jsonObject.getString("carName"));
                        }

                        if(!jsonObject.isNull("productId")) {
                            orderInfo.setProductId(jsonObject.getString("productId"));
                        }

                        if(!jsonObject.isNull("productCode")) {
                            orderInfo.setProductCode(jsonObject.getString("productCode"));
                        }

                            if(!jsonObject.isNull("productName")) {
                                orderInfo.setProductName(jsonObject.getString("productName"));
                            }
                            if(!jsonObject.isNull("price")){
                                orderInfo.setPrice(jsonObject.getString("price"));
                            }
                            if(!jsonObject.isNull("firstmoney")){
                                orderInfo.setFirstmoney(jsonObject.getString("firstmoney"));
                            }


                        if(!jsonObject.isNull("productImage")) {
                            orderInfo.setProductImage(jsonObject.getString("productImage"));
                        }

                            if(!jsonObject.isNull("videoPath")) {
                                orderInfo.setVideoPath(jsonObject.getString("videoPath"));
                            }

                        if(!jsonObject.isNull("score")) {
                            orderInfo.setGrade(jsonObject.getString("score"));
                        }

                        if(!jsonObject.isNull("faceId")) {
                            orderInfo.setFaceId(jsonObject.getString("faceId"));
                        }

                        if(!jsonObject.isNull("aliasName")) {
                            orderInfo.setAliasName(jsonObject.getString("aliasName"));
                        }

                        if(!jsonObject.isNull("idCardName")) {
                            orderInfo.setIdCardName(jsonObject.getString("idCardName"));
                        }

                        if(!jsonObject.isNull("idCardSex")) {
                            orderInfo.setIdCardSex(jsonObject.getString("idCardSex"));
                        }

                        if(!jsonObject.isNull("idCardCation")) {
                            orderInfo.setIdCardNation(jsonObject.getString("idCardCation"));
                        }

                        if(!jsonObject.isNull("idCardBirthday")) {
                            orderInfo.setIdCardBirthday(jsonObject.getString("idCardBirthday"));
                        }

                        if(!jsonObject.isNull("idCardAddress")) {
                            orderInfo.setIdCardAddress(jsonObject.getString("idCardAddress"));
                        }

                        if(!jsonObject.isNull("idCardCode")) {
                            orderInfo.setIdCardCode(jsonObject.getString("idCardCode"));
                        }

                        if(!jsonObject.isNull("idCardOrg")) {
                            orderInfo.setIdCardOrg(jsonObject.getString("idCardOrg"));
                        }

                        if(!jsonObject.isNull("idCardDate")) {
                            orderInfo.setIdCardDate(jsonObject.getString("idCardDate"));
                        }

                        if(!jsonObject.isNull("idCardFrontImg")) {
                            orderInfo.setIdCardFrontImg(jsonObject.getString("idCardFrontImg"));
                        }

                        if(!jsonObject.isNull("idCardBackImg")) {
                            orderInfo.setIdCardBackImg(jsonObject.getString("idCardBackImg"));
                        }

                        if(!jsonObject.isNull("bankName")) {
                            orderInfo.setBankName(jsonObject.getString("bankName"));
                        }

                        if(!jsonObject.isNull("bankAddress")) {
                            orderInfo.setBankAddress(jsonObject.getString("bankAddress"));
                        }

                        if(!jsonObject.isNull("bankCard")) {
                            orderInfo.setBankCard(jsonObject.getString("bankCard"));
                        }

                        if(!jsonObject.isNull("bankCardFrontImg")) {
                            orderInfo.setBankCardImg(jsonObject.getString("bankCardFrontImg"));
                        }

                        if(!jsonObject.isNull("bankCardBackImg")) {
                            orderInfo.setBankCardBackImg(jsonObject.getString("bankCardBackImg"));
                        }

                        if(!jsonObject.isNull("phone")) {
                            orderInfo.setPhone(jsonObject.getString("phone"));
                        }

                        if(!jsonObject.isNull("userImg")) {
                            orderInfo.setUserImg(jsonObject.getString("userImg"));
                        }

                        // A missing createDate keeps the field's current value, which is empty on
                        // a fresh page, and that value is copied into orderInfo either way.
                        try {
                            createDate = jsonObject.getString("createDate");
                        } catch (Exception e) {

                        }
                        orderInfo.setCreateDate(createDate);

                        if(!jsonObject.isNull("createUser")) {
                            createUser = jsonObject.getString("createUser");
                        }
                        orderInfo.setOrderCreateUser(createUser);

                        if(!jsonObject.isNull("price")){
                            price = jsonObject.getString("price");
                        }
                        if(!jsonObject.isNull("timelimitname")){
                            timelimitname = jsonObject.getString("timelimitname");
                        }

                        if(!jsonObject.isNull("firstmoney")){
                            firstmoney = jsonObject.getString("firstmoney");
                        }

                        // Pushes the restored values into the fields and views. An exception while
                        // parsing skips this call, so the page stays blank.
                        showCloudData();

                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    /**
     * Copies orderInfo back into the page fields and labels. When orderUserDoc has been loaded, it
     * also refills the document lists. It runs after the draft load and again during the submit
     * chain, just after saveData has written the current values into orderInfo.
     */
    private void showCloudData() {
        if(orderInfo != null) {
            grade = orderInfo.getGrade();
            faceId = orderInfo.getFaceId();
            companyId = orderInfo.getCompanyId();
            companyName = orderInfo.getCompanyName();
            tags = orderInfo.getCarTag();
            posNameView.setText(companyName);
            carId = orderInfo.getCarId();
            carName = orderInfo.getCarName();
            carNameView.setText(carName);
            proId = orderInfo.getProductId();
            productCode = orderInfo.getProductCode();
            proName = orderInfo.getProductName();
            // The price and first payment come from orderInfo, which only findCloud fills from the
            // draft. These fields therefore take the draft's values, or null when no draft was
            // loaded.
            price = orderInfo.getPrice();
            firstmoney = orderInfo.getFirstmoney();
            productImage = orderInfo.getProductImage();
            tvProductFujian.setText("去添加");
            cpNameView.setText(proName);
            video = orderInfo.getVideoPath();
            if (!TextUtils.isEmpty(video)) {
                userNameView.setText("已检测");
            }

            if(orderUserDoc != null) {
                userInfoNameView.setText("已填写");
            }

            // The ID card is rebuilt only when a name was stored. The label shows the alias name
            // when one exists, and "已检测" otherwise.
            if (!TextUtils.isEmpty(orderInfo.getIdCardName())) {
                idCardResult = new CheckIdCardActivity.IdCardResult();
                idCardResult.setAliasName(orderInfo.getAliasName());
                idCardResult.setName(orderInfo.getIdCardName());
                idCardResult.setSex(orderInfo.getIdCardSex());
                idCardResult.setNation(orderInfo.getIdCardNation());
                idCardResult.setBirthday(orderInfo.getIdCardBirthday());
                idCardResult.setAddress(orderInfo.getIdCardAddress());
                idCardResult.setCode(orderInfo.getIdCardCode());
                idCardResult.setOrg(orderInfo.getIdCardOrg());
                idCardResult.setDateLimit(orderInfo.getIdCardDate());
                idCardResult.setFrontImg(orderInfo.getIdCardFrontImg());
                idCardResult.setBackImg(orderInfo.getIdCardBackImg());
                tvZhengxinCheck.setText("已选择");
                if (TextUtils.isEmpty(orderInfo.getAliasName())) {
                    idCardView.setText("已检测");
                }else{
                    idCardView.setText(orderInfo.getAliasName());
                }
            }

            if (!TextUtils.isEmpty(orderInfo.getBankName())) {
                bankCardResult = new CheckBankCardActivity.BankCardResult();
                bankCardResult.setBankName(orderInfo.getBankName());
                bankCardResult.setBankAddress(orderInfo.getBankAddress());
                bankCardResult.setCard(orderInfo.getBankCard());
                bankCardResult.setCardImg(orderInfo.getBankCardImg());
                bankCardResult.setCardBackImg(orderInfo.getBankCardBackImg());
                bankView.setText("已检测");
            }

            phone = orderInfo.getPhone();
            if (!TextUtils.isEmpty(phone)) {
                phoneView.setText("已检测");
            }

            userImg = orderInfo.getUserImg();
            if (!TextUtils.isEmpty(userImg)) {
                userImgBtn.setScaleType(ImageView.ScaleType.CENTER_CROP);
                delImgBtn.setVisibility(View.VISIBLE);
                GlideTool.loadImg2( StringUtils.isStartWeb(userImg)?userImg:imgHost+imgType+userImg, userImgBtn);
            }

            // Each list is cleared and refilled only when its document string is non-empty. An
            // empty string leaves the list's earlier entries in place.
            if (orderUserDoc != null) {
                String houseRegDoc = orderUserDoc.getHouseRegDoc();
                String marriageDoc = orderUserDoc.getMarriageDoc();
                String incomeDoc = orderUserDoc.getIncomeDoc();
                String bankDoc = orderUserDoc.getBankDoc();
                String homeDoc = orderUserDoc.getHomeDoc();
                String jfDoc = orderUserDoc.getJfDoc();
                String otherDoc = orderUserDoc.getOtherDoc();
                String xykDoc = orderUserDoc.getXykDoc();
                if (!TextUtils.isEmpty(houseRegDoc)) {
                    householdList.clear();
                    String[] docs = houseRegDoc.split(",");
                    for (String doc : docs) {
                        householdList.add(doc);
                    }
                }

                if (!TextUtils.isEmpty(marriageDoc)) {
                    marriageList.clear();
                    String[] docs = marriageDoc.split(",");
                    for (String doc : docs) {
                        marriageList.add(doc);
                    }
                }

                if (!TextUtils.isEmpty(incomeDoc)) {
                    incomeList.clear();
                    String[] docs = incomeDoc.split(",");
                    for (String doc : docs) {
                        incomeList.add(doc);
                    }
                }
                // A non-empty bank document replaces the bank-card label text with "已完善".
                if (!TextUtils.isEmpty(bankDoc)) {
                    bankView.setText("已完善");
                    bankList.clear();
                    String[] docs = bankDoc.split(",");
                    for (String doc : docs) {
                        bankList.add(doc);
                    }
                }

                if (!TextUtils.isEmpty(homeDoc)) {
                    houseList.clear();
                    String[] docs = homeDoc.split(",");
                    for (String doc : docs) {
                        houseList.add(doc);
                    }
                }

                if (!TextUtils.isEmpty(jfDoc)) {
                    jfList.clear();
                    String[] docs = jfDoc.split(",");
                    for (String doc : docs) {
                        jfList.add(doc);
                    }
                }

                if (!TextUtils.isEmpty(otherDoc)) {
                    otherList.clear();
                    String[] docs = otherDoc.split(",");
                    for (String doc : docs) {
                        otherList.add(doc);
                    }
                }

                if (!TextUtils.isEmpty(xykDoc)) {
                    xykList.clear();
                    String[] docs = xykDoc.split(",");
                    for (String doc : docs) {
                        xykList.add(doc);
                    }
                }

                // This local phone is the recommender's number, not the customer's. When non-empty
                // it replaces the phone label's "已检测" text.
                String phone = orderUserDoc.getPhone();
                note = orderUserDoc.getNotes();

                if(!TextUtils.isEmpty(phone)) {
                    phoneView.setText(phone);
                }
            }
        }
    }


}
