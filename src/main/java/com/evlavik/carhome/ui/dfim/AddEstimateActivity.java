/*
 * Collects a used-car evaluation form (dealer, owner, vehicle details, two dates, photos,
 * registration-certificate images and a remark) and posts it to the server as plain fields plus a
 * list of UploadParam entries. When the launching intent carries an id, the activity fetches the
 * existing record through URL_1079, fills the form and locks part of it, and a later submit goes
 * to URL_1081; without an id the form starts empty and submits to URL_1080. Child screens for the
 * dealer, photos, certificate and note report back through onActivityResult with request codes
 * 1002, 1005, 1006 and 1009, and update the fields that submitData later reads. Photo entries
 * travel as comma-joined strings whose items have the form fileUrl|lat|lng|address. Page and
 * button activity is logged through LogsUtil: the page log is opened in onStart and submitted in
 * onStop.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.db.base.CarInfo;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.carhome.tools.EditChangedListener;
import com.evlavik.carhome.ui.reg.BookListActivity;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.credit.CreditInfoRequestObject;
import com.evlavik.model.request.credit.CreditInfoRequestParam;
import com.evlavik.model.request.difm.AddCarEstimateRequestObject;
import com.evlavik.model.request.difm.AddCarEstimateRequestParam;
import com.evlavik.model.request.report.UploadParam;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.difm.CarEstimateResponseParam;
import com.orhanobut.logger.Logger;
import com.sensetime.stlivenesslibrary.util.MoneyTextWatcher;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

public class AddEstimateActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Title shown for a new evaluation and passed to every log call; loadServerData replaces the
     * visible title in edit mode, but the logs keep this one.
     */
    private static final String PAGE_TITLE = "新增车辆评估";
    /**
     * Page code passed to every LogsUtil call here and given to BookListActivity as its parent
     * code.
     */
    public static final String PAGE_CODE = "ADD_CREDIT";

    private LinearLayout backBar;
    private LinearLayout llCheckCheshang;
    private LinearLayout llRegisterTime;
    private LinearLayout llChuchangTime;
    private LinearLayout llPingguoPrice;
    private LinearLayout llCarPhoto;
    private LinearLayout llCarDengji;
    private LinearLayout note_bar;
    private String createDate = "";
    private String userId = "";
    private DatePickerDialog datePickerDialog;
    private TextView tvResultCheshang;
    private Button submitBtn;
    private Button saveBtn;
    private List<String> types = new LinkedList<String>();
    private CheckLetterIdCardActivity.IdCardResult applyUser;
    private CheckLetterIdCardActivity.IdCardResult applyUser2;
    /*被委托人信息*/
    private CheckLetterIdCardActivity.IdCardResult dutyUser;
    private CheckLetterIdCardActivity.IdCardResult dutyUser2;
    /**
     * Holder that submitData writes the joined slot, extra-photo and certificate strings into and
     * then reads back when it builds the upload list; the same instance lives for the whole
     * activity, so values persist between submit attempts.
     */
    private CarInfo carInfo = new CarInfo();
    private CarHomeLogEntity logEntity;
    private TextView tvCarPhoto;
    private EditText etName;//姓名
    private EditText etCardId;//身份证号
    private EditText etPhone;//手机号码
    private EditText etCarId;//车架号
    private TextView etPingguoPrice;//评估价格
    private EditText etPrice;//车辆价格
    private EditText etCarColor;//车辆颜色
    private EditText etCarNumber;//车牌号
    private EditText etRunKNum;//行驶公里数
    private EditText etGuohuCount;//过户次数
    private TextView tvRegisterTime;//注册时间
    private TextView tvChuchangTime;//出厂时间
    /**
     * Set only when a loaded record has a non-null upload list. Together with record it picks the
     * edit branches in onClick and submitData. A result from the photo screen does not change it.
     */
    private boolean havePhoto = false;
    /**
     * Dealer code sent as posCode. It comes from the dealer selector result or, in edit mode, from
     * the record's posCode.
     */
    private String companyId;
    private String companyName;
    /**
     * Remark text. A non-empty value is sent as remark, and the note editor receives it as its
     * starting text.
     */
    private String note = "";
    private TextView noteInfo;
    /**
     * Records which date row opened the shared date picker: 1 for the registration date, 2 for the
     * factory date. onDateSet treats any value other than 1 as the factory date.
     */
    private int type;
    /**
     * Record id from the launching intent. A non-empty value starts the server load, and the id is
     * sent back with the update request.
     */
    private String id;
    private String tags;
    private String saveId;
    private TextView tvCarDengji;
    /**
     * Seventeen fixed photo slots, in the same order that submitData maps to categories ZQ through
     * RCHY. An empty slot is written as the text null when the slots are joined.
     */
    private String[] videoFiles = new String[17];
    /**
     * Extra photos beyond the 17 slots as currently shown; the photo screen's result replaces this
     * list wholesale.
     */
    private ArrayList<String> otherList = new ArrayList<String>();
    private ArrayList<String> bookList = new ArrayList<String>();
    /**
     * Snapshot of the extra photos as loaded from the record. On edit-mode submit its joined
     * length is cut from the front of otherList's joined string, so only later additions are
     * uploaded.
     */
    private ArrayList<String> editOtherList = new ArrayList<String>();
    /**
     * Matching snapshot for the registration-certificate images, compared with bookList on
     * edit-mode submit.
     */
    private ArrayList<String> editBookList = new ArrayList<String>();
    private String carTId;
    /**
     * Return reason from the loaded record. When it is present the back bar is shown, and
     * showBackDialog uses this text as the dialog message.
     */
    private String auditOpinion;
    /**
     * Loaded record in edit mode, null otherwise. Its presence also adds the id and selects
     * URL_1081 in the full-list submit branch.
     */
    private CarEstimateResponseParam.RecordBean record;
    /**
     * Built on the first tap of the back bar and reused after that.
     */
    AlertDialog backInfoDialog;

    /**
     * Starts the form for a result. Pass a non-empty id to reopen an existing evaluation, or null
     * or empty for a new one. The caller gets RESULT_OK only after a successful submit.
     */
    public static void startAddEstimateActivity(Activity activity, String id, int requestCode) {
        Intent intent = new Intent(activity, AddEstimateActivity.class);
        intent.putExtra("id", id);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Binds the views and click listeners, then checks the intent id. The server load is
     * asynchronous, so the form shows empty until setUiview fills it. initDateTime runs in both
     * modes and creates the one date dialog that both date rows share.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_estimate);
        initTitleView();
        topTitleView.setText(PAGE_TITLE);

        llCheckCheshang = (LinearLayout) findViewById(R.id.ll_check_cheshang);
        llRegisterTime = (LinearLayout) findViewById(R.id.ll_register_time);
        llChuchangTime = (LinearLayout) findViewById(R.id.ll_chuchang_time);
        llPingguoPrice = (LinearLayout) findViewById(R.id.ll_pingguo_price);
        backBar = (LinearLayout) findViewById(R.id.back_bar);
        llCarPhoto = (LinearLayout) findViewById(R.id.ll_car_photo);
        llCarDengji = (LinearLayout) findViewById(R.id.ll_car_dengji);
        etName = (EditText) findViewById(R.id.et_name);
        etCardId = (EditText) findViewById(R.id.et_card_id);
        etCardId.addTextChangedListener(new EditChangedListener(etCardId));
        etPhone = (EditText) findViewById(R.id.et_phone);
        etCarId = (EditText) findViewById(R.id.et_car_id);
        etCarId.addTextChangedListener(new EditChangedListener(etCarId));
        etPrice = (EditText) findViewById(R.id.et_price);
        etPrice.addTextChangedListener(new MoneyTextWatcher(etPrice));
        etCarColor = (EditText) findViewById(R.id.et_car_color);
        etCarNumber = (EditText) findViewById(R.id.et_car_number);
        etCarNumber.addTextChangedListener(new EditChangedListener(etCarNumber));
        etRunKNum = (EditText) findViewById(R.id.et_run_k_num);
        etRunKNum.addTextChangedListener(new MoneyTextWatcher(etRunKNum));
        etGuohuCount = (EditText) findViewById(R.id.et_guohu_count);
        tvResultCheshang = (TextView) findViewById(R.id.tv_result_cheshang);
        tvCarPhoto = (TextView) findViewById(R.id.tv_car_photo);

        tvCarDengji = (TextView) findViewById(R.id.tv_car_dengji);
        noteInfo = (TextView) findViewById(R.id.note_info);
        tvRegisterTime = (TextView) findViewById(R.id.tv_register_time);
        tvChuchangTime = (TextView) findViewById(R.id.tv_chuchang_time);
        etPingguoPrice = (TextView) findViewById(R.id.et_pingguo_price);
        saveBtn = (Button) findViewById(R.id.save_btn);
        submitBtn = (Button) findViewById(R.id.submit_btn);
        note_bar = (LinearLayout) findViewById(R.id.note_bar);

        llCheckCheshang.setOnClickListener(this);
        llChuchangTime.setOnClickListener(this);
        backBar.setOnClickListener(this);
        llRegisterTime.setOnClickListener(this);
        llCarPhoto.setOnClickListener(this);
        llCarDengji.setOnClickListener(this);
        note_bar.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        saveBtn.setOnClickListener(this);


        // A null or empty id leaves the form in new mode: record stays null and havePhoto stays
        // false.
        id = ((Intent) getIntent()).getStringExtra("id");
        if (!TextUtils.isEmpty(id)) {
            loadServerData();
        }

        initDateTime();
    }

    /**
     * Fetches the record by id. On success the response data becomes record and setUiview fills
     * the form. On error only a toast is shown and record stays null, so a later submit takes the
     * full-list path and posts to URL_1080 without an id.
     */
    private void loadServerData() {
        // The title is replaced before the request is sent, so it changes even if the load fails.
        topTitleView.setText("车辆评估回退");
        CreditInfoRequestObject requestObject = new CreditInfoRequestObject();
        CreditInfoRequestParam param = new CreditInfoRequestParam();
        param.setId(id);
        requestObject.setParam(param);
        showProgressDialog("加载车辆评估..");
        // Both callbacks dismiss the progress dialog first, so the dialog closes however the
        // request ends.
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1079, new HttpTool.HttpCallBack<CarEstimateResponseParam>() {
            @Override
            public void onSuccess(CarEstimateResponseParam response) {
                dismissProgressDialog();
                record = response.getData();
                setUiview();
            }

            @Override
            public void onError(CarEstimateResponseParam response) {
                dismissProgressDialog();
                ToastView.show(response.getMessage());
            }
        });
    }

    /**
     * Copies the loaded record into the form and rebuilds the photo and certificate state from it.
     * Dealer, name, ID number and phone are disabled; the other fields stay editable.
     */
    private void setUiview() {
        llCheckCheshang.setEnabled(false);
        etName.setEnabled(false);
        etCardId.setEnabled(false);
        etPhone.setEnabled(false);
        // Kept in a field because showBackDialog reads it later, when the back bar is tapped.
        auditOpinion = record.getAuditOpinion();
        if(!TextUtils.isEmpty(auditOpinion)){
            backBar.setVisibility(View.VISIBLE);
        }
        tvResultCheshang.setText(record.getPosName());
        etName.setText(record.getName());
        etCardId.setText(record.getIDE());
        etPhone.setText(record.getHandSet());
        etCarId.setText(record.getChasisNum());
        etPrice.setText(record.getPOSPricing().toString());
        etPingguoPrice.setText(record.getAuditMoney() + "");
        etCarColor.setText(record.getColor());
        etCarNumber.setText(record.getLicenseNo());
        etRunKNum.setText(record.getKilometer());
        etGuohuCount.setText(record.getTransferTimes());
        tvRegisterTime.setText(record.getRegisterDate());
        tvChuchangTime.setText(record.getFactoryDate());
        // The dealer code comes from posCode while the row shows posName. The dealer row is
        // disabled above, so the 1002 result cannot replace either value afterwards.
        companyId = record.getPosCode();
        note = record.getRemark();
        // A non-null upload list counts as having photos even when it is empty. That switches
        // later photo and certificate taps, and the submit, to their edit branches.
        if (record.getUploadList() != null) {
            tvCarPhoto.setText("已添加");
            havePhoto = true;
        } else {
            tvCarPhoto.setText("车辆照片没有完善");
        }
        // In edit mode the note row shows the remark text itself, whereas a note returned from the
        // editor shows only the 已添加 marker.
        noteInfo.setText(record.getRemark());
        // each entry: fileUrl|lat|lng|address
        StringBuffer videoPaths = new StringBuffer();
        // Example: one upload with url u, lat 1.5, lng 2.5 and address A gives "u|1.5|2.5|A"; two
        // uploads are joined with a comma.
        if (record.getUploadList() != null) {
            for (int i = 0; i < record.getUploadList().size(); i++) {
                String fileUrl = record.getUploadList().get(i).getFileUrl();
                fileUrl = fileUrl+"|"+record.getUploadList().get(i).getLbslat()+"|"+record.getUploadList().get(i).getLbslng()+"|"+record.getUploadList().get(i).getAddress();
                if (TextUtils.isEmpty(fileUrl)) {
                    fileUrl = "null";
                }
                videoPaths.append(fileUrl);
                if (i < record.getUploadList().size() - 1) {
                    videoPaths.append(",");
                }
            }
        }
        // The rebuilt string overwrites the record's videoImg and is split again just below.
        record.setVideoImg(videoPaths.toString());
        if (record != null) {
            String[] videoImgs = record.getVideoImg().split(",");
            // the first 17 entries are the fixed photo slots, the rest are extra photos
            for (int i = 0; i < videoImgs.length; i++) {
                // Example: 20 uploads fill slots 0 to 16 and put entries 17 to 19 into both
                // otherList and editOtherList. With no upload list the joined string is empty, so
                // split yields one empty item and only slot 0 is set, to an empty string.
                if (i < 17) {
                    videoFiles[i] = videoImgs[i];
                } else {
                    otherList.add(videoImgs[i]);
                    editOtherList.add(videoImgs[i]);
                }
            }
        }

        // Certificate entries are joined from the file URL alone, without the lat, lng and address
        // parts that the photo entries carry.
        StringBuilder carRegistryImg = new StringBuilder();
        for (int i = 0; i < record.getCarRegistImg().size(); i++) {
            carRegistryImg.append(record.getCarRegistImg().get(i).getFileUrl());
            if (i < record.getCarRegistImg().size() - 1) {
                carRegistryImg.append(",");
            }
        }
        record.setBookImg(carRegistryImg.toString());
        String bookImg = record.getBookImg();
        // An empty certificate list leaves bookList and editBookList empty and the certificate row
        // text unchanged.
        if (!TextUtils.isEmpty(bookImg)) {
            String[] bookImgs = bookImg.split(",");
            for (String s : bookImgs) {
                bookList.add(s);
                editBookList.add(s);
            }
            tvCarDengji.setText("已添加");
        }
    }

    /**
     * Creates the single date dialog, opened at today's date. The chosen date is written as
     * year-month-day into the row that type selects, and the change is logged with the old and new
     * text.
     */
    private void initDateTime() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        datePickerDialog = new DatePickerDialog(AddEstimateActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(year);
                stringBuilder.append("-");
                // monthOfYear is zero-based, so index 2 is written as 03. A single-digit month or
                // day gets a leading zero, so day 5 becomes 05.
                if (monthOfYear + 1 < 10) {
                    stringBuilder.append("0");
                }
                stringBuilder.append((monthOfYear + 1));
                stringBuilder.append("-");
                if (dayOfMonth < 10) {
                    stringBuilder.append("0");
                }
                stringBuilder.append(dayOfMonth);
                // onClick sets type just before show(), so it reflects the row that was tapped.
                if (type == 1) {
                    String oldVal = tvRegisterTime.getText().toString();
                    tvRegisterTime.setText(stringBuilder.toString());
                    LogsUtil.selectorLog(AddEstimateActivity.PAGE_CODE, AddEstimateActivity.PAGE_TITLE, "开始日期", oldVal, stringBuilder.toString());
                } else {
                    String oldVal = tvChuchangTime.getText().toString();
                    tvChuchangTime.setText(stringBuilder.toString());
                    LogsUtil.selectorLog(AddEstimateActivity.PAGE_CODE, AddEstimateActivity.PAGE_TITLE, "结束日期", oldVal, stringBuilder.toString());
                }


                datePickerDialog.dismiss();
            }
        }, year, month, day);
    }

    /**
     * Dispatches taps by view id, and most branches log a button event first. The child screens
     * are started for a result, and their request codes must match the branches in
     * onActivityResult.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_bar:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "BACK_REASON_BUTTON", "回退原因");
                showBackDialog();
                break;
            case R.id.ll_car_dengji:
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"CAR_REGISTER_BUTTON","车辆登记证");

                // PROJECT_IMG from the application's data index is passed through unchanged to the
                // certificate and photo screens.
                String imgType = (String) CustomApplication.getDataIndex().get("PROJECT_IMG");
                BookListActivity.setParentCode(PAGE_CODE);
                // Edit mode (a loaded record with photos) uses the overload with two true flags;
                // otherwise 0 is passed. The current bookList is handed over so the screen starts
                // from what is already chosen, and it answers on 1006.
                if (record != null && havePhoto) {
                    BookListActivity.startBookListActivity(this, bookList, 1006, imgType, "车辆登记证", true, true);
                } else {
                    BookListActivity.startBookListActivity(this, bookList, 1006, imgType, "车辆登记证", true, 0);
                }
                break;
            case R.id.ll_car_photo:
                // In edit mode the photo screen gets an extra true flag and no button log is
                // written; new mode logs the tap first. Both paths pass the current slots and
                // extras and get their answer on 1005.
                if (record != null && havePhoto) {
                    CarVideoNActivity.startCarVideoNActivity(AddEstimateActivity.this, videoFiles, (String) CustomApplication.getDataIndex().get("PROJECT_IMG"), otherList, 1005, true);
                } else {
                    LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "VIDEO_BUTTON", "影像资料按钮");
                    CarVideoNActivity.startCarVideoNActivity(AddEstimateActivity.this, videoFiles, (String) CustomApplication.getDataIndex().get("PROJECT_IMG"), otherList, 1005);

                }
                break;
            case R.id.ll_check_cheshang:
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"SELECT_POS_BUTTON","选择进件经销商按钮");
                // The selector answers on 1002 with id, name and tags extras.
                PosSelectorActivity.startPosSelectorActivity(this, 1002, "选择进件经销商");
                break;
            case R.id.ll_chuchang_time:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "END_DATE_BUTTON", "结束日期");
                // type must be set before show() so that onDateSet writes into the right row.
                type = 2;
                datePickerDialog.show();
                break;
            case R.id.ll_register_time:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "START_DATE_BUTTON", "开始日期");
                type = 1;
                datePickerDialog.show();
                break;
            case R.id.note_bar:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "NOTE_BUTTON", "备注");
                // The current note is passed in as the editor's starting text; the result comes
                // back on 1009.
                AddOrderNoteActivity.startAddOrderNoteActivity(AddEstimateActivity.this, 1009, note);
                break;
            case R.id.save_btn:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "CACHE_BUTTON", "暂存");
                break;
            case R.id.submit_btn:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "SUBMIT_BUTTON", "提交");
                submitData();
                break;
        }
    }

    /**
     * The dialog is created once, with auditOpinion as its message at that moment. Later calls
     * only show the same dialog again.
     */
    private void showBackDialog() {
        if(backInfoDialog == null){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setTitle("回退原因");
            builder.setMessage(auditOpinion);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    backInfoDialog.dismiss();
                }
            });
            backInfoDialog = builder.create();
        }
        backInfoDialog.show();
    }

    private void saveToDB() {
    }

    /**
     * Applies child-screen results. Any result other than RESULT_OK, such as a back press, leaves
     * the form unchanged. Each branch logs the change through LogsUtil.selectorLog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1002) {
                String oldVal = tvResultCheshang.getText().toString();
                // companyId is what submit sends as posCode, while the name shown in the row is
                // what submit checks for emptiness.
                companyId = data.getStringExtra("id");
                companyName = data.getStringExtra("name");
                tags = data.getStringExtra("tags");

                tvResultCheshang.setText(companyName);
                LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "进件经销商", oldVal, companyName);

            }
            else if (requestCode == 1005) {
                LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "影像资料", "", "已添加");
                // The photo screen's result replaces both the slots and the extras. havePhoto is
                // not touched, so the mode chosen at load time still applies.
                videoFiles = data.getStringArrayExtra("video");
                otherList = data.getStringArrayListExtra("other");
                tvCarPhoto.setText("已添加");

            } else if (requestCode == 1006) {
                LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "车辆登记证", "", "已添加");
                ArrayList<String> listStr = data.getStringArrayListExtra("list");
                // A null list from the screen leaves the row text unchanged, and the full-list
                // submit branch then skips joining bookList.
                bookList = listStr;
                if (null != bookList) {
                    tvCarDengji.setText("已添加");
                }
            }
            else  if (requestCode == 1009) {
                // The logged old and new values are the row texts, not the note itself. An empty
                // note clears the row.
                String oldVal = noteInfo.getText().toString();
                note = data.getStringExtra("note");
                if (!TextUtils.isEmpty(note)) {
                    noteInfo.setText("已添加");
                    saveToDB();
                } else {
                    noteInfo.setText("");
                }
                String newVal = noteInfo.getText().toString();
                LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "备注", oldVal, newVal);
            }
        }

    }

    /**
     * Validates the form, builds the upload list and posts it. The checks run in order, and the
     * first failure shows a toast and returns without sending; name, ID number and phone are not
     * checked. The edit branch uploads only images added since loading, while the other branch
     * uploads every slot, every extra photo and every certificate image.
     */
    private void submitData() {
        String creditId = tvResultCheshang.getText().toString();
        String name = etName.getText().toString();
        String card_id = etCardId.getText().toString();
        String phone = etPhone.getText().toString();
        String car_id = etCarId.getText().toString();
        String etPriceStr = etPrice.getText().toString();
        String carColor = etCarColor.getText().toString();
        String carNumber = etCarNumber.getText().toString();
        String kmNum = etRunKNum.getText().toString();
        String transferTimes = etGuohuCount.getText().toString();
        String registerDate = tvRegisterTime.getText().toString();
        String chuchangTime = tvChuchangTime.getText().toString();

        // creditId holds the dealer name shown in the row. In edit mode setUiview has filled it
        // from the record, so this check passes there.
        if (TextUtils.isEmpty(creditId)) {
            ToastView.show("请选择进件经销商");
            return;
        }
        if (TextUtils.isEmpty(car_id)) {
            ToastView.show("请输入车架号");
            return;
        }
        if (TextUtils.isEmpty(etPriceStr)) {
            ToastView.show("请输入车辆价格");
            return;
        }
        if (TextUtils.isEmpty(carColor)) {
            ToastView.show("请输入汽车颜色");
            return;
        }
        if (TextUtils.isEmpty(carNumber)) {
            ToastView.show("请输入车牌号");
            return;
        }

        if (TextUtils.isEmpty(kmNum)) {
            ToastView.show("请输入行驶公里数");
            return;
        }
        // Matching the toast, the number is read in units of ten thousand kilometres: 100 or more
        // (one million kilometres) is rejected, while 99.5 passes.
        if(!TextUtils.isEmpty(kmNum)){
            Double aDouble = Double.valueOf(kmNum);
            if(aDouble >= 100){
                ToastView.showShort("你输入的行驶公里数大于100万公里啦！");
                return;
            }
        }

        if (TextUtils.isEmpty(transferTimes)) {
            ToastView.show("请输入过户次数");
            return;
        }
        if (TextUtils.isEmpty(registerDate)) {
            ToastView.show("请选择注册时间");
            return;
        }
        if (TextUtils.isEmpty(chuchangTime)) {
            ToastView.show("请选择出厂时间");
            return;
        }


        // The slot string is built only when slot 0 has a value. Otherwise carInfo keeps its
        // previous videoImg, and the full-list branch below then skips the fixed photos if that
        // value is still empty.
        if (!TextUtils.isEmpty(videoFiles[0])) {


            StringBuilder videoPath = new StringBuilder();

            // All 17 slots are joined so that every position is kept; slots a, empty, c become
            // "a,null,c". carInfo is updated on every pass, and the value written after the last
            // slot is the complete string.
            for (int i = 0; i < videoFiles.length; i++) {


                String path = videoFiles[i];
                if (TextUtils.isEmpty(path)) {
                    path = "null";
                }
                videoPath.append(path);
                if (i < videoFiles.length - 1) {
                    videoPath.append(",");
                }
                carInfo.setVideoImg(videoPath.toString());
            }
            Logger.d("新增车辆评估videoPath:" +videoPath);



        }
        // When otherList is empty, carInfo's extra-photo string keeps whatever was last set, or
        // null if nothing was.
        if (!otherList.isEmpty()) {

            StringBuilder videoOther = new StringBuilder();

            for (int i = 0; i < otherList.size(); i++) {


                String path = otherList.get(i);
                videoOther.append(path);
                if (i < otherList.size() - 1) {
                    videoOther.append(",");
                }
                carInfo.setVideoOtherImg(videoOther.toString());
            }

        }

        // Whichever branch runs fills requestObject and param and posts them at its end.
        AddCarEstimateRequestObject requestObject = new AddCarEstimateRequestObject();
        AddCarEstimateRequestParam param = new AddCarEstimateRequestParam();
        // Edit mode needs both a loaded record and loaded photos. A record whose upload list was
        // null falls through to the full-list branch and is posted to URL_1081 with the id.
        if (record != null && havePhoto) {

            // Edit branch: the fixed slots are not sent again. The list holds only the extra
            // photos and certificate images added after loading, and the plain form fields and the
            // record id are added to the request afterwards.
            List<UploadParam> lst = new LinkedList<>();
            StringBuilder otherStr = new StringBuilder();
            if (!editOtherList.isEmpty()) {
                for (int i = 0; i < editOtherList.size(); i++) {
                    otherStr.append(editOtherList.get(i));
                    if (i < editOtherList.size() - 1) {
                        otherStr.append(",");
                    }
                }
            }
            Logger.d("新增车辆评估videoOther1:" +otherStr);
            StringBuilder otherStr2 = new StringBuilder();
            if (!otherList.isEmpty()) {
                for (int i = 0; i < otherList.size(); i++) {
                    otherStr2.append(otherList.get(i));
                    if (i < otherList.size() - 1) {
                        otherStr2.append(",");
                    }
                }
            }
            Logger.d("新增车辆评估videoOther2:" +otherStr2);

            // only the extra photos added after loading are uploaded
            StringBuilder videoOther = otherStr2.delete(0, otherStr.length());
            // Cutting the loaded string's length from the front assumes otherList still starts
            // with the loaded entries in the same order. Example: loaded "a|1|2|x" (7 chars) and
            // current "a|1|2|x,b|3|4|y" leave ",b|3|4|y", and this step drops the leading comma.
            // When nothing was loaded there is no prefix and no comma to remove.
            if (videoOther.toString().startsWith(",")) {
                StringBuilder delete = videoOther.delete(0, 1);
                carInfo.setVideoOtherImg(delete.toString());
            } else {
                carInfo.setVideoOtherImg(videoOther.toString());
            }

            StringBuilder bookImg1 = new StringBuilder();
            if (!editBookList.isEmpty()) {
                for (int i = 0; i < editBookList.size(); i++) {
                    bookImg1.append(editBookList.get(i));
                    if (i < editBookList.size() - 1) {
                        bookImg1.append(",");
                    }
                }
            }
            Logger.d("新增车辆评估bookList1:" +bookImg1);
            StringBuilder bookImg2 = new StringBuilder();
            if (!bookList.isEmpty()) {
                for (int i = 0; i < bookList.size(); i++) {
                    bookImg2.append(bookList.get(i));
                    if (i < bookList.size() - 1) {
                        bookImg2.append(",");
                    }
                }

            }

            Logger.d("新增车辆评估bookList2:" +bookImg2);

            // The same prefix removal for certificate images: editBookList's joined length is cut
            // from the front of bookList's joined string and a leading comma is dropped. An
            // unchanged list therefore yields an empty string and no certificate entries.
            StringBuilder delete = bookImg2.delete(0, bookImg1.length());
            if (delete.toString().startsWith(",")) {
                StringBuilder delete1 = delete.delete(0, 1);
                carInfo.setBookImg(delete1.toString());
            } else {
                carInfo.setBookImg(delete.toString());
            }

            // These values are the ones just written by the prefix removal above, not the ones set
            // near the top of submitData.
            String otherImg = carInfo.getVideoOtherImg();
            Logger.d("新增车辆评估videoOther:" + otherImg);
            String bookImg = carInfo.getBookImg();
            Logger.d("新增车辆评估bookImg:" + bookImg);
            // Each entry needs at least three |-separated parts with numeric lat and lng, since
            // new BigDecimal throws on non-numeric text. The address uses split with limit -1 so
            // that an empty trailing address survives: "u|1|2|" gives four parts with -1 but only
            // three without it.
            if (!TextUtils.isEmpty(otherImg)) {
                String[] imgsF = otherImg.split(",");
                for (String s : imgsF) {
                    UploadParam cardUploadParam = new UploadParam();
                    cardUploadParam.setType("ESCYX");
                    cardUploadParam.setTypeName("二手车影像");
                    cardUploadParam.setCategory("OTHER2");
                    cardUploadParam.setCategoryName("其他");
                    cardUploadParam.setFileUrl(s.split("\\|")[0]);
                    cardUploadParam.setLbslat(new BigDecimal(s.split("\\|")[1]));
                    cardUploadParam.setLbslng(new BigDecimal(s.split("\\|")[2]));
                    cardUploadParam.setAddress(s.split("\\|", -1)[3]);
                    lst.add(cardUploadParam);
                }
            }
            // Certificate entries carry type CLDJZ and category CLDJZ2, the same tags the
            // full-list branch uses.
            if (!TextUtils.isEmpty(bookImg)) {

                String[] imgsJ = bookImg.split(",");
                for (String s : imgsJ) {
                    UploadParam cardUploadParam = new UploadParam();
                    cardUploadParam.setType("CLDJZ");
                    cardUploadParam.setTypeName("车辆登记证");
                    cardUploadParam.setCategory("CLDJZ2");
                    cardUploadParam.setCategoryName("车辆登记证");
                    cardUploadParam.setFileUrl(s.split("\\|")[0]);
                    cardUploadParam.setLbslat(new BigDecimal(s.split("\\|")[1]));
                    cardUploadParam.setLbslng(new BigDecimal(s.split("\\|")[2]));
                    cardUploadParam.setAddress(s.split("\\|", -1)[3]);
                    lst.add(cardUploadParam);
                }

            }
            // The id is set unconditionally here, so this branch updates the loaded record through
            // URL_1081.
            param.setId(id);
            param.setList(lst);
            param.setPosCode(companyId);
            param.setName(name);
            param.setIDE(card_id);
            param.setHandSet(phone);
            param.setChasisNum(car_id);
            // Price and mileage are parsed as BigDecimal from the field text; both passed the
            // empty checks above.
            param.setPOSPricing(new BigDecimal(etPriceStr));
            param.setColor(carColor);
            param.setLicenseNo(carNumber);
            param.setKilometer(new BigDecimal(kmNum));
            param.setTransferTimes(transferTimes);
            param.setRegisterDate(registerDate);
            param.setFactoryDate(chuchangTime);
            // An empty note leaves remark unset instead of sending an empty string.
            if (!TextUtils.isEmpty(note)) {
                param.setRemark(note);
            }
            requestObject.setParam(param);


            showProgressDialog("正在提交..");
            HttpTool.getInstance().post(requestObject, URLConfig.URL_1081, new HttpTool.HttpCallBack<ResponseBaseObject>() {
                @Override
                public void onSuccess(ResponseBaseObject response) {
                    // RESULT_OK tells the caller that the evaluation was saved. On error the form
                    // stays open for another attempt with the same input.
                    dismissProgressDialog();
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onError(ResponseBaseObject response) {
                    dismissProgressDialog();
                    ToastView.show(response.getMessage());
                }
            });


        } else {

            // Full-list branch, also taken by a loaded record that has no photos. Each fixed slot
            // is mapped by its position to a category, in the order ZQ, ZQ45 and so on up to RCHY.
            List<UploadParam> lst = new LinkedList<>();
            // Slots 0 to 15 are read unconditionally, and each must hold a full
            // fileUrl|lat|lng|address entry. Only slot 16 may be empty or hold the text null.
            if (!TextUtils.isEmpty(carInfo.getVideoImg())) {
                String[] imgsF = carInfo.getVideoImg().split(",");
                UploadParam cardUploadParam = new UploadParam();
                cardUploadParam.setType("ESCYX");
                cardUploadParam.setTypeName("二手车影像");
                cardUploadParam.setCategory("ZQ");
                cardUploadParam.setCategoryName("正前");
                cardUploadParam.setFileUrl(imgsF[0].split("\\|")[0]);
                cardUploadParam.setLbslat(new BigDecimal(imgsF[0].split("\\|")[1]));
                cardUploadParam.setLbslng(new BigDecimal(imgsF[0].split("\\|")[2]));
                cardUploadParam.setAddress(imgsF[0].split("\\|", -1)[3]);
                lst.add(cardUploadParam);


                cardUploadParam = new UploadParam();
                cardUploadParam.setType("ESCYX");
                cardUploadParam.setTypeName("二手车影像");
                cardUploadParam.setCategory("ZQ45");
                cardUploadParam.setCategoryName("左前45°");
                cardUploadParam.setFileUrl(imgsF[1].split("\\|")[0]);
                cardUploadParam.setLbslat(new BigDecimal(imgsF[1].split("\\|")[1]));
                cardUploadParam.setLbslng(new BigDecimal(imgsF[1].split("\\|")[2]));
                cardUploadParam.setAddress(imgsF[1].split("\\|", -1)[3]);
                lst.add(cardUploadParam);

                cardUploadParam = new UploadParam();
                cardUploadParam.setType("ESCYX");
                cardUploadParam.setTypeName("二手车影像");
                cardUploadParam.setCategory("ZCQP");
                cardUploadParam.setCategoryName("左侧前排");
                cardUploadParam.setFileUrl(imgsF[2].split("\\|")[0]);
                cardUploadParam.setLbslat(new BigDecimal(imgsF[2].split("\\|")[1]));
                cardUploadParam.setLbslng(new BigDecimal(imgsF[2].split("\\|")[2]));
                cardUploadParam.setAddress(imgsF[2].split("\\|", -1)[3]);
                lst.add(cardUploadParam);

                cardUploadParam = new UploadParam();
                cardUploadParam.setType("ESCYX");
                cardUploadParam.setTypeName("二手车影像");
                cardUploadParam.setCategory("CLYBT");
                cardUploadParam.setCategoryName("车辆仪表台");
                cardUploadParam.setFileUrl(imgsF[3].split("\\|")[0]);
                cardUploadParam.setLbslat(new BigDecimal(imgsF[3].split("\\|")[1]));
                cardUploadParam.setLbslng(new BigDecimal(imgsF[3].split("\\|")[2]));
                cardUploadParam.setAddress(imgsF[3].split("\\|", -1)[3]);
                lst.add(cardUploadParam);

                cardUploadParam = new UploadParam();
                cardUploadParam.setType("ESCYX");
                cardUploadParam.setTypeName("二手车影像");
                cardUploadParam.setCategory("ZCHP");
                cardUploadParam.setCategoryName("左侧后排");
                cardUploadParam.setFileUrl(imgsF[4].split("\\|")[0]);
                cardUploadParam.setLbslat(new BigDecimal(imgsF[4].split("\\|")[1]));
                cardUploadParam.setLbslng(new BigDecimal(imgsF[4].split("\\|")[2]));
                cardUploadParam.setAddress(imgsF[4].split("\\|", -1)[3]);
                lst.add(cardUploadParam);

                cardUploadParam = new UploadParam();
                cardUploadParam.setType("ESCYX");
                cardUploadParam.setTypeName("二手车影像");
                cardUploadParam.setCategory("ZKTQT");
                cardUploadParam.setCategoryName("中控台全图");
                cardUploadParam.setFileUrl(imgsF[5].split("\\|")[0]);
                cardUploadParam.setLbslat(new BigDecimal(imgsF[5].split("\\|")[1]));
                cardUploadParam.setLbslng(new BigDecimal(imgsF[5].split("\\|")[2]));
                cardUploadParam.setAddress(imgsF[5].split("\\|", -1)[3]);
                lst.add(cardUploadParam);

                cardUploadParam = new UploadParam();
                cardUploadParam.setType("ESCYX");
                cardUploadParam.setTypeName("二手车影像");
                cardUploadParam.setCategory("ZH");
                cardUploadParam.setCategoryName("正后");
                cardUploadParam.setFileUrl(imgsF[6].split("\\|")[0]);
                cardUploadParam.setLbslat(new BigDecimal(imgsF[6].split("\\|")[1]));
                cardUploadParam.setLbslng(new BigDecimal(imgsF[6].split("\\|")[2]));
                cardUploadParam.setAddress(imgsF[6].split("\\|", -1)[3]);
                lst.add(cardUploadParam);

                cardUploadParam = new UploadParam();
                cardUploadParam.setType("ESCYX");
                cardUploadParam.setTypeName("二手车影像");
                cardUploadParam.setCategory("YH45");
                cardUploadParam.setCategoryName("右后45°");
                cardUploadParam.setFileUrl(imgsF[7].split("\\|")[0]);
                cardUploadParam.setLbslat(new BigDecimal(imgsF[7].split("\\|")[1]));
                cardUploadParam.setLbslng(new BigDecimal(imgsF[7].split("\\|")[2]));
                cardUploadParam.setAddress(imgsF[7].split("\\|", -1)[3]);
                lst.add(cardUploadParam);


                cardUploadParam = new UploadParam();
                cardUploadParam.setType("ESCYX");
                cardUploadParam.setTypeName("二手车影像");
                cardUploadParam.setCategory("FDJCQJ");
                cardUploadParam.setCategoryName("发动机舱全景");
                cardUploadParam.setFileUrl(imgsF[8].split("\\|")[0]);
                cardUploadParam.setLbslat(new BigDecimal(imgsF[8].split("\\|")[1]));
                cardUploadParam.setLbslng(new BigDecimal(imgsF[8].split("\\|")[2]));
                cardUploadParam.setAddress(imgsF[8].split("\\|", -1)[3]);
                lst.add(cardUploadParam);

                cardUploadParam = new UploadParam();
                cardUploadParam.setType("ESCYX");
                cardUploadParam.setTypeName("二手车影像");
                cardUploadParam.setCategory("SQLTX");
                cardUploadParam.setCategoryName("上前横梁特写");
                cardUploadParam.setFileUrl(imgsF[9]);
                cardUploadParam.setFileUrl(imgsF[9].split("\\|")[0]);
                cardUploadParam.setLbslat(new BigDecimal(imgsF[9].split("\\|")[1]));
                cardUploadParam.setLbslng(new BigDecimal(imgsF[9].split("\\|")[2]));
                cardUploadParam.setAddress(imgsF[9].split("\\|", -1)[3]);
                lst.add(cardUploadParam);

                cardUploadParam = new UploadParam();
                cardUploadParam.setType("ESCYX");
                cardUploadParam.setTypeName("二手车影像");
                cardUploadParam.setCategory("ZQJ");
                cardUploadParam.setCategoryName("左前角");
                cardUploadParam.setFileUrl(imgsF[10]);
                cardUploadParam.setFileUrl(imgsF[10].split("\\|")[0]);
                cardUploadParam.setLbslat(new BigDecimal(imgsF[10].split("\\|")[1]));
                cardUploadParam.setLbslng(new BigDecimal(imgsF[10].split("\\|")[2]));
                cardUploadParam.setAddress(imgsF[10].split("\\|", -1)[3]);
                lst.add(cardUploadParam);

                cardUploadParam = new UploadParam();
                cardUploadParam.setType("ESCYX");
                cardUploadParam.setTypeName("二手车影像");
                cardUploadParam.setCategory("YQJ");
                cardUploadParam.setCategoryName("右前角");
                cardUploadParam.setFileUrl(imgsF[11]);
                cardUploadParam.setFileUrl(imgsF[11].split("\\|")[0]);
                cardUploadParam.setLbslat(new BigDecimal(imgsF[11].split("\\|")[1]));
                cardUploadParam.setLbslng(new BigDecimal(imgsF[11].split("\\|")[2]));
                cardUploadParam.setAddress(imgsF[11].split("\\|", -1)[3]);
                lst.add(cardUploadParam);

                cardUploadParam = new UploadParam();
                cardUploadParam.setType("ESCYX");
                cardUploadParam.setTypeName("二手车影像");
                cardUploadParam.setCategory("ZHJ");
                cardUploadParam.setCategoryName("左后角");
                cardUploadParam.setFileUrl(imgsF[12]);
                cardUploadParam.setFileUrl(imgsF[12].split("\\|")[0]);
                cardUploadParam.setLbslat(new BigDecimal(imgsF[12].split("\\|")[1]));
                cardUploadParam.setLbslng(new BigDecimal(imgsF[12].split("\\|")[2]));
                cardUploadParam.setAddress(imgsF[12].split("\\|", -1)[3]);
                lst.add(cardUploadParam);

                cardUploadParam = new UploadParam();
                cardUploadParam.setType("ESCYX");
                cardUploadParam.setTypeName("二手车影像");
                cardUploadParam.setCategory("YHJ");
                cardUploadParam.setCategoryName("右后角");
                cardUploadParam.setFileUrl(imgsF[13]);
                cardUploadParam.setFileUrl(imgsF[13].split("\\|")[0]);
                cardUploadParam.setLbslat(new BigDecimal(imgsF[13].split("\\|")[1]));
                cardUploadParam.setLbslng(new BigDecimal(imgsF[13].split("\\|")[2]));
                cardUploadParam.setAddress(imgsF[13].split("\\|", -1)[3]);
                lst.add(cardUploadParam);

                cardUploadParam = new UploadParam();
                cardUploadParam.setType("ESCYX");
                cardUploadParam.setTypeName("二手车影像");
                cardUploadParam.setCategory("HBXDB");
                cardUploadParam.setCategoryName("后备箱底部");
                cardUploadParam.setFileUrl(imgsF[14]);
                cardUploadParam.setFileUrl(imgsF[14].split("\\|")[0]);
                cardUploadParam.setLbslat(new BigDecimal(imgsF[14].split("\\|")[1]));
                cardUploadParam.setLbslng(new BigDecimal(imgsF[14].split("\\|")[2]));
                cardUploadParam.setAddress(imgsF[14].split("\\|", -1)[3]);
                lst.add(cardUploadParam);

                cardUploadParam = new UploadParam();
                cardUploadParam.setType("ESCYX");
                cardUploadParam.setTypeName("二手车影像");
                cardUploadParam.setCategory("CLMP");
                cardUploadParam.setCategoryName("车辆铭牌");
                cardUploadParam.setFileUrl(imgsF[15]);
                cardUploadParam.setFileUrl(imgsF[15].split("\\|")[0]);
                cardUploadParam.setLbslat(new BigDecimal(imgsF[15].split("\\|")[1]));
                cardUploadParam.setLbslng(new BigDecimal(imgsF[15].split("\\|")[2]));
                cardUploadParam.setAddress(imgsF[15].split("\\|", -1)[3]);
                lst.add(cardUploadParam);


                // Slot 16 is optional: it is skipped when empty, or when the join above wrote the
                // placeholder null for an empty slot.
                String rchy = imgsF[16];
                if(!TextUtils.isEmpty(rchy) && !"null".equals(rchy)){
                    cardUploadParam = new UploadParam();
                    cardUploadParam.setType("ESCYX");
                    cardUploadParam.setTypeName("二手车影像");
                    cardUploadParam.setCategory("RCHY");
                    cardUploadParam.setCategoryName("人车合影");
                    cardUploadParam.setFileUrl(imgsF[16]);
                    cardUploadParam.setFileUrl(imgsF[16].split("\\|")[0]);
                    cardUploadParam.setLbslat(new BigDecimal(imgsF[16].split("\\|")[1]));
                    cardUploadParam.setLbslng(new BigDecimal(imgsF[16].split("\\|")[2]));
                    cardUploadParam.setAddress(imgsF[16].split("\\|", -1)[3]);
                    lst.add(cardUploadParam);
                }
            }
            // Extra photos are read from carInfo, which the join near the top of submitData filled
            // from otherList whenever that list was non-empty.
            if (!TextUtils.isEmpty(carInfo.getVideoOtherImg())) {
                String[] imgsF = carInfo.getVideoOtherImg().split(",");
                for (String s : imgsF) {
                    String substring = s.split("\\|")[0];
                    UploadParam cardUploadParam = new UploadParam();
                    cardUploadParam.setType("ESCYX");
                    cardUploadParam.setTypeName("二手车影像");
                    cardUploadParam.setCategory("OTHER2");
                    cardUploadParam.setCategoryName("其他");
                    cardUploadParam.setFileUrl(s.split("\\|")[0]);
                    cardUploadParam.setLbslat(new BigDecimal(s.split("\\|")[1]));
                    cardUploadParam.setLbslng(new BigDecimal(s.split("\\|")[2]));
                    cardUploadParam.setAddress(s.split("\\|", -1)[3]);
                    lst.add(cardUploadParam);
                }

            }
            // bookList is null only after the certificate screen returned no list; in that case
            // carInfo keeps its previous certificate string.
            if (bookList != null) {


                StringBuilder bookSb = new StringBuilder();
                for (int i = 0; i < bookList.size(); i++) {
                    bookSb.append(bookList.get(i));
                    if (i < bookList.size() - 1) {
                        bookSb.append(",");
                    }
                }
                carInfo.setBookImg(bookSb.toString());


            }
            String bookImg = carInfo.getBookImg();
            if (!TextUtils.isEmpty(bookImg)) {
                // sb joins the non-empty entries with || and serves only to test whether any entry
                // is non-empty. Example: bookList ["", ""] joins to ",", which split(",") turns
                // into no elements, so s2 stays empty and no certificate entries are added.
                StringBuilder sb = new StringBuilder();

                String[] split = bookImg.split(",");

                for (int i = 0; i < split.length; i++) {
                    String path = split[i];

                    if (!TextUtils.isEmpty(path)) {
                        sb.append(path);
                        if (i < split.length - 1) {

                            sb.append("||");
                        }
                    }
                }

                String s2 = sb.toString();
                if (!TextUtils.isEmpty(s2)) {
                    // The entries are built from bookImg again, not from s2, so each one needs the
                    // full fileUrl|lat|lng|address form.
                    String[] imgsJ = bookImg.split(",");
                    for (String s : imgsJ) {
                        UploadParam cardUploadParam = new UploadParam();
                        cardUploadParam.setType("CLDJZ");
                        cardUploadParam.setTypeName("车辆登记证");
                        cardUploadParam.setCategory("CLDJZ2");
                        cardUploadParam.setCategoryName("车辆登记证");
                        cardUploadParam.setFileUrl(s.split("\\|")[0]);
                        cardUploadParam.setLbslat(new BigDecimal(s.split("\\|")[1]));
                        cardUploadParam.setLbslng(new BigDecimal(s.split("\\|")[2]));
                        cardUploadParam.setAddress(s.split("\\|", -1)[3]);
                        lst.add(cardUploadParam);
                    }
                }
            }

            // These are the same plain fields as in the edit branch, except that here the id is
            // added only when a record was loaded.
            param.setList(lst);
            param.setPosCode(companyId);
            param.setName(name);
            param.setIDE(card_id);
            param.setHandSet(phone);
            param.setChasisNum(car_id);
            param.setPOSPricing(new BigDecimal(etPriceStr));
            param.setColor(carColor);
            param.setLicenseNo(carNumber);
            param.setKilometer(new BigDecimal(kmNum));
            param.setTransferTimes(transferTimes);
            param.setRegisterDate(registerDate);
            param.setFactoryDate(chuchangTime);
            if (!TextUtils.isEmpty(note)) {
                param.setRemark(note);
            }
            // Whether this is a create or an update depends on record, not on id: a failed load
            // leaves record null, so the request creates a new evaluation through URL_1080.
            if (record != null) {
                param.setId(id);
            }

            requestObject.setParam(param);


            showProgressDialog("正在提交..");
            HttpTool.getInstance().post(requestObject, record != null ? URLConfig.URL_1081 : URLConfig.URL_1080, new HttpTool.HttpCallBack<ResponseBaseObject>() {
                @Override
                public void onSuccess(ResponseBaseObject response) {
                    dismissProgressDialog();
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onError(ResponseBaseObject response) {
                    dismissProgressDialog();
                    ToastView.show(response.getMessage());
                }
            });


        }
    }

    /**
     * Opens a new page-log entry each time the screen becomes visible; onStop stamps its end time
     * and submits it, so each start and stop pair produces one entry.
     */
    @Override
    protected void onStart() {
        super.onStart();
        logEntity = LogsUtil.createPageLog(PAGE_CODE, PAGE_TITLE, "CREDIT_LIST");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Relies on onStart having created logEntity; the activity lifecycle calls onStart before
        // any onStop.
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }

}
