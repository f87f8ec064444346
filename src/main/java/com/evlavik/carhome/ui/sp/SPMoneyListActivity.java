/*
 * Lists commission records for one month, fifteen per page, with pull-to-refresh and load-more.
 * The month is kept as yyyy-MM text in searchDate, which is both what the user sees and what each
 * request sends; it starts at the current month and changes through the month picker. onRefresh
 * resets paging and clears the list, then loadData posts the request, and onLoad advances the page
 * while the server's total count says more records remain. A generation counter drops replies to
 * requests made before the latest reset.
 */
package com.evlavik.carhome.ui.sp;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.adapter.CustomBaseAdapter;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.widget.MonthPickerDialog;
import com.evlavik.carhome.widget.RefreshLayout;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.moneyManage.CommissionRequestObject;
import com.evlavik.model.request.moneyManage.CommissionRequestParam;
import com.evlavik.model.response.moneyManage.CommissionResponseObject;
import com.evlavik.model.response.moneyManage.CommissionResponseParam;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SPMoneyListActivity extends BaseActivity implements View.OnClickListener,
        MonthPickerDialog.OnCancelListener, MonthPickerDialog.OnMonthPickerListener,
        RefreshLayout.ILoadListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * These request objects are built once and refilled by loadData before each post.
     */
    private CommissionRequestObject requestObject = new CommissionRequestObject();
    private CommissionRequestParam param = new CommissionRequestParam();
    private PaginationBaseObject pagination = new PaginationBaseObject();
    private LinearLayout searchBar;
    private TextView searchDate;
    private RefreshLayout refreshLayout;
    private ListView listView;
    MonthPickerDialog monthPickerDialog;
    private CustomBaseAdapter<CommissionResponseParam> adapter;
    private ArrayList<CommissionResponseParam> dataList;
    /**
     * Empty after a reset. After each reply it holds the value from that reply, which is sent back
     * with the next page request.
     */
    private String firstQueryTime;
    private int page;
    /**
     * Total record count from the server. It is 0 until the first reply arrives, so onLoad does
     * nothing before then.
     */
    private int rows;
    /**
     * Incremented by each onRefresh. A callback whose captured value no longer matches belongs to
     * an older request.
     */
    private int requestGeneration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spmoney_list);
        initTitleView();
        topTitleView.setText("佣金查询");
        searchBar = (LinearLayout) findViewById(R.id.search_bar);
        searchDate = (TextView) findViewById(R.id.search_date);
        refreshLayout = (RefreshLayout) findViewById(R.id.refresh);
        listView = (ListView) findViewById(R.id.list_view);
        searchBar.setOnClickListener(this);
        refreshLayout.setOnLoadListener(this);
        refreshLayout.setOnRefreshListener(this);
        initMonthDialog();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so it is incremented below: 2 becomes 3 and is padded to
        // "-03".
        int month = calendar.get(Calendar.MONTH);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(year);
        stringBuilder.append("-");
        month++;
        if (month < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(month);
        searchDate.setText(stringBuilder.toString());
        // The adapter must exist before onRefresh, which clears dataList and notifies the adapter.
        initAdapter();
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        // Only the search bar has this listener, so any click opens the picker.
        monthPickerDialog.show();
    }

    private void initAdapter() {
        dataList = new ArrayList<>();
        adapter = new CustomBaseAdapter<CommissionResponseParam>(dataList, R.layout.activity_spmoney_list_item) {
            @Override
            public void bindView(ViewHolder holder, CommissionResponseParam obj) {
                TextView codeView = (TextView) holder.getView(R.id.item_code);
                TextView loadMoneyView = (TextView) holder.getView(R.id.item_load_money);
                TextView moneyView = (TextView) holder.getView(R.id.item_money);
                TextView dateView = (TextView) holder.getView(R.id.item_date);
                codeView.setText(obj.getContractNo());
                loadMoneyView.setText("¥" + obj.getLoanMoney());
                moneyView.setText("¥" + obj.getCommissionMoney());
                dateView.setText(obj.getCreateDate());
            }
        };
        listView.setAdapter(adapter);
    }

    private void initMonthDialog() {
        monthPickerDialog = new MonthPickerDialog(this);
        monthPickerDialog.setOnCancelListener(this);
        monthPickerDialog.setOnMonthPickerListener(this);
    }


    @Override
    public void onCancel() {
        monthPickerDialog.dismiss();
    }


    @Override
    public void onDataSet(int year, int month) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(year);
        stringBuilder.append("-");
        // Unlike onCreate, the picker's month is used without adding one: 7 yields "-07" and 11
        // yields "-11".
        if (month < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(month);
        searchDate.setText(stringBuilder.toString());
        monthPickerDialog.dismiss();
        // Refreshing after the text is set makes the new month the one requested, since loadData
        // reads it back from searchDate.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        firstQueryTime = "";
        // Without this, a reply for the old month or page that is still in flight would append its
        // records to the new, cleared list.
        requestGeneration++;
        // Clearing before the request means the list stays empty if the request fails.
        dataList.clear();
        adapter.notifyDataSetChanged();
        // Zero blocks load-more until the first reply reports the real total.
        rows = 0;
        loadData();
    }

    @Override
    public void onLoad() {
        // rows is the server's total count. With rows 40, page 3 gives 45 > 40, so no further
        // request. With rows 30, page 2 gives 30 and stops.
        if (page * 15 >= rows) {
            return;
        }
        page++;
        loadData();
    }

    private void loadData() {
        pagination.setFirstQueryTime(firstQueryTime);
        pagination.setPage(page);
        // The page size 15 must match the 15 used in onLoad's stop test.
        pagination.setRows(15);
        requestObject.setPagination(pagination);
        // The month shown (yyyy-MM) is the one asked for.
        param.setMonth(searchDate.getText().toString());
        requestObject.setParam(param);
        // Captured per request so the callbacks can tell whether a refresh has happened since the
        // request was sent.
        final int generation = requestGeneration;
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1041, new HttpTool.HttpCallBack<CommissionResponseObject>() {
            @Override
            public void onSuccess(CommissionResponseObject o) {
                if (generation != requestGeneration) {
                    return;
                }
                firstQueryTime = o.getFirstQueryTime();
                rows = o.getTotalCount();
                List<CommissionResponseParam> recordList = o.getRecordList();
                // Records are appended, so page 2's fifteen follow page 1's. Both the loading and
                // refreshing indicators are cleared because either gesture may have started this
                // request.
                dataList.addAll(recordList);
                adapter.notifyDataSetChanged();
                refreshLayout.setLoading(false);
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(CommissionResponseObject o) {
                // Failures from older requests are ignored too, so an old error neither stops the
                // newer request's indicator nor shows a toast.
                if (generation != requestGeneration) {
                    return;
                }
                refreshLayout.setLoading(false);
                refreshLayout.setRefreshing(false);
                ToastView.show(o.getMessage());
            }
        });
    }

}
