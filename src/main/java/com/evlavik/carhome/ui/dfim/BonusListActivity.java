/*
 * Shows the user's bonus records for one month as a paged list, 15 rows per page. onCreate builds
 * the adapter and month picker, writes the current month into the search bar and calls onRefresh.
 * onRefresh resets paging and sends page 1; onLoad asks for the next page while more rows remain.
 * Each refresh increments requestSeq, and a callback that captured an older value is ignored, so a
 * slow reply for an earlier month cannot mix into the list. Picking a month rewrites the bar text
 * and refreshes.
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
import com.evlavik.carhome.widget.MonthPickerDialog;
import com.evlavik.carhome.widget.RefreshLayout;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.moneyManage.AwardListRequestObject;
import com.evlavik.model.request.moneyManage.AwardListRequestParam;
import com.evlavik.model.response.moneyManage.AwardListResponseObject;
import com.evlavik.model.response.moneyManage.AwardListResponseParam;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 奖金明细
 */
public class BonusListActivity extends BaseActivity implements RefreshLayout.ILoadListener,SwipeRefreshLayout.OnRefreshListener,MonthPickerDialog.OnCancelListener,MonthPickerDialog.OnMonthPickerListener {

    private RefreshLayout refreshLayout;
    private ListView listView;
    /**
     * These request objects are reused. loadData overwrites their pagination and date before every
     * post.
     */
    private AwardListRequestObject requestObject=new AwardListRequestObject();
    private AwardListRequestParam param=new AwardListRequestParam();
    private PaginationBaseObject pagination=new PaginationBaseObject();
    /**
     * page is the 1-based page last requested. rows is the server's total record count, which is 0
     * until the first reply arrives.
     */
    private int page,rows;
    private CustomBaseAdapter<AwardListResponseParam> adapter;
    private ArrayList<AwardListResponseParam> dataList;

    private TextView searchBar;//月份选择栏
    private MonthPickerDialog monthPickerDialog;
    /**
     * This value comes from the previous reply and is sent back with later pages. onRefresh resets
     * it to an empty string.
     */
    private String firstQueryTime;
    /**
     * The month is taken from the bar at refresh time, so every later page uses the same month as
     * page 1.
     */
    private String date;
    /**
     * This counter is incremented on each refresh. loadData copies it into the callback, which
     * drops any reply whose copy no longer matches.
     */
    private int requestSeq;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus_list);
        initTitleView();
        topTitleView.setText("奖金明细");
        searchBar= (TextView) findViewById(R.id.search);
        refreshLayout= (RefreshLayout) findViewById(R.id.refresh);
        listView= (ListView) findViewById(R.id.list_view);
        refreshLayout.setOnLoadListener(this);
        refreshLayout.setOnRefreshListener(this);
        // initAdapter and initView must run before onRefresh, because onRefresh clears dataList
        // and reads the month from searchBar.
        initAdapter();
        initView();
        searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monthPickerDialog.show();
            }
        });
        onRefresh();
    }

    /**
     * 时间选择初始化
     */
    private void initView(){
        monthPickerDialog=new MonthPickerDialog(this);
        monthPickerDialog.setOnCancelListener(this);
        monthPickerDialog.setOnMonthPickerListener(this);
        Calendar calendar=Calendar.getInstance();
        int year=calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so a raw 2 becomes 3. It is then padded to "03", giving a
        // "YYYY-MM" text.
        int month=calendar.get(Calendar.MONTH)+1;
        StringBuilder sb=new StringBuilder();
        sb.append(year);
        sb.append("-");
        if(month<10)
        sb.append("0");
        sb.append(month);
        searchBar.setText(sb.toString());

    }

    @Override
    public void onRefresh() {
        // The new month is read from the bar here. onDataSet relies on this, because it sets the
        // text just before calling onRefresh.
        date=searchBar.getText().toString();
        refreshLayout.setRefreshing(true);
        page=1;
        firstQueryTime="";
        rows=0;
        // The list is emptied at once, so old rows never show while the new month loads.
        dataList.clear();
        adapter.notifyDataSetChanged();
        requestSeq++;
        loadData();
    }

    @Override
    public void onLoad() {
        // Paging stops once the pages already requested cover the total. For rows=32, page 1 gives
        // 15<32 and page 2 loads, 30<32 and page 3 loads, then 45>=32 stops. Before the first
        // reply, rows is 0, so onLoad does nothing.
        if(page*15>=rows){
            return;
        }
        page++;
        loadData();
    }

    private void loadData() {
        pagination.setFirstQueryTime(firstQueryTime);
        pagination.setPage(page);
        // The page size of 15 here must match the 15 used in onLoad's check.
        pagination.setRows(15);
        requestObject.setPagination(pagination);
        param.setDate(date);
        requestObject.setParam(param);
        final int seq=requestSeq;
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1034, new HttpTool.HttpCallBack<AwardListResponseObject>() {
            @Override
            public void onSuccess(AwardListResponseObject o) {
                // A reply for a superseded refresh is discarded. The refresh indicator is left
                // running for the newer request to clear.
                if(seq!=requestSeq){
                    return;
                }
                rows=o.getTotalCount();
                firstQueryTime=o.getFirstQueryTime();
                List<AwardListResponseParam> recordList = o.getRecordList();
                // Records are appended, so each page extends the list built since the last
                // refresh.
                dataList.addAll(recordList);
                adapter.notifyDataSetChanged();
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
            }

            @Override
            public void onError(AwardListResponseObject o) {
                // A failed next-page load rolls page back, so the next onLoad asks for the same
                // page again. Page 1 is never decremented, and neither is a page from a stale
                // request.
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
    public void onCancel() {
        monthPickerDialog.dismiss();
    }

    @Override
    public void onDataSet(int year, int month) {
        // This uses the same "YYYY-MM" zero-padding as initView, so onRefresh sends the same
        // format.
        StringBuilder sb=new StringBuilder();
        sb.append(year);
        sb.append("-");
        if(month<10)
            sb.append("0");
        sb.append(month);
        searchBar.setText(sb.toString());
        monthPickerDialog.dismiss();
        onRefresh();
    }

    private void initAdapter() {
        dataList = new ArrayList<>();
        // The adapter is backed by dataList itself. Rows change only by changing that list and
        // then calling notifyDataSetChanged.
        adapter = new CustomBaseAdapter<AwardListResponseParam>(dataList, R.layout.activity_bonus_list_item) {
            @Override
            public void bindView(ViewHolder holder, AwardListResponseParam obj) {
                TextView codeView= (TextView) holder.getView(R.id.item_code);
                TextView loanMoneyView = (TextView) holder.getView(R.id.item_load_money);
                TextView bonusMoneyView = (TextView)holder.getView(R.id.item_bonus);
                TextView dateView = (TextView) holder.getView(R.id.item_date);
                codeView.setText(obj.getContractNo());
                // Both amounts are shown as returned, prefixed with "¥"; the text is not
                // formatted.
                loanMoneyView.setText("¥"+obj.getLoanMoney());
                bonusMoneyView.setText("¥"+obj.getAwardMoney());
                dateView.setText(obj.getCreateDate());
            }
        };
        listView.setAdapter(adapter);
    }


}
