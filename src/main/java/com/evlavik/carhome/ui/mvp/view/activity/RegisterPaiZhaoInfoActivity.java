/*
 * Shows one vehicle registration record loaded through RegisterPaiZhaoPresenter, lets the user
 * edit its licence, invoice and insurance fields, and sends the edited record back through the
 * same presenter. Data comes in through mvpData: the "REGISTERINFO" result fills recordBean, and
 * setView copies it into the views. Date picks and the licence-status picker write straight into
 * recordBean, but the free-text inputs are copied in only on submit. recordBean is the state that
 * every edit handler checks for null before writing. A caller opens the screen via
 * startRegisterPaiZhaoInfoActivity, whose extras set the title, the record key and whether editing
 * is allowed.
 */
package com.evlavik.carhome.ui.mvp.view.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavik.carhome.R;
import com.evlavik.carhome.SuperActivity;
import com.evlavik.carhome.ui.fv.jiafang.VisitTaskRelationActivity;
import com.evlavik.carhome.ui.mvp.model.RegisterPaiZhaoInfoResponseObject;
import com.evlavik.carhome.ui.mvp.presenter.RegisterPaiZhaoPresenter;

import java.util.Calendar;

public class RegisterPaiZhaoInfoActivity extends SuperActivity{
    /**
     * A single dialog is built in onCreate and reused for all four date rows; dateType tells its
     * callback which field the chosen date belongs to.
     */
    private DatePickerDialog datePickerDialog;
    private int dateType;
    /**
     * Created during field initialization with this activity as its view; its results come back
     * through mvpData.
     */
    private RegisterPaiZhaoPresenter registerPaiZhaoPresenter = new RegisterPaiZhaoPresenter(this);
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_cheliangxinghao)
    TextView tvCheliangxinghao;
    @BindView(R.id.tv_leixing)
    TextView tvLeixing;
    @BindView(R.id.tv_chejiahao)
    TextView tvChejiahao;
    @BindView(R.id.tv_fadongjihao)
    TextView tvFadongjihao;
    @BindView(R.id.tv_shifou_shangpai)
    TextView tvShifouShangpai;
    @BindView(R.id.ll_shifou_shangpai)
    LinearLayout llShifouShangpai;
    @BindView(R.id.et_dengjizhengbianhao)
    EditText etDengjizhengbianhao;
    @BindView(R.id.tv_shangpai_data)
    TextView tvShangpaiData;
    @BindView(R.id.et_chepaihao)
    EditText etChepaihao;
    @BindView(R.id.et_fapiaohaoma)
    EditText etFapiaohaoma;
    @BindView(R.id.et_fapiaodaima)
    EditText etFapiaodaima;
    @BindView(R.id.tv_fapiao_data)
    TextView tvFapiaoData;
    @BindView(R.id.et_shangyexian_baodanhao)
    EditText etShangyexianBaodanhao;
    @BindView(R.id.tv_shangyexian_start_data)
    TextView tvShangyexianStartData;
    @BindView(R.id.tv_shangyexianjieshu_data)
    TextView tvShangyexianjieshuData;
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.ll_shangpai_data)
    LinearLayout llShangpaiData;
    @BindView(R.id.ll_fapiao_data)
    LinearLayout llFapiaoData;
    @BindView(R.id.ll_shangyexian_start_data)
    LinearLayout llShangyexianStartData;
    @BindView(R.id.ll_shangyexianjieshu_data)
    LinearLayout llShangyexianjieshuData;
    @BindView(R.id.tv_cheliangxingxi)
    TextView tvCheliangxingxi;
    @BindView(R.id.ll_cheliangxingxi)
    LinearLayout llCheliangxingxi;
    /**
     * The loaded record; it stays null until the "REGISTERINFO" result arrives, and every edit
     * path skips writing while it is null.
     */
    private RegisterPaiZhaoInfoResponseObject.RecordBean recordBean;
    /**
     * Only "0" makes the screen read-only in onCreate; any other value, including null, leaves it
     * editable.
     */
    private String isSubbmit;
    /**
     * Values for dateType, one for each date row handled in onViewClicked.
     */
    private final int DATA_SHANGPAI = 0;
    private final int DATA_FAPIAO = 1;
    private final int DATA_SHANGYE_START = 2;
    private final int DATA_SHANGYE_END = 3;
    private String projectCode;

    /**
     * The extras keys must match the ones onCreate reads: "projectCode", "isSubbmit" and "name"
     * (the title). The activity is started for a result, so the caller gets control back under
     * requestCode when this screen finishes.
     */
    public static void startRegisterPaiZhaoInfoActivity(Activity context, String projectCode, String isSubbmit, String title, int requestCode){
        Intent intent = new Intent(context, RegisterPaiZhaoInfoActivity.class);
        intent.putExtra("projectCode", projectCode);
        intent.putExtra("isSubbmit", isSubbmit);
        intent.putExtra("name", title);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_pai_zhao_info);
        // Binding must come before setNoEditView, because the click listeners that method removes
        // are attached here.
        ButterKnife.bind(this);
        initTitleView();
        topTitleView.setText(getIntent().getStringExtra("name"));
        projectCode = getIntent().getStringExtra("projectCode");
        isSubbmit = getIntent().getStringExtra("isSubbmit");
        initDatePic();
        // The request is sent before the read-only check, so a record is loaded and shown in both
        // modes; only the edit paths differ.
        registerPaiZhaoPresenter.getRegisterPaiZhaoInfo(projectCode);
        if ("0".equals(isSubbmit)){  //如果不可编辑就不让其点击跳转，但是也需要展开收起车辆信息
            submitBtn.setVisibility(View.GONE);
            setNoEditView();
        }

    }

    /**
     * Removes the click listeners from the licence-status row and the four date rows, and disables
     * the text inputs. The tv_cheliangxingxi toggle keeps its listener, so vehicle info can still
     * be expanded. Nothing in this class re-enables these views afterwards.
     */
    private void setNoEditView() {
        llShifouShangpai.setOnClickListener(null);
        etDengjizhengbianhao.setEnabled(false);
        llShangpaiData.setOnClickListener(null);
        etChepaihao.setEnabled(false);
        etFapiaohaoma.setEnabled(false);
        etFapiaodaima.setEnabled(false);
        llFapiaoData.setOnClickListener(null);
        etShangyexianBaodanhao.setEnabled(false);
        llShangyexianStartData.setOnClickListener(null);
        llShangyexianjieshuData.setOnClickListener(null);
        etBeizhu.setEnabled(false);
    }

    /**
     * The dialog opens on the date that was current at onCreate. Because the same instance is
     * reused, it keeps whatever date was picked last.
     */
    private void initDatePic(){
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(year);
                stringBuilder.append("-");
                // monthOfYear is zero-based, so 1 is added, and single digits are zero-padded; for
                // example, monthOfYear 2 and dayOfMonth 5 append "-03-05" after the year.
                if (monthOfYear +1 < 10) {
                    stringBuilder.append("0" + (monthOfYear + 1));
                } else {
                    stringBuilder.append((monthOfYear + 1));
                }
                stringBuilder.append("-");
                if (dayOfMonth < 10) {
                    stringBuilder.append("0" + dayOfMonth);
                } else {
                    stringBuilder.append(dayOfMonth);
                }
                // If the record has not loaded yet, the picked date is dropped and no label
                // changes.
                if (recordBean != null) {
                    switch (dateType){
                        case DATA_SHANGPAI:
                            recordBean.setChangeDate(stringBuilder.toString());
                            tvShangpaiData.setText(recordBean.getChangeDate());
                            break;
                        case DATA_FAPIAO:
                            recordBean.setInvoiceDate(stringBuilder.toString());
                            tvFapiaoData.setText(recordBean.getInvoiceDate());
                            break;
                        case DATA_SHANGYE_START:
                            recordBean.setInsuranceStartDate(stringBuilder.toString());
                            tvShangyexianStartData.setText(recordBean.getInsuranceStartDate());
                            break;
                        case DATA_SHANGYE_END:
                            recordBean.setInsuranceEndDate(stringBuilder.toString());
                            tvShangyexianjieshuData.setText(recordBean.getInsuranceEndDate());
                            break;
                        default:
                            break;
                    }
                }
                datePickerDialog.dismiss();
            }
        }, year, month, day);
    }

    /**
     * A presenter callback keyed by action name. The cast under "REGISTERINFO" assumes the
     * presenter passes a RegisterPaiZhaoInfoResponseObject for that action.
     */
    @Override
    public <M> void mvpData(String action, M data) {
        switch (action){
            case "REGISTERINFO":
                RegisterPaiZhaoInfoResponseObject registerPaiZhaoInfoResponseObject = (RegisterPaiZhaoInfoResponseObject) data;
                recordBean = registerPaiZhaoInfoResponseObject.getData();
                if (recordBean != null)
                    setView();
                break;
            case "ACTION_SUBMIT":
                // A non-null submit result is shown as a toast through toString and then closes
                // the screen; a null result leaves the screen open with no message.
                if (data != null){
                    Toast.makeText(this, data.toString(), Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
        }
    }

    /**
     * Copies every record field into its view. The carType3 check only disables the invoice inputs
     * and sets their hints; their values are still written below, so an existing invoice number
     * stays visible.
     */
    private void setView() {
        tvName.setText(recordBean.getCustomerName());
        tvIdcard.setText(recordBean.getIde());
        tvPhone.setText(recordBean.getHandSet());
        tvCheliangxinghao.setText(recordBean.getModelName());
        String carType3 = recordBean.getCarType3();
        if ("2".equals(carType3)){ //carType3 为 2 时发票一项不可编辑
            etFapiaohaoma.setEnabled(false);
            etFapiaohaoma.setHint("当前状态不可编辑");
            etFapiaodaima.setHint("当前状态不可编辑");
            etFapiaodaima.setEnabled(false);
            llFapiaoData.setOnClickListener(null);
            tvFapiaoData.setHint("当前状态不可编辑");
        }
        tvLeixing.setText(recordBean.getCarType3Desc());
        tvChejiahao.setText(recordBean.getChasisNum());
        tvFadongjihao.setText(recordBean.getMotorNum());
        tvShifouShangpai.setText(recordBean.getLicenseStatusName());
        etDengjizhengbianhao.setText(recordBean.getRegistCertCode());
        tvShangpaiData.setText(recordBean.getChangeDate());
        etChepaihao.setText(recordBean.getChangeCardCode());
        etFapiaohaoma.setText(recordBean.getInvoiceNo());
        etFapiaodaima.setText(recordBean.getInvoiceCode());
        tvFapiaoData.setText(recordBean.getInvoiceDate());
        etShangyexianBaodanhao.setText(recordBean.getCommercialInsuranceCode());
        tvShangyexianStartData.setText(recordBean.getInsuranceStartDate());
        tvShangyexianjieshuData.setText(recordBean.getInsuranceEndDate());
        etBeizhu.setText(recordBean.getLicenseRemark());
    }

    @Override
    public void setPullLoadMoreCompleted() {

    }

    /**
     * Expand state of the vehicle info block. true means collapsed, so the first tap on
     * tv_cheliangxingxi expands it. This state is not saved when the activity is recreated.
     */
    boolean cheliangxingxi = true;
    @OnClick({R.id.ll_shifou_shangpai, R.id.ll_shangpai_data, R.id.ll_fapiao_data, R.id.ll_shangyexian_start_data, R.id.ll_shangyexianjieshu_data, R.id.submit_btn, R.id.tv_cheliangxingxi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_shifou_shangpai:
                 // Opens a picker screen with enumid "988"; its reply comes back through
                 // onActivityResult under request code 1001.
                 Intent intent = new Intent(this, VisitTaskRelationActivity.class);
                  intent.putExtra("title", "是否已上牌");
                  intent.putExtra("enumid", "988");
                 startActivityForResult(intent, 1001);
                break;
            case R.id.ll_shangpai_data:
                // Each date row only records which field is being edited and then shows the shared
                // dialog; the dialog's callback does the write.
                dateType = DATA_SHANGPAI;
                datePickerDialog.show();
                break;
            case R.id.ll_fapiao_data:
                dateType = DATA_FAPIAO;
                datePickerDialog.show();
                break;
            case R.id.ll_shangyexian_start_data:
                dateType = DATA_SHANGYE_START;
                datePickerDialog.show();
                break;
            case R.id.ll_shangyexianjieshu_data:
                dateType = DATA_SHANGYE_END;
                datePickerDialog.show();
                break;
            case R.id.submit_btn: //提交
                // The text inputs are read, trimmed, only here, so typed values reach recordBean
                // only on submit. Dates and licence status were already written when they were
                // chosen.
                if (recordBean != null){
                    recordBean.setRegistCertCode(etDengjizhengbianhao.getText().toString().trim());
                    recordBean.setChangeCardCode(etChepaihao.getText().toString().trim());
                    recordBean.setInvoiceNo(etFapiaohaoma.getText().toString().trim());
                    recordBean.setInvoiceCode(etFapiaodaima.getText().toString().trim());
                    recordBean.setCommercialInsuranceCode(etShangyexianBaodanhao.getText().toString().trim());
                    recordBean.setLicenseRemark(etBeizhu.getText().toString().trim());
                }
                registerPaiZhaoPresenter.submitData(recordBean);
                break;
            case  R.id.tv_cheliangxingxi:
                // The arrow drawable gets explicit bounds because setCompoundDrawables draws
                // nothing for a drawable with empty bounds. The label change goes through the
                // hint, not the text.
                if (cheliangxingxi){
                    llCheliangxingxi.setVisibility(View.VISIBLE);
                    cheliangxingxi = false;
                    tvCheliangxingxi.setHint("收起");
                    Drawable topDrawable = getResources().getDrawable(R.mipmap.up_arrow);
                    topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
                    tvCheliangxingxi.setCompoundDrawables(null, null, topDrawable, null);
                }else {
                    llCheliangxingxi.setVisibility(View.GONE);
                    cheliangxingxi = true;
                    tvCheliangxingxi.setHint("展开");
                    Drawable topDrawable = getResources().getDrawable(R.mipmap.right_arrow_grey);
                    topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
                    tvCheliangxingxi.setCompoundDrawables(null, null, topDrawable, null);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 1001 with a loaded record is applied. The picker's
        // "id" and "name" extras become the licence status code and its displayed name.
        if (resultCode == RESULT_OK && requestCode ==1001 && recordBean != null){
            recordBean.setLicenseStatus(data.getStringExtra("id"));
            recordBean.setLicenseStatusName(data.getStringExtra("name"));
            tvShifouShangpai.setText(recordBean.getLicenseStatusName());
        }
    }
}
