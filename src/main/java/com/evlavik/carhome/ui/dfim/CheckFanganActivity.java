/*
 * Shows a list of code/name pairs passed in by the caller and returns the one the user taps. The
 * caller launches it through startPaymentActivity with two parallel string arrays, and onCreate
 * reads them back. initAdapter binds the list view to dataList, then loadData fills that list and
 * refreshes the adapter, so initAdapter has to run first. Tapping a row puts its id and name into
 * the result intent with RESULT_OK and closes the screen, while a page log is opened in onStart
 * and closed and submitted in onStop.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.adapter.CustomBaseAdapter;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;

import java.util.ArrayList;

public class CheckFanganActivity extends BaseActivity {
	/**
	 * Pairs one entry of the code array with the name at the same index; id only goes back to the
	 * caller, while name is both shown in the row and returned.
	 */
	private class Data {
		String id;
		String name;

		Data(String id, String name) {
			this.id = id;
			this.name = name;
		}
	}
	/**
	 * Both arrays are read index by index together in loadData, so names needs at least as many
	 * entries as code.
	 */
	public static void startPaymentActivity(Activity activity, int requestCode,String code[],String names[]) {
		Intent intent = new Intent(activity, CheckFanganActivity.class);
		intent.putExtra("code", code);
		intent.putExtra("names", names);
		activity.startActivityForResult(intent, requestCode);
	}
	public static final String PAGE_TITLE = "套餐方案";
	public static final String PAGE_CODE = "PAYMENT_RATIO";
	private ListView listView;
	private CustomBaseAdapter<Data> adapter;
	private String code[];
	private String names[];
	private ArrayList<Data> dataList;
	/**
	 * Created in onStart and closed in onStop, so each visible period of the page produces one
	 * submitted log.
	 */
	private CarHomeLogEntity logEntity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment);
		code = getIntent().getStringArrayExtra("code");
		names = getIntent().getStringArrayExtra("names");
		initTitleView();
		topTitleView.setText(PAGE_TITLE);
		listView = (ListView) findViewById(R.id.list_view);
		initAdapter();
		loadData();
	}

	private void initAdapter() {
		dataList = new ArrayList<CheckFanganActivity.Data>();
		adapter = new CustomBaseAdapter<CheckFanganActivity.Data>(dataList,
				R.layout.activity_car_type_list_item) {

			@SuppressWarnings("unchecked")
			@Override
			public void bindView(ViewHolder holder, Data obj) {
				TextView textView = (TextView) holder
						.getView(R.id.item_txt);
				textView.setText(obj.name);
			}
		};
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// position indexes dataList directly because the adapter is built over that same
				// list object.
				Data data = dataList.get(position);
				Intent intent = new Intent();
				intent.putExtra("id", data.id);
				intent.putExtra("name", data.name);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}

	/**
	 * Copies the parallel arrays into dataList in order; an empty code array leaves the list empty
	 * and nothing can be chosen.
	 */
	private void loadData() {
		for(int i = 0;i<code.length;i++){
			dataList.add(new Data(code[i], names[i]));
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onStart() {
		super.onStart();
		logEntity = LogsUtil.createPageLog(PAGE_CODE, PAGE_TITLE,
				"PRODUCT_INFO");
	}

	@Override
	protected void onStop() {
		super.onStop();
		// onStart always runs before onStop, so the entity created there is the one ended and
		// submitted here.
		logEntity.endTime(System.currentTimeMillis());
		CarHomeLogsFactory.newInstance().submitLog(logEntity);
	}
}
