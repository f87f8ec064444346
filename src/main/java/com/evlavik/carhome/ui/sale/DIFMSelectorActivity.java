/*
 * Shows a pull-to-refresh, load-more list of records for the current city, fetched 15 at a time
 * from URL_1041, and returns the tapped record's id and name to the calling activity as an OK
 * result. onRefresh resets the paging state and clears the list, onLoad advances the page, and
 * both go through loadData, whose callback appends rows and stops the refresh and load indicators.
 * The fields page, rows and firstQueryTime carry paging state between calls, and the same three
 * request objects are refilled before every request.
 */
package com.evlavik.carhome.ui.sale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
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
 * 选择DIFM
 */

public class DIFMSelectorActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.ILoadListener {

    private RefreshLayout refreshLayout;
    private ListView listView;
    private CustomBaseAdapter<DIFMListResponseParam> adapter;
    private ArrayList<DIFMListResponseParam> dataList;
    /**
     * Total record count from the last successful response; it is 0 after a refresh, so onLoad
     * does nothing until the first page has arrived.
     */
    private int rows;
    /**
     * One-based page index sent with the next request.
     */
    private int page;
    /**
     * Value returned by the server and sent back with later pages; a refresh sets it to empty, so
     * page 1 is requested without it.
     */
    private String firstQueryTime;
    /**
     * These request objects are built once and refilled by loadData before each request rather
     * than created per call.
     */
    private DIFMListRequestParam param = new DIFMListRequestParam();
    private PaginationBaseObject pagination = new PaginationBaseObject();
    private DIFMListRequestObject requestObject = new DIFMListRequestObject();

    /**
     * Opens the selector for a result; on a tap the caller receives the extras "id" and "name"
     * with RESULT_OK.
     */
    public static void startDIFMSelectorActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, DIFMSelectorActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_difmselector);
        initTitleView();
        topTitleView.setText("选择DFIM");
        refreshLayout = (RefreshLayout) findViewById(R.id.refresh);
        refreshLayout.setOnLoadListener(this);
        refreshLayout.setOnRefreshListener(this);
        listView = (ListView) findViewById(R.id.list_view);
        // The adapter must exist before onRefresh, which clears dataList and notifies the adapter;
        // this first refresh is what loads page 1.
        initAdapter();
        onRefresh();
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
                // Clears the image when the record has none, so a reused row view does not keep an
                // earlier record's picture.
                if (!TextUtils.isEmpty(obj.getImg())) {
                    GlideTool.loadImg(obj.getImg(), imageView);
                } else {
                    imageView.setImageDrawable(null);
                }
                nameView.setText(obj.getName());
                addressView.setText(obj.getAddress());
                phoneView.setText(obj.getMobile());
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes dataList directly, the same list the adapter displays.
                DIFMListResponseParam dfimData = dataList.get(position);
                Intent intent = new Intent();
                intent.putExtra("id", dfimData.getRecordId());
                intent.putExtra("name", dfimData.getName());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onRefresh() {
        // rows is set to 0 so that onLoad returns early until the first response reports the
        // total.
        page = 1;
        firstQueryTime = "";
        rows = 0;
        dataList.clear();
        adapter.notifyDataSetChanged();
        loadData();
    }

    @Override
    public void onLoad() {
        // Stops once the pages already requested cover the total: with 32 rows, 1*15 < 32 and 2*15
        // < 32 let pages 2 and 3 load, then 3*15 = 45 >= 32 ends paging.
        if (page * 15 >= rows) {
            return;
        }
        page++;
        loadData();
    }

    private void loadData() {
        // The city code from the stored location info scopes the list; the name filter is always
        // sent empty.
        String cityCode = CustomApplication.getLocationInfo().getCityCode();
        pagination.setPage(page);
        pagination.setRows(15);
        pagination.setFirstQueryTime(firstQueryTime);
        requestObject.setPagination(pagination);
        param.setName("");
        param.setCityCode(cityCode);
        requestObject.setParam(param);
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1041, new HttpTool.HttpCallBack<DIFMListResponseObject>() {
            @Override
            public void onSuccess(DIFMListResponseObject o) {
                // The query time is kept so later pages send it back, and the total count drives
                // the stop test in onLoad.
                firstQueryTime = o.getFirstQueryTime();
                rows = o.getTotalCount();
                List<DIFMListResponseParam> recordList = o.getRecordList();
                // Appends rather than replaces, relying on onRefresh having cleared the list
                // before page 1 is requested.
                dataList.addAll(recordList);
                adapter.notifyDataSetChanged();
                refreshLayout.setLoading(false);
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(DIFMListResponseObject o) {
                // On failure only the indicators are stopped; the list is left unchanged.
                refreshLayout.setLoading(false);
                refreshLayout.setRefreshing(false);
            }
        });
    }
}
