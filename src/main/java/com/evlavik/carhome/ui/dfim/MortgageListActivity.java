/*
 * Shows a paged list of mortgage-registration records requested with mode D4, with pull-to-refresh
 * and load-more on scroll. onRefresh resets the paging state and clears the list, then
 * loadFromServer posts one page of 15 rows. onLoad advances the page and posts again until page *
 * 15 reaches the server's total count. Each response's firstQueryTime is sent back with the next
 * page request, and every success appends to dataList, which backs the adapter. A row's button
 * opens MortgageRegistActivity in mode 1 or 2 by record status, and result code 1 coming back
 * reloads from page 1.
 */
package com.evlavik.carhome.ui.dfim;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.evlavik.carhome.widget.RefreshLayout;
import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.mortgage.MortgageListRequestObject;
import com.evlavik.model.request.mortgage.MortgageListRequestParam;
import com.evlavik.model.response.mortgage.MortgageListResponseObject;
import com.evlavik.model.response.mortgage.MortgageListResponseParam;

import java.util.ArrayList;
import java.util.List;

//抵押登记列表
public class MortgageListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.ILoadListener {

    private ListView listView;
    private RefreshLayout refreshLayout;
    private CustomBaseAdapter<MortgageListResponseParam> adapter;
    /**
     * Backing list handed to the adapter. It is assigned only once, in initAdapter, so the adapter
     * always sees the same object. It is cleared on refresh and appended to on every successful
     * page.
     */
    private ArrayList<MortgageListResponseParam> dataList;
    /**
     * Taken from each successful response and echoed in the next page request; reset to an empty
     * string whenever paging restarts.
     */
    private String firstQueryTime;
    /**
     * Total record count from the last successful response. It is 0 until the first one arrives,
     * so onLoad sees 15 >= 0 and skips load-more while page 1 is still pending.
     */
    private int count;
    /**
     * 1-based number of the most recently requested page.
     */
    private int page = 1;

    public static final String PAGE_CODE = "MORTGAGE_REGISTRATION_LIST";
    private final static String PAGE_TITLE = "抵押登记列表";
    private CarHomeLogEntity logEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mortgage_list);
        initTitleView();
        topTitleView.setText("抵押登记");
        refreshLayout = (RefreshLayout) findViewById(R.id.refresh);
        listView = (ListView) findViewById(R.id.list_view);
        // This activity handles both gestures: swiping down calls onRefresh and reaching the end
        // calls onLoad.
        refreshLayout.setOnLoadListener(this);
        refreshLayout.setOnRefreshListener(this);
        initAdapter();
        // Fetches the first page and turns on the refreshing spinner.
        onRefresh();
    }

    private void initAdapter() {
        dataList = new ArrayList<>();
        adapter = new CustomBaseAdapter<MortgageListResponseParam>(dataList, R.layout.activity_mortgage_list_item) {
            @Override
            public void bindView(ViewHolder holder, final MortgageListResponseParam obj) {
                TextView nameView = (TextView) holder.getView(R.id.name);
                TextView timeView = (TextView) holder.getView(R.id.time);
                TextView carCode = (TextView) holder.getView(R.id.car_code);
                TextView codeView = (TextView) holder.getView(R.id.code);
                Button button = (Button) holder.getView(R.id.add_btn);

                nameView.setText(obj.getName());
                timeView.setText(obj.getCreateDate());
                carCode.setText(obj.getLicenseNo());
                codeView.setText(obj.getChasisNum());
                obj.getStatus();

                // Rows are recycled, so listeners left from a previously bound record are cleared
                // before this record's listener is set.
                holder.getItemView().setOnClickListener(null);
                button.setOnClickListener(null);
                button.setVisibility(View.VISIBLE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"MORTGAGE_REGISTRATION_BUTTON","抵押登记");
                        // Status "1" or "2" opens registration in mode 1; any other status,
                        // including null, opens mode 2.
                        if(TextUtils.equals("1",obj.getStatus())
                                || TextUtils.equals("2",obj.getStatus())){
                            MortgageRegistActivity.startMortgageRegistActivity(MortgageListActivity.this,obj.getProjectCode(),1);
                        }else{
                            MortgageRegistActivity.startMortgageRegistActivity(MortgageListActivity.this,obj.getProjectCode(),2);
                        }
                    }
                });
            }
        };
        listView.setAdapter(adapter);
    }

    private void loadFromServer() {
        MortgageListRequestObject requestObject = new MortgageListRequestObject();
        PaginationBaseObject pagination = new PaginationBaseObject();
        pagination.setFirstQueryTime(firstQueryTime);
        pagination.setPage(page);
        // Page size 15 must match the 15 in onLoad, or the end-of-list check stops too early or
        // too late.
        pagination.setRows(15);
        requestObject.setPagination(pagination);
        MortgageListRequestParam param = new MortgageListRequestParam();
        param.setModes("D4");
        requestObject.setParam(param);
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1025, new HttpTool.HttpCallBack<MortgageListResponseObject>() {
            @Override
            public void onSuccess(MortgageListResponseObject o) {
                // The next page request sends this value back, and totalCount drives onLoad's stop
                // check.
                firstQueryTime = o.getFirstQueryTime();
                count = o.getTotalCount();
                List<MortgageListResponseParam> recordList = o.getRecordList();

                // Appends rather than replaces: onRefresh has already emptied the list for page 1,
                // and later pages add to the end.
                dataList.addAll(recordList);

                adapter.notifyDataSetChanged();
                // Both indicators are stopped because this callback serves both pull-to-refresh
                // and load-more.
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
            }

            @Override
            public void onError(MortgageListResponseObject o) {
                // Undoes the increment made in onLoad so the next scroll retries the same page;
                // page 1 stays 1, and rows already shown are kept.
                if (page > 1) {
                    page--;
                }
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 triggers a full reload from page 1, whatever the request code.
        if (1 == resultCode) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Clearing and notifying before the request empties the list at once, and count 0 blocks
        // onLoad until page 1 reports its total.
        refreshLayout.setRefreshing(true);
        page = 1;
        firstQueryTime = "";
        dataList.clear();
        adapter.notifyDataSetChanged();
        count = 0;
        loadFromServer();
    }

    @Override
    public void onLoad() {
        // Stops once the loaded pages cover the total. With count 20, page 2 gives 30 > 20, so no
        // request. With count 30, page 2 gives 30, which covers it, so no request either.
        if (page * 15 >= count) {
            return;
        }
        page++;
        loadFromServer();
    }

    @Override
    protected void onStart() {
        super.onStart();
        logEntity = LogsUtil.createPageLog(PAGE_CODE,PAGE_TITLE,"DFIM_HOME");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // logEntity is created in onStart, which runs before onStop, so each log covers one
        // visible span of the page.
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }
}
