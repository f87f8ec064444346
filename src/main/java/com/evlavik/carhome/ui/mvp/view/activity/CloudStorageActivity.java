/*
 * Shows a folder's entries in a paged, pull-to-refresh list, filters them by a search keyword, and
 * creates new folders through a dialog. The activity asks CloudStoragePresenter for a page using
 * pid, page and keyWordValue, and the presenter answers through mvpData with a FILELIST or
 * CREATEFILE action. The page counter and recordList are shared state. A refresh, a search
 * keystroke or a finished create resets them to page 1 and an empty list, while load-more only
 * advances page. An EventBus CloudFileEvent with action 0 closes the screen, and finish removes
 * the sticky event of that type.
 */
package com.evlavik.carhome.ui.mvp.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.ui.mvp.event.CloudFileEvent;
import com.evlavik.carhome.ui.mvp.model.DirectorResponseObject;
import com.evlavik.carhome.ui.mvp.model.DirectorResponseObjectData;
import com.evlavik.carhome.ui.mvp.presenter.CloudStoragePresenter;
import com.evlavik.carhome.ui.mvp.view.CloudStorageView;
import com.evlavik.carhome.ui.mvp.view.adapter.CloudStorageRecyclerViewAdapter;
import com.github.johnkil.print.PrintView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 云存储
 */
public class CloudStorageActivity extends BaseActivity implements CloudStorageView {
    private PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    private CloudStorageRecyclerViewAdapter mRecyclerViewAdapter;
    /**
     * Built with this during field initialization, so the presenter exists before onCreate issues
     * the first request.
     */
    private CloudStoragePresenter cloudStoragePresenter = new CloudStoragePresenter(this);
    /**
     * A one-based page counter: load-more increments it, and every reset returns it to 1.
     */
    private int page = 1;
    /**
     * onCreate replaces this default with the PID extra; getStringExtra returns null when that
     * extra is missing.
     */
    private String pid = "";
    private EditText searchBar;
    private PrintView addBtn;
    /**
     * Holds the most recently built dialog, and both the negative button and the CREATEFILE reply
     * dismiss through this field.
     */
    AlertDialog alertDialog;
    /**
     * This stays null until the first keystroke, so the first request in onCreate sends a null
     * keyword.
     */
    private String keyWordValue;
    // 数据列表
    private List<DirectorResponseObjectData.RecordListBean> recordList = new ArrayList<>();
    /**
     * These values are passed to createFile as the type; createFileDialog gives a title only for 1
     * and -1, and any other value leaves the dialog untitled.
     */
    public int TYPE_ADD = 1;
    public int TYPE_EDIT = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_storage);
        // 初始化顶部titleView
        initTitleView();
        // 注册eventbus
        EventBus.getDefault().register(this);
        // 获取上一个界面传递来的参数
        pid = (String) getIntent().getStringExtra("PID");
        // 查找资源
        mPullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) findViewById(R.id.pullLoadMoreRecyclerView);
        addBtn = (PrintView) findViewById(R.id.add_btn);
        searchBar = (EditText) findViewById(R.id.search_bar);
        // 获取上一个界面传递来的参数
        topTitleView.setText((String) getIntent().getStringExtra("name"));
        // The add button is forced visible, and its click opens the create dialog for the current
        // pid with an empty name.
        addBtn.setVisibility(View.VISIBLE);
        // 新建监听事件
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createFileDialog(TYPE_ADD, pid, "");
            }
        });

        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke resets to page 1 and fires its own request, so typing "ab" sends
                // one request for "a" and a second for "ab".
                keyWordValue = charSequence.toString();
                setRefresh();
                // 请求服务
                cloudStoragePresenter.getDirList(pid, page, keyWordValue);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // 请求云存储列表
        cloudStoragePresenter.getDirList(pid, page, keyWordValue);
        // 设置数据显示，此处使用的PullLoadMoreRecyclerView的线性布局
        mPullLoadMoreRecyclerView.setLinearLayout();
        // 设置下拉刷新颜色
        mPullLoadMoreRecyclerView.setColorSchemeResources(R.color.button_color, android.R.color.holo_blue_dark);
        // adapter赋值
        mRecyclerViewAdapter = new CloudStorageRecyclerViewAdapter(this);
        // 设置adapter
        mPullLoadMoreRecyclerView.setAdapter(mRecyclerViewAdapter);
        // 设置下拉刷新，下上拉加载的listener
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new CloudStorageActivity.PullLoadMoreListener());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(final CloudFileEvent event) {
        // Only action 0 closes the screen, and null events or other actions are ignored;
        // ThreadMode.MAIN delivers the event on the main thread, so finish runs there.
        if (event != null && event.getAction() == 0) {
            finish();
        }
    }

    @Override
    public void finish() {
        // getEventBus also ends through finish, so a pick and a back-out both pass here; removing
        // by class drops whichever sticky CloudFileEvent the bus holds.
        super.finish();
        // Closing the folders without a pick drops the request too (a pick has removed it already).
        EventBus.getDefault().removeStickyEvent(CloudFileEvent.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This undoes the registration made in onCreate; without it the bus would keep a reference
        // to the destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 页面跳转
     */
    public static void startCloudStorageActivity(BaseActivity baseActivity) {
        // This intent carries no PID or name extra, so onCreate reads null for both.
        Intent intent = new Intent(baseActivity, CloudStorageActivity.class);// 创建Intent，使用构造方法
        baseActivity.startActivity(intent);// 将Intent传递给Activity
    }

    // 下拉刷新
    private void setRefresh() {
        // FILELIST appends each page to recordList and hands the whole list to the adapter, so
        // recordList has to be emptied here too, or the old rows would be sent again after a
        // reset.
        mRecyclerViewAdapter.clearData();
        recordList.clear();
        page = 1;
    }

    public void createFileDialog(final int type, final String id, String name) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // type only picks the title; it is also passed unchanged to createFile when the user
        // confirms.
        if (TYPE_ADD == type) {
            builder.setTitle("新建文件夹");
        }
        if (TYPE_EDIT == type) {
            builder.setTitle("修改文件夹");
        }
        View view = View.inflate(this, R.layout.item_cloudstorage_add_file, null);
        // The field is final so that the positive-button listener can read its text when it is
        // clicked.
        final EditText etFileName = (EditText) view.findViewById(R.id.et_file_name);
        etFileName.setText(name);
        builder.setView(view);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The name is trimmed, so "  docs " is sent as "docs", and an empty field is sent
                // as an empty string.
                cloudStoragePresenter.createFile(type, id, etFileName.getText().toString().trim());
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // This dismisses through the field, which by the time of the click refers to the
                // dialog built below.
                alertDialog.dismiss();
            }
        });
        alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public <M> void mvpData(String action, M M_Data) {
        // Any action other than FILELIST and CREATEFILE falls through the switch and is ignored.
        switch (action) {
            // 获取文件夹列表
            case "FILELIST":
                // The cast assumes a FILELIST reply is a DirectorResponseObject. Pages accumulate:
                // if page 1 brings 15 rows and page 2 brings 4, recordList grows to 19 and all 19
                // are passed to addAllData.
                DirectorResponseObject directorResponseObject = (DirectorResponseObject) M_Data;
                DirectorResponseObjectData data = directorResponseObject.getData();
                //  视频文件类信息集合，最外层集合所有父文件信息
                List<DirectorResponseObjectData.RecordListBean> recordListBeans = data.getList();
                // 未拉取到数据
                if (recordListBeans.size() == 0) {
                    // 分页数为1
                    if (page == 1) {
                        // 首页为空
                        mRecyclerViewAdapter.addAllData(recordListBeans);
                    } else {
                        // An empty page 1 still reaches the adapter as an empty list, while an
                        // empty later page only shows a toast; page is not stepped back, so the
                        // next load-more asks for the page after it.
                        Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // 保存数据
                    recordList.addAll(recordListBeans);
                    // 添加数据
                    mRecyclerViewAdapter.addAllData(recordList);
                }
                break;
            case "CREATEFILE":
                // After a create reply the open dialog is dismissed, then the list is fetched
                // again from page 1 with the current keyword.
                alertDialog.dismiss();
                Toast.makeText(this, "客户文件夹创建成功", Toast.LENGTH_SHORT).show();
                setRefresh();
                // 请求服务
                cloudStoragePresenter.getDirList(pid, page, keyWordValue);
                break;
        }
    }

    @Override
    public void mvpError(String action, String code, String msg) {
        // Every failure, whatever its action or code, is shown only as a toast of the message.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPullLoadMoreCompleted() {
        // Delegates to the list widget so that it stops its refresh or load-more indicator.
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

    /**
     * This is an inner, non-static class so that its callbacks can reset and advance the
     * activity's page and reuse pid and keyWordValue.
     */
    class PullLoadMoreListener implements PullLoadMoreRecyclerView.PullLoadMoreListener {
        @Override
        public void onRefresh() {
            // 下拉刷新，重新加载第一页的数据
            // 清空原有数据
            setRefresh();
            // 请求服务
            cloudStoragePresenter.getDirList(pid, page, keyWordValue);
        }

        /**
         * page is incremented before the request, so after page 2 has loaded the next pull asks
         * for page 3; a refresh sets it back to 1.
         */
        @Override
        public void onLoadMore() {
            // 上拉加载，page成为了加载新数据的页数
            page++;
            // 请求服务
            cloudStoragePresenter.getDirList(pid, page, keyWordValue);
        }
    }
}
