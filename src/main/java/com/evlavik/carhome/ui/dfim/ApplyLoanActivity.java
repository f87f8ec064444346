/*
 * Lets a user attach document images and one signing video to a loan order, choose a repayment
 * method, and either park everything as a cloud draft or submit it to the server. onCreate reads
 * the order fields from the launching Intent, ties 26 clickable rows to the ITEM_NAME entries, and
 * then fills state from a cloud draft when contractStatus is "1" or from the server record
 * otherwise. Each row opens BookListActivity with its ITEM_NAME index as the request code, and
 * onActivityResult writes the returned list into per-item maps that save, cloudSave and submitData
 * later read. The video slot is filled through a sticky EventBus round trip with
 * CloudStorageActivity.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.cloudStorage.CloudStoreHttp;
import com.evlavik.carhome.db.base.ApplyLoanDoc;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.ui.mvp.event.CloudFileEvent;
import com.evlavik.carhome.ui.mvp.model.DirectorResponseObjectData;
import com.evlavik.carhome.ui.mvp.view.activity.CloudStorageActivity;
import com.evlavik.carhome.ui.mvp.view.activity.CloudVideoViewActivity;
import com.evlavik.carhome.ui.reg.BookListActivity;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.loan.LoanAddRequestObject;
import com.evlavik.model.request.loan.LoanAddRequestParam;
import com.evlavik.model.request.loan.LoanInfoRequestObject;
import com.evlavik.model.request.loan.LoanInfoRequestParam;
import com.evlavik.model.request.report.UploadParam;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.loan.LoanInfoResponseObject;
import com.evlavik.model.response.loan.LoanInfoResponseParam;
import com.evlavik.model.response.report.UploadResponse;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The activity is registered with the default EventBus from onCreate until onDestroy, so
 * getEventBus can receive CloudFileEvent replies only while it lives; it also listens to its own
 * header buttons through the View.OnClickListener it implements, while the 26 document rows get
 * separate anonymous listeners in initMap.
 */
public class ApplyLoanActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Page identifier passed to every LogsUtil call in this class and used as the prefix of each
     * row's button code, so tapping the row with request code 3 logs the button code
     * "SIGNED_CONTRACT_3".
     */
    public static final String PAGE_CODE = "SIGNED_CONTRACT";
    private static final String PAGE_TITLE = "签署合同";

    /**
     * Marker text put on a row's TextView whenever that row holds at least one file; setView,
     * showCloudData and setValData only ever switch a row between this text and the empty string,
     * so the row label is a has-files flag rather than a count.
     */
    private String addStr = "已添加";
    /**
     * Project code taken from the Intent; it is sent as projectCode in both server requests, used
     * as the record id for the cloud draft calls, and written into the draft JSON under the key
     * uuid.
     */
    private String orderId;
    /**
     * 客户姓名
     */
    private String name;

    /**
     * 合同金额
     */
    private String conMoney;
    /**
     * 垫款期数
     */
    private String monthLimit;

    /**
     * 月提供款
     */
    private String monthMoney;
    /**
     * 垫款日期
     */
    private String createDate;
    /**
     * 状态
     */
    private String contractStatus;

    /**
     * Row containers and their status TextViews; initMap keys each container to one ITEM_NAME
     * entry, and setView writes the matching TextView, so a container and its TextView must be
     * edited together when a row is added or moved.
     */
    private LinearLayout img1Bar;
    private TextView img1View;


    private LinearLayout img2Bar;
    private TextView img2View;

    private LinearLayout img3Bar;
    private TextView img3View;

    private LinearLayout img4Bar;
    private TextView img4View;


    private LinearLayout img5Bar;
    private TextView img5View;

    private LinearLayout img6Bar;
    private TextView img6View;
    /**
     * Despite the 6 in their names, these two rows are bound to ITEM_NAME indices 19 and 20, not
     * to index 5 or 6; initMap and setView both use that pairing.
     */
    private LinearLayout img6BarNew1;
    private TextView img6ViewNew1;
    private LinearLayout img6BarNew2;
    private TextView img6ViewNew2;


    private LinearLayout img7Bar;
    private TextView img7View;
    /**
     * These five rows are bound to ITEM_NAME indices 21 to 25 in order, so img7BarNew3 and
     * img7ViewNew3 belong to index 21 and img7BarNew7 and img7ViewNew7 to index 25.
     */
    private LinearLayout img7BarNew3;
    private TextView img7ViewNew3;
    private LinearLayout img7BarNew4;
    private TextView img7ViewNew4;
    private LinearLayout img7BarNew5;
    private TextView img7ViewNew5;
    private LinearLayout img7BarNew6;
    private TextView img7ViewNew6;
    private LinearLayout img7BarNew7;
    private TextView img7ViewNew7;

    private LinearLayout img8Bar;
    private TextView img8View;

    private LinearLayout img9Bar;
    public TextView img9View;

    private LinearLayout img10Bar;
    public TextView img10View;
    private LinearLayout img11Bar;
    public TextView img11View;
    private LinearLayout img12Bar;
    public TextView img12View;
    private LinearLayout img13Bar;
    public TextView img13View;
    private LinearLayout img14Bar;
    public TextView img14View;
    private LinearLayout img15Bar;
    public TextView img15View;
    private LinearLayout img16Bar;
    public TextView img16View;
    private LinearLayout img17Bar;
    public TextView img17View;
    private LinearLayout img18Bar;
    public TextView img18View;
    private LinearLayout img19Bar;
    public TextView img19View;


    /**
     * The save button starts out visible and is hidden once the server record loads, so only the
     * cloud-draft path can reach save and cloudSave from this screen.
     */
    private Button saveBtn;
    private Button submitBtn;

    /**
     * Placeholder decoded once in initView and put back onto userImgBtn when the selected video is
     * removed, so the button returns to its empty look without another decode.
     */
    private Bitmap bitmap;

    /**
     * Hidden until loadDataFromServer succeeds; tapping it shows the fallback reason received with
     * that record.
     */
    private LinearLayout backBar;
    /**
     * Fallback reason from the server record; showBackDialog reads it only when it first builds
     * the dialog.
     */
    private String reason;


    /**
     * Shows the signing video's cover once one is selected and the placeholder otherwise; a tap
     * picks a video when none is set and plays the selected one when one is.
     */
    private ImageButton userImgBtn;
    private ImageButton delImgBtn;

    /**
     * Value stored in the application data index under "PROJECT_IMG", forwarded unchanged to
     * BookListActivity for every row.
     */
    private String imgType;

    /**
     * Lookup from ITEM_NAME entry to its row container, used only inside initMap to attach a click
     * listener to each row.
     */
    private ArrayMap<String, LinearLayout> barMap;

    /**
     * Position in this array is the shared key of the whole screen: it is the request code given
     * to BookListActivity, the branch chosen in setView, the slot filled by setValData, and the
     * order in which save, cloudSave and submitData walk the items, so a new entry has to be added
     * to each of those places at the same index.
     */
    private static final String[] ITEM_NAME = new String[]{
            "购车合同",
            "分期服务合同",
            "签署银行合同",
            "签署分期服务合同",
            "签署卡表",
            "签署银行征信查询授权书",
            "担保承诺函",
            "GPS安装确认单",
            "车辆交易委托授权书/代购协议",
            "信用卡申请表",
            "业务申请书",
            "交强险保单",
            "收入证明",
            "房产证明",
            "信用信息采集及查询授权书",
            "婚姻证明材料",
            "银行流水",
            "车辆合格证",
            "其他",
            "签署代扣代付委托书",
            "签署反担保函",
            "反担保函",
            "车辆抵押合同",
            "续保承诺书",
            "签约须知",
            "代扣代付委托书"
    };


    /**
     * Files the user currently has for each item; save and submitData read only this map. In the
     * cloud-draft path it holds every file of the draft, while in the server path onActivityResult
     * strips out files that the server record already held.
     */
    private ArrayMap<String, ArrayList<String>> dataMap;
    /**
     * Files that came with the server record, filled once by setValData; onActivityResult uses
     * them to filter the picker result and setView treats a non-empty list as enough to mark the
     * row as added.
     */
    private ArrayMap<String, ArrayList<String>> dataMapBack;
    /**
     * Full list handed to the picker in the server path; it starts with the server files and is
     * replaced wholesale by each picker result, so it keeps server files plus new ones while
     * dataMap keeps only the new ones.
     */
    private ArrayMap<String, ArrayList<String>> dataMapTemp;


    public static String FILE_URL = "project/";


    private TextView tvHuankuan;
    private LinearLayout llHuankuan;
    /**
     * Filled from the "bank" extra when the repayment-method screen returns result code 1001.
     */
    private CheckBankCardActivity.BankCardResult bankCardResult;
    /**
     * Null until findCloudData restores a draft or save runs for the first time; holds one
     * comma-joined file string per item, where image1 to image26 correspond to ITEM_NAME indices 0
     * to 25.
     */
    private ApplyLoanDoc applyLoanDoc;
    /**
     * 影像资料
     */
    private DirectorResponseObjectData.RecordListBean selectVideo;

    /**
     * 还款方式code
     */
    private String paymentMethod = "";
    /**
     * 还款方式名称
     */
    private String paymentMethodName = "";


    /**
     * Launches this screen from a fragment, so the result goes to that fragment's
     * onActivityResult; the extra keys here must stay identical to the ones read in onCreate, and
     * a successful submit returns result code 2.
     */
    public static void startApplyLoanActivity(Fragment activity, String orderId, int requestCode, String name, String conMoney, String monthMoney, String monthLimit, String createDate, String contractStatus) {
        Intent intent = new Intent(activity.getActivity(), ApplyLoanActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("name", name);
        intent.putExtra("conMoney", conMoney);
        intent.putExtra("monthMoney", monthMoney);
        intent.putExtra("monthLimit", monthLimit);
        intent.putExtra("createDate", createDate);
        intent.putExtra("contractStatus", contractStatus);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_loan);
        // Registration happens in onCreate and is undone in onDestroy, so the screen keeps
        // receiving picker events while another activity is on top.
        EventBus.getDefault().register(this);
        orderId = getIntent().getStringExtra("orderId");
        name = getIntent().getStringExtra("name");
        conMoney = getIntent().getStringExtra("conMoney");
        monthMoney = getIntent().getStringExtra("monthMoney");
        monthLimit = getIntent().getStringExtra("monthLimit");
        createDate = getIntent().getStringExtra("createDate");
        contractStatus = getIntent().getStringExtra("contractStatus");

        // Cast to String because the application data index hands back an untyped value; whatever
        // is stored under that key is passed on to the picker unchanged.
        imgType = (String) CustomApplication.getDataIndex().get("PROJECT_IMG");
        initTitleView();
        topTitleView.setText("签署合同");
        // initView must run first because initMap reads the row container fields, and initMap must
        // run before either loader because setValData and showCloudData write into the maps it
        // creates.
        initView();
        initMap();
        // TextUtils.equals tolerates null, so a missing contractStatus extra falls through to the
        // server load rather than throwing; only the exact string "1" selects the cloud draft.
        if (TextUtils.equals("1", contractStatus)) {
            findCloudData();
        } else {
            loadDataFromServer();
        }
        // Both loaders' success callbacks write the repayment-method label into tvHuankuan.
        tvHuankuan = findViewById(R.id.tv_huankuan);
        llHuankuan = findViewById(R.id.ll_huankuan);
        llHuankuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1001 is paired with the result code 1001 branch of
                // onActivityResult, which reads the "title", "paymentMethod" and "bank" extras
                // from the returned Intent.
                CheckHuankuanActivity.startCheckHuankuanActivity(ApplyLoanActivity.this, 1001, "还款方式", orderId, contractStatus);
            }
        });
    }


    private void initView() {
        // Decoded before the views are bound so it is ready when the delete button restores the
        // placeholder.
        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.photo);
        userImgBtn = findViewById(R.id.user_img_btn);
        delImgBtn = findViewById(R.id.del_img_btn);
        img1Bar = findViewById(R.id.img_1_bar);
        img2Bar = findViewById(R.id.img_2_bar);
        img3Bar = findViewById(R.id.img_3_bar);
        img4Bar = findViewById(R.id.img_4_bar);
        img5Bar = findViewById(R.id.img_5_bar);
        img6Bar = findViewById(R.id.img_6_bar);
        img6BarNew1 = findViewById(R.id.img_6_bar_new_1);
        img6BarNew2 = findViewById(R.id.img_6_bar_new_2);

        img7Bar = findViewById(R.id.img_7_bar);
        img7BarNew3 = findViewById(R.id.img_7_bar_new_3);
        img7BarNew4 = findViewById(R.id.img_7_bar_new_4);
        img7BarNew5 = findViewById(R.id.img_7_bar_new_5);
        img7BarNew6 = findViewById(R.id.img_7_bar_new_6);
        img7BarNew7 = findViewById(R.id.img_7_bar_new_7);

        img8Bar = findViewById(R.id.img_8_bar);
        img9Bar = findViewById(R.id.img_9_bar);

        img10Bar = findViewById(R.id.img_10_bar);
        img11Bar = findViewById(R.id.img_11_bar);
        img12Bar = findViewById(R.id.img_12_bar);
        img13Bar = findViewById(R.id.img_13_bar);
        img14Bar = findViewById(R.id.img_14_bar);
        img15Bar = findViewById(R.id.img_15_bar);
        img16Bar = findViewById(R.id.img_16_bar);
        img17Bar = findViewById(R.id.img_17_bar);

        img18Bar = findViewById(R.id.img_18_bar);

        img19Bar = findViewById(R.id.img_19_bar);

        img1View = findViewById(R.id.img1);

        img2View = findViewById(R.id.img2);

        img3View = findViewById(R.id.img3);

        img4View = findViewById(R.id.img4);

        img5View = findViewById(R.id.img5);

        img6View = findViewById(R.id.img6);
        img6ViewNew1 = findViewById(R.id.img6_new_1);
        img6ViewNew2 = findViewById(R.id.img6_new_2);

        img7View = findViewById(R.id.img7);
        img7ViewNew3 = findViewById(R.id.img7_new_3);
        img7ViewNew4 = findViewById(R.id.img7_new_4);
        img7ViewNew5 = findViewById(R.id.img7_new_5);
        img7ViewNew6 = findViewById(R.id.img7_new_6);
        img7ViewNew7 = findViewById(R.id.img7_new_7);

        img8View = findViewById(R.id.img8);

        img9View = findViewById(R.id.img9);

        img10View = findViewById(R.id.img10);
        img11View = findViewById(R.id.img11);
        img12View = findViewById(R.id.img12);
        img13View = findViewById(R.id.img13);
        img14View = findViewById(R.id.img14);
        img15View = findViewById(R.id.img15);
        img16View = findViewById(R.id.img16);
        img17View = findViewById(R.id.img17);

        img18View = findViewById(R.id.img18);

        img19View = findViewById(R.id.img19);

        saveBtn = findViewById(R.id.save_btn);
        submitBtn = findViewById(R.id.submit_btn);
        backBar = findViewById(R.id.back_bar);

        // These five ids are the only ones handled by onClick; the 26 document rows get their own
        // listeners in initMap instead.
        saveBtn.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        backBar.setOnClickListener(this);
        userImgBtn.setOnClickListener(this);
        delImgBtn.setOnClickListener(this);
    }


    private void initMap() {
        // All four maps are rebuilt here, so calling initMap again would drop every file list
        // already collected.
        barMap = new ArrayMap<>();
        dataMap = new ArrayMap<>();
        dataMapBack = new ArrayMap<>();
        dataMapTemp = new ArrayMap<>();

        barMap.put(ITEM_NAME[0], img1Bar);
        barMap.put(ITEM_NAME[1], img2Bar);
        barMap.put(ITEM_NAME[2], img3Bar);
        barMap.put(ITEM_NAME[3], img4Bar);
        barMap.put(ITEM_NAME[4], img5Bar);
        barMap.put(ITEM_NAME[5], img6Bar);
        // Indices 19 and 20 sit in the array after the general items but are bound to the two
        // extra rows near row 6.
        barMap.put(ITEM_NAME[19], img6BarNew1);
        barMap.put(ITEM_NAME[20], img6BarNew2);
        barMap.put(ITEM_NAME[6], img7Bar);
        // Indices 21 to 25 are bound to the five extra rows near row 7, one to one in order.
        barMap.put(ITEM_NAME[21], img7BarNew3);
        barMap.put(ITEM_NAME[22], img7BarNew4);
        barMap.put(ITEM_NAME[23], img7BarNew5);
        barMap.put(ITEM_NAME[24], img7BarNew6);
        barMap.put(ITEM_NAME[25], img7BarNew7);

        barMap.put(ITEM_NAME[7], img8Bar);
        barMap.put(ITEM_NAME[8], img9Bar);
        barMap.put(ITEM_NAME[9], img10Bar);
        barMap.put(ITEM_NAME[10], img11Bar);
        barMap.put(ITEM_NAME[11], img12Bar);
        barMap.put(ITEM_NAME[12], img13Bar);
        barMap.put(ITEM_NAME[13], img14Bar);
        barMap.put(ITEM_NAME[14], img15Bar);
        barMap.put(ITEM_NAME[15], img16Bar);
        barMap.put(ITEM_NAME[16], img17Bar);
        barMap.put(ITEM_NAME[17], img18Bar);
        barMap.put(ITEM_NAME[18], img19Bar);


        // For each entry the three file maps get their own empty lists, so later code can call
        // get(...) on any ITEM_NAME key without a null check; barMap.get(key) returns a container
        // for every index because all 26 were put above.
        for (int i = 0; i < ITEM_NAME.length; i++) {
            final String key = ITEM_NAME[i];
            // Copied into a final local so each anonymous listener keeps its own index; with
            // ITEM_NAME having 26 entries the request codes run from 0 to 25.
            final int requestCode = i;
            dataMap.put(key, new ArrayList<String>());
            dataMapBack.put(key, new ArrayList<String>());
            dataMapTemp.put(key, new ArrayList<String>());
            barMap.get(key).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initListener(key, requestCode);
                }
            });
        }
    }

    /**
     * Logs the row tap and opens BookListActivity for one item; the picker's answer comes back
     * through onActivityResult with the same requestCode, which is then used as the ITEM_NAME
     * index.
     */
    private void initListener(String key, int requestCode) {
        LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, PAGE_CODE + "_" + requestCode, key);
        // In the cloud-draft path the picker is given dataMap, the list showCloudData filled,
        // because dataMapTemp stays empty there; in the server path it gets dataMapTemp, which
        // also contains the files that arrived with the server record.
        if (TextUtils.equals("1", contractStatus)) {
            //影像已保存过
            BookListActivity.startBookListActivity(this, dataMap.get(key), requestCode, imgType, key, true, 1);
        } else {
            BookListActivity.startBookListActivity(this, dataMapTemp.get(key), requestCode, imgType, key, true, true, false, 1);
        }
    }


    /**
     * Appends every element of the array to the list in order, without clearing it first, so
     * calling it twice for the same item would duplicate entries.
     */
    private void addList(List<String> list, String[] array) {
        for (String s : array) {
            list.add(s);
        }
    }

    /**
     * Back-reason dialog, created on first use and reused afterwards.
     */
    AlertDialog alertDialog;

    /**
     * 展示退回理由
     */
    private void showBackDialog() {
        // The dialog is built only once, so its message is the reason value at the first tap; a
        // later change to reason would not show in the reused dialog.
        if (alertDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setTitle("回退原因");
            builder.setMessage(reason);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    alertDialog.dismiss(); //关闭alertDialog
                }
            });
            alertDialog = builder.create();
        }
        alertDialog.show();
    }

    /**
     * 加载数据
     */
    private void loadDataFromServer() {
        // Asks the server for this order's record by project code; the success callback spreads
        // each returned file list into the matching ITEM_NAME slot and restores the repayment
        // method and the signing video.
        LoanInfoRequestObject requestObject = new LoanInfoRequestObject();
        LoanInfoRequestParam param = new LoanInfoRequestParam();
        param.setProjectCode(orderId);
        requestObject.setParam(param);
        showProgressDialog("正在加载..");
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1023, new HttpTool.HttpCallBack<LoanInfoResponseObject>() {
            @Override
            public void onSuccess(LoanInfoResponseObject response) {
                dismissProgressDialog();
                LoanInfoResponseParam responseParam = response.getRecord();
                reason = responseParam.getFallbackReason();
                // A loaded server record switches the screen to submit-only mode: the back-reason
                // bar appears and the draft save button disappears.
                backBar.setVisibility(View.VISIBLE);
                saveBtn.setVisibility(View.GONE);
                paymentMethod = responseParam.getPaymentMethod();
                paymentMethodName = responseParam.getPaymentMethodName();
                tvHuankuan.setText(paymentMethodName);
                // Each getter is matched to an ITEM_NAME index by the literal second argument, so,
                // for example, getQsdkdfwts feeds index 19 and getDkdfwts feeds index 25;
                // reordering ITEM_NAME without updating these numbers would put files into the
                // wrong rows.
                List<UploadResponse> resultList = responseParam.getGcht();
                setValData(resultList, 0);
                List<UploadResponse> fqfwht = responseParam.getFqfwht();
                setValData(fqfwht, 1);
                List<UploadResponse> ghht = responseParam.getGhht();
                setValData(ghht, 2);
                List<UploadResponse> hcdjht = responseParam.getHcdjht();
                setValData(hcdjht, 3);

                List<UploadResponse> qskb = responseParam.getQskb();
                setValData(qskb, 4);
                List<UploadResponse> ghzxcxsqs = responseParam.getGhzxcxsqs();
                setValData(ghzxcxsqs, 5);
                List<UploadResponse> dbcnh = responseParam.getDbcnh();
                setValData(dbcnh, 6);


                List<UploadResponse> gps = responseParam.getGps();
                setValData(gps, 7);
                List<UploadResponse> cljywtsqs = responseParam.getCljywtsqs();
                setValData(cljywtsqs, 8);
                List<UploadResponse> xykfqht = responseParam.getCreditCardImg();
                setValData(xykfqht, 9);
                List<UploadResponse> fkywsqs = responseParam.getFkywsqs();
                setValData(fkywsqs, 10);
                List<UploadResponse> jqxbd = responseParam.getJqxbd();
                setValData(jqxbd, 11);
                List<UploadResponse> srzm = responseParam.getSrzm();
                setValData(srzm, 12);
                List<UploadResponse> fczm = responseParam.getFczm();
                setValData(fczm, 13);
                List<UploadResponse> householdImg = responseParam.getInfoCollectionImg();
                setValData(householdImg, 14);
                List<UploadResponse> marriageImg = responseParam.getMarriageImg();
                setValData(marriageImg, 15);
                List<UploadResponse> bankFlowImg = responseParam.getBankFlowImg();
                setValData(bankFlowImg, 16);
                List<UploadResponse> clhgzImg = responseParam.getClhgz();
                setValData(clhgzImg, 17);
                List<UploadResponse> otherImg = responseParam.getQsqt();
                setValData(otherImg, 18);
                List<UploadResponse> qsdkdfwtsImg = responseParam.getQsdkdfwts();
                setValData(qsdkdfwtsImg, 19);
                List<UploadResponse> qsfdbhImg = responseParam.getQsfdbh();
                setValData(qsfdbhImg, 20);
                List<UploadResponse> fdbhImg = responseParam.getFdbh();
                setValData(fdbhImg, 21);
                List<UploadResponse> cldyhtImg = responseParam.getCldyht();
                setValData(cldyhtImg, 22);
                List<UploadResponse> xbcnsImg = responseParam.getXbcns();
                setValData(xbcnsImg, 23);
                List<UploadResponse> qyxzImg = responseParam.getQyxz();
                setValData(qyxzImg, 24);
                List<UploadResponse> dkdfwtsImg = responseParam.getDkdfwts();
                setValData(dkdfwtsImg, 25);

                // Only the first element of the video list is used; its cover and file URL become
                // selectVideo, so a record carrying several videos still shows just one.
                List<UploadResponse> qysp = responseParam.getQysp();
                if (qysp.size() != 0) {
                    selectVideo = new DirectorResponseObjectData.RecordListBean();
                    selectVideo.setCoverUrl(qysp.get(0).getCoverUrl());
                    selectVideo.setImageUrl(qysp.get(0).getFileUrl());
                }
                // selectVideo is only non-null here if the video list was non-empty, because the
                // field starts as null and nothing else sets it before this callback.
                if (selectVideo != null) {
                    delImgBtn.setVisibility(View.VISIBLE);
                    userImgBtn.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    GlideTool.loadImg(selectVideo.getCoverUrl(), userImgBtn);
                }

            }

            @Override
            public void onError(LoanInfoResponseObject response) {
                // On failure the progress dialog is closed and the server message is shown; no
                // maps are filled, so every row keeps an empty label.
                dismissProgressDialog();
                ToastView.show(response.getMessage());
            }
        });
    }


    /**
     * Copies the file URLs of one server list into the ITEM_NAME slot given by index and refreshes
     * that row's label.
     */
    private void setValData(List<UploadResponse> list, int index) {
        // An empty or missing list leaves the row untouched, so items the server did not return
        // keep an empty label and empty lists.
        if (list == null || list.isEmpty()) {
            return;
        }
        List<String> imgList = new LinkedList<>();
        for (UploadResponse item : list) {
            // Only getFileUrl is kept from each entry; any cover URL an entry might carry is not
            // used for document rows.
            imgList.add(item.getFileUrl());
        }
        // The URLs go into dataMapBack and dataMapTemp but not into dataMap; for example two files
        // u1 and u2 for index 0 give back=[u1,u2], temp=[u1,u2] and dataMap=[], and the row still
        // shows addStr because setView checks dataMapBack first.
        dataMapBack.get(ITEM_NAME[index]).addAll(imgList);
        dataMapTemp.get(ITEM_NAME[index]).addAll(imgList);
        setView(index);
        // Writes the same label that onSuccess already set before the first setValData call, once
        // per non-empty item.
        tvHuankuan.setText(paymentMethodName);
    }


    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back_bar:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "BACK_REASON_BUTTON", "回退原因");
                showBackDialog();
                break;
            case R.id.del_img_btn:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "DEL_CUSTOMER_IMG_BUTTON", "客户面签视频");
                // Clearing selectVideo removes the video from the next submitData request and from
                // the next cloudSave draft, not only from the screen.
                selectVideo = null;
                userImgBtn.setImageBitmap(bitmap);
                userImgBtn.setScaleType(ImageView.ScaleType.CENTER);
                delImgBtn.setVisibility(View.GONE);
                break;
            case R.id.save_btn:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "CACHE_BUTTON", "暂存");
                // Builds the draft from dataMap and uploads it through cloudSave.
                save();
                break;
            case R.id.submit_btn:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "SUBMIT_BUTTON", "提交");
                // submitData returns early with a toast when no repayment method is set, otherwise
                // it sends the whole order.
                submitData();
                break;
            case R.id.user_img_btn:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "CUSTOMER_IMG_BUTTON", "客户面签视频");
                // With no video selected, the cloud picker is opened; once one is selected the
                // same button plays it instead, so choosing a different video takes two steps,
                // delete and then pick.
                if (selectVideo == null) {
                    CloudFileEvent cloudFileEvent = new CloudFileEvent();
                    // The tag is this activity's local class name; getEventBus accepts replies
                    // only when they carry the same tag, which is how the picker's answer is
                    // routed back to this screen.
                    cloudFileEvent.setTag(this.getLocalClassName());
                    cloudFileEvent.setAction(1);
                    cloudFileEvent.setOpenType(2);
                    // A maximum of one selection is requested, which matches the single
                    // selectVideo slot filled in getEventBus.
                    cloudFileEvent.setMaxSize(1);
                    // Posted sticky before starting CloudStorageActivity so the event is still
                    // held by EventBus when the new screen subscribes after it starts.
                    EventBus.getDefault().postSticky(cloudFileEvent);
                    CloudStorageActivity.startCloudStorageActivity(this);
                } else {
                    intent = new Intent(this, CloudVideoViewActivity.class);
                    // The video's file URL, stored in imageUrl, is handed to the player under the
                    // "videoPath" key.
                    intent.putExtra("videoPath", selectVideo.getImageUrl());
                    startActivity(intent);
                }

                break;

        }
    }

    /**
     * Runs on the main thread because it updates views; the event here is the picker's reply to
     * the one posted with action 1 from onClick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(CloudFileEvent cloudFileEvent) {
        // Events with any action other than 0 are ignored, which includes the outgoing request
        // this screen posts with action 1.
        if (cloudFileEvent.getAction() != 0) return;
        // Events tagged for another screen are ignored, so only a reply to this screen's own
        // request sets selectVideo.
        if (!cloudFileEvent.getTag().equals(this.getLocalClassName())) return;
        List<DirectorResponseObjectData.RecordListBean> selectImages = cloudFileEvent.getSelectImages();
        if (selectImages != null) {
            selectVideo = new DirectorResponseObjectData.RecordListBean();
            // Every iteration overwrites both URLs on the same object, so the last selected entry
            // wins; with the maximum set to one there is normally a single entry.
            for (int i = 0; i < selectImages.size(); i++) {
                selectVideo.setImageUrl(selectImages.get(i).getImageUrl());
                selectVideo.setCoverUrl(selectImages.get(i).getCoverUrl());
            }
            delImgBtn.setVisibility(View.VISIBLE);
            userImgBtn.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideTool.loadImg2(selectVideo.getCoverUrl(), userImgBtn);
        }

    }

    @Override
    protected void onDestroy() {
        // Unregistering here ends the EventBus subscription started in onCreate; without it the
        // bus would keep a reference to the destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 保存
     */
    private void save() {
        // Flattens each item's dataMap list into one comma-separated string per ITEM_NAME index,
        // from s1 for index 0 up to s26 for index 25; an empty list gives an empty string.
        StringBuilder s1 = new StringBuilder();
        if (!dataMap.get(ITEM_NAME[0]).isEmpty()) {
            listToStr(dataMap.get(ITEM_NAME[0]), s1);
        }
        StringBuilder s2 = new StringBuilder();
        if (!dataMap.get(ITEM_NAME[1]).isEmpty()) {
            listToStr(dataMap.get(ITEM_NAME[1]), s2);
        }
        StringBuilder s3 = new StringBuilder();
        if (!dataMap.get(ITEM_NAME[2]).isEmpty()) {
            listToStr(dataMap.get(ITEM_NAME[2]), s3);
        }
        StringBuilder s4 = new StringBuilder();
        if (!dataMap.get(ITEM_NAME[3]).isEmpty()) {
            listToStr(dataMap.get(ITEM_NAME[3]), s4);
        }
        StringBuilder s5 = new StringBuilder();
        if (!dataMap.get(ITEM_NAME[4]).isEmpty()) {
            listToStr(dataMap.get(ITEM_NAME[4]), s5);
        }
        StringBuilder s6 = new StringBuilder();
        if (!dataMap.get(ITEM_NAME[5]).isEmpty()) {
            listToStr(dataMap.get(ITEM_NAME[5]), s6);
        }
        StringBuilder s7 = new StringBuilder();
        if (!dataMap.get(ITEM_NAME[6]).isEmpty()) {
            listToStr(dataMap.get(ITEM_NAME[6]), s7);
        }
        StringBuilder s8 = new StringBuilder();
        if (!dataMap.get(ITEM_NAME[7]).isEmpty()) {
            listToStr(dataMap.get(ITEM_NAME[7]), s8);
        }
        StringBuilder s9 = new StringBuilder();
        if (!dataMap.get(ITEM_NAME[8]).isEmpty()) {
            listToStr(dataMap.get(ITEM_NAME[8]), s9);
        }
        StringBuilder s10 = new StringBuilder();
        if (!dataMap.get(ITEM_NAME[9]).isEmpty()) {
            listToStr(dataMap.get(ITEM_NAME[9]), s10);
        }
        StringBuilder s11 = new StringBuilder();
        if (!dataMap.get(ITEM_NAME[10]).isEmpty()) {
            listToStr(dataMap.get(ITEM_NAME[10]), s11);
        }
        StringBuilder s12 = new StringBuilder();
        if (!dataMap.get(ITEM_NAME[11]).isEmpty()) {
            listToStr(dataMap.get(ITEM_NAME[11]), s12);
        }
        StringBuilder s13 = new StringBuilder();
        if (!dataMap.get(ITEM_NAME[12]).isEmpty()) {
            listToStr(dataMap.get(ITEM_NAME[12]), s13);
        }
        StringBuilder s14 = new StringBuilder();
        if (!dataMap.get(ITEM_NAME[13]).isEmpty()) {
            listToStr(dataMap.get(ITEM_NAME[13]), s14);
        }
        StringBuilder s15 = new StringBuilder();
        if (!dataMap.get(ITEM_NAME[14]).isEmpty()) {
            listToStr(dataMap.get(ITEM_NAME[14]), s15);
        }
        StringBuilder s16 = new StringBuilder();
        if (!dataMap.get(ITEM_NAME[15]).isEmpty()) {
            listToStr(dataMap.get(ITEM_NAME[15]), s16);
        }
        StringBuilder s17 = new StringBuilder();
        if (!dataMap.get(ITEM_NAME[16]).isEmpty()) {
            listToStr(dataMap.get(ITEM_NAME[16]), s17);
        }
        StringBuilder s18 = new StringBuilder();
        if (!dataMap.get(ITEM_NAME[17]).isEmpty()) {
            listToStr(dataMap.get(ITEM_NAME[17]), s18);
        }
        StringBuilder s19 = new StringBuilder();
        if (!dataMap.get(ITEM_NAME[18]).isEmpty()) {
            listToStr(dataMap.get(ITEM_NAME[18]), s19);
        }

        StringBuilder s20 = new StringBuilder();
        if (!dataMap.get(ITEM_NAME[19]).isEmpty()) {
            listToStr(dataMap.get(ITEM_NAME[19]), s20);
        }
        StringBuilder s21 = new StringBuilder();
        if (!dataMap.get(ITEM_NAME[20]).isEmpty()) {
            listToStr(dataMap.get(ITEM_NAME[20]), s21);
        }
        StringBuilder s22 = new StringBuilder();
        if (!dataMap.get(ITEM_NAME[21]).isEmpty()) {
            listToStr(dataMap.get(ITEM_NAME[21]), s22);
        }
        StringBuilder s23 = new StringBuilder();
        if (!dataMap.get(ITEM_NAME[22]).isEmpty()) {
            listToStr(dataMap.get(ITEM_NAME[22]), s23);
        }
        StringBuilder s24 = new StringBuilder();
        if (!dataMap.get(ITEM_NAME[23]).isEmpty()) {
            listToStr(dataMap.get(ITEM_NAME[23]), s24);
        }
        StringBuilder s25 = new StringBuilder();
        if (!dataMap.get(ITEM_NAME[24]).isEmpty()) {
            listToStr(dataMap.get(ITEM_NAME[24]), s25);
        }
        StringBuilder s26 = new StringBuilder();
        if (!dataMap.get(ITEM_NAME[25]).isEmpty()) {
            listToStr(dataMap.get(ITEM_NAME[25]), s26);
        }

        // A first save creates the document and records the customer fields from the Intent and
        // the current user id; a later save, or one after findCloudData created the document,
        // replaces only the order id and the 26 file strings.
        if (applyLoanDoc == null) {
            applyLoanDoc = new ApplyLoanDoc();
            applyLoanDoc.setOrderId(orderId);
            applyLoanDoc.setImage1(s1.toString());
            applyLoanDoc.setImage2(s2.toString());
            applyLoanDoc.setImage3(s3.toString());
            applyLoanDoc.setImage4(s4.toString());
            applyLoanDoc.setImage5(s5.toString());
            applyLoanDoc.setImage6(s6.toString());
            applyLoanDoc.setImage7(s7.toString());
            applyLoanDoc.setImage8(s8.toString());
            applyLoanDoc.setImage9(s9.toString());
            applyLoanDoc.setImage10(s10.toString());
            applyLoanDoc.setImage11(s11.toString());
            applyLoanDoc.setImage12(s12.toString());
            applyLoanDoc.setImage13(s13.toString());
            applyLoanDoc.setImage14(s14.toString());
            applyLoanDoc.setImage15(s15.toString());
            applyLoanDoc.setImage16(s16.toString());
            applyLoanDoc.setImage17(s17.toString());
            applyLoanDoc.setImage18(s18.toString());
            applyLoanDoc.setImage19(s19.toString());

            applyLoanDoc.setImage20(s20.toString());
            applyLoanDoc.setImage21(s21.toString());
            applyLoanDoc.setImage22(s22.toString());
            applyLoanDoc.setImage23(s23.toString());
            applyLoanDoc.setImage24(s24.toString());
            applyLoanDoc.setImage25(s25.toString());
            applyLoanDoc.setImage26(s26.toString());

            applyLoanDoc.setName(name);
            applyLoanDoc.setConMoney(conMoney);
            applyLoanDoc.setMonthMonty(monthMoney);
            applyLoanDoc.setMonthLimit(monthLimit);
            applyLoanDoc.setCreateDate(createDate);
            // The current user id is recorded only when the document is created here, so a
            // document restored from the cloud keeps whatever creator field it had.
            applyLoanDoc.setCreateUser(CustomApplication.getCurrentUserId());
        } else {
            applyLoanDoc.setOrderId(orderId);
            applyLoanDoc.setImage1(s1.toString());
            applyLoanDoc.setImage2(s2.toString());
            applyLoanDoc.setImage3(s3.toString());
            applyLoanDoc.setImage4(s4.toString());
            applyLoanDoc.setImage5(s5.toString());
            applyLoanDoc.setImage6(s6.toString());
            applyLoanDoc.setImage7(s7.toString());
            applyLoanDoc.setImage8(s8.toString());
            applyLoanDoc.setImage9(s9.toString());
            applyLoanDoc.setImage10(s10.toString());
            applyLoanDoc.setImage11(s11.toString());
            applyLoanDoc.setImage12(s12.toString());
            applyLoanDoc.setImage13(s13.toString());
            applyLoanDoc.setImage14(s14.toString());
            applyLoanDoc.setImage15(s15.toString());
            applyLoanDoc.setImage16(s16.toString());
            applyLoanDoc.setImage17(s17.toString());
            applyLoanDoc.setImage18(s18.toString());
            applyLoanDoc.setImage19(s19.toString());

            applyLoanDoc.setImage20(s20.toString());
            applyLoanDoc.setImage21(s21.toString());
            applyLoanDoc.setImage22(s22.toString());
            applyLoanDoc.setImage23(s23.toString());
            applyLoanDoc.setImage24(s24.toString());
            applyLoanDoc.setImage25(s25.toString());
            applyLoanDoc.setImage26(s26.toString());
        }
        //存储到云端
        cloudSave();

    }

    /**
     * Sends the order with every collected file and the optional signing video to the server and,
     * on success, closes the screen with result code 2.
     */
    private void submitData() {
        // A missing repayment method stops the submit with a toast before anything is built;
        // TextUtils.isEmpty also treats null as empty, which covers a draft that had no
        // paymentMethod key.
        if (TextUtils.isEmpty(paymentMethod)) {
            ToastView.show("请选择还款方式");
            return;
        }
        LoanAddRequestObject requestObject = new LoanAddRequestObject();
        LoanAddRequestParam param = new LoanAddRequestParam();
        param.setProjectCode(orderId);
        param.setPaymentMethod(paymentMethod);
        param.setContractMoney(conMoney);
        param.setCustomerName(name);
        param.setLoanDate(createDate);
        param.setMonthProvideMoney(monthMoney);
        // monthLimit must hold a decimal integer, since Integer.valueOf throws on null or
        // non-numeric text and the request would then never be sent.
        param.setTerms(Integer.valueOf(monthLimit));

        // Upload entries are appended item by item in ITEM_NAME order, followed by the video, so
        // the request lists files grouped by item.
        List<UploadParam> lst = new LinkedList<>();

        // Every item block follows the same pattern: one UploadParam per dataMap entry, with fixed
        // type and category codes, and the file URL cut at the first vertical bar, so an entry
        // "a.jpg|t" is sent as "a.jpg" and "b.jpg" stays "b.jpg".
        if (dataMap.get(ITEM_NAME[0]) != null && !dataMap.get(ITEM_NAME[0]).isEmpty()) {
            for (String img : dataMap.get(ITEM_NAME[0])) {
                UploadParam uploadParam = new UploadParam();
                uploadParam.setType("GCHT");
                uploadParam.setTypeName("购车合同");
                uploadParam.setCategory("GCHT2");
                uploadParam.setCategoryName("购车合同");
                uploadParam.setFileUrl(img.split("\\|")[0]);
                lst.add(uploadParam);
            }
        }
        if (dataMap.get(ITEM_NAME[1]) != null && !dataMap.get(ITEM_NAME[1]).isEmpty()) {
            for (String img : dataMap.get(ITEM_NAME[1])) {
                UploadParam uploadParam = new UploadParam();
                uploadParam.setType("FQFWHT");
                uploadParam.setTypeName("分期服务合同");
                uploadParam.setCategory("FQFWHT2");
                uploadParam.setCategoryName("分期服务合同");
                uploadParam.setFileUrl(img.split("\\|")[0]);
                lst.add(uploadParam);
            }
        }
        // Indices 2 to 5 share the type code QYZ and differ only in category, so the server tells
        // these four signing-photo items apart by category alone.
        if (dataMap.get(ITEM_NAME[2]) != null && !dataMap.get(ITEM_NAME[2]).isEmpty()) {
            for (String img : dataMap.get(ITEM_NAME[2])) {
                UploadParam uploadParam = new UploadParam();
                uploadParam.setType("QYZ");
                uploadParam.setTypeName("签约照");
                uploadParam.setCategory("QSGHHT");
                uploadParam.setCategoryName("签署银行合同");
                uploadParam.setFileUrl(img.split("\\|")[0]);
                lst.add(uploadParam);
            }
        }
        if (dataMap.get(ITEM_NAME[3]) != null && !dataMap.get(ITEM_NAME[3]).isEmpty()) {
            for (String img : dataMap.get(ITEM_NAME[3])) {
                UploadParam uploadParam = new UploadParam();
                uploadParam.setType("QYZ");
                uploadParam.setTypeName("签约照");
                uploadParam.setCategory("QSHCDJHT");
                uploadParam.setCategoryName("签署分期服务合同");
                uploadParam.setFileUrl(img.split("\\|")[0]);
                lst.add(uploadParam);
            }
        }
        if (dataMap.get(ITEM_NAME[4]) != null && !dataMap.get(ITEM_NAME[4]).isEmpty()) {
            for (String img : dataMap.get(ITEM_NAME[4])) {
                UploadParam uploadParam = new UploadParam();
                uploadParam.setType("QYZ");
                uploadParam.setTypeName("签约照");
                uploadParam.setCategory("QSKB");
                uploadParam.setCategoryName("签署卡表");
                uploadParam.setFileUrl(img.split("\\|")[0]);
                lst.add(uploadParam);
            }
        }
        if (dataMap.get(ITEM_NAME[5]) != null && !dataMap.get(ITEM_NAME[5]).isEmpty()) {
            for (String img : dataMap.get(ITEM_NAME[5])) {
                UploadParam uploadParam = new UploadParam();
                uploadParam.setType("QYZ");
                uploadParam.setTypeName("签约照");
                uploadParam.setCategory("QSGHZXCXSQS");
                uploadParam.setCategoryName("签署银行征信查询授权书");
                uploadParam.setFileUrl(img.split("\\|")[0]);
                lst.add(uploadParam);
            }
        }
        if (dataMap.get(ITEM_NAME[6]) != null && !dataMap.get(ITEM_NAME[6]).isEmpty()) {
            for (String img : dataMap.get(ITEM_NAME[6])) {
                UploadParam uploadParam = new UploadParam();
                uploadParam.setType("DBCNH");
                uploadParam.setTypeName("担保承诺函");
                uploadParam.setCategory("DBCNH2");
                uploadParam.setCategoryName("担保承诺函");
                uploadParam.setFileUrl(img.split("\\|")[0]);
                lst.add(uploadParam);
            }
        }
        if (dataMap.get(ITEM_NAME[7]) != null && !dataMap.get(ITEM_NAME[7]).isEmpty()) {
            for (String img : dataMap.get(ITEM_NAME[7])) {
                UploadParam uploadParam = new UploadParam();
                uploadParam.setType("GPSAZQRD");
                uploadParam.setTypeName("GPS安装确认单");
                uploadParam.setCategory("GPSAZQRD2");
                uploadParam.setCategoryName("GPS安装确认单");
                uploadParam.setFileUrl(img.split("\\|")[0]);
                lst.add(uploadParam);
            }
        }
        if (dataMap.get(ITEM_NAME[8]) != null && !dataMap.get(ITEM_NAME[8]).isEmpty()) {
            for (String img : dataMap.get(ITEM_NAME[8])) {
                UploadParam uploadParam = new UploadParam();
                uploadParam.setType("CLJYWTSQS");
                uploadParam.setTypeName("车辆交易委托授权书/代购协议");
                uploadParam.setCategory("CLJYWTSQS2");
                uploadParam.setCategoryName("车辆交易委托授权书/代购协议");
                uploadParam.setFileUrl(img.split("\\|")[0]);
                lst.add(uploadParam);
            }
        }
        if (dataMap.get(ITEM_NAME[9]) != null && !dataMap.get(ITEM_NAME[9]).isEmpty()) {
            for (String img : dataMap.get(ITEM_NAME[9])) {
                UploadParam uploadParam = new UploadParam();
                uploadParam.setType("XYKSQB");
                uploadParam.setTypeName("信用卡申请表");
                uploadParam.setCategory("XYKSQB2");
                uploadParam.setCategoryName("信用卡申请表");
                uploadParam.setFileUrl(img.split("\\|")[0]);
                lst.add(uploadParam);
            }
        }
        if (dataMap.get(ITEM_NAME[10]) != null && !dataMap.get(ITEM_NAME[10]).isEmpty()) {
            for (String img : dataMap.get(ITEM_NAME[10])) {
                UploadParam uploadParam = new UploadParam();
                uploadParam.setType("FKYWSQS");
                uploadParam.setTypeName("业务申请书");
                uploadParam.setCategory("FKYWSQS2");
                uploadParam.setCategoryName("业务申请书");
                uploadParam.setFileUrl(img.split("\\|")[0]);
                lst.add(uploadParam);
            }
        }
        if (dataMap.get(ITEM_NAME[11]) != null && !dataMap.get(ITEM_NAME[11]).isEmpty()) {
            for (String img : dataMap.get(ITEM_NAME[11])) {
                UploadParam uploadParam = new UploadParam();
                uploadParam.setType("JQXBD");
                uploadParam.setTypeName("交强险保单");
                uploadParam.setCategory("JQXBD2");
                uploadParam.setCategoryName("交强险保单");
                uploadParam.setFileUrl(img.split("\\|")[0]);
                lst.add(uploadParam);
            }
        }
        if (dataMap.get(ITEM_NAME[12]) != null && !dataMap.get(ITEM_NAME[12]).isEmpty()) {
            for (String img : dataMap.get(ITEM_NAME[12])) {
                UploadParam uploadParam = new UploadParam();
                uploadParam.setType("SRZMCL");
                uploadParam.setTypeName("收入证明");
                uploadParam.setCategory("SRZM");
                uploadParam.setCategoryName("收入证明");
                uploadParam.setFileUrl(img.split("\\|")[0]);
                lst.add(uploadParam);
            }
        }
        if (dataMap.get(ITEM_NAME[13]) != null && !dataMap.get(ITEM_NAME[13]).isEmpty()) {
            for (String img : dataMap.get(ITEM_NAME[13])) {
                UploadParam uploadParam = new UploadParam();
                uploadParam.setType("FCZMCL");
                uploadParam.setTypeName("房产证明");
                uploadParam.setCategory("FCZM2");
                uploadParam.setCategoryName("房产证明");
                uploadParam.setFileUrl(img.split("\\|")[0]);
                lst.add(uploadParam);
            }
        }
        if (dataMap.get(ITEM_NAME[14]) != null && !dataMap.get(ITEM_NAME[14]).isEmpty()) {
            for (String img : dataMap.get(ITEM_NAME[14])) {
                UploadParam uploadParam = new UploadParam();
                uploadParam.setType("XYXXCJJCXSQS");
                uploadParam.setTypeName("信用信息采集及查询授权书");
                uploadParam.setCategory("XYXXCJJCXSQS2");
                uploadParam.setCategoryName("信用信息采集及查询授权书");
                uploadParam.setFileUrl(img.split("\\|")[0]);
                lst.add(uploadParam);
            }
        }
        // Here the type and category codes differ in name, HYZMCL for the type and JHZ for the
        // category, unlike most items where the category is the type code followed by 2.
        if (dataMap.get(ITEM_NAME[15]) != null && !dataMap.get(ITEM_NAME[15]).isEmpty()) {
            for (String img : dataMap.get(ITEM_NAME[15])) {
                UploadParam uploadParam = new UploadParam();
                uploadParam.setType("HYZMCL");
                uploadParam.setTypeName("婚姻证明材料");
                uploadParam.setCategory("JHZ");
                uploadParam.setCategoryName("结婚证");
                uploadParam.setFileUrl(img.split("\\|")[0]);
                lst.add(uploadParam);
            }
        }
        if (dataMap.get(ITEM_NAME[16]) != null && !dataMap.get(ITEM_NAME[16]).isEmpty()) {
            for (String img : dataMap.get(ITEM_NAME[16])) {
                UploadParam uploadParam = new UploadParam();
                uploadParam.setType("YHLS");
                uploadParam.setTypeName("银行流水");
                uploadParam.setCategory("YHLS2");
                uploadParam.setCategoryName("银行流水");
                uploadParam.setFileUrl(img.split("\\|")[0]);
                lst.add(uploadParam);
            }
        }
        if (dataMap.get(ITEM_NAME[17]) != null && !dataMap.get(ITEM_NAME[17]).isEmpty()) {
            for (String img : dataMap.get(ITEM_NAME[17])) {
                UploadParam uploadParam = new UploadParam();
                uploadParam.setType("CLHGZ");
                uploadParam.setTypeName("车辆合格证");
                uploadParam.setCategory("CLHGZ2");
                uploadParam.setCategoryName("车辆合格证");
                uploadParam.setFileUrl(img.split("\\|")[0]);
                lst.add(uploadParam);
            }
        }
        if (dataMap.get(ITEM_NAME[18]) != null && !dataMap.get(ITEM_NAME[18]).isEmpty()) {
            for (String img : dataMap.get(ITEM_NAME[18])) {
                UploadParam uploadParam = new UploadParam();
                uploadParam.setType("QSQT");
                uploadParam.setTypeName("其他");
                uploadParam.setCategory("QSQT2");
                uploadParam.setCategoryName("其他");
                uploadParam.setFileUrl(img.split("\\|")[0]);
                lst.add(uploadParam);
            }
        }

        // Indices 19 to 25 follow the same pattern with their own type and category codes.
        if (dataMap.get(ITEM_NAME[19]) != null && !dataMap.get(ITEM_NAME[19]).isEmpty()) {
            for (String img : dataMap.get(ITEM_NAME[19])) {
                UploadParam uploadParam = new UploadParam();
                uploadParam.setType("QSDKDFWTS");
                uploadParam.setTypeName("签署代扣代付委托书");
                uploadParam.setCategory("QSDKDFWTS2");
                uploadParam.setCategoryName("签署代扣代付委托书");
                uploadParam.setFileUrl(img.split("\\|")[0]);
                lst.add(uploadParam);
            }
        }
        if (dataMap.get(ITEM_NAME[20]) != null && !dataMap.get(ITEM_NAME[20]).isEmpty()) {
            for (String img : dataMap.get(ITEM_NAME[20])) {
                UploadParam uploadParam = new UploadParam();
                uploadParam.setType("QSFDBH");
                uploadParam.setTypeName("签署反担保函");
                uploadParam.setCategory("QSFDBH2");
                uploadParam.setCategoryName("签署反担保函");
                uploadParam.setFileUrl(img.split("\\|")[0]);
                lst.add(uploadParam);
            }
        }
        if (dataMap.get(ITEM_NAME[21]) != null && !dataMap.get(ITEM_NAME[21]).isEmpty()) {
            for (String img : dataMap.get(ITEM_NAME[21])) {
                UploadParam uploadParam = new UploadParam();
                uploadParam.setType("FDBH");
                uploadParam.setTypeName("反担保函");
                uploadParam.setCategory("FDBH2");
                uploadParam.setCategoryName("反担保函");
                uploadParam.setFileUrl(img.split("\\|")[0]);
                lst.add(uploadParam);
            }
        }
        if (dataMap.get(ITEM_NAME[22]) != null && !dataMap.get(ITEM_NAME[22]).isEmpty()) {
            for (String img : dataMap.get(ITEM_NAME[22])) {
                UploadParam uploadParam = new UploadParam();
                uploadParam.setType("CLDYHT");
                uploadParam.setTypeName("车辆抵押合同");
                uploadParam.setCategory("CLDYHT2");
                uploadParam.setCategoryName("车辆抵押合同");
                uploadParam.setFileUrl(img.split("\\|")[0]);
                lst.add(uploadParam);
            }
        }

        if (dataMap.get(ITEM_NAME[23]) != null && !dataMap.get(ITEM_NAME[23]).isEmpty()) {
            for (String img : dataMap.get(ITEM_NAME[23])) {
                UploadParam uploadParam = new UploadParam();
                uploadParam.setType("XBCNS");
                uploadParam.setTypeName("续保承诺书");
                uploadParam.setCategory("XBCNS2");
                uploadParam.setCategoryName("续保承诺书");
                uploadParam.setFileUrl(img.split("\\|")[0]);
                lst.add(uploadParam);
            }
        }
        if (dataMap.get(ITEM_NAME[24]) != null && !dataMap.get(ITEM_NAME[24]).isEmpty()) {
            for (String img : dataMap.get(ITEM_NAME[24])) {
                UploadParam uploadParam = new UploadParam();
                uploadParam.setType("QYXZ");
                uploadParam.setTypeName("签约须知");
                uploadParam.setCategory("QYXZ2");
                uploadParam.setCategoryName("签约须知");
                uploadParam.setFileUrl(img.split("\\|")[0]);
                lst.add(uploadParam);
            }
        }
        if (dataMap.get(ITEM_NAME[25]) != null && !dataMap.get(ITEM_NAME[25]).isEmpty()) {
            for (String img : dataMap.get(ITEM_NAME[25])) {
                UploadParam uploadParam = new UploadParam();
                uploadParam.setType("DKDFWTS");
                uploadParam.setTypeName("代扣代付委托书");
                uploadParam.setCategory("DKDFWTS2");
                uploadParam.setCategoryName("代扣代付委托书");
                uploadParam.setFileUrl(img.split("\\|")[0]);
                lst.add(uploadParam);
            }
        }

        // The video entry is the only one that also carries a cover URL, and its file URL is sent
        // whole without cutting at a vertical bar.
        if (selectVideo != null) {
            UploadParam uploadParam = new UploadParam();
            uploadParam.setType("QYSP");
            uploadParam.setTypeName("签约视频");
            uploadParam.setCategory("QYSP2");
            uploadParam.setCategoryName("签约视频");
            uploadParam.setCoverUrl(selectVideo.getCoverUrl());
            uploadParam.setFileUrl(selectVideo.getImageUrl());
            lst.add(uploadParam);
        }

        param.setLst(lst);
        requestObject.setParam(param);
        showProgressDialog("正在签署合同..");
        // On success the result code 2 is set for the launching fragment and the screen closes; on
        // error the message is shown and all collected state remains, so the user can retry.
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1024, new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject responseBaseObject) {
                dismissProgressDialog();
                setResult(2);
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
     * 字符串拼接信息
     */
    private void listToStr(List<String> list, StringBuilder s) {
        // Joins the list with commas and no trailing separator, so ["a","b","c"] appends "a,b,c"
        // and a one-element list appends just that element.
        for (int i = 0; i < list.size(); i++) {
            s.append(list.get(i));
            if (i < list.size() - 1) {
                s.append(",");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles two kinds of replies: RESULT_OK from a document row's picker, whose request code
        // is an ITEM_NAME index, and result code 1001 from the repayment-method screen.
        super.onActivityResult(requestCode, resultCode, data);
        // This branch uses requestCode directly as an ITEM_NAME index, so it relies on the row
        // request codes 0 to 25 set in initMap; data must be non-null here.
        if (resultCode == RESULT_OK) {
            ArrayList<String> list = data.getStringArrayListExtra("list");
            // dataMapTemp takes the full picker result, including files that came from the server,
            // so reopening the row in the server path shows everything again.
            dataMapTemp.get(ITEM_NAME[requestCode]).clear();
            dataMapTemp.get(ITEM_NAME[requestCode]).addAll(list);

            // Removes already-held server files from the result before it reaches dataMap; for
            // example with back=[u1] and a result [u1|t, u3], the first entry contains u1 and is
            // removed, leaving dataMap=[u3] while dataMapTemp keeps both.
            ArrayList<String> backList = dataMapBack.get(ITEM_NAME[requestCode]);
            if (!backList.isEmpty()) {
                for (int i = 0; i < backList.size(); i++) {
                    if (!list.isEmpty()) {
                        for (int j = 0; j < list.size(); j++) {
                            // The match is by substring, so a server URL matches a result entry
                            // that carries extra text after it, and each server entry removes at
                            // most one result entry because of the break.
                            boolean contains = list.get(j).contains(backList.get(i));
                            if (contains) {
                                list.remove(j);
                                break;
                            }
                        }
                    }
                }
            }
            // dataMap for the item is replaced rather than appended, so a file removed in the
            // picker also disappears from the next save or submit.
            dataMap.get(ITEM_NAME[requestCode]).clear();
            dataMap.get(ITEM_NAME[requestCode]).addAll(list);
            // setView refreshes the row label and logs the change from the old label to the new
            // one.
            setView(requestCode);
        }
        // Result code 1001 carries the chosen repayment method; the displayed name, the code sent
        // by submitData and the bank card result are all replaced together.
        if (resultCode == 1001) {
            paymentMethodName = data.getStringExtra("title");
            paymentMethod = data.getStringExtra("paymentMethod");
            tvHuankuan.setText(paymentMethodName);
            bankCardResult = (CheckBankCardActivity.BankCardResult) data.getSerializableExtra("bank");
        }
        if (resultCode == 2000) {
            return;
        }
    }

    /**
     * 设置展示
     */
    private void setView(int requestCode) {
        // Updates one row label by ITEM_NAME index: indices 0 to 18 map to img1View to img19View,
        // 19 and 20 to img6ViewNew1 and img6ViewNew2, and 21 to 25 to img7ViewNew3 to
        // img7ViewNew7; any other index changes nothing.
        if (requestCode == 0) {
            String old = img1View.getText().toString();
            // Server files take precedence, so a row whose server files were all filtered out of
            // dataMap still shows addStr as long as dataMapBack has entries for it.
            if (!dataMapBack.get(ITEM_NAME[requestCode]).isEmpty()) {
                img1View.setText(addStr);
            } else if (!dataMap.get(ITEM_NAME[requestCode]).isEmpty()) {
                img1View.setText(addStr);
            } else {
                img1View.setText("");
            }
            String news = img1View.getText().toString();
            // The label before and after the update is logged as a selector change, so a row that
            // goes from empty to addStr is recorded as a change and a row that stays addStr as an
            // unchanged value.
            LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, ITEM_NAME[requestCode], old, news);
        } else if (requestCode == 1) {
            String old = img2View.getText().toString();
            if (!dataMapBack.get(ITEM_NAME[requestCode]).isEmpty()) {
                img2View.setText(addStr);
            } else if (!dataMap.get(ITEM_NAME[requestCode]).isEmpty()) {
                img2View.setText(addStr);
            } else {
                img2View.setText("");
            }
            String news = img2View.getText().toString();
            LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, ITEM_NAME[requestCode], old, news);
        } else if (requestCode == 2) {
            String old = img3View.getText().toString();
            if (!dataMapBack.get(ITEM_NAME[requestCode]).isEmpty()) {
                img3View.setText(addStr);
            } else if (!dataMap.get(ITEM_NAME[requestCode]).isEmpty()) {
                img3View.setText(addStr);
            } else {
                img3View.setText("");
            }
            String news = img3View.getText().toString();
            LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, ITEM_NAME[requestCode], old, news);
        } else if (requestCode == 3) {
            String old = img4View.getText().toString();
            if (!dataMapBack.get(ITEM_NAME[requestCode]).isEmpty()) {
                img4View.setText(addStr);
            } else if (!dataMap.get(ITEM_NAME[requestCode]).isEmpty()) {
                img4View.setText(addStr);
            } else {
                img4View.setText("");
            }
            String news = img4View.getText().toString();
            LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, ITEM_NAME[requestCode], old, news);
        } else if (requestCode == 4) {
            String old = img5View.getText().toString();
            if (!dataMapBack.get(ITEM_NAME[requestCode]).isEmpty()) {
                img5View.setText(addStr);
            } else if (!dataMap.get(ITEM_NAME[requestCode]).isEmpty()) {
                img5View.setText(addStr);
            } else {
                img5View.setText("");
            }
            String news = img5View.getText().toString();
            LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, ITEM_NAME[requestCode], old, news);
        } else if (requestCode == 5) {
            String old = img6View.getText().toString();
            if (!dataMapBack.get(ITEM_NAME[requestCode]).isEmpty()) {
                img6View.setText(addStr);
            } else if (!dataMap.get(ITEM_NAME[requestCode]).isEmpty()) {
                img6View.setText(addStr);
            } else {
                img6View.setText("");
            }
            String news = img6View.getText().toString();
            LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, ITEM_NAME[requestCode], old, news);
        } else if (requestCode == 6) {
            String old = img7View.getText().toString();
            if (!dataMapBack.get(ITEM_NAME[requestCode]).isEmpty()) {
                img7View.setText(addStr);
            } else if (!dataMap.get(ITEM_NAME[requestCode]).isEmpty()) {
                img7View.setText(addStr);
            } else {
                img7View.setText("");
            }
            String news = img7View.getText().toString();
            LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, ITEM_NAME[requestCode], old, news);
        } else if (requestCode == 7) {
            String old = img8View.getText().toString();
            if (!dataMapBack.get(ITEM_NAME[requestCode]).isEmpty()) {
                img8View.setText(addStr);
            } else if (!dataMap.get(ITEM_NAME[requestCode]).isEmpty()) {
                img8View.setText(addStr);
            } else {
                img8View.setText("");
            }
            String news = img8View.getText().toString();
            LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, ITEM_NAME[requestCode], old, news);
        } else if (requestCode == 8) {
            String old = img9View.getText().toString();
            if (!dataMapBack.get(ITEM_NAME[requestCode]).isEmpty()) {
                img9View.setText(addStr);
            } else if (!dataMap.get(ITEM_NAME[requestCode]).isEmpty()) {
                img9View.setText(addStr);
            } else {
                img9View.setText("");
            }
            String news = img9View.getText().toString();
            LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, ITEM_NAME[requestCode], old, news);
        } else if (requestCode == 9) {
            String old = img10View.getText().toString();
            if (!dataMapBack.get(ITEM_NAME[requestCode]).isEmpty()) {
                img10View.setText(addStr);
            } else if (!dataMap.get(ITEM_NAME[requestCode]).isEmpty()) {
                img10View.setText(addStr);
            } else {
                img10View.setText("");
            }
            String news = img10View.getText().toString();
            LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, ITEM_NAME[requestCode], old, news);
        } else if (requestCode == 10) {
            String old = img11View.getText().toString();
            if (!dataMapBack.get(ITEM_NAME[requestCode]).isEmpty()) {
                img11View.setText(addStr);
            } else if (!dataMap.get(ITEM_NAME[requestCode]).isEmpty()) {
                img11View.setText(addStr);
            } else {
                img11View.setText("");
            }
            String news = img11View.getText().toString();
            LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, ITEM_NAME[requestCode], old, news);
        } else if (requestCode == 11) {
            String old = img12View.getText().toString();
            if (!dataMapBack.get(ITEM_NAME[requestCode]).isEmpty()) {
                img12View.setText(addStr);
            } else if (!dataMap.get(ITEM_NAME[requestCode]).isEmpty()) {
                img12View.setText(addStr);
            } else {
                img12View.setText("");
            }
            String news = img12View.getText().toString();
            LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, ITEM_NAME[requestCode], old, news);
        } else if (requestCode == 12) {
            String old = img13View.getText().toString();
            if (!dataMapBack.get(ITEM_NAME[requestCode]).isEmpty()) {
                img13View.setText(addStr);
            } else if (!dataMap.get(ITEM_NAME[requestCode]).isEmpty()) {
                img13View.setText(addStr);
            } else {
                img13View.setText("");
            }
            String news = img13View.getText().toString();
            LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, ITEM_NAME[requestCode], old, news);
        } else if (requestCode == 13) {
            String old = img14View.getText().toString();
            if (!dataMapBack.get(ITEM_NAME[requestCode]).isEmpty()) {
                img14View.setText(addStr);
            } else if (!dataMap.get(ITEM_NAME[requestCode]).isEmpty()) {
                img14View.setText(addStr);
            } else {
                img14View.setText("");
            }
            String news = img14View.getText().toString();
            LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, ITEM_NAME[requestCode], old, news);
        } else if (requestCode == 14) {
            String old = img15View.getText().toString();
            if (!dataMapBack.get(ITEM_NAME[requestCode]).isEmpty()) {
                img15View.setText(addStr);
            } else if (!dataMap.get(ITEM_NAME[requestCode]).isEmpty()) {
                img15View.setText(addStr);
            } else {
                img15View.setText("");
            }
            String news = img15View.getText().toString();
            LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, ITEM_NAME[requestCode], old, news);
        } else if (requestCode == 15) {
            String old = img16View.getText().toString();
            if (!dataMapBack.get(ITEM_NAME[requestCode]).isEmpty()) {
                img16View.setText(addStr);
            } else if (!dataMap.get(ITEM_NAME[requestCode]).isEmpty()) {
                img16View.setText(addStr);
            } else {
                img16View.setText("");
            }
            String news = img16View.getText().toString();
            LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, ITEM_NAME[requestCode], old, news);
        } else if (requestCode == 16) {
            String old = img17View.getText().toString();
            if (!dataMapBack.get(ITEM_NAME[requestCode]).isEmpty()) {
                img17View.setText(addStr);
            } else if (!dataMap.get(ITEM_NAME[requestCode]).isEmpty()) {
                img17View.setText(addStr);
            } else {
                img17View.setText("");
            }
            String news = img17View.getText().toString();
            LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, ITEM_NAME[requestCode], old, news);
        } else if (requestCode == 17) {
            String old = img18View.getText().toString();
            if (!dataMapBack.get(ITEM_NAME[requestCode]).isEmpty()) {
                img18View.setText(addStr);
            } else if (!dataMap.get(ITEM_NAME[requestCode]).isEmpty()) {
                img18View.setText(addStr);
            } else {
                img18View.setText("");
            }
            String news = img18View.getText().toString();
            LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, ITEM_NAME[requestCode], old, news);
        } else if (requestCode == 18) {
            String old = img19View.getText().toString();
            if (!dataMapBack.get(ITEM_NAME[requestCode]).isEmpty()) {
                img19View.setText(addStr);
            } else if (!dataMap.get(ITEM_NAME[requestCode]).isEmpty()) {
                img19View.setText(addStr);
            } else {
                img19View.setText("");
            }
            String news = img19View.getText().toString();
            LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, ITEM_NAME[requestCode], old, news);
        } else if (requestCode == 19) {
            String old = img6ViewNew1.getText().toString();
            if (!dataMapBack.get(ITEM_NAME[requestCode]).isEmpty()) {
                img6ViewNew1.setText(addStr);
            } else if (!dataMap.get(ITEM_NAME[requestCode]).isEmpty()) {
                img6ViewNew1.setText(addStr);
            } else {
                img6ViewNew1.setText("");
            }
            String news = img6ViewNew1.getText().toString();
            LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, ITEM_NAME[requestCode], old, news);
        } else if (requestCode == 20) {
            String old = img6ViewNew2.getText().toString();
            if (!dataMapBack.get(ITEM_NAME[requestCode]).isEmpty()) {
                img6ViewNew2.setText(addStr);
            } else if (!dataMap.get(ITEM_NAME[requestCode]).isEmpty()) {
                img6ViewNew2.setText(addStr);
            } else {
                img6ViewNew2.setText("");
            }
            String news = img6ViewNew2.getText().toString();
            LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, ITEM_NAME[requestCode], old, news);
        } else if (requestCode == 21) {
            String old = img7ViewNew3.getText().toString();
            if (!dataMapBack.get(ITEM_NAME[requestCode]).isEmpty()) {
                img7ViewNew3.setText(addStr);
            } else if (!dataMap.get(ITEM_NAME[requestCode]).isEmpty()) {
                img7ViewNew3.setText(addStr);
            } else {
                img7ViewNew3.setText("");
            }
            String news = img7ViewNew3.getText().toString();
            LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, ITEM_NAME[requestCode], old, news);
        } else if (requestCode == 22) {
            String old = img7ViewNew4.getText().toString();
            if (!dataMapBack.get(ITEM_NAME[requestCode]).isEmpty()) {
                img7ViewNew4.setText(addStr);
            } else if (!dataMap.get(ITEM_NAME[requestCode]).isEmpty()) {
                img7ViewNew4.setText(addStr);
            } else {
                img7ViewNew4.setText("");
            }
            String news = img7ViewNew4.getText().toString();
            LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, ITEM_NAME[requestCode], old, news);
        } else if (requestCode == 23) {
            String old = img7ViewNew5.getText().toString();
            if (!dataMapBack.get(ITEM_NAME[requestCode]).isEmpty()) {
                img7ViewNew5.setText(addStr);
            } else if (!dataMap.get(ITEM_NAME[requestCode]).isEmpty()) {
                img7ViewNew5.setText(addStr);
            } else {
                img7ViewNew5.setText("");
            }
            String news = img7ViewNew5.getText().toString();
            LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, ITEM_NAME[requestCode], old, news);
        } else if (requestCode == 24) {
            String old = img7ViewNew6.getText().toString();
            if (!dataMapBack.get(ITEM_NAME[requestCode]).isEmpty()) {
                img7ViewNew6.setText(addStr);
            } else if (!dataMap.get(ITEM_NAME[requestCode]).isEmpty()) {
                img7ViewNew6.setText(addStr);
            } else {
                img7ViewNew6.setText("");
            }
            String news = img7ViewNew6.getText().toString();
            LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, ITEM_NAME[requestCode], old, news);
        } else if (requestCode == 25) {
            String old = img7ViewNew7.getText().toString();
            if (!dataMapBack.get(ITEM_NAME[requestCode]).isEmpty()) {
                img7ViewNew7.setText(addStr);
            } else if (!dataMap.get(ITEM_NAME[requestCode]).isEmpty()) {
                img7ViewNew7.setText(addStr);
            } else {
                img7ViewNew7.setText("");
            }
            String news = img7ViewNew7.getText().toString();
            LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, ITEM_NAME[requestCode], old, news);
        }
    }

    /**
     * Page visit log started in onStart and submitted in onStop.
     */
    private CarHomeLogEntity logEntity;

    @Override
    protected void onStart() {
        super.onStart();
        // A new page log is created each time the screen becomes visible, so coming back from a
        // picker starts a fresh visit record.
        logEntity = LogsUtil.createPageLog(PAGE_CODE, PAGE_TITLE, "ORDER_MANAGER");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStop relies on onStart having created logEntity; the visit is ended with the current
        // time and submitted each time the screen stops being visible.
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }


    /*********
     * 云端暂存草稿
     **********/
    private void cloudSave() {
        // Converts applyLoanDoc into the draft JSON and uploads it; save always creates
        // applyLoanDoc before calling this, so the document is non-null here.
        JSONObject jsonObject = new JSONObject();
        try {
            // The order id goes in as uuid, and findCloudData reads it back from the same key.
            jsonObject.put("uuid", applyLoanDoc.getOrderId());
            jsonObject.put("paymentMethod", paymentMethod);
            // A null name is stored as the empty string, while a null paymentMethod leaves its key
            // out, since JSONObject.put with a null value removes the mapping; findCloudData
            // checks both keys with isNull for that reason.
            jsonObject.put("paymentMethodName", paymentMethodName == null ? "" : paymentMethodName);
            // Each item string is rewritten from comma-separated entries to entries joined by
            // "||", keeping only the part before the first "|" of each entry; for example
            // "a.jpg|t1,b.jpg" becomes "a.jpg||b.jpg", and format turns it back into
            // "a.jpg,b.jpg".
            String img1 = applyLoanDoc.getImage1();
            if (!TextUtils.isEmpty(img1)) {
                String[] str = img1.split(",");
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < str.length; i++) {
                    stringBuilder.append(str[i].split("\\|")[0]);
                    if (i < str.length - 1) {
                        stringBuilder.append("||");
                    }
                }
                img1 = stringBuilder.toString();
            }
            jsonObject.put("image1", img1);
            String img2 = applyLoanDoc.getImage2();
            if (!TextUtils.isEmpty(img2)) {
                String[] str = img2.split(",");
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < str.length; i++) {
                    stringBuilder.append(str[i].split("\\|")[0]);
                    if (i < str.length - 1) {
                        stringBuilder.append("||");
                    }
                }
                img2 = stringBuilder.toString();
            }
            // JSON keys do not follow the item index: index 1 is stored under "image4", index 6
            // under "image6" and so on; findCloudData reads exactly these keys into the same image
            // fields, so a key changed here must be changed there too.
            jsonObject.put("image4", img2);
            String img3 = applyLoanDoc.getImage3();
            if (!TextUtils.isEmpty(img3)) {
                String[] str = img3.split(",");
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < str.length; i++) {
                    stringBuilder.append(str[i].split("\\|")[0]);
                    if (i < str.length - 1) {
                        stringBuilder.append("||");
                    }
                }
                img3 = stringBuilder.toString();
            }
            jsonObject.put("ghht", img3);
            String img4 = applyLoanDoc.getImage4();
            if (!TextUtils.isEmpty(img4)) {
                String[] str = img4.split(",");
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < str.length; i++) {
                    stringBuilder.append(str[i].split("\\|")[0]);
                    if (i < str.length - 1) {
                        stringBuilder.append("||");
                    }
                }
                img4 = stringBuilder.toString();
            }
            jsonObject.put("hcdjht", img4);
            String img5 = applyLoanDoc.getImage5();
            if (!TextUtils.isEmpty(img5)) {
                String[] str = img5.split(",");
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < str.length; i++) {
                    stringBuilder.append(str[i].split("\\|")[0]);
                    if (i < str.length - 1) {
                        stringBuilder.append("||");
                    }
                }
                img5 = stringBuilder.toString();
            }
            jsonObject.put("qskb", img5);
            String img6 = applyLoanDoc.getImage6();
            if (!TextUtils.isEmpty(img6)) {
                String[] str = img6.split(",");
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < str.length; i++) {
                    stringBuilder.append(str[i].split("\\|")[0]);
                    if (i < str.length - 1) {
                        stringBuilder.append("||");
                    }
                }
                img6 = stringBuilder.toString();
            }
            jsonObject.put("ghzxcxsqs", img6);
            String img7 = applyLoanDoc.getImage7();
            if (!TextUtils.isEmpty(img7)) {
                String[] str = img7.split(",");
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < str.length; i++) {
                    stringBuilder.append(str[i].split("\\|")[0]);
                    if (i < str.length - 1) {
                        stringBuilder.append("||");
                    }
                }
                img7 = stringBuilder.toString();
            }
            jsonObject.put("image6", img7);
            String img8 = applyLoanDoc.getImage8();
            if (!TextUtils.isEmpty(img8)) {
                String[] str = img8.split(",");
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < str.length; i++) {
                    stringBuilder.append(str[i].split("\\|")[0]);
                    if (i < str.length - 1) {
                        stringBuilder.append("||");
                    }
                }
                img8 = stringBuilder.toString();
            }
            jsonObject.put("image7", img8);
            String img9 = applyLoanDoc.getImage9();
            if (!TextUtils.isEmpty(img9)) {
                String[] str = img9.split(",");
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < str.length; i++) {
                    stringBuilder.append(str[i].split("\\|")[0]);
                    if (i < str.length - 1) {
                        stringBuilder.append("||");
                    }
                }
                img9 = stringBuilder.toString();
            }
            jsonObject.put("image8", img9);
            String img10 = applyLoanDoc.getImage10();
            if (!TextUtils.isEmpty(img10)) {
                String[] str = img10.split(",");
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < str.length; i++) {
                    stringBuilder.append(str[i].split("\\|")[0]);
                    if (i < str.length - 1) {
                        stringBuilder.append("||");
                    }
                }
                img10 = stringBuilder.toString();
            }
            // Index 9 is stored under "creditDoc", and the keys for indices 9 to 18 use their own
            // names rather than the image numbering.
            jsonObject.put("creditDoc", img10);
            String img11 = applyLoanDoc.getImage11();
            if (!TextUtils.isEmpty(img11)) {
                String[] str = img11.split(",");
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < str.length; i++) {
                    stringBuilder.append(str[i].split("\\|")[0]);
                    if (i < str.length - 1) {
                        stringBuilder.append("||");
                    }
                }
                img11 = stringBuilder.toString();
            }
            jsonObject.put("fkywsqs", img11);
            String img12 = applyLoanDoc.getImage12();
            if (!TextUtils.isEmpty(img12)) {
                String[] str = img12.split(",");
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < str.length; i++) {
                    stringBuilder.append(str[i].split("\\|")[0]);
                    if (i < str.length - 1) {
                        stringBuilder.append("||");
                    }
                }
                img12 = stringBuilder.toString();
            }
            jsonObject.put("jqbxd", img12);
            String img13 = applyLoanDoc.getImage13();
            if (!TextUtils.isEmpty(img13)) {
                String[] str = img13.split(",");
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < str.length; i++) {
                    stringBuilder.append(str[i].split("\\|")[0]);
                    if (i < str.length - 1) {
                        stringBuilder.append("||");
                    }
                }
                img13 = stringBuilder.toString();
            }
            jsonObject.put("incomeDoc", img13);
            String img14 = applyLoanDoc.getImage14();
            if (!TextUtils.isEmpty(img14)) {
                String[] str = img14.split(",");
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < str.length; i++) {
                    stringBuilder.append(str[i].split("\\|")[0]);
                    if (i < str.length - 1) {
                        stringBuilder.append("||");
                    }
                }
                img14 = stringBuilder.toString();
            }
            jsonObject.put("houseProveDoc", img14);
            String img15 = applyLoanDoc.getImage15();
            if (!TextUtils.isEmpty(img15)) {
                String[] str = img15.split(",");
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < str.length; i++) {
                    stringBuilder.append(str[i].split("\\|")[0]);
                    if (i < str.length - 1) {
                        stringBuilder.append("||");
                    }
                }
                img15 = stringBuilder.toString();
            }
            jsonObject.put("houseRegDoc", img15);
            String img16 = applyLoanDoc.getImage16();
            if (!TextUtils.isEmpty(img16)) {
                String[] str = img16.split(",");
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < str.length; i++) {
                    stringBuilder.append(str[i].split("\\|")[0]);
                    if (i < str.length - 1) {
                        stringBuilder.append("||");
                    }
                }
                img16 = stringBuilder.toString();
            }
            jsonObject.put("marriageDoc", img16);
            String img17 = applyLoanDoc.getImage17();
            if (!TextUtils.isEmpty(img17)) {
                String[] str = img17.split(",");
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < str.length; i++) {
                    stringBuilder.append(str[i].split("\\|")[0]);
                    if (i < str.length - 1) {
                        stringBuilder.append("||");
                    }
                }
                img17 = stringBuilder.toString();
            }
            jsonObject.put("bankDoc", img17);
            String img18 = applyLoanDoc.getImage18();
            if (!TextUtils.isEmpty(img18)) {
                String[] str = img18.split(",");
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < str.length; i++) {
                    stringBuilder.append(str[i].split("\\|")[0]);
                    if (i < str.length - 1) {
                        stringBuilder.append("||");
                    }
                }
                img18 = stringBuilder.toString();
            }
            jsonObject.put("carQualified", img18);
            String img19 = applyLoanDoc.getImage19();
            if (!TextUtils.isEmpty(img19)) {
                String[] str = img19.split(",");
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < str.length; i++) {
                    stringBuilder.append(str[i].split("\\|")[0]);
                    if (i < str.length - 1) {
                        stringBuilder.append("||");
                    }
                }
                img19 = stringBuilder.toString();
            }
            jsonObject.put("elseDoc", img19);

            String img20 = applyLoanDoc.getImage20();
            if (!TextUtils.isEmpty(img20)) {
                String[] str = img20.split(",");
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < str.length; i++) {
                    stringBuilder.append(str[i].split("\\|")[0]);
                    if (i < str.length - 1) {
                        stringBuilder.append("||");
                    }
                }
                img20 = stringBuilder.toString();
            }
            // The keys for indices 19 to 25 are read back only when present, so a draft stored
            // without them still restores the other items.
            jsonObject.put("qsdkdfwts", img20);
            String img21 = applyLoanDoc.getImage21();
            if (!TextUtils.isEmpty(img21)) {
                String[] str = img21.split(",");
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < str.length; i++) {
                    stringBuilder.append(str[i].split("\\|")[0]);
                    if (i < str.length - 1) {
                        stringBuilder.append("||");
                    }
                }
                img21 = stringBuilder.toString();
            }
            jsonObject.put("qsfdbh", img21);
            String img22 = applyLoanDoc.getImage22();
            if (!TextUtils.isEmpty(img22)) {
                String[] str = img22.split(",");
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < str.length; i++) {
                    stringBuilder.append(str[i].split("\\|")[0]);
                    if (i < str.length - 1) {
                        stringBuilder.append("||");
                    }
                }
                img22 = stringBuilder.toString();
            }
            jsonObject.put("fdbh", img22);
            String img23 = applyLoanDoc.getImage23();
            if (!TextUtils.isEmpty(img23)) {
                String[] str = img23.split(",");
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < str.length; i++) {
                    stringBuilder.append(str[i].split("\\|")[0]);
                    if (i < str.length - 1) {
                        stringBuilder.append("||");
                    }
                }
                img23 = stringBuilder.toString();
            }
            jsonObject.put("cldyht", img23);
            String img24 = applyLoanDoc.getImage24();
            if (!TextUtils.isEmpty(img24)) {
                String[] str = img24.split(",");
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < str.length; i++) {
                    stringBuilder.append(str[i].split("\\|")[0]);
                    if (i < str.length - 1) {
                        stringBuilder.append("||");
                    }
                }
                img24 = stringBuilder.toString();
            }
            jsonObject.put("xbcns", img24);
            String img25 = applyLoanDoc.getImage25();
            if (!TextUtils.isEmpty(img25)) {
                String[] str = img25.split(",");
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < str.length; i++) {
                    stringBuilder.append(str[i].split("\\|")[0]);
                    if (i < str.length - 1) {
                        stringBuilder.append("||");
                    }
                }
                img25 = stringBuilder.toString();
            }
            jsonObject.put("qyxz", img25);
            String img26 = applyLoanDoc.getImage26();
            if (!TextUtils.isEmpty(img26)) {
                String[] str = img26.split(",");
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < str.length; i++) {
                    stringBuilder.append(str[i].split("\\|")[0]);
                    if (i < str.length - 1) {
                        stringBuilder.append("||");
                    }
                }
                img26 = stringBuilder.toString();
            }
            jsonObject.put("dkdfwts", img26);

            // The video keys are written only when a video is selected, and findCloudData restores
            // the video only when both keys are present.
            if (selectVideo != null) {
                jsonObject.put("coverUrl", selectVideo.getCoverUrl());
                jsonObject.put("qysp", selectVideo.getImageUrl());
            }
        } catch (Exception e) {

        }
        // The upload runs even if the try block stopped early, sending whatever keys were put
        // before that point.
        showProgressDialog("正在暂存..");
        // The same first argument "16" and the order id are used by findCloudData, so a draft
        // saved here is the one later restored for this order.
        CloudStoreHttp.newInstance().save("16", jsonObject.toString(), orderId, new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String s) {
                dismissProgressDialog();
                ToastView.show(s);
            }

            @Override
            public void onSuccess(String message, List<String> data) {
                dismissProgressDialog();
                ToastView.show("暂存成功");
            }
        });
    }

    /***
     * 查询缓存数据
     */
    private void findCloudData() {
        // Loads this order's cloud draft, rebuilds applyLoanDoc and selectVideo from it, and hands
        // off to showCloudData to fill the maps and labels.
        showProgressDialog("正在加载缓存..");
        CloudStoreHttp.newInstance().findById("16", orderId, new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String s) {
                dismissProgressDialog();
                ToastView.show(s);
            }

            @Override
            public void onSuccess(String message, List<String> data) {
                dismissProgressDialog();
                // A null data list leaves the screen empty; an empty list makes get(0) throw,
                // which the catch below logs, so showCloudData is not called.
                if (data != null) {
                    try {
                        // Only the first returned record is parsed, matching the single draft that
                        // cloudSave writes per order.
                        JSONObject jsonObject = new JSONObject(data.get(0));
                        applyLoanDoc = new ApplyLoanDoc();
                        applyLoanDoc.setOrderId(jsonObject.getString("uuid"));
                        // Repayment fields are optional, so a draft saved with a null
                        // paymentMethod still loads; both values pass through format like the file
                        // strings.
                        if (!jsonObject.isNull("paymentMethod")) {
                            applyLoanDoc.setPaymentMethod(format(jsonObject.getString("paymentMethod")));
                        }
                        if (!jsonObject.isNull("paymentMethodName")) {
                            applyLoanDoc.setPaymentMethodName(format(jsonObject.getString("paymentMethodName")));
                        }
                        // getString throws for a missing key, so a draft lacking any of the keys
                        // for indices 0 to 18 ends in the catch with nothing shown, even though
                        // earlier fields were already set on the new document.
                        applyLoanDoc.setImage1(format(jsonObject.getString("image1")));
                        applyLoanDoc.setImage2(format(jsonObject.getString("image4")));
                        applyLoanDoc.setImage3(format(jsonObject.getString("ghht")));
                        applyLoanDoc.setImage4(format(jsonObject.getString("hcdjht")));
                        applyLoanDoc.setImage5(format(jsonObject.getString("qskb")));
                        applyLoanDoc.setImage6(format(jsonObject.getString("ghzxcxsqs")));
                        applyLoanDoc.setImage7(format(jsonObject.getString("image6")));
                        applyLoanDoc.setImage8(format(jsonObject.getString("image7")));
                        applyLoanDoc.setImage9(format(jsonObject.getString("image8")));
                        applyLoanDoc.setImage10(format(jsonObject.getString("creditDoc")));
                        applyLoanDoc.setImage11(format(jsonObject.getString("fkywsqs")));
                        applyLoanDoc.setImage12(format(jsonObject.getString("jqbxd")));
                        applyLoanDoc.setImage13(format(jsonObject.getString("incomeDoc")));
                        applyLoanDoc.setImage14(format(jsonObject.getString("houseProveDoc")));
                        applyLoanDoc.setImage15(format(jsonObject.getString("houseRegDoc")));
                        applyLoanDoc.setImage16(format(jsonObject.getString("marriageDoc")));
                        applyLoanDoc.setImage17(format(jsonObject.getString("bankDoc")));
                        applyLoanDoc.setImage18(format(jsonObject.getString("carQualified")));
                        applyLoanDoc.setImage19(format(jsonObject.getString("elseDoc")));
                        if (!jsonObject.isNull("qsdkdfwts")) {
                            applyLoanDoc.setImage20(format(jsonObject.getString("qsdkdfwts")));
                        }
                        if (!jsonObject.isNull("qsfdbh")) {
                            applyLoanDoc.setImage21(format(jsonObject.getString("qsfdbh")));
                        }
                        if (!jsonObject.isNull("fdbh")) {
                            applyLoanDoc.setImage22(format(jsonObject.getString("fdbh")));
                        }
                        if (!jsonObject.isNull("cldyht")) {
                            applyLoanDoc.setImage23(format(jsonObject.getString("cldyht")));
                        }
                        if (!jsonObject.isNull("xbcns")) {
                            applyLoanDoc.setImage24(format(jsonObject.getString("xbcns")));
                        }
                        if (!jsonObject.isNull("qyxz")) {
                            applyLoanDoc.setImage25(format(jsonObject.getString("qyxz")));
                        }
                        if (!jsonObject.isNull("dkdfwts")) {
                            applyLoanDoc.setImage26(format(jsonObject.getString("dkdfwts")));
                        }
                        // Both the video and its cover must be present; a draft with only one of
                        // them restores no video.
                        if (!jsonObject.isNull("qysp") && !jsonObject.isNull("coverUrl")) {
                            selectVideo = new DirectorResponseObjectData.RecordListBean();
                            selectVideo.setCoverUrl(format(jsonObject.getString("coverUrl")));
                            selectVideo.setImageUrl(format(jsonObject.getString("qysp")));
                        }
                        // Runs only after every required key was read, so a partly built document
                        // is never shown.
                        showCloudData();
                    } catch (Exception e) {
                        // Parse failures are only logged; the progress dialog was already
                        // dismissed, so the screen stays usable but empty.
                        Logger.e(e.toString());
                    }

                }
            }
        });
    }

    /**
     * Turns the draft's "||"-joined entries back into the comma-joined form the rest of the class
     * uses; for example "a.jpg||b.jpg||c.jpg" becomes "a.jpg,b.jpg,c.jpg", and the empty string
     * stays empty.
     */
    private String format(String data) {
        // Both bars are escaped because split takes a regular expression, in which an unescaped
        // bar means alternation.
        String[] strs = data.split("\\|\\|");
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < strs.length; i++) {
            stringBuilder.append(strs[i]);
            if (i < strs.length - 1) {
                stringBuilder.append(",");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Copies a restored draft into the screen state: repayment method, video cover, and each
     * item's files into dataMap with its row label set to addStr.
     */
    private void showCloudData() {
        if (applyLoanDoc != null) {
            // Either value can be null when the draft lacked the key, so tvHuankuan may show
            // nothing and submitData will ask for a method.
            paymentMethod = applyLoanDoc.getPaymentMethod();
            paymentMethodName = applyLoanDoc.getPaymentMethodName();
            tvHuankuan.setText(paymentMethodName);
            String img1 = applyLoanDoc.getImage1();
            String img2 = applyLoanDoc.getImage2();
            String img3 = applyLoanDoc.getImage3();
            String img4 = applyLoanDoc.getImage4();
            String img5 = applyLoanDoc.getImage5();
            String img6 = applyLoanDoc.getImage6();
            String img7 = applyLoanDoc.getImage7();
            String img8 = applyLoanDoc.getImage8();
            String img9 = applyLoanDoc.getImage9();
            String img10 = applyLoanDoc.getImage10();
            String img11 = applyLoanDoc.getImage11();
            String img12 = applyLoanDoc.getImage12();
            String img13 = applyLoanDoc.getImage13();
            String img14 = applyLoanDoc.getImage14();
            String img15 = applyLoanDoc.getImage15();
            String img16 = applyLoanDoc.getImage16();
            String img17 = applyLoanDoc.getImage17();
            String img18 = applyLoanDoc.getImage18();
            String img19 = applyLoanDoc.getImage19();

            String img20 = applyLoanDoc.getImage20();
            String img21 = applyLoanDoc.getImage21();
            String img22 = applyLoanDoc.getImage22();
            String img23 = applyLoanDoc.getImage23();
            String img24 = applyLoanDoc.getImage24();
            String img25 = applyLoanDoc.getImage25();
            String img26 = applyLoanDoc.getImage26();


            // A restored video switches the button to the cropped cover and shows the delete
            // button, the same look that getEventBus sets after a fresh pick.
            if (selectVideo != null) {
                userImgBtn.setScaleType(ImageView.ScaleType.CENTER_CROP);
                delImgBtn.setVisibility(View.VISIBLE);
                GlideTool.loadImg(selectVideo.getCoverUrl(), userImgBtn);
            }


            // Files go only into dataMap, which is the list initListener passes to the picker in
            // the draft path; addList appends, so this relies on the lists still being empty from
            // initMap.
            if (!TextUtils.isEmpty(img1)) {
                String[] s = img1.split(",");
                addList(dataMap.get(ITEM_NAME[0]), s);
                img1View.setText(addStr);
            }
            if (!TextUtils.isEmpty(img2)) {
                String[] s = img2.split(",");
                addList(dataMap.get(ITEM_NAME[1]), s);
                img2View.setText(addStr);
            }
            if (!TextUtils.isEmpty(img3)) {
                String[] s = img3.split(",");
                addList(dataMap.get(ITEM_NAME[2]), s);
                img3View.setText(addStr);
            }
            if (!TextUtils.isEmpty(img4)) {
                String[] s = img4.split(",");
                addList(dataMap.get(ITEM_NAME[3]), s);
                img4View.setText(addStr);
            }
            if (!TextUtils.isEmpty(img5)) {
                String[] s = img5.split(",");
                addList(dataMap.get(ITEM_NAME[4]), s);
                img5View.setText(addStr);
            }
            if (!TextUtils.isEmpty(img6)) {
                String[] s = img6.split(",");
                addList(dataMap.get(ITEM_NAME[5]), s);
                img6View.setText(addStr);
            }
            if (!TextUtils.isEmpty(img7)) {
                String[] s = img7.split(",");
                addList(dataMap.get(ITEM_NAME[6]), s);
                img7View.setText(addStr);
            }
            if (!TextUtils.isEmpty(img8)) {
                String[] s = img8.split(",");
                addList(dataMap.get(ITEM_NAME[7]), s);
                img8View.setText(addStr);
            }
            if (!TextUtils.isEmpty(img9)) {
                String[] s = img9.split(",");
                addList(dataMap.get(ITEM_NAME[8]), s);
                img9View.setText(addStr);
            }
            if (!TextUtils.isEmpty(img10)) {
                String[] s = img10.split(",");
                addList(dataMap.get(ITEM_NAME[9]), s);
                img10View.setText(addStr);
            }
            if (!TextUtils.isEmpty(img11)) {
                String[] s = img11.split(",");
                addList(dataMap.get(ITEM_NAME[10]), s);
                img11View.setText(addStr);
            }
            if (!TextUtils.isEmpty(img12)) {
                String[] s = img12.split(",");
                addList(dataMap.get(ITEM_NAME[11]), s);
                img12View.setText(addStr);
            }
            if (!TextUtils.isEmpty(img13)) {
                String[] s = img13.split(",");
                addList(dataMap.get(ITEM_NAME[12]), s);
                img13View.setText(addStr);
            }
            if (!TextUtils.isEmpty(img14)) {
                String[] s = img14.split(",");
                addList(dataMap.get(ITEM_NAME[13]), s);
                img14View.setText(addStr);
            }
            if (!TextUtils.isEmpty(img15)) {
                String[] s = img15.split(",");
                addList(dataMap.get(ITEM_NAME[14]), s);
                img15View.setText(addStr);
            }
            if (!TextUtils.isEmpty(img16)) {
                String[] s = img16.split(",");
                addList(dataMap.get(ITEM_NAME[15]), s);
                img16View.setText(addStr);
            }
            if (!TextUtils.isEmpty(img17)) {
                String[] s = img17.split(",");
                addList(dataMap.get(ITEM_NAME[16]), s);
                img17View.setText(addStr);
            }
            if (!TextUtils.isEmpty(img18)) {
                String[] s = img18.split(",");
                addList(dataMap.get(ITEM_NAME[17]), s);
                img18View.setText(addStr);
            }
            if (!TextUtils.isEmpty(img19)) {
                String[] s = img19.split(",");
                addList(dataMap.get(ITEM_NAME[18]), s);
                img19View.setText(addStr);
            }
            // Indices 19 to 25 go to the extra rows: 19 and 20 to img6ViewNew1 and img6ViewNew2,
            // 21 to 25 to img7ViewNew3 to img7ViewNew7.
            if (!TextUtils.isEmpty(img20)) {
                String[] s = img20.split(",");
                addList(dataMap.get(ITEM_NAME[19]), s);
                img6ViewNew1.setText(addStr);
            }
            if (!TextUtils.isEmpty(img21)) {
                String[] s = img21.split(",");
                addList(dataMap.get(ITEM_NAME[20]), s);
                img6ViewNew2.setText(addStr);
            }
            if (!TextUtils.isEmpty(img22)) {
                String[] s = img22.split(",");
                addList(dataMap.get(ITEM_NAME[21]), s);
                img7ViewNew3.setText(addStr);
            }
            if (!TextUtils.isEmpty(img23)) {
                String[] s = img23.split(",");
                addList(dataMap.get(ITEM_NAME[22]), s);
                img7ViewNew4.setText(addStr);
            }
            if (!TextUtils.isEmpty(img24)) {
                String[] s = img24.split(",");
                addList(dataMap.get(ITEM_NAME[23]), s);
                img7ViewNew5.setText(addStr);
            }
            if (!TextUtils.isEmpty(img25)) {
                String[] s = img25.split(",");
                addList(dataMap.get(ITEM_NAME[24]), s);
                img7ViewNew6.setText(addStr);
            }
            // Index 25 is the last item; items whose string is null or empty keep an empty list
            // and an empty label.
            if (!TextUtils.isEmpty(img26)) {
                String[] s = img26.split(",");
                addList(dataMap.get(ITEM_NAME[25]), s);
                img7ViewNew7.setText(addStr);
            }

        }
    }


}
