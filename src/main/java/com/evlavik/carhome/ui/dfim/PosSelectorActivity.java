/*
 * Lets the user pick a point of sale from a searchable, paged list near their location and returns
 * its name, id and raw tags to the caller. onCreate wires the adapter, list, refresh layout and
 * search box, then starts location() to get permission and a location fix. The location callback
 * stores the city code and runs onRefresh on the main thread. onRefresh, and each search edit,
 * resets the paging state and loads page 1; onLoad fetches further pages. loadData appends each
 * page to dataList, which the adapter shares, and drops responses from before the latest refresh.
 */
package com.evlavik.carhome.ui.dfim;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.adapter.CustomBaseAdapter;
import com.evlavik.carhome.baidu.BaiduLocationInfo;
import com.evlavik.carhome.baidu.BaiduLocationTool;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;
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
import java.util.List;

/**
 * 选择进件经销商列表
 */
public class PosSelectorActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.ILoadListener {
    public static final String PAGE_CODE = "POS_LIST";
    public static final String PAGE_TITLE = "选择进件经销商列表";

    private ListView listView;
    private RefreshLayout refreshLayout;
    private String title;
    private EditText searchBar;

    /**
     * One row of the list: tags keeps the raw comma-separated string returned to the caller, while
     * tagList holds the split values shown as chips.
     */
    static class CompanyData {
        String id;
        String name;
        String address;
        String img;
        String tags;
        ArrayList<String> tagList;
    }

    private CustomBaseAdapter<CompanyData> adapter;
    /**
     * The same list object is given to the adapter, so changes made here appear once
     * notifyDataSetChanged is called.
     */
    private ArrayList<CompanyData> dataList;
    /**
     * Reset to "" on refresh; after that, the value from each response is sent with the next page
     * request.
     */
    private String firstQueryTime;
    /**
     * 1-based page index; loadData declares a local named page, so it reads this one through
     * this.page.
     */
    private int page;
    /**
     * Server-reported total, reset to 0 on refresh; onLoad compares it against page*15.
     */
    private int count;
    /**
     * Stays null until the first location fix, so searches typed before that send no city code.
     */
    private String cityCode;
    private String spFullName;
    /**
     * Created along with the Activity on the main thread, so runnables posted to it run on the
     * main thread.
     */
    private Handler handler = new Handler();
    /**
     * Bumped on each refresh; responses from requests started before the latest refresh are
     * ignored.
     */
    private int requestSeq;
    private BaiduLocationTool baiduLocationTool;
    private CarHomeLogEntity logEntity;
    /**
     * time and oldVal record the search text and moment just before an edit, for the input log
     * written after it.
     */
    private long time;
    private String oldVal;

    public static void startPosSelectorActivity(Activity activity, int requestCode, String title) {
        Intent intent = new Intent(activity, PosSelectorActivity.class);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pos_selector);
        initTitleView();
        title = getIntent().getStringExtra("title");
        topTitleView.setText(title);
        initAdapter();
        listView = (ListView) findViewById(R.id.list_view);
        refreshLayout = (RefreshLayout) findViewById(R.id.refresh);
        searchBar = (EditText) findViewById(R.id.search_bar);
        listView.setAdapter(adapter);
        refreshLayout.setOnLoadListener(this);
        refreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes dataList directly, because the adapter is backed by that
                // same list.
                CompanyData data = dataList.get(position);
                String name = data.name;
                String comId = data.id;
                Intent intent = new Intent();
                intent.putExtra("name", name);
                intent.putExtra("id", comId);
                // Returns the raw tag string, not the split list, to the caller.
                intent.putExtra("tags", data.tags);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Captures the state before each edit so afterTextChanged can log the old and new
                // text together.
                time = System.currentTimeMillis();
                oldVal = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                spFullName = s.toString();
                // Every keystroke starts a full reload from page 1, and requestSeq keeps the
                // responses for earlier keystrokes from being appended.
                onRefresh();
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"搜索进件经销商",oldVal,s.toString(),time);
            }
        });
        location();
    }


    private void initAdapter() {
        dataList = new ArrayList<>();
        adapter = new CustomBaseAdapter<CompanyData>(dataList, R.layout.activity_company_list_item) {
            @Override
            public void bindView(CustomBaseAdapter.ViewHolder holder, final CompanyData data) {
                ImageView img = (ImageView) holder.getView(R.id.img);
                TextView nameView = (TextView) holder.getView(R.id.name);
                TextView addressView = (TextView) holder.getView(R.id.address);
                LinearLayout tagList = (LinearLayout) holder.getView(R.id.tag_list);
                nameView.setText(data.name);
                GlideTool.loadImg(data.img, img);
                // Rows are recycled, so the previous row's tags are cleared before these are
                // added; without that, tags would pile up.
                tagList.removeAllViews();
                addressView.setText(data.address);
                // tagList is never null, since loadData always creates it, even when the tag
                // string is empty.
                for (String val : data.tagList){
                    View view= View.inflate(getApplicationContext(), R.layout.activity_company_list_item_2,null);
                    TextView tagView= (TextView) view.findViewById(R.id.tag);
                    tagView.setText(val);
                    tagList.addView(view);
                }
            }
        };
    }

    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        requestSeq++;
        dataList.clear();
        // Notifying right after clearing empties the visible list at once, before the new page
        // arrives.
        adapter.notifyDataSetChanged();
        firstQueryTime = "";
        page = 1;
        count = 0;
        loadData();
    }

    @Override
    public void onLoad() {
        // Page size is 15, so paging stops once page*15 reaches the total. With total 40: page 1
        // loads page 2, page 2 loads page 3, and page 3 stops (45 > 40). With total 30, page 2
        // stops.
        if ((page) * 15 >= count) {
            return;
        }
        page++;
        loadData();
    }

    private void loadData() {
        BaiduLocationInfo locationInfo = CustomApplication.getLocationInfo();
        // Captured per request and compared in both callbacks with the current requestSeq.
        final int seq = requestSeq;
        POSListRequestObject dto = new POSListRequestObject();
        PaginationBaseObject page = new PaginationBaseObject();
        page.setFirstQueryTime(this.firstQueryTime);
        page.setPage(this.page);
        // The row count must stay 15 to match the page-size arithmetic in onLoad.
        page.setRows(15);
        dto.setPagination(page);

        POSListRequestParam param = new POSListRequestParam();
        param.setCityCode(this.cityCode);
        param.setPosFullName(spFullName);
        param.setModes(new String[]{ "4" });
        // Coordinates come from the application's last location info and are sent as strings.
        param.setLbslat(locationInfo.getLat() + "");
        param.setLbslng(locationInfo.getLon() + "");
        param.setAddress(locationInfo.getAddress());
        dto.setParam(param);

        HttpTool.getInstance().post(dto, URLConfig.URL_1008, new HttpTool.HttpCallBack<POSListResponseObject>() {
            @Override
            public void onSuccess(POSListResponseObject result) {
                if (seq != requestSeq) {
                    return;
                }
                POSListResponseObjectData data = result.getData();
                // Keeps the server's firstQueryTime so later pages are requested against the same
                // query.
                firstQueryTime = data.getFirstQueryTime();
                count = data.getTotal();
                List<POSListResponseParam> recordList = data.getList();
                // Records are appended rather than replacing the list, so each page extends the
                // rows already shown.
                for (POSListResponseParam record : recordList) {
                    CompanyData companyData = new CompanyData();
                    companyData.id = record.getPosCode();
                    companyData.name = record.getPosFullName();
                    companyData.address = record.getPosAddress();
                    companyData.img = record.getImg();
                    String tags = record.getPosType();
                    companyData.tags = tags;
                    companyData.tagList  = new ArrayList<>();
                    if(!TextUtils.isEmpty(tags)){
                        String[] ts = tags.split(",");
                        for(String val : ts){
                            companyData.tagList.add(val);
                        }
                    }
                    dataList.add(companyData);
                }
                adapter.notifyDataSetChanged();
                // Both the pull-to-refresh and load-more indicators are cleared, whichever one
                // started this request.
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
            }

            @Override
            public void onError(POSListResponseObject result) {
                if (seq != requestSeq) {
                    return;
                }
                // A failed page leaves the rows and page counter as they are and only stops the
                // indicators and shows the message.
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
                ToastView.show(result.getMessage());
            }
        });
    }

    private void location() {
        // Runtime permission checks exist from API 23; on earlier releases the permissions are
        // granted at install, so location starts directly.
        if (Build.VERSION.SDK_INT >= 23) {   //6.0才用动态权限
            checkPermission();
        } else {
            startLocation();
        }

    }

    @TargetApi(23)
    private void checkPermission() {
        int per1 = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        int per2 = checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Location starts only when both the fine and coarse permissions are already held;
        // otherwise both are requested together under code 1001.
        if (per1 == PackageManager.PERMISSION_GRANTED && per2 == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        } else {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1001);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1001 matches the request code used in checkPermission.
        if (requestCode == 1001) {
            // A result with fewer than two entries, such as an interrupted request, returns
            // without starting location or loading the list.
            if (grantResults.length < 2) {
                return;
            }
            // Index 1 is the coarse-location grant in the order requested, and only that entry
            // decides whether to continue.
            int per1 = grantResults[1];
            if (per1 == PackageManager.PERMISSION_GRANTED) {
                startLocation();
            } else {
                ToastView.show("请定位开启权限，否则可能无法使用功能");
                // Finishing without setResult sends the caller the default cancelled result.
                finish();
            }
        }
    }

    private void startLocation() {
        baiduLocationTool = BaiduLocationTool.newInstance();
        // Each location callback updates cityCode and triggers a fresh reload from page 1.
        baiduLocationTool.startLocation(new BaiduLocationTool.LocationListener() {
            @Override
            public void onReceiveLocation() {
                BaiduLocationInfo locationInfo = CustomApplication.getLocationInfo();
                cityCode = locationInfo.getCityCode();
                // Posting to the handler moves onRefresh, which touches views and the adapter,
                // onto the main thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onRefresh();
                    }
                });
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Created on each start and submitted on each stop, as in the detail page, but under a
        // different module code.
        logEntity = LogsUtil.createPageLog(PAGE_CODE, PAGE_TITLE, "ADD_ORDER");
    }

    @Override
    protected void onStop() {
        super.onStop();
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }
}
