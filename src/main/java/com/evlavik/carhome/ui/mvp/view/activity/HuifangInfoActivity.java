/*
 * Shows one customer's follow-up record and, when allowed, lets the user submit a contact status
 * and advice. onCreate binds the views and locks the form unless the caller passed status "0",
 * then loadData fetches the record into recordBean and fills the fields. submitData writes the
 * radio choice and the trimmed advice back into that same bean and posts it. A successful submit
 * sends a refresh event and closes the screen.
 */
package com.evlavik.carhome.ui.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.ui.mvp.model.DirectorRequestObject;
import com.evlavik.carhome.ui.mvp.model.DirectorRequestParam;
import com.evlavik.carhome.ui.mvp.model.HuifangResponseObject;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.response.base.ResponseBaseObject;

/**
 * 回访信息：按项目编号加载（URL_1121）；待办行 I0 / I1 的状态位即联系状态 contactInterviewStatus
 * （"0" 未联系，可提交联系状态与回访意见 URL_1122；"1" 已联系，只读）。
 */
public class HuifangInfoActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvName;
    private TextView tvPhone;
    private TextView tvIdcard;
    private RadioGroup rgStatus;
    private RadioButton rbStatusYes;
    private RadioButton rbStatusNo;
    private EditText etAdvice;
    private Button submitBtn;
    private String projectCode;
    /**
     * Stays null until the load succeeds, which makes submit a no-op before then; the same bean is
     * reused as the body of the submit request.
     */
    private HuifangResponseObject.RecordBean recordBean;

    /**
     * contactInterviewStatus: 待办行 I0 传 "0"（未联系，可提交），I1 传 "1"（已联系，只读）。
     */
    public static void startHuifangInfoActivity(Context context, String projectCode, String title, String contactInterviewStatus) {
        // Puts the arguments under the extra keys that onCreate reads back, so renaming a key here
        // needs the same change there.
        Intent intent = new Intent(context, HuifangInfoActivity.class);
        intent.putExtra("projectCode", projectCode);
        intent.putExtra("title", title);
        intent.putExtra("contactInterviewStatus", contactInterviewStatus);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huifang_info);
        initTitleView();
        topTitleView.setText(getIntent().getStringExtra("title"));
        projectCode = getIntent().getStringExtra("projectCode");
        tvName = (TextView) findViewById(R.id.tv_name);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvIdcard = (TextView) findViewById(R.id.tv_idcard);
        rgStatus = (RadioGroup) findViewById(R.id.rg_status);
        rbStatusYes = (RadioButton) findViewById(R.id.rb_status_yes);
        rbStatusNo = (RadioButton) findViewById(R.id.rb_status_no);
        etAdvice = (EditText) findViewById(R.id.et_advice);
        submitBtn = (Button) findViewById(R.id.submit_btn);
        submitBtn.setOnClickListener(this);
        // Any value other than "0", including a missing extra, makes the screen read-only by
        // hiding submit and disabling both radio buttons and the advice field.
        if (!"0".equals(getIntent().getStringExtra("contactInterviewStatus"))) {
            submitBtn.setVisibility(View.GONE);
            rbStatusYes.setEnabled(false);
            rbStatusNo.setEnabled(false);
            etAdvice.setEnabled(false);
        }
        // Loading runs in both modes, so a read-only screen still shows the stored status and
        // advice.
        loadData();
    }

    private void loadData() {
        showProgressDialog("正在加载..");
        DirectorRequestObject requestObject = new DirectorRequestObject();
        DirectorRequestParam param = new DirectorRequestParam();
        param.setProjectCode(projectCode);
        requestObject.setParam(param);
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1121, new HttpTool.HttpCallBack<HuifangResponseObject>() {
            @Override
            public void onSuccess(HuifangResponseObject o) {
                dismissProgressDialog();
                recordBean = o.getData();
                // A missing data object is replaced by an empty record, so the setText calls below
                // show blanks and submit still has a bean to fill.
                if (recordBean == null) {
                    recordBean = new HuifangResponseObject.RecordBean();
                }
                tvName.setText(recordBean.getCustomerName());
                tvPhone.setText(recordBean.getHandset());
                tvIdcard.setText(recordBean.getIde());
                // "1" 已联系，"0" 未联系
                if ("1".equals(recordBean.getContactInterviewStatus())) {
                    // Only the exact strings "1" and "0" select a button; any other status leaves
                    // the group unchecked at -1, so submitData will ask for a choice.
                    rbStatusYes.setChecked(true);
                } else if ("0".equals(recordBean.getContactInterviewStatus())) {
                    rbStatusNo.setChecked(true);
                }
                etAdvice.setText(recordBean.getInterviewAdvice());
            }

            @Override
            public void onError(HuifangResponseObject o) {
                dismissProgressDialog();
                ToastView.show(o.getMessage());
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit_btn) {
            submitData();
        }
    }

    private void submitData() {
        // Returns silently while the load has not finished or has failed, since there is no record
        // to send.
        if (recordBean == null) {
            return;
        }
        int checkedId = rgStatus.getCheckedRadioButtonId();
        // -1 is the RadioGroup value for no selection.
        if (checkedId == -1) {
            ToastView.show("请选择联系状态");
            return;
        }
        // The project code comes from the intent rather than from the loaded record; the checked
        // button maps back to the same "1"/"0" codes the load step reads.
        recordBean.setProjectCode(projectCode);
        recordBean.setContactInterviewStatus(checkedId == R.id.rb_status_yes ? "1" : "0");
        recordBean.setInterviewAdvice(etAdvice.getText().toString().trim());
        HuifangRequestObject requestObject = new HuifangRequestObject();
        requestObject.setParam(recordBean);
        // The dialog is shown only after validation, so the early returns never leave a progress
        // dialog open.
        showProgressDialog("正在提交..");
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1122, new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject o) {
                dismissProgressDialog();
                ToastView.show("提交成功");
                // 待办列表刷新
                eventSendRefresh();
                finish();
            }

            @Override
            public void onError(ResponseBaseObject o) {
                dismissProgressDialog();
                ToastView.show(o.getMessage());
            }
        });
    }

    /**
     * 提交回访信息的请求体，param 为整条回访记录。
     */
    public static class HuifangRequestObject extends RequestBaseObject {
        /**
         * Holds the full record bean, so the fields loaded from the server go back along with the
         * edited status and advice.
         */
        private HuifangResponseObject.RecordBean param;

        public HuifangResponseObject.RecordBean getParam() {
            return param;
        }

        public void setParam(HuifangResponseObject.RecordBean param) {
            this.param = param;
        }
    }
}
