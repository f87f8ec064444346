/*
 * Shows a loan list split into pages by status, keeps the radio tabs and the pager in step, and
 * passes filter values from a search screen to the page on screen. startMoneyManagerActivity puts
 * the start tab in the intent, and onCreate builds three MoneyManagerFragment pages, each with its
 * own status code, then opens that tab. A tab check moves the pager. A swipe goes through
 * onPageSelected, which records the position in index and checks the matching radio. onClick sends
 * the current filters to OrderSearchParamsActivity, and onActivityResult stores what comes back
 * and hands it to the fragment at index. A page-view log entry is opened in onStart and submitted
 * in onStop.
 */
package com.evlavik.carhome.ui.dfim;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.adapter.CustomFragmentPagerAdapter;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;

import java.util.ArrayList;

/**
 * Acts as its own click, radio and page-change listener, so each of those callbacks below handles
 * events from this screen's widgets.
 */
public class MoneyManagerActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    /**
     * Both constants go into every log call here, and the title also fills the title bar.
     */
    public static final String PAGE_CODE = "LOAN_MANAGER";
    private static final String PAGE_TITLE = "放款管理";

    /**
     * Starting page index from the "tab" extra, or 0 when the extra is missing.
     */
    private int tab;
    private RadioGroup radioGroup;
    private ViewPager viewPager;

    private ArrayList<Fragment> dataList;
    private CustomFragmentPagerAdapter adapter;

    private MoneyManagerFragment fragment0;
    private MoneyManagerFragment fragment1;
    private MoneyManagerFragment fragment2;
    private MoneyManagerFragment fragment3;

    /**
     * Filter values are null until the first RESULT_OK from the search screen. They are all
     * replaced together on each result and sent back out in onClick, so the search screen reopens
     * with the last values.
     */
    private String posId;
    private String posName;
    private String startDate;
    private String endDate;
    private String idCard;
    private String idName;
    private String code;
    private String spCode;
    private String spName;
    /**
     * Pager position last reported to onPageSelected; it stays 0 until that callback first runs.
     */
    private int index;

    private CarHomeLogEntity logEntity;

    /**
     * For example, startMoneyManagerActivity(ctx, 2) opens the screen on the third page.
     */
    public static void startMoneyManagerActivity(Context context, int tab) {
        Intent intent = new Intent(context, MoneyManagerActivity.class);
        intent.putExtra("tab", tab);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_manager);
        initTitleView();
        tab = getIntent().getIntExtra("tab", 0);
        topTitleView.setText(PAGE_TITLE);
        topActionButton.setText("筛选");
        topActionButton.setVisibility(View.GONE);
        topActionButton.setOnClickListener(this);
        radioGroup = (RadioGroup) findViewById(R.id.tab_group);
        viewPager = (ViewPager) findViewById(R.id.view_page);
        radioGroup.setOnCheckedChangeListener(this);

        dataList = new ArrayList<>();
        // The pages must be in dataList before the adapter is built from that list below.
        addFragment();

        adapter = new CustomFragmentPagerAdapter(getSupportFragmentManager(), dataList);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        // Runs after setAdapter, because the pager has no pages to select before then.
        viewPager.setCurrentItem(tab);
    }

    /**
     * List order is pager position: 0 is all loans ("0" makes the fragment send no status filter),
     * 1 filters on "D10" and 2 on "D9".
     */
    private void addFragment(){
        fragment0 = MoneyManagerFragment.newInstance("0", null);
        fragment1 = MoneyManagerFragment.newInstance("D10", null);
        fragment2 = MoneyManagerFragment.newInstance("D9", null);
        dataList.add(fragment0);
        dataList.add(fragment1);
        dataList.add(fragment2);
    }

    @Override
    public void onClick(View v) {
        // Packs the current filters under the same keys onActivityResult reads back, and opens the
        // search screen with request code 1.
        Bundle bundle = new Bundle();
        bundle.putString("posId", posId);
        bundle.putString("posName", posName);
        bundle.putString("startDate", startDate);
        bundle.putString("endDate", endDate);
        bundle.putString("idCard", idCard);
        bundle.putString("idName", idName);
        bundle.putString("code", code);
        bundle.putString("spCode", spCode);
        bundle.putString("spName", spName);
        OrderSearchParamsActivity.startOrderSearchParamsActivity(this, bundle, 1);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each tab logs a button click and then moves the pager. The pager calls onPageSelected,
        // which checks the same radio again; RadioGroup.check returns early for an id already
        // checked, so this round trip stops there.
        switch (checkedId) {
            case R.id.tab_0:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "ALL_TAB", "全部");
                viewPager.setCurrentItem(0);
                break;
            case R.id.tab_1:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "LOAN_PASS_TAB", "放款已通过");
                viewPager.setCurrentItem(1);
                break;
            case R.id.tab_2:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "LOAN_NOT_PASS_TAB", "放款未通过");
                viewPager.setCurrentItem(2);
                break;
            case R.id.tab_3:
                viewPager.setCurrentItem(3);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Stored before the radio is synced so a later search result goes to the page now on
        // screen.
        index = position;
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is applied, whatever the request code; other results leave the filters
        // and lists as they were.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getBundleExtra("data");
            posId = bundle.getString("posId");
            posName = bundle.getString("posName");
            startDate = bundle.getString("startDate");
            endDate = bundle.getString("endDate");
            idCard = bundle.getString("idCard");
            idName = bundle.getString("idName");
            code = bundle.getString("code");
            spCode = bundle.getString("spCode");
            spName = bundle.getString("spName");

            // Only the page on screen gets the new filters; the other pages keep their own until a
            // search runs while they are shown.
            MoneyManagerFragment fragment = (MoneyManagerFragment) dataList.get(index);
            fragment.searchData(posId, startDate, endDate, idCard,idName,spCode);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new log entry is made on each start. onStop stamps its end time and submits it, so
        // each visible span produces one page log.
        logEntity = LogsUtil.createPageLog(PAGE_CODE, PAGE_TITLE, "DFIM_HOME");
    }

    @Override
    protected void onStop() {
        super.onStop();
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }
}
