/*
 * Switches between two PendingFragment lists from a tab RadioGroup, hiding one and showing the
 * other in a single transaction. The "0" list is added at startup, and the "1" list is created the
 * first time its tab is chosen. Both are looked up by tag first, so after recreation the existing
 * fragments are reused instead of added twice. Results from the review screens refresh the
 * matching list.
 */
package com.evlavik.carhome.ui.sale;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;

/**
 * 待审核：两页 PendingFragment，"0" 为待审核 DFIM，"1" 为待审核车行。
 */
public class PendingActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    private PendingFragment dfimFragment;
    private PendingFragment posFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending);
        initTitleView();
        topTitleView.setText("待审核");
        ((RadioGroup) findViewById(R.id.tab_bar)).setOnCheckedChangeListener(this);
        // The tags "0" and "1" double as lookup keys for fragments the FragmentManager restored
        // after recreation.
        dfimFragment = (PendingFragment) getSupportFragmentManager().findFragmentByTag("0");
        posFragment = (PendingFragment) getSupportFragmentManager().findFragmentByTag("1");
        if (dfimFragment == null) {
            dfimFragment = PendingFragment.newInstance("0", null);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, dfimFragment, "0").commit();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (checkedId == R.id.rb_dfim) {
            if (posFragment != null) {
                transaction.hide(posFragment);
            }
            transaction.show(dfimFragment);
        } else if (checkedId == R.id.rb_pos) {
            // Created on first selection, so the second list is not built or loaded until the user
            // opens its tab.
            if (posFragment == null) {
                posFragment = PendingFragment.newInstance("1", null);
                transaction.add(R.id.fl_content, posFragment, "1");
            }
            transaction.hide(dfimFragment);
            transaction.show(posFragment);
        }
        transaction.commit();
    }

    /**
     * 审核页（DIFMFullInfoActivity 请求码1，POSInfoActivity 请求码2）返回 RESULT_OK 时刷新列表。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // posFragment may still be null if its tab was never opened, so only request code 2
            // checks it; dfimFragment always exists after onCreate.
            if (requestCode == 1) {
                dfimFragment.onRefresh();
            } else if (requestCode == 2 && posFragment != null) {
                posFragment.onRefresh();
            }
        }
    }
}
