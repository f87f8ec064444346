/*
 * Shows a fixed confirmation screen with the title back button hidden, leaving the single button
 * as the way out to login.
 */
package com.evlavik.carhome.ui.reg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.ui.LoginActivity;

/**
 * 注册资料已提交、等待审核的提示页，可返回登录页。
 */
public class RegSuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_success);
        initTitleView();
        topTitleView.setText("提交成功");
        topBackButton.setVisibility(View.GONE);
        findViewById(R.id.back_login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegSuccessActivity.this, LoginActivity.class);
                // CLEAR_TOP drops any activities above an existing login screen in the task, and
                // finish closes this page too, so back does not return to registration.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
    }
}
