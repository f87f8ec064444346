/*
 * Hosts four EstimateFragment pages in a ViewPager kept in step with a four-button RadioGroup,
 * plus an add button that opens AddEstimateActivity and a count label that other code updates
 * through setCount. Tapping a tab moves the pager, and swiping re-checks the matching button, so
 * both paths end in onCheckedChanged. When a started activity returns RESULT_OK, the pages are
 * rebuilt and the first tab is shown. Each onStart/onStop pair records one timed page log entry.
 */
package com.evlavik.carhome.ui.dfim;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.adapter.CustomFragmentPagerAdapter;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;

import java.util.ArrayList;

public class CarPGListActivity extends BaseActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    private static final String PAGE_TITLE = "车辆评估";

    /**
     * Page code passed with the page log and with every button log written from this activity.
     */
    public static final String PAGE_CODE = "CREDIT_LIST";

    private RadioGroup radioGroup;

    private ViewPager viewPager;
    private ImageButton addBtn;

    /**
     * Static so setCount can be called without an instance. It refers to the view of whichever
     * instance last ran initView, and is cleared when that instance is destroyed.
     */
    private static TextView tvCount;

    /**
     * Pages in tab order; index i must match the button that onCheckedChanged and onPageSelected
     * pair with page i.
     */
    private ArrayList<Fragment> fragments;

    private EstimateFragment estimateAll;
    private EstimateFragment estimate1;
    private EstimateFragment estimate2;
    private EstimateFragment estimate3;

    private CarHomeLogEntity logEntity;//页面日志

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_pg_list);

        // initView must run first, because addFragments sets the adapter on the viewPager that
        // initView looks up.
        initView();

        addFragments();
    }

    private void initView() {
        initTitleView();
        topTitleView.setText(PAGE_TITLE);

        radioGroup = (RadioGroup) findViewById(R.id.tab_group);
        viewPager = (ViewPager) findViewById(R.id.view_page);

        addBtn = (ImageButton) findViewById(R.id.add_btn);
        tvCount = (TextView) findViewById(R.id.tv_count);

        viewPager.addOnPageChangeListener(this);
        addBtn.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);
    }

    /**
     * Builds a fresh list of four pages and a new adapter on each call; onCreate calls it once and
     * onActivityResult calls it again after a successful add.
     */
    private void addFragments() {
        fragments = new ArrayList<>();

        estimateAll = EstimateFragment.newInstance(null, null);
        estimate1 = EstimateFragment.newInstance("1", null);
        estimate2 = EstimateFragment.newInstance("2", null);
        estimate3 = EstimateFragment.newInstance("3", null);

        fragments.add(estimateAll);
        fragments.add(estimate1);
        fragments.add(estimate2);
        fragments.add(estimate3);

        CustomFragmentPagerAdapter adapter = new CustomFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps each button id to page 0..3 and logs the tap first. Because onPageSelected calls
        // radioGroup.check, a swipe also lands here, so a swipe writes a tab log too and calls
        // setCurrentItem with the page already showing. Ids other than the four tabs do nothing.
        switch (checkedId) {
            case R.id.tab_0:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "ALL_TAB", "全部");
                viewPager.setCurrentItem(0);
                break;
            case R.id.tab_1:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "CACHE_TAB", "待审核");
                viewPager.setCurrentItem(1);
                break;
            case R.id.tab_2:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "APPROVAL_TAB", "已评估");
                viewPager.setCurrentItem(2);
                break;
            case R.id.tab_3:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "RETURN_TAB", "回退");
                viewPager.setCurrentItem(3);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.add_btn) {
            LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "ADD_CREDIT_BUTTON", "车辆评估");
            AddEstimateActivity.startAddEstimateActivity(this, "", 1);
        }
    }

    /**
     * Any request code is accepted; only the result code is checked. On RESULT_OK the pages are
     * rebuilt, then both the pager and the tab group are set to the first page. check does not
     * call onCheckedChanged when tab_0 is already checked, so setCurrentItem is also called
     * directly.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            addFragments();

            viewPager.setCurrentItem(0);
            radioGroup.check(R.id.tab_0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Mirrors a page change back to its button; positions other than 0..3 are ignored,
        // matching the four pages built in addFragments.
        switch (position) {
            case 0:
                radioGroup.check(R.id.tab_0);
                break;
            case 1:
                radioGroup.check(R.id.tab_1);
                break;
            case 2:
                radioGroup.check(R.id.tab_2);
                break;
            case 3:
                radioGroup.check(R.id.tab_3);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * A new entry is created on every start, so returning to this screen begins a separate timed
     * entry; onStop relies on this having run.
     */
    @Override
    protected void onStart() {
        super.onStart();
        logEntity = LogsUtil.createPageLog(PAGE_CODE, PAGE_TITLE, "DFIM_HOME");
    }

    @Override
    protected void onStop() {
        super.onStop();
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }

    @Override
    protected void onDestroy() {
        // Clears the shared reference only if it still points at this instance's label, so a newer
        // instance that has since run initView keeps its view reachable through setCount.
        if (tvCount == findViewById(R.id.tv_count)) {
            tvCount = null;
        }
        super.onDestroy();
    }

    /**
     * Does nothing while no live instance holds the label. It touches a view, so callers must be
     * on the main thread.
     */
    public static void setCount(String count) {
        if (tvCount != null) {
            tvCount.setText(count);
        }
    }
}
