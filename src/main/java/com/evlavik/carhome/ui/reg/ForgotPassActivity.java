/*
 * Runs a password-recovery step. The user enters an account and an ID card number, requests a
 * verification code, then submits that code for checking before moving on to UpdatePassActivity. A
 * Timer ticks once a second from onCreate until onDestroy, and only while isSend is true it
 * messages the handler, which counts the send button down from 60 and re-enables it at zero. check
 * refuses to run until a successful send has set backPhone, then validates the code against that
 * phone.
 */
package com.evlavik.carhome.ui.reg;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.message.SendMessageCodeParam;
import com.evlavik.model.request.message.SendMessageCodeRequestObject;
import com.evlavik.model.response.message.PinResponseObject;
import com.evlavik.model.response.message.ValidateCodeResponseObject;

import java.util.Timer;
import java.util.TimerTask;

public class ForgotPassActivity extends BaseActivity implements View.OnClickListener {

    private EditText userNameView;
    private EditText idCardView;
    private EditText codeView;
    private Button sendButton;
    private Button nextBtn;
    /**
     * True from the moment a send is requested until the countdown finishes; timer ticks do
     * nothing while it is false.
     */
    private boolean isSend = false;
    /**
     * Seconds left on the send button; reset to 60 when the countdown ends, and forced to 0 by a
     * failed send.
     */
    private int time = 60;
    private Timer timer = new Timer();
    /**
     * Phone number returned by a successful send; it stays null until then, which is how check
     * requires a code request first.
     */
    private String backPhone;
    private String sentLoginCode;
    private String sentIdCard;

    /**
     * Runs on the Timer's background thread, so it only posts a message and leaves the view
     * changes to the handler.
     */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            if (isSend) {
                handler.sendEmptyMessage(0);
            }
        }
    };

    /**
     * Bound to the main looper because the activity is constructed on the main thread, so
     * handleMessage may update the button.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Example: after a send, the first tick takes time from 60 to 59 and shows "59获取验证码".
            // The sixtieth tick reaches 0, and the next tick takes the else branch, which clears
            // isSend and restores the button.
            if (time >= 1) {
                time--;
                sendButton.setEnabled(false);
                sendButton.setText(time + "获取验证码");
            } else {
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
        setContentView(R.layout.activity_forgot_pass);
        initTitleView();
        topTitleView.setText("忘记密码");

        userNameView = findViewById(R.id.username);
        idCardView = findViewById(R.id.id_card);
        codeView = findViewById(R.id.code);
        sendButton = findViewById(R.id.send_btn);
        nextBtn = findViewById(R.id.next_btn);

        sendButton.setOnClickListener(this);
        nextBtn.setOnClickListener(this);

        timer.schedule(timerTask, 0, 1000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_btn://发送验证码
                sendCode();
                break;

            case R.id.next_btn:
                check();
                break;
        }
    }

    private void check() {
        if (TextUtils.isEmpty(backPhone)) {
            ToastView.show("请获取验证码");
            return;
        }
        final String code = codeView.getText().toString().trim();

        if (TextUtils.isEmpty(code)) {
            ToastView.show("请输入验证码");
            return;
        }

        SendMessageCodeRequestObject requestObject = new SendMessageCodeRequestObject();
        SendMessageCodeParam param = new SendMessageCodeParam();
        param.setPhone(backPhone);
        param.setCode(code);
        requestObject.setParam(param);
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1015, new HttpTool.HttpCallBack<ValidateCodeResponseObject>() {
            @Override
            public void onSuccess(ValidateCodeResponseObject response) {
                next();
            }

            @Override
            public void onError(ValidateCodeResponseObject response) {
                ToastView.show(response.getMessage());
            }
        });
    }

    /**
     * Account and ID card are the ones the code was sent for, so edits made after sending the code
     * do not reach UpdatePassActivity.
     */
    private void next() {
        startActivity(new Intent(this, UpdatePassActivity.class).putExtra("loginCode", sentLoginCode).putExtra("idCard", sentIdCard));
        finish();
    }

    private void sendCode() {
        final String phone = userNameView.getText().toString().trim();
        final String idCard = idCardView.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastView.show("请输入账号名称");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            ToastView.show("请输入身份证号");
            return;
        }
        // Set before the request, so the countdown and the disabled button start on the next tick
        // rather than waiting for the server to reply.
        isSend = true;

        SendMessageCodeRequestObject requestObject = new SendMessageCodeRequestObject();
        SendMessageCodeParam param = new SendMessageCodeParam();
        param.setLoginCode(phone);
        param.setIdCard(idCard);
        requestObject.setParam(param);
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1059, new HttpTool.HttpCallBack<PinResponseObject>() {
            @Override
            public void onSuccess(PinResponseObject response) {

                backPhone = response.getData().getPhone();
                sentLoginCode = phone;
                sentIdCard = idCard;
                ToastView.show("验证码已经发送");
            }

            @Override
            public void onError(PinResponseObject response) {
                // Zeroing time sends the next handler tick into the reset branch, which re-enables
                // the button within about a second so the user can retry.
                time = 0;
                ToastView.show(response.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the once-a-second ticks; without this the task would keep running after the
        // activity is gone.
        timer.cancel();
    }
}
