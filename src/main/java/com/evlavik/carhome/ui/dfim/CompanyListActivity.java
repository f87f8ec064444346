/*
 * Shows a paged, searchable list of companies for the user's located city and returns the tapped
 * one's name and id to the caller. onRefresh resets the paging state and starts page 1,
 * pull-to-load calls onLoad for the next page, and each search keystroke triggers a fresh refresh.
 * loadData posts to URL_1013 for 15 rows at a time and appends the reply to dataList. The
 * generation counter stops a reply from an older refresh from mixing into the current list.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.widget.RefreshLayout;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.sp.SPListRequestObject;
import com.evlavik.model.request.sp.SPListRequestParam;
import com.evlavik.model.response.sp.SPListResponseObject;
import com.evlavik.model.response.sp.SPListResponseParam;

import java.util.ArrayList;
import java.util.List;

public class CompanyListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener , RefreshLayout.ILoadListener {

    private RefreshLayout refreshLayout;
    private ListView listView;
    /**
     * One-based page number of the last requested page.
     */
    private int page;
    /**
     * Total record count reported by the server; zero until the first reply arrives, so onLoad
     * does nothing before then.
     */
    private int count;
    /**
     * Bumped on every refresh, so responses to requests made before it are ignored.
     */
    private int generation;

    private EditText searchBar;

    private CustomBaseAdapter<CompanyData> adapter;
    private ArrayList<CompanyData> dataList;
    /**
     * Echoed from each reply into later page requests; reset to empty on refresh.
     */
    private String firstQueryTime;
    private String title;
    /**
     * Current search text sent as the name filter; null until the user types.
     */
    private String spFullName;

    /**
     * No title extra is passed, so the default title is shown.
     */
    public static void startCompanyListActivity(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), CompanyListActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }


    public static void startCompanyListActivity(Activity activity, int requestCode, String title) {
        Intent intent = new Intent(activity.getApplicationContext(), CompanyListActivity.class);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_list);
        initTitleView();
        title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            topTitleView.setText("选择挂靠公司");
        } else {
            topTitleView.setText(title);
        }
        // Must run before onRefresh, which clears dataList and notifies the adapter.
        initAdapter();
        listView = (ListView) findViewById(R.id.list_view);
        refreshLayout = (RefreshLayout) findViewById(R.id.refresh);
        searchBar = (EditText) findViewById(R.id.search_bar);
        listView.setAdapter(adapter);
        refreshLayout.setOnLoadListener(this);
        refreshLayout.setOnRefreshListener(this);
        // Called after refreshLayout is found, since onRefresh drives its spinner.
        onRefresh();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows come straight from dataList, which the adapter displays in order.
                CompanyData companyData = dataList.get(position);
                String name = companyData.name;
                String comId = companyData.id;
                Intent intent = new Intent();
                intent.putExtra("name", name);
                intent.putExtra("id", comId);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change restarts from page 1, and a reply for the old text is dropped by
                // the generation check.
                spFullName = s.toString();
                onRefresh();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void initAdapter() {


        dataList = new ArrayList<>();
        adapter = new CustomBaseAdapter<CompanyData>(dataList, R.layout.activity_company_list_item) {
            @Override
            public void bindView(ViewHolder holder, CompanyData obj) {
                ImageView imageView = holder.getView(R.id.img);
                TextView nameView = holder.getView(R.id.name);
                TextView addressView = holder.getView(R.id.address);
                LinearLayout tagList = holder.getView(R.id.tag_list);
                nameView.setText(obj.name);
                if (!TextUtils.isEmpty(obj.img)) {
                    GlideTool.loadImg(obj.img, imageView);
                }
                // Clears any child views left from an earlier use of this row.
                tagList.removeAllViews();
                addressView.setText(obj.address);

            }
        };
    }

    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        dataList.clear();
        adapter.notifyDataSetChanged();
        // Any request still in flight now carries an old generation and its reply is ignored.
        generation++;
        firstQueryTime = "";
        page = 1;
        count = 0;
        loadData();
    }

    @Override
    public void onLoad() {
        // Stops once the requested pages cover the total; with count 32, page 1 loads page 2 (15 <
        // 32), page 2 loads page 3 (30 < 32), and page 3 stops (45 >= 32).
        if (page * 15 >= count) {
            return;
        }
        page++;
        loadData();
    }

    private void loadData() {
        BaiduLocationInfo baiduLocationInfo = CustomApplication.getLocationInfo();
        SPListRequestObject requestObject = new SPListRequestObject();

        PaginationBaseObject paginationBaseObject = new PaginationBaseObject();
        paginationBaseObject.setFirstQueryTime(firstQueryTime);
        paginationBaseObject.setPage(page);
        paginationBaseObject.setRows(15);
        requestObject.setPagination(paginationBaseObject);

        SPListRequestParam param = new SPListRequestParam();
        // Uses the cached location's city code, so results depend on whatever location the
        // application last stored.
        param.setCityCode(baiduLocationInfo.getCityCode());
        param.setSpFullName(spFullName);
        requestObject.setParam(param);

        // Captured so the callback can tell whether a refresh happened after this request was
        // sent.
        final int requestGeneration = generation;
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1013, new HttpTool.HttpCallBack<SPListResponseObject>() {
            @Override
            public void onSuccess(SPListResponseObject info) {
                if (requestGeneration != generation) {
                    return;
                }
                // Kept for the next page request; count drives the stop test in onLoad.
                firstQueryTime = info.getFirstQueryTime();
                count = info.getTotalCount();

                List<SPListResponseParam> recordList = info.getRecordList();
                for (SPListResponseParam data : recordList) {
                    CompanyData companyData = new CompanyData();
                    companyData.id = data.getSpCode();
                    companyData.name = data.getSpFullName();
                    companyData.address = data.getAddress();
                    dataList.add(companyData);
                }
                adapter.notifyDataSetChanged();
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
            }

            @Override
            public void onError(SPListResponseObject info) {
                if (requestGeneration != generation) {
                    return;
                }
                // Rolls the page back so the next onLoad asks for the same page again; for
                // example, a failed page 3 leaves page at 2.
                if (page > 1) {
                    page--;
                }
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
                ToastView.show(info.getMessage());
            }
        });
    }


    /**
     * One row's data: id holds the company's SP code, which is returned as "id" on a tap.
     */
    private class CompanyData {
        String name;
        String id;
        String address;
        String img;
    }
}
