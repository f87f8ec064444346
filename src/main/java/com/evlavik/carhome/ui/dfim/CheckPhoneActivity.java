/*
 * Verifies a customer's phone number by SMS code and returns the result to the calling screen, in
 * one of two modes set by the launch extras: identity mode (phone, ID card, name) or bank-card
 * mode (a bank card result and an order id). The send button checks the number, posts a code
 * request, and starts a countdown. A Timer ticks every second and posts to a Handler, which
 * updates the send button on the main thread. The confirm button posts the phone and code for
 * verification and, on success, finishes with the new phone and PASS set to true. Page visits and
 * every edit to both fields are logged.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.carhome.tools.PhoneValidate;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.message.SendMessageCodeParam;
import com.evlavik.model.request.message.SendMessageCodeRequestObject;
import com.evlavik.model.request.report.UploadParam;
import com.evlavik.model.response.message.SendMessageCodeResponseObject;
import com.evlavik.model.response.message.ValidateCodeResponseObject;

import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CheckPhoneActivity extends BaseActivity implements View.OnClickListener {

    public static final String PAGE_CODE = "PHONE_CHECK";

    public static final String PAGE_TITLE = "客户手机号检测";

    /**
     * Launches identity mode, leaving bankCardResult null so that the identity endpoints are used.
     * The int is passed as the request code that the caller's onActivityResult receives.
     */
    public static void startCheckPhoneActivity(Activity activity,String phone,int resultCode, String idCard, String name ){
        Intent intent = new Intent(activity,CheckPhoneActivity.class);
        intent.putExtra("phone",phone);
        intent.putExtra("idCard",idCard);
        intent.putExtra("name",name);
        activity.startActivityForResult(intent,resultCode);
    }

    /**
     * Launches bank-card mode; whether bankCardResult is present is what makes sendCode and
     * savePhone choose the bank-card endpoints and fields.
     */
    public static void startCheckPhoneActivityToCard(Activity activity,String phone,CheckBankCardActivity.BankCardResult cardResult, String orderId, int code ){
        Intent intent = new Intent(activity,CheckPhoneActivity.class);
        intent.putExtra("phone",phone);
        intent.putExtra("bankCardResult",cardResult);
        intent.putExtra("orderId",orderId);
        activity.startActivityForResult(intent,code);
    }

    private EditText phoneView,codeView;
    private Button sendButton,nextButton;

    //默认验证码60秒倒计时
    private boolean isSend = false;
    private int time = 60;
    /**
     * Set only after a successful verification; backActivity uses it to choose between the
     * verified number and the phone extra the screen was opened with.
     */
    private boolean isOk = false;
    /**
     * A single Timer runs for the whole life of the activity and is stopped only in onDestroy.
     */
    private Timer timer = new Timer();
    private CarHomeLogEntity logEntity;
    /**
     * timeLog and oldVal are shared by both text watchers: beforeTextChanged fills them and
     * afterTextChanged sends them to the input log.
     */
    private long timeLog;
    private String oldVal, newPhone;

    private String idCard, name, phone;
    private CheckBankCardActivity.BankCardResult bankCardResult;
    private String orderId;

    /**
     * Runs on the Timer's background thread, so it only posts a message and leaves all view
     * changes to the handler.
     */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            if (isSend){
                handler.sendEmptyMessage(0);
            }
        }
    };

    /**
     * Built during construction on the main thread with no explicit Looper, so handleMessage runs
     * on the UI thread. Example: after a send, the first tick takes time from 60 to 59 and shows
     * "59获取验证码". When a tick finds time at 0, it resets time to 60, clears isSend and enables the
     * button again.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (time >= 1){
                time--;
                sendButton.setEnabled(false);
                sendButton.setText(time + "获取验证码");
            }else{
                isSend = false;
                time = 60;
                sendButton.setEnabled(true);
                sendButton.setText("获取验证码");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_phone);

        phone = getIntent().getStringExtra("phone");
        idCard = getIntent().getStringExtra("idCard");
        name = getIntent().getStringExtra("name");

        // Null when the screen was opened in identity mode.
        bankCardResult = (CheckBankCardActivity.BankCardResult) getIntent().getSerializableExtra("bankCardResult");
        orderId = getIntent().getStringExtra("orderId");

        initTitleView();
        phoneView = (EditText) findViewById(R.id.phone);
        codeView = (EditText) findViewById(R.id.code);
        sendButton = (Button) findViewById(R.id.send_btn);
        nextButton = (Button) findViewById(R.id.next_btn);

        topTitleView.setText(PAGE_TITLE);

        // The first run is immediate, then one run every 1000 ms; ticks while isSend is false do
        // nothing.
        timer.schedule(timerTask,0,1000);

        sendButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        if (!TextUtils.isEmpty(phone)){
            phoneView.setText(phone);
        }

        initTextChangeEvent();
        // Leaving by the title-bar back button reports PASS as false.
        topBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backActivity(false);
            }
        });
    }
    private AlertDialog  alertDialog;

    /**
     * Shows the debit authorisation text and sets the given radio button to match the choice:
     * agreeing checks it, declining unchecks it.
     */
    private void  showXieDialog(final RadioButton rbXiezhu){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("委托扣款授权协议");
        builder.setMessage("\t本委托扣款授权协议（以下简称“本协议”）由某示例企业）（被授权人，以下简称“示例企业”）与您（授权人）签订。\n\n" +
                "\t重要提示：示例企业依据本协议的规定为您提供代付代扣服务，本协议在示例企业与您之间具有法律效力。示例企业在此特别提醒您认真阅读、充分理解本协议的各条款并选择接受或不接受本协议。您一经完成银行卡绑定及身份认证，即视为对我司代付代扣的授权\n\n" +
                "\t第一条 依据授权人与示例企业（被授权人）已经签署的《分期服务合同》（以下简称“分期服务合同”），示例企业为您提供还款渠道维护服务。授权人同意被授权人在分期服务合同约定的限期内，委托通联支付网络服务股份有限公司或其分公司从授权人绑定的银行账户（以下称“指定账户”）内以约定的资费标准划付到期应付的费用。\n\n" +
                "\t第二条 授权人在指定账户中必须留有足够余额，否则因账户余额不足或不可归责于被授权人的任何事由，导致无法及时扣款或扣款错误、失败，责任由授权人自行承担。\n\n" +
                "\t第三条 分期服务合同效力中止或终止后，本协议效力同时中止或终止，被授权人暂停或终止委托划付款项，分期服务合同效力恢复后，本协议效力随即恢复。\n\n" +
                "\t第四条 本协议自授权人接受时起生效，至授权人通知终止授权、或授权账户终止、或合同交费期满，或合同效力终止时终止。\n\n" +
                "\t第五条 授权人同意终止授权或变更账户、通讯地址时，在当期款项交付日30个工作日前向被授权人递交书面通知，否则自行承担所造成的风险损失。\n\n" +
                "\t第六条 授权人一经接受即认可和保证了授权的真实性、合法性、有效性，被授权人依据本协议进行的委托扣款操作引起的一切法律纠纷或风险，由授权人独立承担或解决。\n\n" +
                "\t第七条 本协议于合肥市高新区签订，因本协议产生的争议双方可向合同签订地有管辖权的人民法院提起诉讼。");

        // The null listener is replaced after show() so that the positive click both checks the
        // radio button and dismisses the dialog.
        builder.setPositiveButton("同意", null);
        builder.setNegativeButton("不同意", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                rbXiezhu.setChecked(false);

            }
        });
        alertDialog = builder.create();
        alertDialog.show();

        //----- 设置弹出框高度
        WindowManager m = this.getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        // The dialog height becomes 80% of the screen height, for example 1536 px on a 1920 px
        // display.
        p.height = (int) (d.getHeight() * 0.8); // 高度设置为屏幕的0.8
        alertDialog.getWindow().setAttributes(p); // 设置生效
        // Neither the back key nor an outside touch closes the dialog, so the user has to pick one
        // of the two buttons.
        alertDialog.setCancelable(false);

        // getButton returns the button only after the dialog has been shown, so this must come
        // after alertDialog.show().
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbXiezhu.setChecked(true);
                alertDialog.dismiss();
            }
        });


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes with PASS false, the same as the title-bar back button, and
        // returns false after doing so.
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                backActivity(false);
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.next_btn){
            LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"CONFIRM_BUTTON","确认");
            savePhone();
        }else if (id == R.id.send_btn){
            LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"SEND_CODE_BUTTON","发送验证码");
            sendCode();
        }
    }

    /**
     * Checks the trimmed number before any request is sent; an empty or badly formed number only
     * shows a toast and starts no countdown.
     */
    private void sendCode() {
        String phone = phoneView.getText().toString().trim();
        if (TextUtils.isEmpty(phone)){
            ToastView.show("请输入手机号");
            return;
        }else if (!PhoneValidate.validate(phone)){
            ToastView.show("手机号格式错误");
            return;
        }
        String url;
        if (bankCardResult == null){
            url = URLConfig.URL_1006;
        }else{
            url = URLConfig.URL_1076;
        }
        // Set before the request is posted, so the countdown starts at the next tick without
        // waiting for the server's reply.
        isSend = true;
        SendMessageCodeRequestObject requestObject = new SendMessageCodeRequestObject();
        SendMessageCodeParam param = new SendMessageCodeParam();
        // Identity mode sends name and ID card with the phone; bank-card mode sends the card
        // number and order id.
        if (bankCardResult == null){
            param.setPhone(phone);
            param.setIdCard(idCard);
            param.setName(name);
        }else{
            param.setPhone(phone);
            param.setBankCard(bankCardResult.getCard());
            param.setProjectCode(orderId);
        }

        requestObject.setParam(param);
        showProgressDialog("正在发送..");
        HttpTool.getInstance().post(requestObject, url, new HttpTool.HttpCallBack<SendMessageCodeResponseObject>() {
            @Override
            public void onSuccess(SendMessageCodeResponseObject response) {
                dismissProgressDialog();
                ToastView.show("验证码已经发送");
                codeView.setFocusable(true);
            }

            @Override
            public void onError(SendMessageCodeResponseObject response) {
                dismissProgressDialog();
                // Zeroing time makes the next handler tick end the countdown at once and enable
                // the send button again.
                time=0;
                ToastView.show(response.getMessage());
            }
        });
    }

    /**
     * The phone is trimmed before it is checked, but the code is sent exactly as typed. Success
     * here does not depend on sendCode having run on this screen; the server's reply decides it.
     */
    private void savePhone() {
        String phone = phoneView.getText().toString().trim();
        String code = codeView.getText().toString();
        if (TextUtils.isEmpty(phone)){
            ToastView.show("请输入手机号");
            return;
        }else if (!PhoneValidate.validate(phone)){
            ToastView.show("手机号格式错误");
            return;
        }
        if (TextUtils.isEmpty(code)){
            ToastView.show("请输入验证码");
            return;
        }
        String url;
        if (bankCardResult == null){
            url = URLConfig.URL_1015;
        }else{
            url = URLConfig.URL_1075;
        }
        SendMessageCodeRequestObject requestObject = new SendMessageCodeRequestObject();
        SendMessageCodeParam param = new SendMessageCodeParam();
        param.setPhone(phone);
        param.setCode(code);

        // Bank-card mode also sends the card holder details and two image entries that differ only
        // in direction and file URL: front for getCardImg and back for getCardBackImg.
        if (bankCardResult != null){
            param.setHoldAddress(bankCardResult.getBankAddress());
            param.setHoldBankName(bankCardResult.getBankName());
            param.setBankCard(bankCardResult.getCard());
            param.setProjectCode(orderId);
            List<UploadParam> lst = new LinkedList<>();
            UploadParam cardUploadParam3 = new UploadParam();
            cardUploadParam3.setType("YHKXX");
            cardUploadParam3.setTypeName("银行卡信息");
            cardUploadParam3.setCategory("SQRYHK");
            cardUploadParam3.setCategoryName("申请人银行卡");
            cardUploadParam3.setDirection("front");
            cardUploadParam3.setFileUrl(bankCardResult.getCardImg());
            lst.add(cardUploadParam3);
            UploadParam cardUploadParam4 = new UploadParam();
            cardUploadParam4.setType("YHKXX");
            cardUploadParam4.setTypeName("银行卡信息");
            cardUploadParam4.setCategory("SQRYHK");
            cardUploadParam4.setCategoryName("申请人银行卡");
            cardUploadParam4.setDirection("back");
            cardUploadParam4.setFileUrl(bankCardResult.getCardBackImg());
            lst.add(cardUploadParam4);
            param.setLst(lst);
        }
        requestObject.setParam(param);
        showProgressDialog("正在验证手机号..");
        HttpTool.getInstance().post(requestObject, url, new HttpTool.HttpCallBack<ValidateCodeResponseObject>() {
            @Override
            public void onSuccess(ValidateCodeResponseObject response) {
                dismissProgressDialog();
                isOk = true;
                // Reads the field again when the reply arrives rather than reusing the local phone
                // value that was sent.
                newPhone = phoneView.getText().toString().trim();
                backActivity(true);
            }

            @Override
            public void onError(ValidateCodeResponseObject response) {
                dismissProgressDialog();
                ToastView.show(response.getMessage());
            }
        });
    }

    /**
     * 返回到上一页面
     * @param type 为true表示手机号验证通过
     */
    private void backActivity(boolean type){
        Intent intent = new Intent();
        // The result code is always RESULT_OK; PASS is what tells the caller whether verification
        // succeeded, and the phone extra holds the verified number only when isOk is true.
        intent.putExtra("phone",isOk?newPhone:phone);
        intent.putExtra("PASS",type);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer thread, so no ticks reach the handler after the activity is gone.
        timer.cancel();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new page log is opened on each start and closed and submitted in onStop, so each
        // visible period is one log entry.
        logEntity = LogsUtil.createPageLog(PAGE_CODE,PAGE_TITLE,"ADD_ORDER");
    }

    @Override
    protected void onStop() {
        super.onStop();
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }

    /**
     * Both watchers log the value before and after each edit, together with the time the edit
     * began, under the field's label.
     */
    private void initTextChangeEvent(){
        phoneView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                timeLog = System.currentTimeMillis();
                oldVal = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"手机号",oldVal,editable.toString(),timeLog);
            }
        });

        codeView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                timeLog = System.currentTimeMillis();
                oldVal = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"验证码",oldVal,editable.toString(),timeLog);
            }
        });
    }
}
