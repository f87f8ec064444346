/*
 * Shows one POS record's details, fetched by its code, and lets the user approve or reject it with
 * a written opinion. onCreate reads the "posId" extra, binds the views, builds the opinion dialog,
 * then posts a detail request. The success callback fills the text fields and stores the applicant
 * id and the image and video URLs that the row click handlers read later. The two tab buttons set
 * a status ("3" reject, "2" agree) and open the dialog. Its confirm button requires a non-empty
 * opinion, then sends the status and opinion in an edit request, and a successful edit returns
 * RESULT_OK to the caller and finishes.
 */
package com.evlavik.carhome.ui.sale;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.ui.PhotoViewActivity;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.pos.POSEditParam;
import com.evlavik.model.request.pos.POSEditRequestObject;
import com.evlavik.model.request.pos.POSInfoParam;
import com.evlavik.model.request.pos.POSInfoRequestObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.pos.POSInfoResponseObject;
import com.evlavik.model.response.pos.POSInfoResponseParam;
import com.evlavik.model.response.report.UploadResponse;

import java.util.LinkedList;
import java.util.List;

/**
 * POS机详情
 */
public class POSInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are written only by the detail callback in loadData; until that request
     * succeeds they show whatever text the layout gives them.
     */
    private TextView
            spView,
    posCodeView, // POS编号
    posNameView, //商户名称
    legalNameView,//企业法人
    legalPhoneView,//联系电话
    legalCardView, //身份证号
    posRegDateView, //注册时间
    regMoneyView,//注册金额
    regAddressView,//注册地址
    bankNameView, //开户行
    bankCodeView, //银行账号
    headNameView, //负责人姓名
    headCardView, //身份证号
    headPhoneView,//手机号码
    areaView,    //所在地区
    addressView, //详细地址
    telView,   //座机号码
    shopImgView;    //店铺照片

    /**
     * posTypeView receives one inflated tag view per POS type. The other three rows open a photo
     * viewer on click, but only once their URLs have been loaded.
     */
    private LinearLayout
            posTypeView,//作业类别
    protocolBar, //三方协议
    videoBar,//视频
    posImgBar;//店铺照片

    private TextView applyUserView;//申请人
    private LinearLayout applyUserBar;//申请人信息

    /**
     * POS code taken from the launching intent; it is sent as posCode in both the detail request
     * and the edit request.
     */
    private String posId;


    /**
     * The screen is started for a result so the caller learns through RESULT_OK that a review was
     * submitted. code is the request code the caller matches; PendingFragment passes 2.
     */
    public static void startPOSInfoActivity(Activity context, String id, int code) {
        Intent intent = new Intent(context, POSInfoActivity.class);
        intent.putExtra("posId", id);
        context.startActivityForResult(intent, code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_posinfo);
        posId = getIntent().getStringExtra("posId");
        initTitleView();
        topTitleView.setText("POS详情");
        // Views must be bound before loadData, because its callback writes into them. initDialog
        // must run before any tab click, because onClick shows alertDialog.
        initView();
        initDialog();
        loadData();
    }

    /**
     * These are the reject and approve tabs on the screen. The dialog has its own buttons (ids
     * btn_1 and btn_2) held as locals in initDialog, and all four use this activity as their click
     * listener.
     */
    private Button btn1, btn2;


    private void initView() {
        applyUserBar = (LinearLayout) findViewById(R.id.apply_user_bar);
        applyUserView = (TextView) findViewById(R.id.apply_user);
        spView = (TextView) findViewById(R.id.sp);
        posCodeView = (TextView) findViewById(R.id.pos_code);
        posNameView = (TextView) findViewById(R.id.pos_name);
        posTypeView = (LinearLayout) findViewById(R.id.tag_list);
        legalNameView = (TextView) findViewById(R.id.legal_name);
        legalPhoneView = (TextView) findViewById(R.id.legal_phone);
        legalCardView = (TextView) findViewById(R.id.legal_card);
        posRegDateView = (TextView) findViewById(R.id.pos_reg_date);
        regMoneyView = (TextView) findViewById(R.id.reg_money);
        regAddressView = (TextView) findViewById(R.id.reg_address);
        bankNameView = (TextView) findViewById(R.id.bank_name);
        bankCodeView = (TextView) findViewById(R.id.bank_code);
        headNameView = (TextView) findViewById(R.id.head_name);
        headCardView = (TextView) findViewById(R.id.head_card);
        headPhoneView = (TextView) findViewById(R.id.head_phone);
        areaView = (TextView) findViewById(R.id.area);
        addressView = (TextView) findViewById(R.id.address);
        telView = (TextView) findViewById(R.id.tel);
        protocolView = (TextView) findViewById(R.id.protocol);
        protocolBar = (LinearLayout) findViewById(R.id.protocol_bar);
        videoBar = (LinearLayout) findViewById(R.id.video_bar);
        videoView = (TextView) findViewById(R.id.video);
        posImgBar = (LinearLayout) findViewById(R.id.pos_img_bar);
        shopImgView = (TextView) findViewById(R.id.pos_img);
        btn1 = (Button) findViewById(R.id.tab_1);
        btn2 = (Button) findViewById(R.id.tab_2);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        applyUserBar.setOnClickListener(this);
        posImgBar.setOnClickListener(this);
        protocolBar.setOnClickListener(this);
        videoBar.setOnClickListener(this);
    }

    /**
     * Appends one inflated tag view per string to posTypeView without removing existing children.
     * It is called once, from the detail callback.
     */
    private void addTagView(List<String> list) {
        for (final String tag : list) {
            View view = View.inflate(getApplicationContext(), R.layout.activity_company_list_item_2, null);
            TextView tv_job = (TextView) view.findViewById(R.id.tag);
            tv_job.setText(tag);
            posTypeView.addView(view);
        }
    }


    private TextView protocolView, videoView;

    /**
     * status is set by whichever tab was clicked and read by check. dfimCode, posImg and the two
     * arrays stay null until the detail request succeeds, so their rows do nothing when tapped
     * before then.
     */
    private String status, dfimCode, posImg;
    private String[] videos, protocolImgs;


    @Override
    public void onClick(View v) {
        // Handles clicks from both the screen views and the dialog buttons, since all of them
        // register this listener.
        switch (v.getId()) {
            case R.id.tab_1:
                status = "3";//不同意
                checkTitleView.setText("拒绝申请");
                alertDialog.show();
                break;
            case R.id.tab_2:
                status = "2";//同意
                checkTitleView.setText("同意申请");
                alertDialog.show();
                break;
            // Cancel only dismisses the dialog, so the typed opinion and the chosen status remain
            // for the next time it opens.
            case R.id.btn_1:
                alertDialog.dismiss();
                break;
            case R.id.btn_2:
                submitNoData();
                break;
            case R.id.apply_user_bar:
                // dfimCode holds the applicant user id from the detail response, so this row opens
                // that applicant's detail screen.
                if (!TextUtils.isEmpty(dfimCode)) {
                    DIFMFullInfoActivity.startDIFMFullInfoActivity(this, dfimCode, true);
                }
                break;
            case R.id.protocol_bar:
                if (protocolImgs != null) {
                    PhotoViewActivity.startPhotoViewActivity(this, protocolImgs);
                }
                break;
            case R.id.video_bar:
                if (videos != null) {
                    PhotoViewActivity.startPhotoViewActivity(this, videos);
                }
                break;
            case R.id.pos_img_bar:
                if (!TextUtils.isEmpty(posImg)) {
                    // Only the first shop image URL is kept, so the viewer receives a one-element
                    // array.
                    PhotoViewActivity.startPhotoViewActivity(POSInfoActivity.this, new String[]{posImg});
                }
                break;
        }
    }

    private AlertDialog alertDialog;
    private TextView checkTitleView;
    private EditText contentView;

    /**
     * The dialog is built once. Each tab click only changes its title and shows it again, so
     * contentView keeps its text between openings.
     */
    private void initDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(getApplicationContext(), R.layout.activity_difm_info_dialog, null);
        contentView = (EditText) view.findViewById(R.id.content);
        checkTitleView = (TextView) view.findViewById(R.id.check_title);
        Button btn1 = (Button) view.findViewById(R.id.btn_1);
        Button btn2 = (Button) view.findViewById(R.id.btn_2);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        builder.setView(view);
        alertDialog = builder.create();
    }


    /**
     * An empty opinion leaves the dialog open and shows a toast. Otherwise the dialog closes and
     * the opinion is submitted with the status of the last tab pressed.
     */
    private void submitNoData() {
        String content = contentView.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastView.show("请输入您的审批意见");
        } else {
            alertDialog.dismiss();
            check(content);
        }
    }

    private void loadData() {
        POSInfoRequestObject requestObject = new POSInfoRequestObject();
        POSInfoParam param = new POSInfoParam();
        param.setPosCode(posId);
        requestObject.setParam(param);
        showProgressDialog("正在加载..");
        // Both callbacks dismiss the progress dialog shown just above.
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1011, new HttpTool.HttpCallBack<POSInfoResponseObject>() {
            @Override
            public void onSuccess(POSInfoResponseObject o) {
                dismissProgressDialog();
                POSInfoResponseParam record = o.getData();
                dfimCode = record.getApplyUserId();
                spView.setText(record.getSpName());

                applyUserView.setText(record.getApplyUserName());

                posCodeView.setText(record.getPosCode());

                posNameView.setText(record.getPosFullName());

                // posType is a comma-separated string; for example, "A,B" yields two tags and null
                // yields none.
                String[] types = record.getPosType() == null ? new String[0] : record.getPosType().split(",");
                List<String> list = new LinkedList<>();
                for (String type : types) {
                    list.add(type);
                }
                addTagView(list);

                legalNameView.setText(record.getPosLegalName());

                legalPhoneView.setText(record.getPoslegalMobile());

                legalCardView.setText(record.getPosLegalIdcardno());

                posRegDateView.setText(record.getPosRegtime());

                // The amount is set only when present; otherwise the field keeps its layout text.
                if (record.getPosRegisterMoney() != null) {
                    regMoneyView.setText(record.getPosRegisterMoney().toString());
                }
                regAddressView.setText(record.getPosAddress());
                bankNameView.setText(record.getBankFullName());

                bankCodeView.setText(record.getBankAccount());

                headNameView.setText(record.getDirectorName());

                headCardView.setText(record.getDirectorIDcardno());

                headPhoneView.setText(record.getDirectorMobile());

                // Province and city are joined with a hyphen, so "X" and "Y" display as "X-Y".
                areaView.setText(record.getProvince() + "-" + record.getCity());

                addressView.setText(record.getAddress());

                telView.setText(record.getTelePhone());

                // Each of the three upload lists is mapped to its file URLs. A row's label changes
                // to the view prompt only when its list is non-empty, and the matching click case
                // checks the same field.
                List<UploadResponse> threePartyImg = record.getThreePartyImg();
                if (threePartyImg != null && !threePartyImg.isEmpty()) {
                    protocolImgs = new String[threePartyImg.size()];
                    for (int i = 0; i < threePartyImg.size(); i++) {
                        protocolImgs[i] = threePartyImg.get(i).getFileUrl();
                    }
                    protocolView.setText("去查看");
                }
                List<UploadResponse> imgData = record.getImgData();
                if (imgData != null && !imgData.isEmpty()) {
                    videos = new String[imgData.size()];
                    for (int i = 0; i < imgData.size(); i++) {
                        videos[i] = imgData.get(i).getFileUrl();
                    }
                    videoView.setText("去查看");
                }
                List<UploadResponse> img = record.getImg();
                if (img != null && !img.isEmpty()) {
                    posImg = img.get(0).getFileUrl();
                    shopImgView.setText("去查看");
                }
            }

            @Override
            public void onError(POSInfoResponseObject o) {
                dismissProgressDialog();
                ToastView.show(o.getMessage());
            }
        });
    }


    /**
     * Sends posCode, the status chosen by the tab and the opinion text. On success the screen
     * returns RESULT_OK and closes; on error it shows the server message and stays open, so the
     * user can retry.
     */
    private void check(String options) {
        POSEditRequestObject requestObject = new POSEditRequestObject();
        POSEditParam param = new POSEditParam();
        param.setPosCode(posId);
        param.setStatus(status);
        param.setOpinion(options);
        requestObject.setParam(param);
        showProgressDialog("正在审核..");
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1012, new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject o) {
                dismissProgressDialog();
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


}
