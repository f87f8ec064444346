/*
 * Keeps a paged notice list. onCreateView builds the view once and starts a refresh, onRefresh
 * resets paging and clears the list, and onLoad asks for the next 15-row page. loadData's callback
 * appends rows, stores the total and query time, and clears both flags on RefreshLayout. lazyLoad
 * is empty, so loading starts when the view is first created rather than when the tab becomes
 * visible.
 */
package com.evlavik.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.adapter.CustomBaseAdapter;
import com.evlavik.carhome.http.HttpTool;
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
 * 消息：首页的消息列表（URL_1108），下拉刷新、上拉加载。
 */
public class MessageFragment extends BaseFragment implements RefreshLayout.ILoadListener, SwipeRefreshLayout.OnRefreshListener {
    private View mView;
    private RefreshLayout refreshLayout;
    private ListView listView;
    private ArrayList<NoticeListResponseParam> dataList;
    private CustomBaseAdapter<NoticeListResponseParam> adapter;
    /**
     * 1-based number of the last page requested.
     */
    private int page;
    /**
     * Total from the last response; 0 until the first reply arrives.
     */
    private int count;
    /**
     * Taken from each reply and sent back with the following page request; reset on refresh.
     */
    private String firstQueryTime;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached across view recreation; on reuse it is first detached from
        // its old parent, since a view that has a parent cannot be added to a new container.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_message, null);
            refreshLayout = (RefreshLayout) mView.findViewById(R.id.refresh);
            listView = (ListView) mView.findViewById(R.id.list_view);
            refreshLayout.setOnLoadListener(this);
            refreshLayout.setOnRefreshListener(this);
            initAdapter();
            onRefresh();
        } else {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        }
        return mView;
    }

    @Override
    protected void lazyLoad() {
    }

    private void initAdapter() {
        dataList = new ArrayList<>();
        adapter = new CustomBaseAdapter<NoticeListResponseParam>(dataList, R.layout.activity_message_list_item) {
            @Override
            public void bindView(ViewHolder holder, NoticeListResponseParam obj) {
                TextView stateView = (TextView) holder.getView(R.id.msg_state);
                TextView timeView = (TextView) holder.getView(R.id.msg_time);
                TextView contentView = (TextView) holder.getView(R.id.msg_content);
                // type "0" 为未读
                stateView.setVisibility(TextUtils.equals("0", obj.getType()) ? View.VISIBLE : View.GONE);
                timeView.setText(TimeFormat.getStandardDate(obj.getCreateDate()));
                contentView.setText(obj.getContent());
            }
        };
        listView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // The list is cleared before the request goes out, so the screen stays empty until the
        // first page returns.
        refreshLayout.setRefreshing(true);
        page = 1;
        count = 0;
        dataList.clear();
        adapter.notifyDataSetChanged();
        firstQueryTime = "";
        loadData();
    }

    @Override
    public void onLoad() {
        // 已加载的页数覆盖总数后不再加载
        if (page * 15 >= count) {
            refreshLayout.setLoading(false);
            return;
        }
        page++;
        loadData();
    }

    private void loadData() {
        NoticeListRequestObject requestObject = new NoticeListRequestObject();
        PaginationBaseObject pagination = new PaginationBaseObject();
        pagination.setFirstQueryTime(firstQueryTime);
        pagination.setPage(page);
        // Must match the 15 in onLoad's end check, or paging stops early or asks past the end.
        pagination.setRows(15);
        requestObject.setPagination(pagination);
        requestObject.setParam(new NoticeListRequestParam());
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1108, new HttpTool.HttpCallBack<NoticeListResponseObject>() {
            @Override
            public void onSuccess(NoticeListResponseObject o) {
                firstQueryTime = o.getFirstQueryTime();
                count = o.getTotalCount();
                List<NoticeListResponseParam> recordList = o.getRecordList();
                // A null record list still updates the count and clears both spinners.
                if (recordList != null) {
                    dataList.addAll(recordList);
                }
                adapter.notifyDataSetChanged();
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
            }

            @Override
            public void onError(NoticeListResponseObject o) {
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
                ToastView.show(o.getMessage());
            }
        });
    }
}
