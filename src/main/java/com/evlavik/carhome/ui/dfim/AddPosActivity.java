/*
 * Hosts the form for creating or editing a dealer (POS) record, together with its attachments. The
 * intent extras pick the mode. A "posCode" loads an existing record from the server and later
 * submits an edit. A "uuid" restores a local draft through PosInfoManager. With neither, the form
 * starts blank. Pickers for area, transfer type, attachment lists and the shop photo return
 * through onActivityResult or an EventBus event, and each writes into shared fields such as
 * cityId, zzTypeId, agreement_list, videoList and shopImg. submitData validates the form and then
 * calls saveToServer or updateData, while the top "暂存" button writes the same fields to a local
 * draft instead.
 */
package com.evlavik.carhome.ui.dfim;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.baidu.BaiduLocationInfo;
import com.evlavik.carhome.baidu.BaiduLocationTool;
import com.evlavik.carhome.cloudStorage.CloudStoreHttp;
import com.evlavik.carhome.db.base.PosInfo;
import com.evlavik.carhome.db.manager.PosInfoManager;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.carhome.oss.OSSFileBean;
import com.evlavik.carhome.oss.OSSFileResultBean;
import com.evlavik.carhome.oss.OSSUploadFile;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.tools.StringUtils;
import com.evlavik.carhome.ui.PhotoViewActivity;
import com.evlavik.carhome.ui.mvp.event.CloudFileEvent;
import com.evlavik.carhome.ui.mvp.model.DirectorResponseObjectData;
import com.evlavik.carhome.ui.mvp.view.activity.CloudStorageActivity;
import com.evlavik.carhome.ui.reg.BookListActivity;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.pos.POSAddParam;
import com.evlavik.model.request.pos.POSAddRequestObject;
import com.evlavik.model.request.pos.POSEditParam;
import com.evlavik.model.request.pos.POSEditRequestObject;
import com.evlavik.model.request.pos.POSInfoParam;
import com.evlavik.model.request.pos.POSInfoRequestObject;
import com.evlavik.model.request.report.UploadParam;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.pos.POSInfoResponseObject;
import com.evlavik.model.response.pos.POSInfoResponseParam;
import com.evlavik.model.response.report.UploadResponse;
import com.sensetime.stlivenesslibrary.util.ACache;
import com.sensetime.stlivenesslibrary.util.CacheConfig;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import top.zibin.luban.OnCompressListener;

/**
 * A single onClick handles every bar and button registered in initView, dispatching on the view
 * id. The top action button has its own listener because it only saves a draft.
 */
public class AddPosActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Page-visit log entry. It is created in onStart and closed and submitted in onStop, so each
     * visible period yields one entry.
     */
    private CarHomeLogEntity logEntity;
    /**
     * Page code passed to every LogsUtil call in this class and to BookListActivity.setParentCode
     * before that list screen is opened.
     */
    public static final String PAGE_CODE = "ADD_POS";
    private final static String PAGE_TITLE = "新增进件车行";

    /**
     * Opens the form in edit mode and expects a result; a successful submit sets RESULT_OK. The
     * "posCode" extra becomes posId, and a non-empty posId selects edit mode in onCreate. The
     * "STATE" extra is compared with "3" when the attachment lists are opened.
     */
    public static void startAddPosActivity(Activity activity,String posCode,String state,int requestCode){
        Intent intent = new Intent(activity,AddPosActivity.class);
        intent.putExtra("posCode",posCode);
        intent.putExtra("STATE",state);
        activity.startActivityForResult(intent,requestCode);

    }

    /**
     * 打开界面
     */
    public static void startAddPosActivity(Context context,String uuid){
        // Opens the form in draft mode without asking for a result. Because no "posCode" is set,
        // onCreate sees an empty posId, finds this uuid and restores the cached draft.
        Intent intent = new Intent(context,AddPosActivity.class);
        intent.putExtra("uuid",uuid);
        context.startActivity(intent);

    }

    /**
     * Review-opinion bar. onCreate shows it only in edit mode, and its click opens the dialog
     * built from fallbackReason.
     */
    private LinearLayout backInfoBar;


    private EditText posCodeView;
    private EditText posNameView;
    private LinearLayout posTypeBar;
    private LinearLayout posTypeList;
    private EditText posUserNameView;
    private EditText posUserPhoneView;
    private EditText posUserIdCardView;
    private LinearLayout regDateBar;
    private TextView regDateView;
    private EditText regMoneyView;
    private EditText regAddressView;
    private EditText bankFullNameView;
    private EditText bankCodeView;
    private EditText chargeNameView;
    private EditText chargeIdCardView;
    private EditText chargePhoneView;
    private LinearLayout areaBar;
    private TextView areaView;
    private EditText liveAddressView;
    private EditText telView;
    private LinearLayout agreementBar;
    private TextView agreementView;
    private LinearLayout videoBar;
    private TextView videoView;
    private Button submitBtn;
    private ImageButton uploadBtn;
    private ImageButton delImgBtn;
    private EditText bankUserView;
    private LinearLayout bankZZBar;
    private TextView bankZZView;

    /**
     * Location helper. It is created in startLocation, or lazily in the camera branch of onClick
     * if startLocation has not run yet, which happens when the permission request is still
     * pending.
     */
    private BaiduLocationTool baiduLocationTool;

    /**
     * Shop image value. Before upload it is a local camera or compressed file path. After upload
     * or a cloud pick it is "path|lat|lng|address", and submitData rejects it with fewer than
     * four parts.
     */
    private String shopImg;
    /**
     * Shop image known to the server. In edit mode loadData sets it to the server file URL, and
     * after an upload or a cloud pick it mirrors shopImg. In edit mode submitData requires it to
     * be non-empty.
     */
    private String serverShopImg;
    /**
     * Host prefix used to turn relative image paths into loadable URLs. It is skipped for values
     * that StringUtils.isStartWeb already accepts as full web addresses.
     */
    private String imgHost;

    /**
     * Image category read from the application data index under "POS_IMG". It is the upload folder
     * for OSS, the path segment between imgHost and a relative shop-image path, and the category
     * handed to BookListActivity.
     */
    private String imgType;


    private DatePickerDialog datePickerDialog;
    /**
     * Parallel to POS_TYPE_ID by index. Ticking index 1 in the dialog adds "二手车" to posNameList
     * and "2" to posIdsList.
     */
    private String[] POS_TYPE_ARRAY = {"新车","二手车","LCV","平行进口车"};
    private String[] POS_TYPE_ID = {"1","2","3","4"};

    /**
     * posNameList and posIdsList are kept in step. The type dialog, loadData and showCacheData
     * fill them, setTypeView renders the names, and the ids are joined with commas for submits and
     * drafts.
     */
    private List<String> posNameList = new LinkedList<>();
    private List<String> posIdsList = new LinkedList<>();
    /**
     * Comma-terminated type names as last rendered by setTypeView. It is kept only so the next
     * selector log can report the previous value.
     */
    private String oldType="";
    private AlertDialog posTypeDialog;
    /**
     * Server record id of the current shop image, from loadData. updateData sends it as an id-only
     * entry whenever a new shop photo is submitted.
     */
    private String currentShopImgId;

    /**
     * Transfer type id and name. They come from TransferTypeActivity (request code 100), from
     * loadData, or from a restored draft. Only the id is submitted, while drafts keep both.
     */
    private String zzTypeId;
    private String zzTypeName;

    /**
     * City code from the latest location fix, overwritten on every callback of startLocation.
     */
    private String cityCode;
    /**
     * Area ids in the form "provinceId,cityId", as returned by the area picker, composed by
     * loadData or restored from a draft. saveToServer and updateData split it at the comma:
     * "11,1101" sends province "11" and city "1101".
     */
    private String cityId;
    private String areaName;


    /**
     * Attachment entries. Entries added through the list screen are expected as
     * "url|lat|lng|address", and loadData adds server entries as "url|recordId". Drafts store each
     * list joined with commas, and showCacheData appends to it when a draft is restored.
     */
    private ArrayList<String> agreement_list;
    private ArrayList<String> videoList;

    private String posId;
    private String state;

    /**
     * Removed attachments are collected only in edit mode, because onCreate creates these lists
     * only when posId is set. onActivityResult skips the addAll while they are null, so no
     * removals are recorded in new or draft mode.
     */
    private ArrayList<String> delAgreementList;
    private ArrayList<String> delVideoList;
    /**
     * Review opinion from the server record, set in loadData. The opinion dialog opens only when
     * it is non-empty.
     */
    String fallbackReason;

    /**
     * Key of the local draft. It comes from the intent or the restored record, or it is generated
     * by the first cacheToDB call. Later draft saves update the same record, and removeCache
     * deletes it after a successful new submission.
     */
    private String uuid;

    /**
     * Order matters here. setContentView must run before initTitleView and initView look up views,
     * and both attachment lists exist before initView and any loader uses them. The EventBus
     * registration made here is removed in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_pos);
        EventBus.getDefault().register(this);
        initTitleView();
        topTitleView.setText(PAGE_TITLE);
        posId = getIntent().getStringExtra("posCode");
        this.uuid = getIntent().getStringExtra("uuid");
        this.state = getIntent().getStringExtra("STATE");

        agreement_list = new ArrayList<>();
        videoList = new ArrayList<>();
        // Read before initView and before the loaders run, because image URLs built while
        // displaying loaded data include this segment.
        imgType = (String) CustomApplication.getDataIndex().get("POS_IMG");
        imgHost = GlideTool.getImgHost();

        initView();
        initDateDialog();
        // On Android M and later this may only request permissions; location then starts from
        // onRequestPermissionsResult.
        location();

        // A non-empty posId means edit mode: the review bar and title change, the removal lists
        // are created, and the server record is loaded. Otherwise the draft button is shown, and a
        // uuid additionally restores the cached draft.
        if (!TextUtils.isEmpty(posId)){
            backInfoBar.setVisibility(View.VISIBLE);
            topTitleView.setText("修改进件车行");
            delAgreementList = new ArrayList<>();
            delVideoList = new ArrayList<>();


            loadData();
        }else {
            if(!TextUtils.isEmpty(uuid)){
                topActionButton.setVisibility(View.VISIBLE);
                loadDataFromDB();
            }else{
                topActionButton.setVisibility(View.VISIBLE);
            }
        }
        // The watchers are attached after the mode-specific setup, so any setText on these fields
        // made after this call also reaches LogsUtil.inputLog.
        initTextChangeEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Binds every form view once. Everything except the top action button shares this activity as
     * its click listener, so a new clickable bar also needs a case in onClick.
     */
    private void initView(){
        backInfoBar = (LinearLayout) findViewById(R.id.back_info_bar);

        posCodeView = (EditText) findViewById(R.id.pos_code);
        posNameView = (EditText) findViewById(R.id.pos_name);
        posTypeBar = (LinearLayout) findViewById(R.id.type_bar);
        posTypeList = (LinearLayout) findViewById(R.id.pos_type_list);
        posUserNameView = (EditText) findViewById(R.id.pos_user_name);
        posUserPhoneView = (EditText) findViewById(R.id.pos_user_phone);
        posUserIdCardView = (EditText) findViewById(R.id.pos_user_id_card);
        regDateBar = (LinearLayout) findViewById(R.id.reg_date_bar);
        regDateView = (TextView) findViewById(R.id.pos_reg_date);
        regMoneyView = (EditText) findViewById(R.id.reg_money);
        regAddressView = (EditText) findViewById(R.id.reg_address);
        bankFullNameView = (EditText) findViewById(R.id.bank_full_name);
        bankCodeView = (EditText) findViewById(R.id.bank_code);
        chargeNameView = (EditText) findViewById(R.id.charge_name);
        chargeIdCardView = (EditText) findViewById(R.id.charge_idcard);
        chargePhoneView = (EditText) findViewById(R.id.charge_phone);
        areaBar = (LinearLayout) findViewById(R.id.area_bar);
        areaView = (TextView) findViewById(R.id.area);
        liveAddressView = (EditText) findViewById(R.id.live_address);
        telView = (EditText) findViewById(R.id.tel);
        agreementBar = (LinearLayout) findViewById(R.id.agreement_bar);
        agreementView = (TextView) findViewById(R.id.agreement);
        videoBar = (LinearLayout) findViewById(R.id.video_bar);
        videoView = (TextView) findViewById(R.id.video);
        submitBtn = (Button) findViewById(R.id.submit_btn);
        uploadBtn = (ImageButton) findViewById(R.id.upload_img_btn);
        delImgBtn = (ImageButton) findViewById(R.id.del_img_btn);
        bankUserView = (EditText) findViewById(R.id.bank_user);
        bankZZBar = (LinearLayout) findViewById(R.id.bank_zz_bar);
        bankZZView = (TextView) findViewById(R.id.bank_zz);
        posTypeBar.setOnClickListener(this);
        regDateBar.setOnClickListener(this);
        areaBar.setOnClickListener(this);
        agreementBar.setOnClickListener(this);
        videoBar.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        uploadBtn.setOnClickListener(this);
        delImgBtn.setOnClickListener(this);
        bankZZBar.setOnClickListener(this);
        backInfoBar.setOnClickListener(this);
        // Draft saving logs the button press first and then requires only the dealer name, as
        // enforced in saveToDB.
        topActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE, "CACHE_BUTTON","暂存");
                saveToDB();
            }
        });
        topActionButton.setText("暂存");

    }


    /**
     * Below Android M, location permissions are granted at install time, so locating starts at
     * once. On newer versions checkPermission decides whether a runtime request is needed first.
     */
    private void location(){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission();
        }else{
            startLocation();
        }




    }


    /**
     * Both fine and coarse location must already be granted to start locating directly. Otherwise
     * both are requested under request code 1001, which onRequestPermissionsResult matches.
     */
    @TargetApi(23)
    private void checkPermission(){
        int result = 0;
        result = this.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        int result1 = 0;
        result1 = this.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);

        if (result != PackageManager.PERMISSION_GRANTED || result1 != PackageManager.PERMISSION_GRANTED) {

            //缺少定位权限，进行权限的申请
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1001);

        } else {

            startLocation();

        }
    }


    /**
     * The outcome is read from grantResults[1], which is the coarse-location entry given the order
     * used in checkPermission. If it is granted, locating starts. If it is denied, a toast is
     * shown and the page closes. Results with fewer than two entries are ignored, and the page
     * stays open without locating.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1001 && grantResults.length > 1) {
            int result = grantResults[1];

            if (result == PackageManager.PERMISSION_GRANTED) {

                startLocation();

            } else {

                ToastView.show("请定位开启权限，否则可能无法使用功能");
                finish();//不给就提示不能使用，且关闭该页面

            }

        }

    }


    /**
     * Loads the draft stored under uuid and shows a progress dialog until the callback. On success
     * only the first returned string is parsed as JSON. Its keys differ from the PosInfo setters
     * (for example "legalName" feeds setFrName), and each field is copied only when its key is
     * present and not null.
     */
    private void loadDataFromDB(){
        PosInfoManager posInfoManager =new PosInfoManager();
        showProgressDialog("正在加载缓存..");
        posInfoManager.query(uuid, new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String msg) {
                dismissProgressDialog();
                ToastView.show(msg);
            }

            @Override
            public void onSuccess(String msg, List<String> objs) {
                dismissProgressDialog();
                if(objs!=null){

                    String caccheStr = objs.get(0);
                    try {
                        // Any parse error is swallowed. If it happens before posInfo is created,
                        // showCacheData finds posInfo null and shows nothing; otherwise it shows
                        // the fields copied before the failure.
                        JSONObject jsonObject = new JSONObject(caccheStr);
                        posInfo =new PosInfo();
                        if(!jsonObject.isNull("uuid")){
                            posInfo.setUuid(jsonObject.getString("uuid"));
                        }
                        if(!jsonObject.isNull("posName")){
                            posInfo.setPosFullName(jsonObject.getString("posName"));

                        }
                        if(!jsonObject.isNull("posType")){
                            posInfo.setPosType(jsonObject.getString("posType"));

                        }
                        if(!jsonObject.isNull("posTypeName")){
                            posInfo.setPosTypeName(jsonObject.getString("posTypeName"));
                        }
                        if(!jsonObject.isNull("legalName")){
                            posInfo.setFrName(jsonObject.getString("legalName"));

                        }
                        if(!jsonObject.isNull("legalPhone")){
                            posInfo.setFrPhone(jsonObject.getString("legalPhone"));

                        }
                        if(!jsonObject.isNull("legalidCard")){
                            posInfo.setFrIdCard(jsonObject.getString("legalidCard"));

                        }
                        if(!jsonObject.isNull("posRegisterTime")){
                            posInfo.setRegDate(jsonObject.getString("posRegisterTime"));

                        }
                        if(!jsonObject.isNull("registerMoney")){
                            posInfo.setRegMoney(jsonObject.getString("registerMoney"));

                        }
                        if(!jsonObject.isNull("registerAddress")){
                            posInfo.setRegAddress(jsonObject.getString("registerAddress"));

                        }
                        if(!jsonObject.isNull("bankName")){
                            posInfo.setBankName(jsonObject.getString("bankName"));

                        }
                        if(!jsonObject.isNull("bankCode")){
                            posInfo.setBankCode(jsonObject.getString("bankCode"));

                        }
                        if(!jsonObject.isNull("bankUserName")){
                            posInfo.setBankUser(jsonObject.getString("bankUserName"));

                        }
                        if(!jsonObject.isNull("transferTypeId")){
                            posInfo.setBankZZId(jsonObject.getString("transferTypeId"));

                        }
                        if(!jsonObject.isNull("transferType")){
                            posInfo.setBankZZName(jsonObject.getString("transferType"));


                        }
                        if(!jsonObject.isNull("headName")){
                            posInfo.setFzrName(jsonObject.getString("headName"));
                        }
                        if(!jsonObject.isNull("headIdCard")){
                            posInfo.setFzrIdCard(jsonObject.getString("headIdCard"));
                        }
                        if(!jsonObject.isNull("headPhone")){
                            posInfo.setFzrPhone(jsonObject.getString("headPhone"));

                        }


                        // Province and city ids are combined into the "provinceId,cityId" form
                        // that cityId uses. Only provinceId is checked for null before both are
                        // read.
                        if(!jsonObject.isNull("provinceId")){
                            posInfo.setCityId(jsonObject.getString("provinceId")+","+jsonObject.getString("cityId"));
                        }
                        if(!jsonObject.isNull("area")){
                            posInfo.setCityName(jsonObject.getString("area"));


                        }
                        if(!jsonObject.isNull("address")){
                            posInfo.setAddress(jsonObject.getString("address"));

                        }
                        if(!jsonObject.isNull("telPhone")){
                            posInfo.setTel(jsonObject.getString("telPhone"));

                        }

                        // The cached attachment string separates entries with "||" and is
                        // rewritten to the comma-separated form that showCacheData splits. For
                        // example "a||b" becomes "a,b". The pipes are escaped because split takes
                        // a regular expression.
                        if(!jsonObject.isNull("agreementPath")){
                            String agreementImg  = jsonObject.getString("agreementPath");
                            if(!TextUtils.isEmpty(agreementImg)){
                                StringBuilder sb = new StringBuilder();
                                String[] strs = agreementImg.split("\\|\\|");
                                for(int i=0;i<strs.length;i++){
                                    sb.append(strs[i]);
                                    if(i<strs.length-1){
                                        sb.append(",");
                                    }
                                }
                                agreementImg = sb.toString();
                            }
                            posInfo.setProtocolImg(agreementImg);


                        }

                        // Same "||" to comma conversion as for the agreement entries, applied to
                        // the video entries.
                        if(!jsonObject.isNull("videoPath")){
                            String videoImg  = jsonObject.getString("videoPath");
                            if(!TextUtils.isEmpty(videoImg)){
                                StringBuilder sb = new StringBuilder();
                                String[] strs = videoImg.split("\\|\\|");
                                for(int i=0;i<strs.length;i++){
                                    sb.append(strs[i]);
                                    if(i<strs.length-1){
                                        sb.append(",");
                                    }
                                }
                                videoImg = sb.toString();
                            }
                            posInfo.setVideoImg(videoImg);

                        }
                        if(!jsonObject.isNull("headImgPath")){
                            posInfo.setShopImg(jsonObject.getString("headImgPath"));

                        }

                    }catch (Exception e){

                    }

                    showCacheData();
                }
            }
        });
    }
    private PosInfo posInfo;

    /**
     * Copies the loaded draft into the form. Type names and ids are split at commas into the two
     * parallel lists, which are cleared first, and setTypeView runs only when a type id exists.
     * Attachment strings are split at commas and appended to agreement_list and videoList, and the
     * label is set to "已添加" when any exist.
     */
    private void showCacheData() {
        if(posInfo!=null){
            posNameList.clear();
            posIdsList.clear();
            posNameView.setText(posInfo.getPosFullName());
            String typeId =posInfo.getPosType();
            if(!TextUtils.isEmpty(typeId)){
                String[] typeNames = posInfo.getPosTypeName().split(",");
                for(String n :typeNames){
                    posNameList.add(n);
                }
                String[] typeIds = posInfo.getPosType().split(",");
                for(String id:typeIds){
                    posIdsList.add(id);
                }
                setTypeView();
            }
            // The form adopts the draft's uuid, so a later "暂存" updates this record and a
            // successful submit deletes it.
            uuid = posInfo.getUuid();
            bankUserView.setText(posInfo.getBankUser());
            zzTypeId = posInfo.getBankZZId();
            zzTypeName = posInfo.getBankZZName();
            bankZZView.setText(zzTypeName);
            posUserNameView.setText(posInfo.getFrName());
            posUserPhoneView.setText(posInfo.getFrPhone());
            posUserIdCardView.setText(posInfo.getFrIdCard());
            regDateView.setText(posInfo.getRegDate());
            regMoneyView.setText(posInfo.getRegMoney());
            regAddressView.setText(posInfo.getRegAddress());
            bankFullNameView.setText(posInfo.getBankName());
            bankCodeView.setText(posInfo.getBankCode());
            chargeNameView.setText(posInfo.getFzrName());
            chargeIdCardView.setText(posInfo.getFzrIdCard());
            chargePhoneView.setText(posInfo.getFzrPhone());
            areaView.setText(posInfo.getCityName());
            cityId = posInfo.getCityId();
            areaName= posInfo.getCityName();

            liveAddressView.setText(posInfo.getAddress());
            telView.setText(posInfo.getTel());
            String agreementImg = posInfo.getProtocolImg();
            if(!TextUtils.isEmpty(agreementImg)){
                String[] imgs = agreementImg.split(",");
                for(String img : imgs){
                    agreement_list.add(img);
                }
                agreementView.setText("已添加");
            }

            String videoImg = posInfo.getVideoImg();
            if(!TextUtils.isEmpty(videoImg)){
                videoView.setText("已添加");
                String[] imgs = videoImg.split(",");
                for(String img : imgs){
                    videoList.add(img);
                }
            }

            shopImg =posInfo.getShopImg();
            if(!TextUtils.isEmpty(shopImg)){
                delImgBtn.setVisibility(View.VISIBLE);
                uploadBtn.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Only the first pipe field is the image path. A full web address is loaded as is,
                // and anything else is prefixed with imgHost and imgType. For "a/b.jpg|1|2|x" the
                // URL becomes imgHost + imgType + "a/b.jpg".
                GlideTool.loadImg(StringUtils.isStartWeb(shopImg.split("\\|")[0])?shopImg.split("\\|")[0]:imgHost + imgType +shopImg.split("\\|")[0],uploadBtn);

            }
        }
    }

    /**
     * Each location callback reads the application-wide location info. Submits and uploads read
     * coordinates from that same shared info when they run rather than from this listener.
     */
    private void startLocation(){
        baiduLocationTool = BaiduLocationTool.newInstance();
        baiduLocationTool.startLocation(new BaiduLocationTool.LocationListener() {
            @Override
            public void onReceiveLocation() {
                BaiduLocationInfo locationInfo = CustomApplication.getLocationInfo();
                cityCode = locationInfo.getCityCode();

            }
        });
    }
    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.type_bar:
                // The dialog is rebuilt on every click, and initPosTypeDialog clears both type
                // lists. The earlier selection is therefore dropped as soon as the dialog opens,
                // and the result is only what is ticked this time.
                initPosTypeDialog();
                posTypeDialog.show();


                break;

            case R.id.area_bar:
                // Request code 1 returns "city_id" and "name", which onActivityResult stores in
                // cityId and areaName.
                CityAreaActivity.startCityAreaActivity(this,1,1);
                break;
            case R.id.agreement_bar:
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"POS_PROTOCOL_BUTTON","三方协议");
                // The parent code is set before each launch. Agreements use request code 2 and
                // videos use code 3, and the current list is passed in. The last argument is 1
                // when state is "3" and 0 otherwise.
                BookListActivity.setParentCode(PAGE_CODE);
                if("3".equals(state)){
                    BookListActivity.startBookListActivity(this,agreement_list,2,imgType,"三方协议",true,1);

                }else{
                    BookListActivity.startBookListActivity(this,agreement_list,2,imgType,"三方协议",true,0);

                }
                break;
            case R.id.video_bar:
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"POS_VIDEO_BUTTON","影像资料");
                BookListActivity.setParentCode(PAGE_CODE);
                if("3".equals(state)){
                    BookListActivity.startBookListActivity(this,videoList,3,imgType,"影像资料",true,1);

                }else{
                    BookListActivity.startBookListActivity(this,videoList,3,imgType,"影像资料",true,0);

                }
                break;

            case R.id.reg_date_bar:
                datePickerDialog.show();
                break;
            case R.id.bank_zz_bar:

                // Request code 100 returns the transfer type "id" and "name", which
                // onActivityResult stores.
                TransferTypeActivity.startTransferTypeActivity(this,100);
                break;
            case R.id.submit_btn:
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"SUBMIT_BUTTON","提交");

                submitData();


                break;
            case R.id.upload_img_btn:
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE, "POS_IMG_BUTTON","门头图片");

                // There are three cases. With no image at all, a new one is captured. With a
                // shopImg, its first pipe field is previewed. Otherwise the server image is
                // previewed.
                if (TextUtils.isEmpty(shopImg) && TextUtils.isEmpty(serverShopImg)){
                    // A cached flag chooses the source. When it equals IMAGECLOUD_OPEN, a sticky
                    // CloudFileEvent (action 1, at most one file) is posted for
                    // CloudStorageActivity, and the pick comes back to getEventBus as an action-0
                    // event carrying this class name as tag.
                    String time = ACache.get(this).getAsString(CacheConfig.IMAGECLOUD);
                    if(CacheConfig.IMAGECLOUD_OPEN.equals(time)){
                        CloudFileEvent cloudFileEvent=new CloudFileEvent();
                        cloudFileEvent.setTag(getLocalClassName());
                        cloudFileEvent.setAction(1);
                        cloudFileEvent.setOpenType(1);
                        cloudFileEvent.setMaxSize(1);
                        EventBus.getDefault().postSticky(cloudFileEvent);
                        CloudStorageActivity.startCloudStorageActivity(AddPosActivity.this);
                    }else{
                        // The camera starts only after a location fix arrives. startCamera's
                        // return value is kept in shopImg, and onActivityResult case 4 compresses
                        // that path before uploading.
                        if(baiduLocationTool ==null){
                            baiduLocationTool= BaiduLocationTool.newInstance();

                        }
                        baiduLocationTool.startLocation(new BaiduLocationTool.LocationListener() {
                            @Override
                            public void onReceiveLocation() {
                                shopImg = GlideTool.startCamera(AddPosActivity.this,4);

                            }
                        });

                    }

                }else if (!TextUtils.isEmpty(shopImg)){
                    String path = shopImg.split("\\|")[0];
                    PhotoViewActivity.startPhotoViewActivity(this,new String[]{StringUtils.isStartWeb(path)?path:imgHost +  imgType+ path});
                }else{
                    // Values from loadData are server file URLs. A relative one gets only imgHost
                    // in front, without the imgType segment that shopImg paths receive.
                    PhotoViewActivity.startPhotoViewActivity(this,new String[]{StringUtils.isStartWeb(serverShopImg)?serverShopImg:imgHost + serverShopImg});
                }

                break;
            case R.id.del_img_btn:
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"DEL_POS_IMG_BUTTON","删除门头图片");

                // The file at the shopImg path is deleted. Both image fields are then cleared and
                // the placeholder icon is restored, so the next tap on the upload button captures
                // a new image.
                if (!TextUtils.isEmpty(shopImg)){
                    File file = new File(shopImg);
                    file.delete();
                }
                shopImg = null;
                serverShopImg = null;
                uploadBtn.setScaleType(ImageView.ScaleType.CENTER);
                uploadBtn.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.photo));
                delImgBtn.setVisibility(View.GONE);
                break;
            case R.id.back_info_bar:
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"POS_OPINION_BUTTON","审核意见");

                // The dialog is built once on the first tap, and its message is taken from
                // fallbackReason at that moment.
                if (!TextUtils.isEmpty(fallbackReason)){
                    if (alertDialog == null){
                        initDialog();
                    }
                    alertDialog.show();
                }
                break;

        }
    }

    AlertDialog alertDialog;
    private void initDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle("审核意见");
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
     * Every option starts unchecked because no checked array is given. Each toggle adds or removes
     * the name and id by value. Both buttons call setTypeView, so "取消" also keeps the toggles made
     * while the dialog was open.
     */
    private void initPosTypeDialog(){
        posNameList.clear();
        posIdsList.clear();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMultiChoiceItems(POS_TYPE_ARRAY,null,new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which, boolean b) {
                String type = POS_TYPE_ARRAY[which];
                String id = POS_TYPE_ID[which];
                if(b){
                    posNameList.add(type);
                    posIdsList.add(id);
                }else{
                    posNameList.remove(type);
                    posIdsList.remove(id);
                }
            }
        });
        builder.setTitle("类型");

        builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setTypeView();
                posTypeDialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setTypeView();

                posTypeDialog.dismiss();

            }
        });
        posTypeDialog =builder.create();
    }

    /**
     * Rebuilds one tag view per non-empty name and rebuilds oldType from the same names. The
     * previous oldType is logged as the old value: names ["新车","LCV"] give "新车,LCV,".
     */
    private void setTypeView(){
        String old = oldType;
        posTypeList.removeAllViews();
        oldType ="";
        for(String s: posNameList){
            if(!TextUtils.isEmpty(s)){
                View view  = View.inflate(getApplicationContext(),R.layout.activity_company_list_item_2,null);
                TextView textView = view.findViewById(R.id.tag);
                textView.setText(s);
                posTypeList.addView(view);
                oldType =oldType+s+",";
            }
        }

        LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"进件车行类型",old,oldType);
    }

    /**
     * The picker opens on today's date. The chosen date is written as year-month-day with
     * two-digit month and day, and the zero-based month is shifted by one, so month 2 and day 5
     * become "-03-05".
     */
    private void initDateDialog(){
        Calendar dateAndTime = Calendar.getInstance();
        int mYear = dateAndTime.get(Calendar.YEAR);
        int mMonth = dateAndTime.get(Calendar.MONTH);
        int mDay = dateAndTime.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                StringBuilder sb  =new StringBuilder();
                sb.append(year).append("-");
                if(month+1<10){
                    sb.append("0");
                }
                sb.append(month+1).append("-");
                if(day<10){
                    sb.append("0");
                }
                sb.append(day);

                String old =  regDateView.getText().toString();
                LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"注册时间",old,sb.toString());
                regDateView.setText(sb.toString());
                datePickerDialog.dismiss();
            }
        },mYear,mMonth,mDay);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 2000 is ignored for every request code, before either branch below.
        if(resultCode== 2000){
            return;
        }

        // A cancelled shop photo (request code 4) resets the shop image to the empty placeholder.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                // The returned city_id replaces cityId as is. Submits later split it at a comma
                // and read two parts.
                case 1:
                    String old =areaView.getText().toString();
                    cityId = data.getStringExtra("city_id");
                    areaName = data.getStringExtra("name");
                    areaView.setText(areaName);

                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"所属地区",old,areaName);
                    break;

                case 2:
                    String old2 =agreementView.getText().toString();

                    // The returned list replaces the whole agreement list. Entries reported in
                    // "delList" are added to delAgreementList, which exists only in edit mode, and
                    // the label reflects whether any agreements remain.
                    agreement_list = data.getStringArrayListExtra("list");
                    ArrayList<String> list =  data.getStringArrayListExtra("delList");

                    if (!agreement_list.isEmpty()){
                        agreementView.setText("已添加");
                    }else{
                        agreementView.setText("");
                    }
                    if(delAgreementList!=null){
                        delAgreementList.addAll(list);
                    }

                    String oldNew2 = agreementView.getText().toString();

                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"三方协议",old2,oldNew2);

                    break;

                case 3:
                    String old3  =videoView.getText().toString();

                    // Same replacement for videos. Removed entries go to delVideoList when it
                    // exists.
                    videoList = data.getStringArrayListExtra("list");

                    ArrayList<String> list2 =  data.getStringArrayListExtra("delList");
                    if (!videoList.isEmpty()){
                        videoView.setText("已添加");
                    }else{
                        videoView.setText("");
                    }
                    if(delVideoList!=null){
                        delVideoList.addAll(list2);
                    }
                    String oldNew3 = videoView.getText().toString();
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"影像资料",old3,oldNew3);

                    break;
                case 4://门头拍照
                    // The captured photo at shopImg is compressed. On success shopImg points at
                    // the compressed file and uploadFile continues. The progress dialog shown in
                    // onStart is dismissed either by the upload callbacks or by onError here.
                    GlideTool.formatImg(shopImg, new OnCompressListener() {
                        @Override
                        public void onStart() {
                            showProgressDialog("正在加载图片..");
                        }

                        @Override
                        public void onSuccess(File file) {
                            shopImg = file.getPath();

                            uploadFile();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissProgressDialog();
                            ToastView.show("图片加载失败");
                        }
                    });


                    break;
                case 100:

                    String old100 =bankZZView.getText().toString();
                    zzTypeId = data.getStringExtra("id");
                    zzTypeName = data.getStringExtra("name");
                    bankZZView.setText(zzTypeName);
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"转账类型",old100,zzTypeName);

                    break;

            }
        }else if(requestCode == 4){
            shopImg = null;
            serverShopImg = null;
            uploadBtn.setScaleType(ImageView.ScaleType.CENTER);
            delImgBtn.setVisibility(View.GONE);
            uploadBtn.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.photo));


        }


    }



    /**
     * Validation checks each required field in order, and the first failure shows a toast and
     * stops. Registered capital and transfer type are not required: an empty capital is sent as
     * "0". All checks passing leads to saveToServer in new mode or updateData in edit mode.
     */
    private void submitData(){
        String posName = posNameView.getText().toString();
        String posUserName = posUserNameView.getText().toString();
        String posUserPhone = posUserPhoneView.getText().toString();
        String posUserIdCard = posUserIdCardView.getText().toString();
        String posRetDate  = regDateView.getText().toString();
        String regMoney  = regMoneyView.getText().toString();
        String regAddress = regAddressView.getText().toString();
        String bankName = bankFullNameView.getText().toString();
        String bankCode = bankCodeView.getText().toString();
        String chargeName = chargeNameView.getText().toString();
        String chargeIdCard = chargeIdCardView.getText().toString();
        String chargePhone = chargePhoneView.getText().toString();
        String liveAddress = liveAddressView.getText().toString();
        String tel = telView.getText().toString();

        String bankUser = bankUserView.getText().toString();
        StringBuilder posTypeStr = new StringBuilder();

        if (TextUtils.isEmpty(posName)){
            ToastView.show("请输入进件车行全称");
            return;
        }



        // The type string is empty exactly when no type id is selected, which is what the
        // following check tests.
        for (String id : posIdsList){
            posTypeStr.append(id).append(",");
        }

        if (posTypeStr.length() == 0){
            ToastView.show("请选择进件车行类型");
            return;
        }
        if (TextUtils.isEmpty(posUserName)){
            ToastView.show("请输入法人姓名");
            return;
        }

        if (TextUtils.isEmpty(posUserPhone)){
            ToastView.show("请输入法人手机");
            return;
        }

        if (TextUtils.isEmpty(posUserIdCard)){
            ToastView.show("请输入法人身份证号");
            return;
        }
        if (TextUtils.isEmpty(posRetDate)){
            ToastView.show("请输入注册时间");
            return;
        }

        if (TextUtils.isEmpty(regAddress)){
            ToastView.show("请输入注册地址");
            return;
        }



        if (TextUtils.isEmpty(bankName)){
            ToastView.show("请输入开户卡全称");
            return;
        }

        if (TextUtils.isEmpty(bankCode)){
            ToastView.show("请输入开户行账号");
            return;
        }
        if (TextUtils.isEmpty(bankUser)){
            ToastView.show("请输入开户人姓名");
            return;
        }
        if (TextUtils.isEmpty(chargeName)){
            ToastView.show("请输入负责人姓名");
            return;
        }

        if (TextUtils.isEmpty(chargePhone)){
            ToastView.show("请输入负责人手机号");
            return;
        }

        if (TextUtils.isEmpty(chargeIdCard)){
            ToastView.show("请输入负责人身份证号");
            return;
        }


        if (TextUtils.isEmpty(cityId)){
            ToastView.show("请选择地区");
            return;
        }
        if (TextUtils.isEmpty(liveAddress)){
            ToastView.show("请输入所在地址");
            return;
        }
        if (TextUtils.isEmpty(tel)){
            ToastView.show("请输入固定电话");
            return;
        }

        if (agreement_list.isEmpty()){
            ToastView.show("请添加三方协议");
            return;
        }
        if (videoList.isEmpty()){
            ToastView.show("请添加影像资料");
            return;
        }
        // In new mode a local or uploaded shopImg is required. In edit mode serverShopImg is
        // checked instead, because a loaded record carries its image only there.
        if (TextUtils.isEmpty(posId)){
            if (TextUtils.isEmpty(shopImg)){
                ToastView.show("请上传门头图片");
                return;
            }
        }else{
            if(TextUtils.isEmpty(serverShopImg)){
                ToastView.show("请上传门头图片");
                return;
            }
        }

        // The split limit -1 keeps trailing empty fields, so an empty address still yields four
        // parts: "p|1.5|2.5|" splits into 4, while the default split would drop the last part and
        // give 3.
        if(!TextUtils.isEmpty(shopImg)){
            String[] str = shopImg.split("\\|", -1);
            if(str.length<4){
                ToastView.show("上传门头图片没有定位信息,请重新拍照");
                return;
            }
        }


        // The dialog stays up until the HTTP callback of the chosen submit dismisses it.
        showProgressDialog("正在提交进件车行资料..");
        if(TextUtils.isEmpty(posId)){
            saveToServer();
        }else{
            updateData();
        }

    }

    /**
     * Runs on the main thread and handles only action-0 events tagged with this activity's class
     * name. Each selected cloud image is written as "url|lat|lng|address" into both image fields,
     * so the last one in the list wins; one file was requested.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(CloudFileEvent cloudFileEvent){
        if(cloudFileEvent.getAction() == 0 && cloudFileEvent.getTag().equals(getLocalClassName())){
            List<DirectorResponseObjectData.RecordListBean> selectImages = cloudFileEvent.getSelectImages();
            if(selectImages != null){
                for (int j = 0; j< selectImages.size();j++){
                    shopImg = selectImages.get(j).getImageUrl() + "|" +
                            selectImages.get(j).getImageLat() +"|"+
                            selectImages.get(j).getImageLng() +"|"+
                            selectImages.get(j).getAddress();

                    serverShopImg = shopImg;

                }
                delImgBtn.setVisibility(View.VISIBLE);
                uploadBtn.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideTool.loadImg2(shopImg,uploadBtn);
            }


        }
    }
    /**
     * Uploads the single compressed photo to OSS under imgType. On success the local file is
     * deleted and the returned path is combined with the current shared location into
     * "path|lat|lng|address". On failure both image fields become "", so submitData then asks for
     * a photo again.
     */
    private void uploadFile(){

        List<OSSFileBean> fileList = new LinkedList<>();
        //添加文件
        OSSFileBean shopImgBean = new OSSFileBean();
        shopImgBean.setFile(new File(shopImg));
        fileList.add(shopImgBean);

        OSSUploadFile.getInstance().uploadFileList(fileList, imgType, new OSSUploadFile.OSSResultCallback() {
            @Override
            public void onSuccess(LinkedList<OSSFileResultBean> results) {
                dismissProgressDialog();
                File file = new File(shopImg);
                file.delete();
                BaiduLocationInfo loc =CustomApplication.getLocationInfo();
                // The coordinates and address are read when the upload finishes, not when the
                // photo was taken.
                shopImg = results.get(0).getFilePath() + "|" + loc.getLat() + "|" + loc.getLon() + "|" + loc.getAddress();
                serverShopImg= shopImg;
                delImgBtn.setVisibility(View.VISIBLE);
                uploadBtn.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideTool.loadImg(imgHost +  imgType+ shopImg.split("\\|")[0],uploadBtn);
            }

            @Override
            public void onFailure(String errorMsg) {
                shopImg = "";
                serverShopImg= shopImg;
                dismissProgressDialog();
                ToastView.show(errorMsg);
            }
        });


    }

    /**
     * Builds the create request from the current views and sends it to URL_1010. The dealer's own
     * coordinates come from the shared location info at submit time. The capital defaults to "0"
     * because BigDecimal rejects an empty string.
     */
    private void saveToServer(){
        BaiduLocationInfo baiduLocationInfo = CustomApplication.getLocationInfo();

        String posName = posNameView.getText().toString();
        String posUserName = posUserNameView.getText().toString();
        String posUserPhone = posUserPhoneView.getText().toString();
        String posUserIdCard = posUserIdCardView.getText().toString();
        String posRetDate  = regDateView.getText().toString();
        String regMoney  = regMoneyView.getText().toString();
        String regAddress = regAddressView.getText().toString();
        String bankName = bankFullNameView.getText().toString();
        String bankCode = bankCodeView.getText().toString();
        String chargeName = chargeNameView.getText().toString();
        String chargeIdCard = chargeIdCardView.getText().toString();
        String chargePhone = chargePhoneView.getText().toString();
        String liveAddress = liveAddressView.getText().toString();
        String tel = telView.getText().toString();

        String bankUser = bankUserView.getText().toString();
        StringBuilder posTypeStr = new StringBuilder();


        for (String id : posIdsList){
            posTypeStr.append(id).append(",");
        }


        if (TextUtils.isEmpty(regMoney)){
            regMoney = "0";
        }

        POSAddRequestObject requestObject = new POSAddRequestObject();
        POSAddParam param = new POSAddParam();

        param.setBankHoldName(bankUser);
        param.setTransferType(zzTypeId);
        param.setPosFullName(posName);
        param.setPosLegalName(posUserName);
        param.setPoslegalMobile(posUserPhone);
        param.setPosLegalIdcardno(posUserIdCard);
        param.setPosRegtime(posRetDate);
        param.setPosRegisterMoney(new BigDecimal(regMoney));
        param.setPosAddress(regAddress);
        param.setBankFullName(bankName);
        param.setBankAccount(bankCode);
        param.setDirectorName(chargeName);
        param.setDirectorIDcardno(chargeIdCard);
        param.setDirectorMobile(chargePhone);
        // The trailing comma is removed: ids ["1","3"] build "1,3," and send "1,3". submitData
        // ensures at least one id exists.
        param.setPosType(posTypeStr.toString().substring(0,posTypeStr.length()-1));
        param.setProvince(cityId.split(",")[0]);
        param.setCity(cityId.split(",")[1]);
        param.setAddress(liveAddress);
        param.setTelePhone(tel);
        param.setLbslat(BigDecimal.valueOf(baiduLocationInfo.getLat()));
        param.setLbslng(BigDecimal.valueOf(baiduLocationInfo.getLon()));


        List<UploadParam> lst = new LinkedList<>();
        // Each entry is split at "|": field 0 is the URL, 1 and 2 are latitude and longitude
        // parsed as BigDecimal, and 3 is the address, read with limit -1 so an empty address is
        // kept.
        for (String img : agreement_list){
            UploadParam apiPOSUpload = new UploadParam();
            apiPOSUpload.setCategory("SFXY");
            apiPOSUpload.setCategoryName("三方协议");
            apiPOSUpload.setPicUrl(img.split("\\|")[0]);
            apiPOSUpload.setLbslat(new BigDecimal(img.split("\\|")[1]));
            apiPOSUpload.setLbslng(new BigDecimal(img.split("\\|")[2]));
            apiPOSUpload.setAddress(img.split("\\|", -1)[3]);
            lst.add(apiPOSUpload);
        }

        for (String img : videoList){
            UploadParam apiPOSUpload = new UploadParam();
            apiPOSUpload.setCategory("YXZL");
            apiPOSUpload.setCategoryName("影像资料");
            apiPOSUpload.setPicUrl(img.split("\\|")[0]);
            apiPOSUpload.setLbslat(new BigDecimal(img.split("\\|")[1]));
            apiPOSUpload.setLbslng(new BigDecimal(img.split("\\|")[2]));
            apiPOSUpload.setAddress(img.split("\\|", -1)[3]);

            lst.add(apiPOSUpload);
        }

        // The shop photo is added as category "posPhoto" from its four pipe fields.
        if (!TextUtils.isEmpty(shopImg)){
            String[] strs = shopImg.split("\\|", -1);
            UploadParam apiPOSUpload = new UploadParam();
            apiPOSUpload.setCategory("posPhoto");
            apiPOSUpload.setCategoryName("pos门图");
            apiPOSUpload.setPicUrl(strs[0]);
            apiPOSUpload.setLbslat(new BigDecimal(strs[1]));
            apiPOSUpload.setLbslng(new BigDecimal(strs[2]));
            apiPOSUpload.setAddress(strs[3]);
            lst.add(apiPOSUpload);
        }

        param.setLst(lst);
        requestObject.setParam(param);


        // On success the list refresh event is sent, the draft is deleted and a broadcast goes out
        // through POSCacheManagerFragment. RESULT_OK is then set and the page closes. On error
        // only the server message is shown.
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1010, new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject responseBaseObject) {
                dismissProgressDialog();
                ToastView.show("提交成功");
                eventSendRefresh();
                removeCache();
                POSCacheManagerFragment.sendBroadcastReceiver(AddPosActivity.this);
                setResult(RESULT_OK);
                finish();

            }

            @Override
            public void onError(ResponseBaseObject responseBaseObject) {
                dismissProgressDialog();
                ToastView.show(responseBaseObject.getMessage());

            }
        });
    }

    /**
     * 清空缓存
     */
    private void removeCache(){
        // A draft exists only when this form was opened from one or saved as one; otherwise there
        // is nothing to delete.
        if(!TextUtils.isEmpty(uuid)){
            PosInfoManager posInfoManager = new PosInfoManager();
            posInfoManager.delete(uuid);
        }
    }
    /**
     * Drafts need only the dealer name, while all other fields may be empty.
     */
    private void saveToDB(){
        String posName = posNameView.getText().toString();
        if (TextUtils.isEmpty(posName)){
            ToastView.show("请输入进件车行全称");
            return;
        }
        cacheToDB();
    }
    /**
     * The first save generates a random uuid and saves a new record with the current user id.
     * Later saves reuse uuid and update the record without setting the user id. Type ids and names
     * lose their trailing commas only when a type is selected, and attachment lists are joined
     * with commas for showCacheData to split.
     */
    private void cacheToDB(){
        String posName = posNameView.getText().toString();
        String posUserName = posUserNameView.getText().toString();
        String posUserPhone = posUserPhoneView.getText().toString();
        String posUserIdCard = posUserIdCardView.getText().toString();
        String posRetDate  = regDateView.getText().toString();
        String regMoney  = regMoneyView.getText().toString();
        String regAddress = regAddressView.getText().toString();
        String bankName = bankFullNameView.getText().toString();
        String bankCode = bankCodeView.getText().toString();
        String chargeName = chargeNameView.getText().toString();
        String chargeIdCard = chargeIdCardView.getText().toString();
        String chargePhone = chargePhoneView.getText().toString();
        String liveAddress = liveAddressView.getText().toString();
        String tel = telView.getText().toString();

        String bankUser = bankUserView.getText().toString();
        StringBuilder posTypeStr = new StringBuilder();
        StringBuilder posTypeNameStr = new StringBuilder();



        for (String id : posIdsList){
            posTypeStr.append(id).append(",");
        }

        for (String name : posNameList){
            posTypeNameStr.append(name).append(",");
        }


        if (TextUtils.isEmpty(regMoney)){
            regMoney = "0";
        }
        PosInfoManager posInfoManager = new PosInfoManager();
        if(TextUtils.isEmpty(uuid)){
            String userId =CustomApplication.getCurrentUserId();
            PosInfo posInfo = new PosInfo();
            uuid = UUID.randomUUID().toString();
            posInfo.setUuid(uuid);
            posInfo.setUserId(userId);
            posInfo.setPosFullName(posName);
            if(posTypeStr.length()>0){
                posInfo.setPosType(posTypeStr.toString().substring(0,posTypeStr.length()-1));
                posInfo.setPosTypeName(posTypeNameStr.toString().substring(0,posTypeNameStr.length()-1));
            }

            posInfo.setFrName(posUserName);
            posInfo.setFrPhone(posUserPhone);
            posInfo.setFrIdCard(posUserIdCard);
            posInfo.setRegDate(posRetDate);
            posInfo.setRegMoney(regMoney);
            posInfo.setRegAddress(regAddress);

            posInfo.setBankName(bankName);
            posInfo.setBankCode(bankCode);
            posInfo.setBankUser(bankUser);
            posInfo.setBankZZId(zzTypeId);
            posInfo.setBankZZName(zzTypeName);
            posInfo.setFzrName(chargeName);
            posInfo.setFzrIdCard(chargeIdCard);
            posInfo.setFzrPhone(chargePhone);

            posInfo.setCityId(cityId);
            posInfo.setCityName(areaName);

            posInfo.setAddress(liveAddress);
            posInfo.setTel(tel);

            // Entries are joined with "," and no trailing separator: ["a","b"] becomes "a,b".
            StringBuilder agreement = new StringBuilder();
            for(int i =0;i<agreement_list.size();i++){
                agreement.append(agreement_list.get(i));
                if(i<agreement_list.size()-1){
                    agreement.append(",");
                }
            }
            posInfo.setProtocolImg(agreement.toString());
            StringBuilder video = new StringBuilder();
            for(int i =0;i<videoList.size();i++){
                video.append(videoList.get(i));
                if(i<videoList.size()-1){
                    video.append(",");
                }
            }
            posInfo.setVideoImg(video.toString());
            posInfo.setShopImg(shopImg);
            posInfoManager.save(posInfo);
        }else{
            PosInfo posInfo = new PosInfo();

            posInfo.setUuid(uuid);
            posInfo.setPosFullName(posName);
            if(posTypeStr.length()>0){
                posInfo.setPosType(posTypeStr.toString().substring(0,posTypeStr.length()-1));
                posInfo.setPosTypeName(posTypeNameStr.toString().substring(0,posTypeNameStr.length()-1));

            }

            posInfo.setFrName(posUserName);
            posInfo.setFrPhone(posUserPhone);
            posInfo.setFrIdCard(posUserIdCard);
            posInfo.setRegDate(posRetDate);
            posInfo.setRegMoney(regMoney);
            posInfo.setRegAddress(regAddress);

            posInfo.setBankName(bankName);
            posInfo.setBankCode(bankCode);
            posInfo.setBankUser(bankUser);
            posInfo.setBankZZId(zzTypeId);
            posInfo.setBankZZName(zzTypeName);
            posInfo.setFzrName(chargeName);
            posInfo.setFzrIdCard(chargeIdCard);
            posInfo.setFzrPhone(chargePhone);

            posInfo.setCityId(cityId);
            posInfo.setCityName(areaName);

            posInfo.setAddress(liveAddress);
            posInfo.setTel(tel);

            StringBuilder agreement = new StringBuilder();
            for(int i =0;i<agreement_list.size();i++){
                agreement.append(agreement_list.get(i));
                if(i<agreement_list.size()-1){
                    agreement.append(",");
                }
            }
            posInfo.setProtocolImg(agreement.toString());
            StringBuilder video = new StringBuilder();
            for(int i =0;i<videoList.size();i++){
                video.append(videoList.get(i));
                if(i<videoList.size()-1){
                    video.append(",");
                }
            }
            posInfo.setVideoImg(video.toString());
            posInfo.setShopImg(shopImg);
            posInfoManager.update(posInfo);

        }

    }


    /**
     * Fetches the record for posId from URL_1011 and fills the form. Each agreement and video from
     * the server becomes "fileUrl|recordId". Two-field entries are how updateData tells server
     * files, which are skipped or sent as deletions, apart from new four-field entries.
     */
    private void loadData(){
        POSInfoRequestObject requestObject = new POSInfoRequestObject();
        POSInfoParam param = new POSInfoParam();
        param.setPosCode(posId);
        requestObject.setParam(param);
        showProgressDialog("正在加载..");
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1011, new HttpTool.HttpCallBack<POSInfoResponseObject>() {
            @Override
            public void onSuccess(POSInfoResponseObject posInfoResponseObject) {
                dismissProgressDialog();
                POSInfoResponseParam record = posInfoResponseObject.getData();

                fallbackReason = record.getPosAdvice();

                posCodeView.setText(record.getPosCode());
                posNameView.setText(record.getPosFullName());
                // Missing type ids or names become empty arrays, so the lists simply stay empty.
                String[] nameIds = record.getPosTypeId() == null ? new String[0] : record.getPosTypeId().split(",");
                String[] names = record.getPosType() == null ? new String[0] : record.getPosType().split(",");
                for (String s : nameIds){
                    posIdsList.add(s);
                }
                for (String s : names){
                    posNameList.add(s);
                }

                bankUserView.setText(record.getBankHoldName());
                zzTypeId = record.getTransferTypeId();
                zzTypeName = record.getTransferType();
                bankZZView.setText(zzTypeName);
                posUserNameView.setText(record.getPosLegalName());
                posUserPhoneView.setText(record.getPoslegalMobile());
                posUserIdCardView.setText(record.getPosLegalIdcardno());
                regDateView.setText(record.getPosRegtime());
                regMoneyView.setText(record.getPosRegisterMoney().toString());
                regAddressView.setText(record.getPosAddress());
                bankFullNameView.setText(record.getBankFullName());
                bankCodeView.setText(record.getBankAccount());
                chargeNameView.setText(record.getDirectorName());
                chargeIdCardView.setText(record.getDirectorIDcardno());
                chargePhoneView.setText(record.getDirectorMobile());
                // The area label shows names joined by "-", while cityId keeps the ids in the
                // "provinceId,cityId" form that submits split.
                areaView.setText(record.getProvince()+"-"+record.getCity());

                cityId = record.getProvinceId() +","+record.getCityId();
                liveAddressView.setText(record.getAddress());
                telView.setText(record.getTelePhone());

                // Both attachment labels are set to "已添加" whether or not the server lists contain
                // entries.
                agreementView.setText("已添加");
                List<UploadResponse> list = record.getThreePartyImg();
                for (int i = 0;i<list.size();i++){
                    String img  = list.get(i).getFileUrl();
                    agreement_list.add(img+"|"+list.get(i).getRecordId());
                }

                List<UploadResponse> vList = record.getImgData();
                for (int i = 0;i<vList.size();i++){
                    String img  = vList.get(i).getFileUrl();
                    videoList.add(img+"|"+vList.get(i).getRecordId());
                }
                videoView.setText("已添加");

                List<UploadResponse> imgs = record.getImg();
                // Only the first server image is used. Its record id goes to currentShopImgId and
                // its URL to serverShopImg.
                if (!imgs.isEmpty()){
                    currentShopImgId = imgs.get(0).getRecordId();
                    serverShopImg = imgs.get(0).getFileUrl();
                }

                delImgBtn.setVisibility(View.VISIBLE);
                uploadBtn.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideTool.loadImg(StringUtils.isStartWeb(serverShopImg)?serverShopImg:imgHost + serverShopImg,uploadBtn);
                setTypeView();

            }

            @Override
            public void onError(POSInfoResponseObject posInfoResponseObject) {
                dismissProgressDialog();
                ToastView.show(posInfoResponseObject.getMessage());

            }
        });
    }




    /**
     * Builds the edit request like saveToServer, plus posCode, and sends it to URL_1056. The
     * attachment list mixes three kinds of entries: new attachments with full data, id-only
     * entries for removed server attachments, and the new shop photo followed by an id-only entry
     * for the previous one.
     */
    private void updateData(){
        BaiduLocationInfo baiduLocationInfo = CustomApplication.getLocationInfo();

        String posName = posNameView.getText().toString();
        String posUserName = posUserNameView.getText().toString();
        String posUserPhone = posUserPhoneView.getText().toString();
        String posUserIdCard = posUserIdCardView.getText().toString();
        String posRetDate  = regDateView.getText().toString();
        String regMoney  = regMoneyView.getText().toString();
        String regAddress = regAddressView.getText().toString();
        String bankName = bankFullNameView.getText().toString();
        String bankCode = bankCodeView.getText().toString();
        String chargeName = chargeNameView.getText().toString();
        String chargeIdCard = chargeIdCardView.getText().toString();
        String chargePhone = chargePhoneView.getText().toString();
        String liveAddress = liveAddressView.getText().toString();
        String tel = telView.getText().toString();

        String bankUser = bankUserView.getText().toString();
        StringBuilder posTypeStr = new StringBuilder();


        for (String id : posIdsList){
            posTypeStr.append(id).append(",");
        }


        if (TextUtils.isEmpty(regMoney)){
            regMoney = "0";
        }

        POSEditRequestObject requestObject = new POSEditRequestObject();
        POSEditParam param = new POSEditParam();
        param.setBankHoldName(bankUser);
        param.setTransferType(zzTypeId);
        param.setPosCode(posId);
        param.setPosFullName(posName);
        param.setPosLegalName(posUserName);
        param.setPoslegalMobile(posUserPhone);
        param.setPosLegalIdcardno(posUserIdCard);
        param.setPosRegtime(posRetDate);
        param.setPosRegisterMoney(new BigDecimal(regMoney));
        param.setPosAddress(regAddress);
        param.setBankFullName(bankName);
        param.setBankAccount(bankCode);
        param.setDirectorName(chargeName);
        param.setDirectorIDcardno(chargeIdCard);
        param.setDirectorMobile(chargePhone);
        param.setPosType(posTypeStr.toString().substring(0,posTypeStr.length()-1));
        param.setProvince(cityId.split(",")[0]);
        param.setCity(cityId.split(",")[1]);
        param.setAddress(liveAddress);
        param.setTelePhone(tel);
        param.setLbslat(BigDecimal.valueOf(baiduLocationInfo.getLat()));
        param.setLbslng(BigDecimal.valueOf(baiduLocationInfo.getLon()));
        List<UploadParam> lst = new LinkedList<>();

        for (String img : agreement_list){
            String[] ss =img.split("\\|");
            // Only entries with more than two pipe fields are sent as new. A server entry
            // "url|rid" splits into 2 parts and is skipped, while "url|1.5|2.5|addr" splits into 4
            // and is sent.
            if(ss.length>2){
                UploadParam apiPOSUpload = new UploadParam();
                apiPOSUpload.setCategory("SFXY");
                apiPOSUpload.setCategoryName("三方协议");
                apiPOSUpload.setPicUrl(img.split("\\|")[0]);
                apiPOSUpload.setLbslat(new BigDecimal(img.split("\\|")[1]));
                apiPOSUpload.setLbslng(new BigDecimal(img.split("\\|")[2]));
                apiPOSUpload.setAddress(img.split("\\|", -1)[3]);
                lst.add(apiPOSUpload);
            }

        }

        for (String img : videoList){
            String[] ss =img.split("\\|");
            if(ss.length>2){
                UploadParam apiPOSUpload = new UploadParam();
                apiPOSUpload.setCategory("YXZL");
                apiPOSUpload.setCategoryName("影像资料");
                apiPOSUpload.setPicUrl(img.split("\\|")[0]);
                apiPOSUpload.setLbslat(new BigDecimal(img.split("\\|")[1]));
                apiPOSUpload.setLbslng(new BigDecimal(img.split("\\|")[2]));
                apiPOSUpload.setAddress(img.split("\\|", -1)[3]);
                lst.add(apiPOSUpload);
            }

        }

        // Only removed entries with exactly two fields, meaning server entries from loadData,
        // become id-only entries. Removing an unsent four-field entry adds nothing.
        for (String s : delAgreementList){
            String[] ss = s.split("\\|");
            if(ss.length==2){
                UploadParam apiPOSUpload = new UploadParam();
                apiPOSUpload.setId(ss[1]);
                lst.add(apiPOSUpload);
            }
        }

        for (String s : delVideoList){
            String[] ss = s.split("\\|");
            if(ss.length==2){
                UploadParam apiPOSUpload = new UploadParam();
                apiPOSUpload.setId(ss[1]);
                lst.add(apiPOSUpload);
            }
        }

        // Whenever shopImg holds a value, the photo is sent along with an id-only entry carrying
        // currentShopImgId.
        if (!TextUtils.isEmpty(shopImg)){
            String[] strs = shopImg.split("\\|", -1);
            UploadParam apiPOSUpload = new UploadParam();
            apiPOSUpload.setCategory("posPhoto");
            apiPOSUpload.setCategoryName("pos门图");
            apiPOSUpload.setPicUrl(strs[0]);
            apiPOSUpload.setLbslat(new BigDecimal(strs[1]));
            apiPOSUpload.setLbslng(new BigDecimal(strs[2]));
            apiPOSUpload.setAddress(strs[3]);
            lst.add(apiPOSUpload);


            UploadParam uploadParam = new UploadParam();
            uploadParam.setId(currentShopImgId);
            lst.add(uploadParam);

        }


        param.setLst(lst);
        requestObject.setParam(param);

        // Unlike a new submission, success here neither deletes a draft nor sends the broadcast;
        // it refreshes, sets RESULT_OK and closes.
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1056, new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject responseBaseObject) {
                dismissProgressDialog();
                eventSendRefresh();
                ToastView.show("提交成功");
                setResult(RESULT_OK);
                finish();

            }

            @Override
            public void onError(ResponseBaseObject responseBaseObject) {
                dismissProgressDialog();
                ToastView.show(responseBaseObject.getMessage());
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        logEntity =LogsUtil.createPageLog(PAGE_CODE,PAGE_TITLE,"POS_MANAGER");

    }
    @Override
    protected void onStop() {
        super.onStop();
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }
    /**
     * Shared by every watcher below. beforeTextChanged stores the previous text and the time, and
     * the matching afterTextChanged logs old and new values with that time.
     */
    private String oldVal;
    private long time;
    /**
     * Adds the same logging watcher to each free-text field, differing only in the label passed to
     * LogsUtil.inputLog. The date, area, type and transfer fields are logged through selectorLog
     * where they are chosen instead.
     */
    private void initTextChangeEvent(){
        posNameView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Captured before every change, so each keystroke produces its own log entry with
                // its own start time.
                time = System.currentTimeMillis();
                oldVal =charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"进件车行全称",oldVal,editable.toString(),time);

            }
        });


        posUserNameView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                time = System.currentTimeMillis();
                oldVal =charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"法人姓名",oldVal,editable.toString(),time);

            }
        });

        posUserPhoneView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                time = System.currentTimeMillis();
                oldVal =charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"法人手机号",oldVal,editable.toString(),time);

            }
        });

        posUserIdCardView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                time = System.currentTimeMillis();
                oldVal =charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"法人身份证号",oldVal,editable.toString(),time);

            }
        });

        // The capital field is logged like the others, even though submits replace an empty value
        // with "0".
        regMoneyView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                time = System.currentTimeMillis();
                oldVal =charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"注册资金",oldVal,editable.toString(),time);

            }
        });

        regAddressView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                time = System.currentTimeMillis();
                oldVal =charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"注册地址",oldVal,editable.toString(),time);

            }
        });


        bankFullNameView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                time = System.currentTimeMillis();
                oldVal =charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"开户行全称",oldVal,editable.toString(),time);

            }
        });

        bankCodeView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                time = System.currentTimeMillis();
                oldVal =charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"开户行账号",oldVal,editable.toString(),time);

            }
        });

        bankUserView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                time = System.currentTimeMillis();
                oldVal =charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"开户行姓名",oldVal,editable.toString(),time);

            }
        });

        chargeNameView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                time = System.currentTimeMillis();
                oldVal =charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"负责人姓名",oldVal,editable.toString(),time);

            }
        });

        chargeIdCardView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                time = System.currentTimeMillis();
                oldVal =charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"负责人身份证号",oldVal,editable.toString(),time);

            }
        });

        chargePhoneView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                time = System.currentTimeMillis();
                oldVal =charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"负责人手机",oldVal,editable.toString(),time);

            }
        });


        liveAddressView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                time = System.currentTimeMillis();
                oldVal =charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"所在地址",oldVal,editable.toString(),time);

            }
        });


        // The landline field is the last watched field; a new text field needs its own watcher
        // here to be logged.
        telView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                time = System.currentTimeMillis();
                oldVal =charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"固定电话",oldVal,editable.toString(),time);

            }
        });

    }

}
