/*
 * Builds a sales home screen: a paged list mixing two kinds of records from one endpoint, shortcut
 * tabs to other sales screens, and a profile image. loadData posts the shared paging request,
 * turns each record of type "0" or "1" into a HomeData row and appends it. onRefresh restarts at
 * page 1, and onLoad fetches the next page of 15 while more remain. Tapping a row opens a detail
 * screen for its kind with a request code, and any successful result from those screens reloads
 * the whole list.
 */
package com.evlavik.carhome.ui.sale;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.adapter.CustomBaseAdapter;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.tools.TimeFormat;
import com.evlavik.carhome.ui.dfim.DIFMUserInfoActivity;
import com.evlavik.carhome.ui.report.WBAllReportActivity;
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
 * 销售-首页
 */

public class SaleHomeActivity extends BaseActivity implements RefreshLayout.ILoadListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private RefreshLayout refreshLayout;
    private ListView listView;
    private TextView tab1View;
    private TextView tab2View;
    private TextView tab3View;
    private TextView tab4View;
    private ImageView topImg;
    private TextView tipsView;
    /**
     * Rows are HomeData objects built in loadData, not the raw response records.
     */
    private CustomBaseAdapter<HomeData> adapter;
    private ArrayList<HomeData> dataList;

    private PaginationBaseObject pagination = new PaginationBaseObject();
    private DIFMListRequestObject requestObject = new DIFMListRequestObject();
    /**
     * The param object is created once and never changed here, so every page is requested with the
     * same filter object.
     */
    private DIFMListRequestParam param = new DIFMListRequestParam();
    /**
     * Anchor value from the server. It is empty for page 1 and is sent back with each later page
     * until a refresh.
     */
    private String firstQueryTime;
    private int count;
    private int page;
    /**
     * Row kinds stored in HomeData.type: DFIM for records of type "0" and POS for type "1".
     */
    private static final int DFIM = 0;
    private static final int POS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.button_color));
        }
        setContentView(R.layout.activity_sale_home);
        topImg = (ImageView) this.findViewById(R.id.top_img);
        tab1View = (TextView) this.findViewById(R.id.tab_1);
        tab2View = (TextView) this.findViewById(R.id.tab_2);
        tab3View = (TextView) this.findViewById(R.id.tab_3);
        tab4View = (TextView) this.findViewById(R.id.tab_4);
        tipsView = (TextView) findViewById(R.id.tips);
        refreshLayout = (RefreshLayout) findViewById(R.id.refresh);
        listView = (ListView) findViewById(R.id.list_view);
        refreshLayout.setOnLoadListener(this);
        refreshLayout.setOnRefreshListener(this);
        tab1View.setOnClickListener(this);
        tab2View.setOnClickListener(this);
        tab3View.setOnClickListener(this);
        tab4View.setOnClickListener(this);
        topImg.setOnClickListener(this);
        initAdapter();
        onRefresh();
    }

    private void initAdapter() {
        dataList = new ArrayList<>();
        adapter = new CustomBaseAdapter<HomeData>(dataList, R.layout.activity_sale_home_item) {
            @Override
            public void bindView(ViewHolder holder, final HomeData obj) {
                ImageView imageView = (ImageView) holder.getView(R.id.item_img);
                TextView nameView = (TextView) holder.getView(R.id.item_name);
                TextView difmView = (TextView) holder.getView(R.id.difm);
                TextView posView = (TextView) holder.getView(R.id.pos);
                TextView addressView = (TextView) holder.getView(R.id.item_address);
                TextView phoneView = (TextView) holder.getView(R.id.item_phone);
                TextView dateView = (TextView) holder.getView(R.id.item_date);
                LinearLayout tagListView = (LinearLayout) holder.getView(R.id.tag_list);
                nameView.setText(obj.name);
                addressView.setText(obj.address);
                phoneView.setText(obj.phone);
                dateView.setText(obj.time);
                // Rows are recycled, so every optional view is hidden and old tags are removed
                // first. The branch below then shows only what the row's kind needs.
                difmView.setVisibility(View.GONE);
                posView.setVisibility(View.GONE);
                tagListView.setVisibility(View.GONE);
                tagListView.removeAllViews();
                phoneView.setVisibility(View.GONE);
                // An empty image clears the view so a recycled row does not keep another record's
                // picture.
                if (!TextUtils.isEmpty(obj.img)) {
                    GlideTool.loadImg(obj.img, imageView);
                } else {
                    imageView.setImageDrawable(null);
                }
                if (obj.type == DFIM) {
                    phoneView.setVisibility(View.VISIBLE);
                    difmView.setVisibility(View.VISIBLE);
                } else {
                    posView.setVisibility(View.VISIBLE);
                    tagListView.setVisibility(View.VISIBLE);
                    // Only POS rows carry a tag list. DFIM rows are built with a null one and
                    // never reach addTagView.
                    addTagView(tagListView, obj.tagList);
                }
                // A row click opens the detail screen for its kind with request code 1 for DFIM or
                // 2 for POS, and onActivityResult reloads on success from either.
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(obj.type==DFIM){
                            DIFMFullInfoActivity.startDIFMFullInfoActivity(SaleHomeActivity.this,obj.id,1);
                        }else{
                            POSInfoActivity.startPOSInfoActivity(SaleHomeActivity.this,obj.id,2);
                        }
                    }
                });
            }
        };
        listView.setAdapter(adapter);
    }

    /**
     * Adds one inflated tag view per entry, in list order; an empty list adds nothing.
     */
    private void addTagView(LinearLayout view, List<String> tagList) {
        for (String tag : tagList) {
            View v = View.inflate(getApplicationContext(), R.layout.activity_company_list_item_2, null);
            TextView tagView = (TextView) v.findViewById(R.id.tag);
            tagView.setText(tag);
            view.addView(v);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_1:
                startActivity(new Intent(this, PendingActivity.class));
                break;
            case R.id.tab_2:
                startActivity(new Intent(this, SaleDeductActivity.class));
                break;
            case R.id.tab_3:
                startActivity(new Intent(this, DIFMManagerActivity.class));
                break;
            case R.id.tab_4:
                // The report tab opens a web page whose address is passed in the WEBURL extra.
                Intent intent = new Intent(this, WBAllReportActivity.class);
                intent.putExtra("WEBURL", "http://m.portal.example/reward/html/queryPerformance.html");
                startActivity(intent);
                break;
            case R.id.top_img:
                startActivity(new Intent(this, DIFMUserInfoActivity.class));
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Restarts at page 1 with an empty anchor and a zero total. The rows are cleared before
        // the request, so stale data is not shown while it runs.
        refreshLayout.setRefreshing(true);
        page = 1;
        dataList.clear();
        adapter.notifyDataSetChanged();
        firstQueryTime = "";
        count = 0;
        loadData();
    }

    @Override
    public void onLoad() {
        // With count 23, page 1 gives 15 < 23, so page 2 is requested; then 30 >= 23 stops further
        // loads. A count of 0 blocks loading until a reply arrives.
        if (page * 15 >= count) {
            return;
        }
        page++;
        loadData();
    }

    private void loadData() {
        pagination.setFirstQueryTime(firstQueryTime);
        pagination.setPage(page);
        pagination.setRows(15);
        requestObject.setPagination(pagination);
        requestObject.setParam(param);
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1064, new HttpTool.HttpCallBack<DIFMListResponseObject>() {
            @Override
            public void onSuccess(DIFMListResponseObject responseObject) {
                count = responseObject.getTotalCount();
                firstQueryTime = responseObject.getFirstQueryTime();
                String img = responseObject.getImg();
                // The header image is reloaded from every page reply, not only the first.
                GlideTool.loadCropCircleImg(img, topImg);
                // The tip shows the total count from the reply, the same value that bounds paging.
                tipsView.setText("今日新增待处理审批（" + count + "）");
                List<DIFMListResponseParam> recordList = responseObject.getRecordList();
                for (DIFMListResponseParam data : recordList) {
                    String type = data.getType();
                    // Records whose type is neither "0" nor "1" are skipped. Type "0" rows use the
                    // current employer as their address text and get no tags.
                    if (TextUtils.equals("0", type)) {
                        dataList.add(new HomeData(data.getRecordId(), data.getImg(), data.getName(), data.getCurrentEmployer(), data.getMobile(), null, TimeFormat.getStandardDate(data.getCreateDate()), 0));
                    } else if (TextUtils.equals("1", type)) {
                        String posType = data.getPosType();
                        List<String> posList = new LinkedList<>();
                        if (!TextUtils.isEmpty(posType)) {
                            // posType is a comma-separated tag list. "A,B," splits into two tags,
                            // since String.split drops trailing empty strings, while "A,,B" keeps
                            // an empty tag between them.
                            String[] split = posType.split(",");
                            for (String str : split) {
                                posList.add(str);
                            }
                        }
                        dataList.add(new HomeData(data.getRecordId(), data.getImg(), data.getName(), data.getAddress(), data.getMobile(), posList, TimeFormat.getStandardDate(data.getCreateDate()), 1));
                    }
                }
                // Adapter refresh and indicator reset happen once per page, after all records of
                // the reply are appended.
                adapter.notifyDataSetChanged();
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
            }

            @Override
            public void onError(DIFMListResponseObject responseObject) {
                ToastView.show(responseObject.getMessage());
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
            }
        });
    }

    /**
     * Display row shared by both kinds. For DFIM rows, address holds the employer and tagList is
     * null.
     */
    static class HomeData {
        String id;
        String img;
        String name;
        String address;
        String phone;
        List<String> tagList;
        String time;
        int type;

        public HomeData(String id, String img, String name, String address, String phone, List<String> tagList, String time, int type) {
            this.id = id;
            this.img = img;
            this.name = name;
            this.address = address;
            this.phone = phone;
            this.tagList = tagList;
            this.time = time;
            this.type = type;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any OK result refreshes, whatever the request code. Only the row detail screens are
        // started for a result here.
        if (resultCode == RESULT_OK) {
            onRefresh();
        }
    }
}
