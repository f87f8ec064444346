/*
 * Drives a mortgage-registration form for one order: two text codes, two dates picked from a
 * shared date dialog, and eight photo groups. Each photo group is edited in BookListActivity and
 * comes back through onActivityResult. In state 2 the screen first fetches the saved record from
 * URL_1026, fills every field, shows the back-reason bar and only then attaches input logging; in
 * any other state logging is attached at once. Submitting checks the four text fields, turns each
 * pipe-delimited photo entry into an UploadParam, posts everything to URL_1027 and finishes with
 * result code 1 on success. Page, button, selector and input events are logged throughout.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.carhome.ui.reg.BookListActivity;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.mortgage.MortgageAddRequestObject;
import com.evlavik.model.request.mortgage.MortgageAddRequestParam;
import com.evlavik.model.request.mortgage.MortgageInfoRequestObject;
import com.evlavik.model.request.mortgage.MortgageInfoRequestParam;
import com.evlavik.model.request.report.UploadParam;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.mortgage.MortgageInfoResponseObject;
import com.evlavik.model.response.mortgage.MortgageInfoResponseParam;
import com.evlavik.model.response.report.UploadResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

/**
 * @Description 抵押登记
 */
public class MortgageRegistActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Passed to every LogsUtil call together with PAGE_CODE, and also shown as the screen title.
     */
    private static final String PAGE_TITLE = "抵押登记";
    /**
     * Public page code passed to every log call made from this screen.
     */
    public static final String PAGE_CODE = "MORTGAGE_REGISTRATION";
    /**
     * Read from the launching intent and sent as the project code in both the load request and the
     * submit request.
     */
    private String orderId;
    private EditText code1View; //绿色产证编号
    private EditText code2View; //过户后车牌号
    private LinearLayout date1Bar; //过户时间
    private LinearLayout date2Bar; //办理登记抵押时间
    private TextView date1View;
    private TextView date2View;
    /**
     * One dialog serves both date rows; the type field decides which TextView its callback writes.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * Set to 1 or 2 by onClick just before the date dialog is shown; any value other than 1 sends
     * the picked date to date2View.
     */
    private int type;

    /**
     * Launches the screen for a result with the order id and state as extras. The state doubles as
     * the request code, so the caller's onActivityResult sees 1 or 2 as requestCode. A successful
     * submit reports resultCode 1, not RESULT_OK.
     */
    public static void startMortgageRegistActivity(Activity context, String orderId,int state){
        Intent it = new Intent(context, MortgageRegistActivity.class);
        it.putExtra("orderId", orderId);
        it.putExtra("state", state);
        context.startActivityForResult(it, state);
    }
    private LinearLayout img1Bar; //抵押车管所照片
    private TextView img1View;
    /**
     * Holds the strings returned by BookListActivity for request code 1, or picture URLs loaded
     * from the server; img2List to img8List follow the same pattern for codes 2 to 8.
     */
    private ArrayList<String> img1List;
    private LinearLayout img2Bar; //产证原件
    private TextView img2View;
    private ArrayList<String> img2List;
    private Button button; //提交按钮
    private LinearLayout img3Bar; //车辆抵押合同
    private TextView img3View;
    private ArrayList<String> img3List;
    private LinearLayout img4Bar; //商业险保单
    private TextView img4View;
    private ArrayList<String> img4List;
    private LinearLayout backBar;
    /**
     * Filled only by loadInfo from the fallback reason, and used as the message of the back
     * dialog.
     */
    private String reason;
    private LinearLayout img5Bar; //新车合格证
    private TextView img5View;
    private ArrayList<String> img5List;
    private LinearLayout img6Bar; //新车商业险保单
    private TextView img6View;
    private ArrayList<String> img6List;
    private LinearLayout img7Bar; //新车交强险保单
    private TextView img7View;
    private ArrayList<String> img7List;
    private LinearLayout img8Bar; //新车车辆交易票
    private TextView img8View;
    private ArrayList<String> img8List;
    /**
     * Read once from the application data index under PROJECT_IMG and forwarded unchanged to every
     * BookListActivity launch.
     */
    private String imgType;
    private int state;//1新增，2回退

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mortgage_regist);
        initTitleView();
        this.orderId = getIntent().getStringExtra("orderId");
        // A missing extra defaults to 1, so the screen behaves as a new entry unless state 2 is
        // passed explicitly.
        state = getIntent().getIntExtra("state", 1);
        topTitleView.setText(PAGE_TITLE);

        // The eight lists are created here, before any click or load can reach them; loadInfo
        // appends to them and onActivityResult replaces them.
        imgType = (String) CustomApplication.getDataIndex().get("PROJECT_IMG");
        img1List = new ArrayList<>();
        img2List = new ArrayList<>();
        img3List = new ArrayList<>();
        img4List = new ArrayList<>();
        img5List = new ArrayList<>();
        img6List = new ArrayList<>();
        img7List = new ArrayList<>();
        img8List = new ArrayList<>();

        code1View = (EditText) findViewById(R.id.code_1);
        code2View = (EditText) findViewById(R.id.code_2);
        date1Bar = (LinearLayout) findViewById(R.id.date_1_bar);
        date2Bar = (LinearLayout) findViewById(R.id.date_2_bar);
        date1View = (TextView) findViewById(R.id.date_1);
        date2View = (TextView) findViewById(R.id.date_2);
        img1Bar = (LinearLayout) findViewById(R.id.img_1_bar);
        img2Bar = (LinearLayout) findViewById(R.id.img_2_bar);
        img1View = (TextView) findViewById(R.id.img_1);
        img2View = (TextView) findViewById(R.id.img_2);
        button = (Button) findViewById(R.id.submit_btn);

        img3Bar = (LinearLayout) findViewById(R.id.img_3_bar);
        img3View = (TextView) findViewById(R.id.img_3);
        img4Bar = (LinearLayout) findViewById(R.id.img_4_bar);
        img4View = (TextView) findViewById(R.id.img_4);

        backBar = (LinearLayout) findViewById(R.id.back_bar);

        img5Bar = (LinearLayout) findViewById(R.id.img_5_bar);
        img5View = (TextView) findViewById(R.id.img_5);
        img6Bar = (LinearLayout) findViewById(R.id.img_6_bar);
        img6View = (TextView) findViewById(R.id.img_6);
        img7Bar = (LinearLayout) findViewById(R.id.img_7_bar);
        img7View = (TextView) findViewById(R.id.img_7);
        img8Bar = (LinearLayout) findViewById(R.id.img_8_bar);
        img8View = (TextView) findViewById(R.id.img_8);

        // The date dialog must exist before the date rows become clickable, since onClick calls
        // show on it directly.
        initDateTime();

        date1Bar.setOnClickListener(this);
        date2Bar.setOnClickListener(this);
        img1Bar.setOnClickListener(this);
        img2Bar.setOnClickListener(this);
        button.setOnClickListener(this);
        img3Bar.setOnClickListener(this);
        img4Bar.setOnClickListener(this);
        backBar.setOnClickListener(this);
        img5Bar.setOnClickListener(this);
        img6Bar.setOnClickListener(this);
        img7Bar.setOnClickListener(this);
        img8Bar.setOnClickListener(this);

        // Input watchers are attached only after the form holds its starting text. In state 2 that
        // happens inside the load callback, so filling the fields from the server does not produce
        // input logs.
        if(state == 2){
            loadInfo();
        }else{
            initTextChangeEvent();
        }
    }


    /**
     * Builds the shared date dialog, starting at the current year, month and day, and formats the
     * chosen date as year-MM-DD with zero padding.
     */
    private void initDateTime(){

        final Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                StringBuilder stringBuilder = new StringBuilder();

                stringBuilder.append(year);
                stringBuilder.append("-");

                // DatePicker months are zero-based, so the value is raised by one before padding;
                // for example month index 2 and day 5 produce the suffix "-03-05".
                ++month;
                if(month < 10){
                    stringBuilder.append("0");
                }
                stringBuilder.append(month);
                stringBuilder.append("-");

                if(day < 10){
                    stringBuilder.append("0");
                }
                stringBuilder.append(day);

                // The old text is read before setText, so the selector log records both the
                // previous and the new date.
                if(type == 1){
                    String date = date1View.getText().toString();
                    LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "过户时间", date, stringBuilder.toString());
                    date1View.setText(stringBuilder.toString());
                }else{
                    String date = date2View.getText().toString();
                    LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "办理抵押登记时间", date, stringBuilder.toString());
                    date2View.setText(stringBuilder.toString());
                }

                datePickerDialog.dismiss();
            }
        },year,month,day);
    }

    @Override
    public void onClick(View v) {
        // Dispatches every registered view. Date rows record which field to fill, and photo rows
        // open BookListActivity with request codes 1 to 8, which onActivityResult maps back to the
        // same lists. The submit button validates and posts.
        switch (v.getId()){
            case R.id.back_bar:
                showBackDialog();
                break;
            case R.id.date_1_bar:
                type = 1;
                datePickerDialog.show();
                break;
            case R.id.date_2_bar:
                type = 2;
                datePickerDialog.show();
                break;
            case R.id.img_1_bar:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "MORTGAGE_OFFICE_IMG_BUTTON", "抵押车管所照片");
                // Only the flag passed to BookListActivity differs between states: true when state
                // is 1, false otherwise. The list, request code, image type and title are the same
                // in both branches, and the other seven photo rows repeat this shape.
                if(state == 1){
                    BookListActivity.startBookListActivity(this, img1List, 1, imgType, "抵押车管所照片", true, 1);
                }else{
                    BookListActivity.startBookListActivity(this, img1List, 1, imgType, "抵押车管所照片", false, 1);
                }
                break;
            case R.id.img_2_bar:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "MORTGAGE_CERTIFICATE_BUTTON", "产证原件");
                if(state == 1){
                    BookListActivity.startBookListActivity(this, img2List, 2, imgType, "产证原件", true, 1);
                }else{
                    BookListActivity.startBookListActivity(this, img2List, 2, imgType, "产证原件", false, 1);
                }
                break;
            case R.id.img_3_bar:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "MORTGAGE_CONTRACT_BUTTON", "车辆抵押合同");
                if(state == 1){
                    BookListActivity.startBookListActivity(this, img3List, 3, imgType, "车辆抵押合同", true, 1);
                }else{
                    BookListActivity.startBookListActivity(this, img3List, 3, imgType, "车辆抵押合同", false, 1);
                }
                break;
            case R.id.img_4_bar:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "MORTGAGE_POLICY_BUTTON", "商业保险单");
                if(state == 1){
                    BookListActivity.startBookListActivity(this, img4List, 4, imgType, "商业保险单", true, 1);
                }else{
                    BookListActivity.startBookListActivity(this, img4List, 4, imgType, "商业保险单", false, 1);
                }
                break;
            case R.id.img_5_bar:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "NEW_CAR_CERTIFICATE_BUTTON", "新车合格证");
                if(state == 1){
                    BookListActivity.startBookListActivity(this, img5List, 5, imgType, "新车合格证", true, 1);
                }else{
                    BookListActivity.startBookListActivity(this, img5List, 5, imgType, "新车合格证", false, 1);
                }
                break;
            case R.id.img_6_bar:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "NEW_CAR_COMMERCIAL_INSURANCE_BUTTON", "新车商业险保单");
                if(state == 1){
                    BookListActivity.startBookListActivity(this, img6List, 6, imgType, "新车商业险保单", true, 1);
                }else{
                    BookListActivity.startBookListActivity(this, img6List, 6, imgType, "新车商业险保单", false, 1);
                }
                break;
            case R.id.img_7_bar:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "NEW_CAR_STRONG_INSURANCE_BUTTON", "新车交强险保单");
                if(state == 1){
                    BookListActivity.startBookListActivity(this, img7List, 7, imgType, "新车交强险保单", true, 1);
                }else{
                    BookListActivity.startBookListActivity(this, img7List, 7, imgType, "新车交强险保单", false, 1);
                }
                break;
            case R.id.img_8_bar:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "NEW_CAR_TRADING_ORDER_BUTTON", "新车车辆交易票");
                if(state == 1){
                    BookListActivity.startBookListActivity(this, img8List, 8, imgType, "新车车辆交易票", true, 1);
                }else{
                    BookListActivity.startBookListActivity(this, img8List, 8, imgType, "新车车辆交易票", false, 1);
                }
                break;
            // The tap is logged before validation, so the log records every press, including ones
            // rejected because a field is empty.
            case R.id.submit_btn:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "SUBMIT_BUTTON", "提交");
                submitData();
                break;
        }
    }

    /**
     * Each request code 1 to 8 matches the photo row that launched BookListActivity; results other
     * than RESULT_OK, such as a cancelled picker, leave the list and label untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case 1://抵押车管所照片
                    String old = img1View.getText().toString();
                    // The returned "list" extra replaces the field wholesale rather than merging,
                    // so the picker's result is the complete new set. A non-empty list sets the
                    // label to 已添加 and an empty one clears it; cases 2 to 8 repeat this.
                    img1List = data.getStringArrayListExtra("list");
                    if(!img1List.isEmpty()){
                        img1View.setText("已添加");
                    }else{
                        img1View.setText("");
                    }
                    // The label is read back after the change, so the selector log pairs the old
                    // and new label text, not the image entries themselves.
                    String news = img1View.getText().toString();
                    LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "抵押车管所照片", old, news);
                    break;
                case 2://产证原件
                    String img2 = img2View.getText().toString();
                    img2List = data.getStringArrayListExtra("list");
                    if(!img2List.isEmpty()){
                        img2View.setText("已添加");
                    }else{
                        img2View.setText("");
                    }
                    String img2New = img2View.getText().toString();
                    LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "产证原件", img2, img2New);
                    break;
                case 3://车辆抵押合同
                    String img3 = img3View.getText().toString();
                    img3List = data.getStringArrayListExtra("list");
                    if(!img3List.isEmpty()){
                        img3View.setText("已添加");
                    }else{
                        img3View.setText("");
                    }
                    String img3New = img3View.getText().toString();
                    LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "车辆抵押合同", img3, img3New);
                    break;
                case 4://商业险保单
                    String img4 = img4View.getText().toString();
                    img4List = data.getStringArrayListExtra("list");
                    if(!img4List.isEmpty()){
                        img4View.setText("已添加");
                    }else{
                        img4View.setText("");
                    }
                    String img4New = img4View.getText().toString();
                    LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "商业保险单", img4, img4New);
                    break;
                case 5://新车合格证
                    String img5 = img5View.getText().toString();
                    img5List = data.getStringArrayListExtra("list");
                    if(!img5List.isEmpty()){
                        img5View.setText("已添加");
                    }else{
                        img5View.setText("");
                    }
                    String img5New = img5View.getText().toString();
                    LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "新车合格证", img5, img5New);
                    break;
                case 6://新车商业险保单
                    String img6 = img6View.getText().toString();
                    img6List = data.getStringArrayListExtra("list");
                    if(!img6List.isEmpty()){
                        img6View.setText("已添加");
                    }else{
                        img6View.setText("");
                    }
                    String img6New = img6View.getText().toString();
                    LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "新车商业险保单", img6, img6New);
                    break;
                case 7://新车交强险保单
                    String img7 = img7View.getText().toString();
                    img7List = data.getStringArrayListExtra("list");
                    if(!img7List.isEmpty()){
                        img7View.setText("已添加");
                    }else{
                        img7View.setText("");
                    }
                    String img7New = img7View.getText().toString();
                    LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "新车交强险保单", img7, img7New);
                    break;
                case 8://新车车辆交易票
                    String img8 = img8View.getText().toString();
                    img8List = data.getStringArrayListExtra("list");
                    if(!img8List.isEmpty()){
                        img8View.setText("已添加");
                    }else{
                        img8View.setText("");
                    }
                    String img8New = img8View.getText().toString();
                    LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "新车车辆交易票", img8, img8New);
                    break;
            }
        }
    }

    AlertDialog alertDialog;
    /**
     * Builds the dialog once and reuses it, so its message is the value of reason at the first
     * tap. The back bar is made visible only after loadInfo fills reason, which keeps that order.
     */
    private void showBackDialog(){
        if(alertDialog == null){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setTitle("回退原因");
            builder.setMessage(reason);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    alertDialog.dismiss();
                }
            });
            alertDialog = builder.create();
        }
        alertDialog.show();
    }


    /**
     * Fetches the saved record for this order and copies its codes and dates into the form. It
     * then appends each uploaded picture URL to the matching list, sets the eight labels and
     * finally attaches the input watchers.
     */
    private void loadInfo(){
        MortgageInfoRequestObject requestObject = new MortgageInfoRequestObject();
        MortgageInfoRequestParam param = new MortgageInfoRequestParam();
        param.setProjectCode(this.orderId);
        requestObject.setParam(param);

        showProgressDialog("正在加载抵押登记..");
        // On error the progress dialog is closed and nothing else happens, so the back bar stays
        // hidden and the input watchers are never attached for this screen.
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1026, new HttpTool.HttpCallBack<MortgageInfoResponseObject>() {
            @Override
            public void onSuccess(MortgageInfoResponseObject responseObject) {
                dismissProgressDialog();
                MortgageInfoResponseParam data = responseObject.getRecord();
                reason = data.getFallbackReason();
                // Revealed here because only the load path has a fallback reason to show.
                backBar.setVisibility(View.VISIBLE);
                code1View.setText(data.getEvidenceCode());
                code2View.setText(data.getChangeCardCode());
                date1View.setText(data.getChangeDate());
                date2View.setText(data.getMortgageDate());
                // The eight response lists map in order onto img1List to img8List: office photo,
                // certificate, contract and commercial policy, then the four new-car documents.
                List<UploadResponse> dycgszp = data.getDycgszp();
                List<UploadResponse> czyj = data.getCzyj();
                List<UploadResponse> cldyht = data.getCldyht();
                List<UploadResponse> syxbd = data.getSyxbd();
                List<UploadResponse> xchgz = data.getXchgz();
                List<UploadResponse> xcsyxbd = data.getXcsyxbd();
                List<UploadResponse> xcjqxbd = data.getXcjqxbd();
                List<UploadResponse> xccljyp = data.getXccljyp();
                // Entries are appended to the lists created in onCreate, so a second successful
                // load would add the same URLs again.
                for (UploadResponse datum : dycgszp) {
                    img1List.add(datum.getPicDataUrl());
                }
                for (UploadResponse datum : czyj) {
                    img2List.add(datum.getPicDataUrl());
                }
                for (UploadResponse datum : cldyht) {
                    img3List.add(datum.getPicDataUrl());
                }
                // The commercial-policy list is the one list checked for null before iterating; a
                // null there leaves img4List empty and its label blank.
                if(syxbd != null){
                    for(UploadResponse datum : syxbd){
                        img4List.add(datum.getPicDataUrl());
                    }
                }
                for (UploadResponse datum : xchgz) {
                    img5List.add(datum.getPicDataUrl());
                }
                for (UploadResponse datum : xcsyxbd) {
                    img6List.add(datum.getPicDataUrl());
                }
                for (UploadResponse datum : xcjqxbd) {
                    img7List.add(datum.getPicDataUrl());
                }
                for (UploadResponse datum : xccljyp) {
                    img8List.add(datum.getPicDataUrl());
                }


                // Labels are recomputed from the lists after all appends, using the same non-empty
                // rule as onActivityResult.
                if(!img1List.isEmpty()){
                    img1View.setText("已添加");
                }else{
                    img1View.setText("");
                }

                if(!img2List.isEmpty()){
                    img2View.setText("已添加");
                }else{
                    img2View.setText("");
                }
                if(!img3List.isEmpty()){
                    img3View.setText("已添加");
                }else{
                    img3View.setText("");
                }
                if(!img4List.isEmpty()){
                    img4View.setText("已添加");
                }else{
                    img4View.setText("");
                }
                if(!img5List.isEmpty()){
                    img5View.setText("已添加");
                }else{
                    img5View.setText("");
                }
                if(!img6List.isEmpty()){
                    img6View.setText("已添加");
                }else{
                    img6View.setText("");
                }
                if(!img7List.isEmpty()){
                    img7View.setText("已添加");
                }else{
                    img7View.setText("");
                }
                if(!img8List.isEmpty()){
                    img8View.setText("已添加");
                }else{
                    img8View.setText("");
                }
                // Attached last so the setText calls above do not fire the input logs.
                initTextChangeEvent();
            }

            @Override
            public void onError(MortgageInfoResponseObject responseObject) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Validates the four text fields, packs photo entries into UploadParam items and posts the
     * whole form; the photo lists themselves are not required to be non-empty.
     */
    private void submitData(){
        String code1 = code1View.getText().toString();
        String code2 = code2View.getText().toString();
        String date1 = date1View.getText().toString();
        String date2 = date2View.getText().toString();
        // Checks run in field order and stop at the first empty one, so only one toast is shown
        // per tap and no request is sent.
        if(TextUtils.isEmpty(code1)){
            ToastView.show("请输入绿色产证编号");
            return;
        }
        if(TextUtils.isEmpty(code2)){
            ToastView.show("请输入过户车牌号");
            return;
        }
        if(TextUtils.isEmpty(date1)){
            ToastView.show("请输入过户时间");
            return;
        }
        if(TextUtils.isEmpty(date2)){
            ToastView.show("请输入办理登记抵押时间");
            return;
        }

        MortgageAddRequestObject requestObject = new MortgageAddRequestObject();
        MortgageAddRequestParam param = new MortgageAddRequestParam();
        param.setProjectCode(this.orderId);
        param.setEvidenceCode(code1);
        param.setChangeCardCode(code2);
        param.setChangeDate(date1);
        param.setMortgageDate(date2);

        // Items from all eight lists go into one list in order, from office photos first to
        // new-car trading tickets last.
        List<UploadParam> lst = new LinkedList<>();
        for (String img : img1List) {
            // Only entries containing a pipe are sent; entries without one, such as a plain URL,
            // are skipped without a message.
            if(img.indexOf("|") != -1){
                // Each entry is expected as url|latitude|longitude|address. The -1 limit keeps
                // trailing empty fields, so "a|1.5|2.5|" splits into four parts with an empty
                // address instead of three. An entry with fewer than four parts, or with
                // non-numeric coordinates, throws here.
                String[] imgInfo = img.split("\\|", -1);
                UploadParam uploadParam = new UploadParam();
                uploadParam.setType("DYCGSZP");
                uploadParam.setTypeName("抵押车管所照片");
                uploadParam.setFileUrl(imgInfo[0]);
                // Latitude and longitude are parsed as BigDecimal, keeping the decimal text
                // exactly as written in the entry.
                uploadParam.setLbslat(new BigDecimal(imgInfo[1]));
                uploadParam.setLbslng(new BigDecimal(imgInfo[2]));
                uploadParam.setAddress(imgInfo[3]);
                // Type, type name, category and category name are fixed per list; the other seven
                // loops repeat this shape with their own codes.
                uploadParam.setCategory("DYCGSZP2");
                uploadParam.setCategoryName("抵押车管所照片");
                lst.add(uploadParam);
            }
        }
        for (String img : img2List) {
            if(img.indexOf("|") != -1){ //列表要上传的图片url
                String[] imgInfo = img.split("\\|", -1);
                UploadParam uploadFile = new UploadParam();
                uploadFile.setType("DYCZYJ");
                uploadFile.setTypeName("抵押产证原件");
                uploadFile.setFileUrl(imgInfo[0]);
                uploadFile.setLbslat(new BigDecimal(imgInfo[1]));
                uploadFile.setLbslng(new BigDecimal(imgInfo[2]));
                uploadFile.setAddress(imgInfo[3]);
                uploadFile.setCategory("DYCZYJ2");
                uploadFile.setCategoryName("抵押产证原件");
                lst.add(uploadFile);
            }
        }
        for(String img : img3List){
            if(img.indexOf("|") != -1){ //列表要上传的图片url
                String[] imgInfo = img.split("\\|", -1);
                UploadParam uploadFile = new UploadParam();
                uploadFile.setType("CLDYHT");
                uploadFile.setTypeName("车辆抵押合同");
                uploadFile.setFileUrl(imgInfo[0]);
                uploadFile.setLbslat(new BigDecimal(imgInfo[1]));
                uploadFile.setLbslng(new BigDecimal(imgInfo[2]));
                uploadFile.setAddress(imgInfo[3]);
                uploadFile.setCategory("CLDYHT3");
                uploadFile.setCategoryName("车辆抵押合同");
                lst.add(uploadFile);
            }
        }
        for(String img : img4List){
            if(img.indexOf("|") != -1){ //列表要上传的图片url
                String[] imgInfo = img.split("\\|", -1);
                UploadParam uploadFile = new UploadParam();
                uploadFile.setType("SYXBD");
                uploadFile.setTypeName("商业险保单");
                uploadFile.setFileUrl(imgInfo[0]);
                uploadFile.setLbslat(new BigDecimal(imgInfo[1]));
                uploadFile.setLbslng(new BigDecimal(imgInfo[2]));
                uploadFile.setAddress(imgInfo[3]);
                uploadFile.setCategory("SYXBD2");
                uploadFile.setCategoryName("商业险保单");
                lst.add(uploadFile);
            }
        }
        for(String img : img5List){
            if(img.indexOf("|") != -1){ //列表要上传的图片url
                String[] imgInfo = img.split("\\|", -1);
                UploadParam uploadFile = new UploadParam();
                uploadFile.setType("XCHGZ");
                uploadFile.setTypeName("新车合格证");
                uploadFile.setFileUrl(imgInfo[0]);
                uploadFile.setLbslat(new BigDecimal(imgInfo[1]));
                uploadFile.setLbslng(new BigDecimal(imgInfo[2]));
                uploadFile.setAddress(imgInfo[3]);
                uploadFile.setCategory("XCHGZ2");
                uploadFile.setCategoryName("新车合格证");
                lst.add(uploadFile);
            }
        }
        for(String img : img6List){
            if(img.indexOf("|") != -1){ //列表要上传的图片url
                String[] imgInfo = img.split("\\|", -1);
                UploadParam uploadFile = new UploadParam();
                uploadFile.setType("XCSYXBD");
                uploadFile.setTypeName("新车商业险保单");
                uploadFile.setFileUrl(imgInfo[0]);
                uploadFile.setLbslat(new BigDecimal(imgInfo[1]));
                uploadFile.setLbslng(new BigDecimal(imgInfo[2]));
                uploadFile.setAddress(imgInfo[3]);
                uploadFile.setCategory("XCSYXBD2");
                uploadFile.setCategoryName("新车商业险保单");
                lst.add(uploadFile);
            }
        }
        for(String img : img7List){
            if(img.indexOf("|") != -1){ //列表要上传的图片url
                String[] imgInfo = img.split("\\|", -1);
                UploadParam uploadFile = new UploadParam();
                uploadFile.setType("XCJQXBD");
                uploadFile.setTypeName("新车交强险保单");
                uploadFile.setFileUrl(imgInfo[0]);
                uploadFile.setLbslat(new BigDecimal(imgInfo[1]));
                uploadFile.setLbslng(new BigDecimal(imgInfo[2]));
                uploadFile.setAddress(imgInfo[3]);
                uploadFile.setCategory("XCJQXBD2");
                uploadFile.setCategoryName("新车交强险保单");
                lst.add(uploadFile);
            }
        }
        for(String img : img8List){
            if(img.indexOf("|") != -1){ //列表要上传的图片url
                String[] imgInfo = img.split("\\|", -1);
                UploadParam uploadFile = new UploadParam();
                uploadFile.setType("XCCLJYP");
                uploadFile.setTypeName("新车车辆交易票");
                uploadFile.setFileUrl(imgInfo[0]);
                uploadFile.setLbslat(new BigDecimal(imgInfo[1]));
                uploadFile.setLbslng(new BigDecimal(imgInfo[2]));
                uploadFile.setAddress(imgInfo[3]);
                uploadFile.setCategory("XCCLJYP2");
                uploadFile.setCategoryName("新车车辆交易票");
                lst.add(uploadFile);
            }
        }
        // The list is set even when no entry qualified, in which case it is empty.
        param.setLst(lst);

        requestObject.setParam(param);
        showProgressDialog("正在抵押登记..");
        // On success the screen sets result code 1 and closes, so the caller must test for 1
        // instead of RESULT_OK. On error the server message is shown and the form stays filled for
        // another try.
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1027, new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject responseObject) {
                dismissProgressDialog();
                setResult(1);
                finish();
            }

            @Override
            public void onError(ResponseBaseObject responseObject) {
                dismissProgressDialog();
                ToastView.show(responseObject.getMessage());
            }
        });

    }


    private CarHomeLogEntity logEntity;
    @Override
    protected void onStart() {
        super.onStart();
        // A new page log starts on each onStart, and onStop ends and submits it, so each visible
        // period of the screen produces one entry.
        logEntity = LogsUtil.createPageLog(PAGE_CODE, PAGE_TITLE, "MORTGAGE_REGISTRATION_LIST");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Relies on onStart having run first so that logEntity is set.
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }

    /**
     * Shared by both watchers: beforeTextChanged stores the start time and previous text, and
     * afterTextChanged logs them with the new text.
     */
    private long time;
    private String oldVal;
    /**
     * Must be called only once per screen, since each call adds another pair of watchers and every
     * edit would then be logged twice.
     */
    private void initTextChangeEvent(){
        code1View.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Captured before the edit so the logged time marks when the change began; each
                // single text change produces one log entry.
                time = System.currentTimeMillis();
                oldVal = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogsUtil.inputLog(PAGE_CODE, PAGE_TITLE, "绿色产证编号", oldVal, s.toString(), time);
            }
        });

        code2View.addTextChangedListener(new TextWatcher() {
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
                LogsUtil.inputLog(PAGE_CODE, PAGE_TITLE, "过户后车牌号", oldVal, s.toString(), time);
            }
        });
    }
}
