/*
 * Shows the signed-contract documents of one loan order. It reads the order id from the launching
 * intent, posts one detail request, and turns each returned document list into a comma-joined URL
 * string kept in an in-memory ApplyLoanDoc. Tapping a row reads that string back, splits it and
 * opens the photo viewer, while the cover button opens the signing video instead. When the
 * response's payment method is "2", the repayment row fetches bank card data with a second request
 * and opens CheckBankCardActivity with it. Loading and viewing are linked only through the
 * ApplyLoanDoc slots, so the setValData position and the onClick view id must pick the same slot;
 * a page log opened in onStart is submitted in onStop.
 */
package com.evlavik.carhome.ui.dfim;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.db.base.ApplyLoanDoc;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.ui.PhotoViewActivity;
import com.evlavik.carhome.ui.mvp.model.DirectorResponseObjectData;
import com.evlavik.carhome.ui.mvp.view.activity.CloudVideoViewActivity;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.loan.LoanInfoRequestObject;
import com.evlavik.model.request.loan.LoanInfoRequestParam;
import com.evlavik.model.response.loan.LoanBankInfoResponseObject;
import com.evlavik.model.response.loan.LoanBankInfoResponseParam;
import com.evlavik.model.response.loan.LoanInfoResponseObject;
import com.evlavik.model.response.loan.LoanInfoResponseParam;
import com.evlavik.model.response.report.UploadResponse;

import java.util.List;

/**
 * 查看合同详情资料
 */
public class ApplyLoanInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Page code passed to every LogsUtil call in this class, tagging both the per-button logs in
     * onClick and the page-duration log created in onStart.
     */
    public static final String PAGE_CODE = "CONTRACT_DETAILS";
    private final static String PAGE_TITLE = "合同详情";
    /**
     * userImgBtn shows the cover of the signing video once the detail response arrives and opens
     * the video player when tapped.
     */
    private ImageButton userImgBtn,delImgBtn;//客户面签视频
    /**
     * Tappable rows, one per document kind; onClick binds each to one ApplyLoanDoc slot, and the
     * New-suffixed rows map to slots 20 to 26 rather than following the number in their names.
     */
    private LinearLayout img1Bar,img2Bar,img3Bar,img4Bar,img5Bar,img6Bar,img6BarNew1 ,img6BarNew2, img7Bar,img7BarNew3,img7BarNew4,img7BarNew5,img7BarNew6,img7BarNew7, img8Bar, img9Bar, img10Bar, img11Bar, img12Bar, img13Bar, img14Bar, img15Bar, img16Bar, img17Bar, img18Bar, img19Bar;//图片容器
    private LinearLayout llHuankuan;//还款方式栏
    /**
     * Labels for rows 10 to 19; setValData writes addStr into one only when the matching document
     * list produced at least one URL, otherwise the layout's own text stays.
     */
    public TextView img10View,img11View,img12View,img13View,img14View,img15View,img16View,img17View,img18View,img19View;//描述信息
    /**
     * Labels for the remaining rows, filled the same way: the text changes to addStr only when
     * that row has files to view.
     */
    private TextView img1View,img2View,img3View,img4View,img5View,img6View,img6ViewNew1,img6ViewNew2,img7View,img7ViewNew3,img7ViewNew4,img7ViewNew5,img7ViewNew6,img7ViewNew7,img8View,img9View;//描述信息
    private TextView tvHuankuan;//还款详情

    /**
     * Label written into a row once it has at least one stored file URL, telling the user the row
     * can be opened.
     */
    private String addStr = "去查看";
    /**
     * Built from the first entry of the response's signing-video list; it stays null when that
     * list is empty, and then the cover button neither shows a cover nor opens a player.
     */
    private DirectorResponseObjectData.RecordListBean selectVideo;//选中的面签视频信息
    /**
     * Source type from the intent; when the extra is absent it defaults to 0, the value of
     * FROM_LOCAL_DB.
     */
    private int type;
    /**
     * Created in onStart and completed and submitted in onStop, so each visible period of the page
     * yields one log entry.
     */
    private CarHomeLogEntity logEntity;
    /**
     * Raw payment-method code from the detail response; setValData attaches the bank card lookup
     * to the repayment row only when it equals "2".
     */
    private String paymentMethod;//还款方式
    /**
     * Display name of the payment method, written into tvHuankuan by setValData.
     */
    private String paymentMethodName;//还款方式名称
    /**
     * Rebuilt by getBankInfo on each successful lookup that returns a card number, then handed to
     * CheckBankCardActivity.
     */
    private CheckBankCardActivity.BankCardResult bankCardResult;//银行卡信息

    /**
     * Sets up the title, reads the intent extras, creates the empty document holder, binds the
     * rows and starts the detail request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_loan_info);
        initTitleView();
        topTitleView.setText(PAGE_TITLE);
        // orderId and applyLoanDoc must be set before loadDataFromServer, because the request body
        // carries orderId and the response handler writes into applyLoanDoc through setValData.
        orderId = getIntent().getStringExtra("orderId");
        type = getIntent().getIntExtra("type",0);
        applyLoanDoc = new ApplyLoanDoc();
        initView();
        loadDataFromServer();
        // The repayment views are looked up after the request is posted; setValData writes to them
        // from the response callback, so both must be assigned before that callback runs.
        llHuankuan = findViewById(R.id.ll_huankuan);
        tvHuankuan = findViewById(R.id.tv_huankuan);
    }

    /**
     * 拉起详情页
     * @param context 上下文
     * @param orderId 订单编号
     * @param type  来源类型
     */
    public static void startApplyLoanInfoActivity(Context context,String orderId,int type) {
        // The extra keys "orderId" and "type" must match the keys onCreate reads back, or the page
        // loads with a null order id and the default type.
        Intent intent = new Intent(context, ApplyLoanInfoActivity.class);
        intent.putExtra("orderId",orderId);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }
    /**
     * Values for the type extra; an intent without that extra yields FROM_LOCAL_DB through the
     * default used in onCreate.
     */
    public static final int FROM_LOCAL_DB = 0;
    public static final int FROM_SERVER = 1;

    /**
     * Holds one comma-joined URL string per document slot (image1 to image26); setValData writes
     * it and onClick reads it, and it lives only as long as this activity.
     */
    private ApplyLoanDoc applyLoanDoc;

    /**
     * Project code of the order, sent as the only request parameter in both the detail call and
     * the bank-info call.
     */
    private String orderId;
    /**
     * Binds every row and label by id and registers this activity as the click listener of each
     * row and of the video button; the ids used here are exactly the cases onClick switches on.
     */
    private void initView(){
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
        // Each view registered here needs a matching case in onClick, otherwise a tap falls to the
        // default branch, sets no images and opens nothing.
        img1Bar.setOnClickListener(this);
        img2Bar.setOnClickListener(this);
        img3Bar.setOnClickListener(this);
        img4Bar.setOnClickListener(this);
        img5Bar.setOnClickListener(this);
        img6Bar.setOnClickListener(this);
        img7Bar.setOnClickListener(this);
        img8Bar.setOnClickListener(this);
        img9Bar.setOnClickListener(this);
        img10Bar.setOnClickListener(this);
        img11Bar.setOnClickListener(this);
        img12Bar.setOnClickListener(this);
        img13Bar.setOnClickListener(this);
        img14Bar.setOnClickListener(this);
        img15Bar.setOnClickListener(this);
        img16Bar.setOnClickListener(this);
        img17Bar.setOnClickListener(this);
        img18Bar.setOnClickListener(this);
        img19Bar.setOnClickListener(this);
        img6BarNew1.setOnClickListener(this);
        img6BarNew2.setOnClickListener(this);
        img7BarNew3.setOnClickListener(this);
        img7BarNew4.setOnClickListener(this);
        img7BarNew5.setOnClickListener(this);
        img7BarNew6.setOnClickListener(this);
        img7BarNew7.setOnClickListener(this);
        userImgBtn.setOnClickListener(this);

    }





    /**
     * 从服务器加载数据
     */
    private void loadDataFromServer() {
        // Posts the order's project code to URL_1023; on success it feeds the 26 document lists to
        // setValData with positions 0 to 25, then sets up the signing-video cover from the video
        // list.
        LoanInfoRequestObject requestObject = new LoanInfoRequestObject();
        LoanInfoRequestParam param = new LoanInfoRequestParam();
        param.setProjectCode(orderId);
        requestObject.setParam(param);
        // The dialog is dismissed in both onSuccess and onError, so it closes whichever way the
        // request ends.
        showProgressDialog("正在加载..");
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1023, new HttpTool.HttpCallBack<LoanInfoResponseObject>() {
            // Reads the payment fields first, because every setValData call below writes
            // paymentMethodName into the repayment row and checks paymentMethod for the bank card
            // listener.
            @Override
            public void onSuccess(LoanInfoResponseObject data) {
                dismissProgressDialog();
                LoanInfoResponseParam record = data.getRecord();
                paymentMethod = record.getPaymentMethod();
                paymentMethodName = record.getPaymentMethodName();//还款方式
                List<com.evlavik.model.response.report.UploadResponse> gcht = record.getGcht();//购车合同
                // The position picks the ApplyLoanDoc slot, position plus one, and the label:
                // position 0 stores the purchase-contract URLs in image1 and labels img1View,
                // position 19 stores the signing list in image20 and labels img6ViewNew1.
                setValData(gcht, 0);
                List<com.evlavik.model.response.report.UploadResponse> fqfwht = record.getFqfwht();//分期服务合同
                setValData(fqfwht, 1);
                List<com.evlavik.model.response.report.UploadResponse> ghht = record.getGhht();//银行合同
                setValData(ghht, 2);
                List<com.evlavik.model.response.report.UploadResponse> hcdjht = record.getHcdjht();//签署分期服务合同
                setValData(hcdjht, 3);
                List<com.evlavik.model.response.report.UploadResponse> qskb = record.getQskb();//签署卡表
                setValData(qskb, 4);
                List<com.evlavik.model.response.report.UploadResponse> ghzxcxsqs = record.getGhzxcxsqs();//银行征信查询授权书
                setValData(ghzxcxsqs, 5);
                List<com.evlavik.model.response.report.UploadResponse> dbcnh = record.getDbcnh();//担保承诺函
                setValData(dbcnh, 6);
                List<com.evlavik.model.response.report.UploadResponse> gps = record.getGps();//GPS
                setValData(gps, 7);
                List<com.evlavik.model.response.report.UploadResponse> cljywtsqs = record.getCljywtsqs();//车辆交易委托授权书/代购协议
                setValData(cljywtsqs, 8);
                List<UploadResponse> xykfqht = record.getCreditCardImg();//信用卡申请表
                setValData(xykfqht, 9);
                List<UploadResponse> fkywsqs = record.getFkywsqs();//业务申请书
                setValData(fkywsqs, 10);
                List<UploadResponse> jqxbd = record.getJqxbd();//交强险保单
                setValData(jqxbd, 11);
                List<UploadResponse> srzm = record.getSrzm();// 收入证明
                setValData(srzm, 12);
                List<UploadResponse> fczm = record.getFczm();//房产证明
                setValData(fczm, 13);
                List<UploadResponse> householdImg = record.getInfoCollectionImg();//信用信息采集及查询授权书
                setValData(householdImg, 14);
                List<UploadResponse> marriageImg = record.getMarriageImg();//婚姻证明
                setValData(marriageImg, 15);
                List<UploadResponse> bankFlowImg = record.getBankFlowImg();//银行流水
                setValData(bankFlowImg, 16);
                List<UploadResponse> clhgzImg = record.getClhgz();//车辆合格证
                setValData(clhgzImg, 17);
                List<UploadResponse> otherImg = record.getQsqt();//其他
                setValData(otherImg, 18);
                List<UploadResponse> qsdkdfwtsImg = record.getQsdkdfwts();//签署代扣代付委托书
                setValData(qsdkdfwtsImg, 19);
                List<UploadResponse> qsfdbhImg = record.getQsfdbh();//签署反担保函
                setValData(qsfdbhImg, 20);
                List<UploadResponse> fdbhImg = record.getFdbh();//反担保函
                setValData(fdbhImg, 21);
                List<UploadResponse> cldyhtImg = record.getCldyht();//车辆抵押合同
                setValData(cldyhtImg, 22);
                List<UploadResponse> xbcnsImg = record.getXbcns();//续保承诺书
                setValData(xbcnsImg, 23);
                List<UploadResponse> qyxzImg = record.getQyxz();//签约须知
                setValData(qyxzImg, 24);
                List<UploadResponse> dkdfwtsImg = record.getDkdfwts();//代扣代付委托书
                setValData(dkdfwtsImg, 25);
                List<com.evlavik.model.response.report.UploadResponse> qysp = record.getQysp();//签约视频
                // Only the first video is used; its cover URL drives the button image, and its
                // file URL is stored in the bean's image-URL field, which onClick later sends as
                // "videoPath".
                if(qysp.size()!=0){
                    selectVideo = new DirectorResponseObjectData.RecordListBean();
                    selectVideo.setCoverUrl( qysp.get(0).getCoverUrl());
                    selectVideo.setImageUrl( qysp.get(0).getFileUrl());
                }
                // The cover is loaded, center-cropped, only when a video was found; otherwise the
                // button keeps its appearance from the layout.
                if (selectVideo != null) {
                    userImgBtn.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    GlideTool.loadImg(selectVideo.getCoverUrl(), userImgBtn);
                }
            }

            // Shows the server's message and leaves every slot unfilled, so later taps on the rows
            // open no viewer.
            @Override
            public void onError(LoanInfoResponseObject error) {
                dismissProgressDialog();
                ToastView.show(error.getMessage());
            }
        });

    }


    /**
     * Joins the file URLs of list with commas in list order and stores the result in the slot
     * chosen by position; two entries with URLs u1 and u2 become "u1,u2", which onClick splits
     * back into two viewer pages. A null or empty list stores an empty string, which onClick
     * treats as nothing to show.
     */
    private void setValData(List<UploadResponse> list, int position) {
        StringBuilder builder = new StringBuilder();
        String data;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                data = list.get(i).getFileUrl();
                builder.append(data);
                // The comma is added only between entries, so a list of three gives two separators
                // and splitting returns exactly three URLs.
                if (i < list.size() - 1) {
                    builder.append(",");
                }
            }
        }
        // Positions 0 to 18 map to image1 to image19 and img1View to img19View; positions 19 to 25
        // map to image20 to image26 and the img6/img7 New labels; any other position stores
        // nothing.
        switch (position) {
            case 0:
                applyLoanDoc.setImage1(builder.toString());
                if (builder.length() > 0) {
                    img1View.setText(addStr);
                }
                break;
            case 1:
                applyLoanDoc.setImage2(builder.toString());
                if (builder.length() > 0) {
                    img2View.setText(addStr);
                }
                break;
            case 2:
                applyLoanDoc.setImage3(builder.toString());
                if (builder.length() > 0) {
                    img3View.setText(addStr);
                }
                break;
            case 3:
                applyLoanDoc.setImage4(builder.toString());
                if (builder.length() > 0) {
                    img4View.setText(addStr);
                }
                break;
            case 4:
                applyLoanDoc.setImage5(builder.toString());
                if (builder.length() > 0) {
                    img5View.setText(addStr);
                }
                break;
            case 5:
                applyLoanDoc.setImage6(builder.toString());
                if (builder.length() > 0) {
                    img6View.setText(addStr);
                }
                break;
            case 6:
                applyLoanDoc.setImage7(builder.toString());
                if (builder.length() > 0) {
                    img7View.setText(addStr);
                }
                break;

            case 7:
                applyLoanDoc.setImage8(builder.toString());
                if (builder.length() > 0) {
                    img8View.setText(addStr);
                }
                break;
            case 8:
                applyLoanDoc.setImage9(builder.toString());
                if (builder.length() > 0) {
                    img9View.setText(addStr);
                }
                break;
            case 9:
                applyLoanDoc.setImage10(builder.toString());
                if(builder.length() > 0){
                    img10View.setText(addStr);
                }
                break;
            case 10:
                applyLoanDoc.setImage11(builder.toString());
                if(builder.length() > 0){
                    img11View.setText(addStr);
                }
                break;
            case 11:
                applyLoanDoc.setImage12(builder.toString());
                if(builder.length() > 0){
                    img12View.setText(addStr);
                }
                break;
            case 12:
                applyLoanDoc.setImage13(builder.toString());
                if(builder.length() > 0){
                    img13View.setText(addStr);
                }
                break;
            case 13:
                applyLoanDoc.setImage14(builder.toString());
                if(builder.length() > 0){
                    img14View.setText(addStr);
                }
                break;
            case 14:
                applyLoanDoc.setImage15(builder.toString());
                if(builder.length() > 0){
                    img15View.setText(addStr);
                }
                break;
            case 15:
                applyLoanDoc.setImage16(builder.toString());
                if(builder.length() > 0){
                    img16View.setText(addStr);
                }
                break;
            case 16:
                applyLoanDoc.setImage17(builder.toString());
                if(builder.length() > 0){
                    img17View.setText(addStr);
                }
                break;
            case 17:
                applyLoanDoc.setImage18(builder.toString());
                if(builder.length() > 0){
                    img18View.setText(addStr);
                }
                break;
            case 18:
                applyLoanDoc.setImage19(builder.toString());
                if(builder.length() > 0){
                    img19View.setText(addStr);
                }
                break;
            case 19:
                applyLoanDoc.setImage20(builder.toString());
                if(builder.length() > 0){
                    img6ViewNew1.setText(addStr);
                }
                break;
            case 20:
                applyLoanDoc.setImage21(builder.toString());
                if(builder.length() > 0){
                    img6ViewNew2.setText(addStr);
                }
                break;
            case 21:
                applyLoanDoc.setImage22(builder.toString());
                if(builder.length() > 0){
                    img7ViewNew3.setText(addStr);
                }
                break;
            case 22:
                applyLoanDoc.setImage23(builder.toString());
                if(builder.length() > 0){
                    img7ViewNew4.setText(addStr);
                }
                break;
            case 23:
                applyLoanDoc.setImage24(builder.toString());
                if(builder.length() > 0){
                    img7ViewNew5.setText(addStr);
                }
                break;
            case 24:
                applyLoanDoc.setImage25(builder.toString());
                if(builder.length() > 0){
                    img7ViewNew6.setText(addStr);
                }
                break;
            case 25:
                applyLoanDoc.setImage26(builder.toString());
                if(builder.length() > 0){
                    img7ViewNew7.setText(addStr);
                }
                break;
            default:
                break;
        }

        // This runs on every call, so with 26 calls per load the repayment text and the click
        // listener are set 26 times with the same values.
        tvHuankuan.setText(paymentMethodName);
        // For any code other than "2" no listener is attached here, and tapping the repayment row
        // does nothing from this class.
        if("2".equals(paymentMethod)){//点击查看银行卡信息
            llHuankuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getBankInfo();
                }
            });
        }


    }

    /**
     * 获取银行卡信息
     */
    private void getBankInfo(){
        // Sends the same project-code request to URL_1093; when the reply carries a non-empty card
        // number it copies the card fields into a new bankCardResult and opens
        // CheckBankCardActivity, otherwise it only closes the dialog.
        showProgressDialog("正在获取银行卡信息");
        LoanInfoRequestObject request = new LoanInfoRequestObject();
        LoanInfoRequestParam param = new LoanInfoRequestParam();
        param.setProjectCode(orderId);
        request.setParam(param);
        HttpTool.getInstance().post(request, URLConfig.URL_1093, new HttpTool.HttpCallBack<LoanBankInfoResponseObject>() {
            @Override
            public void onSuccess(LoanBankInfoResponseObject data) {
                dismissProgressDialog();
                LoanBankInfoResponseParam bankInfoResponseParam = data.getData();
                // With an empty or null card number no result is built and no page opens, so the
                // tap ends silently after the dialog closes.
                if (!TextUtils.isEmpty(bankInfoResponseParam.getBankCard())){
                    bankCardResult = new CheckBankCardActivity.BankCardResult();
                    bankCardResult.setPhone(bankInfoResponseParam.getPhone());//银行卡持有人预留手机号
                    bankCardResult.setStatus(bankInfoResponseParam.getStatus());//银行卡状态
                    bankCardResult.setBankName(bankInfoResponseParam.getHoldBankName());
                    bankCardResult.setBankAddress(bankInfoResponseParam.getHoldAddress());
                    bankCardResult.setCard(bankInfoResponseParam.getBankCard());
                    String bankCardFrontImg = bankInfoResponseParam.getBankCardFrontImg();
                    // Card images are passed on as relative paths: the prefix made of the image
                    // host plus the "PROJECT_IMG" entry of the data index is removed, and a URL
                    // without that prefix leaves the image field unset.
                    if(bankCardFrontImg.contains(GlideTool.getImgHost() + CustomApplication.getDataIndex().get("PROJECT_IMG"))){
                        bankCardResult.setCardImg(bankCardFrontImg
                                .replaceAll(GlideTool.getImgHost() + CustomApplication.getDataIndex().get("PROJECT_IMG"), ""));
                    }

                    // The back image follows the same rule as the front, independently, so one
                    // side can be set while the other is not.
                    String bankCardBackImg = bankInfoResponseParam.getBankCardBackImg();
                    if(bankCardBackImg.contains(GlideTool.getImgHost() + CustomApplication.getDataIndex().get("PROJECT_IMG"))){
                        bankCardResult.setCardBackImg(bankCardBackImg
                                .replaceAll(GlideTool.getImgHost() + CustomApplication.getDataIndex().get("PROJECT_IMG"), ""));
                    }

                    // Passes the assembled card data, the order id and request code 1004 to
                    // CheckBankCardActivity.
                    CheckBankCardActivity.startCheckBankCardInfoActivity(ApplyLoanInfoActivity.this,bankCardResult, true, orderId, "", 1004);
                }
            }

            @Override
            public void onError(LoanBankInfoResponseObject error) {
                // Failure only closes the dialog; no message is shown and bankCardResult keeps its
                // earlier value.
                dismissProgressDialog();
            }
        });
    }


    /**
     * Each row case reads its ApplyLoanDoc slot, splits it on commas into imgStrs when non-empty
     * and logs the tap; the single check after the switch then opens PhotoViewActivity, so an
     * empty slot logs the tap but opens no viewer.
     */
    @Override
    public void onClick(View view) {
        String[] imgStrs = null;
        String imgData;
        switch (view.getId()){
            case R.id.user_img_btn://签约视频
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"CUSTOMER_IMG_BUTTON", "客户面签视频");//客户面签按钮
                // The video case never sets imgStrs, so the photo viewer check after the switch
                // skips it.
                if(selectVideo != null) {
                    Intent intent = new Intent(this, CloudVideoViewActivity.class);
                    intent.putExtra("videoPath", selectVideo.getImageUrl());
                    startActivity(intent);
                }
                break;
            // For a slot holding "u1,u2" this case yields {"u1","u2"} and the viewer opens with
            // two images.
            case R.id.img_1_bar:
                imgData = applyLoanDoc.getImage1();
                if (!TextUtils.isEmpty(imgData)) {
                    imgStrs = imgData.split(",");
                }
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"SIGNED_CONTRACT_0","购车合同");
                break;
            case R.id.img_2_bar:
                imgData = applyLoanDoc.getImage2();
                if (!TextUtils.isEmpty(imgData)) {
                    imgStrs = imgData.split(",");
                }
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"SIGNED_CONTRACT_1","分期服务合同");
                break;
            case R.id.img_3_bar:
                imgData = applyLoanDoc.getImage3();
                if (!TextUtils.isEmpty(imgData)) {
                    imgStrs = imgData.split(",");
                }
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"SIGNED_CONTRACT_2","签署银行合同");
                break;
            case R.id.img_4_bar:
                imgData = applyLoanDoc.getImage4();
                if (!TextUtils.isEmpty(imgData)) {
                    imgStrs = imgData.split(",");
                }
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"SIGNED_CONTRACT_3","签署分期服务合同");
                break;
            case R.id.img_5_bar:
                imgData = applyLoanDoc.getImage5();
                if (!TextUtils.isEmpty(imgData)) {
                    imgStrs = imgData.split(",");
                }
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"SIGNED_CONTRACT_4","签署卡表");
                break;
            case R.id.img_6_bar:
                imgData = applyLoanDoc.getImage6();
                if (!TextUtils.isEmpty(imgData)) {
                    imgStrs = imgData.split(",");
                }
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"SIGNED_CONTRACT_5","签署银行征信查询授权书");
                break;
            // The New rows read slots 20 to 26, matching positions 19 to 25 in setValData; both
            // mappings must change together when a document kind is added.
            case R.id.img_6_bar_new_1:
                imgData = applyLoanDoc.getImage20();
                if (!TextUtils.isEmpty(imgData)) {
                    imgStrs = imgData.split(",");
                }
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"SIGNED_CONTRACT_13","签署代扣代付委托书");
                break;
            case R.id.img_6_bar_new_2:
                imgData = applyLoanDoc.getImage21();
                if (!TextUtils.isEmpty(imgData)) {
                    imgStrs = imgData.split(",");
                }
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"SIGNED_CONTRACT_13","签署反担保函");
                break;
            case R.id.img_7_bar:
                imgData = applyLoanDoc.getImage7();
                if (!TextUtils.isEmpty(imgData)) {
                    imgStrs = imgData.split(",");
                }
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"SIGNED_CONTRACT_6","担保承诺函");
                break;
            case R.id.img_7_bar_new_3:
                imgData = applyLoanDoc.getImage22();
                if (!TextUtils.isEmpty(imgData)) {
                    imgStrs = imgData.split(",");
                }
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"SIGNED_CONTRACT_13","反担保函");
                break;
            case R.id.img_7_bar_new_4:
                imgData = applyLoanDoc.getImage23();
                if (!TextUtils.isEmpty(imgData)) {
                    imgStrs = imgData.split(",");
                }
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"SIGNED_CONTRACT_13","车辆抵押合同");
                break;
            case R.id.img_7_bar_new_5:
                imgData = applyLoanDoc.getImage24();
                if (!TextUtils.isEmpty(imgData)) {
                    imgStrs = imgData.split(",");
                }
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"SIGNED_CONTRACT_13","续保承诺书");
                break;
            case R.id.img_7_bar_new_6:
                imgData = applyLoanDoc.getImage25();
                if (!TextUtils.isEmpty(imgData)) {
                    imgStrs = imgData.split(",");
                }
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"SIGNED_CONTRACT_13","签约须知");
                break;
            case R.id.img_7_bar_new_7:
                imgData = applyLoanDoc.getImage26();
                if (!TextUtils.isEmpty(imgData)) {
                    imgStrs = imgData.split(",");
                }
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"SIGNED_CONTRACT_13","代扣代付委托书");
                break;
            case R.id.img_8_bar:
                imgData = applyLoanDoc.getImage8();
                if (!TextUtils.isEmpty(imgData)) {
                    imgStrs = imgData.split(",");
                }
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"SIGNED_CONTRACT_7","GPS安装确认单");
                break;
            case R.id.img_9_bar:
                imgData = applyLoanDoc.getImage9();
                if (!TextUtils.isEmpty(imgData)) {
                    imgStrs = imgData.split(",");
                }
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"SIGNED_CONTRACT_8","车辆交易委托授权书/代购协议");
                break;
            case R.id.img_10_bar:
                imgData = applyLoanDoc.getImage10();
                if(!TextUtils.isEmpty(imgData)){
                    imgStrs = imgData.split(",");
                }
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"SIGNED_CONTRACT_9","信用卡申请表");
                break;
            case R.id.img_11_bar:
                imgData = applyLoanDoc.getImage11();
                if(!TextUtils.isEmpty(imgData)){
                    imgStrs = imgData.split(",");
                }
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"SIGNED_CONTRACT_10","业务申请书");
                break;
            case R.id.img_12_bar:
                imgData = applyLoanDoc.getImage12();
                if(!TextUtils.isEmpty(imgData)){
                    imgStrs = imgData.split(",");
                }
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"SIGNED_CONTRACT_11","交强险保单");
                break;
            case R.id.img_13_bar:
                imgData = applyLoanDoc.getImage13();
                if(!TextUtils.isEmpty(imgData)){
                    imgStrs = imgData.split(",");
                }
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"SIGNED_CONTRACT_12","收入证明");
                break;
            case R.id.img_14_bar:
                imgData = applyLoanDoc.getImage14();
                if(!TextUtils.isEmpty(imgData)){
                    imgStrs = imgData.split(",");
                }
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"SIGNED_CONTRACT_13","房产证明");
                break;
            case R.id.img_15_bar:
                imgData = applyLoanDoc.getImage15();
                if(!TextUtils.isEmpty(imgData)){
                    imgStrs = imgData.split(",");
                }
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"SIGNED_CONTRACT_13","信用信息采集及查询授权书");
                break;
            case R.id.img_16_bar:
                imgData = applyLoanDoc.getImage16();
                if(!TextUtils.isEmpty(imgData)){
                    imgStrs = imgData.split(",");
                }
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"SIGNED_CONTRACT_13","婚姻证明材料");
                break;
            case R.id.img_17_bar:
                imgData = applyLoanDoc.getImage17();
                if(!TextUtils.isEmpty(imgData)){
                    imgStrs = imgData.split(",");
                }
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"SIGNED_CONTRACT_13","银行流水");
                break;
            case R.id.img_18_bar:
                imgData = applyLoanDoc.getImage18();
                if(!TextUtils.isEmpty(imgData)){
                    imgStrs = imgData.split(",");
                }
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"SIGNED_CONTRACT_13","车辆合格证");
                break;
            case R.id.img_19_bar:
                imgData = applyLoanDoc.getImage19();
                if(!TextUtils.isEmpty(imgData)){
                    imgStrs = imgData.split(",");
                }
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"SIGNED_CONTRACT_13","其他");
                break;
            default:
                break;
        }
        // imgStrs is null when the tapped row had no stored URLs, when the video button was
        // tapped, or for an unknown id.
        if (imgStrs != null) {
            PhotoViewActivity.startPhotoViewActivity(this, imgStrs);
        }
    }
    /**
     * A new page log is created each time the page becomes visible; the previous one was already
     * submitted in onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        logEntity = LogsUtil.createPageLog(PAGE_CODE, PAGE_TITLE, "ORDER_MANAGER");
    }

    /**
     * Stamps the end time on the log created in the matching onStart and submits it; the activity
     * lifecycle runs onStart before onStop, so logEntity is set here.
     */
    @Override
    protected void onStop() {
        super.onStop();
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }
}
