/*
 * Shows the credit-check details of one applicant for viewing only. onCreate reads the applicant
 * code from the launching intent and binds the four person rows, then loadServerData posts that
 * code to the server. On success, setServerData turns each record it recognises into a
 * CheckLetterIdCardActivity.IdCardResult, stores it in the field for that slot, and fills it
 * through setServerIdCardResult. Tapping a row opens LetterIdCardActivity with that slot's stored
 * result, so a row does nothing until the load has filled its field.
 */
package com.evlavik.carhome.ui.dfim;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.credit.CreditInfoRequestObject;
import com.evlavik.model.request.credit.CreditInfoRequestParam;
import com.evlavik.model.response.credit.CreditInfoResponseObject;
import com.evlavik.model.response.credit.CreditInfoResponseObjectData;
import com.evlavik.model.response.credit.CreditInfoResponseParam;
import com.evlavik.model.response.report.UploadResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 征信信息展示页面
 */

public class LetterInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Clickable rows, one per person slot; onClick routes each tap to the result held for the same
     * slot.
     */
    private LinearLayout applyUserBar,dutyUserBar,
        applyUser2Bar,dutyUser2Bar;
    /**
     * Status labels of the four rows, plus the label that shows the car type name from the
     * response.
     */
    private TextView applyUserView,dutyUserView,applyUser2View,
            dutyUser2View,tvYewu;
    /**
     * Holds the intention price from the response; onCreate makes it non-focusable so it only
     * displays.
     */
    private EditText etYixiangPrice;
    /**
     * Results built by setServerData; each stays null until a record of its type arrives, and
     * onClick checks for null before opening anything.
     */
    private CheckLetterIdCardActivity.IdCardResult
            applyUser,dutyUser,applyUser2,dutyUser2;
    /**
     * Starts this screen with the applicant code, which onCreate reads back under the same "code"
     * key; the key must match on both sides.
     */
    public static void startLetterInfoActivity(Context context, String code){
        Intent intent = new Intent(context,LetterInfoActivity.class);
        intent.putExtra("code",code);
        context.startActivity(intent);
    }
    /**
     * Applicant code read from the intent in onCreate and sent as the request parameter; it is
     * null if the starter gave no "code" extra.
     */
    private String code;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_letter_info);
        initTitleView();
        topTitleView.setText("征信");
        // Must run before loadServerData, which copies this value into the request.
        code = getIntent().getStringExtra("code");
        applyUserBar = (LinearLayout) findViewById(R.id.apply_user_bar);
        applyUserView = (TextView) findViewById(R.id.apply_user);
        applyUser2Bar = (LinearLayout) findViewById(R.id.apply_user_2_bar);
        applyUser2View = (TextView) findViewById(R.id.apply_user_2);
        dutyUserBar = (LinearLayout) findViewById(R.id.duty_user_bar);
        dutyUserView = (TextView) findViewById(R.id.duty_user);
        dutyUser2Bar = (LinearLayout) findViewById(R.id.duty_user_2_bar);
        dutyUser2View = (TextView) findViewById(R.id.duty_user_2);
        tvYewu = (TextView) findViewById(R.id.tv_yewu);
        etYixiangPrice = (EditText) findViewById(R.id.et_yixiang_price);
        // Not focusable, so the field cannot be edited or raise the keyboard; it is filled only
        // from the server.
        etYixiangPrice.setFocusable(false);
        applyUserBar.setOnClickListener(this);
        applyUser2Bar.setOnClickListener(this);
        dutyUserBar.setOnClickListener(this);
        dutyUser2Bar.setOnClickListener(this);
        // Runs last so that every view the callbacks write to is already bound.
        loadServerData();
    }

    @Override
    public void onClick(View v) {
        // Each case opens the detail screen only when the load has created that slot's result;
        // before the load finishes, or when the server sent no record for the slot, the tap is
        // ignored.
        switch (v.getId()){
            case R.id.apply_user_bar:
                if( applyUser != null){
                    LetterIdCardActivity.startLetterIdCardActivity(this,applyUser);
                }
                break;
            case R.id.apply_user_2_bar:
                if( applyUser2 != null){
                    LetterIdCardActivity.startLetterIdCardActivity(this,applyUser2);
                }
                break;
            case R.id.duty_user_bar:
                if( dutyUser != null){
                    LetterIdCardActivity.startLetterIdCardActivity(this,dutyUser);
                }
                break;
            case R.id.duty_user_2_bar:
                if( dutyUser2 != null){
                    LetterIdCardActivity.startLetterIdCardActivity(this,dutyUser2);
                }
                break;
        }
    }

    /**
     *加载服务器数据
     */
    private void loadServerData(){
        CreditInfoRequestObject requestObject = new CreditInfoRequestObject();
        CreditInfoRequestParam param  = new CreditInfoRequestParam();
        // The request carries only the applicant code taken from the intent.
        param.setApplyUserCode(code);
        requestObject.setParam(param);
        // Both callbacks dismiss the dialog, so it stays up until the request ends either way.
        showProgressDialog("加载征信人信息..");
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1063, new HttpTool.HttpCallBack<CreditInfoResponseObject>() {
            @Override
            public void onSuccess(CreditInfoResponseObject response) {
                dismissProgressDialog();
                CreditInfoResponseObjectData data = response.getData();
                List<CreditInfoResponseParam> recordList = data.getList();
                // referenceReason sits on the response data, not on each record, so the same value
                // is copied into every person's result.
                setServerData(recordList,data.getReferenceReason());
                etYixiangPrice.setText(data.getIntentionPrice());
                tvYewu.setText(data.getCarTypeName());
            }

            @Override
            public void onError(CreditInfoResponseObject response) {
                dismissProgressDialog();
                // On failure no field is filled, so every row stays inert.
                ToastView.show(response.getMessage());
            }
        });
    }

    /**
     *处理页面数据
     */
    private void setServerData(List<CreditInfoResponseParam> recordList,String referenceReason){
        // A null list leaves all four results null, and so does an empty one.
        if( recordList != null) {
            for (CreditInfoResponseParam data : recordList) {
                String type = data.getType();
                // Type "1" goes to applyUser, "2" to applyUser2, "3" to dutyUser and "4" to
                // dutyUser2; any other type is skipped. If two records share a type, the later one
                // replaces the earlier result.
                if( TextUtils.equals("1",type)){
                    applyUser = new CheckLetterIdCardActivity.IdCardResult();
                    setServerIdCardResult(data,referenceReason,applyUser);
                    // The label changes only when the record has a user name, but the result is
                    // stored and the row is clickable either way.
                    if( !TextUtils.isEmpty(data.getUserName())){
                        applyUserView.setText("已添加");
                    }
                }else if( TextUtils.equals("2",type)){
                    applyUser2 = new CheckLetterIdCardActivity.IdCardResult();
                    setServerIdCardResult(data,referenceReason,applyUser2);
                    if( !TextUtils.isEmpty(data.getUserName())){
                        applyUser2View.setText("已添加");
                    }
                }else if( TextUtils.equals("3",type)){
                    dutyUser = new CheckLetterIdCardActivity.IdCardResult();
                    setServerIdCardResult(data,referenceReason,dutyUser);
                    if( !TextUtils.isEmpty(data.getUserName())){
                        dutyUserView.setText("已添加");
                    }
                }else if( TextUtils.equals("4",type)){
                    dutyUser2 = new CheckLetterIdCardActivity.IdCardResult();
                    setServerIdCardResult(data,referenceReason,dutyUser2);
                    if( !TextUtils.isEmpty(data.getUserName())){
                        dutyUser2View.setText("已添加");
                    }
                }
            }
        }
    }

    /**
     * 设置服务器数据到IdCardResult
     * @param data
     * @param referenceReason
     * @param idCardResult
     */
    private void setServerIdCardResult(CreditInfoResponseParam data,String referenceReason,CheckLetterIdCardActivity.IdCardResult idCardResult){
        String bankCardNo = data.getBankCardNo();
        // The bank card number and the reference reason are copied only when non-empty; otherwise
        // the fresh result keeps its own initial value.
        if( !TextUtils.isEmpty(bankCardNo)){
            idCardResult.setBankCardNo(bankCardNo);
        }
        // Every other field is copied as given, nulls included.
        idCardResult.setHandSet(data.getHandSet());
        idCardResult.setStandbyHandSet(data.getStandbyHandSet());
        idCardResult.setBankId(data.getCapitalSourceBranchId());
        idCardResult.setBankName(data.getCapitalSourceBranchName());
        idCardResult.setOtherQueryResult(data.getOtherQueryResult());
        idCardResult.setName(data.getUserName());
        idCardResult.setSex(data.getSex());
        idCardResult.setNation(data.getNation());
        idCardResult.setAddress(data.getIdAddress());
        idCardResult.setBirthday(data.getBirthday());
        idCardResult.setCode(data.getIde());
        idCardResult.setDateLimit(data.getLimit());
        idCardResult.setOrg(data.getIssuingAuthority());
        idCardResult.setRecordId(data.getRecordId());
        idCardResult.setMultimediaImages(data.getMultimediaImages());
        idCardResult.setDetail(data.getDetail());
        if( !TextUtils.isEmpty(referenceReason)){
            idCardResult.setReferenceReason(referenceReason);
        }
        List<UploadResponse> sqrsfz = data.getSqrsfz();
        // Images are sorted by direction: "front" sets the front image, "back" sets the back
        // image, and any other direction is ignored. With several images of one direction, the
        // last URL wins.
        if( sqrsfz != null)
        for(UploadResponse uploadResponse : sqrsfz){
            String direction = uploadResponse.getDirection();
            if( TextUtils.equals("front",direction)){
                idCardResult.setFrontImg(uploadResponse.getFileUrl());
            }else  if( TextUtils.equals("back",direction)){
                idCardResult.setBackImg(uploadResponse.getFileUrl());
            }
        }
        List<UploadResponse> zxcxsqs = data.getZxcxsqs();
        // The book list is set only for a non-empty list, with each entry's file URL collected in
        // list order.
        if( zxcxsqs != null && !zxcxsqs.isEmpty()){
            ArrayList<String> list = new ArrayList<>();
            for(UploadResponse uploadResponse : zxcxsqs){
                list.add(uploadResponse.getFileUrl());
            }
            idCardResult.setBookList(list);
        }
    }
}
