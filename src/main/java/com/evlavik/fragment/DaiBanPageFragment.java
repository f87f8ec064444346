/*
 * A record list for one page type, backed by DaibanPagePresenter. "db" pages query status "0" and
 * "yb" pages query status "1", chosen from the pageType argument. Each onCreateView binds views,
 * registers with EventBus, sets up the list and search box on first inflation, and asks the
 * presenter for categories. The presenter replies through mvpData: "CATEGORY" fills the spinner
 * and "HANDLELIST" delivers records. Choosing a category, typing, pulling to refresh, or a
 * RefreshEvent with pid 1 clears the list and reloads page 1. Load-more requests the next page.
 * type stays null until categories arrive, and every reload path checks for it first.
 */
package com.evlavik.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evlavik.carhome.R;
import com.evlavik.carhome.ui.mvp.event.RefreshEvent;
import com.evlavik.carhome.ui.mvp.model.HandleResponseObject;
import com.evlavik.carhome.ui.mvp.model.HandleResponseObjectData;
import com.evlavik.carhome.ui.mvp.presenter.DaibanPagePresenter;
import com.evlavik.carhome.ui.mvp.view.DaiBaiFragmentView;
import com.evlavik.carhome.ui.mvp.view.adapter.DaiBanPageRecyclerViewAdapter;
import com.evlavik.model.response.category.ConfigParam;
import com.evlavik.model.response.category.ConfigResponseObject;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DaiBanPageFragment extends Fragment implements DaiBaiFragmentView {

    /**
     * mView is kept across view recreation. firstInflate makes sure initView runs only on the
     * first inflation.
     */
    View mView;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    @BindView(top.zibin.luban.R.id.search_bar)
    EditText searchBar;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.spinner_check)
    Spinner spinnerCheck;

    Unbinder unbinder;

    /**
     * The presenter holds this fragment as its view and reports back through mvpData, mvpError and
     * the dialog methods.
     */
    private DaibanPagePresenter daibanPagePresenter = new DaibanPagePresenter(this);
    private DaiBanPageRecyclerViewAdapter mRecyclerViewAdapter;
    private String status = "0";
    /**
     * The 1-based page number. setRefresh puts it back to 1, and onLoadMore increases it.
     */
    private int page = 1;
    /**
     * Collects every non-empty page received and is handed to the adapter as a whole. setRefresh
     * does not clear it.
     */
    private List<HandleResponseObjectData.RecordListBean> recordList = new ArrayList<>();
    private Context mContext;
    private ProgressDialog progressDialog;
    private String keyWordValue;
    private String pageType;
    private Type type;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        boolean firstInflate = mView == null;
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_daiban_page, null);
        }
        unbinder = ButterKnife.bind(this, mView);
        // onCreateView can run again on the same instance, and EventBus.register throws if the
        // subscriber is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mContext = getContext();

        if (firstInflate) {
            initView();
        }

        // newInstance stores this value. Only "db" and "yb" cause loads in the spinner handler.
        pageType = getArguments().getString("pageType");

        // Categories are requested on every view creation. Their reply rebuilds the spinner and
        // creates type.
        daibanPagePresenter.getCategory();

        return mView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(RefreshEvent refreshEvent) {
        // Only events with pid 1 reload, and only once categories have set type. MAIN thread mode
        // delivers the event on the UI thread.
        if (refreshEvent.getPid() == 1 && daibanPagePresenter != null && type != null) {
            setRefresh();
            daibanPagePresenter.getHandleList(page, status, type.getId(), keyWordValue);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts until onDestroy, past onDestroyView. That is why mvpData drops
        // replies once tvCount is unbound.
        EventBus.getDefault().unregister(this);
    }

    private void initData(final List<ConfigParam> keywordDataList) {
        // Names are copied in order, so a spinner position indexes directly into keywordDataList.
        String[] arg = new String[keywordDataList.size()];
        for (int i = 0; i < keywordDataList.size(); i++) {
            arg[i] = keywordDataList.get(i).getName();
        }
        // Creating type here turns on the search, refresh, load-more and event reload paths. Its
        // id is set when an item is selected.
        type = new Type();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_dropdown_item, arg);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCheck.setDropDownVerticalOffset(100);
        spinnerCheck.setAdapter(adapter);
        spinnerCheck.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                type.setId(keywordDataList.get(position).getRecordId());
                type.setName(keywordDataList.get(position).getName());

                // The page type fixes the status. Any other pageType updates type but does not
                // load.
                if ("db".equals(pageType)) {
                    status = "0";
                    setRefresh();
                    daibanPagePresenter.getHandleList(page, status, type.getId(), keyWordValue);
                } else if ("yb".equals(pageType)) {
                    status = "1";
                    setRefresh();
                    daibanPagePresenter.getHandleList(page, status, type.getId(), keyWordValue);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Holds the record id and name of the selected category. The id is sent as the category filter
     * in each list request.
     */
    class Type {
        String id;
        String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Passes the page type as the "pageType" argument, which onCreateView reads back.
     */
    public static DaiBanPageFragment newInstance(String text) {
        DaiBanPageFragment dbf = new DaiBanPageFragment();
        Bundle agrs = new Bundle();
        agrs.putString("pageType", text);
        dbf.setArguments(agrs);
        return dbf;
    }

    private void initView() {
        mPullLoadMoreRecyclerView.setLinearLayout();
        mPullLoadMoreRecyclerView.setColorSchemeResources(R.color.button_color,
                android.R.color.holo_blue_dark);

        mRecyclerViewAdapter = new DaiBanPageRecyclerViewAdapter(mContext, this);
        mPullLoadMoreRecyclerView.setAdapter(mRecyclerViewAdapter);

        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreListener());

        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The keyword is stored even before categories load, so later requests use it.
                // Each change of text triggers a fresh page-1 query.
                keyWordValue = s.toString();
                if (type == null) {
                    return;
                }
                setRefresh();
                daibanPagePresenter.getHandleList(page, status, type.getId(), keyWordValue);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    class PullLoadMoreListener implements PullLoadMoreRecyclerView.PullLoadMoreListener {

        @Override
        public void onRefresh() {
            // With no category yet, the refresh indicator is stopped at once, so it does not keep
            // spinning.
            if (type == null) {
                mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                return;
            }
            setRefresh();
            daibanPagePresenter.getHandleList(page, status, type.getId(), keyWordValue);
        }

        @Override
        public void onLoadMore() {
            if (type == null) {
                mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                return;
            }
            // The adapter is not cleared here, so the results append. For example, page 1 followed
            // by load-more requests page 2.
            page += 1;
            daibanPagePresenter.getHandleList(page, status, type.getId(), keyWordValue);
        }

    }

    /**
     * Callers run this before a fresh query, so results start on an empty adapter at page 1.
     */
    private void setRefresh() {
        mRecyclerViewAdapter.clearData();
        page = 1;
    }

    protected void showProgressDialog(String msg) {
        progressDialog = ProgressDialog.show(mContext, "", msg);
        // Cancelable, so the back key can close the dialog.
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    protected void dismissProgressDialog() {
        // progressDialog stays null until the first showProgressDialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the bindings are released. mView and EventBus registration stay until onDestroy.
        unbinder.unbind();
    }

    @Override
    public void dismissDialog() {
        dismissProgressDialog();
    }

    @Override
    public void showDialog(String msg) {
        showProgressDialog(msg);
    }

    @Override
    public <M> void mvpData(String action, M data) {
        // tvCount is null after onDestroyView unbinds, so replies that arrive then are ignored.
        if (tvCount == null) {
            return;
        }
        switch (action) {
            case "HANDLELIST":
                HandleResponseObject handleResponseObject = (HandleResponseObject) data;
                List<HandleResponseObjectData.RecordListBean> list = handleResponseObject.getData().getList();
                // Shows the total reported by the server, not the size of this page.
                tvCount.setText(handleResponseObject.getData().getTotal() + "");

                // A non-empty page is added to recordList and the whole list goes to the adapter.
                // An empty page 1 passes the empty list on. An empty later page only shows a toast
                // saying there is no more data.
                if (list.size() != 0) {
                    recordList.addAll(list);
                    mRecyclerViewAdapter.addAllData(recordList);
                } else {
                    if (page == 1) {
                        mRecyclerViewAdapter.addAllData(list);
                    } else {
                        Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            case "CATEGORY":
                // The category reply builds the spinner and its selection handler.
                ConfigResponseObject categoryList = (ConfigResponseObject) data;
                final List<ConfigParam> keywordDataList = categoryList.getData();
                initData(keywordDataList);
                break;
        }
    }

    @Override
    public void mvpError(String action, String code, String msg) {
        // Shows the message for any failed action as a short toast.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPullLoadMoreCompleted() {
        // Null after onDestroyView, so a late completion signal does nothing.
        if (mPullLoadMoreRecyclerView != null) {
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        }
    }

}
