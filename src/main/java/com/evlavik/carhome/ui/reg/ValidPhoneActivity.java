/*
 * Verifies a phone number by SMS code for the user named in the username extra. On success it
 * saves the phone to that user's person record, sends the com.evlavik.carhome.reg broadcast and
 * closes. A Timer ticks every second from onCreate until onDestroy cancels it. Ticks only reach
 * the handler while isSend is true, and the handler runs the send-button countdown on the UI
 * thread. sendCode starts the countdown, and a failed send cuts it short.
 */
package com.evlavik.carhome.ui.reg;

import android.content.Context;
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
import com.evlavik.carhome.db.DBManager;
import com.evlavik.carhome.db.base.IDCard;
import com.evlavik.carhome.db.base.Person;
import com.evlavik.carhome.db.manager.IdCardManager;
import com.evlavik.carhome.db.manager.PersonManager;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.tools.PhoneValidate;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.message.SendMessageCodeParam;
import com.evlavik.model.request.message.SendMessageCodeRequestObject;
import com.evlavik.model.response.message.SendMessageCodeResponseObject;
import com.evlavik.model.response.message.ValidateCodeResponseObject;

import java.util.Timer;
import java.util.TimerTask;

public class ValidPhoneActivity extends BaseActivity implements View.OnClickListener{

    private EditText phoneView;
    private EditText codeView;
    private Button sendButton;
    private Button nextButton;
    private IDCard idCard;
    private String userName;
    /**
     * Gate for the countdown, set in sendCode and cleared by the handler when the count runs out.
     */
    private boolean isSend = false;
    /**
     * Seconds left on the send button. Starting from 60, ticks show 59 down to 0 with the button
     * disabled, and the next tick resets the count to 60 and re-enables the button.
     */
    private int time = 60;
    private Timer timer = new Timer();
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            // The timer runs on its own thread, so it only posts a message. The view changes
            // happen in the handler.
            if(isSend){
                handler.sendEmptyMessage(0);
            }
        }
    };
    /**
     * Created during field initialization on the main thread, so it is bound to the main looper
     * and can update the button.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(time >= 1){
                time--;
                sendButton.setEnabled(false);
                sendButton.setText(time+"获取验证码");
            }else{
                isSend = false;
                time = 60;
                sendButton.setEnabled(true);
                sendButton.setText("获取验证码");
            }
        }
    };



    public static void startValidPhoneActivity(Context context,String username){
        Intent intent = new Intent(context,ValidPhoneActivity.class);
        intent.putExtra("username",username);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_valid_phone);
        initTitleView();
        this.userName = getIntent().getStringExtra("username");

        this.phoneView = findViewById(R.id.phone);
        this.codeView = findViewById(R.id.code);
        this.sendButton = findViewById(R.id.send_btn);
        this.nextButton = findViewById(R.id.next_btn);
        this.topTitleView.setText("验证手机号");
        // The first tick fires immediately and then every 1000 ms. It stays idle until sendCode
        // sets isSend.
        this.timer.schedule(this.timerTask,0,1000);
        this.sendButton.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);

        loadData();
    }

    private void loadData(){
        DBManager dbManager = new DBManager(getApplicationContext());
        IdCardManager idCardManager = new IdCardManager(dbManager);
        // The ID card row for this user supplies the card number and name that sendCode sends with
        // the phone.
        idCard = idCardManager.query(userName);
        dbManager.closeDB();
    }



    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.next_btn){
            checkPhone();
        }else if(id == R.id.send_btn){
            sendCode();
        }
    }


    private void checkPhone(){
        String phone = phoneView.getText().toString().trim();
        String code = codeView.getText().toString();
        if(TextUtils.isEmpty(phone)){
            ToastView.show("请输入手机号");
            return;
        }

        if(TextUtils.isEmpty(code)){
            ToastView.show("请输入验证码");
            return;
        }
        SendMessageCodeRequestObject requestObject = new SendMessageCodeRequestObject();
        SendMessageCodeParam param = new SendMessageCodeParam();
        param.setPhone(phone);
        param.setCode(code);
        requestObject.setParam(param);
        showProgressDialog("正在验证手机号..");
        // The request carries the phone and entered code. Only a successful response leads to
        // saveToDB.
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1015, new HttpTool.HttpCallBack<ValidateCodeResponseObject>() {
            @Override
            public void onSuccess(ValidateCodeResponseObject o) {
                dismissProgressDialog();
                saveToDB();
            }

            @Override
            public void onError(ValidateCodeResponseObject o) {
                dismissProgressDialog();
                ToastView.show(o.getMessage());
            }
        });
    }

    private void saveToDB(){
        // The phone is read again from the field rather than passed in, so an edit made while the
        // request was pending would be saved.
        String phone = phoneView.getText().toString().trim();
        DBManager dbManager = new DBManager(getApplicationContext());
        PersonManager personManager = new PersonManager(dbManager);
        // The Person passed to updatePhone carries only the phone and the login name used to find
        // the row.
        Person person = new Person();
        person.setPhone(phone);
        person.setLoginName(userName);
        personManager.updatePhone(person);
        dbManager.closeDB();


        Intent intent = new Intent();
        // Notifies any receiver registered for this action that the phone step has finished.
        intent.setAction("com.evlavik.carhome.reg");
        sendBroadcast(intent);


        finish();
    }

    private void sendCode(){
        String phone = phoneView.getText().toString().trim();
        if(TextUtils.isEmpty(phone)){
            ToastView.show("请输入手机号");
            return;
        }
        if(!PhoneValidate.validate(phone)){
            ToastView.show("手机号格式错误");
            return;
        }

        // Set before the request so the button is disabled on the next tick, which blocks repeat
        // sends while the request is pending.
        isSend = true;
        SendMessageCodeRequestObject requestObject = new SendMessageCodeRequestObject();
        SendMessageCodeParam param = new SendMessageCodeParam();
        param.setPhone(phone);
        param.setIdCard(idCard.getCard());
        param.setName(idCard.getName());
        requestObject.setParam(param);
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1006, new HttpTool.HttpCallBack<SendMessageCodeResponseObject>() {
            @Override
            public void onSuccess(SendMessageCodeResponseObject o) {
                ToastView.show("验证码已经发送");
            }

            @Override
            public void onError(SendMessageCodeResponseObject o) {
                // Zeroing the count makes the next tick take the reset branch, re-enabling the
                // button right away instead of waiting out the full minute.
                time = 0;
                ToastView.show(o.getMessage());
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer thread so it no longer posts to the handler after the activity is gone.
        timer.cancel();
    }
}
