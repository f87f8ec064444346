/*
 * Shows a paged list of contracts whose records fall between a start month and an end month,
 * fetched 15 rows at a time. onRefresh resets the paging state and clears the list, then loadData
 * posts a request; its callback appends the returned records and stores the server's total count,
 * which onLoad compares against page*15 to decide whether another page exists. One month picker
 * serves both date fields, and index tells onDataSet which field to update before it triggers a
 * refresh. refreshSeq is captured by each request so that a success arriving from a superseded
 * query is ignored.
 */
package com.evlavik.carhome.ui.dfim;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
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
import com.evlavik.carhome.widget.MonthPickerDialog;
import com.evlavik.carhome.widget.RefreshLayout;
import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.contract.ContractListRequestObject;
import com.evlavik.model.request.contract.ContractListRequestParam;
import com.evlavik.model.response.contract.ContractListResponseObject;
import com.evlavik.model.response.contract.ContractListResponseParam;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** 贷后合同列表 */
public class ContractListActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener, RefreshLayout.ILoadListener, View.OnClickListener,
		MonthPickerDialog.OnMonthPickerListener, MonthPickerDialog.OnCancelListener {
	/**页面名 */
	public static final String PAGE_CODE = "CONTRACT_LIST";
	private static final String PAGE_TITLE = "贷后合同材料归档";
	private RefreshLayout refreshLayout;
	private ListView listView;
	private MonthPickerDialog monthPickerDialog;
	/**筛选日期切换 */
	private int index = 1;
	private TextView startDateView;
	/**开始日期 默认上个月 */
	private String startDate;
	/**结束日期（截止日期） */
	private TextView endDateView;
	private String endDate;
	
	private CustomBaseAdapter<ContractListResponseParam> adapter;
	private ArrayList<ContractListResponseParam> dataList;
	
	/**
	 * Total record count reported by the server, not the number loaded; it is 0 after a refresh,
	 * so onLoad does nothing until the first page answers.
	 */
	private int rows;
	private int page;
	/** Incremented on each refresh so responses from an earlier query can be told apart. */
	private int refreshSeq;
	/**
	 * Cleared on refresh, then copied from each response into the next page request so later pages
	 * continue the same query.
	 */
	private String firstQueryTime;
	/**
	 * One pagination object is reused for every request; loadData overwrites all three of its
	 * fields each time.
	 */
	PaginationBaseObject pagination = new PaginationBaseObject();
	/**页面日志bean */
	private CarHomeLogEntity logEntity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contract_list);
		initTitleView();
		topTitleView.setText(PAGE_TITLE);
		
		startDateView = (TextView) findViewById(R.id.start_date);
		endDateView = (TextView) findViewById(R.id.end_date);
		refreshLayout = (RefreshLayout) findViewById(R.id.refresh);
		listView = (ListView) findViewById(R.id.list_view);
		
		refreshLayout.setOnLoadListener(this);
		refreshLayout.setOnRefreshListener(this);
		
		startDateView.setOnClickListener(this);
		endDateView.setOnClickListener(this);
		
		initAdapter();
		// Must run before onRefresh because loadData sends startDate and endDate.
		initDateView();
		
		onRefresh();
	}
	
	private void initAdapter(){
		dataList = new ArrayList<>();
		adapter = new CustomBaseAdapter<ContractListResponseParam>(dataList, 
				R.layout.activity_contract_list_item) {
			
			@Override
			public void bindView(ViewHolder holder, final ContractListResponseParam obj) {
				TextView nameView = (TextView) holder.getView(R.id.item_name);
				TextView dateView = (TextView) holder.getView(R.id.item_date);
				TextView codeView = (TextView) holder.getView(R.id.item_code);
				
				nameView.setText(obj.getName());
				dateView.setText(obj.getCreateDate());
				codeView.setText(obj.getProjectCode());
				holder.getItemView().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ContractAddActivity.startContractAddActivity(
								ContractListActivity.this, 
								obj.getProjectCode(),obj.getStatus());
					}
				});
			}
		};
		
		listView.setAdapter(adapter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads the list only when the returning screen reports RESULT_OK.
		if (resultCode == RESULT_OK) {
			onRefresh();
		}
	}

	/** 初始化时间控件 */
	private void initDateView() {
		Calendar dateAndTime = Calendar.getInstance();
		int mYear = dateAndTime.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, hence the +1 below: MONTH 8 becomes 9 and is formatted as
		// "-09".
		int mMonth = dateAndTime.get(Calendar.MONTH);
		monthPickerDialog = new MonthPickerDialog(this);
		monthPickerDialog.setOnCancelListener(this);
		monthPickerDialog.setOnMonthPickerListener(this);
		
		mMonth = mMonth + 1;
		if (mMonth < 10) {
			endDate = mYear + "-0" + mMonth;
		} else {
			endDate = mYear + "-" + mMonth;
		}
		endDateView.setText(endDate);
		
		// Calendar is lenient by default, so in January MONTH 0 set to -1 rolls back to MONTH 11
		// of the previous year, giving "-12" with the earlier year.
		dateAndTime.set(Calendar.MONTH,dateAndTime.get(Calendar.MONTH) - 1);
		int sYear = dateAndTime.get(Calendar.YEAR);
		int sMonth = dateAndTime.get(Calendar.MONTH);
		sMonth = sMonth +1;
		startDate = sYear + "-";
		if (sMonth < 10) {
			startDate += "0" + sMonth;
		} else {
			startDate += sMonth;
		}
		startDateView.setText(startDate);
	}

	@Override
	public void onRefresh() {
		refreshLayout.setRefreshing(true);
		// Bumped before loadData so responses still in flight from the previous query no longer
		// match and are dropped.
		refreshSeq++;
		page = 1;
		dataList.clear();
		adapter.notifyDataSetChanged();
		firstQueryTime="";
		rows = 0;
		loadData();
	}

	@Override
	public void onLoad() { 
		// 15 must match setRows(15) in loadData. With 40 rows: page 1 gives 15 < 40, so page 2
		// loads; 30 < 40, so page 3 loads; 45 >= 40, so loading stops.
		if (page*15 >= rows) {
			return;
		}
		page = page + 1;
		loadData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.start_date:// 开始日期
			index = 1;
			break;
		case R.id.end_date:// 截止日期
			index = 2;
			break;
		}
		// The dialog opens for any click; an unmatched id leaves index at its previous value.
		monthPickerDialog.show();
	}
	
	@Override
	public void onCancel() {
		monthPickerDialog.dismiss();
	}

	@Override
	public void onDataSet(int year, int month) {
		StringBuilder stringBuilder =new StringBuilder();
		stringBuilder.append(year).append("-");
		// Pads single-digit months, so month 7 becomes "-07", matching the format initDateView
		// produces.
		if (month<10) {
			stringBuilder.append("0");
		}
		stringBuilder.append(month);
		
		if (index==1) {//开始日期
			String old=startDateView.getText().toString();
			startDate = stringBuilder.toString();
			startDateView.setText(startDate);
			LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "开始月份", old, startDate);
		}else if(index==2){//结束日期 默认当前月
			String old=endDateView.getText().toString();
			endDate = stringBuilder.toString();
			endDateView.setText(endDate);
			LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "截止月份", old, endDate);
		}
		monthPickerDialog.dismiss();
		// Starts a fresh query with the new month range from page 1.
		onRefresh();
	}

	private void loadData(){
		// Captures the query generation so the callback can tell whether a newer refresh has
		// started since this request was sent.
		final int seq = refreshSeq;
		pagination.setFirstQueryTime(firstQueryTime);
		pagination.setPage(page);
		pagination.setRows(15);
		ContractListRequestObject requestObject = new ContractListRequestObject();
		requestObject.setPagination(pagination);
		
		ContractListRequestParam param=new ContractListRequestParam();
		param.setModes("D11");
		param.setStartDate(startDate);
		param.setEndDate(endDate);
		requestObject.setParam(param);
		
		HttpTool.getInstance().post(requestObject, URLConfig.URL_1029,
				new HttpTool.HttpCallBack<ContractListResponseObject>() {

					@Override
					public void onSuccess(ContractListResponseObject o) {
						// Drops results from a superseded query so they are not appended to the
						// new list.
						if (seq != refreshSeq) {
							return;
						}
						firstQueryTime = o.getFirstQueryTime();
						rows = o.getTotalCount();
						List<ContractListResponseParam> recordList = o.getRecordList();
						// Appends rather than replaces; page 1 starts from the list that onRefresh
						// emptied.
						dataList.addAll(recordList);
						adapter.notifyDataSetChanged();
						refreshLayout.setLoading(false);
						refreshLayout.setRefreshing(false);
					}

					@Override
					public void onError(ContractListResponseObject o) {
						// Rolls back the page counter only for the current query, so the next
						// onLoad asks for the failed page again; page 1 is never decremented.
						if (seq == refreshSeq && page > 1) {
							page = page - 1;
						}
						refreshLayout.setLoading(false);
						refreshLayout.setRefreshing(false);
					}
				});
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// A new page log starts on every onStart; onStop stamps its end time and submits it, so
		// onStop depends on this having run.
		logEntity = LogsUtil.createPageLog(PAGE_CODE, PAGE_TITLE, "DFIM_HOME");
	}

	@Override
	protected void onStop() {
		super.onStop();
		logEntity.endTime(System.currentTimeMillis());
		CarHomeLogsFactory.newInstance().submitLog(logEntity);
	}
}
