/*
 * Shows a searchable, paged list of people whose credit checks have passed and returns the one the
 * user taps to the calling activity. onCreate wires the list, pull-to-refresh, load-more and
 * search box, then calls onRefresh; onRefresh resets paging and calls loadData, and onLoad
 * advances the page before calling loadData. loadData posts a request for 15 rows and turns each
 * record into an IdCardResult appended to dataList, which backs the adapter. The fields
 * requestSeq, page, count and firstQueryTime are shared across these methods and hold the paging
 * state. onStart creates the page log entity that onStop closes and submits, so the two must run
 * in that order.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.adapter.CustomBaseAdapter;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.carhome.widget.RefreshLayout;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.pos.POSListRequestObject;
import com.evlavik.model.request.pos.POSListRequestParam;
import com.evlavik.model.response.credit.CreditInfoResponseObject;
import com.evlavik.model.response.credit.CreditInfoResponseObjectData;
import com.evlavik.model.response.credit.CreditInfoResponseParam;
import com.evlavik.model.response.report.UploadResponse;

import java.util.ArrayList;
import java.util.List;

public class ZhengxinSelectorActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.ILoadListener {
    public static final String PAGE_CODE = "ZX_LIST";
    public static final String PAGE_TITLE = "选择已通过征信列表";
    private CustomBaseAdapter<CheckIdCardActivity.IdCardResult> adapter;
    private ArrayList<CheckIdCardActivity.IdCardResult> dataList;
    private ListView listView;
    private RefreshLayout refreshLayout;
    /**
     * Empty on a fresh query; after each successful response it holds the value the server
     * returned, which loadData sends with every later page of the same query.
     */
    private String firstQueryTime;
    /**
     * Total record count reported by the last successful response; onLoad compares it against
     * page*15 to decide whether more pages exist.
     */
    private int count;
    private int page;
    private EditText searchBar;
    private String spFullName;//搜索的征信人姓名
    private String cityCode;

    /**
     * Bumped on every refresh; each request captures it, and any response whose captured value no
     * longer matches is ignored, so replies to an older search cannot add rows to a newer list.
     */
    private int requestSeq;
    /**
     * The search text and start time captured before an edit, passed to the input log after the
     * edit.
     */
    private String oldVal;
    private long time;
    private CarHomeLogEntity logEntity;


    private String title;//列表标题

/**
     * 打开已通过征信选择列表
     */
    public static void startZhengxinSelectorActivity(Activity activity, int requestCode, String title) {
        Intent intent = new Intent(activity, ZhengxinSelectorActivity.class);
        // onCreate reads this extra both as the header text and to decide whether the next-step
        // button is shown.
        intent.putExtra("title",title);
        activity.startActivityForResult(intent, requestCode);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pos_selector);
        initTitleView();

        title = getIntent().getStringExtra("title");
        // Only for the spouse credit selection title is a top button shown that lets the user
        // continue without picking a row.
        if("选择配偶征信".equals(title)){
            topActionButton.setVisibility(View.VISIBLE);
            topActionButton.setText("下一步");
            topActionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The result carries no data intent, so the caller gets RESULT_OK without an
                    // idCardResult extra and can tell this case from a row being picked.
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }
        topTitleView.setText(title);
        initAdapter();
        listView = (ListView) findViewById(R.id.list_view);
        refreshLayout = (RefreshLayout) findViewById(R.id.refresh);
        searchBar =(EditText)findViewById(R.id.search_bar);
        listView.setAdapter(adapter);
        refreshLayout.setOnLoadListener(this);
        refreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is built on dataList itself, so a list position indexes straight
                // into it.
                CheckIdCardActivity.IdCardResult idCardResult = dataList.get(position);
                Intent intent=  new Intent();
                intent.putExtra("idCardResult",idCardResult);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                time = System.currentTimeMillis();
                oldVal = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke restarts the query from page 1 with the new name; requestSeq
                // keeps earlier in-flight replies from mixing into the new results.
                spFullName =s.toString();
                onRefresh();
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Logs the old value, the new value and the time captured in beforeTextChanged for
                // this one edit.
                LogsUtil.inputLog(PAGE_CODE, PAGE_TITLE, "搜索征信人", oldVal, s.toString(), time);
            }
        });
        onRefresh();
    }


    private void initAdapter(){
        dataList = new ArrayList<>();
        // The adapter holds a reference to dataList, so any change to the list must be followed by
        // notifyDataSetChanged to show up.
        adapter = new CustomBaseAdapter<CheckIdCardActivity.IdCardResult>(dataList,R.layout.item_zhengxin_tongguo){
            @Override
            public void bindView(ViewHolder holder, final CheckIdCardActivity.IdCardResult obj) {
                TextView nameView = (TextView) holder.getView(R.id.name);//姓名
                TextView cardView = (TextView) holder.getView(R.id.card_code);//身份证号
                TextView stateView = (TextView) holder.getView(R.id.state);//征信来源
                nameView.setText(obj.getName());
                cardView.setText(obj.getCode());
                stateView.setText(obj.getCapitalSourceBranchName());
            }
        };
    }



    @Override
    public void onRefresh() {
        // Clears the list and notifies at once so old rows vanish while the new request is in
        // flight.
        refreshLayout.setRefreshing(true);
        dataList.clear();
        adapter.notifyDataSetChanged();
        firstQueryTime = "";
        page = 1;
        count = 0;
        // Invalidates any request still pending from the previous query before starting the new
        // one.
        requestSeq++;
        loadData();
    }

    @Override
    public void onLoad() {
        // Stops when the pages already requested cover the total; e.g. count 32: page 2 gives 30 <
        // 32 so page 3 is fetched, then 45 >= 32 stops. Before the first reply count is 0, so no
        // further page is requested.
        if(page*15>=count) return;
        page++;
        loadData();
    }

    private void loadData(){
        // Captured now so the callbacks can tell whether a newer refresh has started since this
        // request was sent.
        final int seq = requestSeq;
        POSListRequestObject requestObject = new POSListRequestObject();
        PaginationBaseObject pagination = new PaginationBaseObject();
        pagination.setFirstQueryTime(firstQueryTime);
        pagination.setPage(page);
        pagination.setRows(15);
        requestObject.setPagination(pagination);
        POSListRequestParam param = new POSListRequestParam();
        param.setName(spFullName);
        requestObject.setParam(param);
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1090, new HttpTool.HttpCallBack<CreditInfoResponseObject>() {
            @Override
            public void onSuccess(CreditInfoResponseObject response) {
                // A stale reply from an earlier query is dropped without touching the list or the
                // spinners.
                if (seq != requestSeq) return;
                CreditInfoResponseObjectData dataSource = response.getData();
                firstQueryTime = dataSource.getFirstQueryTime();
                count = dataSource.getTotalCount();
                List<CreditInfoResponseParam> recordList = dataSource.getList() ;
                CheckIdCardActivity.IdCardResult idCardResult ;
                for (CreditInfoResponseParam data:recordList) {
                     idCardResult = new CheckIdCardActivity.IdCardResult();
                    idCardResult.setAliasName(data.getAliasName());//别名
                    idCardResult.setHandSet(data.getHandSet());//电话
                    idCardResult.setStandbyHandSet(data.getStandbyHandSet());//备用电话
                    idCardResult.setName(data.getUserName());//名称
                    idCardResult.setSex(data.getSex());//性别
                    idCardResult.setNation(data.getNation());//族别
                    idCardResult.setBirthday(data.getBirthday());//生日
                    idCardResult.setAddress(data.getIdAddress());//地址
                    idCardResult.setCode(data.getIde()); // 身份证号
                    idCardResult.setCapitalSourceBranchName(data.getCapitalSourceBranchName());//征信来源

                    idCardResult.setOrg(data.getIssuingAuthority());//签发机关
                    idCardResult.setDateLimit(data.getLimit());//限期

                    // Images are copied only when at least two entries exist: index 0 is taken as
                    // the front image and index 1 as the back.
                    if(data.getSqrsfz()!=null && data.getSqrsfz().size()>=2){
                        idCardResult.setFrontImg(((UploadResponse) data.getSqrsfz().get(0)).getFileUrl());//正面
                        idCardResult.setBackImg(((UploadResponse) data.getSqrsfz().get(1)).getFileUrl());//反面
                    }
                    dataList.add(idCardResult);
                }
                // Rows are appended, so a load-more page extends the list instead of replacing it.
                adapter.notifyDataSetChanged();
                refreshLayout.setRefreshing(false);

                refreshLayout.setLoading(false);
            }

            @Override
            public void onError(CreditInfoResponseObject response) {
                if (seq != requestSeq) return;
                // Undoes the increment from onLoad so the next load-more retries the same page;
                // page 1 is never decremented.
                if (page > 1) page--;
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
                ToastView.show(response.getMessage());
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Created on every start and consumed in onStop, which relies on this having run first.
        logEntity = LogsUtil.createPageLog(PAGE_CODE, PAGE_TITLE, "ADD_ORDER");
    }

    @Override
    protected void onStop() {
        super.onStop();
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }
}
