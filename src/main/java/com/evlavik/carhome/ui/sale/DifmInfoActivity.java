/*
 * Shows one record's personal details and photos, loaded by objId from URL_1039, and lets the user
 * submit a decision on it to URL_1040. The tab_2 button submits status "2" with an empty opinion;
 * tab_1 opens a dialog whose text must be filled in before its btn_2 submits status "3" with that
 * text, while its btn_1 just closes it. A successful submission finishes the activity, and
 * failures show the server's message. Tapping the user photo or an ID-card image opens a photo
 * viewer with the URLs stored when the record loaded.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.ui.PhotoViewActivity;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.difm.DIFMRequestObject;
import com.evlavik.model.request.difm.DIFMRequestParam;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.difm.DIFMInfoResponseObject;
import com.evlavik.model.response.difm.DIFMInfoResponseParam;
import com.evlavik.model.response.report.UploadResponse;

import java.util.List;

/**
 * dfim详情
 */

public class DifmInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Built once in initDialog and reused for every tab_1 tap, so its text field keeps any earlier
     * input.
     */
    private AlertDialog alertDialog;
    private EditText contentView;
    private TextView nameView;
    private TextView sexView;
    private TextView nationView;
    private TextView birthdayView;
    private TextView addressView;
    private TextView idCardView;
    private TextView orgView;
    private TextView validDateView;
    private TextView phoneView;
    private ImageView userImg;
    private ImageView idCardImg1;
    private ImageView idCardImg2;
    private TextView scoreView;
    private TextView liveAddressView;
    private Button btn1;
    private Button btn2;
    /**
     * Record id passed in by the starter and sent with both the load and the submit requests.
     */
    private String objId;
    /**
     * These photo URLs are set by loadData and stay null until it succeeds, which keeps the click
     * handlers from opening the viewer.
     */
    private String imgUrl;
    private String card1Img;
    private String card2Img;

    /**
     * Starts the details screen for a result with the record id under the "objId" extra; this
     * activity never calls setResult, so the caller only sees it close.
     */
    public static void startDifmInfoActivity(Activity activity, String objId, int requestCode) {
        Intent intent = new Intent(activity, DifmInfoActivity.class);
        intent.putExtra("objId", objId);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_difm_info);
        // objId must be read before loadData, which sends it.
        objId = getIntent().getStringExtra("objId");
        initTitleView();
        topTitleView.setText("DFIM详情");
        initView();
        // initDialog runs in onCreate because the tab_1 handler calls alertDialog.show(), which
        // needs the field to be set.
        initDialog();
        loadData();
    }


    private void initView() {
        nameView = (TextView) findViewById(R.id.name);
        sexView = (TextView) findViewById(R.id.sex);
        nationView = (TextView) findViewById(R.id.nation);
        birthdayView = (TextView) findViewById(R.id.birthday);
        addressView = (TextView) findViewById(R.id.address);
        idCardView = (TextView) findViewById(R.id.id_card);
        orgView = (TextView) findViewById(R.id.org);
        validDateView = (TextView) findViewById(R.id.valid_date);
        phoneView = (TextView) findViewById(R.id.phone);
        userImg = (ImageView) findViewById(R.id.user_img);
        idCardImg1 = (ImageView) findViewById(R.id.id_card_img_1);
        idCardImg2 = (ImageView) findViewById(R.id.id_card_img_2);
        scoreView = (TextView) findViewById(R.id.score);
        liveAddressView = (TextView) findViewById(R.id.live_address);
        btn1 = (Button) findViewById(R.id.tab_1);
        btn2 = (Button) findViewById(R.id.tab_2);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        userImg.setOnClickListener(this);
        idCardImg1.setOnClickListener(this);
        idCardImg2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One listener serves both the screen and the dialog: btn_1 and btn_2 are the dialog's
        // button ids, tab_1 and tab_2 the screen's.
        switch (v.getId()) {
            case R.id.btn_1:
                alertDialog.dismiss();
                break;
            case R.id.btn_2:
                submitNoData();
                break;
            case R.id.id_card_img_1:
                // The viewer opens only when both card URLs are loaded, and the tapped image goes
                // first in the array; tapping card 2 passes {card2Img, card1Img}.
                if (!TextUtils.isEmpty(card1Img) && !TextUtils.isEmpty(card2Img)) {
                    PhotoViewActivity.startPhotoViewActivity(this, new String[]{card1Img, card2Img});
                }
                break;
            case R.id.id_card_img_2:
                if (!TextUtils.isEmpty(card1Img) && !TextUtils.isEmpty(card2Img)) {
                    PhotoViewActivity.startPhotoViewActivity(this, new String[]{card2Img, card1Img});
                }
                break;
            case R.id.tab_1:
                alertDialog.show();
                break;
            case R.id.tab_2:
                startNextActivity();
                break;
            case R.id.user_img:
                if (!TextUtils.isEmpty(imgUrl)) {
                    PhotoViewActivity.startPhotoViewActivity(this, new String[]{imgUrl});
                }
                break;
        }
    }

    private void initDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog's buttons are local views found in the inflated layout, separate from the
        // btn1 and btn2 fields, and they share this activity's onClick.
        View view = View.inflate(getApplicationContext(), R.layout.activity_difm_info_dialog, null);
        contentView = (EditText) view.findViewById(R.id.content);
        Button btn1 = (Button) view.findViewById(R.id.btn_1);
        Button btn2 = (Button) view.findViewById(R.id.btn_2);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        builder.setView(view);
        alertDialog = builder.create();
    }

    private void submitNoData() {
        String content = contentView.getText().toString();
        // Empty text keeps the dialog open and sends nothing.
        if (TextUtils.isEmpty(content)) {
            ToastView.show("请输入您的审批意见...");
            return;
        }
        // The dialog is dismissed before the request, so a failed request leaves the screen open
        // with the dialog closed and its text kept.
        alertDialog.dismiss();
        check(content, "3");
    }

    private void startNextActivity() {
        // Sends an empty opinion, so no dialog input is needed for this status.
        check("", "2");
    }

    private void loadData() {
        DIFMRequestObject requestObject = new DIFMRequestObject();
        DIFMRequestParam param = new DIFMRequestParam();
        param.setRecordId(objId);
        requestObject.setParam(param);
        // The progress dialog stays up until one of the callbacks dismisses it.
        showProgressDialog("正在加载..");
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1039, new HttpTool.HttpCallBack<DIFMInfoResponseObject>() {
            @Override
            public void onSuccess(DIFMInfoResponseObject o) {
                dismissProgressDialog();
                DIFMInfoResponseParam record = o.getRecord();
                nameView.setText(record.getUserName());
                sexView.setText(record.getSex());
                nationView.setText(record.getNation());
                birthdayView.setText(record.getBirthday());
                addressView.setText(record.getIDaddress());
                idCardView.setText(record.getIDE());
                orgView.setText(record.getIssuingAuthority());
                validDateView.setText(record.getLimit());
                phoneView.setText(record.getMobilePhone());
                List<UploadResponse> img = record.getImg();
                // Only the first entry in img is shown and remembered for the viewer.
                if (img != null && !img.isEmpty()) {
                    UploadResponse uploadResponse = img.get(0);
                    imgUrl = uploadResponse.getPicUrl();
                    GlideTool.loadImg(imgUrl, userImg);
                }
                List<UploadResponse> idCardList = record.getIdCardList();
                if (idCardList != null && !idCardList.isEmpty()) {
                    // The first entry fills the first card image, and a second entry, if present,
                    // fills the other.
                    card1Img = idCardList.get(0).getPicUrl();
                    GlideTool.loadImg(card1Img, idCardImg1);
                    if (idCardList.size() > 1) {
                        card2Img = idCardList.get(1).getPicUrl();
                        GlideTool.loadImg(card2Img, idCardImg2);
                    }
                }
                scoreView.setText(record.getGrade());
                liveAddressView.setText(record.getHomeAddress());
            }

            @Override
            public void onError(DIFMInfoResponseObject o) {
                dismissProgressDialog();
                // On error the views keep their layout defaults and the photo URLs stay null.
                ToastView.show(o.getMessage());
            }
        });
    }


    /**
     * Posts the decision for objId, where options is the opinion text and status the code passed
     * in, "2" or "3" from the shown callers. On success the activity finishes; on error it stays
     * open with the server's message shown, so the user can submit again.
     */
    private void check(String options, String status) {
        DIFMRequestObject requestObject = new DIFMRequestObject();
        DIFMRequestParam param = new DIFMRequestParam();
        param.setOpinion(options);
        param.setStatus(status);
        param.setRecordId(objId);
        requestObject.setParam(param);
        showProgressDialog("正在审核..");
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1040, new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject o) {
                dismissProgressDialog();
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
