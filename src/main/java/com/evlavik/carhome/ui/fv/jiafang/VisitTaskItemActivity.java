/*
 * Shows one page-by-page list of visit tasks for a project passed in through the launching Intent,
 * and closes itself when a report is submitted. onCreate reads the "data", "name" and "visitState"
 * extras and asks VisitTaskItemPresenter for page 1. The presenter answers through mvpData,
 * mvpError and setPullLoadMoreCompleted. Pull-to-refresh resets the page counter and the
 * accumulated rows before fetching again, and load-more bumps the counter before fetching the next
 * page. An EventBus subscription is registered in onCreate and removed in onDestroy.
 */
package com.evlavik.carhome.ui.fv.jiafang;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.ui.mvp.event.VisitTaskEvent;
import com.evlavik.carhome.ui.mvp.presenter.VisitTaskItemPresenter;
import com.evlavik.carhome.ui.mvp.view.VisitTaskItemView;
import com.evlavik.carhome.ui.mvp.view.adapter.VisitTaskRecyclerViewAdapter;
import com.evlavik.model.response.jiafang.JiaFangListResponseObject;
import com.evlavik.model.response.jiafang.JiaFangListResponseObjectData;
import com.evlavik.model.response.jiafang.JiaFangResponseParam;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VisitTaskItemActivity extends BaseActivity implements VisitTaskItemView {

    private EditText searchBar;
    private PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    private VisitTaskRecyclerViewAdapter mRecyclerViewAdapter;
    /**
     * The presenter is created at field initialisation with this activity as its view, so it
     * exists before onCreate runs.
     */
    private VisitTaskItemPresenter visitTaskItemPresenter = new VisitTaskItemPresenter(this);
    private String visitState;
    /**
     * One-based page number sent with each request. It is reset to 1 by setRefresh and incremented
     * by onLoadMore.
     */
    private int page = 1;
    private JiaFangResponseParam pageData;
    /**
     * Rows from every page loaded since the last refresh, in arrival order.
     */
    private List<JiaFangResponseParam> recordList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_storage);
        initTitleView();
        // Registering here pairs with the unregister in onDestroy, so events are received for the
        // activity's whole lifetime.
        EventBus.getDefault().register(this);
        searchBar = (EditText) findViewById(R.id.search_bar);
        searchBar.setVisibility(View.GONE);
        // The "data" extra is a precondition, because its project code is used for the first
        // request a few lines below.
        pageData = (JiaFangResponseParam) getIntent().getSerializableExtra("data");
        topTitleView.setText(getIntent().getStringExtra("name"));
        visitState = getIntent().getStringExtra("visitState");
        mPullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) findViewById(R.id.pullLoadMoreRecyclerView);
        mPullLoadMoreRecyclerView.setLinearLayout();
        mPullLoadMoreRecyclerView.setColorSchemeResources(R.color.button_color, android.R.color.holo_blue_dark);
        mRecyclerViewAdapter = new VisitTaskRecyclerViewAdapter(this);
        mPullLoadMoreRecyclerView.setAdapter(mRecyclerViewAdapter);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreListener());
        visitTaskItemPresenter.getDataList(pageData.getProjectCode(), visitState, page);
    }

    /**
     * Delivered on the main thread. Action 0 (a report submitted) closes this screen with RESULT_OK,
     * so the list that opened it reloads; any other action is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(VisitTaskEvent event){
        if (event == null) return;
        if (event.getAction() == 0) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Clears both the adapter and the accumulated rows before page 1 is requested again, so a
     * refresh does not keep rows from the previous load.
     */
    private void setRefresh() {
        mRecyclerViewAdapter.clearData();
        recordList.clear();
        page = 1;
    }

    @Override
    public void showDialog(String message) {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public <M> void mvpData(String action, M data) {
        switch (action) {
            case "ACTION_ITEM":
                JiaFangListResponseObject ob = (JiaFangListResponseObject) data;
                JiaFangListResponseObjectData result = ob.getData();
                List<JiaFangResponseParam> list = result.getList();
                // When a page has rows, the adapter receives the whole accumulated list, not just
                // the new page. For example, 10 rows from page 1 plus 5 from page 2 make
                // recordList hold 15, and addAllData is called with all 15.
                if (list.size() != 0) {
                    recordList.addAll(list);
                    mRecyclerViewAdapter.addAllData(recordList );
                } else {
                    // An empty first page still goes to the adapter, so an empty result is
                    // reflected in the list. An empty later page only shows a toast, and page
                    // keeps its incremented value.
                    if (page == 1) {
                        mRecyclerViewAdapter.addAllData(list);
                    }else {
                        Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void mvpError(String action, String code, String msg) {
        // Every error, whatever the action, is shown as a short toast with the server's message.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPullLoadMoreCompleted() {
        // The presenter calls this to stop the refresh or load-more indicator once a request
        // finishes.
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

    class PullLoadMoreListener implements PullLoadMoreRecyclerView.PullLoadMoreListener {

        @Override
        public void onRefresh() {
            setRefresh();
            visitTaskItemPresenter.getDataList(pageData.getProjectCode(), visitState, page);
        }

        @Override
        public void onLoadMore() {
            // The counter is advanced before the request, so the fetch asks for the next page. On
            // the first load-more after onCreate it requests page 2.
            page++;
            visitTaskItemPresenter.getDataList(pageData.getProjectCode(), visitState, page);
        }
    }
}
