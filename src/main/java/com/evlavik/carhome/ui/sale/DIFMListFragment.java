/*
 * Shows a paged, pull-to-refresh list of DIFM records for the current city, optionally filtered by
 * name. onRefresh resets paging and clears the list, then loadData posts the page, a fixed size of
 * 15, the first-query time, the name and the city code to URL_1041. onLoad asks for the next page
 * until the loaded pages cover the server's total count. A sequence number stamped on each request
 * lets replies from before the latest refresh be discarded, and tapping a row opens
 * DIFMFullInfoActivity in view-only mode.
 */
package com.evlavik.carhome.ui.sale;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.adapter.CustomBaseAdapter;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.widget.RefreshLayout;
import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.difm.DIFMListRequestObject;
import com.evlavik.model.request.difm.DIFMListRequestParam;
import com.evlavik.model.response.difm.DIFMListResponseObject;
import com.evlavik.model.response.difm.DIFMListResponseParam;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link DIFMListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DIFMListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.ILoadListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String mParam1;
    private String mParam2;


    private View view;

    private ListView listView;

    private RefreshLayout refreshLayout;


    private CustomBaseAdapter<DIFMListResponseParam> adapter;

    private ArrayList<DIFMListResponseParam> dataList;

    /**
     * These request objects are reused across calls; loadData overwrites their fields every time.
     */
    private DIFMListRequestParam param = new DIFMListRequestParam();
    private PaginationBaseObject pagination = new PaginationBaseObject();
    private DIFMListRequestObject requestObject = new DIFMListRequestObject();
    /**
     * The name filter set by searchByName; it stays null until a search runs.
     */
    private String name;
    private int page;
    /**
     * A timestamp returned by the server and sent back with the following pages; onRefresh resets
     * it to empty.
     */
    private String firstQueryTime;
    /**
     * The server's total record count; it is 0 after a refresh, so onLoad does nothing until the
     * first page arrives.
     */
    private int rows;
    /**
     * Bumped by every refresh; loadData captures it so replies from a superseded query are
     * ignored.
     */
    private int requestSeq;


    public DIFMListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DIFMListFragment.
     */
    public static DIFMListFragment newInstance(String param1, String param2) {
        DIFMListFragment fragment = new DIFMListFragment();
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
        // The adapter and its list are created here, before any view, so they outlive view
        // recreation.
        initAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if(view == null) {
            // The view is inflated once and cached in the field, so later onCreateView calls reuse
            // it.
            view = inflater.inflate(R.layout.fragment_difmlist, null);
            refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh);
            refreshLayout.setOnLoadListener(this);
            refreshLayout.setOnRefreshListener(this);
            listView = (ListView) view.findViewById(R.id.list_view);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes dataList directly because the adapter is backed by that
                    // same list.
                    DIFMListResponseParam dfimData = dataList.get(position);
                    DIFMFullInfoActivity.startDIFMFullInfoActivity(getActivity(), dfimData.getRecordId(), true);
                }
            });
            // The first page is loaded only when the view is first created.
            onRefresh();
        } else {
            // A View can have only one parent, so the cached view is detached from its old
            // container before it is returned again.
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if(viewGroup != null) {
                viewGroup.removeView(view);
            }
        }
        return view;
    }

    private void initAdapter() {
        dataList = new ArrayList<>();
        adapter = new CustomBaseAdapter<DIFMListResponseParam>(dataList, R.layout.activity_difmselector_item) {
            @Override
            public void bindView(ViewHolder holder, DIFMListResponseParam obj) {
                ImageView imageView = (ImageView) holder.getView(R.id.item_img);
                TextView nameView = (TextView) holder.getView(R.id.item_name);
                TextView addressView = (TextView) holder.getView(R.id.item_address);
                TextView phoneView = (TextView) holder.getView(R.id.item_phone);
                // Clearing the drawable keeps a recycled row from showing the previous item's
                // image.
                if(!TextUtils.isEmpty(obj.getImg())) {
                    GlideTool.loadImg(obj.getImg(), imageView);
                } else {
                    imageView.setImageDrawable(null);
                }
                nameView.setText(obj.getName());
                addressView.setText(obj.getAddress());
                phoneView.setText(obj.getMobile());
            }
        };
    }

    /**
     * Changing the name restarts paging at page 1 with a new sequence number.
     */
    public void searchByName(String name) {
        this.name = name;
        onRefresh();
    }


    @Override
    public void onRefresh() {
        page = 1;
        firstQueryTime = "";
        rows = 0;
        // Any reply still in flight from before this point fails the seq check in loadData.
        requestSeq++;
        dataList.clear();
        adapter.notifyDataSetChanged();
        loadData();
    }

    @Override
    public void onLoad() {
        // 15 must match setRows(15). With rows 40: page 1 gives 15, so page 2 loads; page 2 gives
        // 30, so page 3 loads; page 3 gives 45 > 40, so loading stops.
        if(page * 15 >= rows){
            return;
        }
        page ++;
        loadData();
    }

    private void loadData() {
        // The city is read on every request, so it follows the current location.
        String cityCode = CustomApplication.getLocationInfo().getCityCode();

        pagination.setPage(page);
        pagination.setRows(15);
        pagination.setFirstQueryTime(firstQueryTime);
        requestObject.setPagination(pagination);

        param.setName(name);
        param.setCityCode(cityCode);
        requestObject.setParam(param);

        // Example: a refresh raises requestSeq to 2 while a page-3 reply stamped 1 is pending;
        // that reply returns early and doesn't append stale rows.
        final int seq = requestSeq;
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1041, new HttpTool.HttpCallBack<DIFMListResponseObject>() {
            @Override
            public void onSuccess(DIFMListResponseObject o) {
                if (seq != requestSeq) {
                    return;
                }
                firstQueryTime = o.getFirstQueryTime();
                rows = o.getTotalCount();
                List<DIFMListResponseParam> recordList = o.getRecordList();
                // Pages accumulate by appending here; only onRefresh clears the list.
                dataList.addAll(recordList);
                adapter.notifyDataSetChanged();

                refreshLayout.setLoading(false);
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(DIFMListResponseObject o) {
                // Error replies are not checked against seq; they only stop the loading and
                // refreshing spinners.
                refreshLayout.setLoading(false);
                refreshLayout.setRefreshing(false);
            }
        });
    }
}
