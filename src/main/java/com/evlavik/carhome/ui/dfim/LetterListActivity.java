/*
 * Lists credit records in six pages, one LetterFragment per status filter, switched either by a
 * RadioGroup of tabs or by swiping the ViewPager. The two are kept in step: onCheckedChanged logs
 * the tab and moves the pager, and onPageSelected checks the matching radio button, which fires
 * onCheckedChanged again. Because the pager is already on that page, the exchange stops there.
 * onCreate also asks the server for a remaining count shown in tvCount, and onStart and onStop
 * bracket each visible span with one page log entry.
 */
package com.evlavik.carhome.ui.dfim;

import android.content.Context;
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
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.adapter.CustomFragmentPagerAdapter;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.response.category.ConfigResponseObject;

import java.util.ArrayList;

/**
 * 征信列表页面
 */

public class LetterListActivity extends BaseActivity
        implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    /**
     * Page title and code passed to every log call made here.
     */
    private static final String PAGE_TITLE = "征信";
    public static final String PAGE_CODE = "CREDIT_LIST";

    /**
     * tab is the page index to open first, from 0 to 5 in the order built by addFragments.
     */
    public static void startLetterListActivity(Context context, int tab) {
        Intent intent = new Intent(context, LetterListActivity.class);
        intent.putExtra("tab", tab);
        context.startActivity(intent);
    }

    private RadioGroup radioGroup;
    private ViewPager viewPager;
    private ArrayList<Fragment> fragments;
    private LetterFragment letterAll, letter1, letter2, letter3, letter4, letter5;
    private ImageButton addBtn;
    private TextView tvCount;
    private int tab;
    private CarHomeLogEntity logEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_letter_list);
        // Defaults to 0, the first page, when the extra is missing.
        tab = getIntent().getIntExtra("tab", 0);
        initView();
        addFragments();
        // Runs after initView, since its callback writes to tvCount.
        loadQueryCount();

    }

    private void loadQueryCount() {
        RequestBaseObject requestBaseObject = new RequestBaseObject();
        HttpTool.getInstance().post(requestBaseObject, URLConfig.URL_1083, new HttpTool.HttpCallBack<ConfigResponseObject>() {
            @Override
            public void onSuccess(ConfigResponseObject configResponseObject) {
                // Concatenating with an empty string turns the value into text. If getRemainCount
                // returns a number, passing it alone to setText would be taken as a string
                // resource id.
                tvCount.setText(configResponseObject.getRemainCount() + "");
            }

            // A failed request leaves the count label as laid out.
            @Override
            public void onError(ConfigResponseObject configResponseObject) {

            }
        });

    }

    private void initView() {
        initTitleView();
        topTitleView.setText("征信");
        radioGroup = (RadioGroup) findViewById(R.id.tab_group);
        viewPager = (ViewPager) findViewById(R.id.view_page);
        addBtn = (ImageButton) findViewById(R.id.add_btn);
        tvCount = (TextView) findViewById(R.id.tv_count_zx);
        viewPager.addOnPageChangeListener(this);
        addBtn.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);
    }

    /**
     * Page order here must match the tab ids used in onCheckedChanged and onPageSelected. Index 0
     * is the unfiltered list, and indexes 1 to 5 carry the status values "6", "5", "4", "3" and
     * "2" in that order.
     */
    private void addFragments() {
        fragments = new ArrayList<>();
        //0全部
        letterAll = LetterFragment.newInstance(null, null);
        letter1 = LetterFragment.newInstance("6", null);
        letter2 = LetterFragment.newInstance("5", null);
        letter3 = LetterFragment.newInstance("4", null);
        letter4 = LetterFragment.newInstance("3", null);
        letter5 = LetterFragment.newInstance("2", null);
        fragments.add(letterAll);
        fragments.add(letter1);
        fragments.add(letter2);
        fragments.add(letter3);
        fragments.add(letter4);
        fragments.add(letter5);
        CustomFragmentPagerAdapter adapter = new CustomFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // The pager already starts on page 0, so only other values need moving; selecting a page
        // fires onPageSelected, which checks the matching radio button.
        if (tab != 0) {
            viewPager.setCurrentItem(tab);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Also reached after a swipe, through radioGroup.check in onPageSelected, so swiping to a
        // page logs the same button event as tapping its tab.
        switch (checkedId) {
            case R.id.tab_0:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "ALL_TAB", "全部");
                viewPager.setCurrentItem(0);
                break;
            case R.id.tab_1:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "CACHE_TAB", "暂存");
                viewPager.setCurrentItem(1);
                break;
            case R.id.tab_2:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "APPROVAL_TAB", "审批中");
                viewPager.setCurrentItem(2);
                break;
            case R.id.tab_3:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "RETURN_TAB", "回退");
                viewPager.setCurrentItem(3);
                break;
            case R.id.tab_4:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "PASSED_TAB", "已通过");
                viewPager.setCurrentItem(4);
                break;
            case R.id.tab_5:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "REFUSE_TAB", "已拒绝");
                viewPager.setCurrentItem(5);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_btn:
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "ADD_CREDIT_BUTTON", "新增征信");
                // After logging, opens the add screen with argument 1.
                AddLetterActivity.startAddLetterActivity(this, 1);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Checking an already-checked radio button fires no change, so a tab tap that led here is
        // not logged twice.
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
            case 4:
                radioGroup.check(R.id.tab_4);
                break;
            case 5:
                radioGroup.check(R.id.tab_5);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Created on each start and closed in onStop, so every stretch in which the page is
        // visible yields one submitted entry; onStop relies on onStart having run first.
        logEntity = LogsUtil.createPageLog(PAGE_CODE, PAGE_TITLE, "DFIM_HOME");
    }

    @Override
    protected void onStop() {
        super.onStop();
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }

}
