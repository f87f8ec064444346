/*
 * Shows a paged list of notices fetched from the server. Pull-to-refresh restarts from page one,
 * and scrolling to the bottom loads the next page. onRefresh and onLoad both set the page counters
 * and then call loadData, whose callback appends records to dataList and notifies the adapter that
 * renders it. The firstQueryTime returned with the first page is sent back with later pages, and
 * requestSeq tags each request so a reply arriving after a newer refresh is dropped. A page log is
 * opened in onStart and submitted in onStop.
 */
package com.evlavik.carhome.ui.dfim;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.adapter.CustomBaseAdapter;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.carhome.tools.TimeFormat;
import com.evlavik.carhome.widget.RefreshLayout;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.notice.NoticeListRequestObject;
import com.evlavik.model.request.notice.NoticeListRequestParam;
import com.evlavik.model.response.notice.NoticeListResponseObject;
import com.evlavik.model.response.notice.NoticeListResponseParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息通知
 */
public class MessageListActivity extends BaseActivity implements RefreshLayout.ILoadListener, SwipeRefreshLayout.OnRefreshListener {

    private RefreshLayout refreshLayout;
    private ArrayList<MessageInfo> dataList;
    private CustomBaseAdapter<MessageInfo> adapter;
    private ListView listView;
    /**
     * Current 1-based page, advanced by onLoad, reset to 1 by onRefresh and stepped back when a
     * later page fails.
     */
    private int page;
    private String firstQueryTime;
    /**
     * Total record count reported by the server, which onLoad uses to stop paging.
     */
    private int count;
    /**
     * Bumped by every refresh; a reply whose captured value no longer matches belongs to an older
     * list and is ignored.
     */
    private int requestSeq;

    private CarHomeLogEntity logEntity;
    public static final String PAGE_CODE = "MESSAGE_LIST";
    public static final String PAGE_TITLE = "消息通知";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        initTitleView();
        topTitleView.setText(PAGE_TITLE);
        listView = (ListView) findViewById(R.id.list_view);
        refreshLayout = (RefreshLayout) findViewById(R.id.refresh);
        refreshLayout.setOnLoadListener(this);
        refreshLayout.setOnRefreshListener(this);
        initAdapter();
        onRefresh();

    }

    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        page = 1;
        count = 0;
        requestSeq++;
        // The list is emptied before the request, so the screen stays empty until the first page
        // arrives, or for good if that request fails.
        dataList.clear();
        adapter.notifyDataSetChanged();
        // An empty firstQueryTime asks for a fresh first page; the value the server returns is
        // then reused for the following pages.
        firstQueryTime = "";
        loadData();
    }

    private void initAdapter() {
        dataList = new ArrayList<>();
        adapter = new CustomBaseAdapter<MessageInfo>(dataList, R.layout.activity_message_list_item) {
            @Override
            public void bindView(ViewHolder holder, MessageInfo obj) {
                TextView titleView = (TextView) holder.getView(R.id.msg_title);
                TextView stateView = (TextView) holder.getView(R.id.msg_state);
                TextView timeView = (TextView) holder.getView(R.id.msg_time);
                TextView contentView = (TextView) holder.getView(R.id.msg_content);
                titleView.setText(obj.title);
                // An isRead of 0 shows the state marker and any other value hides it; both
                // branches are needed because list rows are recycled.
                if(obj.isRead == 0){
                    stateView.setVisibility(View.VISIBLE);
                }else {
                    stateView.setVisibility(View.GONE);
                }
                timeView.setText(obj.time);
                contentView.setText(obj.content);
            }
        };
        listView.setAdapter(adapter);
    }

    private void loadData() {
        NoticeListRequestObject requestObject = new NoticeListRequestObject();
        PaginationBaseObject pagination = new PaginationBaseObject();
        pagination.setFirstQueryTime(firstQueryTime);
        pagination.setPage(page);
        // Fifteen rows per page; onLoad assumes the same page size when deciding whether more
        // pages exist.
        pagination.setRows(15);
        requestObject.setPagination(pagination);
        NoticeListRequestParam param = new NoticeListRequestParam();
        requestObject.setParam(param);
        final int seq = requestSeq;
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1046, new HttpTool.HttpCallBack<NoticeListResponseObject>() {
            @Override
            public void onSuccess(NoticeListResponseObject o) {
                // A refresh happened after this request was sent, so appending these rows would
                // mix old records into the new list.
                if (seq != requestSeq) {
                    return;
                }
                firstQueryTime = o.getFirstQueryTime();
                count = o.getTotalCount();
                List<NoticeListResponseParam> recordList = o.getRecordList();
                for (NoticeListResponseParam data : recordList) {
                    dataList.add(new MessageInfo(data.getContent(), TimeFormat.getStandardDate(data.getCreateDate()), data.getContent(),Integer.parseInt(data.getType())));
                }
                adapter.notifyDataSetChanged();
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
            }

            @Override
            public void onError(NoticeListResponseObject o) {
                // Undoes the increment made by onLoad so the next scroll retries the same page;
                // page 1 is never decremented, and a stale request leaves the counter alone.
                if (seq == requestSeq && page > 1) {
                    page--;
                }
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
                ToastView.show(o.getMessage());
            }
        });
    }

    @Override
    public void onLoad() {
        // Stops once the requested pages cover count. With count 40, page 2 gives 30 < 40, so page
        // 3 is fetched; page 3 gives 45 >= 40, so loading stops.
        if (page * 15 >= count) {
            return;
        }
        page = page + 1;
        loadData();
    }

    static class MessageInfo {
        String id;
        String title;
        String time;
        String content;
        int isRead;

        MessageInfo(String title, String time, String content, int isRead){
            this.title = title;
            this.time = time;
            this.content = content;
            this.isRead = isRead;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        logEntity = LogsUtil.createPageLog(PAGE_CODE,PAGE_TITLE,"DFIM_HOME");
    }

    @Override
    protected void onStop() {
        super.onStop();
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }
}
