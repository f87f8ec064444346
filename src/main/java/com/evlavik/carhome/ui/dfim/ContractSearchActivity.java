/*
 * Shows a paged contract list filtered by a contract status chosen from a drop-down popup, fetched
 * 15 rows at a time. The status options are built once into a popup list; choosing one stores its
 * key in models, updates the bar text and calls onRefresh. onRefresh resets the paging state and
 * clears the list, then loadData sends the page, firstQueryTime and status through request, param
 * and pagination objects that are reused for every call. The callback appends records and stores
 * the total, which onLoad compares against page*15. Tapping a row opens the contract detail screen
 * for that project code.
 */
package com.evlavik.carhome.ui.dfim;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import com.evlavik.model.request.contract.ContractOtherListRequestObject;
import com.evlavik.model.request.contract.ContractOtherListRequestParam;
import com.evlavik.model.response.contract.ContractListResponseParam;
import com.evlavik.model.response.contract.ContractOtherListResponseObject;
import com.evlavik.model.response.contract.ContractOtherListResponseObjectData;

import java.util.ArrayList;
import java.util.List;

/** 合同列表 */
public class ContractSearchActivity extends BaseActivity implements View.OnClickListener,
		SwipeRefreshLayout.OnRefreshListener, RefreshLayout.ILoadListener {
	/**页面名 */
	public static final String PAGE_CODE = "CONTRACT_SEARCH";
	private static final String PAGE_TITLE = "合同查询";
	private PopupWindow popupWindow;
	private ListView listView;
	private RefreshLayout refreshLayout;
	/**
	 * A CheckBox used as the drop-down toggle: checked when the popup opens and unchecked by the
	 * popup's dismiss listener.
	 */
	private CheckBox orderStateBar;
	
	/**
	 * Total count reported by the server; 0 after a refresh, so onLoad waits for the first
	 * response.
	 */
	private int rows;
	private int page;
	private CustomBaseAdapter<ContractListResponseParam> adapter;
	private ArrayList<ContractListResponseParam> dataList;

	/**
	 * Backs the popup adapter, so a clicked position indexes straight into this list.
	 */
	private ArrayList<ContractStatus> list = new ArrayList<ContractStatus>();
	/**
	 * Request, parameter and pagination objects are created once and refilled on every loadData
	 * call.
	 */
	private ContractOtherListRequestParam param=new ContractOtherListRequestParam();
	private PaginationBaseObject pagination = new PaginationBaseObject();
	private ContractOtherListRequestObject requestObject=new ContractOtherListRequestObject();
	private String firstQueryTime;
	
	/**查询列表查询条件合同状态*/
	private String models;
	/**页面日志bean */
	private CarHomeLogEntity logEntity;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contract_search);
		initTitleView();
		topTitleView.setText(PAGE_TITLE);
		topActionButton.setText("筛选");
		// The action button is hidden; its listener is still this activity, whose onClick only
		// handles the status bar id.
		topActionButton.setVisibility(View.GONE);
		topActionButton.setOnClickListener(this);
		
		orderStateBar = (CheckBox) findViewById(R.id.order_state_bar);
		refreshLayout = (RefreshLayout) findViewById(R.id.refresh);
		listView = (ListView) findViewById(R.id.list_view);
		
		initAdapter();
		initPopWindow();
		refreshLayout.setOnLoadListener(this);
		refreshLayout.setOnRefreshListener(this);
		orderStateBar.setOnClickListener(this);
		
		onRefresh();
	}
	
	@Override
	public void onRefresh() {
		// Resets paging and empties the list before asking again for page 1.
		refreshLayout.setRefreshing(true);
		page=1;
		rows=0;
		firstQueryTime="";
		dataList.clear();
		adapter.notifyDataSetChanged();
		loadData();
	}
	
	@Override
	public void onLoad() {
		// 15 must match setRows(15) in loadData; loading stops once page*15 reaches the reported
		// total.
		if (page*15 >= rows) {
			return;
		}
		page=page+1;
		loadData();
	}
	
	private void initAdapter(){
		dataList = new ArrayList<ContractListResponseParam>();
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
				
				holder.getItemView().setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						ContractInfoActivity.startContractInfoActivity(ContractSearchActivity.this,
								obj.getProjectCode());
					}
				});
				
			}
		};
		
		listView.setAdapter(adapter);
	}
	
	private void initPopWindow() {
		View view = View.inflate(this, R.layout.activity_contract_search_popwindow, null);
		TextView popView = (TextView) view.findViewById(R.id.close_btn);
		// Local list inside the popup, separate from the contract list field of the same name.
		ListView listView = (ListView) view.findViewById(R.id.list_view);
		initOrderData(listView);
		// Focusable popup with a background drawable, so a touch outside it or the back key closes
		// it; every way of closing runs the dismiss listener.
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, true);
		popupWindow.setBackgroundDrawable(new ColorDrawable());
		popupWindow.setTouchable(true);
		popView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Reads the option at the clicked position in the list that backs the popup
				// adapter.
				ContractStatus status = list.get(position);
				String old=orderStateBar.getText().toString();
				orderStateBar.setText(status.name);
				popupWindow.dismiss();
				// Must be set before onRefresh, because loadData copies models into the request
				// parameter.
				models = status.key;
				LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "合同状态", 
						old, status.name);
				onRefresh();
			}
		}); 
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// Unchecks the bar on every close path: the close button, an item pick, or a touch
				// outside.
				orderStateBar.setChecked(false);
			}});
	}

	private void initOrderData(ListView listView){
		// Pairs of request key and displayed label; the empty key is sent for the first entry.
		list.add(new ContractStatus("","全部报单"));
		list.add(new ContractStatus("D1","审批中"));
		list.add(new ContractStatus("D2","待签约"));
		list.add(new ContractStatus("D3","已签署"));
		list.add(new ContractStatus("D4","抵押登记"));
		list.add(new ContractStatus("D5","已抵押"));
		list.add(new ContractStatus("D6","现行"));
		list.add(new ContractStatus("D7","逾期"));
		list.add(new ContractStatus("D8","结清"));
		
		CustomBaseAdapter<ContractStatus> adapter = new CustomBaseAdapter<ContractSearchActivity.ContractStatus>(list, R.layout.activity_car_type_list_item) {
			@Override
			public void bindView(ViewHolder holder, ContractStatus obj) {
				TextView textView = (TextView) holder.getView(R.id.item_txt);
				textView.setGravity(Gravity.CENTER);
				textView.setText(obj.name);
			}
		};
		listView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.order_state_bar:
			LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "CONTRACT_SEARCH_STATE_BUTTON","合同查询状态");
   			// Checks the bar first, then anchors the popup just below it.
   			orderStateBar.setChecked(true);
   			popupWindow.showAsDropDown(orderStateBar);
			break;
		}
	}
	
	private void loadData(){
		// Overwrites the shared objects with this page's values before posting.
		pagination.setFirstQueryTime(firstQueryTime);
		pagination.setPage(page);
		pagination.setRows(15);
		requestObject.setPagination(pagination);
		param.setModes(models);
		requestObject.setParam(param);
		HttpTool.getInstance().post(requestObject, URLConfig.URL_1032,
				new HttpTool.HttpCallBack<ContractOtherListResponseObject>() {

					@Override
					public void onSuccess(ContractOtherListResponseObject o) {
						// This endpoint wraps paging data in a nested object, so the total and
						// records are read from getData().
						ContractOtherListResponseObjectData data = o.getData();
						firstQueryTime = data.getFirstQueryTime();
						rows = data.getTotal();
						List<ContractListResponseParam> recordList = data.getList();
						dataList.addAll(recordList);
						adapter.notifyDataSetChanged();
						refreshLayout.setLoading(false);
						refreshLayout.setRefreshing(false);
					}

					@Override
					public void onError(ContractOtherListResponseObject o) {
						// Steps the page back after a failed load so the next onLoad retries it;
						// page 1 is never decremented.
						if (page > 1) {
							page--;
						}
						refreshLayout.setLoading(false);
						refreshLayout.setRefreshing(false);
						// Shows the error message carried by the response.
						ToastView.show(o.getMessage());
					}
				});
	}
	
	/**
	 * Pairs a status key sent to the server with the label shown in the popup and on the bar.
	 */
	private static class ContractStatus{
		ContractStatus(String k,String n) {
			key=k;
			name=n;
		}
		String key;
		String name;
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// A page log starts on every onStart; onStop closes and submits it, so onStop needs this
		// to have run.
		logEntity = LogsUtil.createPageLog(PAGE_CODE, PAGE_TITLE, "DFIM_HOME");
	}

	@Override
	protected void onStop() {
		super.onStop();
		logEntity.endTime(System.currentTimeMillis());
		CarHomeLogsFactory.newInstance().submitLog(logEntity);
	}
}
