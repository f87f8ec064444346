/*
 * Shows and edits one order's loan paperwork: repayment method, invoice date, invoice code,
 * invoice number and contract attachments. The launch extras set the title, the contract status
 * and a page type, which decides which controls are active and whether the record is fetched
 * through ApplyLoanFilePresenter. The presenter answers through mvpData and mvpError: an
 * ACTION_ITEM result fills the fields and keeps the record. filterData later copies the edited
 * values into that same record and sends it back with a save or submit flag. Child screens for
 * repayment method and attachments return their choices through onActivityResult.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.ui.mvp.model.MultimediaManageResponseObject;
import com.evlavik.carhome.ui.mvp.presenter.ApplyLoanFilePresenter;
import com.evlavik.carhome.ui.mvp.view.VisitTaskItemView;
import com.evlavik.carhome.ui.mvp.view.activity.MultimediaManageActivity;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.response.difm.ApplyLoanFileResponseObject;

import java.util.Calendar;
import java.util.List;

public class ApplyLoanFileActivity extends BaseActivity implements VisitTaskItemView,  View.OnClickListener {
    private LinearLayout backBar;
    private LinearLayout llDateBar;
    private LinearLayout llHuankuan;
    /**
     * Fallback reason from the loaded record; it is the message of the dialog opened from the back
     * bar.
     */
    private String reason;
    AlertDialog alertDialog;
    private TextView tvHuankuan;
    private TextView tvDataFapiao;
    private EditText etFapiaoCode;
    private EditText etFapiaoNumber;
    private LinearLayout llHetongFujian;
    private LinearLayout llSubmit;
    private DatePickerDialog datePickerDialog;
    /**
     * Chooses which field the date picker fills; only 0 is ever assigned, so every pick lands in
     * the invoice date.
     */
    private int dateType;  // 0 开票日期
    private String paymentMethodName;
    /**
     * Code of the chosen repayment method, set from the loaded record or from the picker's result;
     * while empty, the attachments row and the submit button refuse to proceed.
     */
    private String paymentMethod;
    private TextView tvHetongFujian;

    private String contractStatus;
    private List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> multimediaImages;
    private ApplyLoanFilePresenter applyLoanFilePresenter = new ApplyLoanFilePresenter(this);
    /**
     * Never changed, so every list request asks for page 1.
     */
    private int page = 1;
    private String orderId;

    private ApplyLoanFileResponseObject.RecordBean record;

    private int pageType;

    /**
     * Both starters put the same extras; the Fragment overload starts from the fragment so the
     * result is delivered to that fragment.
     */
    public static void startApplyLoanFileActivity(Activity activity, String id, String contractStatus, int pageType, int requestCode, String name) {
        Intent intent = new Intent(activity, ApplyLoanFileActivity.class);
        intent.putExtra("orderId", id);
        intent.putExtra("contractStatus", contractStatus);
        intent.putExtra("name", name);
        intent.putExtra("pageType", pageType);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startApplyLoanFileActivity(Fragment activity, String id, String contractStatus, int pageType, int requestCode, String name) {
        Intent intent = new Intent(activity.getActivity(), ApplyLoanFileActivity.class);
        intent.putExtra("orderId", id);
        intent.putExtra("contractStatus", contractStatus);
        intent.putExtra("name", name);
        intent.putExtra("pageType", pageType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_apply_loan_file);
        initTitleView();
        topTitleView.setText(getIntent().getStringExtra("name"));
        contractStatus = getIntent().getStringExtra("contractStatus");

        llSubmit = (LinearLayout) findViewById(R.id.ll_submit);
        tvDataFapiao = (TextView) findViewById(R.id.tv_data_fapiao);
        etFapiaoCode = (EditText) findViewById(R.id.et_fapiao_code);
        etFapiaoNumber = (EditText) findViewById(R.id.et_fapiao_number);
        llDateBar = (LinearLayout) findViewById(R.id.ll_date_bar);

        Button submitBtn = (Button) findViewById(R.id.submit_btn);
        Button saveBtn = (Button) findViewById(R.id.save_btn);

        backBar = (LinearLayout) findViewById(R.id.back_bar);

        llHetongFujian = (LinearLayout) findViewById(R.id.ll_hetong_fujian);
        tvHetongFujian = (TextView) findViewById(R.id.tv_hetong_fujian);


        backBar.setOnClickListener(this);
        llHetongFujian.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        saveBtn.setOnClickListener(this);


        // A missing extra gives -1, which matches none of the branches below. Types 1 and 18 can
        // open the date picker and see the submit area; type 3 makes both invoice text fields
        // non-focusable so they cannot be typed into.
        pageType = getIntent().getIntExtra("pageType", -1);
        if (pageType == 1 || pageType == 18) {
            llDateBar.setOnClickListener(this);
            llSubmit.setVisibility(View.VISIBLE);
        }
        if (pageType == 3) {
            etFapiaoCode.setFocusable(false);
            etFapiaoNumber.setFocusable(false);
        }

        orderId = getIntent().getStringExtra("orderId");
        // Only types 1 and 3 request the record here; until an ACTION_ITEM reply arrives, record
        // stays null and filterData sends nothing.
        switch (pageType) {
            case 1:  //填写资料带提交
                applyLoanFilePresenter.getDataList(orderId, page);
                break;
            case 3:  //贷后数据采集   无提交  带保存
                applyLoanFilePresenter.getDataList(orderId, page);
                break;
        }

        tvHuankuan = (TextView) findViewById(R.id.tv_huankuan);
        llHuankuan = (LinearLayout) findViewById(R.id.ll_huankuan);
        llHuankuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started with request code 1001; the chosen method comes back through
                // onActivityResult.
                CheckHuankuanActivity.startCheckHuankuanActivity(ApplyLoanFileActivity.this, 1001, "还款方式", orderId, contractStatus);
            }
        });
        // Built once, with today's date as the initial selection; the same dialog is reused on
        // every date-bar tap.
        initDatePic();
    }

    private void initDatePic() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {

                StringBuilder sb = new StringBuilder();

                sb.append(year);
                sb.append("-");
                // DatePicker months are 0-based, so one is added, and single-digit months and days
                // are zero-padded: month index 2 with day 5 gives "...-03-05".
                if (month + 1 < 10)
                    sb.append("0" + (month + 1));
                else
                    sb.append(month + 1);
                sb.append("-");

                if (dayOfMonth < 10)
                    sb.append("0" + dayOfMonth);
                else
                    sb.append(dayOfMonth);

                if (dateType == 0) {
                    tvDataFapiao.setText(sb.toString());
                }
                datePickerDialog.dismiss();
            }
        }, year, month, day);
    }

    @Override
    public <M> void mvpData(String action, M data) {
        switch (action) {
            case "ACTION_ITEM":
                // The cast relies on the presenter delivering an ApplyLoanFileResponseObject for
                // this action; a null record leaves every field as it was.
                ApplyLoanFileResponseObject object = (ApplyLoanFileResponseObject) data;
                record = object.getData();
                if (record != null) {
                    paymentMethod = record.getPaymentMethod();
                    paymentMethodName = record.getPaymentMethodName();
                    multimediaImages = record.getMultimediaImages();
                    if (pageType == 3) {
                        tvHetongFujian.setText("去查看");
                    }
                    tvHuankuan.setText(paymentMethodName);
                    tvDataFapiao.setText(record.getInvoiceDate());
                    etFapiaoCode.setText(record.getInvoiceCode());
                    etFapiaoNumber.setText(record.getInvoiceNo());

                    reason = record.getFallbackReason();
                    // The back bar appears only when a fallback reason exists and the contract
                    // status is not "2".
                    if (!TextUtils.isEmpty(reason)  && !"2".equals(contractStatus)) {
                        backBar.setVisibility(View.VISIBLE);
                    }

                }
                break;
            case "ACTION_SUBMIT":
                // Any message from the presenter is shown, then a refresh is broadcast, result
                // code 2 goes to the caller and the page closes.
                if (data != null) {
                    Toast.makeText(this, data.toString(), Toast.LENGTH_SHORT).show();
                }
                eventSendRefresh();
                setResult(2);
                this.finish();
                break;
        }
    }

    @Override
    public void mvpError(String action, String code, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // A failed submit closes the page after showing the error, while a failed load leaves it
        // open.
        if ("ACTION_SUBMIT".equals(action)) {
            this.finish();
        }
    }

    @Override
    public void setPullLoadMoreCompleted() {

    }

    @Override
    public void dismissDialog() {
        dismissProgressDialog();
    }

    @Override
    public void showDialog(String msg) {
        showProgressDialog(msg);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_date_bar:
                dateType = 0;
                datePickerDialog.show();

                break;

            case R.id.ll_hetong_fujian:
                // Attachments need a repayment method first. Types 1 and 18 open the attachment
                // screen with 2 as the fifth argument, type 3 with 1, and any other type opens
                // nothing.
                if (TextUtils.isEmpty(paymentMethod)) {
                    ToastView.show("请选择还款方式");
                    return;
                }

                if (pageType == 1 || pageType == 18) {
                    MultimediaManageActivity.startMultimediaManageActivity(this, "合同相关附件", "", multimediaImages, 2, 1);
                }
                if (pageType == 3) {
                    MultimediaManageActivity.startMultimediaManageActivity(this, "合同相关附件", "", multimediaImages, 1, 1);
                }

                break;

            case R.id.submit_btn:
                // Submitting requires a repayment method but saving does not; both go through
                // filterData, with "1" for submit and "0" for save.
                if (TextUtils.isEmpty(paymentMethod)) {
                    ToastView.show("请选择还款方式");
                    return;
                }

                filterData("1");

                break;

            case R.id.save_btn:
                filterData("0");
                break;


            case R.id.back_bar:
                showBackDialog();
                break;
        }
    }

    private void showBackDialog() {
        // The dialog is built on first use and reused afterwards, showing the reason held at the
        // time it was built.
        if (alertDialog == null) {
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


    private void filterData(String type) {
        // Nothing is sent before a record has loaded, because the edits are written into that
        // record rather than into a new object.
        if (record == null) {
            return;
        }
        // The flag travels with the record: "1" from submit, "0" from save.
        record.setIsUpdateSubmit(type);

        //还款方式
        record.setPaymentMethod(paymentMethod);

        //开票日期
        record.setInvoiceDate(tvDataFapiao.getText().toString().trim());

        //发票代码
        record.setInvoiceCode(etFapiaoCode.getText().toString().trim());

        //发票号码
        record.setInvoiceNo(etFapiaoNumber.getText().toString().trim());

        applyLoanFilePresenter.submitData(orderId, record);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK with request code 1000 carries the attachment list in the "data" extra; it
        // replaces both the local list and the record's list, and a non-null list changes the row
        // label.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1000 && record != null) {
                multimediaImages = (List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean>) data.getSerializableExtra("data");
                record.setMultimediaImages(multimediaImages);
                if (multimediaImages != null) {
                    tvHetongFujian.setText("去查看");
                }
            }
        }
        // A result code of 1001 carries the chosen repayment method's display name in "title" and
        // its code in "paymentMethod".
        if (resultCode == 1001) {
            paymentMethodName = data.getStringExtra("title");
            paymentMethod = data.getStringExtra("paymentMethod");
            tvHuankuan.setText(paymentMethodName);
        }
    }
}
