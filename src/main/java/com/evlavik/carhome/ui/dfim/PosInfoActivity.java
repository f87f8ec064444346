/*
 * Shows the full details of one point-of-sale record, looked up by the code passed in the "posId"
 * extra. onCreate binds the views first and then calls loadData. loadData posts a single request,
 * and its success callback fills the text fields. The same callback also stores the file-URL
 * arrays and the shop-image URL that onClick later hands to PhotoViewActivity, and it builds the
 * type tags through setTypeView. A page-log entity is created in each onStart and closed and
 * submitted in the matching onStop.
 */
package com.evlavik.carhome.ui.dfim;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.carhome.ui.PhotoViewActivity;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.pos.POSInfoParam;
import com.evlavik.model.request.pos.POSInfoRequestObject;
import com.evlavik.model.response.pos.POSInfoResponseObject;
import com.evlavik.model.response.pos.POSInfoResponseParam;
import com.evlavik.model.response.report.UploadResponse;

import java.util.List;

/**
 * 进件车行详情
 */
public class PosInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Identifies this page in every button and page log written here, always paired with
     * PAGE_TITLE.
     */
    public static final String PAGE_CODE = "POS_DETAILS";
    private static final String PAGE_TITLE = "进件车行详情";

    /**
     * Holds the value of the "posId" extra, which loadData sends to the server as the POS code.
     */
    private String posId;
    private TextView posCodeView;
    private TextView posNameView;
    private LinearLayout posTypeBar;
    private LinearLayout posTypeList;
    private TextView posUserNameView;
    private TextView posUserPhoneView;
    private TextView posUserIdCardView;

    private LinearLayout regDateBar;
    private TextView regDateView;
    private TextView regMoneyView;
    private TextView regAddressView;
    private TextView bankFullNameView;
    private TextView bankCodeView;
    private TextView chargeNameView;
    private TextView chargeIdCardView;
    private TextView chargePhoneView;
    private TextView bankUserView;
    private TextView bankZZView;
    private LinearLayout areaBar;
    private String  areaName;
    private TextView areaView;
    private TextView liveAddressView;
    private TextView telView;
    private LinearLayout agreementBar;
    private TextView agreementView;
    private LinearLayout videoBar;
    private TextView videoView;
    private LinearLayout shopImgBar;
    private TextView shopImgView;
    private String shopImg;
    /**
     * File URLs of the agreement images; stays null until a response with a non-null list arrives,
     * and onClick opens nothing while it is null.
     */
    private String[] agreement_list = null;
    /**
     * Type tags split from the response's comma-separated posType; setTypeView relies on this
     * being set before it runs.
     */
    private String[] CHECK_POS_TYPE = null;
    /**
     * File URLs from the response's image data, filled and guarded in the same way as
     * agreement_list.
     */
    private String[] videoFiles;

    /**
     * Replaced on each onStart and submitted on each onStop, so each visible span of the page
     * yields one log entry.
     */
    private CarHomeLogEntity logEntity;

    /**
     * The id is passed under the "posId" key, which onCreate reads back with the same key.
     */
    public static void startPosInfoActivity(Context context, String posId) {
        Intent intent = new Intent(context, PosInfoActivity.class);
        intent.putExtra("posId", posId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pos_info);
        initTitleView();
        // Read before loadData runs, because loadData uses it as the request's POS code.
        posId = getIntent().getStringExtra("posId");
        topTitleView.setText(PAGE_TITLE);
        initView();
        loadData();
    }

    /**
     * Binds every field to the layout; the three bars made clickable here are the only sources of
     * onClick events.
     */
    private void initView() {
        posCodeView = (TextView) findViewById(R.id.pos_code);
        posNameView = (TextView) findViewById(R.id.pos_name);
        posTypeBar = (LinearLayout) findViewById(R.id.type_bar);
        posTypeList = (LinearLayout) findViewById(R.id.pos_type_list);
        posUserNameView = (TextView) findViewById(R.id.pos_user_name);
        posUserPhoneView = (TextView) findViewById(R.id.pos_user_phone);
        posUserIdCardView = (TextView) findViewById(R.id.pos_user_id_card);
        regDateBar = (LinearLayout) findViewById(R.id.reg_date_bar);
        regDateView = (TextView) findViewById(R.id.pos_reg_date);
        regMoneyView = (TextView) findViewById(R.id.reg_money);
        regAddressView = (TextView) findViewById(R.id.reg_address);
        bankFullNameView = (TextView) findViewById(R.id.bank_full_name);
        bankCodeView = (TextView) findViewById(R.id.bank_code);
        chargeNameView = (TextView) findViewById(R.id.charge_name);
        chargeIdCardView = (TextView) findViewById(R.id.charge_idcard);
        chargePhoneView = (TextView) findViewById(R.id.charge_phone);
        areaBar = (LinearLayout) findViewById(R.id.area_bar);
        areaView = (TextView) findViewById(R.id.area);
        liveAddressView = (TextView) findViewById(R.id.live_address);
        telView = (TextView) findViewById(R.id.tel);
        agreementBar = (LinearLayout) findViewById(R.id.agreement_bar);
        agreementView = (TextView) findViewById(R.id.agreement);
        videoBar = (LinearLayout) findViewById(R.id.video_bar);
        videoView = (TextView) findViewById(R.id.video);
        shopImgBar = (LinearLayout) findViewById(R.id.shop_img_bar);
        shopImgView = (TextView) findViewById(R.id.shop_img);
        bankUserView = (TextView) findViewById(R.id.bank_user);
        bankZZView = (TextView) findViewById(R.id.bank_zz);

        agreementBar.setOnClickListener(this);
        videoBar.setOnClickListener(this);
        shopImgBar.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch logs the tap before checking for loaded data, so a tap made before the
        // response arrives is logged but opens nothing.
        switch (v.getId()) {
            case R.id.agreement_bar:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "POS_PROTOCOL_BUTTON", "三方协议");
                if (agreement_list != null) {
                    PhotoViewActivity.startPhotoViewActivity(PosInfoActivity.this, agreement_list);
                }
                break;
            case R.id.video_bar:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "POS_VIDEO_BUTTON", "影像资料");
                if (videoFiles != null) {
                    PhotoViewActivity.startPhotoViewActivity(PosInfoActivity.this, videoFiles);
                }
                break;
            case R.id.shop_img_bar:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "POS_IMG_BUTTON", "门头图片");
                if (!TextUtils.isEmpty(shopImg)) {
                    // The single shop-image URL is wrapped in a one-element array because the
                    // viewer takes an array.
                    PhotoViewActivity.startPhotoViewActivity(PosInfoActivity.this, new String[]{shopImg});
                }
                break;
        }
    }

    /**
     * Rebuilds the type tags, one inflated row per non-empty value.
     */
    private void setTypeView(){
            // Clearing first keeps a repeated load from adding a second copy of every tag.
            posTypeList.removeAllViews();
            for(String val : this.CHECK_POS_TYPE){
                // String.split keeps interior empty tokens, so "A,,B" gives "A", "", "B"; the
                // empty one is skipped and two tags are shown.
                if(TextUtils.isEmpty(val)){
                    continue;
                }
                View view= View.inflate(getApplicationContext(), R.layout.activity_company_list_item_2,null);
                TextView tagView= (TextView) view.findViewById(R.id.tag);
                tagView.setText(val);
                this.posTypeList.addView(view);
            }
    }
    /**
     * Shows a progress dialog, and both callbacks dismiss it before doing anything else.
     */
    private void loadData() {
        POSInfoRequestObject dto = new POSInfoRequestObject();
        POSInfoParam param = new POSInfoParam();
        param.setPosCode(posId);
        dto.setParam(param);
        showProgressDialog("正在加载..");
        HttpTool.getInstance().post(dto, URLConfig.URL_1011, new HttpTool.HttpCallBack<POSInfoResponseObject>() {
            @Override
            public void onSuccess(POSInfoResponseObject result) {
                dismissProgressDialog();
                POSInfoResponseParam data = result.getData();
                posCodeView.setText(data.getPosCode());
                posNameView.setText(data.getPosFullName());
                // A null posType becomes an empty array, so setTypeView adds no tags; "A,B"
                // becomes {"A","B"} and gives two tags.
                CHECK_POS_TYPE = data.getPosType() == null ? new String[0] : data.getPosType().split(",");
                posUserNameView.setText(data.getPosLegalName());
                posUserPhoneView.setText(data.getPoslegalMobile());
                posUserIdCardView.setText(data.getPosLegalIdcardno());
                regDateView.setText(data.getPosRegtime());
                regMoneyView.setText(data.getPosRegisterMoney().toString());
                regAddressView.setText(data.getPosAddress());
                bankFullNameView.setText(data.getBankFullName());
                bankCodeView.setText(data.getBankAccount());
                chargeNameView.setText(data.getDirectorName());
                chargeIdCardView.setText(data.getDirectorIDcardno());
                chargePhoneView.setText(data.getDirectorMobile());
                // Shows the province and city joined by a hyphen in one field.
                areaView.setText(data.getProvince() + "-" + data.getCity());
                liveAddressView.setText(data.getAddress());
                telView.setText(data.getTelePhone());
                bankUserView.setText(data.getBankHoldName());
                bankZZView.setText(data.getTransferType());

                // A list of n uploads gives n URLs in the same order. An empty list still gives a
                // non-null zero-length array and sets the label.
                List<UploadResponse> threePartyImg = data.getThreePartyImg();
                if(threePartyImg!= null){
                    agreement_list = new String[threePartyImg.size()];
                    for( int i  = 0 ;  i < threePartyImg.size() ; i ++){
                        agreement_list[i] =  threePartyImg.get(i).getFileUrl();
                    }
                    agreementView.setText("去查看");
                }
                List<UploadResponse> video = data.getImgData();
                if(video!= null){
                    videoFiles = new String[video.size()];
                    for( int i  = 0 ;  i < video.size() ; i ++){
                        videoFiles[i] =  video.get(i).getFileUrl();
                    }
                    videoView.setText("去查看");
                }
                List<UploadResponse> img = data.getImg();
                // Unlike the two lists above, the shop image is kept only when the list is
                // non-empty, and only its first entry is used.
                if(img != null && !img.isEmpty()){
                    shopImg = img.get(0).getFileUrl();
                    shopImgView.setText("去查看");
                }
                // Runs last, after CHECK_POS_TYPE has been assigned, so the loop never sees null.
                setTypeView();
            }

            @Override
            public void onError(POSInfoResponseObject result) {
                dismissProgressDialog();
                // The error path leaves every field untouched and only shows the server's message.
                ToastView.show(result.getMessage());
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        logEntity = LogsUtil.createPageLog(PAGE_CODE, PAGE_TITLE, "POS_MANAGER");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Depends on onStart having set logEntity, which the Activity lifecycle guarantees before
        // onStop.
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }

}
