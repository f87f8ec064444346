/*
 * Shows a paged list of sales records, filtered by a date range and by POS, SP and DIFM picks made
 * in a full-screen popup. onRefresh resets paging and clears the list. onLoad advances one page of
 * 15 while more remain. Both go through loadData, which posts the current filters and paging and
 * appends the returned records. The filter fields are shared state: the one date dialog writes the
 * dates, the selector screens write the rest back through onActivityResult, and cancel clears
 * them.
 */
package com.evlavik.carhome.ui.sale;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.adapter.CustomBaseAdapter;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.ui.dfim.CompanyListActivity;
import com.evlavik.carhome.ui.dfim.PosSelectorActivity;
import com.evlavik.carhome.widget.RefreshLayout;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.moneyManage.SalesRequestObject;
import com.evlavik.model.request.moneyManage.SalesRequestParam;
import com.evlavik.model.response.moneyManage.SalesListResponseObject;
import com.evlavik.model.response.moneyManage.SalesListResponseParam;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 销售提成
 */

public class SaleDeductActivity extends BaseActivity implements View.OnClickListener, RefreshLayout.ILoadListener, SwipeRefreshLayout.OnRefreshListener {
    private TextView totalMoneyView;
    private RefreshLayout refreshLayout;
    private ListView listView;
    private LinearLayout startDateBar;
    private TextView startDateView;
    private LinearLayout endDateBar;
    private TextView endDateView;
    private LinearLayout posBar;
    private TextView posView;
    private LinearLayout spBar;
    private TextView spView;
    private LinearLayout difmBar;
    private TextView difmView;
    private Button cancelBtn;
    private Button yesBtn;
    private PopupWindow popupWindow;

    /**
     * Tells the shared date dialog which filter to fill: 1 writes the start date, and any other
     * value writes the end date.
     */
    private int dateType;
    /**
     * The request and pagination objects are reused for every page, and loadData overwrites their
     * fields before each post.
     */
    SalesRequestObject requestObject = new SalesRequestObject();
    PaginationBaseObject pagination = new PaginationBaseObject();
    /**
     * Anchor value returned by the server. It is empty for page 1 and is sent back with each later
     * page until the next refresh clears it.
     */
    private String firstQueryTime;
    private int page;
    /**
     * Total record count from the last reply, compared with page * 15 in onLoad to decide whether
     * another page exists.
     */
    private int count;
    private CustomBaseAdapter<SalesListResponseParam> adapter;
    private ArrayList<SalesListResponseParam> dataList;

    /**
     * Filter values start as null and only become empty strings after cancel, and either form goes
     * into the request as it is.
     */
    private String startDate;
    private String endDate;
    private String posId, posName;
    private String spId, spName;
    private String difmId, difmName;
    private DatePickerDialog datePickerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists from Lollipop on and only takes effect with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, so both sit behind the same version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.button_color));
        }
        setContentView(R.layout.activity_sale_deduct);
        initTitleView();
        topTitleView.setText("销售提成");
        topActionButton.setOnClickListener(this);
        totalMoneyView = (TextView) findViewById(R.id.total_money);
        refreshLayout = (RefreshLayout) findViewById(R.id.refresh);
        listView = (ListView) findViewById(R.id.list_view);
        refreshLayout.setOnLoadListener(this);
        refreshLayout.setOnRefreshListener(this);
        // onRefresh clears and notifies the list, so the adapter must exist before it runs. The
        // popup views must exist before any click or result writes to them, so these calls precede
        // the first load.
        initAdapter();
        initDateDialog();
        initPopWindow();
        onRefresh();
    }

    private void initAdapter() {
        dataList = new ArrayList<>();
        // Rows are bound from the records loadData appends to dataList, and both money fields are
        // shown with a yuan sign prefix.
        adapter = new CustomBaseAdapter<SalesListResponseParam>(dataList, R.layout.activity_sale_deduct_item) {
            @Override
            public void bindView(ViewHolder holder, SalesListResponseParam obj) {
                TextView codeView = (TextView) holder.getView(R.id.item_code);
                TextView loadMoneyView = (TextView) holder.getView(R.id.item_load_money);
                TextView moneyView = (TextView) holder.getView(R.id.item_money);
                TextView dateView = (TextView) holder.getView(R.id.item_date);
                codeView.setText(obj.getContractNo());
                loadMoneyView.setText("¥" + obj.getLoanMoney());
                moneyView.setText("¥" + obj.getSailMoney());
                dateView.setText(obj.getCreateDate());
            }
        };
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both date bars open the same dialog, and the dateType set here routes the picked
            // date in onDateSet.
            case R.id.start_date_bar:
                dateType = 1;
                datePickerDialog.show();
                break;
            case R.id.end_date_bar:
                dateType = 2;
                datePickerDialog.show();
                break;
            // Request codes 1, 3 and 2 passed to the selectors must match the cases in
            // onActivityResult, which map them back to POS, SP and DIFM.
            case R.id.pos_bar:
                PosSelectorActivity.startPosSelectorActivity(this, 1, "选择POS");
                break;
            case R.id.sp_bar:
                CompanyListActivity.startCompanyListActivity(this, 3, "选择SP");
                break;
            case R.id.difm_bar:
                DIFMSelectorActivity.startDIFMSelectorActivity(this, 2);
                break;
            case R.id.top_action_btn:
                popupWindow.showAsDropDown(topTitleView);
                break;
            case R.id.cancel_btn:
                // Filters are reset to empty strings, not null; the list reloads on yes_btn or the
                // next refresh.
                startDate = "";
                endDate = "";
                startDateView.setText("");
                endDateView.setText("");
                posId = "";
                posName = "";
                posView.setText("");
                spId = "";
                spName = "";
                spView.setText("");
                difmId = "";
                difmName = "";
                difmView.setText("");
                popupWindow.dismiss();
                break;
            // Applying the filters is a full refresh, so paging restarts at page 1 with the list
            // cleared.
            case R.id.yes_btn:
                popupWindow.dismiss();
                onRefresh();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Paging is reset so loadData asks for page 1 with an empty anchor. The list is cleared
        // and redrawn before the request, so old rows disappear at once.
        refreshLayout.setRefreshing(true);
        firstQueryTime = "";
        page = 1;
        count = 0;
        dataList.clear();
        adapter.notifyDataSetChanged();
        loadData();
    }

    @Override
    public void onLoad() {
        // No request is made while the loaded pages already cover the total. With count 31, page 2
        // gives 30 < 31, so page 3 is fetched; after that 45 >= 31 stops loading. With count 0,
        // before a reply arrives, nothing more is loaded.
        if (page * 15 >= count) {
            return;
        }
        page++;
        loadData();
    }

    private void initDateDialog() {
        // The dialog is built once, so it first opens at the date current when the activity was
        // created.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int monthOfYear = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                StringBuilder sb = new StringBuilder();
                sb.append(year).append("-");
                // DatePicker months are zero-based, and month and day are padded to two digits, so
                // month 2 and day 5 give the suffix "-03-05".
                int m = month + 1;
                if (m < 10) {
                    sb.append("0");
                }
                sb.append(m).append("-");
                if (day < 10) {
                    sb.append("0");
                }
                sb.append(day);
                if (dateType == 1) {
                    startDate = sb.toString();
                    startDateView.setText(startDate);
                } else {
                    endDate = sb.toString();
                    endDateView.setText(endDate);
                }
            }
        }, year, monthOfYear, dayOfMonth);
    }

    private void initPopWindow() {
        View view = View.inflate(this, R.layout.activity_sale_deduct_pupwindow, null);
        startDateBar = (LinearLayout) view.findViewById(R.id.start_date_bar);
        startDateView = (TextView) view.findViewById(R.id.start_date);
        endDateBar = (LinearLayout) view.findViewById(R.id.end_date_bar);
        endDateView = (TextView) view.findViewById(R.id.end_date);
        posBar = (LinearLayout) view.findViewById(R.id.pos_bar);
        posView = (TextView) view.findViewById(R.id.pos);
        spBar = (LinearLayout) view.findViewById(R.id.sp_bar);
        spView = (TextView) view.findViewById(R.id.sp);
        difmBar = (LinearLayout) view.findViewById(R.id.difm_bar);
        difmView = (TextView) view.findViewById(R.id.difm);
        cancelBtn = (Button) view.findViewById(R.id.cancel_btn);
        yesBtn = (Button) view.findViewById(R.id.yes_btn);
        // A focusable full-screen popup, given a background drawable so that Back and outside
        // touches can dismiss it on older platform versions.
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setTouchable(true);
        // Every control in the popup routes to this activity's onClick.
        startDateBar.setOnClickListener(this);
        endDateBar.setOnClickListener(this);
        posBar.setOnClickListener(this);
        spBar.setOnClickListener(this);
        difmBar.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        yesBtn.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled selection leaves the existing filter untouched. The picked id goes into the
        // request, and the name only goes to the view.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    posId = intent.getStringExtra("id");
                    posName = intent.getStringExtra("name");
                    posView.setText(posName);
                    break;
                case 2:
                    difmId = intent.getStringExtra("id");
                    difmName = intent.getStringExtra("name");
                    difmView.setText(difmName);
                    break;
                case 3:
                    spId = intent.getStringExtra("id");
                    spName = intent.getStringExtra("name");
                    spView.setText(spName);
                    break;
            }
        }
    }

    private void loadData() {
        // Paging and filter values are copied into the shared request at send time. A filter
        // picked after the last load is therefore also sent with the next page, even without
        // pressing yes.
        pagination.setFirstQueryTime(firstQueryTime);
        pagination.setPage(page);
        pagination.setRows(15);
        requestObject.setPagination(pagination);

        SalesRequestParam param = new SalesRequestParam();
        param.setStartDate(startDate);
        param.setEndDate(endDate);
        param.setDfimId(difmId);
        param.setPosCode(posId);
        param.setSpCode(spId);
        requestObject.setParam(param);
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1038, new HttpTool.HttpCallBack<SalesListResponseObject>() {
            @Override
            public void onSuccess(SalesListResponseObject responseObject) {
                // The reply's anchor and total replace the stored ones. Records are appended, so
                // pages build up in order of arrival.
                firstQueryTime = responseObject.getFirstQueryTime();
                count = responseObject.getTotalCount();
                List<SalesListResponseParam> recordList = responseObject.getRecordList();
                dataList.addAll(recordList);
                adapter.notifyDataSetChanged();
                refreshLayout.setLoading(false);
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(SalesListResponseObject responseObject) {
                ToastView.show(responseObject.getMessage());
                // Both the refresh and load-more indicators are cleared on failure as on success,
                // so either gesture can be retried.
                refreshLayout.setLoading(false);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    private void loadCount() {
        RequestBaseObject countRequestObject = new RequestBaseObject();
    }
}
