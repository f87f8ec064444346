/*
 * Shows read-only details of one contract, identified by the "conId" extra. onCreate binds every
 * TextView, then loadData posts the id as the project code under a progress dialog. On success it
 * copies each field of the returned record into its view; on error it shows the server message as
 * a toast. onStart and onStop bracket a page log for the screen.
 */
package com.evlavik.carhome.ui.dfim;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.contract.ContractOtherRequestObject;
import com.evlavik.model.request.contract.ContractOtherRequestParam;
import com.evlavik.model.response.contract.ContractOtherInfoResponseObject;
import com.evlavik.model.response.contract.ContractOtherInfoResponseParam;

public class ContractInfoActivity extends BaseActivity {

    public static final String PAGE_CODE = "CONTRACT_SEARCH_DETAILS";
    private static final String PAGE_TITLE = "合同查询详情";

    private CarHomeLogEntity logEntity;

    private String conId;

    //合同详细信息
    private TextView customerNameView;//客户姓名
    private TextView contractCodeView;//合同编号
    private TextView businessCodeView;//商户编号
    private TextView businessNameView;//商户名称
    /**
     * loanAmountView is bound to the bank_code view, and onSuccess fills it with the record's
     * getLoanNo value.
     */
    private TextView loanAmountView;
    private TextView shopCodeView;//分公司编号
    private TextView shopNameView;//分公司名称
    private TextView dfimCodeView;//经销商编号
    private TextView dfimNameView;//经销商名称
    private TextView signDateView;//签约日期
    private TextView actDateView;//放款日期
    private TextView productNameView;//产品名称
    private TextView totalMoneyView;//总价
    private TextView firstMoneyView;//首付
    private TextView loadMoneyView;//贷款
    private TextView divideTimeView;//期数
    private TextView tvBankNo;//银行卡号
    private TextView firstPayMoneyView;//首期应还
    private TextView alreadyTimeView;//已还期数
    private TextView nextRepayDateView;//下次还款日
    private TextView nextRepayMoneyView;//下次还款额


    /**
     * This uses plain startActivity, so nothing is returned to the caller.
     */
    public static void startContractInfoActivity(Context context, String code) {
        Intent intent = new Intent(context, ContractInfoActivity.class);
        intent.putExtra("conId", code);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_info);
        // getStringExtra gives null when the extra is missing, and that null is then sent as the
        // project code.
        conId = getIntent().getStringExtra("conId");

        initTitleView();

        topTitleView.setText("合同详情");
        customerNameView = (TextView) findViewById(R.id.user_name);
        contractCodeView = (TextView) findViewById(R.id.con_code);
        businessCodeView = (TextView) findViewById(R.id.shop_code);
        businessNameView = (TextView) findViewById(R.id.shop_name);
        loanAmountView = (TextView) findViewById(R.id.bank_code);
        shopCodeView = (TextView) findViewById(R.id.md_code);
        shopNameView = (TextView) findViewById(R.id.md_name);
        dfimCodeView = (TextView) findViewById(R.id.dfim_code);
        dfimNameView = (TextView) findViewById(R.id.dfim_name);
        signDateView = (TextView) findViewById(R.id.sign_date);
        actDateView = (TextView) findViewById(R.id.act_date);
        productNameView = (TextView) findViewById(R.id.product_name);
        totalMoneyView = (TextView) findViewById(R.id.total_price);
        firstMoneyView = (TextView) findViewById(R.id.first_money);
        loadMoneyView = (TextView) findViewById(R.id.load_money);
        divideTimeView = (TextView) findViewById(R.id.date_num);
        tvBankNo = (TextView) findViewById(R.id.tv_bank_no);


        firstPayMoneyView = (TextView) findViewById(R.id.first_pay_money);
        alreadyTimeView = (TextView) findViewById(R.id.already_time);
        nextRepayDateView = (TextView) findViewById(R.id.next_repay_date);
        nextRepayMoneyView = (TextView) findViewById(R.id.next_repay_money);


        // onSuccess writes to every view, so all the findViewById calls above must finish before
        // loadData.
        loadData();
    }


    private void loadData() {

        ContractOtherRequestObject requestObject = new ContractOtherRequestObject();
        ContractOtherRequestParam param = new ContractOtherRequestParam();

        param.setProjectCode(conId);
        requestObject.setParam(param);
        showProgressDialog("正在加载..");
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1033, new HttpTool.HttpCallBack<ContractOtherInfoResponseObject>() {

            @Override
            public void onSuccess(ContractOtherInfoResponseObject response) {
                dismissProgressDialog();
                // Each value goes to setText exactly as the record returns it; amounts and dates
                // are not formatted here.
                ContractOtherInfoResponseParam record = response.getData();
                customerNameView.setText(record.getName());//客户姓名
                contractCodeView.setText(record.getContractNo());//合同编号
                businessCodeView.setText(record.getShopNo());//商户编号
                businessNameView.setText(record.getShopName());//商户名称
                loanAmountView.setText(record.getLoanNo());
                shopCodeView.setText(record.getStoreNo());//分公司编号
                shopNameView.setText(record.getStoreName());//分公司名称
                dfimCodeView.setText(record.getDfimNo());//经销商编号
                dfimNameView.setText(record.getDfimName());//经销商名称
                signDateView.setText(record.getSignDate());//签约日期
                actDateView.setText(record.getActivityDate());//放款日期
                productNameView.setText(record.getProductName());//产品名称
                totalMoneyView.setText(record.getPrice());//总价
                firstMoneyView.setText(record.getFirstMoney());//首付
                loadMoneyView.setText(record.getLoanMoney());//贷款
                divideTimeView.setText(record.getAccountTerm());//期数
                tvBankNo.setText(record.getCreditCardNo());//银行卡号
                firstPayMoneyView.setText(record.getFirstPlanMoney());//首期应还
                alreadyTimeView.setText(record.getRepaymentTerm());//已还期数
                nextRepayDateView.setText(record.getPaymentDate());//下次还款日
                nextRepayMoneyView.setText(record.getPaymentMoney());//下次还款额
            }

            @Override
            public void onError(ContractOtherInfoResponseObject response) {
                // On error the views keep their layout text, and the progress dialog is still
                // dismissed.
                dismissProgressDialog();
                ToastView.show(response.getMessage());
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        logEntity= LogsUtil.createPageLog(PAGE_CODE,PAGE_TITLE,"CONTRACT_SEARCH");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The end time is stamped on the log entry opened in onStart before it is submitted.
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }

}
