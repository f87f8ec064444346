/*
 * Shows GPS installation records in six tabs, each holding a GpsFragment created with its own
 * status argument and paged by a ViewPager whose tab labels come from the fixed titles array. The
 * inner adapter pairs fragments, titles and button codes by index, and saves a button log when a
 * page's fragment is created. onStart opens a page log and onStop stamps its end time and submits
 * it, so each visible period of the screen yields one log entry.
 */
package com.evlavik.carhome.ui.dfim;

import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.List;

public class GpsListActivity extends BaseActivity {
    public static final String PAGE_CODE = "GPS_LIST";
    private static final String PAGE_TITLE = "GPS列表";
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ArrayList<Fragment> fragments;
    /**
     * Tab labels, matched by index to the fragments list and to the button codes chosen in
     * getItem, so all three must keep the same order.
     */
    private static final String[] titles = {"全部", "待安装", "已提交", "后台确认", "安装完成", "回退"};
    private CarHomeLogEntity logEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gps_list);
        initTitleView();
        topTitleView.setText("GPS安装");
        tabLayout =  findViewById(R.id.type_lyt);
        viewPager =  findViewById(R.id.view_page);
        // The first tab gets an empty status argument; its button code in getItem is ALL_TAB.
        GpsFragment fragment_0 = GpsFragment.newInstance("");
        GpsFragment fragment_1 = GpsFragment.newInstance("A1");
        GpsFragment fragment_2 = GpsFragment.newInstance("A2");
        GpsFragment fragment_3 = GpsFragment.newInstance("A3");
        GpsFragment fragment_5 = GpsFragment.newInstance("A5");
        GpsFragment fragment_4 = GpsFragment.newInstance("A0");
        fragments = new ArrayList<>();
        fragments.add(fragment_0);
        fragments.add(fragment_1);
        fragments.add(fragment_2);
        fragments.add(fragment_3);
        // The fragment built with "A5" goes in at index 4 and the one built with "A0" at index 5,
        // so tab 4 shows A5 data and tab 5 shows A0 data; the variable suffixes do not follow tab
        // positions.
        fragments.add(fragment_5);
        fragments.add(fragment_4);

        TabFragmentAdapter tabAdapter = new TabFragmentAdapter(fragments, titles, getSupportFragmentManager());
        viewPager.setAdapter(tabAdapter);
        // Keeps the pages next to the current one attached, so a neighbouring tab is created
        // before the user opens it.
        viewPager.setOffscreenPageLimit(1);
        // Creates one tab per adapter page and labels it through getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabTextColors(getResources().getColor(R.color.grey), getResources().getColor(R.color.button_color));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The third argument names the parent page; onStop uses the entity created here.
        logEntity = LogsUtil.createPageLog(PAGE_CODE,PAGE_TITLE,"DFIM_HOME");
    }

    @Override
    protected void onStop() {
        super.onStop();
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }


    /**
     * Serves pages by position from the shared fragments list and titles array; getCount comes
     * from titles.
     */
    class TabFragmentAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private String[] titles;

        public TabFragmentAdapter(List<Fragment> fragments, String[] titles, FragmentManager fm) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;

        }

        @Override
        public Fragment getItem(int position) {
            // ALL_TAB is the default; the chain below replaces it for positions 1 to 5, and
            // getCount keeps positions within 0 to 5.
            String buttonCode = "ALL_TAB";
            String buttonName = titles[position];
            if(position == 0){
                buttonCode = "ALL_TAB";
            }else if(position == 1){
                buttonCode = "GPS_PENDING_INSTALL_TAB";
            }else if(position == 2){
                buttonCode = "GPS_SUBMITTED_TAB";
            }else if(position == 3){
                buttonCode = "GPS_BACK_DISTRIBUTE_TAB";
            }else if(position == 4){
                buttonCode = "GPS_INSTALL_COMPLETE_TAB";
            }else if(position == 5){
                buttonCode = "GPS_INSTALL_BACK_TAB";
            }
            // FragmentPagerAdapter calls getItem only when no fragment exists yet for a position,
            // so this log is saved when a tab's page is first created (also when it is preloaded
            // as a neighbour), not on every tab switch.
            LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,buttonCode,buttonName);
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The page count follows titles, so the fragments list needs at least as many entries.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
