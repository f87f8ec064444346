/*
 * Shows a paged, pull-to-refresh list of items awaiting review, fetched 15 rows at a time from one
 * list endpoint. The fragment's first argument is sent as the request type. Each returned record
 * becomes a PendingData row according to its own type field: "0" rows carry a phone and no tag
 * list, "1" rows carry an address and tags split from their POS types, and any other type is
 * dropped. onRefresh resets the page, total count and first-query time and reloads, while onLoad
 * fetches the next page as long as rows remain. Tapping a row opens the matching detail screen for
 * a result.
 */
package com.evlavik.carhome.ui.sale;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.adapter.CustomBaseAdapter;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.tools.TimeFormat;
import com.evlavik.carhome.widget.RefreshLayout;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.difm.DIFMListRequestObject;
import com.evlavik.model.request.difm.DIFMListRequestParam;
import com.evlavik.model.response.difm.DIFMListResponseObject;
import com.evlavik.model.response.difm.DIFMListResponseParam;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 待审核
 */
public class PendingFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.ILoadListener {

    /**
     * mParam1 selects the list kind asked for: "0" DFIMs, "1" dealers.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * The root view is cached across onCreateView calls, so the list and its loaded rows survive
     * when the fragment's view is recreated.
     */
    private View view;
    private RefreshLayout refreshLayout;
    private ListView listView;
    private ArrayList<PendingData> dataList;
    private CustomBaseAdapter<PendingData> adapter;
    /**
     * These request objects are reused for every page; loadData overwrites their fields before
     * each post.
     */
    private PaginationBaseObject pagination = new PaginationBaseObject();
    private DIFMListRequestObject requestObject = new DIFMListRequestObject();
    private DIFMListRequestParam param = new DIFMListRequestParam();
    /**
     * count is the server's total number of records and page is 1-based. firstQueryTime is copied
     * from each response and sent with the next page request; onRefresh clears it.
     */
    private int count, page;
    private String firstQueryTime;


    public PendingFragment() {
        // Required empty public constructor
    }


    public static PendingFragment newInstance(String param1, String param2) {
        PendingFragment fragment = new PendingFragment();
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
        initAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The first call inflates the view and starts the first load. Later calls detach the
        // cached view from its old parent, because a view can have only one parent and re-adding
        // it while still attached would throw.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_pending, null);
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
        // Rows are bound from dataList, which loadData appends to and onRefresh clears.
        adapter = new CustomBaseAdapter<PendingData>(dataList, R.layout.fragment_pending_item) {
            @Override
            public void bindView(ViewHolder holder, final PendingData obj) {
                ImageView imageView = (ImageView) holder.getView(R.id.item_img);
                TextView nameView = (TextView) holder.getView(R.id.item_name);
                TextView addressView = (TextView) holder.getView(R.id.item_address);
                TextView phoneView = (TextView) holder.getView(R.id.item_phone);
                LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.tag_list);
                TextView dateView = (TextView) holder.getView(R.id.item_date);
                if (!TextUtils.isEmpty(obj.img)) {
                    GlideTool.loadImg(obj.img, imageView);
                }
                nameView.setText(obj.name);
                addressView.setText(obj.address);
                // Row views are recycled and may still hold the other kind's state. Both the phone
                // field and the tag list are therefore hidden and the tags cleared before the
                // row's own kind is shown.
                phoneView.setVisibility(View.GONE);
                linearLayout.setVisibility(View.GONE);
                linearLayout.removeAllViews();
                dateView.setText(obj.date);
                // The row's own type decides: DFIM rows (type "0") are the ones without a tag list.
                if (obj.tagList == null) {
                    phoneView.setText(obj.phone);
                    phoneView.setVisibility(View.VISIBLE);
                } else {
                    linearLayout.setVisibility(View.VISIBLE);
                    addTagView(linearLayout, obj.tagList);
                }
                // The distinct launch codes, 1 and 2, let the hosting activity tell which detail
                // screen returned a result.
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (obj.tagList == null) {
                            DIFMFullInfoActivity.startDIFMFullInfoActivity(getActivity(), obj.id,1);
                        } else {
                            POSInfoActivity.startPOSInfoActivity(getActivity(), obj.id,2);
                        }
                    }
                });
            }
        };
    }

    /**
     * Appends one inflated tag view per string; bindView has already cleared the container.
     */
    private void addTagView(LinearLayout linearLayout, List<String> list) {
        for (final String tag : list) {
            View view = View.inflate(getActivity(), R.layout.activity_company_list_item_2, null);
            TextView tv_job = (TextView) view.findViewById(R.id.tag);
            tv_job.setText(tag);
            linearLayout.addView(view);
        }
    }

    @Override
    public void onRefresh() {
        // Rows are cleared and the adapter notified before loading, so stale rows disappear at
        // once. An empty firstQueryTime starts a fresh paging session.
        refreshLayout.setRefreshing(true);
        count = 0;
        page = 1;
        dataList.clear();
        adapter.notifyDataSetChanged();
        firstQueryTime = "";
        loadData();
    }


    @Override
    public void onLoad() {
        // For example, with count 40, page 2 gives 30 < 40, so page 3 is fetched. On page 3, 45 >=
        // 40, so further loads stop.
        if (page * 15 >= count) {
            return;
        }
        page++;
        loadData();
    }

    private void loadData() {
        // The city code is read from the current location on every request, so pages follow the
        // latest location.
        String cityCode = CustomApplication.getLocationInfo().getCityCode();
        pagination.setFirstQueryTime(firstQueryTime);
        pagination.setPage(page);
        pagination.setRows(15);
        requestObject.setPagination(pagination);
        param.setCityCode(cityCode);
        param.setType(mParam1);
        requestObject.setParam(param);
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1037, new HttpTool.HttpCallBack<DIFMListResponseObject>() {
            @Override
            public void onSuccess(DIFMListResponseObject o) {
                // count and firstQueryTime are replaced by each response, but rows are appended
                // rather than replaced, so pages accumulate.
                count = o.getTotalCount();
                firstQueryTime = o.getFirstQueryTime();
                List<DIFMListResponseParam> recordList = o.getRecordList();
                for (DIFMListResponseParam data : recordList) {
                    String type = data.getType();
                    if (TextUtils.equals("0", type)) {
                        // For type "0", the address slot holds the current employer, and a null
                        // tagList marks the row as the phone kind.
                        dataList.add(new PendingData(data.getRecordId(), data.getImg(), data.getName(), data.getCurrentEmployer(), data.getMobile(), TimeFormat.getStandardDate(data.getCreateDate()), null,data.getGradeType()));
                    } else if (TextUtils.equals("1", type)) {
                        String posType = data.getPosType();
                        List<String> list = new LinkedList<>();
                        // A null or empty posType still yields a non-null empty list, so the row
                        // is treated as the tag kind with no tags.
                        if (!TextUtils.isEmpty(posType)) {
                            String[] types = posType.split(",");
                            for (String s : types) {
                                list.add(s);
                            }
                        }
                        dataList.add(new PendingData(data.getRecordId(), data.getImg(), data.getName(), data.getAddress(), data.getMobile(), TimeFormat.getStandardDate(data.getCreateDate()), list,data.getGradeType()));
                    }

                }
                adapter.notifyDataSetChanged();
                // Both indicators are cleared whether a refresh or a load-more started the
                // request.
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
            }

            @Override
            public void onError(DIFMListResponseObject o) {
                ToastView.show(o.getMessage());
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
            }
        });
    }

    /**
     * One list row. tagList is null for the phone kind and non-null for the tag kind, and both
     * bindView and the click handler branch on that.
     */
    static class PendingData {
        String id, img, name, address, phone, date,gradeType;
        List<String> tagList;

        public PendingData(String id, String img, String name, String address, String phone, String date, List<String> tagList,String gradeType) {
            this.id = id;
            this.img = img;
            this.name = name;
            this.address = address;
            this.phone = phone;
            this.date = date;
            this.tagList = tagList;
            this.gradeType=gradeType;
        }

    }

}
