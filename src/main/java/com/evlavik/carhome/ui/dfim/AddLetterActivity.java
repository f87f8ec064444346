/*
 * Runs a screen where the user enters up to four people for a credit check (applicant, applicant's
 * spouse, guarantor, guarantor's spouse), plus a business type and an intended price, and sends
 * them to the server. Row taps open an identity-check screen, and its result comes back through
 * onActivityResult into one of four IdCardResult fields that every load, save and submit path
 * reads. With no letterId, both buttons call submitData, which posts a new record; with a letterId
 * they call updateData, which relies on loadServerData having filled the fields. Drafts can also
 * go to cloud storage through saveToCloud and come back through loadCloudStateData, which chain
 * their calls through shared queues.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.baidu.BaiduLocationInfo;
import com.evlavik.carhome.cloudStorage.CloudStoreHttp;
import com.evlavik.carhome.db.base.LetterInfo;
import com.evlavik.carhome.db.manager.LetterInfoManager;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.carhome.ui.fv.jiafang.VisitTaskRelationActivity;
import com.evlavik.carhome.ui.mvp.model.MultimediaManageResponseObject;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.command.SeletedType;
import com.evlavik.model.request.credit.CreditAddRequestObject;
import com.evlavik.model.request.credit.CreditAddRequestParam;
import com.evlavik.model.request.credit.CreditInfoRequestObject;
import com.evlavik.model.request.credit.CreditInfoRequestParam;
import com.evlavik.model.request.credit.CreditRequestParam;
import com.evlavik.model.request.report.UploadParam;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.credit.CreditInfoResponseObject;
import com.evlavik.model.response.credit.CreditInfoResponseObjectData;
import com.evlavik.model.response.credit.CreditInfoResponseParam;
import com.evlavik.model.response.report.UploadResponse;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener, so onClick dispatches on view id for the four person
 * rows, the business-type row and the two buttons. Request codes passed to startActivityForResult
 * (100, 200, 300, 400 and 1006) must match the cases in onActivityResult, or a returned result is
 * silently dropped.
 */
public class AddLetterActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Page code sent with PAGE_TITLE in every button, selector and page log call made here, so
     * changing it changes how all logs from this screen are grouped.
     */
    public static final String PAGE_CODE = "ADD_CREDIT";
    private static final String PAGE_TITLE = "新增征信";


    /**
     * Each clickable bar wraps a label; the bar takes the tap and the label shows "已添加" (added)
     * once a person has data.
     */
    private LinearLayout applyUserBar;
    private TextView applyUserView;

    private LinearLayout applyUser2Bar;
    private TextView applyUser2View;

    private LinearLayout dutyUserBar;
    private TextView dutyUserView;

    private LinearLayout dutyUser2Bar;
    private TextView dutyUser2View;

    private Button saveBtn;
    private Button submitBtn;
    /**
     * One holder per person role. Each is null until the user returns a result, server data is
     * loaded, or a draft is restored. submitData and cacheData refuse to run without applyUser,
     * while the other three are sent to the server only when they are non-null and have a
     * non-empty name.
     */
    private CheckLetterIdCardActivity.IdCardResult applyUser;
    private CheckLetterIdCardActivity.IdCardResult applyUser2;
    private CheckLetterIdCardActivity.IdCardResult dutyUser;
    private CheckLetterIdCardActivity.IdCardResult dutyUser2;

    /**
     * Key of the cloud draft. It comes from the intent, from loadCache, or is created in cacheData
     * as a random UUID that is then replaced by letterId when one is present. clearCache deletes
     * by this key, and a non-empty value makes cacheData take its update branch.
     */
    private String saveId;
    /**
     * Current user id read once in onCreate; saveLetter stamps it on new drafts, and
     * loadCloudStateData uses it when a draft carries no owner.
     */
    private String userCode;
    /**
     * Server code of an existing record. Empty means a new record (submitData); non-empty means an
     * update (updateData) and also triggers loading in onCreate. setServerData overwrites it with
     * the applicant record's code returned by the server.
     */
    private String letterId;
    /**
     * Both are filled by loadCloudStateData from a restored draft and reused by updateLetter, so a
     * re-saved draft keeps the owner and creation date it had; when the draft lacks them they fall
     * back to userCode and today.
     */
    private String createDate="";
    private String userId = "";
    private LinearLayout llYewu;
    private TextView tvYewu;
    private EditText etYixiangPrice;
    private EditText etBankNumber;
    private String bankCardNumber;
    /**
     * Business-type id and name from the picker (request 1006), the server record, or a draft. The
     * id must be non-empty for a real submit ("1"); a save ("0") accepts it empty.
     */
    private String yeWuId;
    private String yeWuName;

    /**
     * Re-read and trimmed from the price field right before each save or submit, so it always
     * mirrors the field at that moment rather than an earlier value.
     */
    private  String intentionPrice;
    /**
     * Queue of "type,key" strings consumed by loadCloudStateData: after each response it removes
     * the head, splits it on the comma and fetches that type with that key. onCreate seeds it with
     * types 3, 4 and 5 when a letterId is present.
     */
    private List<String> types = new LinkedList<>();

    /**
     * Set once the user returns a result for the matching role. After that, tapping the row always
     * reopens the editable check screen instead of the read-only view, even when isEdits is false.
     */
    private boolean isEditSQ = false;
    private boolean isEditSQPO = false;
    private boolean isEditDB = false;
    private boolean isEditDBPO = false;

    //保存类型.-1.不显示保存按钮
    private int isSave;
    /**
     * Defaults to true when the extra is missing, so only the launcher that passes isEdit=false
     * makes rows open the read-only view for people who already exist.
     */
    private boolean isEdits;

    /**
     * Year-month-day format without time, used for the creation date stamped on drafts.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Created in onStart and closed and submitted in onStop, so its lifetime matches the screen
     * being visible.
     */
    private CarHomeLogEntity logEntity;

    /**
     * Buffer of drafts waiting for upload. saveLetter appends one per person and starts the upload
     * when the fourth arrives; saveToCloud removes the head after each success and clears the
     * buffer on the first error.
     */
    private List<LetterInfo> tempData = new LinkedList<>();

    /**
     * Launches for a new record: no extras, so letterId is empty (submit goes through submitData),
     * isSave is -1 and isEdits defaults to true.
     */
    public static void startAddLetterActivity(Activity activity,int requestCode){
        Intent intent = new Intent(activity,AddLetterActivity.class);
        activity.startActivityForResult(intent,requestCode);
    }

    /**
     * Also a new record, since letterId is not passed, but the preset saveId makes cacheData
     * update the existing draft instead of creating one.
     */
    public static void startAddLetterActivity(Fragment activity,int requestCode,String saveId){
        Intent intent = new Intent(activity.getActivity(),AddLetterActivity.class);
        intent.putExtra("saveId",saveId);
        activity.startActivityForResult(intent,requestCode);
    }

    /**
     * Opens an existing record with letterId; isEdit is not passed, so it defaults to true and
     * every row stays editable. Any isSave other than -1 keeps the save button visible.
     */
    public static void startAddLetterActivity(Fragment activity, String letterId, int isSave, int requestCode){
        Intent intent = new Intent(activity.getActivity(),AddLetterActivity.class);
        intent.putExtra("letterId",letterId);
        intent.putExtra("isSave",isSave);
        activity.startActivityForResult(intent,requestCode);
    }

    /**
     * Opens an existing record with an explicit edit flag; isSave is not passed, so it is -1 and
     * the save button is hidden.
     */
    public static void startAddLetterActivity(Fragment activity, String letterId, boolean isEdit, int requestCode){
        Intent intent = new Intent(activity.getActivity(),AddLetterActivity.class);
        intent.putExtra("letterId",letterId);
        intent.putExtra("isEdit",isEdit);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_letter);
        // initTitleView must run before topTitleView is used, since it is what provides that view.
        initTitleView();
        topTitleView.setText(PAGE_TITLE);

        // Read once at creation; later changes to the logged-in user do not reach this screen.
        userCode = CustomApplication.getCurrentUserId();

        applyUserBar = (LinearLayout)findViewById(R.id.apply_user_bar);
        applyUserView = (TextView)findViewById(R.id.apply_user);

        applyUser2Bar = (LinearLayout)findViewById(R.id.apply_user_2_bar);
        applyUser2View = (TextView)findViewById(R.id.apply_user_2);

        dutyUserBar = (LinearLayout)findViewById(R.id.duty_user_bar);
        dutyUserView = (TextView)findViewById(R.id.duty_user);

        dutyUser2Bar = (LinearLayout)findViewById(R.id.duty_user_2_bar);
        dutyUser2View = (TextView)findViewById(R.id.duty_user_2);

        saveBtn = (Button)findViewById(R.id.save_btn);
        submitBtn = (Button)findViewById(R.id.submit_btn);

        llYewu = (LinearLayout) findViewById(R.id.ll_yewu_bar);
        tvYewu = findViewById(R.id.tv_yewu);
        etYixiangPrice = findViewById(R.id.et_yixiang_price);
        etBankNumber = findViewById(R.id.et_bank_number);

        // All seven clickable views route to onClick; a view that is not registered here never
        // reaches its case.
        applyUserBar.setOnClickListener(this);
        applyUser2Bar.setOnClickListener(this);
        dutyUserBar.setOnClickListener(this);
        dutyUser2Bar.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
        llYewu.setOnClickListener(this);

        // Extras are read after the views are bound because loadServerData's callback writes
        // straight into the label and edit views.
        saveId = getIntent().getStringExtra("saveId");
        letterId = getIntent().getStringExtra("letterId");
        isSave =getIntent().getIntExtra("isSave",-1);
        isEdits = getIntent().getBooleanExtra("isEdit",true);
        // Only an existing record seeds the draft queue and fetches server data; for a new record
        // every field stays null until the user fills it.
        if(!TextUtils.isEmpty(letterId)){
            // Keys are the record code, so each queued fetch looks up one role's draft stored
            // under that code.
            types.add("3,"+letterId);
            types.add("4,"+letterId);
            types.add("5,"+letterId);
            if(!TextUtils.isEmpty(letterId)){
                //带入征信人信息
                loadServerData();
            }
            // Hiding happens only for existing records; a new record keeps both buttons whatever
            // isSave holds.
            if(isSave == -1){
                saveBtn.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Each row logs the tap and then picks a screen: the editable check screen when the
            // person is still null, when isEdits is true, or when this row was already edited;
            // otherwise the read-only identity view of the stored person.
            case R.id.apply_user_bar:
               LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"CREDIT_APPLICANT_BUTTON","申请人");
                if(applyUser ==null || isEdits || isEditSQ){
                    //添加申请人
                    CheckLetterIdCardActivity.startCheckLetterIdCardActivity(this,applyUser,"申请人",100);
                }else{
                    LetterIdCardActivity.startLetterIdCardActivity(this,applyUser);
                }
                break;

            case R.id.apply_user_2_bar:
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"CREDIT_APPLICANT_SPOUSE_BUTTON","申请人配偶");
                if(applyUser2 ==null || isEdits || isEditSQPO){
                    //添加申请人配偶
                    CheckLetterIdCardActivity.startCheckLetterIdCardActivity(this,applyUser2,"申请人配偶",200);
                }else{
                    LetterIdCardActivity.startLetterIdCardActivity(this,applyUser2);
                }
                break;
            case R.id.duty_user_bar:
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"CREDIT_GUARANTEE_BUTTON","担保人");
                if(dutyUser ==null || isEdits || isEditDB){
                    //添加担保人
                    CheckLetterIdCardActivity.startCheckLetterIdCardActivity(this,dutyUser,"担保人",300);
                }else{
                    LetterIdCardActivity.startLetterIdCardActivity(this,dutyUser);
                }
                break;
            case R.id.duty_user_2_bar:
               LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"CREDIT_GUARANTEE_SPOUSE_BUTTON","担保人配偶");
                if(dutyUser2 ==null || isEdits || isEditDBPO){
                    //添加担保人配偶
                    CheckLetterIdCardActivity.startCheckLetterIdCardActivity(this,dutyUser2,"担保人配偶",400);
                }else{
                    LetterIdCardActivity.startLetterIdCardActivity(this,dutyUser2);
                }
                break;
            case R.id.ll_yewu_bar:
                // Opens the shared picker with the business-type enum id; its result comes back
                // under 1006 carrying "id" and "name" extras.
                Intent intent = new Intent(AddLetterActivity.this, VisitTaskRelationActivity.class);
                intent.putExtra("title", "业务品种");
                intent.putExtra("enumid", SeletedType.HR_business_type.getValue());
                startActivityForResult(intent, 1006);
                break;
            case R.id.submit_btn:
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"SUBMIT_BUTTON","提交");
                // An empty letterId means nothing exists on the server yet, so this posts a new
                // record; otherwise it updates the loaded one. Flag "1" turns on the business-type
                // and price checks.
                if(TextUtils.isEmpty(letterId)){
                    //提交征信数据
                    submitData("1");
                }else{
                    updateData("1");
                }

                break;
            case R.id.save_btn:
               LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"CACHE_BUTTON","暂存");
                // Same routing as submit but with flag "0", which skips the required business-type
                // and price checks.
                if(TextUtils.isEmpty(letterId)){
                    //保存征信数据
                    submitData("0");
                }else{
                    //更新征信信息
                    updateData("0");
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as the user backing out, leaves every field as it
        // was.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case 100:
                    // The label is read before it is changed so the selector log records the old
                    // and new text as a pair.
                    String apply = applyUserView.getText().toString();
                    // The returned object replaces the whole applicant holder, not single fields
                    // of it.
                    applyUser = (CheckLetterIdCardActivity.IdCardResult)data.getSerializableExtra("data");
                    applyUserView.setText("已添加");
                    // Marks the row as edited, which keeps later taps on the editable screen.
                    isEditSQ = true;
                    String applyNew = applyUserView.getText().toString();
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"申请人",apply,applyNew);
                    break;
                case 200:
                    String apply2 = applyUser2View.getText().toString();
                    applyUser2 = (CheckLetterIdCardActivity.IdCardResult)data.getSerializableExtra("data");
                    applyUser2View.setText("已添加");
                    isEditSQPO = true;
                    String apply2New = applyUser2View.getText().toString();
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"申请人配偶",apply2,apply2New);
                    break;
                case 300:
                    String duty = dutyUserView.getText().toString();
                    dutyUser = (CheckLetterIdCardActivity.IdCardResult)data.getSerializableExtra("data");
                    dutyUserView.setText("已添加");
                    isEditDB = true;
                    String dutyNew = dutyUserView.getText().toString();
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"担保人",duty,dutyNew);
                    break;
                case 400:
                    String duty2 = dutyUser2View.getText().toString();
                    dutyUser2 = (CheckLetterIdCardActivity.IdCardResult)data.getSerializableExtra("data");
                    dutyUser2View.setText("已添加");
                    isEditDBPO = true;
                    String duty2New = dutyUser2View.getText().toString();
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"担保人配偶",duty2,duty2New);
                    break;
                // Business type picked: both id and name are replaced, and the name is shown and
                // logged against the previous label text.
                case 1006:
                    String oldVal = tvYewu.getText().toString();
                    yeWuId = data.getStringExtra("id");
                    yeWuName = data.getStringExtra("name");
                    tvYewu.setText(yeWuName);
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"业务品种",oldVal,yeWuName);
                    break;
            }
        }
    }

    /**
    * @desc 显示云端暂存的征信数据
    */
    private void showCloudStore(LetterInfo info){
        switch (info.getType()){
            case 1:
                //申请人
                applyUser = new CheckLetterIdCardActivity.IdCardResult();
                // Only the applicant draft carries intended price and business type, so only this
                // case writes them back to the screen.
                if(info != null){
                    etYixiangPrice.setText(info.getIntentionPrice());
                    yeWuId = info.getCarType();
                    yeWuName = info.getCarTypeName();
                    tvYewu.setText(info.getCarTypeName());
                }
                setDataByCache(info,applyUser);
                // Placeholder drafts saved for empty roles have no name, so they create a holder
                // but leave the label unchanged.
                if(!TextUtils.isEmpty(info.getName())){
                    applyUserView.setText("已添加");
                }
                break;
            case 2:
                //申请人配偶
                applyUser2 = new CheckLetterIdCardActivity.IdCardResult();
                setDataByCache(info,applyUser2);
                if(!TextUtils.isEmpty(info.getName())){
                    applyUser2View.setText("已添加");
                }
                break;
            case 3:
                //担保人
                dutyUser = new CheckLetterIdCardActivity.IdCardResult();
                setDataByCache(info,dutyUser);
                if(!TextUtils.isEmpty(info.getName())){
                    dutyUserView.setText("已添加");
                }
                break;
            case 4:
                //担保人配偶
                dutyUser2 = new CheckLetterIdCardActivity.IdCardResult();
                setDataByCache(info,dutyUser2);
                if(!TextUtils.isEmpty(info.getName())){
                    dutyUser2View.setText("已添加");
                }
                break;
        }
    }

    /**
    * @desc  加载本地缓存
    */
    private void loadCache(String id){
        LetterInfoManager letterInfoManager = new LetterInfoManager();
        List<LetterInfo> list = letterInfoManager.query(id);
        if(list != null && !list.isEmpty()){
            // Adopting the id here means later cacheData calls update these drafts instead of
            // creating new ones.
            saveId = id;
            for (LetterInfo info:list) {
                switch (info.getType()){
                    case 1:
                        //申请人
                        applyUser = new CheckLetterIdCardActivity.IdCardResult();
                        setDataByCache(info,applyUser);
                        if(!TextUtils.isEmpty(info.getName())){
                            applyUserView.setText("已添加");
                        }
                        break;
                    case 2:
                        //申请人配偶
                        applyUser2 = new CheckLetterIdCardActivity.IdCardResult();
                        setDataByCache(info,applyUser2);
                        if(!TextUtils.isEmpty(info.getName())){
                            applyUser2View.setText("已添加");
                        }
                        break;
                    case 3:
                        //担保人
                        dutyUser = new CheckLetterIdCardActivity.IdCardResult();
                        setDataByCache(info,dutyUser);
                        if(!TextUtils.isEmpty(info.getName())){
                            dutyUserView.setText("已添加");
                        }
                        break;
                    case 4:
                        //担保人配偶
                        dutyUser2 = new CheckLetterIdCardActivity.IdCardResult();
                        setDataByCache(info,dutyUser2);
                        if(!TextUtils.isEmpty(info.getName())){
                            dutyUser2View.setText("已添加");
                        }
                        break;
                }
            }
        }else{
            if(!TextUtils.isEmpty(letterId)){
                //带入征信人信息
                loadServerData();
            }

        }
    }

    /***
    * @desc 从缓存设置数据
    */
    private void setDataByCache(LetterInfo info,
                                CheckLetterIdCardActivity.IdCardResult idCardResult){
        if(info.getType()==1){
            idCardResult.setBankCardNo(info.getBankCardNo());
        }
        idCardResult.setHandSet(info.getHandSet());
        idCardResult.setStandbyHandSet(info.getStandbyHandSet());
        idCardResult.setOtherQueryResult(info.getOtherQueryResult());
        idCardResult.setName(info.getName());
        idCardResult.setSex(info.getSex());
        idCardResult.setNation(info.getNation());
        idCardResult.setFrontImg(info.getFrontImg());
        idCardResult.setBackImg(info.getBackImg());
        idCardResult.setAddress(info.getAddress());
        idCardResult.setBirthday(info.getBirthday());
        idCardResult.setCode(info.getCode());
        idCardResult.setDateLimit(info.getDateLimit());
        idCardResult.setOrg(info.getOffice());
        idCardResult.setBankId(info.getBankId());
        idCardResult.setBankName(info.getBankName());
        idCardResult.setRecordId(info.getRecordId());
        idCardResult.setBackInfo(info.getBackInfo());
        idCardResult.setMultimediaImages(info.getMultimediaImages());

        String book = info.getBookList();
        String delBook = info.getDelBookList();
        // Split on commas only, so an entry that itself contains a comma would turn into two
        // items.
        if(!TextUtils.isEmpty(book)){
            String [] books = book.split(",");
            ArrayList<String> arrayList = new ArrayList<>();
            for (String item:
                 books) {
                arrayList.add(item);
            }
            idCardResult.setBookList(arrayList);
        }

        // Deleted-image entries use the same comma-joined form as the book list and are rebuilt
        // into the delete list that updateData reads.
        if(!TextUtils.isEmpty(delBook)){
            String [] books = delBook.split(",");
            ArrayList<String> arrayList = new ArrayList<>();
            for (String item:
                    books) {
                arrayList.add(item);
            }
            idCardResult.setDelList(arrayList);
        }
    }
    /**
    * @desc 加载在线征信信息
    */
    private void loadServerData(){
        CreditInfoRequestObject requestObject = new CreditInfoRequestObject();
        CreditInfoRequestParam param = new CreditInfoRequestParam();
        // The record code goes in the applyUserCode parameter; an empty letterId would send an
        // empty code.
        param.setApplyUserCode(letterId);
        requestObject.setParam(param);
        showProgressDialog("加载征信人信息..");
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1063, new HttpTool.HttpCallBack<CreditInfoResponseObject>() {
            @Override
            public void onSuccess(CreditInfoResponseObject o) {
                dismissProgressDialog();
                CreditInfoResponseObjectData data = o.getData();
                final List<CreditInfoResponseParam> recordList = data.getList();
                // setServerData does nothing when the list is null, but price and business type
                // are still applied.
                setServerData(recordList);
                etYixiangPrice.setText(data.getIntentionPrice());
                yeWuId = data.getCarType();
                yeWuName = data.getCarTypeName();
                tvYewu.setText(yeWuName);
            }

            @Override
            public void onError(CreditInfoResponseObject o) {
                dismissProgressDialog();
                // On error the dialog closes and the server message is shown; all fields keep
                // their earlier values.
                ToastView.show(o.getMessage());
            }
        });
    }

    /***
    * @desc 显示在线征信信息
    */
    private void setServerData(List<CreditInfoResponseParam> recordList){
        if(recordList!=null){
            for (CreditInfoResponseParam data:recordList) {
                String type = data.getType();
                if(TextUtils.equals("1",type)){
                    //申请人
                    letterId = data.getApplyUserCode();
                    applyUser = new CheckLetterIdCardActivity.IdCardResult();
                    setServerIdCardResult(data,applyUser);
                    if(!TextUtils.isEmpty(data.getUserName())){
                        applyUserView.setText("已添加");
                    }
                }else if(TextUtils.equals("2",type)){
                    //申请人配偶
                    applyUser2 = new CheckLetterIdCardActivity.IdCardResult();
                    setServerIdCardResult(data,applyUser2);
                    if(!TextUtils.isEmpty(data.getUserName())){
                        applyUser2View.setText("已添加");
                    }
                }else if(TextUtils.equals("3",type)){
                    //担保人
                    dutyUser = new CheckLetterIdCardActivity.IdCardResult();
                    setServerIdCardResult(data,dutyUser);
                    if(!TextUtils.isEmpty(data.getUserName())){
                        dutyUserView.setText("已添加");
                    }
                }else if(TextUtils.equals("4",type)){
                    //担保人配偶
                    dutyUser2 = new CheckLetterIdCardActivity.IdCardResult();
                    setServerIdCardResult(data,dutyUser2);
                    if(!TextUtils.isEmpty(data.getUserName())){
                        dutyUser2View.setText("已添加");
                    }
                }
            }
        }

    }

    /**
     * @desc 实体类转换显示实体
     */
    private void setServerIdCardResult(CreditInfoResponseParam data,CheckLetterIdCardActivity.IdCardResult idCardResult){
        String bankCardNo = data.getBankCardNo();
        if(!TextUtils.isEmpty(bankCardNo)){
            idCardResult.setBankCardNo(bankCardNo);
        }
        idCardResult.setHandSet(data.getHandSet());
        idCardResult.setStandbyHandSet(data.getStandbyHandSet());

        idCardResult.setBankId(data.getCapitalSourceBranchId());
        idCardResult.setBankName(data.getCapitalSourceBranchName());
        //其他属性
        idCardResult.setOtherQueryResult(data.getOtherQueryResult());
        idCardResult.setName(data.getUserName());
        idCardResult.setBackInfo(data.getBackReason());
        idCardResult.setDetail(data.getDetail());
        idCardResult.setSex(data.getSex());
        idCardResult.setNation(data.getNation());
        idCardResult.setAddress(data.getIdAddress());
        idCardResult.setBirthday(data.getBirthday());
        idCardResult.setCode(data.getIde());
        idCardResult.setDateLimit(data.getLimit());
        idCardResult.setOrg(data.getIssuingAuthority());
        idCardResult.setRecordId(data.getRecordId());
        idCardResult.setMultimediaImages(data.getMultimediaImages());
        idCardResult.setReportStatus(data.getReportStatus());

        //身份证
        List<UploadResponse> sqrsfz = data.getSqrsfz();
        if(sqrsfz!=null){
            for (UploadResponse uploadResponse : sqrsfz) {
                String direction = uploadResponse.getDirection();
                // Only "front" and "back" directions are kept; an entry with any other direction
                // is ignored.
                if(TextUtils.equals("front",direction)){
                    idCardResult.setFrontImg(uploadResponse.getFileUrl()+"|"+uploadResponse.getRecordId());
                }else if(TextUtils.equals("back",direction)){
                    idCardResult.setBackImg(uploadResponse.getFileUrl()+"|"+uploadResponse.getRecordId());
                }
            }
        }

        //征信授权书
        List<UploadResponse> zxcxsqs = data.getZxcxsqs();
        // The book list is set only when the server sent at least one authorization image, so an
        // empty list leaves it null rather than empty.
        if(zxcxsqs!=null && !zxcxsqs.isEmpty()){
            ArrayList<String> list = new ArrayList<>();
            for (UploadResponse uploadResponse : zxcxsqs) {
                list.add(uploadResponse.getFileUrl()+"|"+uploadResponse.getRecordId());
            }
            idCardResult.setBookList(list);
        }
    }
    /**
    * @desc 暂存征信数据
    */
    private void cacheData(String letterId){
        if(applyUser == null){
            ToastView.show("请验证申请人信息");
            return;
        }

        tempData.clear();
        LetterInfoManager letterInfoManager = new LetterInfoManager();
        if(TextUtils.isEmpty(saveId)){
            // A random key is made first and then replaced by letterId when one is passed, so
            // drafts of an existing record share the record's code.
            saveId = UUID.randomUUID().toString();

            saveId = TextUtils.isEmpty(letterId)?saveId:letterId;
        //申请人征信信息
        saveLetter(applyUser,letterInfoManager,1,letterId);
        //申请人配偶征信信息
        if(applyUser2 == null){
            // An empty holder is stored in the field itself, so afterwards the role is non-null
            // but nameless, and submit paths still skip it because its name is empty.
            applyUser2 = new CheckLetterIdCardActivity.IdCardResult();
        }
        saveLetter(applyUser2,letterInfoManager,2,letterId);
        //担保人征信信息
        if(dutyUser == null){
            dutyUser = new CheckLetterIdCardActivity.IdCardResult();
        }
        saveLetter(dutyUser,letterInfoManager,3,letterId);
        //担保人配偶征信信息
        if(dutyUser2 == null){
            dutyUser2 = new CheckLetterIdCardActivity.IdCardResult();
        }
        saveLetter(dutyUser2,letterInfoManager,4,letterId);
        }else {

            // Each updateLetter call uploads straight away instead of buffering into tempData.
            updateLetter(applyUser,letterInfoManager,1);
            //申请人配偶征信信息
            if(applyUser2 == null){
                applyUser2 = new CheckLetterIdCardActivity.IdCardResult();
            }
            updateLetter(applyUser2,letterInfoManager,2);
            //担保人征信信息
            if(dutyUser == null){
                dutyUser = new CheckLetterIdCardActivity.IdCardResult();
            }
            updateLetter(dutyUser,letterInfoManager,3);
            //担保人配偶征信信息
            if(dutyUser2 == null){
                dutyUser2 = new CheckLetterIdCardActivity.IdCardResult();
            }
            updateLetter(dutyUser2,letterInfoManager,4);
        }



        // The "staged" toast appears only for new records; uploads for existing ones report
        // through saveToCloud's own toasts.
        if(TextUtils.isEmpty(letterId)){
            ToastView.show("征信已经暂存");
        }
    }

    /**
    * @desc 组装单条暂存数据，凑齐四条后开始上传
    */
    private void saveLetter(CheckLetterIdCardActivity.IdCardResult idCardResult,
                            LetterInfoManager letterInfoManager,int type,String letterId){
        LetterInfo data = new LetterInfo();
        data.setSaveId(saveId);
        // Creation date is today's date in year-month-day form, reset on every new save.
        data.setCreateDate(simpleDateFormat.format(new Date()));
        data.setUserCode(userCode);

        data.setType(type);
        if(type == 1){
            // Only the applicant draft reads the price field and business type, so those values
            // travel with type 1 alone.
            intentionPrice = etYixiangPrice.getText().toString().trim();
            data.setIntentionPrice(intentionPrice);
            data.setCarType(yeWuId);
            data.setCarTypeName(yeWuName);
            data.setBankCardNo(idCardResult.getBankCardNo());
        }
        data.setHandSet(idCardResult.getHandSet());
        data.setStandbyHandSet(idCardResult.getStandbyHandSet());

        data.setCapitalSourceBranchId(idCardResult.getBankId());
        data.setCapitalSourceBranchName(idCardResult.getBankName());
        data.setOtherQueryResult(idCardResult.getOtherQueryResult());
        data.setName(idCardResult.getName());
        data.setSex(idCardResult.getSex());
        data.setNation(idCardResult.getNation());
        data.setBirthday(idCardResult.getBirthday());
        data.setAddress(idCardResult.getAddress());
        data.setCode(idCardResult.getCode());
        data.setOffice(idCardResult.getOrg());
        data.setDateLimit(idCardResult.getDateLimit());
        data.setFrontImg(idCardResult.getFrontImg());
        data.setBackImg(idCardResult.getBackImg());
        data.setRecordId(idCardResult.getRecordId());

        if(idCardResult.getMultimediaImages()!=null){
            data.setMultimediaImages(idCardResult.getMultimediaImages());
        }
        // isBack is 1 for a new record and 2 when a record code is given; saveToCloud sends it
        // minus one as status, so 0 or 1.
        data.setIsBack(1);
        if(!TextUtils.isEmpty(letterId)){
            data.setIsBack(2);
            data.setBackInfo(idCardResult.getBackInfo());
        }
        // Book images are joined with commas, for example ["a|1", "b|2"] becomes "a|1,b|2",
        // matching the split in setDataByCache.
        if(idCardResult.getBookList()!=null&&!idCardResult.getBookList().isEmpty()){
            StringBuilder stringBuilder = new StringBuilder();
            for(int i=0;i<idCardResult.getBookList().size();i++){
                stringBuilder.append(idCardResult.getBookList().get(i));
                if(i<idCardResult.getBookList().size()-1){
                    stringBuilder.append(",");
                }
            }
            data.setBookList(stringBuilder.toString());
        }

        if(idCardResult.getDelList()!=null&&!idCardResult.getDelList().isEmpty()){
            StringBuilder stringBuilder = new StringBuilder();
            for(int i=0;i<idCardResult.getDelList().size();i++){
                stringBuilder.append(idCardResult.getDelList().get(i));
                if(i<idCardResult.getDelList().size()-1){
                    stringBuilder.append(",");
                }
            }
            data.setDelBookList(stringBuilder.toString());
        }
        tempData.add(data);
        // Exactly the fourth append starts the upload, so a buffer that was not cleared first
        // would grow past four and never trigger again.
        if(tempData.size() == 4){
            showProgressDialog("正在暂存..");
            saveToCloud(tempData.get(0));
        }
    }

    /**
    * @desc 保存到云端
    */
    private void saveToCloud(LetterInfo data){
        try {
            JSONObject jsonObject = new JSONObject();
            // Starts with the draft's saveId as "uuid"; further down this may be replaced by the
            // record id.
            jsonObject.put("uuid",data.getSaveId());
            jsonObject.put("userId",data.getUserCode());
            jsonObject.put("type",data.getType());
            //type==1时才有意向价格/业务品种/银行卡号
            String intentionPrice = data.getIntentionPrice();
            if(!TextUtils.isEmpty(intentionPrice)){
                jsonObject.put("intentionPrice",intentionPrice);
            }
            String carType = data.getCarType();
            String carTypeName = data.getCarTypeName();
            if(!TextUtils.isEmpty(carType)&&!TextUtils.isEmpty(carType)){
                jsonObject.put("carType",carType);
                jsonObject.put("carTypeName",carTypeName);
            }
            String bankCardNo = data.getBankCardNo();
            if(!TextUtils.isEmpty(bankCardNo)){
                jsonObject.put("bankCardNo",bankCardNo);
            }
            // Several optional text fields are written as "" instead of being left out, so
            // loadCloudStateData can read them with getString without a missing-key exception.
            jsonObject.put("name",TextUtils.isEmpty(data.getName())?"":data.getName());
            jsonObject.put("handSet",data.getHandSet());
            jsonObject.put("standbyHandSet",TextUtils.isEmpty(data.getStandbyHandSet())?"":data.getStandbyHandSet());
            jsonObject.put("capitalSourceBranchId",TextUtils.isEmpty(data.getCapitalSourceBranchId())?"":data.getCapitalSourceBranchId());
            jsonObject.put("capitalSourceBranchName",TextUtils.isEmpty(data.getCapitalSourceBranchName())?"":data.getCapitalSourceBranchName());
            jsonObject.put("otherQueryResult",TextUtils.isEmpty(data.getOtherQueryResult())?"":data.getOtherQueryResult());
            jsonObject.put("sex",data.getSex());
            jsonObject.put("nation",data.getNation());
            jsonObject.put("birthday",data.getBirthday());
            jsonObject.put("address",data.getAddress());
            jsonObject.put("idcard",data.getCode());
            jsonObject.put("office",data.getOffice());
            jsonObject.put("validate",data.getDateLimit());


            // The image list is stored as a Gson JSON string; the fastjson conversion below only
            // feeds the log output, and the Gson string is what goes into the payload.
            List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean>  multimediaImages=  data.getMultimediaImages();
            if (multimediaImages!=null){
                Gson gson=new Gson();
                String   str= gson.toJson(multimediaImages);
                String   result = JSON.toJSONString(str).replace("\\\"", "");
                Logger.d("转换前:",str);
                Logger.d("转换后:",result);
                jsonObject.put("multimediaImages",str);
            }
            // Converts "path|id" into "id,path" for the cloud format, for example "p.jpg|12"
            // becomes "12,p.jpg"; a value without a pipe is sent as the path alone, and an empty
            // value as "".
            String frontImg = data.getFrontImg();
            if(!TextUtils.isEmpty(frontImg)){
                String [] imgs = frontImg.split("\\|");
                if(imgs.length == 2){
                    String imgId = imgs[1];
                    String imgUrl = imgs[0];
                    jsonObject.put("cardFrontPath",imgId+","+imgUrl);
                }else{
                    jsonObject.put("cardFrontPath",""+imgs[0]);
                }
            }else{
                jsonObject.put("cardFrontPath","");
            }
            String cardBackImg = data.getBackImg();
            if(!TextUtils.isEmpty(cardBackImg)){
                String [] imgs = cardBackImg.split("\\|");
                if(imgs.length == 2){
                    String imgId = imgs[1];
                    String imgUrl = imgs[0];
                    jsonObject.put("cardBackPath",imgId+","+imgUrl);
                }else{
                    jsonObject.put("cardBackPath",""+imgs[0]);
                }
            }else{
                jsonObject.put("cardBackPath","");
            }
            // Each book entry "path|id" becomes "id||path" and entries are joined with commas, for
            // example "a|1,b|2" becomes "1||a,2||b"; entries without an id are joined with "||"
            // instead.
            String bookList = data.getBookList();
            if(!TextUtils.isEmpty(bookList)){
                StringBuilder bookStr= new StringBuilder();

                String[] books = bookList.split(",");
                for(int i=0;i<books.length;i++){
                    String[] tempImg = books[i].split("\\|");
                    if(tempImg.length == 2){
                        String imgId = tempImg[1];
                        String imgUrl = tempImg[0];
                        bookStr.append(imgId);
                        bookStr.append("||");
                        bookStr.append(imgUrl);

                        if(i<books.length-1){
                            bookStr.append(",");
                        }
                    }else{
                        bookStr.append(tempImg[0]);
                        if(i<books.length-1){
                            bookStr.append("||");
                        }
                    }
                }


                jsonObject.put("bookImg",bookStr.toString());
            }else{
                jsonObject.put("bookImg","");
            }
            jsonObject.put("createDate",data.getCreateDate());

            // Without a record id the draft's saveId is used as one; with a record id, the saveId
            // and the JSON "uuid" are replaced by it, so the cloud key matches the server record.
            if(TextUtils.isEmpty(data.getRecordId())){
                data.setRecordId(data.getSaveId());
            }else if(!TextUtils.isEmpty(data.getRecordId())){
                data.setSaveId(data.getRecordId());
                jsonObject.put("uuid",data.getSaveId());
            }


            jsonObject.put("believeId",data.getRecordId());
            jsonObject.put("bookId",data.getDelBookList());
            // isBack of 1 or 2 becomes status 0 or 1; loadCloudStateData adds one back.
            jsonObject.put("status",data.getIsBack()-1);

            // The cloud type is the draft type plus one: 1 gives "2", 2 gives "3", 3 gives "4", 4
            // gives "5"; any other draft type falls back to "2".
            String saveType = "2";
            if(data.getType() == 1){
                saveType = "2";
            }else if( data.getType() == 2){
                saveType = "3";
            }else if( data.getType() == 3){
                saveType = "4";
            }else if( data.getType() == 4){
                saveType = "5";
            }
            CloudStoreHttp.newInstance().save(saveType, jsonObject.toString(),data.getSaveId(), new CloudStoreHttp.OnCloudStoreListener() {
                @Override
                public void onError(String errMsg) {
                    dismissProgressDialog();
                    tempData.clear();
                    ToastView.show(errMsg);

                }
                @Override
                public void onSuccess(String s, List<String> data) {
                    dismissProgressDialog();
                    if(!tempData.isEmpty()){
                        saveToCloud(tempData.get(0));
                        tempData.remove(0);
                    }else {
                        ToastView.show("暂存成功");
                    }
                }
            });
        }catch (Exception e){
            Logger.e("暂存异常："+e.getMessage());
        }
    }

    /**
     * @desc 加载云端暂存的征信信息
     */
    private void loadCloudStateData(String type, final String key){
        showProgressDialog("正在加载缓存..");
        CloudStoreHttp.newInstance().findById(type, key, new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String errMsg) {

                dismissProgressDialog();
                ToastView.show(errMsg);
            }

            @Override
            public void onSuccess(String msg, List<String> data) {
                dismissProgressDialog();
                // Only the first element of the returned list is read.
                if(data != null) {
                    try{
                        String dataStr = data.get(0);
                        JSONObject jsonObject = new JSONObject(dataStr);
                        LetterInfo letterInfo = new LetterInfo();
                        letterInfo.setSaveId(jsonObject.getString("uuid"));
                        // A missing "userId" key is tolerated; the field then keeps its earlier
                        // value, and an empty result falls back to the current user.
                        try{
                            userId = jsonObject.getString("userId");
                        }catch (JSONException e){

                        }

                        if(TextUtils.isEmpty(userId)){
                            userId = userCode;
                        }
                        letterInfo.setUserCode(userId);
                        letterInfo.setType(jsonObject.getInt("type"));
                        if(jsonObject.has("intentionPrice")){
                            letterInfo.setIntentionPrice(TextUtils.isEmpty(jsonObject.getString("intentionPrice"))?"":jsonObject.getString("intentionPrice"));
                        }
                        if(jsonObject.has("carType")){
                            letterInfo.setCarType(TextUtils.isEmpty(jsonObject.getString("carType"))?"":jsonObject.getString("carType"));
                        }
                        if(jsonObject.has("carTypeName")){
                            letterInfo.setCarTypeName(TextUtils.isEmpty(jsonObject.getString("carTypeName"))?"":jsonObject.getString("carTypeName"));
                        }
                        if(jsonObject.has("bankCardNo")){
                            letterInfo.setBankCardNo(TextUtils.isEmpty(jsonObject.getString("bankCardNo"))?"":jsonObject.getString("bankCardNo"));
                        }

                        // Name, phone and backup phone are read with getString without a has()
                        // check, so a draft lacking any of them throws and goes to the outer
                        // catch, which skips the draft.
                        letterInfo.setName(TextUtils.isEmpty(jsonObject.getString("name"))?"":jsonObject.getString("name"));
                        letterInfo.setHandSet(TextUtils.isEmpty(jsonObject.getString("handSet"))?"":jsonObject.getString("handSet"));
                        letterInfo.setStandbyHandSet(TextUtils.isEmpty(jsonObject.getString("standbyHandSet"))?"":jsonObject.getString("standbyHandSet"));


                        if(jsonObject.has("otherQueryResult")){
                            letterInfo.setOtherQueryResult(TextUtils.isEmpty(jsonObject.getString("otherQueryResult"))?"":jsonObject.getString("otherQueryResult"));
                        }
                        letterInfo.setSex(jsonObject.getString("sex"));
                        if(jsonObject.has("capitalSourceBranchId")){
                            letterInfo.setBankId(TextUtils.isEmpty(jsonObject.getString("capitalSourceBranchId"))?"":jsonObject.getString("capitalSourceBranchId"));
                        }
                        if(jsonObject.has("capitalSourceBranchName")){
                            letterInfo.setBankName(TextUtils.isEmpty(jsonObject.getString("capitalSourceBranchName"))?"":jsonObject.getString("capitalSourceBranchName"));
                        }
                        letterInfo.setNation(jsonObject.getString("nation"));
                        letterInfo.setBirthday(jsonObject.getString("birthday"));
                        letterInfo.setAddress(jsonObject.getString("address"));
                        letterInfo.setCode(jsonObject.getString("idcard"));
                        letterInfo.setOffice(jsonObject.getString("office"));
                        letterInfo.setDateLimit(jsonObject.getString("validate"));

                        String cardFrontImg = jsonObject.getString("cardFrontPath");
                        // The image list is parsed with fastjson from the string that saveToCloud
                        // stored with Gson.
                        if(jsonObject.has("multimediaImages")){
                            String   str=  jsonObject.getString("multimediaImages");
                            List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> list = JSONArray.parseArray(str, MultimediaManageResponseObject.RecordBean.MultimediaImagesBean.class);
                            letterInfo.setMultimediaImages(list);

                        }
                        // Reverses the cloud format "id,path" back to "path|id", for example
                        // "12,p.jpg" becomes "p.jpg|12"; a value with one part is kept as is.
                        if(!TextUtils.isEmpty(cardFrontImg)){
                            String [] frontImgs = cardFrontImg.split(",");
                            if(frontImgs.length == 2){
                                String imgId = frontImgs[0];
                                String imgUrl = frontImgs[1];


                                letterInfo.setFrontImg(imgUrl+"|"+imgId);
                            }else{
                                letterInfo.setFrontImg(frontImgs[0]);
                            }
                        }

                        String cardBackImg = jsonObject.getString("cardBackPath");
                        if(!TextUtils.isEmpty(cardBackImg)){
                            String [] backImgs = cardBackImg.split(",");
                            if(backImgs.length == 2){
                                String imgId = backImgs[0];
                                String imgUrl = backImgs[1];

                                letterInfo.setBackImg(imgUrl+"|"+imgId);
                            }else{
                                letterInfo.setBackImg(backImgs[0]);
                            }
                        }

                        // With commas, each entry "id||path" becomes "path|id" and entries are
                        // rejoined with commas, for example "1||a,2||b" becomes "a|1,b|2". Without
                        // a comma, the parts separated by "||" are rejoined with commas.
                        String bookImg = jsonObject.getString("bookImg");
                        if(!TextUtils.isEmpty(bookImg)){
                            StringBuilder bookListBuilder = new StringBuilder();
                            if(bookImg.indexOf(",")!=-1){
                                String [] bookImgs = bookImg.split(",");
                                for (int i=0;i<bookImgs.length;i++){
                                    String[] temp =bookImgs[i].split("\\|\\|");
                                    if(temp.length == 2){
                                        String imgId = temp[0];
                                        String imgUrl = temp[1];
                                        bookListBuilder.append(imgUrl);
                                        bookListBuilder.append("|");
                                        bookListBuilder.append(imgId);
                                    }else{
                                        bookListBuilder.append(bookImgs[i]);
                                    }
                                    if(i<bookImgs.length-1){
                                        bookListBuilder.append(",");
                                    }
                                }

                            }else{
                                String [] bookImgs = bookImg.split("\\|\\|");
                                for (int i=0;i<bookImgs.length;i++){
                                    bookListBuilder.append(bookImgs[i]);
                                    if(i<bookImgs.length-1){
                                        bookListBuilder.append(",");
                                    }
                                }
                            }

                            letterInfo.setBookList(bookListBuilder.toString());
                        }
                        // A missing "createDate" key is tolerated; an empty result becomes today's
                        // date, and the value is kept in the field for later updateLetter calls.
                        try{
                            createDate = jsonObject.getString("createDate");
                        }catch (JSONException e){

                        }

                        if(TextUtils.isEmpty(createDate)){
                            createDate = simpleDateFormat.format(new Date());
                        }

                        letterInfo.setCreateDate(createDate);
                        String believeId = jsonObject.getString("believeId");
                        letterInfo.setRecordId(believeId);
                        String bookId = jsonObject.getString("bookId");
                        letterInfo.setDelBookList(bookId);
                        // Status 0 or 1 becomes isBack 1 or 2, the reverse of the subtraction in
                        // saveToCloud.
                        int status = jsonObject.getInt("status");
                        letterInfo.setIsBack(status+1);


                        showCloudStore(letterInfo);
                        // Pops the next queued role only after this one is shown, so fetches run
                        // one at a time in queue order.
                        if(!types.isEmpty()){
                            String [] ss = types.get(0).split(",");
                            types.remove(0);
                            loadCloudStateData(ss[0],ss[1]);
                        }
                    }catch (Exception e){
                        if(!types.isEmpty()){
                            String [] ss = types.get(0).split(",");
                            types.remove(0);
                            loadCloudStateData(ss[0],ss[1]);
                        }
                        Logger.e("加载缓存失败："+e.getMessage());
                    }
                }else {
                    // When no draft exists and this was cloud type "2" for an existing record, the
                    // server record is loaded instead and the chain stops; for any other type it
                    // moves on to the next queued role.
                    if(!TextUtils.isEmpty(letterId)&&TextUtils.equals("2",type)){
                        //没有暂存数据时读取在线征信信息
                        loadServerData();
                    }else{
                        if(!types.isEmpty()){
                            String [] ss = types.get(0).split(",");
                            types.remove(0);
                            loadCloudStateData(ss[0],ss[1]);
                        }

                    }

                }
            }
        });
    }

    /***
    * @desc 组装更新的暂存数据并上传
    */
    private void updateLetter(CheckLetterIdCardActivity.IdCardResult idCardResult,
                              LetterInfoManager letterInfoManager,int type){
        LetterInfo data = new LetterInfo();
        data.setSaveId(saveId);
        data.setType(type);
        // As in saveLetter, only the applicant draft carries price, business type and bank card.
        if(type == 1){
            intentionPrice = etYixiangPrice.getText().toString().trim();
            data.setIntentionPrice(intentionPrice);
            data.setCarType(yeWuId);
            data.setCarTypeName(yeWuName);
            data.setBankCardNo(idCardResult.getBankCardNo());
        }
        data.setCreateDate(createDate);
        data.setUserCode(userId);
        data.setName(idCardResult.getName());
        data.setHandSet(idCardResult.getHandSet());
        data.setStandbyHandSet(idCardResult.getStandbyHandSet());
        // The bank branch is written both as capital-source fields and as bank fields, so either
        // name reads the same value.
        data.setCapitalSourceBranchId(idCardResult.getBankId());
        data.setCapitalSourceBranchName(idCardResult.getBankName());
        data.setBankId(idCardResult.getBankId());
        data.setBankName(idCardResult.getBankName());
        data.setOtherQueryResult(idCardResult.getOtherQueryResult());
        data.setSex(idCardResult.getSex());
        data.setNation(idCardResult.getNation());
        data.setBirthday(idCardResult.getBirthday());
        data.setAddress(idCardResult.getAddress());
        data.setCode(idCardResult.getCode());
        data.setOffice(idCardResult.getOrg());
        data.setDateLimit(idCardResult.getDateLimit());
        data.setFrontImg(idCardResult.getFrontImg());
        data.setBackImg(idCardResult.getBackImg());

        if(idCardResult.getMultimediaImages()!=null){
            idCardResult.getMultimediaImages();
            data.setMultimediaImages(idCardResult.getMultimediaImages());
        }
        data.setIsBack(1);
        if(idCardResult.getBookList()!=null&&!idCardResult.getBookList().isEmpty()){
            StringBuilder stringBuilder = new StringBuilder();
            for(int i=0;i<idCardResult.getBookList().size();i++){
                stringBuilder.append(idCardResult.getBookList().get(i));
                if(i<idCardResult.getBookList().size()-1){
                    stringBuilder.append(",");
                }
            }
            data.setBookList(stringBuilder.toString());
        }
        if(idCardResult.getDelList()!=null&&!idCardResult.getDelList().isEmpty()){
            StringBuilder stringBuilder = new StringBuilder();
            for(int i=0;i<idCardResult.getDelList().size();i++){
                stringBuilder.append(idCardResult.getDelList().get(i));
                if(i<idCardResult.getDelList().size()-1){
                    stringBuilder.append(",");
                }
            }
            data.setDelBookList(stringBuilder.toString());
        }
        saveToCloud(data);
    }
    /**
    * @desc 提交在线征信信息
    */
    private void submitData(String isSubmit){
        if(applyUser == null){
            ToastView.show("请验证申请人信息");
            return;
        }
        intentionPrice = etYixiangPrice.getText().toString().trim();
        if("1".equals(isSubmit)){
            if(TextUtils.isEmpty(yeWuId)){
                ToastView.show("请选择业务品种");
                return;
            }
            if(TextUtils.isEmpty(intentionPrice)){
                ToastView.show("请输入意向价格");
                return;
            }
        }



        List<CreditRequestParam> creditList = new LinkedList<>();
        // Always true here because of the early return above; the applicant is always the first
        // entry.
        if(applyUser !=null){
            //申请人数据

            CreditRequestParam creditRequestParam = new CreditRequestParam();
            creditRequestParam.setType("1");
            creditRequestParam.setHandSet(applyUser.getHandSet());
            creditRequestParam.setStandbyHandSet(applyUser.getStandbyHandSet());
            creditRequestParam.setUserName(applyUser.getName());
            creditRequestParam.setSex(applyUser.getSex());
            creditRequestParam.setBirthday(applyUser.getBirthday());
            creditRequestParam.setNation(applyUser.getNation());
            creditRequestParam.setIdAddress(applyUser.getAddress());
            creditRequestParam.setIssuingAuthority(applyUser.getOrg());
            creditRequestParam.setLimit(applyUser.getDateLimit());
            creditRequestParam.setIde(applyUser.getCode());
            creditRequestParam.setBankCardNo(applyUser.getBankCardNo());
            creditRequestParam.setCapitalSourceBranchId(applyUser.getBankId());

            List<UploadParam> lst = new LinkedList<>();

            // Front and back images are sent whatever they hold, including null, since this path
            // creates the record and has nothing to compare against.
            UploadParam front = new UploadParam();
            front.setPersonType("1");
            front.setType("SFZXX");
            front.setTypeName("申请人身份证");
            front.setCategory("SQRSFZ");
            front.setCategoryName("申请人身份证");
            front.setDirection("front");
            front.setPicUrl(applyUser.getFrontImg());
            lst.add(front);

            UploadParam back = new UploadParam();
            back.setPersonType("1");
            back.setType("SFZXX");
            back.setTypeName("申请人身份证");
            back.setCategory("SQRSFZ");
            back.setCategoryName("申请人身份证");
            back.setDirection("back");
            back.setPicUrl(applyUser.getBackImg());
            lst.add(back);

            if(applyUser.getBookList()!=null){
                for (String img:applyUser.getBookList()) {
                    UploadParam uploadParam = new UploadParam();
                    uploadParam.setCategory("ZXCXSQS2");
                    uploadParam.setCategoryName("征信查询授权书");
                    uploadParam.setDirection("");
                    uploadParam.setPersonType("1");
                    // Only the part before the first "|" is sent, so "a.jpg|12" sends "a.jpg" and
                    // the record id is dropped for a new record.
                    uploadParam.setPicUrl(img.split("\\|")[0]);
                    uploadParam.setType("ZXCXSQS");
                    uploadParam.setTypeName("征信查询授权书");
                    lst.add(uploadParam);
                }
            }

            creditRequestParam.setLst(lst);
            creditRequestParam.setMultimediaImages(applyUser.getMultimediaImages());
            creditList.add(creditRequestParam);
        }


        // A nameless holder, such as an empty placeholder from cacheData, is skipped, so unused
        // roles never reach the server.
        if(applyUser2 != null && !TextUtils.isEmpty(applyUser2.getName())){
            //申请人配偶

            CreditRequestParam creditRequestParam = new CreditRequestParam();
            creditRequestParam.setType("2");
            creditRequestParam.setHandSet(applyUser2.getHandSet());
            creditRequestParam.setStandbyHandSet(applyUser2.getStandbyHandSet());
            creditRequestParam.setUserName(applyUser2.getName());
            creditRequestParam.setSex(applyUser2.getSex());
            creditRequestParam.setBirthday(applyUser2.getBirthday());
            creditRequestParam.setNation(applyUser2.getNation());
            creditRequestParam.setIdAddress(applyUser2.getAddress());
            creditRequestParam.setIssuingAuthority(applyUser2.getOrg());
            creditRequestParam.setLimit(applyUser2.getDateLimit());
            creditRequestParam.setIde(applyUser2.getCode());
            creditRequestParam.setCapitalSourceBranchId(applyUser2.getBankId());
            List<UploadParam> lst = new LinkedList<>();

            UploadParam front = new UploadParam();
            front.setPersonType("2");
            front.setType("SFZXX");
            front.setTypeName("配偶身份证");
            front.setCategory("POSFZ");
            front.setCategoryName("配偶身份证");
            front.setDirection("front");
            front.setPicUrl(applyUser2.getFrontImg());
            lst.add(front);

            UploadParam back = new UploadParam();
            back.setPersonType("2");
            back.setType("SFZXX");
            back.setTypeName("配偶身份证");
            back.setCategory("POSFZ");
            back.setCategoryName("配偶身份证");
            back.setDirection("back");
            back.setPicUrl(applyUser2.getBackImg());
            lst.add(back);

            if(applyUser2.getBookList()!=null){
                for (String img:applyUser2.getBookList()) {
                    UploadParam uploadParam = new UploadParam();
                    uploadParam.setCategory("ZXCXSQS2");
                    uploadParam.setCategoryName("征信查询授权书");
                    uploadParam.setDirection("");
                    uploadParam.setPersonType("2");
                    uploadParam.setPicUrl(img.split("\\|")[0]);
                    uploadParam.setType("ZXCXSQS");
                    uploadParam.setTypeName("征信查询授权书");
                    lst.add(uploadParam);
                }
            }
            creditRequestParam.setLst(lst);
            creditRequestParam.setMultimediaImages(applyUser2.getMultimediaImages());
            creditList.add(creditRequestParam);
        }


        if(dutyUser != null && !TextUtils.isEmpty(dutyUser.getName())){
            //担保人

            CreditRequestParam creditRequestParam = new CreditRequestParam();
            creditRequestParam.setType("3");
            creditRequestParam.setHandSet(dutyUser.getHandSet());
            creditRequestParam.setStandbyHandSet(dutyUser.getStandbyHandSet());
            creditRequestParam.setUserName(dutyUser.getName());
            creditRequestParam.setSex(dutyUser.getSex());
            creditRequestParam.setBirthday(dutyUser.getBirthday());
            creditRequestParam.setNation(dutyUser.getNation());
            creditRequestParam.setIdAddress(dutyUser.getAddress());
            creditRequestParam.setIssuingAuthority(dutyUser.getOrg());
            creditRequestParam.setLimit(dutyUser.getDateLimit());
            creditRequestParam.setIde(dutyUser.getCode());
            creditRequestParam.setCapitalSourceBranchId(dutyUser.getBankId());

            List<UploadParam> lst = new LinkedList<>();

            UploadParam front = new UploadParam();
            front.setPersonType("3");
            front.setType("SFZXX");
            front.setTypeName("担保人身份证");
            front.setCategory("DBRSFZ");
            front.setCategoryName("担保人身份证");
            front.setDirection("front");
            front.setPicUrl(dutyUser.getFrontImg());
            lst.add(front);

            UploadParam back = new UploadParam();
            back.setPersonType("3");
            back.setType("SFZXX");
            back.setTypeName("担保人身份证");
            back.setCategory("DBRSFZ");
            back.setCategoryName("担保人身份证");
            back.setDirection("back");
            back.setPicUrl(dutyUser.getBackImg());
            lst.add(back);

            if(dutyUser.getBookList()!=null){
                for (String img:dutyUser.getBookList()) {
                    UploadParam uploadParam = new UploadParam();
                    uploadParam.setCategory("ZXCXSQS2");
                    uploadParam.setCategoryName("征信查询授权书");
                    uploadParam.setDirection("");
                    uploadParam.setPersonType("3");
                    uploadParam.setPicUrl(img.split("\\|")[0]);
                    uploadParam.setType("ZXCXSQS");
                    uploadParam.setTypeName("征信查询授权书");
                    lst.add(uploadParam);
                }
            }
            creditRequestParam.setLst(lst);
            creditRequestParam.setMultimediaImages(dutyUser.getMultimediaImages());
            creditList.add(creditRequestParam);
        }


        if(dutyUser2 != null && !TextUtils.isEmpty(dutyUser2.getName())){
            //担保人配偶

            CreditRequestParam creditRequestParam = new CreditRequestParam();
            creditRequestParam.setType("4");
            creditRequestParam.setHandSet(dutyUser2.getHandSet());
            creditRequestParam.setStandbyHandSet(dutyUser2.getStandbyHandSet());
            creditRequestParam.setUserName(dutyUser2.getName());
            creditRequestParam.setSex(dutyUser2.getSex());
            creditRequestParam.setBirthday(dutyUser2.getBirthday());
            creditRequestParam.setNation(dutyUser2.getNation());
            creditRequestParam.setIdAddress(dutyUser2.getAddress());
            creditRequestParam.setIssuingAuthority(dutyUser2.getOrg());
            creditRequestParam.setLimit(dutyUser2.getDateLimit());
            creditRequestParam.setIde(dutyUser2.getCode());
            creditRequestParam.setCapitalSourceBranchId(dutyUser2.getBankId());
            List<UploadParam> lst = new LinkedList<>();

            UploadParam front = new UploadParam();
            front.setPersonType("4");
            front.setType("SFZXX");
            front.setTypeName("担保人配偶身份证");
            front.setCategory("DBRPOSFZ");
            front.setCategoryName("担保人配偶身份证");
            front.setDirection("front");
            front.setPicUrl(dutyUser2.getFrontImg());
            lst.add(front);

            UploadParam back = new UploadParam();
            back.setPersonType("4");
            back.setType("SFZXX");
            back.setTypeName("担保人配偶身份证");
            back.setCategory("DBRPOSFZ");
            back.setCategoryName("担保人配偶身份证");
            back.setDirection("back");
            back.setPicUrl(dutyUser2.getBackImg());
            lst.add(back);

            if(dutyUser2.getBookList()!=null){
                for (String img:dutyUser2.getBookList()) {
                    UploadParam uploadParam = new UploadParam();
                    uploadParam.setCategory("ZXCXSQS2");
                    uploadParam.setCategoryName("征信查询授权书");
                    uploadParam.setDirection("");
                    uploadParam.setPersonType("4");
                    uploadParam.setPicUrl(img.split("\\|")[0]);
                    uploadParam.setType("ZXCXSQS");
                    uploadParam.setTypeName("征信查询授权书");
                    lst.add(uploadParam);
                }
            }
            creditRequestParam.setLst(lst);
            creditRequestParam.setMultimediaImages(dutyUser2.getMultimediaImages());
            creditList.add(creditRequestParam);
        }

        final CreditAddRequestObject requestObject = new CreditAddRequestObject();
        final CreditAddRequestParam param = new CreditAddRequestParam();

        // City code comes from the application's stored location info.
        BaiduLocationInfo info = CustomApplication.getLocationInfo();
        param.setCityCode(info.getCityCode());
        // The price is sent only when entered; new BigDecimal needs plain decimal text such as
        // "120000" or "12.5".
        if(!TextUtils.isEmpty(intentionPrice)){
            param.setIntentionPrice(new BigDecimal(intentionPrice));
        }
        param.setCarType(yeWuId);
        param.setCarTypeName(yeWuName);


        // Passes the save/submit flag through, so "0" stores a saved state and "1" a submitted one
        // on the same endpoint.
        param.setIsUpdateSubmit(isSubmit);
        param.setCreditList(creditList);
        requestObject.setParam(param);
        showProgressDialog("正在提交..");
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1061, new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject o) {
                dismissProgressDialog();
                eventSendRefresh();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(ResponseBaseObject o) {
                dismissProgressDialog();
                // On error the screen stays open with all entered data, so the user can retry.
                ToastView.show(o.getMessage());
            }
        });

    }
    /***
    * @desc 清除缓存
    */
    private void clearCache(){
        showProgressDialog("正在删除缓存..");
        CloudStoreHttp.newInstance().delete(saveId, new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String errMsg) {


                dismissProgressDialog();
                eventSendRefresh();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onSuccess(String msg, List<String> data) {
                dismissProgressDialog();
                setResult(RESULT_OK);
                finish();
            }
        });
    }


    /**
     * Posts changes to an existing record at URL_1070. It has the same checks and role rules as
     * submitData but tags each person with its record id and letterId, and sends only new images
     * plus the record ids of images to remove. It needs loadServerData or the user to have filled
     * the image fields of every included person.
     */
    private void updateData(String isSubmit){
        intentionPrice = etYixiangPrice.getText().toString().trim();
        if("1".equals(isSubmit)){
            if(TextUtils.isEmpty(yeWuId)){
                ToastView.show("请选择业务品种");
                return;
            }
            if(TextUtils.isEmpty(intentionPrice)){
                ToastView.show("请输入意向价格");
                return;
            }
        }

        List<CreditRequestParam> creditList = new LinkedList<>();
        if(applyUser !=null){
            //申请人数据
            CreditRequestParam creditRequestParam = new CreditRequestParam();
            creditRequestParam.setType("1");
            // The server record id ties this entry to the stored person; a role added during this
            // edit has no record id and is sent without one.
            creditRequestParam.setRecordId(applyUser.getRecordId());
            creditRequestParam.setApplyUserCode(letterId);
            creditRequestParam.setUserName(applyUser.getName());
            creditRequestParam.setHandSet(applyUser.getHandSet());
            creditRequestParam.setStandbyHandSet(applyUser.getStandbyHandSet());
            creditRequestParam.setSex(applyUser.getSex());
            creditRequestParam.setBirthday(applyUser.getBirthday());
            creditRequestParam.setNation(applyUser.getNation());
            creditRequestParam.setIdAddress(applyUser.getAddress());
            creditRequestParam.setIssuingAuthority(applyUser.getOrg());
            creditRequestParam.setLimit(applyUser.getDateLimit());
            creditRequestParam.setIde(applyUser.getCode());
            creditRequestParam.setBankCardNo(applyUser.getBankCardNo());
            creditRequestParam.setCapitalSourceBranchId(applyUser.getBankId());


            List<UploadParam> lst = new LinkedList<>();
            // A path starting with "http" is an image already on the server and is not resent. Any
            // other path is sent as new, and when it carries "|id" a second entry with only that
            // record id is added; for example "local.jpg|55" yields an upload for "local.jpg" and
            // an entry for record 55.
            String[] tempFrontImg = applyUser.getFrontImg().split("\\|");
            if(!tempFrontImg[0].startsWith("http")){
                UploadParam front = new UploadParam();
                front.setPersonType("1");
                front.setType("SFZXX");
                front.setTypeName("申请人身份证");
                front.setCategory("SQRSFZ");
                front.setCategoryName("申请人身份证");
                front.setDirection("front");
                front.setPicUrl(tempFrontImg[0]);
                lst.add(front);

                if(tempFrontImg.length>1){
                    UploadParam delFront = new UploadParam();
                    delFront.setRecordId(tempFrontImg[1]);
                    lst.add(delFront);
                }
            }

            // Same rule for the back image: a server URL sends nothing, a local path sends an
            // upload plus, when present, the old record id.
            String[] tempBackImg = applyUser.getBackImg().split("\\|");
            if(!tempBackImg[0].startsWith("http")){
                UploadParam back = new UploadParam();
                back.setPersonType("1");
                back.setType("SFZXX");
                back.setTypeName("申请人身份证");
                back.setCategory("SQRSFZ");
                back.setCategoryName("申请人身份证");
                back.setDirection("back");
                back.setPicUrl(tempBackImg[0]);
                lst.add(back);

                if(tempBackImg.length>1){
                    UploadParam delFront = new UploadParam();
                    delFront.setRecordId(tempBackImg[1]);
                    lst.add(delFront);
                }
            }

            List<String> bookList = applyUser.getBookList();
            if(bookList!=null){
                for (String s:bookList) {
                    // Only entries that split on "|" into more than two parts are sent as new
                    // authorization images; entries of the form "url|id" from
                    // setServerIdCardResult have two parts and are not resent.
                    String [] imgs = s.split("\\|");
                    if(imgs.length>2){
                        UploadParam uploadParam = new UploadParam();
                        uploadParam.setCategory("ZXCXSQS2");
                        uploadParam.setCategoryName("征信查询授权书");
                        uploadParam.setDirection("");
                        uploadParam.setPersonType("1");
                        uploadParam.setPicUrl(imgs[0]);
                        uploadParam.setType("ZXCXSQS");
                        uploadParam.setTypeName("征信查询授权书");
                        lst.add(uploadParam);
                    }
                }
            }


            // Each removed image adds an entry with only its record id, taken from the part after
            // the first "|"; for example "a.jpg|31" sends record 31.
            List<String> delList = applyUser.getDelList();
            if(delList!=null&& !delList.isEmpty()){
                for (String delStr:delList) {
                    UploadParam delImg = new UploadParam();
                    delImg.setRecordId(delStr.split("\\|")[1]);
                    lst.add(delImg);
                }
            }
            creditRequestParam.setLst(lst);
            creditRequestParam.setMultimediaImages(applyUser.getMultimediaImages());
            creditList.add(creditRequestParam);
        }


        // Spouse entries follow the same image and delete rules as the applicant, tagged with
        // person type "2".
        if(applyUser2 != null && !TextUtils.isEmpty(applyUser2.getName())){
            //申请人配偶数据
            CreditRequestParam creditRequestParam = new CreditRequestParam();
            creditRequestParam.setType("2");
            creditRequestParam.setRecordId(applyUser2.getRecordId());
            creditRequestParam.setApplyUserCode(letterId);
            creditRequestParam.setUserName(applyUser2.getName());
            creditRequestParam.setHandSet(applyUser2.getHandSet());
            creditRequestParam.setStandbyHandSet(applyUser2.getStandbyHandSet());
            creditRequestParam.setSex(applyUser2.getSex());
            creditRequestParam.setBirthday(applyUser2.getBirthday());
            creditRequestParam.setNation(applyUser2.getNation());
            creditRequestParam.setIdAddress(applyUser2.getAddress());
            creditRequestParam.setIssuingAuthority(applyUser2.getOrg());
            creditRequestParam.setLimit(applyUser2.getDateLimit());
            creditRequestParam.setIde(applyUser2.getCode());
            creditRequestParam.setCapitalSourceBranchId(applyUser2.getBankId());
            List<UploadParam> lst = new LinkedList<>();
            String[] tempFrontImg = applyUser2.getFrontImg().split("\\|");
            if(!tempFrontImg[0].startsWith("http")) {
                UploadParam front = new UploadParam();
                front.setPersonType("2");
                front.setType("SFZXX");
                front.setTypeName("配偶身份证");
                front.setCategory("POSFZ");
                front.setCategoryName("配偶身份证");
                front.setDirection("front");
                front.setPicUrl(tempFrontImg[0]);
                lst.add(front);

                if(tempFrontImg.length>1){
                    UploadParam delFront = new UploadParam();
                    delFront.setRecordId(tempFrontImg[1]);
                    lst.add(delFront);
                }
            }

            String[] tempBackImg = applyUser2.getBackImg().split("\\|");
            if(!tempBackImg[0].startsWith("http")) {
                UploadParam back2 = new UploadParam();
                back2.setPersonType("2");
                back2.setType("SFZXX");
                back2.setTypeName("配偶身份证");
                back2.setCategory("POSFZ");
                back2.setCategoryName("配偶身份证");
                back2.setDirection("back");
                back2.setPicUrl(tempBackImg[0]);
                lst.add(back2);
                if(tempBackImg.length>1){
                    UploadParam delFront = new UploadParam();
                    delFront.setRecordId(tempBackImg[1]);
                    lst.add(delFront);
                }
            }
            List<String> bookList = applyUser2.getBookList();
            if(bookList!=null){
                for (String s:bookList) {
                    String [] imgs = s.split("\\|");
                    if(imgs.length>2){
                        UploadParam uploadParam = new UploadParam();
                        uploadParam.setCategory("ZXCXSQS2");
                        uploadParam.setCategoryName("征信查询授权书");
                        uploadParam.setDirection("");
                        uploadParam.setPersonType("2");
                        uploadParam.setPicUrl(imgs[0]);
                        uploadParam.setType("ZXCXSQS");
                        uploadParam.setTypeName("征信查询授权书");
                        lst.add(uploadParam);
                    }
                }
            }
            List<String> delList = applyUser2.getDelList();
            if(delList!=null&& !delList.isEmpty()){
                for (String delStr:delList) {
                    UploadParam delImg = new UploadParam();
                    delImg.setRecordId(delStr.split("\\|")[1]);
                    lst.add(delImg);
                }
            }
            creditRequestParam.setLst(lst);
            creditRequestParam.setMultimediaImages(applyUser2.getMultimediaImages());
            creditList.add(creditRequestParam);
        }

        // Guarantor entries follow the same rules with person type "3", sent only when the
        // guarantor has a name.
        if(dutyUser != null && !TextUtils.isEmpty(dutyUser.getName())){
            //担保人数据
            CreditRequestParam creditRequestParam = new CreditRequestParam();
            creditRequestParam.setType("3");
            creditRequestParam.setHandSet(dutyUser.getHandSet());
            creditRequestParam.setStandbyHandSet(dutyUser.getStandbyHandSet());
            creditRequestParam.setApplyUserCode(letterId);

            creditRequestParam.setRecordId(dutyUser.getRecordId());
            creditRequestParam.setUserName(dutyUser.getName());
            creditRequestParam.setSex(dutyUser.getSex());
            creditRequestParam.setBirthday(dutyUser.getBirthday());
            creditRequestParam.setNation(dutyUser.getNation());
            creditRequestParam.setIdAddress(dutyUser.getAddress());
            creditRequestParam.setIssuingAuthority(dutyUser.getOrg());
            creditRequestParam.setLimit(dutyUser.getDateLimit());
            creditRequestParam.setIde(dutyUser.getCode());
            creditRequestParam.setCapitalSourceBranchId(dutyUser.getBankId());
            List<UploadParam> lst = new LinkedList<>();
            String[] tempFrontImg = dutyUser.getFrontImg().split("\\|");
            if(!tempFrontImg[0].startsWith("http")) {
                UploadParam front = new UploadParam();
                front.setPersonType("3");
                front.setType("SFZXX");
                front.setTypeName("担保人身份证");
                front.setCategory("DBRSFZ");
                front.setCategoryName("担保人身份证");
                front.setDirection("front");
                front.setPicUrl(tempFrontImg[0]);
                lst.add(front);

                if(tempFrontImg.length>1){
                    UploadParam delFront = new UploadParam();
                    delFront.setRecordId(tempFrontImg[1]);
                    lst.add(delFront);
                }
            }


            String[] tempBackImg = dutyUser.getBackImg().split("\\|");
            if(!tempBackImg[0].startsWith("http")) {
                UploadParam back3 = new UploadParam();
                back3.setPersonType("3");
                back3.setType("SFZXX");
                back3.setTypeName("担保人身份证");
                back3.setCategory("DBRSFZ");
                back3.setCategoryName("担保人身份证");
                back3.setDirection("back");
                back3.setPicUrl(tempBackImg[0]);
                lst.add(back3);

                if(tempBackImg.length>1){
                    UploadParam delFront = new UploadParam();
                    delFront.setRecordId(tempBackImg[1]);
                    lst.add(delFront);
                }
            }

            List<String> bookList = dutyUser.getBookList();
            if(bookList!=null){
                for (String s:bookList) {
                    String [] imgs = s.split("\\|");
                    if(imgs.length>2){
                        UploadParam uploadParam = new UploadParam();
                        uploadParam.setCategory("ZXCXSQS2");
                        uploadParam.setCategoryName("征信查询授权书");
                        uploadParam.setDirection("");
                        uploadParam.setPersonType("3");
                        uploadParam.setPicUrl(imgs[0]);
                        uploadParam.setType("ZXCXSQS");
                        uploadParam.setTypeName("征信查询授权书");
                        lst.add(uploadParam);
                    }
                }
            }

            List<String> delList = dutyUser.getDelList();
            if(delList!=null&& !delList.isEmpty()){
                for (String delStr:delList) {
                    UploadParam delImg = new UploadParam();
                    delImg.setRecordId(delStr.split("\\|")[1]);
                    lst.add(delImg);
                }
            }
            creditRequestParam.setLst(lst);
            creditRequestParam.setMultimediaImages(dutyUser.getMultimediaImages());
            creditList.add(creditRequestParam);
        }

        // Guarantor's spouse entries follow the same rules with person type "4", sent only when
        // named.
        if(dutyUser2 != null && !TextUtils.isEmpty(dutyUser2.getName())){
            //担保人配偶数据
            CreditRequestParam creditRequestParam = new CreditRequestParam();
            creditRequestParam.setType("4");
            creditRequestParam.setHandSet(dutyUser2.getHandSet());
            creditRequestParam.setStandbyHandSet(dutyUser2.getStandbyHandSet());
            creditRequestParam.setApplyUserCode(letterId);

            creditRequestParam.setRecordId(dutyUser2.getRecordId());
            creditRequestParam.setUserName(dutyUser2.getName());
            creditRequestParam.setSex(dutyUser2.getSex());
            creditRequestParam.setBirthday(dutyUser2.getBirthday());
            creditRequestParam.setNation(dutyUser2.getNation());
            creditRequestParam.setIdAddress(dutyUser2.getAddress());
            creditRequestParam.setIssuingAuthority(dutyUser2.getOrg());
            creditRequestParam.setLimit(dutyUser2.getDateLimit());
            creditRequestParam.setIde(dutyUser2.getCode());
            creditRequestParam.setCapitalSourceBranchId(dutyUser2.getBankId());
            List<UploadParam> lst = new LinkedList<>();

            String[] tempFrontImg = dutyUser2.getFrontImg().split("\\|");
            if(!tempFrontImg[0].startsWith("http")) {
                UploadParam front = new UploadParam();
                front.setPersonType("4");
                front.setType("SFZXX");
                front.setTypeName("担保人配偶身份证");
                front.setCategory("DBRPOSFZ");
                front.setCategoryName("担保人配偶身份证");
                front.setDirection("front");
                front.setPicUrl(tempFrontImg[0]);
                lst.add(front);

                if(tempFrontImg.length>1){
                    UploadParam delFront = new UploadParam();
                    delFront.setRecordId(tempFrontImg[1]);
                    lst.add(delFront);
                }
            }

            String[] tempBackImg = dutyUser2.getBackImg().split("\\|");
            if(!tempBackImg[0].startsWith("http")) {
                UploadParam back4 = new UploadParam();
                back4.setPersonType("4");
                back4.setType("SFZXX");
                back4.setTypeName("担保人配偶身份证");
                back4.setCategory("DBRPOSFZ");
                back4.setCategoryName("担保人配偶身份证");
                back4.setDirection("back");
                back4.setPicUrl(tempBackImg[0]);
                lst.add(back4);

                if(tempBackImg.length>1){
                    UploadParam delFront = new UploadParam();
                    delFront.setRecordId(tempBackImg[1]);
                    lst.add(delFront);
                }
            }

            List<String> bookList = dutyUser2.getBookList();
            if(bookList!=null){
                for (String s:bookList) {
                    String [] imgs = s.split("\\|");
                    if(imgs.length>2){
                        UploadParam uploadParam = new UploadParam();
                        uploadParam.setCategory("ZXCXSQS2");
                        uploadParam.setCategoryName("征信查询授权书");
                        uploadParam.setDirection("");
                        uploadParam.setPersonType("4");
                        uploadParam.setPicUrl(imgs[0]);
                        uploadParam.setType("ZXCXSQS");
                        uploadParam.setTypeName("征信查询授权书");
                        lst.add(uploadParam);
                    }
                }
            }


            List<String> delList = dutyUser2.getDelList();
            if(delList!=null&& !delList.isEmpty()){
                for (String delStr:delList) {
                    UploadParam delImg = new UploadParam();
                    delImg.setRecordId(delStr.split("\\|")[1]);
                    lst.add(delImg);
                }
            }
            creditRequestParam.setLst(lst);
            creditRequestParam.setMultimediaImages(dutyUser2.getMultimediaImages());
            creditList.add(creditRequestParam);
        }

        final CreditAddRequestObject requestObject = new CreditAddRequestObject();
        final CreditAddRequestParam param = new CreditAddRequestParam();
        // The request envelope is shared with submitData; only the endpoint and the record ids
        // inside the entries differ.
        param.setCreditList(creditList);
        BaiduLocationInfo info = CustomApplication.getLocationInfo();
        param.setCityCode(info.getCityCode());
        if(!TextUtils.isEmpty(intentionPrice)){
            param.setIntentionPrice(new BigDecimal(intentionPrice));
        }
        param.setCarType(yeWuId);
        param.setCarTypeName(yeWuName);
        param.setIsUpdateSubmit(isSubmit);
        requestObject.setParam(param);
        showProgressDialog("正在提交征信信息..");
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1070, new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject o) {
                dismissProgressDialog();
                // Unlike submitData, the server's message is shown before the screen closes.
                ToastView.show(o.getMessage());

                eventSendRefresh();

                setResult(RESULT_OK);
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
        logEntity = LogsUtil.createPageLog(PAGE_CODE,PAGE_TITLE,"CREDIT_LIST");
    }

    @Override
    protected void onStop() {
        super.onStop();
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }
}
