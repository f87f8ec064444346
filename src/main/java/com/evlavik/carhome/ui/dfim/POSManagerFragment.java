/*
 * Shows a paged, pull-to-refresh list of POS records fetched from the server, filtered by the
 * current city code, an optional mode taken from the first fragment argument, and a full-name
 * field. onCreateView builds the view once and starts the first refresh, waiting for a location
 * callback when no city code is known yet. onRefresh resets the paging state and calls loadData,
 * and onLoad moves to the next page and calls loadData again. Each response is turned into POSData
 * rows appended to dataList, which the adapter draws with tag views and a coloured status label. A
 * generation counter shared by onRefresh and the request callbacks drops responses from requests
 * issued before the latest refresh.
 */
package com.evlavik.carhome.ui.dfim;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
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
import com.evlavik.carhome.baidu.BaiduLocationTool;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.widget.RefreshLayout;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.pos.POSListRequestObject;
import com.evlavik.model.request.pos.POSListRequestParam;
import com.evlavik.model.response.pos.POSListResponseObject;
import com.evlavik.model.response.pos.POSListResponseObjectData;
import com.evlavik.model.response.pos.POSListResponseParam;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class POSManagerFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.ILoadListener {

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment POSManagerFragment.
     */
    public static POSManagerFragment newInstance(String param1, String param2) {
        POSManagerFragment fragment = new POSManagerFragment();
        Bundle args = new Bundle();
        // Both arguments are read back in onCreate, and param1 decides the mode filter that
        // onRefresh puts into each request.
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public POSManagerFragment() {
        // Required empty public constructor
    }


    private ListView listView;
    private RefreshLayout refreshLayout;
    private View view;
    private CustomBaseAdapter<POSData> adapter;
    private ArrayList<POSData> dataList;

    /**
     * 1-based page number for the next request; onRefresh resets it to 1 and onLoad increments it.
     */
    private int page;
    /**
     * Total record count from the latest response; onLoad compares it with page * 15 to decide
     * whether another page exists.
     */
    private int count;
    /**
     * Incremented by each onRefresh; every request captures its value so callbacks belonging to an
     * earlier refresh can be ignored.
     */
    private int requestGeneration;
    /**
     * Taken from each response and sent back in the next request's pagination; onRefresh clears it
     * to an empty string before the first page.
     */
    private String firstQueryTime;
    private String cityCode;
    private String spFullName;
    /**
     * Single-element mode filter for the request; onRefresh stores mParam1 in it, or sets the
     * field to null when mParam1 is "0".
     */
    private String[] models = new String[1];
    private int successColor;
    private int defaultColor;
    private int noColor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // The colours are resolved once here and reused by bindView for every status label.
        defaultColor = ContextCompat.getColor(getContext(), R.color.lightGrey);
        successColor= ContextCompat.getColor(getContext(), R.color.button_color);
        noColor = ContextCompat.getColor(getContext(), R.color.money);

        // The adapter is built in onCreate, so it already exists when onCreateView attaches it to
        // the list.
        initAdapter();
    }

    private void initAdapter() {
        dataList = new ArrayList<>();
        adapter = new CustomBaseAdapter<POSData>(dataList,R.layout.fragment_posmanager_item) {
            @Override
            public void bindView(ViewHolder holder, final POSData obj) {

                ImageView imageView = (ImageView) holder.getView(R.id.item_img);
                TextView nameView = (TextView) holder.getView(R.id.item_name);
                TextView addressView = (TextView) holder.getView(R.id.item_address);
                LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.tag_list);
                TextView stateView = (TextView) holder.getView(R.id.item_state);

                // An empty image URL clears the drawable, so a reused row does not keep the
                // previous item's picture.
                if (!TextUtils.isEmpty(obj.img)) {
                    GlideTool.loadImg(obj.img,imageView);
                } else {
                    imageView.setImageDrawable(null);
                }

                nameView.setText(obj.name);
                addressView.setText(obj.address);
                // Rows are reused, so the old tag views are removed before this item's tags are
                // added.
                linearLayout.removeAllViews();
                addTagView(linearLayout,obj.tagList);

                // By default a tap opens PosInfoActivity with the record id; for state "3" this
                // listener is replaced further down.
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PosInfoActivity.startPosInfoActivity(getActivity(),obj.id);
                    }
                });

                // Maps the state code to a label and colour: "1" uses defaultColor, "3" uses
                // noColor, and "2" and "4" to "7" use successColor. Any other value, null
                // included, leaves an empty label and colour 0, which is fully transparent.
                String str = "";
                int strColor = 0;
                if(TextUtils.equals("1",obj.state)){
                    str = "申请中";
                    strColor = defaultColor;
                }else if(TextUtils.equals("2",obj.state)){
                    str = "已通过";
                    strColor = successColor;
                }else if(TextUtils.equals("3",obj.state)){
                    str = "未通过";
                    strColor =noColor;
                    // For state "3" the tap opens AddPosActivity with the id, the state and 100,
                    // in place of the detail screen set above.
                    holder.getItemView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AddPosActivity.startAddPosActivity(getActivity(),obj.id,obj.state,100);
                        }
                    });
                }else if(TextUtils.equals("4",obj.state)){
                    str = "已生效";
                    strColor = successColor;
                }else if(TextUtils.equals("5",obj.state)){
                    str = "已冻结";
                    strColor = successColor;
                }else if(TextUtils.equals("6",obj.state)){
                    str = "已关闭";
                    strColor = successColor;
                }else if(TextUtils.equals("7",obj.state)){
                    str = "已拒绝";
                    strColor = successColor;
                }

                stateView.setText(str);
                stateView.setTextColor(strColor);

            }
        };

    }


    /**
     * Adds one inflated tag view per string, in list order; a null or empty list adds nothing.
     */
    private void addTagView(LinearLayout linearLayout, List<String> tagList) {
        if (tagList == null || tagList.isEmpty()) {
            return;
        }

        for (String s : tagList) {
            View view = View.inflate(getContext(), R.layout.activity_company_list_item_2, null);
            TextView textView = (TextView) view.findViewById(R.id.tag);
            textView.setText(s);
            linearLayout.addView(view);
        }
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The root view is inflated only once and kept in the field. Later calls return the same
        // view, so the list, its listeners and the loaded rows persist when the fragment's view is
        // created again.
        if (view == null) {

            view = inflater.inflate(R.layout.fragment_posmanager, null);
            refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh);
            refreshLayout.setOnLoadListener(this);
            refreshLayout.setOnRefreshListener(this);
            listView = (ListView) view.findViewById(R.id.list_view);
            listView.setAdapter(adapter);

            // The city code comes from the shared location info. When it is empty, the first
            // refresh runs from the location callback; otherwise it runs at once.
            cityCode = CustomApplication.getLocationInfo().getCityCode();

            if (TextUtils.isEmpty(cityCode)) {

                BaiduLocationTool.newInstance().startLocation(new BaiduLocationTool.LocationListener() {
                    @Override
                    public void onReceiveLocation() {
                        cityCode = CustomApplication.getLocationInfo().getCityCode();
                        onRefresh();
                    }
                });

            } else {
                onRefresh();
            }


        } else {
            /**因为其父类的LinearLayout已经存在了，需要先从父类中引用清空 之后在添加*/
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(view);
            }
        }

        return view;
    }

    @Override
    public void onRefresh() {
        // Resets paging before the request: page 1, count 0 (so onLoad does nothing until a
        // response arrives), an empty firstQueryTime, and a new generation so any response still
        // in flight is ignored.
        refreshLayout.setRefreshing(true);
        page = 1;
        count = 0;
        firstQueryTime = "";
        requestGeneration++;
        // The list is emptied and redrawn at once, so the old rows disappear while the first page
        // loads.
        dataList.clear();
        adapter.notifyDataSetChanged();
        if(!TextUtils.equals("0", mParam1))
            models[0] = mParam1;
        else
            models = null;
        loadData();
    }

    private void loadData() {
        POSListRequestObject requestObject = new POSListRequestObject();
        PaginationBaseObject pagination = new PaginationBaseObject();
        pagination.setFirstQueryTime(firstQueryTime);
        pagination.setPage(page);
        // The page size of 15 must match the 15 used in onLoad's end-of-list check.
        pagination.setRows(15);
        requestObject.setPagination(pagination);
        POSListRequestParam param = new POSListRequestParam();
         param.setCityCode(cityCode);
        param.setModes(models);
        param.setPosFullName(spFullName);
        requestObject.setParam(param);
        // Captured so the callbacks can tell whether a newer refresh has started since this
        // request was sent.
        final int generation = requestGeneration;

        HttpTool.getInstance().post(requestObject, URLConfig.URL_1008, new HttpTool.HttpCallBack<POSListResponseObject>() {

            @Override
            public void onSuccess(POSListResponseObject response) {

                // A later refresh has bumped requestGeneration; dropping this result keeps an old
                // page out of the newly cleared list.
                if (generation != requestGeneration) {
                    return;
                }

                POSListResponseObjectData dataSource = response.getData();

                // Both values are overwritten on every page, and the query time goes back to the
                // server with the next page request.
                firstQueryTime = dataSource.getFirstQueryTime();
                count = dataSource.getTotal();

                List<POSListResponseParam> recordList = dataSource.getList();
                POSData companyData;
                String type;

                for (POSListResponseParam data : recordList) {

                    companyData = new POSData();
                    companyData.id = data.getPosCode();
                    companyData.name = data.getPosFullName();
                    companyData.address = data.getPosAddress();
                    companyData.img = data.getImg();
                    type = data.getPosType();
                    companyData.state=data.getStatus();
                    // posType is a comma-separated string, so "a,b" gives the tags a and b, while
                    // an empty or null type gives no tags.
                    companyData.tagList = new LinkedList<>();

                    if (!TextUtils.isEmpty(type)) {

                        String[] array = type.split(",");

                        for (String s : array) {
                            companyData.tagList.add(s);
                        }
                    }

                    // Rows are appended, so pages add up in dataList; only onRefresh clears it.
                    dataList.add(companyData);

                }

                adapter.notifyDataSetChanged();
                // Both indicators are cleared because this response may answer either a pull
                // refresh or a load-more.
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
            }

            @Override
            public void onError(POSListResponseObject response) {

                if (generation != requestGeneration) {
                    return;
                }

                // On failure both indicators stop and the server's message is shown as a toast.
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
                ToastView.show(response.getMessage());

            }
        });
    }


    @Override
    public void onLoad() {
        // Stops once the pages already requested cover the total. With count 37, pages 2 and 3 are
        // fetched (15 < 37, 30 < 37), then 45 >= 37 blocks a fourth request.
        if (page * 15 >= count) {
            return;
        }

        page++;
        loadData();
    }


    /**
     * Public entry point that reloads the list from page 1, exactly as a pull refresh does.
     */
    public void refreshData() {
        onRefresh();
    }


    /**
     * Row model built from each response record; id holds the POS code that a tap passes to the
     * next screen.
     */
    private class POSData {
        String id;
        String name;
        String address;
        String img;
        List<String> tagList;
        String state;
    }

    /**
     * Argument keys shared by newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
}
