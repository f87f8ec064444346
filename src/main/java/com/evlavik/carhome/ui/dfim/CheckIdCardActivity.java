/*
 * Shows the fields read from a customer's ID card so they can be checked and corrected, then
 * returns them to the calling screen. The form is either filled from an IdCardResult passed in the
 * intent, or, when none is passed, filled by launching a card scanner. After a scan, both images
 * are uploaded, and then each uploaded image is sent to a recognition endpoint in turn, front
 * first and back second, with ossIndex tracking the side; the merged result fills the form.
 * Submitting checks that all eight fields are non-empty, writes them into idCardResult and returns
 * it with RESULT_OK, while text watchers and page logs record what the user does.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.idcard.IDCardBothActivity;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.carhome.oss.OSSFileBean;
import com.evlavik.carhome.oss.OSSFileResultBean;
import com.evlavik.carhome.oss.OSSUploadFile;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.tools.StringUtils;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.linkFace.CheckIdCardParam;
import com.evlavik.model.request.linkFace.CheckIdCardRequestObject;
import com.evlavik.model.response.linkFace.IDCardResponseObject;
import com.evlavik.model.response.linkFace.IDCardResponseParam;
import com.sensetime.idcard.IDCardRecognizer;

import java.io.File;
import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/**
 * One onClick serves two buttons: the top action button starts a rescan, and any other clicked
 * view, in practice the next button, is treated as submit.
 */
public class CheckIdCardActivity extends BaseActivity implements View.OnClickListener{

    /**
     * PAGE_TITLE and PAGE_CODE are passed to every LogsUtil call here, so page, button and input
     * logs from this screen share the same identifiers.
     */
    public static final String PAGE_TITLE = "客户身份证检测";
    public static final String PAGE_CODE="IDCARD_CHECK";

    private EditText nameView;
    private EditText sexView;
    private EditText mzView;
    private EditText birthdayView;
    private EditText addressView;
    private EditText cardView;
    private EditText officeView;
    private EditText validDateView;
    private ImageView frontImage;
    private ImageView backImage;
    private Button button;

    /**
     * Holds the front-side recognition response; when the back side comes back, only its timelimit
     * and authority are copied into this object before it is turned into idCardResult.
     */
    private IDCardResponseParam idCardResponseParam;
    /**
     * The object that is edited and finally returned; it is null when the caller passes no "card"
     * extra, and it is created lazily both after a scan and on submit.
     */
    private IdCardResult idCardResult;

    /**
     * Built once, on the first scan timeout, and then reused for later timeouts.
     */
    AlertDialog alertDialog;
    /**
     * When false, six fields are disabled; address and valid date are never disabled. It becomes
     * true after any scan result that passes the checks in onActivityResult.
     */
    private boolean iseDit;
    /**
     * Read from the data index under "PROJECT_IMG"; it is passed to the uploader and is also put
     * between imgHost and a relative image path to build display URLs.
     */
    private String imgType;
    private String imgHost;
    /**
     * Copied from idCardResult in setView and written back on submit. A new scan clears the alias
     * on idCardResult before recognition finishes, so the setView that follows sets this to "".
     */
    private String aliasName;
    /**
     * 身份证正页路径
     */
    private String carHomeFontImg;

    /**
     * 身份证反页路径
     */
    private String carHomeBackImg;
    /**
     * 身份证反面拍摄日期
     */
    private String idCardBackImgDate;
    /**
     * 身份证正面拍摄日期
     */
    private String idCardFrontImgDate;
    /**
     * 身份证反面地址
     */
    private String idCardBackImgLocation;
    /**
     * 身份证正面地址
     */
    private String idCardFrontImgLocation;
    //埋点
    private long time;

    /**
     * time and oldVal are shared by all eight text watchers: beforeTextChanged sets them and the
     * matching afterTextChanged reads them within the same edit.
     */
    private String oldVal;

    /**
     * Created in onStart and closed and submitted in onStop, so each visible period of the page
     * produces one log entry.
     */
    private CarHomeLogEntity logEntity;

    /**
     * ISEDit is not set here, so onCreate falls back to true and every field starts editable.
     */
    public static void  startCheckIdCardActivity(Activity context, IdCardResult result, int resultCode){
        Intent intent = new Intent(context, CheckIdCardActivity.class);
        intent.putExtra("card",result);
        context.startActivityForResult(intent,resultCode);
    }

    /**
     * Same as the other starter, but the caller decides whether the six identity fields start
     * disabled.
     */
    public static void  startCheckIdCardActivity(Activity context, IdCardResult result, boolean iseEdit,int resultCode){
        Intent intent = new Intent(context, CheckIdCardActivity.class);
        intent.putExtra("card",result);
        intent.putExtra("ISEDit",iseEdit);
        context.startActivityForResult(intent,resultCode);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_id_card);
        // Null when the starter passed no result; initView then launches the scanner at once
        // instead of filling the form.
        idCardResult = (IdCardResult) getIntent().getSerializableExtra("card");
        iseDit = getIntent().getBooleanExtra("ISEDit",true);
        imgType = (String) CustomApplication.getDataIndex().get("PROJECT_IMG");
        imgHost = GlideTool.getImgHost();
        // The top action button is relabeled as a rescan button and routed to onClick.
        initTitleView();
        topTitleView.setText(PAGE_TITLE);
        topActionButton.setText("重测");
        topActionButton.setOnClickListener(this);
        topActionButton.setVisibility(View.VISIBLE);
        // initView runs before initTextChangeEvent, so prefilled values set by setView here are
        // not logged as user input; later setView calls after a scan do fire the watchers.
        initView();
        initTextChangeEvent();
    }

    private void initView() {
        nameView = findViewById(R.id.name);
        sexView = findViewById(R.id.sex);
        mzView = findViewById(R.id.mz);
        birthdayView = findViewById(R.id.birthday);
        addressView = findViewById(R.id.address);
        cardView = findViewById(R.id.card_code);
        officeView = findViewById(R.id.office);
        validDateView = findViewById(R.id.valid_date);
        frontImage = findViewById(R.id.front_img);
        backImage = findViewById(R.id.back_img);
        button = findViewById(R.id.next_btn);
        button.setOnClickListener(this);
        // A passed result fills the form at once; without one, the scanner is started and the form
        // stays empty until recognition succeeds.
        if (idCardResult!=null){
            setView();
        }else {
            checkIdCard();
        }
        // Only six fields are locked; address and valid date stay editable even in read-only mode.
        if (!iseDit){
            nameView.setEnabled(false);
            sexView.setEnabled(false);
            mzView.setEnabled(false);
            birthdayView.setEnabled(false);
            cardView.setEnabled(false);
            officeView.setEnabled(false);
        }
    }

    /**
     * Besides filling the text fields, this copies the image paths into carHomeFontImg and
     * carHomeBackImg, so a submit without a rescan returns the same paths. For display, a path
     * that StringUtils.isStartWeb accepts is loaded as it is; otherwise imgHost and imgType are
     * prefixed by plain concatenation with no separator added, e.g. host H, type T and path p give
     * H+T+p.
     */
    private void setView() {
        aliasName = idCardResult.getAliasName();
        carHomeFontImg = idCardResult.getFrontImg();
        carHomeBackImg = idCardResult.getBackImg();
        nameView.setText(idCardResult.getName());
        sexView.setText(idCardResult.getSex());
        mzView.setText(idCardResult.getNation());
        birthdayView.setText(idCardResult.getBirthday());
        addressView.setText(idCardResult.getAddress());
        cardView.setText(idCardResult.getCode());
        officeView.setText(idCardResult.getOrg());
        validDateView.setText(idCardResult.getDateLimit());
        if (!TextUtils.isEmpty(idCardResult.getFrontImg())){
            GlideTool.loadImg(StringUtils.isStartWeb(idCardResult.getFrontImg())?idCardResult.getFrontImg():imgHost+imgType+ idCardResult.getFrontImg(),frontImage);
        }
        if (!TextUtils.isEmpty(idCardResult.getBackImg())){
            GlideTool.loadImg(StringUtils.isStartWeb(idCardResult.getBackImg())?idCardResult.getBackImg():imgHost+imgType+ idCardResult.getBackImg(),backImage);
        }

    }

    /**
     * Opens the scanner in front-recognition mode with request code 1; the result is handled in
     * onActivityResult, which checks the result code only and ignores the request code.
     */
    private void checkIdCard() {
        Intent scanIntent = new Intent(this, IDCardBothActivity.class);
        scanIntent.putExtra("com.sensetime.card.backDrawable", R.drawable.scan_back);
        scanIntent.putExtra("com.sensetime.idcard.recognizeMode", IDCardRecognizer.Mode.FRONT);
        scanIntent.putExtra("com.sensetime.card.scanTips", "请将身份证正面放入扫描框内");
        scanIntent.putExtra("com.sensetime.card.rectifiedImageFront", true);
        scanIntent.putExtra("com.sensetime.card.orientation", 1);
        scanIntent.putExtra("com.sensetime.card.rectifiedImage", true);
        scanIntent.putExtra("com.sensetime.card.scanRectOffset", 0);
        startActivityForResult(scanIntent,1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 counts as a scan result; any other result code, including backing out
        // of the scanner, closes this page as well, even when it was prefilled.
        if (resultCode==1){
            // A non-empty "timeout" extra means recognition timed out: the dialog offers a rescan,
            // and nothing else from this result is used.
            String timeout = data.getStringExtra("timeout");
            if(!TextUtils.isEmpty(timeout)){
                if(alertDialog == null) {
                    initTimeoutDialog();
                }
                alertDialog.show();
                return;
            }
            carHomeBackImg = data.getStringExtra("carHomeBackImg");
            carHomeFontImg = data.getStringExtra("carHomeFontImg");
            // Both local image paths are needed for the upload; if either is missing, the user is
            // told and the form is left as it was.
            if (carHomeFontImg == null || carHomeBackImg == null) {
                ToastView.show( "扫描失败,手机存储卡内存不足,请重新扫描");
                return;
            }
            if (idCardResult==null){
                idCardResult = new IdCardResult();
            }
            // The upload is asynchronous, so the field enabling and the alias reset below run
            // before any recognition result arrives.
            upLoadImg(carHomeFontImg, carHomeBackImg);
            iseDit =true;
            nameView.setEnabled(true);
            sexView.setEnabled(true);
            mzView.setEnabled(true);
            birthdayView.setEnabled(true);
            cardView.setEnabled(true);
            officeView.setEnabled(true);
            // Clears the alias for the newly scanned card; setView later reads this empty value
            // into aliasName.
            idCardResult.setAliasName("");
        }else {
            finish();
        }
    }

    /**
     * The dialog's confirm button dismisses it, logs the timeout button press, and restarts the
     * scanner.
     */
    private void initTimeoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("身份证识别提示");
        builder.setMessage("身份证识别超时，请重新识别。");
        //设置正面按钮
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "CHECK_TIMEOUT_BUTTON", "检测超时");
                checkIdCard();
            }
        });
        alertDialog = builder.create();
    }

    /**
     * Uploads the front and back files as one list, in that order, keyed "front" and "back". On
     * success the result list is stored and ossIndex is reset to 0 before the recognition chain
     * starts; on failure the progress dialog is closed and the uploader's message is shown.
     */
    private void upLoadImg(String imgFront,String imgBack) {
        showProgressDialog("正在检测身份证..");
        List<OSSFileBean> list = new LinkedList<>();
        OSSFileBean bean1 = new OSSFileBean();
        bean1.setFile(new File(imgFront));
        bean1.setKey("front");
        list.add(bean1);
        OSSFileBean bean2 = new OSSFileBean();
        bean2.setFile(new File(imgBack));
        bean2.setKey("back");
        list.add(bean2);
        OSSUploadFile.getInstance().uploadFileList(list, imgType ,new OSSUploadFile.OSSResultCallback() {
            @Override
            public void onSuccess(LinkedList<OSSFileResultBean> data) {
                ossResultList = data;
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
     * ossResultList and ossIndex are shared state for the two-step recognition chain. Index 0 is
     * read as the front image and index 1 as the back image.
     */
    LinkedList<OSSFileResultBean> ossResultList;

    private int ossIndex;

    /**
     * Sends the current uploaded image's key as the side and its file path as the URL, with type
     * "1", to URLConfig.URL_1009. A success at index 0 stores the response, moves to index 1 and
     * calls this method again; a success at index 1 merges both responses into the form. An error
     * at either step closes the progress dialog, shows the message and stops the chain, leaving
     * the form unchanged.
     */
    private void checkIDCard(){
        OSSFileResultBean ossFileResultBean = ossResultList.get(ossIndex);
        CheckIdCardRequestObject requestObject = new CheckIdCardRequestObject();
        CheckIdCardParam param = new CheckIdCardParam();
        param.setSide(ossFileResultBean.getKey());
        param.setUrl(ossFileResultBean.getFilePath());
        param.setType("1");
        requestObject.setParam(param);
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1009,
                new HttpTool.HttpCallBack<IDCardResponseObject>(){
                    @Override
                    public void onSuccess(IDCardResponseObject result) {
                        if (ossIndex==0){
                            idCardResponseParam = result.getData();
                            ossIndex = 1;
                            checkIDCard();
                        }else if (ossIndex==1){
                            dismissProgressDialog();
                            IDCardResponseParam data = result.getData();
                            // From the back-side response, only the validity period and issuing
                            // authority are taken; every other field comes from the front-side
                            // response.
                            idCardResponseParam.setTimelimit(data.getTimelimit());
                            idCardResponseParam.setAuthority(data.getAuthority());
                            String frontImg = ossResultList.get(0).getFilePath();
                            String backImg  = ossResultList.get(1).getFilePath();
                            idCardResult.setName(idCardResponseParam.getName());
                            idCardResult.setSex(idCardResponseParam.getSex());
                            idCardResult.setNation(idCardResponseParam.getNation());
                            // The birthday is the year, month and day joined with "-", with no
                            // padding added here, so parts "1990", "5" and "3" give "1990-5-3".
                            idCardResult.setBirthday(idCardResponseParam.getYear()+"-"+idCardResponseParam.getMonth()+"-"+idCardResponseParam.getDay());
                            idCardResult.setAddress(idCardResponseParam.getAddress());
                            idCardResult.setCode(idCardResponseParam.getNumber());
                            // The issuing authority set just above from the back-side response is
                            // what becomes org.
                            idCardResult.setOrg(idCardResponseParam.getAuthority());
                            idCardResult.setDateLimit(idCardResponseParam.getTimelimit());
                            // These are the uploaded paths, not the local scanner paths; setView
                            // below copies them into carHomeFontImg and carHomeBackImg, replacing
                            // the local paths stored in onActivityResult.
                            idCardResult.setBackImg(backImg);
                            idCardResult.setFrontImg(frontImg);
                            // Filling the fields here fires every text watcher, so each recognized
                            // value is also logged as an input change.
                            setView();
                            ToastView.show( "请仔细核对信息，如有错误请修改。");
                        }
                    }
                    @Override
                    public void onError(IDCardResponseObject o) {
                        dismissProgressDialog();
                        ToastView.show(o.getMessage());
                    }
                });
    }

    /**
     * Submit checks the fields in the order name, sex, nation, birthday, address, card number,
     * authority and valid date; the first empty one shows a toast and stops. Only emptiness is
     * checked, not format.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.top_action_btn) {
            LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "RESET_TEST_BUTTON", "重测");
            checkIdCard();

        }else {
            String name = nameView.getText().toString();
            String sex = sexView.getText().toString();
            String mz = mzView.getText().toString();
            String bir = birthdayView.getText().toString();
            String address = addressView.getText().toString();
            String card = cardView.getText().toString();
            String office = officeView.getText().toString();
            String date = validDateView.getText().toString();

            if (TextUtils.isEmpty(name)){
                ToastView.show( "请输入姓名");
                return;
            }
            if (TextUtils.isEmpty(sex)){
                ToastView.show( "请输入性别");
                return;
            }
            if (TextUtils.isEmpty(mz)){
                ToastView.show( "请输入名族");
                return;
            }
            if (TextUtils.isEmpty(bir)){
                ToastView.show( "请输入出生日期");
                return;
            }
            if (TextUtils.isEmpty(address)){
                ToastView.show( "请输入地址");
                return;
            }
            if (TextUtils.isEmpty(card)){
                ToastView.show( "请输入身份证号");
                return;
            }
            if (TextUtils.isEmpty(office)){
                ToastView.show( "请输入签发机关");
                return;
            }
            if (TextUtils.isEmpty(date)){
                ToastView.show( "请输入有效期限");
                return;
            }

            // Reached when no result was passed and no scan has completed, so a fully hand-typed
            // card can still be returned.
            if (idCardResult==null){
                idCardResult = new IdCardResult();
            }

            idCardResult.setAliasName(aliasName);
            idCardResult.setName(name);
            idCardResult.setSex(sex);
            idCardResult.setNation(mz);
            idCardResult.setBirthday(bir);
            idCardResult.setAddress(address);
            idCardResult.setCode(card);
            idCardResult.setOrg(office);
            idCardResult.setDateLimit(date);
            // Whichever image paths were set last are returned: those from the passed result,
            // those from the scanner, or the uploaded paths set after recognition.
            idCardResult.setFrontImg(carHomeFontImg);
            idCardResult.setBackImg(carHomeBackImg);

            // The result goes back under the same "card" key used for the input extra, so a caller
            // can pass it straight back in to edit it again.
            Intent intent = new Intent();
            intent.putExtra("card",idCardResult);
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    /**
     * A fresh page log entry is created on every start, so returning from the scanner opens a new
     * entry.
     */
    @Override
    protected void onStart() {
        super.onStart();
        logEntity = LogsUtil.createPageLog(PAGE_CODE, PAGE_TITLE, "ADD_ORDER");
    }

    @Override
    protected void onStop() {
        super.onStop();
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }

    /**
     * Serializable so that it can travel as an intent extra in both directions. Phone numbers,
     * branch name and the photo dates and locations are not touched by this activity, but they
     * survive because the same object is updated and returned.
     */
    public static class IdCardResult implements Serializable {
        /**
         * 身份证正页路径
         */
        String frontImg;
        /**
         * 身份证反页路径
         */
        String backImg;

        /**
         * 客户姓名
         */
        String name;
        /**
         * 客户别名
         */
        String aliasName;

        /**
         * 客户性别
         */
        String sex;
        /**
         *  民族
         */
        String nation;
        /**
         * 生日
         */
        String birthday;
        /**
         * 地址
         */
        String address;
        /**
         * 身份证号
         */
        String code;
        /**
         * 签发机关
         */
        String org;
        /**
         * 有效期限
         */
        String dateLimit;
        /**
         * 身份证反面拍摄日期
         */
        String idCardBackImgDate;
        /**
         * 身份证正面拍摄日期
         */
        String idCardFrontImgDate;
        /**
         * 身份证反面拍摄位置
         */
        String idCardBackImgLocation;
        /**
         * 身份证正面拍摄位置
         */
        String idCardFrontImgLocation;
        /**
         * 手机号
         */
        String handSet;
        /**
         * 备用手机号
         */
        String standbyHandSet;
        /**
         * 资金源分支机构
         */
        String capitalSourceBranchName;

        public String getAliasName() {
            return aliasName;
        }

        public void setAliasName(String aliasName) {
            this.aliasName = aliasName;
        }

        public String getHandSet() {
            return handSet;
        }

        public void setHandSet(String handSet) {
            this.handSet = handSet;
        }

        public String getStandbyHandSet() {
            return standbyHandSet;
        }

        public void setStandbyHandSet(String standbyHandSet) {
            this.standbyHandSet = standbyHandSet;
        }

        public String getCapitalSourceBranchName() {
            return capitalSourceBranchName;
        }

        public void setCapitalSourceBranchName(String capitalSourceBranchName) {
            this.capitalSourceBranchName = capitalSourceBranchName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getOrg() {
            return org;
        }

        public void setOrg(String org) {
            this.org = org;
        }

        public String getDateLimit() {
            return dateLimit;
        }

        public void setDateLimit(String dateLimit) {
            this.dateLimit = dateLimit;
        }

        public String getFrontImg() {
            return frontImg;
        }

        public void setFrontImg(String frontImg) {
            this.frontImg = frontImg;
        }

        public String getBackImg() {
            return backImg;
        }

        public void setBackImg(String backImg) {
            this.backImg = backImg;
        }

        public String getIdCardFrontImgLocation() {
            return idCardFrontImgLocation;
        }

        public void setIdCardFrontImgLocation(String idCardFrontImgLocation) {
            this.idCardFrontImgLocation = idCardFrontImgLocation;
        }

        public String getIdCardBackImgLocation() {
            return idCardBackImgLocation;
        }

        public void setIdCardBackImgLocation(String idCardBackImgLocation) {
            this.idCardBackImgLocation = idCardBackImgLocation;
        }

        public String getIdCardFrontImgDate() {
            return idCardFrontImgDate;
        }

        public void setIdCardFrontImgDate(String idCardFrontImgDate) {
            this.idCardFrontImgDate = idCardFrontImgDate;
        }

        public String getIdCardBackImgDate() {
            return idCardBackImgDate;
        }

        public void setIdCardBackImgDate(String idCardBackImgDate) {
            this.idCardBackImgDate = idCardBackImgDate;
        }
    }

    /**
     * Attaches eight watchers that differ only in the field and its log label. Each records the
     * time and the previous text before a change, then logs the label, the old and new text and
     * that start time afterwards. Programmatic setText calls fire them as well.
     */
    private void initTextChangeEvent() {
        nameView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // The start time and old value are written to shared fields, so the log entry
                // relies on before and after running as a pair on the same field for a single
                // edit.
                time = System.currentTimeMillis();
                oldVal = charSequence.toString();
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable editable) {
                LogsUtil.inputLog(PAGE_CODE, PAGE_TITLE, "姓名", oldVal, editable.toString(), time);
            }
        });
        sexView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                time = System.currentTimeMillis();
                oldVal = charSequence.toString();
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable editable) {
                LogsUtil.inputLog(PAGE_CODE, PAGE_TITLE, "性别", oldVal, editable.toString(), time);
            }
        });
        mzView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                time = System.currentTimeMillis();
                oldVal = charSequence.toString();
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable editable) {
                LogsUtil.inputLog(PAGE_CODE, PAGE_TITLE, "民族", oldVal, editable.toString(), time);
            }
        });
        birthdayView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                time = System.currentTimeMillis();
                oldVal = charSequence.toString();
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable editable) {
                LogsUtil.inputLog(PAGE_CODE, PAGE_TITLE, "出生日期", oldVal, editable.toString(), time);
            }
        });
        addressView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                time = System.currentTimeMillis();
                oldVal = charSequence.toString();
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable editable) {
                LogsUtil.inputLog(PAGE_CODE, PAGE_TITLE, "地址", oldVal, editable.toString(), time);
            }
        });
        cardView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                time = System.currentTimeMillis();
                oldVal = charSequence.toString();
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable editable) {
                LogsUtil.inputLog(PAGE_CODE, PAGE_TITLE, "身份证号", oldVal, editable.toString(), time);
            }
        });
        officeView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                time = System.currentTimeMillis();
                oldVal = charSequence.toString();
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable editable) {
                LogsUtil.inputLog(PAGE_CODE, PAGE_TITLE, "签发机关", oldVal, editable.toString(), time);
            }
        });
        // The valid date field is never disabled, so this watcher can record user edits even when
        // iseDit is false.
        validDateView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                time = System.currentTimeMillis();
                oldVal = charSequence.toString();
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable editable) {
                LogsUtil.inputLog(PAGE_CODE, PAGE_TITLE, "有效期限", oldVal, editable.toString(), time);
            }
        });
    }
}
