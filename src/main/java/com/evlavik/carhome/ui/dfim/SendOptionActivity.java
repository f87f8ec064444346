/*
 * Collects feedback text and submits it to URL_1044 through HttpTool. A successful reply toasts
 * thanks and closes the page; an error toasts the server message and keeps the typed text for
 * another try.
 */
package com.evlavik.carhome.ui.dfim;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.feedBack.FeedBackAddRequestObject;
import com.evlavik.model.request.feedBack.FeedBackAddRequestParam;
import com.evlavik.model.response.base.ResponseBaseObject;

/**
 * 意见反馈：提交一条反馈内容（URL_1044，添加意见反馈）。
 */
public class SendOptionActivity extends BaseActivity {

    private EditText contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_option);
        initTitleView();
        topTitleView.setText("意见反馈");
        contentView = (EditText) findViewById(R.id.content);
        findViewById(R.id.submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // Trimmed before both the empty check and sending, so whitespace-only input is refused and
        // surrounding spaces never reach the server.
        String content = contentView.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastView.show("请输入反馈内容");
            return;
        }
        FeedBackAddRequestObject requestObject = new FeedBackAddRequestObject();
        FeedBackAddRequestParam param = new FeedBackAddRequestParam();
        // Only the content is set on the request parameter; no user identity is added here.
        param.setContent(content);
        requestObject.setParam(param);
        // The dialog opens only after validation passes, so rejected input never shows it.
        showProgressDialog("正在提交..");
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1044, new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject o) {
                dismissProgressDialog();
                ToastView.show("感谢您的反馈");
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
