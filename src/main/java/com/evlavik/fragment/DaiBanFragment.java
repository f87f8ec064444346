/*
 * A container fragment with two radio buttons that switch between two DaiBanPageFragment children
 * inside fl_content, tagged "db" and "yb". On view creation it binds views with ButterKnife and
 * marks itself prepared. It then picks up any children the child FragmentManager already holds
 * under those tags and shows the "db" page. Each switch creates and adds the chosen child on first
 * use, hides both children, then shows the chosen one. onDestroyView clears the lazy-load flags
 * and releases the bindings.
 */
package com.evlavik.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evlavik.carhome.R;

public class DaiBanFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {


    /**
     * The root view is inflated only once and kept. A later onCreateView rebinds the same
     * hierarchy.
     */
    View mView;
    @BindView(R.id.rb_daiban)
    RadioButton rbDaiban;
    @BindView(R.id.rb_yiban)
    RadioButton rbYiban;
    @BindView(R.id.tab_bar)
    RadioGroup radioGroup;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    Unbinder unbinder;

    private FragmentActivity mActivity;
    /**
     * Together these flags make lazyLoad act only once per view lifetime, and only after the view
     * exists.
     */
    private boolean mHasLoadedOnce = false;
    private boolean isPrepared = false;
    private DaiBanPageFragment daiBanPageFragment;
    private DaiBanPageFragment yiBanPageFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_daiban, null);
        }

        unbinder = ButterKnife.bind(this, mView);

        mActivity = getActivity();

        // isPrepared has to be true before lazyLoad runs, or the call returns without setting
        // mHasLoadedOnce.
        isPrepared = true;
        lazyLoad();

        initView();

        // This runs after binding, so fl_content exists when the first child is added.
        initFragmetList();

        return mView;
    }

    @Override
    protected void lazyLoad() {
        // Only the first call after view creation sets mHasLoadedOnce. Any later call returns.
        if (!mHasLoadedOnce && isPrepared) {
            mHasLoadedOnce = true;
        } else {
            return;
        }

    }

    private void initFragmetList() {
        // A child the FragmentManager has already restored under this tag is reused, so a second
        // instance with the same tag is not added.
        if (daiBanPageFragment == null) {
            daiBanPageFragment = (DaiBanPageFragment) getChildFragmentManager().findFragmentByTag("db");
        }
        if (yiBanPageFragment == null) {
            yiBanPageFragment = (DaiBanPageFragment) getChildFragmentManager().findFragmentByTag("yb");
        }
        ShowDBFragment();
    }

    private void ShowDBFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The page is created and added only on first use. Later calls only show it.
        if (daiBanPageFragment == null) {
            daiBanPageFragment = DaiBanPageFragment.newInstance("db");
            transaction.add(R.id.fl_content, daiBanPageFragment, "db");
        }
        // hideAllFragement commits its own transaction before this one commits, so the hide is
        // queued first and the show after it.
        hideAllFragement();
        transaction.show(daiBanPageFragment);
        transaction.commit();
    }

    private void ShowYBFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (yiBanPageFragment == null) {
            yiBanPageFragment = DaiBanPageFragment.newInstance("yb");
            transaction.add(R.id.fl_content, yiBanPageFragment, "yb");
        }
        hideAllFragement();
        transaction.show(yiBanPageFragment);
        transaction.commit();
    }

    /**
     * Hides whichever children exist and skips any that are still null.
     */
    public void hideAllFragement() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (daiBanPageFragment != null) {
            transaction.hide(daiBanPageFragment);
        }
        if (yiBanPageFragment != null) {
            transaction.hide(yiBanPageFragment);
        }
        transaction.commit();
    }

    private void initView() {
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so that the next onCreateView can run lazyLoad again.
        mHasLoadedOnce = false;
        isPrepared = false;
        unbinder.unbind();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Radio ids other than the two tabs are ignored.
        switch (checkedId) {
            case R.id.rb_daiban:
                ShowDBFragment();
                break;
            case R.id.rb_yiban:
                ShowYBFragment();
                break;
        }
    }
}
