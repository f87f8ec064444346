/*
 * Hosts eight tabs of POS lists in a ViewPager linked to a TabLayout, with titles taken by index
 * from titles and pages from dataList in the order addFragment builds them. Tab 1 is the cache
 * list; the other tabs are POSManagerFragment instances, each created with a code string. The
 * activity opens on the tab index passed by startPOSManagerActivity. The add button starts
 * AddPosActivity for a result, and a successful result refreshes the attached server-list
 * fragments. A page log is created in onStart and submitted in onStop, and each tab selection is
 * logged as a button event.
 */
package com.evlavik.carhome.ui.dfim;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.adapter.CustomTabFragmentAdapter;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;

import java.util.ArrayList;

public class POSManagerActivity  extends BaseActivity implements View.OnClickListener{
    public static final String PAGE_CODE = "POS_MANAGER";
    private static final String PAGE_TITLE = "进件车行管理";
    private ArrayList<Fragment> dataList;
    private ViewPager viewPager;
    private int tab;
    private CarHomeLogEntity logEntity;
    /**
     * Index order must match the page order in addFragment, because onPageSelected and the tab
     * adapter both pair them by position.
     */
    private static final String[] titles = {"全部","暂存","申请中","未通过","已生效","已冻结","已关闭","已拒绝"};
    private TabLayout tabLayout;
    private ImageButton addBtn;

    private POSManagerFragment fragment0;
    private POSCacheManagerFragment posCacheManagerFragment;
    private POSManagerFragment fragment1;
    private POSManagerFragment fragment2;
    private POSManagerFragment fragment3;

    /**
     * tab is used as a page index, so it is expected to be in 0..7.
     */
    public static void startPOSManagerActivity(Context context, int tab){
        Intent intent = new Intent(context, POSManagerActivity.class);
        intent.putExtra("tab", tab);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_posmanager);
        initTitleView();
        tab = getIntent().getIntExtra("tab",0);
        topTitleView.setText(PAGE_TITLE);
        viewPager = findViewById(R.id.view_page);
        addBtn = findViewById(R.id.add_btn);
        tabLayout = findViewById(R.id.type_lyt);
        addBtn.setOnClickListener(this);
        dataList = new ArrayList<>();
        addFragment();
        CustomTabFragmentAdapter adapter = new CustomTabFragmentAdapter(dataList,titles ,getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabTextColors(getResources().getColor(R.color.black),getResources().getColor(R.color.button_color));
        // Keeps tab pages alive on each side of the current one, and ViewPager raises values below
        // 1 to 1; for example, tab 5 keeps pages 0 through 7 created, and tab 0 keeps one
        // neighbour.
        viewPager.setOffscreenPageLimit(tab);
        // Called after the adapter is set, so the pager can move to that page.
        viewPager.setCurrentItem(tab);
        initEvent();
    }


    /**
     * Page positions follow insertion order: 0 gets "0", 1 the cache fragment, 2 gets "1", 3 gets
     * "3", 4 gets "4", and 5 to 7 get "5" to "7".
     */
    private void addFragment(){
        fragment0 = POSManagerFragment.newInstance("0",null);
        posCacheManagerFragment = POSCacheManagerFragment.newInstance(null,null);
        fragment1 = POSManagerFragment.newInstance("1",null);
        fragment2 = POSManagerFragment.newInstance("3",null);
        fragment3 = POSManagerFragment.newInstance("4",null);
        dataList.add(fragment0);
        dataList.add(posCacheManagerFragment);
        dataList.add(fragment1);
        dataList.add(fragment2);
        dataList.add(fragment3);

        dataList.add(POSManagerFragment.newInstance("5",null));
        dataList.add(POSManagerFragment.newInstance("6",null));
        dataList.add(POSManagerFragment.newInstance("7",null));
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.add_btn){
            LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "ADD_POS_BUTTON", "新增");
            // Request code 100 is the value onActivityResult checks before refreshing.
            startActivityForResult(new Intent(this,AddPosActivity.class), 100);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A dealer saved in AddPosActivity (request code 100, from the add button or a refused row)
        // reloads the server lists already shown.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // Only POSManagerFragment pages that are currently added get refreshData; the cache
            // page is skipped, and pages not yet created are left alone.
            for (Fragment f : dataList) {
                if (f instanceof POSManagerFragment && f.isAdded()) {
                    ((POSManagerFragment) f).refreshData();
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        //创建页面日志
        logEntity = LogsUtil.createPageLog(PAGE_CODE, PAGE_TITLE, "DFIM_HOME");
    }

    @Override
    protected void onStop() {
        super.onStop();
        //提交页面日志
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }

    private void initEvent(){
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                String buttonCode = "";
                // The pager has exactly eight pages, matching the eight titles, so position always
                // indexes titles and always matches one of the branches below.
                String buttonName = titles[position];
                if(position == 0){
                    buttonCode = "ALL_TAB";
                }else if(position == 1){
                    buttonCode = "CACHE_TAB";
                }else if(position == 2){
                    buttonCode = "POS_APPLYING_TAB";
                }else if(position == 3){
                    buttonCode = "POS_NOT_PASS_TAB";
                }else if(position == 4){
                    buttonCode = "POS_FORCE_TAB";
                }else if(position == 5){
                    buttonCode = "POS_FROZEN_TAB";
                }else if(position == 6){
                    buttonCode = "POS_CLOSE_TAB";
                }else if(position == 7){
                    buttonCode = "POS_REJECTED_TAB";
                }
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, buttonCode, buttonName);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
