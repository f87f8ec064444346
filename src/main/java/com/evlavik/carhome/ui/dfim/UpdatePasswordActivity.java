/*
 * Changes the password for the current login code. submit checks the three fields locally, then
 * posts the login code with the old, new and confirmation passwords to URL_1047. Success toasts
 * and closes the page; an error toasts the server message and leaves the fields as typed.
 */
package com.evlavik.carhome.ui.dfim;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.userInfo.UpdatePwdRequestObject;
import com.evlavik.model.request.userInfo.UpdatePwdRequestParam;
import com.evlavik.model.response.base.ResponseBaseObject;

/**
 * 修改密码：原密码、新密码、确认密码，提交 URL_1047 login/alterPwd。
 */
public class UpdatePasswordActivity extends BaseActivity {

    private EditText oldPassView;
    private EditText passView;
    private EditText pass2View;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        initTitleView();
        topTitleView.setText("修改密码");
        oldPassView = (EditText) findViewById(R.id.old_pass);
        passView = (EditText) findViewById(R.id.pass);
        pass2View = (EditText) findViewById(R.id.pass2);
        findViewById(R.id.submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * 三项都必填，新密码与确认密码须一致；服务器接受后关闭本页，失败时留在本页。
     */
    private void submit() {
        // Unlike the other forms, these values are not trimmed. Spaces count as password
        // characters, and a field of only spaces passes the empty check.
        String oldPass = oldPassView.getText().toString();
        String pass = passView.getText().toString();
        String pass2 = pass2View.getText().toString();
        // Checks run in field order and stop at the first failure, so only one message is shown
        // per tap.
        if (TextUtils.isEmpty(oldPass)) {
            ToastView.show("请输入原密码");
            return;
        }
        if (TextUtils.isEmpty(pass)) {
            ToastView.show("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(pass2)) {
            ToastView.show("请确认新密码");
            return;
        }
        // TextUtils.equals compares string content, not object identity. The mismatch text comes
        // from the confirm_password_error string resource.
        if (!TextUtils.equals(pass, pass2)) {
            ToastView.show(getString(R.string.confirm_password_error));
            return;
        }
        UpdatePwdRequestObject requestObject = new UpdatePwdRequestObject();
        UpdatePwdRequestParam param = new UpdatePwdRequestParam();
        // The account is identified by CustomApplication's current login code, not by anything
        // entered on this page.
        param.setLoginCode(CustomApplication.getCurrentLoginCode());
        param.setOldPwd(oldPass);
        param.setNewPwd(pass);
        // The confirmation is sent as well as checked here, so the server receives both copies of
        // the new password.
        param.setConfirmPwd(pass2);
        requestObject.setParam(param);
        showProgressDialog("正在提交..");
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1047, new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject o) {
                dismissProgressDialog();
                ToastView.show("密码修改完成");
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
