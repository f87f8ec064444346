/*
 * Shows home-visit tasks as four swipeable tabs. onCreate builds one VisitTaskFragment per status
 * argument and hands them, with the titles array, to the inner FragmentPagerAdapter. It then binds
 * the TabLayout to the ViewPager, so each tab's text comes from getPageTitle. A VisitTaskEvent
 * with action 0 arriving over EventBus jumps back to the first tab. onStart opens a page log and
 * onStop stamps its end time and submits it, so each visible span yields one log entry.
 */
package com.evlavik.carhome.ui.fv.jiafang;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.carhome.ui.mvp.event.VisitTaskEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 家访任务列表
 */
public class VisitTaskListActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ArrayList<Fragment> fragments; //Fragment数组界面
    /**
     * Tab labels. Their order must match the fragments added in onCreate. getCount reports this
     * array's length, so both lists need the same size or getItem indexes past the fragment list.
     */
    private static final String[] titles = { "全部", "待家访","审核中", "已完成", };

    private static final String PAGE_TITLE = "家访任务列表";
    public static final String PAGE_CODE = "JIAFANG_LIST";

    /**
     * Created fresh in each onStart and closed in the matching onStop, which the activity
     * lifecycle runs only after onStart.
     */
    private CarHomeLogEntity logEntity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visittask_list);
        initTitleView();
        //注册EventBus
        EventBus.getDefault().register(this);
        tabLayout=(TabLayout)findViewById(R.id.type_lyt);
        viewPager=(ViewPager)findViewById(R.id.view_page);
        // The arguments "", "1", "2" and "3" line up with the titles by index; the empty string
        // backs the first tab.
        VisitTaskFragment fragment0=VisitTaskFragment.newInstance("");
        VisitTaskFragment fragment1=VisitTaskFragment.newInstance("1");
        VisitTaskFragment fragment2=VisitTaskFragment.newInstance("2");
        VisitTaskFragment fragment3=VisitTaskFragment.newInstance("3");
        fragments = new ArrayList<>();
        fragments.add(fragment0);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        TabFragmentAdapter tabAdapter = new TabFragmentAdapter(fragments, titles, getSupportFragmentManager());
        viewPager.setAdapter(tabAdapter);
        // Keeps one neighbouring page on each side attached, so with four tabs, moving from tab 0
        // to tab 2 detaches tab 0's view.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setupWithViewPager(viewPager);//将TabLayout和ViewPager关联起来
        // The first color is for unselected tabs, the second for the selected tab.
        tabLayout.setTabTextColors(getResources().getColor(R.color.grey), getResources().getColor(R.color.button_color));
    }


    /**
     * Delivered on the main thread, so touching the ViewPager is allowed. Only action 0 is
     * handled; other actions are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(VisitTaskEvent event) {
        if (event != null) {
            if (event.getAction() == 0) {
                viewPager.setCurrentItem(0);
            }

        }
    }


    class TabFragmentAdapter extends FragmentPagerAdapter {
        //Tab名称
        private String[] titles;
        //Fragment数组界面
        private List<Fragment> fragments;
        public TabFragmentAdapter(List<Fragment> fragments, String[] titles, FragmentManager fm) {
            super(fm);
            this.fragments = fragments;
            this.titles=titles;
        }
        /**
         * FragmentPagerAdapter calls this only when the FragmentManager has no fragment for the
         * position yet. The button log therefore records a tab's first creation, not every tab
         * switch. For example, position 2 logs GPS_SUBMITTED_TAB with the title at index 2.
         */
        @Override
        public Fragment getItem(int position) {
            String buttonCode="ALL_TAB";
            String buttonName=titles[position];
            if (position==0){
                buttonCode= "ALL_TAB";
            }else if (position==1){
                buttonCode= "GPS_PENDING_INSTALL_TAB";
            }else if (position==2){
                buttonCode= "GPS_SUBMITTED_TAB";
            }else if (position==3){
                buttonCode= "GPS_BACK_DISTRIBUTE_TAB";
            }else if (position==4){
                buttonCode= "GPS_INSTALL_COMPLETE_TAB";
            }else if (position==5){
                buttonCode= "GPS_INSTALL_BACK_TAB";
            }
            LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,buttonCode,buttonName);
            return fragments.get(position);
        }
        @Override
        public int getCount() {
            return titles.length;
        }
        //ViewPager与TabLayout绑定后，这里获取到PageTitle就是Tab的Text
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * Unregisters from EventBus to balance the register call in onCreate; without it the bus would
     * keep holding this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        logEntity= LogsUtil.createPageLog(PAGE_CODE,PAGE_TITLE,"DFIM_HOME");
    }

    @Override
    protected void onStop() {
        super.onStop();
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }

}
