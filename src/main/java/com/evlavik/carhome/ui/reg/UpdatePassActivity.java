/*
 * Sets a new password for the account identified by the loginCode and idCard extras of the
 * launching intent. Both password fields must be non-empty and identical before the request is
 * posted to URL_1005. On success the activity finishes. On error it stays open and shows the
 * server message, so the user can retry.
 */
package com.evlavik.carhome.ui.reg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.userInfo.UpdatePwdRequestObject;
import com.evlavik.model.request.userInfo.UpdatePwdRequestParam;
import com.evlavik.model.response.base.ResponseBaseObject;

public class UpdatePassActivity extends BaseActivity {

    private Button button;
    private EditText passView;
    private EditText pass2View;
    private String loginCode;
    private String idCard;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pass);
        // Both values are forwarded unchanged in the request. Neither is checked here, so a
        // missing extra is sent as null.
        this.loginCode = getIntent().getStringExtra("loginCode");
        this.idCard = getIntent().getStringExtra("idCard");
        initTitleView();
        this.topTitleView.setText("忘记密码");
        this.passView = findViewById(R.id.pass);
        this.pass2View = findViewById(R.id.pass2);
        this.button = findViewById(R.id.next_btn);
        this.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(v);
            }
        });

    }

    /**
     * The checks run in order (new password present, confirmation present, both equal), and the
     * first failure shows its own message and stops.
     */
    private void submit(View view){
        String pass = this.passView.getText().toString();
        String pass2 = this.pass2View.getText().toString();
        if(TextUtils.isEmpty(pass)){
            ToastView.show("请设置新密码");
            return;
        }
        if(TextUtils.isEmpty(pass2)){
            ToastView.show("请确认新密码");
            return;
        }
        if(!TextUtils.equals(pass,pass2)){
            ToastView.show(getString(R.string.confirm_password_error));
            return;
        }
        UpdatePwdRequestObject requestObject = new UpdatePwdRequestObject();
        UpdatePwdRequestParam param = new UpdatePwdRequestParam();
        param.setNewPwd(pass);
        // Both fields are sent even though they are already known to match, so the server receives
        // the confirmation too.
        param.setConfirmPwd(pass2);
        param.setLoginCode(loginCode);
        param.setIdCard(idCard);
        requestObject.setParam(param);
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1005, new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject o) {
                ToastView.show("密码修改完成");
                finish();
            }

            @Override
            public void onError(ResponseBaseObject o) {
                ToastView.show(o.getMessage());
            }
        });
    }
}
