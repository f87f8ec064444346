/*
 * Shows one status page of the loan list. It fetches records from URL_1022 in pages of 15,
 * filtered by the status code given as the first argument plus any search filters, into a ListView
 * inside a RefreshLayout. onRefresh resets paging and clears the rows. onLoad asks for the next
 * page while rows remain, and loadDataFromServer builds the request and appends each response's
 * records. requestSeq tags every request so that only the newest response changes the list.
 * Tapping a row opens ApplyLoanFileActivity, and a result code of 2 from it reloads from page 1.
 */
package com.evlavik.carhome.ui.dfim;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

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

/**
 * A simple {@link Fragment} subclass.
 */
public class MoneyManagerFragment extends Fragment implements RefreshLayout.ILoadListener, SwipeRefreshLayout.OnRefreshListener {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * mParam1 is the status code this page filters on; "0" means no status filter.
     */
    private String mParam1;
    private String mParam2;

    private View view;

    private RefreshLayout refreshLayout;
    private ListView listView;

    private ArrayList<OrderManagerData> dataList;
    private CustomBaseAdapter<OrderManagerData> adapter;
    /**
     * Empty after a refresh, then replaced by the value in each successful response, so later
     * pages send the value the server returned.
     */
    private String firstQueryTime;
    /**
     * page is 1-based, count is the total from the last successful response, and requestSeq is
     * raised once per request.
     */
    private int page;
    private int count;
    private int requestSeq;

    private int defaultColor;
    private int checkColor;

    private String companyId;
    private String startDate;
    private String endDate;
    private String card;
    private String name;
    private String spCode;
    private String code;
    private String projectStatus;

    /**
     * One list row. contractStatus is not set by the constructor; onSuccess assigns it afterwards.
     */
    private class OrderManagerData{
        String orderId;
        String name;
        String time;
        String price;
        String firstPay;
        String timeLimit;
        String state;
        String contractStatus;

        /**
         * The parameter order differs from the field order: time comes sixth, after timeLimit, and
         * onSuccess passes the create date in that slot.
         */
        OrderManagerData(String orderId, String name, String price, String firstPay, String timeLimit, String time, String state){
            this.orderId = orderId;
            this.name = name;
            this.price = price;
            this.firstPay = firstPay;
            this.timeLimit = timeLimit;
            this.time = time;
            this.state = state;
        }
    }

    public MoneyManagerFragment() {
        // Required empty public constructor
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MoneyManagerFragment.
     */
    public static MoneyManagerFragment newInstance(String param1, String param2) {
        // The arguments go into a Bundle so the framework can give them back when it recreates the
        // fragment.
        MoneyManagerFragment fragment = new MoneyManagerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        defaultColor = ContextCompat.getColor(getContext(), R.color.lightGrey);
        checkColor = ContextCompat.getColor(getContext(), R.color.button_color);

        // The row list and adapter are made once per fragment instance, so a rebuilt view reuses
        // rows already loaded.
        initAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated, wired and first loaded only once. Later calls reuse it and detach
        // it from its old parent, because a View with a parent cannot be added to another; no new
        // load starts on reuse.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_money_manager, null);
            refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh);
            listView = (ListView) view.findViewById(R.id.list_view);
            refreshLayout.setOnLoadListener(this);
            refreshLayout.setOnRefreshListener(this);

            listView.setAdapter(adapter);
            onRefresh();
        } else {
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(view);
            }
        }
        return view;
    }

    private void initAdapter() {
        dataList = new ArrayList<>();

        adapter = new CustomBaseAdapter<OrderManagerData>(dataList, R.layout.fragment_order_manager_item) {
            @Override
            public void bindView(ViewHolder holder, OrderManagerData obj) {
                TextView tv1 = (TextView) holder.getView(R.id.view1);
                TextView tv2 = (TextView) holder.getView(R.id.view2);
                TextView tv3 = (TextView) holder.getView(R.id.view3);
                TextView tv4 = (TextView) holder.getView(R.id.view4);
                tv1.setText("客户姓名：");
                tv2.setText("合同金额：");
                tv3.setText("月供金额：");
                tv4.setText("贷款期限：");

                TextView tv_name = (TextView) holder.getView(R.id.name);
                TextView tv_time = (TextView) holder.getView(R.id.time);
                TextView tv_price = (TextView) holder.getView(R.id.price);
                TextView tv_first_pay = (TextView) holder.getView(R.id.first_pay);
                TextView tv_time_limit = (TextView) holder.getView(R.id.time_limit);
                TextView tv_state = (TextView) holder.getView(R.id.state);
                Button button = (Button) holder.getView(R.id.add_btn);
                tv_name.setText(obj.name);
                tv_time.setText(obj.time);
                tv_price.setText("¥" + obj.price);
                tv_first_pay.setText("¥" + obj.firstPay);
                tv_time_limit.setText(obj.timeLimit + "个月");

                holder.getItemView().setOnClickListener(null);
                // Maps the row's status code to its label text; "D9" and "D10" are the codes the
                // activity's last two pages filter on.
                if ("D1".equals(obj.state)){
                    tv_state.setText("审批中");
                }else if ("D2".equals(obj.state)){
                    tv_state.setText("待签约");
                }else if ("D3".equals(obj.state)){
                    tv_state.setText("已签署");
                }else if ("D6".equals(obj.state)){
                    tv_state.setText("现行");
                }else if ("D7".equals(obj.state)){
                    tv_state.setText("逾期");
                }else if ("D8".equals(obj.state)){
                    tv_state.setText("结清");
                }else if ("D9".equals(obj.state)){
                    tv_state.setText("未通过");
                }else if ("D10".equals(obj.state)){
                    tv_state.setText("已通过");
                }
                button.setVisibility(View.GONE);

                holder.getItemView().setOnClickListener(null);
                // A "D9" row opens the loan file screen in mode 1 with the signing title, and any
                // other row opens mode 3 with the details title. Both use request code 2011, and
                // since this fragment is passed, the result returns to this fragment's
                // onActivityResult.
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("D9".equals(obj.state)) {
                            ApplyLoanFileActivity.startApplyLoanFileActivity(MoneyManagerFragment.this, obj.orderId, obj.contractStatus, 1, 2011, "签署合同");
                        }else{
                            ApplyLoanFileActivity.startApplyLoanFileActivity(MoneyManagerFragment.this, obj.orderId, obj.contractStatus, 3, 2011, "合同详情");
                        }
                    }
                });
            }
        };
    }

    @Override
    public void onRefresh() {
        // Paging is reset and the old rows are cleared and redrawn before the request, so they
        // vanish at once. The empty firstQueryTime means the first page is sent without an earlier
        // query time.
        refreshLayout.setRefreshing(true);
        page = 1;
        count = 0;
        dataList.clear();
        adapter.notifyDataSetChanged();
        firstQueryTime = "";
        loadDataFromServer();
    }

    @Override
    public void onLoad() {
        // With count 32: page 1 gives 15 < 32, so page 2 loads; then 30 < 32, so page 3 loads;
        // then 45 >= 32 stops. Before any success count is 0, so nothing loads.
        if (page * 15 >= count) {
            return;
        }
        page++;
        loadDataFromServer();
    }

    private void loadDataFromServer() {
        // For "0" projectStatus is never assigned, stays null, and the request carries no status.
        if (!TextUtils.equals("0", mParam1)) {
            projectStatus = mParam1;
        }
        PaginationBaseObject pagination = new PaginationBaseObject();
        pagination.setFirstQueryTime(firstQueryTime);
        // Must match the 15 used in onLoad, or the end-of-list test would be off.
        pagination.setRows(15);
        pagination.setPage(page);

        LoanListRequestObject requestObject = new LoanListRequestObject();
        requestObject.setPagination(pagination);

        LoanListRequestParam param = new LoanListRequestParam();
        param.setProjectStatus(projectStatus);
        param.setCustomerName(name);
        param.setIdCard(card);
        param.setPosCode(companyId);
        param.setSpCode(spCode);
        param.setStartDate(startDate);
        param.setEndDate(endDate);
        requestObject.setParam(param);
        // A refresh that starts while an older request is pending raises requestSeq. The older
        // callbacks then fail the check and return, so their rows never land after the list was
        // cleared.
        final int seq = ++requestSeq;
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1022, new HttpTool.HttpCallBack<LoanListResponseObject>() {
            @Override
            public void onSuccess(LoanListResponseObject response) {
                if (seq != requestSeq) {
                    return;
                }
                LoanListResponseObjectData dataSource = response.getData();
                // Total and query time are overwritten on each success while the rows are
                // appended, so page 2 lands after page 1.
                count = dataSource.getTotal();
                firstQueryTime = dataSource.getFirstQueryTime();
                List<LoanListResponseParam> recordList = dataSource.getList();
                for (LoanListResponseParam data : recordList) {
                    OrderManagerData orderManagerData = new OrderManagerData(data.getProjectCode(), data.getName(), data.getContractMoney(), data.getMonthProvideMoney(), data.getAccountTerm(), data.getCreateDate(), data.getStatus());
                    String contractStatus = data.getContractStatus();
                    orderManagerData.contractStatus = contractStatus;
                    dataList.add(orderManagerData);
                }
                adapter.notifyDataSetChanged();
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
            }

            @Override
            public void onError(LoanListResponseObject response) {
                if (seq != requestSeq) {
                    return;
                }
                // A failed load-more rolls page back so the next onLoad retries the same page;
                // page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                ToastView.show(response.getMessage());
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 2 reloads; any other code, RESULT_OK included, leaves the list as it
        // is.
        if (resultCode == 2) {
            onRefresh();
        }
    }

    /**
     * Stores the filter values, then restarts from page 1; every list request sends them.
     */
    public void searchData(String companyId, String startDate, String endDate, String card, String name, String spCode) {
        // Each call replaces all six filters; a null argument clears that filter for later
        // requests.
        this.companyId = companyId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.card = card;
        this.name = name;
        this.spCode = spCode;
        onRefresh();
    }
}
