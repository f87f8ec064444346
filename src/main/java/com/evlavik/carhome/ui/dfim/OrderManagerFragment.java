/*
 * Shows a paged list of loan orders for one status and lets each row open the screen that fits its
 * state. The status comes from the first fragment argument: "0" reads draft entries from cloud
 * storage, "D2" and "D3" use the contract list endpoint, and anything else uses the general order
 * list endpoint. onRefresh clears the shared dataList and resets the paging state; onLoad asks for
 * the next 15 rows; both fill dataList and then notify the adapter. The adapter's bindView maps
 * each row's state code to its labels, amounts, buttons and click targets. Draft rows can be
 * deleted from cloud storage with a long press.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
import com.evlavik.carhome.cloudStorage.CloudStoreHttp;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.widget.RefreshLayout;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.loan.LoanListRequestObject;
import com.evlavik.model.request.loan.LoanListRequestParam;
import com.evlavik.model.request.report.ReportListRequestObject;
import com.evlavik.model.request.report.ReportListRequestParam;
import com.evlavik.model.response.loan.LoanListResponseObject;
import com.evlavik.model.response.loan.LoanListResponseObjectData;
import com.evlavik.model.response.loan.LoanListResponseParam;
import com.evlavik.model.response.report.ReportListResponseObject;
import com.evlavik.model.response.report.ReportListResponseObjectData;
import com.evlavik.model.response.report.ReportListResponseParam;
import com.orhanobut.logger.Logger;
import com.sensetime.stlivenesslibrary.util.ACache;
import com.sensetime.stlivenesslibrary.util.CacheConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link OrderManagerFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link OrderManagerFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OrderManagerFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.ILoadListener {
    /**
     * Bundle keys used by newInstance to store the arguments and by onCreate to read them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Status value for cloud draft entries; as mParam1 it selects the cloud query, and as a row
     * state it marks a draft row in bindView.
     */
    public static final String TEMP_SAVE = "0";
    /**
     * Status value meaning every order; it is turned into a null projectStatus before a request is
     * sent.
     */
    public static final String ALL = "-1";
    /**
     * Status filter for this list, taken from the first argument; onRefresh and onLoad use it to
     * pick the data source and the status to query.
     */
    private String mParam1;
    private String mParam2;
    private RefreshLayout refreshLayout;
    private ListView listView;
    /**
     * The adapter is built around dataList, so rows are changed by editing dataList and then
     * calling notifyDataSetChanged.
     */
    private CustomBaseAdapter<OrderManagerData> adapter;
    private ArrayList<OrderManagerData> dataList;

    private OnFragmentInteractionListener mListener;
    private View view;
    /**
     * Cache read on each long press to decide whether the delete-draft dialog may open.
     */
    private ACache aCache;
    /**
     * Text colour for the state label: defaultColor on draft rows, checkColor on every other row.
     */
    private int defaultColor;
    private int checkColor;
    /**
     * Total row count reported by the last server page; onLoad compares it with page * 15 to stop
     * loading more.
     */
    private int count;
    /**
     * Empty for the first page; after that it holds the server's value and is sent back with each
     * later page request.
     */
    private String firstQueryTime;
    /**
     * Status sent as projectStatus; null when the list shows every status.
     */
    private String modes;
    /**
     * The filter fields from here to userId start as null; searchData sets the six used by
     * putFilters, and they stay in force for every later refresh and page load.
     */
    private String name;
    private String startDate;
    private String endDate;
    private String spCode;
    private String posCode;
    private String card;
    private String userId;
    /**
     * Holds the delete-draft dialog so that its cancel button can dismiss it.
     */
    AlertDialog alertDialog;
    /**
     * One-based page number; each request asks for 15 rows at this page.
     */
    private int page = 1;

    public OrderManagerFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment OrderManagerFragment.
     */
    public static OrderManagerFragment newInstance(String param1, String param2) {
        // param1 becomes the status filter read in onCreate, so it has to be one of the values
        // onRefresh and bindView know about.
        OrderManagerFragment fragment = new OrderManagerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments both parameters stay null, and onRefresh then uses the general order
        // list endpoint with a null status.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // Colours and cache are set up here, before any view exists, because bindView and the
        // long-press handler read them.
        aCache = ACache.get(getActivity());
        defaultColor = ContextCompat.getColor(getContext(), R.color.lightGrey);
        checkColor = ContextCompat.getColor(getContext(), R.color.button_color);
        // The adapter must exist before onCreateView, which attaches it to the ListView and starts
        // the first load.
        initAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The inflated view is kept in a field, so it is built and loaded only once per fragment
        // instance; a later call reuses it as it is.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_order_manager, null);
            refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh);
            listView = (ListView) view.findViewById(R.id.list_view);
            refreshLayout.setOnLoadListener(this);
            refreshLayout.setOnRefreshListener(this);
            listView.setAdapter(this.adapter);
            // The first load runs only when the view is first built, so returning to a reused view
            // does not fetch again.
            onRefresh();
        } else {
            // A reused view may still belong to the previous container; it is removed from there,
            // because a view that already has a parent cannot be added to another.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }


    private void initAdapter() {

        dataList = new ArrayList<>();
        // One anonymous adapter serves every status; bindView chooses the labels and actions from
        // each row's state.
        adapter = new CustomBaseAdapter<OrderManagerData>(dataList, R.layout.fragment_order_manager_item) {
            // This dialog field belongs to the adapter and is separate from the fragment's
            // alertDialog; showJujue stores its dialog here so the cancel button can dismiss it.
            AlertDialog alertDialog;

            @Override
            public void bindView(final ViewHolder holder, final OrderManagerData obj) {
                TextView view1 = (TextView) holder.getView(R.id.view1);
                TextView view2 = (TextView) holder.getView(R.id.view2);
                TextView view3 = (TextView) holder.getView(R.id.view3);
                TextView view4 = (TextView) holder.getView(R.id.view4);
                TextView view5 = (TextView) holder.getView(R.id.view5);
                TextView tvJujue = (TextView) holder.getView(R.id.tv_jujue);
                // List rows are recycled, so labels, visibility and listeners are first set back
                // to the draft/default layout; the state branches below then change only what
                // differs.
                view1.setText("客户姓名：");
                view2.setText("发票金额：");
                view3.setText("首付金额：");
                view4.setText("贷款期限：");
                view5.setVisibility(View.GONE);
                tvJujue.setVisibility(View.GONE);
                // Clearing the reason link's listener stops a recycled row from keeping a click
                // action that belongs to another order.
                tvJujue.setOnClickListener(null);

                TextView name = (TextView) holder.getView(R.id.name);
                TextView time = (TextView) holder.getView(R.id.time);
                TextView price = (TextView) holder.getView(R.id.price);
                TextView first = (TextView) holder.getView(R.id.first_pay);
                TextView timeLimit = (TextView) holder.getView(R.id.time_limit);
                final TextView state = (TextView) holder.getView(R.id.state);
                final TextView state2 = (TextView) holder.getView(R.id.state2);
                TextView optionsTv = (TextView) holder.getView(R.id.options);
                Button addbtn = (Button) holder.getView(R.id.add_btn);
                optionsTv.setVisibility(View.GONE);

                name.setText(obj.name);
                time.setText(obj.time);
                price.setText(obj.price);
                first.setText(obj.firstPay);
                timeLimit.setText(obj.timeLimit);
                view4.setVisibility(View.VISIBLE);
                timeLimit.setVisibility(View.VISIBLE);

                // The row click listener and the add button are reset for the same reason; only
                // the branch for the current state attaches new ones.
                holder.getItemView().setOnClickListener(null);
                addbtn.setVisibility(View.GONE);
                state.setVisibility(View.VISIBLE);
                state2.setVisibility(View.GONE);
                addbtn.setOnClickListener(null);
                //0 暂存
                if (TextUtils.equals(TEMP_SAVE, obj.state)) {
                    state.setTextColor(defaultColor);
                    state.setText("暂存");
                    holder.getItemView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AddOrderActivity.startAddOrderActivity(getActivity(), obj.orderId);
                        }
                    });
                    /** 当云端暂存可见*/
                    holder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // Deleting is allowed only when the cached DELETECLOUD value equals
                            // DELETECLOUD_VISIBLE; any other value, including a missing one, makes
                            // the long press do nothing.
                            String deleteCloud = aCache.getAsString(CacheConfig.DELETECLOUD);
                            if (CacheConfig.DELETECLOUD_VISIBLE.equals(deleteCloud)) {
                                // The position is read when the long press happens and passed on,
                                // so a successful delete later removes that row from the adapter.
                                showDeleteCloudDialog(obj.orderId, holder.getItemPosition());
                            }
                            // Returning true marks the long press as handled even when no dialog
                            // opens.
                            return true;
                        }
                    });

                } else {
                    // The state codes from here on each set their own state text; the codes
                    // matched here are D1 to D15 and B1.
                    if ("D1".equals(obj.state)) {
                        state.setText("审批中");
                    } else if ("D2".equals(obj.state)) {
                        // D2 rows hide the plain state label and use state2 instead, then switch
                        // the four labels to approved amount, monthly payment and approved term.
                        state.setVisibility(View.GONE);

                        String contractStatus = obj.getContractStatus();
                        // Only a contract status of "4" shows the reason link on a D2 row; any
                        // other value, null included, hides it.
                        if ("4".equals(contractStatus)) {
                            tvJujue.setVisibility(View.VISIBLE);
                            tvJujue.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //拒绝原因
                                    String reason = obj.getFallbackReason();
                                    showJujue(reason);
                                }
                            });

                        } else {
                            tvJujue.setVisibility(View.GONE);
                        }
                        state2.setText("待签约");
                        state2.setVisibility(View.VISIBLE);
                        view1.setText("客户姓名：");
                        view2.setText("批复金额：");
                        view3.setText("月供金额：");
                        view4.setText("批复期限：");
                        view5.setVisibility(View.VISIBLE);
                        optionsTv.setVisibility(View.VISIBLE);

                        name.setText(obj.name);
                        // adviceGuaSum and adviceGuaTerm are "0" unless the contract endpoint
                        // filled them, so a row without them shows "¥0" and "0个月".
                        price.setText("¥" + obj.adviceGuaSum);
                        first.setText("¥" + obj.getMonthProvideMoney());
                        timeLimit.setText(obj.adviceGuaTerm + "个月");
                        optionsTv.setText(obj.directorOpinion);
                        // The add button gets the same routing as a D2 row click: a capital source
                        // of "3" opens SignatureActivity, any other value opens the upload screen
                        // in mode 1.
                        addbtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //跳转待签约详情
                                boolean isJTB = false;
                                String capitalSource = obj.getCapitalSource();
                                // The switch marks only "3" as isJTB; every other capital source
                                // string takes the default path.
                                switch (capitalSource) {
                                    case "3":
                                        isJTB = true;
                                        break;
                                }
                                //非金通包跳转图片上传页
                                if (!isJTB) {
                                    ApplyLoanFileActivity.startApplyLoanFileActivity(OrderManagerFragment.this, obj.orderId, obj.getContractStatus(), 1,
                                            2011, "签署合同");
                                } else {
                                    SignatureActivity.startSignatureActivity(OrderManagerFragment.this, obj.orderId, obj.getCapitalSource(), 2009);
                                }
                            }
                        });

                    } else if ("D3".equals(obj.state)) {
                        //已签署
                        state2.setText("已签署");
                        // D3 rows use the same approved-amount layout as D2 but add no button
                        // action and no reason link.
                        state.setVisibility(View.GONE);
                        state2.setVisibility(View.VISIBLE);
                        //显示月供金额
                        view1.setText("客户姓名：");
                        view2.setText("批复金额：");
                        view3.setText("月供金额：");
                        view4.setText("批复期限：");
                        view5.setVisibility(View.VISIBLE);
                        optionsTv.setVisibility(View.VISIBLE);
                        name.setText(obj.name);
                        price.setText("¥" + obj.adviceGuaSum);
                        first.setText("¥" + obj.getMonthProvideMoney());
                        timeLimit.setText(obj.adviceGuaTerm + "个月");
                        optionsTv.setText(obj.directorOpinion);
                    } else if ("D4".equals(obj.state)) {
                        //抵押登记
                        state.setText("抵押登记");

                    } else if ("D5".equals(obj.state)) {
                        state.setText("已抵押");
                    } else if ("D6".equals(obj.state)) {
                        state.setText("现行");
                    } else if ("D7".equals(obj.state)) {
                        state.setText("逾期");
                    } else if ("D8".equals(obj.state)) {
                        state.setText("结清");
                    } else if ("D9".equals(obj.state)) {
                        state.setText("放款失败");
                    } else if ("D10".equals(obj.state)) {
                        state.setText("放款成功");
                    } else if ("D11".equals(obj.state)) {
                        state.setText("贷后合同未上传");
                    } else if ("D12".equals(obj.state)) {
                        state.setText("贷后合已上传");
                    } else if ("D13".equals(obj.state)) {
                        // D13, D15 and B1 all show the reason link, which opens the adapter's
                        // showJujue dialog with the row's fallbackReason.
                        state.setText("已拒绝");
                        tvJujue.setVisibility(View.VISIBLE);
                        tvJujue.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //拒绝原因
                                String reason = obj.getFallbackReason();
                                showJujue(reason);
                            }
                        });


                    } else if ("D14".equals(obj.state)) {
                        state.setText("退货未结清");

                    } else if ("D15".equals(obj.state)) {
                        state.setText("已取消");
                        tvJujue.setVisibility(View.VISIBLE);
                        tvJujue.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //拒绝原因
                                String reason = obj.getFallbackReason();
                                showJujue(reason);
                            }
                        });


                    } else if ("B1".equals(obj.state)) {
                        /** 状态：退回  B1*/
                        state.setText("退回");
                        tvJujue.setVisibility(View.VISIBLE);
                        tvJujue.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //拒绝原因
                                String reason = obj.getFallbackReason();
                                showJujue(reason);
                            }
                        });

                    } else {
                        //未知状态一律不显示。
                        tvJujue.setVisibility(View.GONE);
                        // A state with no match leaves the state label empty and hides the reason
                        // link.
                        state.setText("");
                    }
                    // Every state other than draft colours its label with checkColor, and the row
                    // click below sends it to a screen that depends on the state.
                    state.setTextColor(checkColor);
                    holder.getItemView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // B1 opens OrderUpdateActivity, D3 the contract detail (mode 3) or the
                            // signature screen, D2 the signing flow, and every other state opens
                            // OrderInfoActivity.
                            if ("B1".equals(obj.state)) {
                                // Started through the fragment so the result comes back to
                                // onActivityResult, which refreshes on result codes 1 and 2.
                                OrderUpdateActivity.startOrderUpdateActivity(OrderManagerFragment.this, obj.orderId, 2);
                            } else {
                                if ("D3".equals(obj.state)) {
                                    boolean isJTB = false;
                                    String capitalSource = obj.getCapitalSource();
                                    switch (capitalSource) {
                                        case "3":
                                            isJTB = true;
                                            break;
                                    }
                                    //非金通包跳转合同详情
                                    if (!isJTB) {
                                        ApplyLoanFileActivity.startApplyLoanFileActivity(OrderManagerFragment.this, obj.orderId, obj.getContractStatus(),
                                                3, 2011, "合同详情");
                                    } else {
                                        // For a D3 row with capital source "3" the signature
                                        // screen gets an empty capital source, while the D2 path
                                        // passes the row's value.
                                        SignatureActivity.startSignatureActivity(OrderManagerFragment.this, obj.orderId, "", 2009);
                                    }
                                } else if ("D2".equals(obj.state)) {//待签约
                                    boolean isJTB = false;
                                    String capitalSource = obj.getCapitalSource();
                                    switch (capitalSource) {
                                        case "3":
                                            isJTB = true;
                                            break;
                                    }
                                    //非金通包跳转图片上传页
                                    if (!isJTB) {
                                        ApplyLoanFileActivity.startApplyLoanFileActivity(OrderManagerFragment.this, obj.orderId, obj.getContractStatus(), 1,
                                                2011, "签署合同");
                                    } else {
                                        SignatureActivity.startSignatureActivity(OrderManagerFragment.this, obj.orderId, obj.getCapitalSource(), 2009);
                                    }
                                } else {
                                    //跳转订单详情
                                    OrderInfoActivity.startOrderInfoActivity(getActivity(), obj.orderId);
                                }
                            }
                        }
                    });
                }
            }


            private void showJujue(String reason) {

                // The dialog shows the reason text as given; a null reason gives a dialog with a
                // title and no message.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("查看原因");

                builder.setMessage(reason);

                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Closes the dialog held in the adapter's field, which is the most recent
                        // one built by showJujue.
                        alertDialog.dismiss();
                    }
                });

                alertDialog = builder.create();
                alertDialog.show();
            }


        };
    }

    /**
     * 删除当前云端暂存
     */
    private void showDeleteCloudDialog(final String saveId, final int position) {
        // The confirm button starts the delete request; the cancel button closes the dialog
        // through the fragment's alertDialog field.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("确认删除该条云暂存数据");

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteCloudData(saveId, position);
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });
        alertDialog = builder.create();
        alertDialog.show();
    }

    private void deleteCloudData(final String saveId, final int position) {
        // Cloud delete by the draft's uuid; the row is removed only on success, and on failure
        // only the message is shown.
        CloudStoreHttp.newInstance().delete(saveId, new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String msg) {
                ToastView.show(msg);
            }

            @Override
            public void onSuccess(String msg, List<String> data) {
                ToastView.show(msg);
                // Removes by the position saved at the long press, so the list is not reloaded
                // after a delete.
                adapter.remove(position);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Starts a fresh first page: clears the rows, resets page to 1, count to 0 and
        // firstQueryTime to empty, then picks the data source from mParam1.
        refreshLayout.setRefreshing(true);
        dataList.clear();
        // The empty list is drawn at once, so old rows are gone while the request runs.
        adapter.notifyDataSetChanged();
        page = 1;
        count = 0;
        firstQueryTime = "";
        // For drafts the cloud query replaces both server endpoints; modes is not changed on this
        // path.
        if (TextUtils.equals(TEMP_SAVE, mParam1)) {
            //查询云端暂存
            findClond();
        } else {
            //后台服务器的状态都是大写加数字。不需要传 -1
            if (TextUtils.equals(ALL, mParam1)) {
                // "-1" becomes null so that no status filter is sent; any other value is sent
                // unchanged as the status code.
                modes = null;
            } else {
                modes = mParam1;
            }
            // D2 and D3 rows need approved amount, approved term and opinion, which only the
            // contract endpoint's response supplies.
            if (TextUtils.equals("D2", mParam1) || TextUtils.equals("D3", mParam1)) {
                loadFromServerContract();
            } else {
                loadFromServer();
            }
        }
    }

    private void loadFromServer() {
        // Asks URL_1017 for one page of orders with the current status and filters, turns each
        // result into an OrderManagerData and adds it after the rows already loaded.
        final ReportListRequestObject reportListRequestObject = new ReportListRequestObject();
        PaginationBaseObject paginationBaseObjectRequest = new PaginationBaseObject();
        // On page 1 this is the empty string set by onRefresh; later pages send the value returned
        // by the previous response.
        paginationBaseObjectRequest.setFirstQueryTime(firstQueryTime);
        paginationBaseObjectRequest.setPage(page);
        // 15 rows per page; onLoad uses the same 15 to work out whether more rows remain.
        paginationBaseObjectRequest.setRows(15);
        reportListRequestObject.setPagination(paginationBaseObjectRequest);
        ReportListRequestParam reportListRequestParam = new ReportListRequestParam();

        reportListRequestParam.setProjectStatus(modes);
        putFilters(reportListRequestParam);
        reportListRequestObject.setParam(reportListRequestParam);
        // Both callbacks write to dataList and the refresh widget, so the HttpTool callback is
        // expected on the UI thread.
        HttpTool.getInstance().post(reportListRequestObject, URLConfig.URL_1017, new HttpTool.HttpCallBack<ReportListResponseObject>() {
            @Override
            public void onSuccess(ReportListResponseObject responseObject) {
                ReportListResponseObjectData responseObjectData = responseObject.getData();
                // The stored time and total are overwritten by every response, so onLoad always
                // checks against the latest total.
                firstQueryTime = responseObjectData.getFirstQueryTime();
                count = responseObjectData.getTotal();
                List<ReportListResponseParam> reportListResponseParams = responseObjectData.getList();
                OrderManagerData orderManagerData;
                for (final ReportListResponseParam data : reportListResponseParams) {
                    // Price and down payment get a "¥" prefix and the term gets "个月" here, so the
                    // adapter shows them as they are.
                    orderManagerData = new OrderManagerData(data.getProjectCode(), data.getName(), "¥" + data.getInvoiceMoney().toString(), "¥" + data.getFirstMoney().toString(), data.getAccountTerm() + "个月", data.getCreateDate(), data.getStatus());
                    BigDecimal contractMoney = data.getContractMoney();
                    // A missing contract amount or monthly payment is stored as "0"; D2 and D3
                    // rows show the monthly payment as "¥0" in that case.
                    if (contractMoney != null) {
                        orderManagerData.setContractMoney(contractMoney.toString());
                    } else {
                        orderManagerData.setContractMoney("0");
                    }
                    BigDecimal monthProvideMoney = data.getMonthProvideMoney();
                    if (monthProvideMoney != null) {
                        orderManagerData.setMonthProvideMoney(monthProvideMoney.toString());
                    } else {
                        orderManagerData.setMonthProvideMoney("0");
                    }
                    orderManagerData.setContractStatus(data.getContractStatus());
                    orderManagerData.setCapitalSource(data.getCapitalSource());
                    orderManagerData.setFallbackReason(data.getFallbackReason());
                    orderManagerData.setAccountTerm(data.getAccountTerm());
                    dataList.add(orderManagerData);
                }
                // Rows are appended, not replaced, so a later page adds onto the earlier ones;
                // only onRefresh clears them.
                adapter.notifyDataSetChanged();
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
            }

            @Override
            public void onError(ReportListResponseObject errorMsg) {
                // On failure both the pull-to-refresh and load-more indicators stop, the rows
                // already shown stay, and the error is only logged.
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
                Logger.e("查询网络数据异常：" + errorMsg.getMessage());
            }
        });
    }

    private void loadFromServerContract() {
        // Same paging as loadFromServer but against URL_1022, whose rows also carry the approval
        // fields that the D2 and D3 layouts show.
        PaginationBaseObject paginationBaseObjectRequest = new PaginationBaseObject();
        paginationBaseObjectRequest.setFirstQueryTime(firstQueryTime);
        paginationBaseObjectRequest.setPage(page);
        paginationBaseObjectRequest.setRows(15);
        LoanListRequestObject orderInfoRequestObject = new LoanListRequestObject();
        orderInfoRequestObject.setPagination(paginationBaseObjectRequest);
        LoanListRequestParam loanListRequestParam = new LoanListRequestParam();
        loanListRequestParam.setProjectStatus(modes);
        putFilters(loanListRequestParam);
        orderInfoRequestObject.setParam(loanListRequestParam);
        HttpTool.getInstance().post(orderInfoRequestObject, URLConfig.URL_1022, new HttpTool.HttpCallBack<LoanListResponseObject>() {
            @Override
            public void onSuccess(LoanListResponseObject data) {
                LoanListResponseObjectData responseObjectData = data.getData();
                firstQueryTime = responseObjectData.getFirstQueryTime();
                count = responseObjectData.getTotal();
                List<LoanListResponseParam> list = responseObjectData.getList();
                OrderManagerData orderManagerData;
                for (final LoanListResponseParam data1 : list) {
                    // Invoice and down-payment fields have no source in this response, so they
                    // start as "¥0"; D2 and D3 rows replace them with approved amount and monthly
                    // payment.
                    orderManagerData = new OrderManagerData(data1.getProjectCode(), data1.getName(), "¥0", "¥0", data1.getAccountTerm() + "个月", data1.getCreateDate(), data1.getStatus());
                    String contractMoney = data1.getContractMoney();
                    String contractStatus = data1.getContractStatus();
                    orderManagerData.setContractStatus(contractStatus);
                    orderManagerData.setCapitalSource(data1.getCapitalSource());
                    // Here the amounts arrive as strings, so null and empty both become "0".
                    if (!TextUtils.isEmpty(contractMoney)) {
                        orderManagerData.setContractMoney(contractMoney.toString());
                    } else {
                        orderManagerData.setContractMoney("0");
                    }
                    String monthProvideMoney = data1.getMonthProvideMoney();
                    if (!TextUtils.isEmpty(monthProvideMoney)) {
                        orderManagerData.setMonthProvideMoney(monthProvideMoney.toString());
                    } else {
                        orderManagerData.setMonthProvideMoney("0");
                    }
                    orderManagerData.setAccountTerm(data1.getAccountTerm());
                    // Shown as the options text on D2 and D3 rows.
                    orderManagerData.directorOpinion = data1.getLastOpinion();
                    // When the approved sum or term is null the row keeps its default "0".
                    BigDecimal adviceGuaSum = data1.getAdviceGuaSum();
                    if (adviceGuaSum != null) {
                        orderManagerData.adviceGuaSum = adviceGuaSum.toString();
                    }
                    BigDecimal adviceGuaTerm = data1.getAdviceGuaTerm();
                    if (adviceGuaTerm != null) {
                        orderManagerData.adviceGuaTerm = adviceGuaTerm.toString();
                    }
                    orderManagerData.setFallbackReason(data1.getFallbackReason());
                    dataList.add(orderManagerData);
                }
                // Same ending as loadFromServer: redraw, then stop both indicators.
                adapter.notifyDataSetChanged();
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
            }

            @Override
            public void onError(LoanListResponseObject errorMsg) {
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
                Logger.e("查询网络数据异常：" + errorMsg.getMessage());
            }
        });


    }

    /**
     * The filters are stored and the list restarts from page 1; both list requests send them.
     */
    public void searchData(String posCode, String startDate, String endDate, String card, String name, String spCode) {
        // The stored filters are read by putFilters on every request until searchData is called
        // again.
        this.posCode = posCode;
        this.startDate = startDate;
        this.endDate = endDate;
        this.card = card;
        this.name = name;
        this.spCode = spCode;
        onRefresh();
    }

    private void putFilters(ReportListRequestParam param) {
        // Copies the six stored filters into a request; a filter never set stays null in the
        // request.
        param.setCustomerName(name);
        param.setIdCard(card);
        param.setPosCode(posCode);
        param.setSpCode(spCode);
        param.setStartDate(startDate);
        param.setEndDate(endDate);
    }

    @Override
    public void onLoad() {
        // For drafts the page number goes up but no request is sent.
        if (TextUtils.equals(TEMP_SAVE, mParam1)) {
            page++;
        } else {

            // Example: with count 40, page 2 gives 30, which is not more than 40, so page 3 is
            // asked for; next time 45 > 40 and loading stops.
            int loadCount = page * 15;
            if (loadCount > count) {//已加载的数量达到总数时不再加载
                return;
            }
            page++;
            //后台服务器的状态都是大写加数字。不需要传  -1
            if (TextUtils.equals(ALL, mParam1)) {
                // Same status mapping as onRefresh, repeated so that a load-more after searchData
                // uses the current status.
                modes = null;
            } else {
                modes = mParam1;
            }
            if (TextUtils.equals("D2", mParam1) || TextUtils.equals("D3", mParam1)) {//待签约
                loadFromServerContract();
            } else {
                loadFromServer();
            }
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code other than 1 or 2 leaves the list as it is; request codes are not
        // checked.
        if (resultCode == 1) {
            onRefresh();
        }
        else if (resultCode == 2) {
            onRefresh();
        }
    }

    public void onButtonPressed(Uri uri) {
        // The listener is present only between onAttach and onDetach.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement OnFragmentInteractionListener throws, so
        // every host has to implement it.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment does not keep a reference to the detached host.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the uri passed to onButtonPressed.
         */
        void onFragmentInteraction(Uri uri);
    }

    /**
     * One list row: the constructor fields hold display-ready text, and the other fields hold the
     * contract, approval and reason data that bindView reads for D-state and B1 rows.
     */
    private class OrderManagerData {
        private String contractStatus;
        private String contractMoney;
        private String monthProvideMoney;
        private String accountTerm;
        /***
         * 拒绝原因
         */
        String fallbackReason;
        String createDate;
        //资金来源
        private String capitalSource;

        /**
         * Defaults are used when a response leaves these out, so bindView never prints null for
         * them.
         */
        String directorOpinion = "";
        String adviceGuaSum = "0";
        String adviceGuaTerm = "0";

        public String getFallbackReason() {
            return fallbackReason;
        }

        public void setFallbackReason(String fallbackReason) {
            this.fallbackReason = fallbackReason;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getCapitalSource() {
            return capitalSource;
        }

        public void setCapitalSource(String capitalSource) {
            this.capitalSource = capitalSource;
        }

        String orderId;
        String name;
        /**
         * price, firstPay and timeLimit already include their "¥" or "个月" text when set by the
         * loaders.
         */
        String price;
        String firstPay;
        String timeLimit;
        String time;
        /**
         * State code that drives bindView: TEMP_SAVE for drafts or a server code such as D2 or B1.
         */
        String state;

        /**
         * orderId holds the project code for server rows and the uuid for cloud drafts; both are
         * passed to the screens opened from the row.
         */
        OrderManagerData(String orderId, String name, String price, String firstPay, String timeLimit, String time, String state) {
            this.orderId = orderId;
            this.name = name;
            this.price = price;
            this.firstPay = firstPay;
            this.timeLimit = timeLimit;
            this.time = time;
            this.state = state;
        }

        public String getContractStatus() {
            return contractStatus;
        }

        public void setContractStatus(String contractStatus) {
            this.contractStatus = contractStatus;
        }

        public String getContractMoney() {
            return contractMoney;
        }

        public void setContractMoney(String contractMoney) {
            this.contractMoney = contractMoney;
        }

        public String getMonthProvideMoney() {
            return monthProvideMoney;
        }

        public void setMonthProvideMoney(String monthProvideMoney) {
            this.monthProvideMoney = monthProvideMoney;
        }

        public String getAccountTerm() {
            return accountTerm;
        }

        public void setAccountTerm(String accountTerm) {
            this.accountTerm = accountTerm;
        }
    }

    /**
     * 查询暂存的云端数据
     */
    private void findClond() {
        // Loads every cloud draft in one call with no paging, parses each JSON entry into a draft
        // row, and appends it to the list that onRefresh cleared.
        CloudStoreHttp.newInstance().findAll("6", new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String msg) {
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
                ToastView.show(msg);
            }

            @Override
            public void onSuccess(String msg, List<String> data) {
                // The indicators stop before parsing, on success as well as on error.
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
                // A null result leaves the cleared list as it is and skips the redraw.
                if (data != null) {
                    for (String json : data) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // Each key that is missing or JSON null becomes an empty string; for
                            // example a draft without timelimitname shows just "个月".
                            String uuid = "";
                            String idCardName = "";
                            String price = "";
                            String firstPay = "";
                            String timeLimitName = "";
                            if (!jsonObject.isNull("uuid")) {
                                uuid = jsonObject.getString("uuid");
                            }
                            if (!jsonObject.isNull("idCardName")) {
                                idCardName = jsonObject.getString("idCardName");
                            }

                            if (!jsonObject.isNull("price")) {
                                price = jsonObject.getString("price");
                            }
                            if (!jsonObject.isNull("firstmoney")) {
                                firstPay = jsonObject.getString("firstmoney");
                            }
                            if (!jsonObject.isNull("timelimitname")) {
                                timeLimitName = jsonObject.getString("timelimitname");
                            }
                            String createDate = "";
                            // createDate is read with getString alone, so a missing key throws
                            // into this inner catch and the date stays empty.
                            try {
                                createDate = jsonObject.getString("createDate");
                            } catch (Exception e) {
                            }
                            // Every cloud entry gets TEMP_SAVE as its state, so bindView shows it
                            // as a draft and enables its long-press delete.
                            OrderManagerData orderManagerData = new OrderManagerData(uuid, idCardName, price, firstPay, timeLimitName + "个月", createDate, TEMP_SAVE);
                            dataList.add(orderManagerData);

                        } catch (Exception e) {
                            // An entry that is not valid JSON is logged and skipped; the remaining
                            // entries are still added.
                            Logger.e("查询6异常：" + e.getMessage());
                        }
                    }
                    // Redrawn once after every entry has been parsed.
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


}
