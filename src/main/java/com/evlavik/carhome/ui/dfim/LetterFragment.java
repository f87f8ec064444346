/*
 * Shows a paged list of credit inquiry records filtered by a report status passed in as the first
 * argument, and reloads it on pull-to-refresh, on scroll-to-end and when a RefreshEvent with pid 1
 * arrives on the event bus. onRefresh clears the list, resets paging and bumps a generation
 * counter before loadData posts the shared request; onLoad asks for the next 15-row page until the
 * server's total is reached. Responses are appended to dataList, which the adapter renders, and
 * the same status argument decides which extra fields and buttons each row shows.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.adapter.CustomBaseAdapter;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.ui.mvp.event.RefreshEvent;
import com.evlavik.carhome.widget.RefreshLayout;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.credit.CreditListRequestObject;
import com.evlavik.model.request.credit.CreditListRequestParam;
import com.evlavik.model.request.credit.DeleteCloudRequestObject;
import com.evlavik.model.request.credit.DeleteCloudRequestParam;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.credit.CreditListResponseObject;
import com.evlavik.model.response.credit.CreditListResponseParam;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as both the load-more and the pull-to-refresh listener of its RefreshLayout, so both
 * gestures end up in loadData.
 */
public class LetterFragment extends Fragment implements RefreshLayout.ILoadListener, SwipeRefreshLayout.OnRefreshListener {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * mParam1 is sent as the report status filter in loadData and also picks the row layout in
     * bindView.
     */
    private String mParam1;
    private String mParam2;

    private RefreshLayout refreshLayout;
    private ListView listView;



    /**
     * The adapter wraps dataList itself, so changes to the list appear after notifyDataSetChanged.
     */
    private CustomBaseAdapter<CreditListResponseParam> adapter;
    private ArrayList<CreditListResponseParam> dataList;
    private View view;
    /**
     * page is the 1-based page last requested; rows is the total record count reported by the
     * server and stays 0 after a refresh until the first response arrives.
     */
    private int page;
    private int rows;
    // Incremented on every refresh so responses requested before it can be told apart.
    private int loadGeneration;

    /**
     * Built once and mutated by every loadData call instead of being rebuilt per request.
     */
    private PaginationBaseObject pagination=new PaginationBaseObject();
    private CreditListRequestParam param=new CreditListRequestParam();
    private CreditListRequestObject requestObject=new CreditListRequestObject();

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment LetterFragment.
     */
    public static LetterFragment newInstance(String param1, String param2) {
        LetterFragment fragment = new LetterFragment();
        // Arguments go in a Bundle so the platform restores them when it recreates the fragment.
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
        // Paired with unregister in onDestroy; EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this);
        // The adapter is built here, before onCreateView, so the list view can be handed it there.
        initAdapter();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        if (view == null) {
            // The inflated view is cached across view recreation, so lookups and listener wiring
            // run only once.
            view = inflater.inflate(R.layout.fragment_letter, container, false);
            refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh);
            listView = (ListView) view.findViewById(R.id.list_view);
            listView.setAdapter(adapter);
            refreshLayout.setOnLoadListener(this);
            refreshLayout.setOnRefreshListener(this);


        } else {
            // A cached view still attached to its old container must be detached first, because
            // Android refuses to add a view that already has a parent.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        // Each time the view is created or reused the list is reloaded from page 1.
        onRefresh();
        return view;
    }

    /**
     * Delivered on the main thread because onRefresh touches views; events with any pid other than
     * 1 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(RefreshEvent refreshEvent){
        if (refreshEvent.getPid()==1){
            onRefresh();
        }
    }


    private void initAdapter() {
        dataList = new ArrayList<>();
        adapter = new CustomBaseAdapter<CreditListResponseParam>(dataList, R.layout.fragment_letter_item) {
            // Holds the dialog most recently built by showDeleteCloudDialog or showJujue so its
            // cancel button can dismiss it.
            AlertDialog alertDialog;
            @Override
            public void bindView(ViewHolder holder, final CreditListResponseParam obj) {
                TextView nameView = (TextView) holder.getView(R.id.name);
                TextView cardView = (TextView) holder.getView(R.id.card_code);
                TextView stateView = (TextView) holder.getView(R.id.state);
                TextView resultView = (TextView) holder.getView(R.id.result);
                TextView timeView = (TextView) holder.getView(R.id.time);
                TextView tview5 = (TextView) holder.getView(R.id.view5);
                TextView tview6 = (TextView) holder.getView(R.id.view6);
                TextView thirdResultView = (TextView) holder.getView(R.id.tv_third_result);
                TextView number = (TextView) holder.getView(R.id.number);
                TextView tvJuJue = (TextView) holder.getView(R.id.tv_jujue);
                TextView num_count = (TextView) holder.getView(R.id.num_count);


                // mParam1 is fixed for the fragment, so every row takes the same branch: "3" shows
                // both counts and a button opening the record's detail, "2" shows the button with
                // the refusal reason, "5" reuses the first extra label for a queue count, and
                // empty or other values hide the extras.
                if (TextUtils.isEmpty(mParam1)){
                    tview5.setVisibility(View.GONE);
                    tview6.setVisibility(View.GONE);
                    number.setVisibility(View.GONE);
                    num_count.setVisibility(View.GONE);
                }else if ("3".equals(mParam1)){
                    tview5.setVisibility(View.VISIBLE);
                    tview6.setVisibility(View.VISIBLE);
                    number.setVisibility(View.VISIBLE);
                    num_count.setVisibility(View.VISIBLE);
                    tvJuJue.setVisibility(View.VISIBLE);
                    tvJuJue.setText("征信详情");
                    tvJuJue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String detail = obj.getDetail();
                            showJujue(detail,true);
                        }
                    });
                    number.setText(obj.getHoursetrokeCount());
                    num_count.setText(obj.getTotalPaymentMonthMoney());

                }else if("2".equals(mParam1)||TextUtils.isEmpty(mParam1)){
                    tvJuJue.setVisibility(View.VISIBLE);
                    tview5.setVisibility(View.GONE);
                    tview6.setVisibility(View.GONE);
                    number.setVisibility(View.GONE);
                    num_count.setVisibility(View.GONE);
                    tvJuJue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String referenceReason = obj.getReferenceReason();
                            showJujue(referenceReason,false);
                        }
                    });
                }
                else if ("5".equals(mParam1)){
                    tview5.setVisibility(View.VISIBLE);
                    tview5.setText("等待人数：");
                    number.setVisibility(View.VISIBLE);
                    number.setText(obj.getQueueNumber());
                    tview6.setVisibility(View.GONE);
                    num_count.setVisibility(View.GONE);
                }else {
                    tview5.setVisibility(View.GONE);
                    tview6.setVisibility(View.GONE);
                    number.setVisibility(View.GONE);
                    num_count.setVisibility(View.GONE);
                }
                nameView.setText(obj.getName());
                cardView.setText(obj.getIdCard());
                // Status codes "1" to "4" map to fixed labels; null or any other code, including
                // "6" which the handlers below treat specially, shows an empty label.
                String status = obj.getStatus();
                if (TextUtils.equals("1", status)) {
                    status = "未查征信";
                } else if (TextUtils.equals("2", status)) {
                    status = "征信查询中";
                } else if (TextUtils.equals("3", status)) {
                    status = "已查征信";
                } else if (TextUtils.equals("4", status)) {
                    status = "征信回退";
                } else {
                    status = "";
                }
                stateView.setText(status);

                // Credit result codes "1" to "3" map to labels; anything else, null included,
                // clears the text.
                String result = obj.getCreditResult();
                if (TextUtils.equals("1", result)) {
                    result = "暂未准入";
                } else if (TextUtils.equals("2", result)) {
                        result = "征信准入";

                } else if (TextUtils.equals("3", result)) {
                        result = "征信拒绝";

                }else {
                    result = "";
                }


                resultView.setText(result);

                timeView.setText(obj.getCreateDate());
                // The target depends on the raw status: "4" and "6" open AddLetterActivity with -1
                // and 0, "3" uses its boolean overload, and every other status opens
                // LetterInfoActivity.
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            if (TextUtils.equals("4", obj.getStatus())) {
                                AddLetterActivity.startAddLetterActivity(LetterFragment.this, obj.getApplyUserCode(), -1, 2);
                            } else if (TextUtils.equals("6", obj.getStatus())) {
                                AddLetterActivity.startAddLetterActivity(LetterFragment.this, obj.getApplyUserCode(), 0, 2);
                            }else if(TextUtils.equals("3", obj.getStatus())) {
                                AddLetterActivity.startAddLetterActivity(LetterFragment.this, obj.getApplyUserCode(),false, 2);
                            } else {
                                LetterInfoActivity.startLetterInfoActivity(LetterFragment.this.getActivity(),obj.getApplyUserCode());
                            }
                    }
                });
                // Only status "6" rows offer deletion; returning true for every row consumes the
                // long press so the click listener does not fire as well.
                holder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {

                        if (TextUtils.equals("6",obj.getStatus())){
                            final String applyUserCode = obj.getApplyUserCode();
                            // The position is taken at long-press time. A successful delete
                            // removes the row whose applyUserCode matches.
                            final int position = holder.getItemPosition();
                            showDeleteCloudDialog(applyUserCode, position);
                        }
                        return true;
                    }
                });

            }

            private void showDeleteCloudDialog(final String applyUserCode, final int position) {
                // Confirming sends the delete request; the row stays in the list until the server
                // answers.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("确认删除该条云暂存数据");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        deleteCloudData(applyUserCode,position);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog= builder.create();
                alertDialog.show();
            }

            private void deleteCloudData(final String applyUserCode, final int position) {
                // The record's applyUserCode is sent as the id, with type "1", to URL_1120.
                DeleteCloudRequestObject deleteCloudRequestObject=new DeleteCloudRequestObject();
                DeleteCloudRequestParam param=new DeleteCloudRequestParam();
                param.setId(applyUserCode);
                param.setType("1");
                deleteCloudRequestObject.setParam(param);
                HttpTool.getInstance().post(deleteCloudRequestObject, URLConfig.URL_1120, new HttpTool.HttpCallBack<ResponseBaseObject>() {
                    @Override
                    public void onSuccess(ResponseBaseObject responseBaseObject) {
                        ToastView.show(responseBaseObject.getMessage());
                        // Searching by applyUserCode means rows added or removed since the long
                        // press do not shift the target; only the first match is removed, and
                        // nothing changes if it is already gone.
                        for (int k = 0; k < dataList.size(); k++) {
                            if (TextUtils.equals(applyUserCode, dataList.get(k).getApplyUserCode())) {
                                adapter.remove(k);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onError(ResponseBaseObject responseBaseObject) {
                        // On failure only the server message is shown and the list is left as it
                        // was.
                        ToastView.show(responseBaseObject.getMessage());
                    }
                });
            }

            // b picks the detail title, used by status "3" lists, or the reason title otherwise.
            private void showJujue(String backReason,boolean b) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(b?"征信详情":"查看原因");
                builder.setMessage(backReason);
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        alertDialog.dismiss();

                    }
                });

                alertDialog= builder.create();
                alertDialog.show();
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so refresh events keep arriving while only the
        // view is torn down and the cached views stay in use.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Clearing first makes the old rows vanish at once; resetting rows to 0 makes onLoad
        // refuse further pages until page 1 sets the real total.
        refreshLayout.setRefreshing(true);
        dataList.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        rows = 0;
        // Bumping the generation makes any request still in flight from before this refresh drop
        // its result.
        loadGeneration++;
        loadData();
    }

    @Override
    public void onLoad() {
        // Stops once fetched pages cover the total: with rows 40, page 2 (30) goes on to page 3,
        // and page 3 (45) stops. Right after a refresh rows is 0, so scrolling to the end does
        // nothing.
        if (page * 15 >= rows) {
            refreshLayout.setLoading(false);
            return;
        }
        page++;
        loadData();
    }

    private void loadData() {
        pagination.setPage(page);
        pagination.setRows(15);
        requestObject.setPagination(pagination);
        param.setReportStatus(mParam1);
        requestObject.setParam(param);
        // Captured per request and compared in both callbacks with the current counter.
        final int generation = loadGeneration;
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1060, new HttpTool.HttpCallBack<CreditListResponseObject>() {
            @Override
            public void onSuccess(CreditListResponseObject o) {
                // A stale response only clears the load-more indicator; the refreshing indicator
                // belongs to the newer request and stays on.
                if (generation != loadGeneration) {
                    refreshLayout.setLoading(false);
                    return;
                }
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
                // The total is re-read from every page, so onLoad's stop test follows the server's
                // latest count.
                rows = o.getData().getTotal();
                List<CreditListResponseParam> recordList = o.getData().getList();
                dataList.addAll(recordList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(CreditListResponseObject o) {
                if (generation != loadGeneration) {
                    refreshLayout.setLoading(false);
                    return;
                }
                // A failed page is given back so the next onLoad asks for it again; page never
                // drops below 1.
                if (page > 1) {
                    page--;
                }
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
                ToastView.show(o.getMessage());
            }
        });
    }
}
