/*
 * Shows one of four paged, searchable record lists, chosen by the enumid extra that
 * startRegisterPaiZhaoActivity puts in the intent. onCreate binds the views, sets the title,
 * creates the adapter for that mode in initView, then asks the presenter for categories. The
 * CATEGORY result fills the spinner and creates type; until then, keyword searches,
 * pull-to-refresh and load-more do not query. Each query sends the keyword, the selected category
 * id and page: spinner, text and refresh triggers first call setRefresh to clear the adapter and
 * reset page to 1, while load-more only increments page. Results arrive in mvpData, which appends
 * each page to that mode's list and hands the whole list to the adapter.
 */
package com.evlavik.carhome.ui.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavik.carhome.R;
import com.evlavik.carhome.SuperActivity;
import com.evlavik.carhome.ui.mvp.model.RegisterPaiZhaoResponseObject;
import com.evlavik.carhome.ui.mvp.model.RegisterPaiZhaoResponseObjectData;
import com.evlavik.carhome.ui.mvp.presenter.RegisterPaiZhaoPresenter;
import com.evlavik.carhome.ui.mvp.view.adapter.FangkuanQueryRecyclerViewAdapter;
import com.evlavik.carhome.ui.mvp.view.adapter.GPSInstallRecyclerViewAdapter;
import com.evlavik.carhome.ui.mvp.view.adapter.HetongQueryRecyclerViewAdapter;
import com.evlavik.carhome.ui.mvp.view.adapter.SuperRecyclerViewAdapter;
import com.evlavik.model.response.category.ConfigParam;
import com.evlavik.model.response.category.ConfigResponseObject;
import com.evlavik.model.response.contract.ContractListResponseParam;
import com.evlavik.model.response.contract.ContractOtherListResponseObject;
import com.evlavik.model.response.contract.ContractOtherListResponseObjectData;
import com.evlavik.model.response.gps.GPSListResponseObject;
import com.evlavik.model.response.gps.GPSListResponseParam;
import com.evlavik.model.response.loan.LoanListResponseObject;
import com.evlavik.model.response.loan.LoanListResponseParam;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Every mode-dependent step switches on enumid against the four ENUMID constants, so an id
 * matching none of them leaves every adapter null and sends no list query.
 */
public class RegisterPaiZhaoActivity extends SuperActivity {

    @BindView(R.id.search_bar)
    EditText searchBar;
    @BindView(R.id.spinner_check)
    Spinner spinnerCheck;
    @BindView(R.id.rl_state)
    RelativeLayout rlState;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    /**
     * Must be non-null: a switch on a null String throws NullPointerException, and initView
     * switches on it first.
     */
    private String enumid;
    //注册（拍照）
    private static final String ENUMID1 = "100111";
    //GPS安装
    private static final String ENUMID2 = "100004";
    //合同查询
    private static final String ENUMID3 = "100112";
    //放款查询
    private static final String ENUMID4 = "100113";

    /**
     * Built at field initialization with this activity as its view; list results come back through
     * mvpData.
     */
    private RegisterPaiZhaoPresenter registerPaiZhaoPresenter = new RegisterPaiZhaoPresenter(this);
    /**
     * Only the adapter for the current enumid is created, and the rest stay null; each switch
     * touches only the adapter of its own case.
     */
    private SuperRecyclerViewAdapter mRecyclerViewAdapter;
    private GPSInstallRecyclerViewAdapter mGPSInstallRecyclerViewAdapter;
    private HetongQueryRecyclerViewAdapter mHetongQueryRecyclerViewAdapter;
    private FangkuanQueryRecyclerViewAdapter mFangkuanQueryRecyclerViewAdapter;
    /**
     * Latest search text, null until the user types; it is stored even while type is null, so the
     * first spinner query already uses it.
     */
    private String keyWordValue;
    /**
     * Selected category; null until the CATEGORY result arrives, and that null is the guard that
     * blocks list queries.
     */
    private Type type;
    /**
     * One-based page number sent with every query; setRefresh sets it to 1 and onLoadMore adds
     * one.
     */
    private int page = 1;
    /**
     * Rows gathered across pages, one list per mode; each new page is appended and the whole list
     * is passed to the adapter.
     */
    private List<RegisterPaiZhaoResponseObjectData.RecordListBean> recordList = new ArrayList<>();
    private List<GPSListResponseParam> GPSData = new ArrayList<>();
    private List<LoanListResponseParam> FANGKUANData = new ArrayList<>();
    private List<ContractListResponseParam> HETONGData = new ArrayList<>();
    /**
     * name becomes the screen title; enumid selects the mode and is expected to be one of the four
     * ENUMID constants.
     */
    public static void startRegisterPaiZhaoActivity(Context context,String name,String enumid) {
        Intent intent = new Intent(context, RegisterPaiZhaoActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("enumid", enumid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_pai_zhao);
        ButterKnife.bind(this);
        initTitleView();
        topTitleView.setText(getIntent().getStringExtra("name"));
        // Read before initView, because initView and every later switch depend on it.
        enumid = getIntent().getStringExtra("enumid");
        initView();
        // Starts the category load; no list query is sent until its CATEGORY answer creates type.
        registerPaiZhaoPresenter.getCategory(enumid);
    }

    private void initView() {
        mPullLoadMoreRecyclerView.setLinearLayout();
        mPullLoadMoreRecyclerView.setColorSchemeResources(R.color.button_color, android.R.color.holo_blue_dark);
        switch (enumid) {
            case ENUMID1:
                mRecyclerViewAdapter = new SuperRecyclerViewAdapter(this);
                mPullLoadMoreRecyclerView.setAdapter(mRecyclerViewAdapter);
                break;
            case ENUMID2:
                mGPSInstallRecyclerViewAdapter = new GPSInstallRecyclerViewAdapter(this);
                mPullLoadMoreRecyclerView.setAdapter(mGPSInstallRecyclerViewAdapter);
                break;
            case ENUMID3:
                mHetongQueryRecyclerViewAdapter = new HetongQueryRecyclerViewAdapter(this);
                mPullLoadMoreRecyclerView.setAdapter(mHetongQueryRecyclerViewAdapter);
                break;
            case ENUMID4:
                mFangkuanQueryRecyclerViewAdapter = new FangkuanQueryRecyclerViewAdapter(this);
                mPullLoadMoreRecyclerView.setAdapter(mFangkuanQueryRecyclerViewAdapter);
                break;
        }
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreListener());

        // Each keystroke starts a new search from page 1 with the current category.
        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                keyWordValue = s.toString();
                // Before categories load there is no category id to send, so only the text is
                // kept.
                if (type == null) {
                    return;
                }
                // Clears the adapter and resets page before the query, so results are not appended
                // to a stale page count.
                setRefresh();
                switch (enumid) {
                    case ENUMID1:
                        registerPaiZhaoPresenter.getItemList(keyWordValue, type.getId(), page);
                        break;
                    case ENUMID2:
                        registerPaiZhaoPresenter.getGPSListData(keyWordValue, type.getId(), page);
                        break;
                    case ENUMID3:
                        registerPaiZhaoPresenter.getHetongListData(keyWordValue, type.getId(), page);
                        break;
                    case ENUMID4:
                        registerPaiZhaoPresenter.getFangkuanListData(keyWordValue, type.getId(), page);
                        break;
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public <M> void mvpData(String action, M data) {
        // The action string says which request the data answers and so which response class the
        // cast expects.
        switch (action) {
            case "CATEGORY":
                ConfigResponseObject categoryList = (ConfigResponseObject) data;
                final List<ConfigParam> keywordDataList = categoryList.getData();
                initData(keywordDataList);
                break;
            case "ITEMLIST":
                RegisterPaiZhaoResponseObject responseObject = (RegisterPaiZhaoResponseObject) data;
                RegisterPaiZhaoResponseObjectData dataSource = responseObject.getData();
                List<RegisterPaiZhaoResponseObjectData.RecordListBean> list = dataSource.getList();
                // An empty page 1 gives the adapter an empty list so nothing is shown; an empty
                // later page only shows a "no more data" toast.
                if (list.size() == 0) {
                    if (page == 1) {
                        mRecyclerViewAdapter.addAllData(list);
                    } else {
                        showToast("没有更多数据了");
                    }
                } else {
                    // Appends, then gives addAllData the full list: page 1 with 10 rows, then page
                    // 2 with 5 rows, hands over 15 rows.
                    recordList.addAll(list);
                    mRecyclerViewAdapter.addAllData(recordList);
                }
                break;
            case "GPSLIST":
                GPSListResponseObject gpsListResponseObject = (GPSListResponseObject) data;
                // This local recordList shadows the field of the same name; the rows here go into
                // GPSData.
                List<GPSListResponseParam> recordList = gpsListResponseObject.getData().getList();
                if (recordList.size() == 0) {
                    if (page == 1) {
                        mGPSInstallRecyclerViewAdapter.addAllData(GPSData);
                    } else {
                        showToast("没有更多数据了");
                    }
                } else {
                    GPSData.addAll(recordList);
                    mGPSInstallRecyclerViewAdapter.addAllData(GPSData);
                }
                break;
            case "HETONGLIST":
                ContractOtherListResponseObject contractOtherListResponseObject = (ContractOtherListResponseObject) data;
                final ContractOtherListResponseObjectData dataSources = contractOtherListResponseObject.getData();
                final List<ContractListResponseParam> contractOtherListResponseObjectRecordList = dataSources.getList();
                if (contractOtherListResponseObjectRecordList.size() == 0) {
                    if (page == 1) {
                        mHetongQueryRecyclerViewAdapter.addAllData(HETONGData);
                    } else {
                        showToast("没有更多数据了");
                    }
                } else {
                    HETONGData.addAll(contractOtherListResponseObjectRecordList);
                    mHetongQueryRecyclerViewAdapter.addAllData(HETONGData);
                }
                break;
            case "FANGKUANLIST":
                LoanListResponseObject loanListResponseObject = (LoanListResponseObject) data;
                List<LoanListResponseParam> listResponseObjectRecordList = loanListResponseObject.getData().getList();
                if (listResponseObjectRecordList.size() == 0) {
                    if (page == 1) {
                        mFangkuanQueryRecyclerViewAdapter.addAllData(FANGKUANData);
                    } else {
                        showToast("没有更多数据了");
                    }
                } else {
                    FANGKUANData.addAll(listResponseObjectRecordList);
                    mFangkuanQueryRecyclerViewAdapter.addAllData(FANGKUANData);
                }
                break;
        }
    }

    /**
     * Fills the spinner with category names in list order, so spinner position i maps back to
     * keywordDataList.get(i).
     */
    private void initData(final List<ConfigParam> keywordDataList) {
        final String[] strings = new String[keywordDataList.size()];
        for (int i = 0; i < keywordDataList.size(); i++) {
            String name = keywordDataList.get(i).getName();
            strings[i] = name;
        }
        // From here type is non-null, which opens the guards, but its id stays null until a
        // spinner item is selected.
        type = new Type();

        ArrayAdapter<String> myAdaper = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, strings);
        myAdaper.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Shifts the dropdown down by 100 pixels.
        spinnerCheck.setDropDownVerticalOffset(100);
        spinnerCheck.setAdapter(myAdaper);
        // A Spinner also reports its initial position, so this usually sends the first list query
        // once categories arrive.
        spinnerCheck.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes the same list the name array was built from.
                type.setId(keywordDataList.get(i).getRecordId());
                type.setName(keywordDataList.get(i).getName());
                setRefresh();
                switch (enumid) {
                    case ENUMID1:
                        registerPaiZhaoPresenter.getItemList(keyWordValue, type.getId(), page);
                        break;
                    case ENUMID2:
                        registerPaiZhaoPresenter.getGPSListData(keyWordValue, type.getId(), page);
                        break;
                    case ENUMID3:
                        registerPaiZhaoPresenter.getHetongListData(keyWordValue, type.getId(), page);
                        break;
                    case ENUMID4:
                        registerPaiZhaoPresenter.getFangkuanListData(keyWordValue, type.getId(), page);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Holds the selected category; the shown code reads only id, and name is just stored.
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
     * Drives the pull-to-refresh and scroll-to-bottom gestures of the list.
     */
    class PullLoadMoreListener implements com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView.PullLoadMoreListener {
        @Override
        public void onRefresh() {
            // Without categories there is nothing to load, so the indicator is stopped at once
            // rather than left spinning.
            if (type == null) {
                mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                return;
            }
            // A pull reloads from page 1 on a cleared adapter.
            setRefresh();
            switch (enumid) {
                case ENUMID1:
                    registerPaiZhaoPresenter.getItemList(keyWordValue, type.getId(), page);
                    break;
                case ENUMID2:
                    registerPaiZhaoPresenter.getGPSListData(keyWordValue, type.getId(), page);
                    break;
                case ENUMID3:
                    registerPaiZhaoPresenter.getHetongListData(keyWordValue, type.getId(), page);
                    break;
                case ENUMID4:
                    registerPaiZhaoPresenter.getFangkuanListData(keyWordValue, type.getId(), page);
                    break;
            }
        }

        @Override
        public void onLoadMore() {
            if (type == null) {
                mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                return;
            }
            // No clearing: the next page is requested and mvpData appends it to the gathered list.
            page++;
            switch (enumid) {
                case ENUMID1:
                    registerPaiZhaoPresenter.getItemList(keyWordValue, type.getId(), page);
                    break;
                case ENUMID2:
                    registerPaiZhaoPresenter.getGPSListData(keyWordValue, type.getId(), page);
                    break;
                case ENUMID3:
                    registerPaiZhaoPresenter.getHetongListData(keyWordValue, type.getId(), page);
                    break;
                case ENUMID4:
                    registerPaiZhaoPresenter.getFangkuanListData(keyWordValue, type.getId(), page);
                    break;
            }
        }
    }

    /**
     * Empties the visible adapter of the current mode and sets page back to 1, ahead of a fresh
     * first-page query.
     */
    private void setRefresh() {
        switch (enumid) {
            case ENUMID1:
                mRecyclerViewAdapter.clearData();
                page = 1;
                break;
            case ENUMID2:
                mGPSInstallRecyclerViewAdapter.clearData();
                page = 1;
                break;
            case ENUMID3:
                mHetongQueryRecyclerViewAdapter.clearData();
                page = 1;
                break;
            case ENUMID4:
                mFangkuanQueryRecyclerViewAdapter.clearData();
                page = 1;
                break;
        }
    }

    /**
     * resultCode is not checked, so any return from a request reloads the list, starting from page
     * 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 拍照处理
         */
        if (requestCode == 1000) {
            setRefresh();
            registerPaiZhaoPresenter.getItemList(keyWordValue, type.getId(), page);
        }
        /**
         * GPS处理
         */
        if (requestCode == 1001){
            setRefresh();
            registerPaiZhaoPresenter.getGPSListData(keyWordValue, type.getId(), page);
        }
    }

    /**
     * Stops the refresh or load-more indicator; mvpData does not stop it, so ending the indicator
     * after a request depends on this method.
     */
    @Override
    public void setPullLoadMoreCompleted() {
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }
}
