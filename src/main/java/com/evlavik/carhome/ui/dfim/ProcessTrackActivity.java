/*
 * Lists an order's processing trail in one of two modes, chosen by the launch intent. With an
 * "opinionList" extra it shows that list directly through ProcessTrackItemViewAdapter and makes no
 * request. Otherwise it creates ProcessTrackPresenter and asks it for the records of the
 * "projectCode" extra. The presenter reports back through the ProcessTrackView callbacks, which
 * fill trackAdapter, toast an error or toggle the progress dialog.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.ui.mvp.presenter.ProcessTrackPresenter;
import com.evlavik.carhome.ui.mvp.view.ProcessTrackView;
import com.evlavik.carhome.ui.mvp.view.adapter.ProcessTrackItemViewAdapter;
import com.evlavik.carhome.ui.mvp.view.adapter.ProcessTrackViewAdapter;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.response.difm.ProcessTrackResponseObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 流程跟踪：按订单编号加载各环节（URL_1110，经 ProcessTrackPresenter）；
 * 以某环节的审核意见列表启动时只显示这些意见。
 */
public class ProcessTrackActivity extends BaseActivity implements ProcessTrackView {

    /**
     * Set only in the projectCode mode. mvpData relies on that, because only that mode creates a
     * presenter.
     */
    private ProcessTrackViewAdapter trackAdapter;

    /**
     * 订单（projectCode）的流程跟踪。
     */
    public static void startProcessTrackActivity(Activity activity, String projectCode, String title) {
        Intent intent = new Intent(activity, ProcessTrackActivity.class);
        intent.putExtra("projectCode", projectCode);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    /**
     * 某一环节的审核意见。
     */
    public static void startProcessTrackActivity(Activity activity, List<ProcessTrackResponseObject.RecordListBean.OpinionListBean> opinionList, String title) {
        Intent intent = new Intent(activity, ProcessTrackActivity.class);
        // Copying into an ArrayList lets the list travel as a Serializable extra, whatever List
        // type the caller passed.
        intent.putExtra("opinionList", new ArrayList<>(opinionList));
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process_track);
        initTitleView();
        topTitleView.setText(getIntent().getStringExtra("title"));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Serializable opinionList = getIntent().getSerializableExtra("opinionList");
        // A non-null opinionList selects the read-only mode. Which launcher was used is decided by
        // this extra's presence, not by the title.
        if (opinionList != null) {
            recyclerView.setAdapter(new ProcessTrackItemViewAdapter(this,
                    (List<ProcessTrackResponseObject.RecordListBean.OpinionListBean>) opinionList));
        } else {
            trackAdapter = new ProcessTrackViewAdapter(this);
            recyclerView.setAdapter(trackAdapter);
            new ProcessTrackPresenter(this).getDataList(getIntent().getStringExtra("projectCode"), 1);
        }
    }

    @Override
    public <M> void mvpData(String action, M data) {
        // The action string is not checked. Each delivered result is cast to
        // ProcessTrackResponseObject, and its record list is appended to trackAdapter.
        trackAdapter.addAllData(((ProcessTrackResponseObject) data).getRecordList());
    }

    @Override
    public void mvpError(String action, String code, String msg) {
        ToastView.show(msg);
    }

    @Override
    public void setPullLoadMoreCompleted() {
    }

    @Override
    public void showDialog(String msg) {
        // The presenter's progress-dialog requests are routed to the base activity's dialog
        // helpers.
        showProgressDialog(msg);
    }

    @Override
    public void dismissDialog() {
        dismissProgressDialog();
    }
}
