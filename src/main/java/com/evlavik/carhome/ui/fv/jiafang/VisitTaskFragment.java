/*
 * Shows one page-by-page list of home-visit tasks filtered by the visit state passed to
 * newInstance, and opens a detail screen for a tapped task. onViewCreated calls initDate, which
 * builds the adapter over datas, sets up the listeners and pagination object and makes the first
 * request; refresh, load-more and a successful return from the detail screen all go through
 * requestData. The same pageObj is sent with every request and only advanced after a non-empty
 * reply, so it carries the paging state between calls. Each row shows the customer, contract code,
 * issue date and a label derived from the task's visit state.
 */
package com.evlavik.carhome.ui.fv.jiafang;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.adapter.CustomBaseAdapter;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.widget.RefreshLayout;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.gps.GPSListRequestObject;
import com.evlavik.model.request.gps.GPSListRequestParam;
import com.evlavik.model.response.jiafang.JiaFangListResponseObject;
import com.evlavik.model.response.jiafang.JiaFangListResponseObjectData;
import com.evlavik.model.response.jiafang.JiaFangResponseParam;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class VisitTaskFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.ILoadListener {
    private static final String STATUE = "statue";
    /**
     * Visit-state filter read from the arguments; sent with each list request and passed on to the
     * detail screen.
     */
    private String statue ;
    private RefreshLayout refreshLayout;
    private ListView listView;
    private List<JiaFangResponseParam> datas;
    private CustomBaseAdapter<JiaFangResponseParam> mAdapter;
    /**
     * The one pagination object for this fragment: set on every request and moved forward after
     * each non-empty reply.
     */
    private PaginationBaseObject pageObj;
    private HttpTool httpTool;
    public VisitTaskFragment() {
    }
    /**
     * Keeps the filter in the arguments bundle so onCreate can read it back, including when the
     * system recreates the fragment.
     */
    public static VisitTaskFragment newInstance(String param1) {
        VisitTaskFragment fragment = new VisitTaskFragment();
        Bundle args = new Bundle();
        args.putString(STATUE, param1);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            statue = getArguments().getString(STATUE);
        }
        httpTool = HttpTool.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_gps, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh);
        listView = (ListView) view.findViewById(R.id.list_view);
        // Runs here because the adapter setup and first request need refreshLayout and listView,
        // which only exist once the view is inflated.
        initDate();
    }
    private void initDate(){
        datas = new ArrayList<>();
        mAdapter = new CustomBaseAdapter<JiaFangResponseParam>(datas,R.layout.fragment_gps_item) {
            @Override
            public void bindView(ViewHolder holder, final JiaFangResponseParam obj) {
                LinearLayout lyt1 = (LinearLayout) holder.getView(R.id.lyt_1);
                TextView view = (TextView) holder.getView(R.id.link_man);
                TextView view1 = (TextView) holder.getView(R.id.link_phone);
                TextView view2 = (TextView) holder.getView(R.id.time);
                TextView view3 = (TextView) holder.getView(R.id.order_number1);
                TextView view4 = (TextView) holder.getView(R.id.order_number2);
                TextView view5 = (TextView) holder.getView(R.id.address);
                TextView view6 = (TextView) holder.getView(R.id.state);
                LinearLayout lyt2 = (LinearLayout) holder.getView(R.id.lyt_2);
                TextView tvNmae = (TextView) holder.getView(R.id.custom_name);
                TextView tvPhone = (TextView) holder.getView(R.id.custom_phone);

                TextView tvCode = (TextView) holder.getView(R.id.code);
                TextView tvCodeTag = (TextView) holder.getView(R.id.tv_code);
                TextView tvCarCode = (TextView) holder.getView(R.id.car_code);
                TextView tvCarCodeTag = (TextView) holder.getView(R.id.tv_car_code);

                TextView tvStatus = (TextView) holder.getView(R.id.state_1);
                LinearLayout llProjcet = (LinearLayout) holder.getView(R.id.ll_projcet);
                LinearLayout llChejiahao = (LinearLayout) holder.getView(R.id.ll_chejiahao);
                LinearLayout llLianxidianhua = (LinearLayout) holder.getView(R.id.ll_lianxidianhua);

                // The shared item layout is switched to the customer block, with the project,
                // frame number and phone rows hidden.
                lyt1.setVisibility(View.GONE);
                lyt2.setVisibility(View.VISIBLE);
                llProjcet.setVisibility(View.GONE);
                llChejiahao.setVisibility(View.GONE);
                llLianxidianhua.setVisibility(View.GONE);
                tvNmae.setText(obj.getUserName());
                tvPhone.setText(obj.getHandset());
                // The generic code and car-code rows are reused for the contract code and the
                // issue time, with their labels set here.
                tvCodeTag.setText("合同编号：");
                tvCode.setText(obj.getContractCode());
                tvCarCodeTag.setText("派发时间：");
                tvCarCode.setText(obj.getIssuedDate());
                // State codes "1", "2" and "3" map to their labels; any other value, including
                // null, leaves the status blank.
                if (TextUtils.equals(obj.getVisitState(),"1")){
                    tvStatus.setText("待家访");
                }else if (TextUtils.equals(obj.getVisitState(),"2")){
                    tvStatus.setText("审核中");
                }else if (TextUtils.equals(obj.getVisitState(),"3")){
                    tvStatus.setText("已完成");
                }else {
                    tvStatus.setText("");
                }
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), VisitTaskItemActivity.class);
                        intent.putExtra("name",obj.getUserName());
                        intent.putExtra("data", obj);
                        intent.putExtra("visitState", statue);
                        // Request code 1; onActivityResult refreshes the list when the detail
                        // screen finishes with RESULT_OK.
                        startActivityForResult(intent, 1);
                    }
                });
            }
        };
        refreshLayout.setOnLoadListener(this);
        refreshLayout.setOnRefreshListener(this);
        listView.setAdapter(mAdapter);
        // Starts at page 1 with 15 rows, and the first request is sent immediately.
        pageObj = new PaginationBaseObject();
        pageObj.setRows(15);
        pageObj.setPage(1);
        requestData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return reloads; the request code is not checked.
        if(resultCode == Activity.RESULT_OK){
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Clears the rows and rewinds pageObj to page 1 with an empty first query time before
        // asking again.
        datas.clear();
        mAdapter.notifyDataSetChanged();
        pageObj.setPage(1);
        pageObj.setFirstQueryTime("");
        requestData();
    }

    @Override
    public void onLoad() {
        // No paging check here; the next page is whatever pageObj holds, and an empty reply just
        // shows the no-more-data toast.
        requestData();
    }
    private void requestData() {
        GPSListRequestObject requestObject = new GPSListRequestObject();
        GPSListRequestParam param = new GPSListRequestParam();
        param.setVisitState(statue);

        // pageObj is shared, not rebuilt, so each request carries the page and first query time
        // left by the last non-empty reply.
        requestObject.setPagination(pageObj);
        requestObject.setParam(param);
        httpTool.post(requestObject, URLConfig.URL_1100, new HttpTool.HttpCallBack<JiaFangListResponseObject>() {
            @Override
            public void onSuccess(JiaFangListResponseObject response) {
                // Both spinners are stopped before the data is handled, whether the reply brings
                // rows or not.
                if (refreshLayout.isRefreshing())
                    refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
                JiaFangListResponseObjectData dataSources = response.getData();
                // Only a non-empty page is appended and advances the page; e.g. after page 1
                // returns rows pageObj is set to 2, while an empty reply leaves it unchanged so
                // later load-more calls ask for the same page.
                if (dataSources.getList() != null && dataSources.getList().size() > 0) {
                    datas.addAll(dataSources.getList());
                    pageObj.setPage(pageObj.getPage() + 1);
                    pageObj.setFirstQueryTime(dataSources.getFirstQueryTime());
                    mAdapter.notifyDataSetChanged();

                } else {
                    // An empty page does not move pageObj, so later load-more attempts request the
                    // same page.
                    ToastView.showShort("没有更多数据了！");
                }
            }

            @Override
            public void onError(JiaFangListResponseObject response) {
                // On failure the page is not advanced, so the next load-more repeats the same
                // request.
                if (refreshLayout.isRefreshing())
                    refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
                ToastView.show(response.getMessage());
            }
        });
    }
}
