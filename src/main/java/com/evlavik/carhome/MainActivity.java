/*
 * Hosts a four-tab home screen: a ViewPager of four fragments above a bottom bar of four clickable
 * LinearLayouts, each holding an icon and a label. onCreate builds the fragment list, wraps it in
 * the pager adapter, wires the tab clicks and starts the pager on index 1. A tab click moves the
 * pager. Each page change, whether from a swipe or a click, reaches onPageSelected, which sets the
 * title from titleName and repaints the bar through updateBottomLinearLayoutSelect. The fragment
 * list, titleName and the tab ids share one index order, 0 to 3, and all three paths rely on it.
 */
package com.evlavik.carhome;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavik.carhome.adapter.ViewPagerFragmentAdapter;
import com.evlavik.fragment.DaiBanFragment;
import com.evlavik.fragment.GongZuoTaiFragment;
import com.evlavik.fragment.MessageFragment;
import com.evlavik.fragment.MyFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Log tag used only by the page-change callbacks in the inner listener class.
     */
    private static final String TAG = "MainActivity.TAG";

    @BindView(R.id.ViewTitle)
    TextView titleTextView;

    /**
     * Support fragment manager handed to the pager adapter; it is fetched in onCreate before the
     * fragments are created.
     */
    FragmentManager mFragmentManager;

    @BindView(R.id.ViewPagerLayout)
    ViewPager mViewPager;

    /**
     * Built in onCreate only after mFragmentList has been filled with the four pages.
     */
    ViewPagerFragmentAdapter mViewPagerFragmentAdapter;

    @BindView(R.id.firstImageView)
    ImageView firstImageView;

    @BindView(R.id.firstTextView)
    TextView firstTextView;

    @BindView(R.id.firstLinearLayout)
    LinearLayout firstLinearLayout;

    @BindView(R.id.secondImageView)
    ImageView secondImageView;

    @BindView(R.id.secondTextView)
    TextView secondTextView;

    @BindView(R.id.secondLinearLayout)
    LinearLayout secondLinearLayout;

    @BindView(R.id.threeImageView)
    ImageView threeImageView;

    @BindView(R.id.threeTextView)
    TextView threeTextView;

    @BindView(R.id.threeLinearLayout)
    LinearLayout threeLinearLayout;

    @BindView(R.id.fourImageView)
    ImageView fourImageView;

    @BindView(R.id.fourTextView)
    TextView fourTextView;

    @BindView(R.id.fourLinearLayout)
    LinearLayout fourLinearLayout;

    /**
     * Titles indexed like the pages, so the pager position picks the text for titleTextView.
     * onPageSelected sizes its flag array from this length but always reads four flags, so at
     * least four entries are needed.
     */
    String[] titleName = {"待办","工作台","消息","我的"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentManager = getSupportFragmentManager();
        setContentView(R.layout.activity_main);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout; initView and initViewPager below use the bound fields, so they must run after
        // this line.
        ButterKnife.bind(this);
        // The list is filled before the adapter is built on the next line, so the adapter is
        // created over all four pages.
        initFragmetList();
        mViewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager,mFragmentList);
        initView();
        initViewPager();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void initViewPager() {
        // Keeps one page on each side of the current one alive, so neighbouring fragments are not
        // rebuilt on every swipe.
        mViewPager.setOffscreenPageLimit(1);
        // The listener is added before the adapter and the start page are set, so it is already in
        // place for the first selection.
        mViewPager.addOnPageChangeListener(new ViewPagetOnPagerChangedLisenter());
        mViewPager.setAdapter(mViewPagerFragmentAdapter);
        // Starts on the second page, index 1. The title and bar are then set directly for index 1,
        // so the start state matches whether or not a selection callback fires.
        mViewPager.setCurrentItem(1);
        titleTextView.setText(titleName[1]);
        updateBottomLinearLayoutSelect(false,true,false,false);
    }

    /**
     * Page order 0 to 3 must match titleName and the tab ids handled in onClick; adding or
     * reordering a page means changing all three.
     */
    List<Fragment> mFragmentList = new ArrayList<>();

    public void initFragmetList(){
        Fragment daiBanFragment = new DaiBanFragment();
        Fragment gongZuoTaiFragment = new GongZuoTaiFragment();
        Fragment messageFragment = new MessageFragment();
        Fragment myFragment = new MyFragment();
        mFragmentList.add(daiBanFragment);
        mFragmentList.add(gongZuoTaiFragment);
        mFragmentList.add(messageFragment);
        mFragmentList.add(myFragment);
    }

    public void initView(){
        // All four tabs share this activity as their click listener; onClick tells them apart by
        // view id.
        firstLinearLayout.setOnClickListener(this);
        secondLinearLayout.setOnClickListener(this);
        threeLinearLayout.setOnClickListener(this);
        fourLinearLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch moves the pager and repaints the bar at once. The title is left to
        // onPageSelected, which the pager calls when the current item changes. Ids other than the
        // four tabs fall through and are ignored.
        switch (v.getId()){
            case R.id.firstLinearLayout:
                mViewPager.setCurrentItem(0);
                updateBottomLinearLayoutSelect(true,false,false,false);
                break;
            case R.id.secondLinearLayout:
                mViewPager.setCurrentItem(1);
                updateBottomLinearLayoutSelect(false,true,false,false);
                break;
            case R.id.threeLinearLayout:
                mViewPager.setCurrentItem(2);
                updateBottomLinearLayoutSelect(false,false,true,false);
                break;
            case R.id.fourLinearLayout:
                mViewPager.setCurrentItem(3);
                updateBottomLinearLayoutSelect(false,false,false,true);
                break;
        }
    }

    /**
     * Expects exactly one true flag. It sets each layout's selected state, then every true flag
     * runs a block that repaints all four tabs, so with several flags true the last one wins:
     * (true,false,true,false) selects tabs one and three but colours only tab three. With all
     * flags false, the selected states are cleared and the colours and icons stay as they were.
     */
    private void updateBottomLinearLayoutSelect(boolean isOne,boolean isTwo,boolean isThree,boolean isFour){

        firstLinearLayout.setSelected(isOne);
        secondLinearLayout.setSelected(isTwo);
        threeLinearLayout.setSelected(isThree);
        fourLinearLayout.setSelected(isFour);

        // Each block below paints its own tab with button_color and the _p icon, and resets the
        // other three to grey with their plain icons.
        if (isOne){
            firstTextView.setTextColor(getResources().getColor(R.color.button_color));
            firstImageView.setBackgroundResource(R.mipmap.icon_daiban_p);

            secondTextView.setTextColor(getResources().getColor(R.color.grey));
            secondImageView.setBackgroundResource(R.mipmap.icon_gongzuotai);

            threeTextView.setTextColor(getResources().getColor(R.color.grey));
            threeImageView.setBackgroundResource(R.mipmap.icon_message);

            fourTextView.setTextColor(getResources().getColor(R.color.grey));
            fourImageView.setBackgroundResource(R.mipmap.icon_wode);

        }

        if (isTwo){

            firstTextView.setTextColor(getResources().getColor(R.color.grey));
            firstImageView.setBackgroundResource(R.mipmap.icon_daiban);

            secondTextView.setTextColor(getResources().getColor(R.color.button_color));
            secondImageView.setBackgroundResource(R.mipmap.icon_gongzuotai_p);

            threeTextView.setTextColor(getResources().getColor(R.color.grey));
            threeImageView.setBackgroundResource(R.mipmap.icon_message);

            fourTextView.setTextColor(getResources().getColor(R.color.grey));
            fourImageView.setBackgroundResource(R.mipmap.icon_wode);

        }

        if (isThree){

            firstTextView.setTextColor(getResources().getColor(R.color.grey));
            firstImageView.setBackgroundResource(R.mipmap.icon_daiban);

            secondTextView.setTextColor(getResources().getColor(R.color.grey));
            secondImageView.setBackgroundResource(R.mipmap.icon_gongzuotai);

            threeTextView.setTextColor(getResources().getColor(R.color.button_color));
            threeImageView.setBackgroundResource(R.mipmap.icon_message_p);

            fourTextView.setTextColor(getResources().getColor(R.color.grey));
            fourImageView.setBackgroundResource(R.mipmap.icon_wode);

        }

        if (isFour){

            firstTextView.setTextColor(getResources().getColor(R.color.grey));
            firstImageView.setBackgroundResource(R.mipmap.icon_daiban);

            secondTextView.setTextColor(getResources().getColor(R.color.grey));
            secondImageView.setBackgroundResource(R.mipmap.icon_gongzuotai);

            threeTextView.setTextColor(getResources().getColor(R.color.grey));
            threeImageView.setBackgroundResource(R.mipmap.icon_message);

            fourTextView.setTextColor(getResources().getColor(R.color.button_color));
            fourImageView.setBackgroundResource(R.mipmap.icon_wode_p);

        }

    }

    /**
     * Pager callback that keeps the title and bottom bar in step with the current page, whether it
     * changed by a swipe or through onClick.
     */
    class ViewPagetOnPagerChangedLisenter implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            Log.d(TAG,"onPageSelected");
            // One flag per title, all false at first; then the current position is set to true.
            // For example, position 2 gives {false,false,true,false}, so only the third tab lights
            // up and the title becomes titleName[2]. A position at or past titleName.length throws
            // ArrayIndexOutOfBoundsException.
            boolean[] mSelectPosition = new boolean[titleName.length];
            mSelectPosition[position] = true;
            titleTextView.setText(titleName[position]);
            updateBottomLinearLayoutSelect(mSelectPosition[0],mSelectPosition[1],mSelectPosition[2],mSelectPosition[3]);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            Log.d(TAG,"onPageScrollStateChanged");
        }
    }
}
