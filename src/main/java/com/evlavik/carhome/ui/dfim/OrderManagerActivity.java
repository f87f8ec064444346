/*
 * Hosts a tabbed order list of eleven OrderManagerFragment pages, each built with its own status
 * code and shown through a ViewPager tied to a TabLayout. The launcher passes a tab number in
 * which -1 means the All tab, and index = tab + 1 turns it into a pager position. The filter
 * button sends the current filter values to OrderSearchParamsActivity. When that returns
 * RESULT_OK, the values are stored here and applied to the fragment on screen. The add button
 * opens AddOrderActivity, tab changes and button taps are logged, and a page log spans onStart to
 * onStop.
 */
package com.evlavik.carhome.ui.dfim;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderManagerActivity extends BaseActivity implements View.OnClickListener, OrderManagerFragment.OnFragmentInteractionListener {

    private TabLayout tabLayout;
    /**
     * Tab titles in pager order. Their count is the adapter's page count, so they must stay
     * aligned one for one with fragmentArrayList.
     */
    private static final String[] titles = {"全部", "暂存", "审批中", "待签约", "已签署", "现行", "逾期", "结清", "退回", "已拒绝", "已取消"};
    private ViewPager viewPager;
    private ImageButton addButton;
    private List<Fragment> fragmentArrayList;
    private OrderManagerFragment allFragment;
    private OrderManagerFragment Fragment0;
    private OrderManagerFragment Fragment1;
    private OrderManagerFragment Fragment2;
    private OrderManagerFragment Fragment3;
    private OrderManagerFragment Fragment5;
    private OrderManagerFragment Fragment6;
    private OrderManagerFragment Fragment7;
    private OrderManagerFragment Fragment8;
    private OrderManagerFragment Fragment9;
    private OrderManagerFragment Fragment10;
    /**
     * Tab number from the launching intent; -1, the value of ALL, selects the All page.
     */
    private int tab = -1;
    /**
     * Pager position of the selected tab. It starts as tab + 1 and then follows onPageSelected.
     */
    private int index = 0;
    /**
     * Current filter values, null until a filter result arrives. All nine are sent to the filter
     * screen so it can show the previous choice, but only six reach the fragment's search.
     */
    private String posId, posName, startDate, endDate, idCard, idName, code, spCode, spName;
    private CarHomeLogEntity logEntity;
    public static final int ALL = -1;
    public static final String PAGE_CODE = "ORDER_MANAGER";
    private static final String PAGE_TITLE = "报单管理";

    /**
     * Pass ALL for the All tab, or a number n to open pager position n + 1; for example, 0 opens
     * 暂存 at position 1.
     */
    public static void startOrderManagerActivity(Context context, int tab) {
        Intent intent = new Intent(context, OrderManagerActivity.class);
        intent.putExtra("tab", tab);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_manager);
        tab = getIntent().getIntExtra("tab", -1);
        // Shifted by one because position 0 is the All tab: tab -1 opens position 0, and tab 2
        // opens position 3.
        index = tab + 1;
        initTitleView();
        topTitleView.setText("报单管理");
        topActionButton.setText("筛选");
        topActionButton.setVisibility(View.VISIBLE);
        topActionButton.setOnClickListener(this);
        viewPager = (ViewPager) findViewById(R.id.view_page);
        addButton = (ImageButton) findViewById(R.id.add_btn);
        tabLayout = (TabLayout) findViewById(R.id.type_lyt);

        addButton.setOnClickListener(this);
        fragmentArrayList = new ArrayList<>();
        // The list must be filled before the adapter is built, since getItem reads fragments from
        // it by position.
        addFragment();

        TabFragmentAdapter tabAdapter = new TabFragmentAdapter(fragmentArrayList, titles, getSupportFragmentManager());
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(R.color.button_color));
        // The limit equals the start position, so every page from the first tab through the chosen
        // one stays alive around it; ViewPager raises values below 1 to 1.
        viewPager.setOffscreenPageLimit(index);
        viewPager.setCurrentItem(index);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                index = position;
                // Each position maps to a fixed log code. Position 10 matches no branch and is
                // logged with the empty code it starts with.
                String buttonName=titles[position];
                String buttonCode="";
                if(position == 0){
                    buttonCode = "ALL_TAB";
                }else if(position == 1){
                    buttonCode = "CACHE_TAB";
                }else if(position == 2){
                    buttonCode = "APPROVAL_TAB";
                }else if(position == 3){
                    buttonCode = "PENDING_CONTRACT_ORDER_TAB";
                }else if(position == 4){
                    buttonCode = "SIGNED_ORDER_TAB";
                }else if(position == 5){
                    buttonCode = "ACTIVE_ORDER_TAB";
                }else if(position == 6){
                    buttonCode = "OVERDUE_ORDER_TAB";
                }else if(position == 7){
                    buttonCode = "SETTLE_ORDER_TAB";
                }else if(position == 8){
                    buttonCode = "RETURN_TAB";
                }else if(position == 9){
                    buttonCode = "REFUSE_TAB";
                }
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,buttonCode,buttonName);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Pages follow the order of the add calls, not the field names or the creation order:
     * positions 0 to 10 get -1, 0, D1, D2, D3, D6, D7, D8, B1, D13 and D15. Reordering these adds
     * changes which status each title shows.
     */
    private void addFragment() {
        allFragment = OrderManagerFragment.newInstance("-1", "");
        Fragment0 = OrderManagerFragment.newInstance("0", "");
        Fragment9 = OrderManagerFragment.newInstance("D13", "");
        Fragment10 = OrderManagerFragment.newInstance("D15", "");
        Fragment1 = OrderManagerFragment.newInstance("D1", "");
        Fragment2 = OrderManagerFragment.newInstance("D2", "");
        Fragment3 = OrderManagerFragment.newInstance("D3", "");
        Fragment5 = OrderManagerFragment.newInstance("D6", "");
        Fragment6 = OrderManagerFragment.newInstance("D7", "");
        Fragment7 = OrderManagerFragment.newInstance("D8", "");
        Fragment8 = OrderManagerFragment.newInstance("B1", "");
        fragmentArrayList.add(allFragment);
        fragmentArrayList.add(Fragment0);
        fragmentArrayList.add(Fragment1);
        fragmentArrayList.add(Fragment2);
        fragmentArrayList.add(Fragment3);
        fragmentArrayList.add(Fragment5);
        fragmentArrayList.add(Fragment6);
        fragmentArrayList.add(Fragment7);
        fragmentArrayList.add(Fragment8);
        fragmentArrayList.add(Fragment9);
        fragmentArrayList.add(Fragment10);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_btn:
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"ADD_ORDER_BUTTON","新增报单");
                // Opens a blank new order, passing an empty string.
                AddOrderActivity.startAddOrderActivity(this, "");
                break;

            case R.id.top_action_btn:
                // Sends back the values from the last filter result, or nulls before any, so the
                // filter screen starts from the current choice.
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
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"SEARCH_BUTTON","筛选");
                // The filter screen's answer arrives in onActivityResult, which checks only the
                // result code.
                OrderSearchParamsActivity.startOrderSearchParamsActivity(this, bundle, 1);
                break;
        }
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned intent must carry a Bundle under "data" with the same nine keys the filter
        // screen was given.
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
            // Only the current tab is re-queried, so other tabs keep their earlier results.
            index = viewPager.getCurrentItem();
            // FragmentPagerAdapter.instantiateItem returns the fragment already attached at this
            // position when there is one, so the search reaches the page on screen rather than a
            // new instance.
            OrderManagerFragment fragment = (OrderManagerFragment) viewPager.getAdapter().instantiateItem(viewPager, index);
            viewPager.setCurrentItem(index);
            // code, posName and spName are kept only to refill the next filter screen; the search
            // takes the other six values.
            fragment.searchData(posId, startDate, endDate, idCard, idName, spCode);
        }
    }


    /**
     * Tab Fragment页适配器
     */
    class TabFragmentAdapter extends FragmentPagerAdapter {
        /**
         * The same list built by addFragment, in pager order.
         */
        private List<Fragment> fragments;
        private String[] titles;

        public TabFragmentAdapter(List<Fragment> fragments, String[] titles, FragmentManager fm) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        /**
         * Returns a prebuilt fragment; FragmentPagerAdapter calls this only when no fragment for
         * the position is attached yet.
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from titles, so fragments must hold at least as many entries.
            return titles.length;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts a page log with DFIM_HOME as the parent page; onStop closes it.
        logEntity = LogsUtil.createPageLog(PAGE_CODE,PAGE_TITLE,"DFIM_HOME");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sets the end time on the log opened in onStart and submits it, giving one entry per
        // visible span.
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }
}
