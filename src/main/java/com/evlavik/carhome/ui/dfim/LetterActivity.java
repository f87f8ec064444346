/*
 * Shows a paged list of credit-check records fetched from the server, with pull-to-refresh,
 * load-more at the bottom and a button that opens the add screen. onCreate wires the list, refresh
 * layout and button, then calls onRefresh, which clears the list, resets the paging state and
 * calls loadData. loadData posts the pagination and filter to URL_1060 and appends each returned
 * page, keeping the server's total and firstQueryTime for the next request. A RESULT_OK return
 * from the add screen reloads the list from page 1.
 */
package com.evlavik.carhome.ui.dfim;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.adapter.CustomBaseAdapter;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.widget.RefreshLayout;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.credit.CreditListRequestObject;
import com.evlavik.model.request.credit.CreditListRequestParam;
import com.evlavik.model.response.credit.CreditListResponseObject;
import com.evlavik.model.response.credit.CreditListResponseParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 征信页面
 */
@Deprecated
public class LetterActivity extends BaseActivity implements View.OnClickListener, RefreshLayout.ILoadListener, SwipeRefreshLayout.OnRefreshListener {

    private ListView listView;
    private ArrayList<CreditListResponseParam> dataList;
    private CustomBaseAdapter<CreditListResponseParam> adapter;
    private RefreshLayout refreshLayout;

    /**
     * One-based page last requested; loadData reads it, so it must be set before each call.
     */
    private int page;
    /**
     * Total record count reported by the server, 0 until the first response arrives.
     */
    private int rows;
    /**
     * Empty on refresh, then the value the last response returned, which is sent back with every
     * later page request.
     */
    private String firstQueryTime;

    /**
     * The pagination, param and request objects are reused and refilled on every loadData call;
     * param is sent as constructed, since nothing here sets its fields.
     */
    private PaginationBaseObject pagination = new PaginationBaseObject();

    private CreditListRequestParam param = new CreditListRequestParam();

    private CreditListRequestObject requestObject = new CreditListRequestObject();

    private ImageButton addBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_letter);
        initTitleView();
        topTitleView.setText("征信");
        listView = (ListView) findViewById(R.id.list_view);
        refreshLayout = (RefreshLayout) findViewById(R.id.refresh);
        refreshLayout.setOnLoadListener(this);
        refreshLayout.setOnRefreshListener(this);
        addBtn = (ImageButton) findViewById(R.id.add_btn);
        addBtn.setOnClickListener(this);
        initAdapter();
        // Starts the first load at creation, with the spinner showing.
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.add_btn) {
            // Request code 1; onActivityResult ignores the code and reacts only to the result.
            AddLetterActivity.startAddLetterActivity(this, 1);
        }
    }

    private void initAdapter() {
        dataList = new ArrayList<>();
        adapter = new CustomBaseAdapter<CreditListResponseParam>(dataList, R.layout.activity_letter_item) {
            @Override
            public void bindView(ViewHolder holder, CreditListResponseParam obj) {
                TextView nameView = (TextView) holder.getView(R.id.name);
                TextView cardView = (TextView) holder.getView(R.id.card_code);
                TextView stateView = (TextView) holder.getView(R.id.state);
                TextView resultView = (TextView) holder.getView(R.id.result);
                TextView timeView = (TextView) holder.getView(R.id.time);
                nameView.setText(obj.getName());
                cardView.setText(obj.getIdCard());

                // Status codes "1" to "3" map to labels; any other value, null included, shows an
                // empty label because TextUtils.equals accepts null.
                String status = obj.getStatus();
                if(TextUtils.equals("1",status)) {
                    status = "未查征信";
                } else if(TextUtils.equals("2",status)) {
                    status = "征信查询中";
                } else if(TextUtils.equals("3",status)) {
                    status = "已查征信";
                } else {
                    status = "";
                }

                stateView.setText(status);

                // Result codes map the same way, with unknown or null values shown as empty.
                String result = obj.getCreditResult();
                if(TextUtils.equals("1",result)) {
                    result = "暂未准入";
                } else if(TextUtils.equals("2",result)) {
                    result = "征信准入";
                } else if(TextUtils.equals("3",result)) {
                    result = "征信拒绝";
                } else {
                    result = "";
                }

                resultView.setText(result);
                timeView.setText(obj.getCreateDate());
            }
        };
        listView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, accepted for any request code.
        if (-1 == resultCode) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        // Clearing and notifying first keeps stale rows from showing while the new page loads.
        dataList.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        firstQueryTime = "";
        // Resetting rows to 0 blocks load-more until the first response: onLoad sees 1 * 15 >= 0
        // and returns.
        rows = 0;
        loadData();
    }

    private void loadData() {
        pagination.setFirstQueryTime(firstQueryTime);
        pagination.setPage(page);
        // Page size is fixed at 15, the same factor onLoad uses to decide whether more pages
        // remain.
        pagination.setRows(15);
        requestObject.setPagination(pagination);
        requestObject.setParam(param);
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1060, new HttpTool.HttpCallBack<CreditListResponseObject>() {

            @Override
            public void onSuccess(CreditListResponseObject response) {
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
                rows = response.getData().getTotal();
                firstQueryTime = response.getData().getFirstQueryTime();
                List<CreditListResponseParam> recordList = response.getData().getList();
                // Each page is appended, so the list grows 15 rows per successful onLoad.
                dataList.addAll(recordList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(CreditListResponseObject response) {
                // Rolls page back so the next onLoad asks for the same page again; page 1 stays at
                // 1.
                if (page > 1) {
                    page--;
                }
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
                ToastView.show(response.getMessage());
            }
        });
    }

    @Override
    public void onLoad() {
        // Another page is requested only while page * 15 is below rows. For example, page 2
        // with rows 40 gives 30, so page 3 is loaded.
        if(page * 15 >= rows) {
            return;
        }
        // Incremented before loadData because loadData reads page.
        page++;
        loadData();
    }
}
