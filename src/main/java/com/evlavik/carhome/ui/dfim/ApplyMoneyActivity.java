/*
 * Shows a paged list of loan items, each row with name, creation date, contract money, monthly
 * payment and term in months. Rows are fetched 15 at a time from URL_1022 through HttpTool and
 * shown by a CustomBaseAdapter over dataList. Pull-to-refresh runs onRefresh, which resets paging
 * and clears the list, and reaching the end runs onLoad for the next page; both load through
 * loadData. The loadSeq counter lets each response check it still belongs to the latest refresh,
 * and the firstQueryTime returned by the server is sent with later page requests. A RESULT_OK from
 * a started activity reloads from page one.
 */
package com.evlavik.carhome.ui.dfim;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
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
import com.evlavik.model.request.loan.LoanListRequestObject;
import com.evlavik.model.request.loan.LoanListRequestParam;
import com.evlavik.model.response.loan.LoanListResponseObject;
import com.evlavik.model.response.loan.LoanListResponseObjectData;
import com.evlavik.model.response.loan.LoanListResponseParam;

import java.util.ArrayList;
import java.util.List;

public class ApplyMoneyActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.ILoadListener {

    private RefreshLayout refreshLayout;
    private ListView listView;
    private CustomBaseAdapter<LoanListResponseParam> adapter;
    private String[] models;
    private int page;
    /**
     * Incremented on every refresh; each request captures it, and a reply whose captured value no
     * longer matches is dropped, so a slow reply from before a refresh cannot append to the
     * cleared list.
     */
    private int loadSeq;

    private String firstQueryTime;
    /**
     * Total rows reported by the server; it is 0 after a refresh until the first reply, so onLoad
     * does nothing in between.
     */
    private int count;
    private ArrayList<LoanListResponseParam> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_money);

        initAdapter();
        initTitleView();
        topTitleView.setText("签署合同");
        listView = (ListView) findViewById(R.id.list_view);
        refreshLayout = (RefreshLayout) findViewById(R.id.refresh);
        refreshLayout.setOnLoadListener(this);
        refreshLayout.setOnRefreshListener(this);
        listView.setAdapter(adapter);
        // Runs last because it needs refreshLayout and the adapter already attached.
        onRefresh();
    }

    private void initAdapter() {
        dataList = new ArrayList<>();
        adapter = new CustomBaseAdapter<LoanListResponseParam>(dataList, R.layout.fragment_order_manager_item) {
            @Override
            public void bindView(ViewHolder holder, LoanListResponseParam obj) {

                TextView view1 = (TextView) holder.getView(R.id.view1);
                TextView view2 = (TextView) holder.getView(R.id.view2);
                TextView view3 = (TextView) holder.getView(R.id.view3);
                TextView view4 = (TextView) holder.getView(R.id.view4);

                view1.setText("客户姓名：");
                view2.setText("合同金额：");
                view3.setText("月供金额：");
                view4.setText("贷款期限：");

                TextView name = (TextView) holder.getView(R.id.name);
                TextView time = (TextView) holder.getView(R.id.time);
                TextView price = (TextView) holder.getView(R.id.price);
                TextView first_pay = (TextView) holder.getView(R.id.first_pay);
                TextView time_limit = (TextView) holder.getView(R.id.time_limit);
                TextView state = (TextView) holder.getView(R.id.state);
                state.setVisibility(View.GONE);
                Button add_btn = (Button) holder.getView(R.id.add_btn);

                name.setText(obj.getName());
                time.setText(obj.getCreateDate());
                price.setText("¥" + obj.getContractMoney());
                first_pay.setText("¥" + obj.getMonthProvideMoney());
                time_limit.setText(obj.getAccountTerm() + "个月");

                // Clearing the item view's listener leaves row taps without effect.
                holder.getItemView().setOnClickListener(null);
                add_btn.setText("签署合同");
                add_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

            }
        };

    }


    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        loadSeq++;
        page = 1;
        // 重新刷新时，值设为1
        firstQueryTime = "";
        dataList.clear();
        adapter.notifyDataSetChanged();
        count = 0;
        loadData();
    }

    @Override
    public void onLoad() {
        // Stops once the loaded pages cover the total: with count 40, pages 1 (15) and 2 (30) go
        // on to the next page, while page 3 (45 ≥ 40) returns.
        if (page * 15 >= count) {
            return;
        }
        page = page + 1;
        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            onRefresh();
        }

    }

    private void loadData() {
        // 第二次访问为列表页面时，传当前列表的时间，第一次访问，传空字符串
        PaginationBaseObject paginationVo = new PaginationBaseObject();
        // Empty for the first page after a refresh; later pages send the time returned by the
        // previous response.
        paginationVo.setFirstQueryTime(firstQueryTime);
        paginationVo.setRows(15);
        paginationVo.setPage(page);
        // Captured so the callbacks judge the request they belong to, not the fields as they stand
        // when the reply arrives.
        final int requestPage = page;
        final int seq = loadSeq;


        LoanListRequestObject item = new LoanListRequestObject();
        item.setPagination(paginationVo);
        LoanListRequestParam loanListRequestParam = new LoanListRequestParam();
        item.setParam(loanListRequestParam);

        HttpTool.getInstance().post(item, URLConfig.URL_1022, new HttpTool.HttpCallBack<LoanListResponseObject>() {
            @Override
            public void onSuccess(LoanListResponseObject result) {
                if (seq != loadSeq) {
                    return;
                }
                LoanListResponseObjectData data = result.getData();
                count = data.getTotal();
                firstQueryTime = data.getFirstQueryTime();
                List<LoanListResponseParam> list = data.getList();
                dataList.addAll(list);
                adapter.notifyDataSetChanged();
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
            }

            @Override
            public void onError(LoanListResponseObject result) {
                if (seq != loadSeq) {
                    return;
                }
                // A failed later page rolls page back, so the next onLoad asks for the same page
                // again; a failed first page keeps page at 1.
                if (requestPage > 1) {
                    page = requestPage - 1;
                }
                ToastView.show(result.getMessage());
                // Both indicators are cleared on error as well as on success, so neither spinner
                // stays on.
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
            }
        });

    }
}
