/*
 * Shows a paginated list of car assessment records filtered by a review status, with
 * pull-to-refresh and load-more through RefreshLayout. onCreate reads the arguments and builds the
 * adapter, and onCreateView inflates the view once, caches it and calls onRefresh each time it
 * runs. onRefresh resets page, rows and firstQueryTime, and loadData posts the page to URL_1078.
 * The reply stores the total and query time and appends its records. onLoad fetches the next page
 * of 15 until the total is reached. A tapped row opens an add or detail screen according to its
 * review status.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.adapter.CustomBaseAdapter;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.widget.RefreshLayout;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.credit.CreditListRequestObject;
import com.evlavik.model.request.credit.CreditListRequestParam;
import com.evlavik.model.response.credit.CarPGResponseParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 汽车评估
 *
 */
public class EstimateFragment extends Fragment implements RefreshLayout.ILoadListener, SwipeRefreshLayout.OnRefreshListener {
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    /**
     * The value stored under ARG_PARAM1 becomes mParam1, the review status filter sent with every
     * request.
     */
    private static final String ARG_PARAM2 = "param2";

    /**
     * These request objects are reused for every call; loadData overwrites their fields before
     * each post.
     */
    private PaginationBaseObject pagination = new PaginationBaseObject();
    private CreditListRequestParam param = new CreditListRequestParam();
    private CreditListRequestObject requestObject = new CreditListRequestObject();
    private View view;
    private RefreshLayout refreshLayout;
    private ListView listView;
    private List<CarPGResponseParam.RecordListBean> dataList;
    private CustomBaseAdapter<CarPGResponseParam.RecordListBean> adapter;
    // 分页查询页码
    private int page;
    /**
     * Total record count from the last reply; 0 right after a refresh, so load-more is blocked
     * until the first page answers.
     */
    private int rows;
    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;
    /**
     * Empty on the first page, then set to the value the server returned so later pages send it
     * back.
     */
    private String firstQueryTime;

    public EstimateFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment EstimateFragment.
     */
    // TODO: Rename and change types and number of parameters
    public static EstimateFragment newInstance(String param1, String param2) {
        EstimateFragment fragment = new EstimateFragment();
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
        // The adapter and its list are built here, before any view exists, so they outlive view
        // recreation.
        initAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is cached; on reuse it is detached from its old parent, because a view
        // with a parent cannot be added to another container.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_letter, container, false);

            refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh);
            listView = (ListView) view.findViewById(R.id.list_view);

            listView.setAdapter(adapter);

            refreshLayout.setOnLoadListener(this);
            refreshLayout.setOnRefreshListener(this);
        } else {
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(view);
            }
        }
        // Runs on both the first and the cached path, so the list reloads from page 1 whenever the
        // view is created.
        this.onRefresh();

        return view;
    }

    private void initAdapter() {
        dataList = new ArrayList<>();


        adapter = new CustomBaseAdapter<CarPGResponseParam.RecordListBean>(dataList, R.layout.fragment_estimate_item) {

            @Override
            public void bindView(ViewHolder holder, final CarPGResponseParam.RecordListBean obj) {
                TextView nameView = (TextView) holder.getView(R.id.name);
                TextView cardView = (TextView) holder.getView(R.id.card_code);
                TextView stateView = (TextView) holder.getView(R.id.state);
                TextView resultView = (TextView) holder.getView(R.id.result);
                TextView timeView = (TextView) holder.getView(R.id.time);
                TextView number = (TextView) holder.getView(R.id.number);
                TextView tvPrice = (TextView) holder.getView(R.id.tv_price);

                nameView.setText(obj.getName());
                cardView.setText(obj.getHandSet());
                resultView.setText(obj.getChasisNum());
                number.setText(obj.getProjectCode());
                timeView.setText(obj.getCreatedDate());
                stateView.setText(obj.getPosName());
                // Concatenating with an empty string yields a String; setText with an int would be
                // read as a resource id.
                tvPrice.setText(obj.getAuditMoney() + "");
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Status "3" opens the add screen in mode 2, status "2" opens the detail
                        // screen and passes the status, and any other status opens the detail
                        // screen without it.
                        switch (obj.getReviewStatus()) {
                            case "3":
                                AddEstimateActivity.startAddEstimateActivity(getActivity(), obj.getId(), 2);
                                break;
                            case "2":
                                DetailEstimateActivity.startDEtailEstimateActivity(getActivity(), obj.getId(), 1, obj.getReviewStatus());
                                break;
                            default:
                                DetailEstimateActivity.startDEtailEstimateActivity(getActivity(), obj.getId(), 1);
                                break;
                        }
                    }
                });
            }
        };
    }


    @Override
    public void onRefresh() {
        // The spinner is shown first; both callbacks of loadData turn it off.
        refreshLayout.setRefreshing(true);
        // Clearing and notifying before the reload removes stale rows at once instead of when the
        // reply arrives.
        dataList.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        firstQueryTime = "";
        rows = 0;
        this.loadData();
    }

    @Override
    public void onLoad() {
        // Stops once the loaded pages cover the total: with rows 32, page 1 gives 15<32 and page 2
        // gives 30<32, so both load more, but page 3 gives 45>=32 and stops.
        if (page * 15 >= rows) {
            refreshLayout.setLoading(false);
            return;
        }
        page++;
        this.loadData();
    }

    private void loadData() {
        pagination.setFirstQueryTime(firstQueryTime);
        pagination.setPage(page);
        // Page size is fixed at 15, matching the arithmetic in onLoad.
        pagination.setRows(15);
        requestObject.setPagination(pagination);
        param.setReviewStatus(mParam1);
        requestObject.setParam(param);
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1078, new HttpTool.HttpCallBack<CarPGResponseParam>() {

            @Override
            public void onSuccess(CarPGResponseParam object) {
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
                int remainCount = object.getRemainCount();
                // The remaining count from every reply is pushed to CarPGListActivity through its
                // static setter.
                CarPGListActivity.setCount(remainCount + "");
                // The total and query time from the latest reply drive the next onLoad check and
                // the next request.
                rows = object.getTotal();
                firstQueryTime = object.getFirstQueryTime();
                List<CarPGResponseParam.RecordListBean> list = object.getRecordList();
                // Records are appended, so pages accumulate in arrival order.
                dataList.addAll(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(CarPGResponseParam object) {
                // Rolling the page back makes the next onLoad retry the failed page; page 1 is
                // never lowered.
                if (page > 1) {
                    page--;
                }
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
                ToastView.show(object.getMessage());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 with RESULT_OK reloads the list from page 1.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            this.onRefresh();
        }
    }
}
