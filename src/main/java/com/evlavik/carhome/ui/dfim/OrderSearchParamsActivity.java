/*
 * Collects order-search filters (dealer, service provider, date range, ID card, name and code) and
 * hands them back to the caller as a result Bundle under "data". The caller passes the previous
 * filters in under the same key, and setView copies them into the fields. The dealer and provider
 * pickers return an id and a name through onActivityResult with request codes 1 and 2. One
 * DatePickerDialog serves both date rows, and the type field decides which row onDateSet writes
 * to. Search and reset both close the screen with RESULT_OK, while page-visit logging opens in
 * onStart and is submitted in onStop.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;

import java.util.Calendar;

//报单查询
public class OrderSearchParamsActivity extends BaseActivity implements View.OnClickListener {
	private static final String PAGE_TITLE = "报单查询";
	public static final String PAGE_CODE = "ORDER_SEARCH";

	private LinearLayout posBar;
	private TextView posView;

	private LinearLayout serverBar;
	private TextView serverView;

	private LinearLayout startDateBar;
	private TextView startDateView;

	private LinearLayout endDateBar;
	private TextView endDateView;

	private EditText idCardView;

	private EditText idNameView;

	private EditText codeView;

	private Button reSetBtn;
	private Button searchBtn;

	private DatePickerDialog datePickerDialog;
	//1 startDate 2 endDate
	private int type;
	/**
	 * Filters received from the caller, or null if none were passed; only setView reads them.
	 */
	private Bundle bundle;

	/**
	 * Set from the incoming bundle or from a request-1 pick result, and set to null by reset.
	 */
	private String posId;
	private String posName;

	/**
	 * Set from the incoming bundle or from a request-2 pick result, and set to null by reset.
	 */
	private String spCode;
	private String spName;

	/**
	 * Created in onStart and closed in onStop, so onStop depends on onStart having run first.
	 */
	private CarHomeLogEntity logEntity;

	/**
	 * The bundle goes under "data", the key onCreate reads, and the caller receives the edited
	 * filters back under the same key with this requestCode.
	 */
	public static void startOrderSearchParamsActivity(Activity activity, Bundle bundle, int requestCode)
	{
		Intent intent = new Intent(activity, OrderSearchParamsActivity.class);
		intent.putExtra("data", bundle);
		activity.startActivityForResult(intent, requestCode);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_order_search_params);
		bundle = getIntent().getBundleExtra("data");
		initTitleView();
		topTitleView.setText(PAGE_TITLE);
		posBar = findViewById(R.id.pos_bar);
		posView = findViewById(R.id.pos);

		serverBar = findViewById(R.id.server_bar);
		serverView = findViewById(R.id.server);

		startDateBar = findViewById(R.id.start_date_bar);
		startDateView = findViewById(R.id.start_date);

		endDateBar = findViewById(R.id.end_date_bar);
		endDateView = findViewById(R.id.end_date);

		idCardView = findViewById(R.id.id_card);

		idNameView = findViewById(R.id.id_name);

		codeView = findViewById(R.id.code);

		reSetBtn = findViewById(R.id.reset_btn);
		searchBtn = findViewById(R.id.search_bar);

		posBar.setOnClickListener(this);
		serverBar.setOnClickListener(this);
		startDateBar.setOnClickListener(this);
		endDateBar.setOnClickListener(this);
		reSetBtn.setOnClickListener(this);
		searchBtn.setOnClickListener(this);
		// This must run before any date row can be tapped, because onClick calls show on
		// datePickerDialog without a null check.
		initDateTime();
		setView();
	}

	private void setView()
	{
		// Without a bundle, every field stays empty and posId and spCode stay null.
		if(bundle != null)
		{
			posId = bundle.getString("posId");
			posName = bundle.getString("posName");
			spCode = bundle.getString("spCode");
			spName = bundle.getString("spName");
			posView.setText(posName);
			startDateView.setText(bundle.getString("startDate"));
			endDateView.setText(bundle.getString("endDate"));
			idCardView.setText(bundle.getString("idCard"));
			idNameView.setText(bundle.getString("idName"));
			codeView.setText(bundle.getString("code"));
			serverView.setText(spName);
		}
	}


	@Override
	public void onClick(View view) {
		switch (view.getId())
		{
			case R.id.end_date_bar:
				LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"END_DATE_BUTTON","结束日期");
				// The target is recorded before the shared dialog opens, so onDateSet knows which
				// row to fill.
				type = 2;
				datePickerDialog.show();
				break;
			case R.id.pos_bar:
				LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"SELECT_POS_BUTTON","选择进件车行");
				// Request code 1 matches case 1 in onActivityResult.
				PosSelectorActivity.startPosSelectorActivity(this,1,"选择进件车行");
				break;
			case R.id.reset_btn:
				LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"RESET_BUTTON","重置");
				reset();
				break;
			case R.id.search_bar:
				LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"CONFIRM_BUTTON","确认");
				search();
				break;
			case R.id.server_bar:
				LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"SELECT_SP_BUTTON","选择服务商");
				// Request code 2 matches case 2 in onActivityResult.
				CompanyListActivity.startCompanyListActivity(this,2,"选择服务商");
				break;
			case R.id.start_date_bar:
				LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"START_DATE_BUTTON","开始日期");
				type = 1;
				datePickerDialog.show();
				break;
			default:
				break;
		}

	}

	/**
	 * The dialog is built once and initialised to the current day; both date rows reuse it.
	 */
	private void initDateTime() {

		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int monthOfYear = calendar.get(Calendar.MONTH);
		int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
		// 显示用户选择的时间

		datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
				StringBuilder sb = new StringBuilder();
				sb.append(year);
				sb.append("-");
				// Calendar months are zero-based and values below 10 get a leading zero, so
				// monthOfYear 2 with dayOfMonth 5 gives the suffix "-03-05".
				int newMonth = monthOfYear + 1;
				if (newMonth < 10) {
					sb.append("0");
				}
				sb.append(newMonth);
				sb.append("-");
				if (dayOfMonth < 10) {
					sb.append("0");
				}
				sb.append(dayOfMonth);
				// Only type 1 writes the start date; any other value, including the initial 0,
				// writes the end date.
				if (type == 1) {
					String oldVal = startDateView.getText().toString();
					startDateView.setText(sb.toString());
					LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"开始日期",oldVal,sb.toString());
				} else {
					String oldVal = endDateView.getText().toString();
					endDateView.setText(sb.toString());
					LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"结束日期",oldVal,sb.toString());
				}
				datePickerDialog.dismiss();
			}
		}, year, monthOfYear, dayOfMonth);
	}



	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker returns without RESULT_OK and leaves the current selection unchanged.
		if(resultCode == RESULT_OK)
		{
			switch (requestCode) {
				case 1:
					String oldVal1 = posView.getText().toString();
					// Both pickers return their choice under "id" and "name"; under RESULT_OK,
					// data is read without a null check.
					posId = data.getStringExtra("id");
					posName = data.getStringExtra("name");
					posView.setText(posName);
					LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"选择进件车行",oldVal1,posName);
					break;
				case 2:
					String oldVal2 = serverView.getText().toString();
					spCode = data.getStringExtra("id");
					spName = data.getStringExtra("name");
					serverView.setText(spName);
					LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"选择服务商",oldVal2,spName);
					break;
				default:
					break;
			}
		}


	}

	/**
	 * Clears every filter and then goes through search, so the caller also receives RESULT_OK,
	 * with null ids and empty strings.
	 */
	private void reset(){
		posId = null;
		posName = "";
		spCode = null;
		spName = "";
		idCardView.setText("");
		idNameView.setText("");
		endDateView.setText("");
		startDateView.setText("");
		codeView.setText("");
		serverView.setText(spName);
		posView.setText(posName);
		search();
	}

	private void search()
	{
		// The dates are taken as displayed, with no check that the start date comes before the end
		// date.
		String startDate = startDateView.getText().toString();
		String endDate = endDateView.getText().toString();
		String idCard = idCardView.getText().toString();
		String idName = idNameView.getText().toString();
		String code = codeView.getText().toString();
		// This local bundle hides the field, and its keys mirror those setView reads, so the
		// caller can pass it back unchanged next time.
		Bundle bundle = new Bundle();
		bundle.putString("posId",posId);
		bundle.putString("posName",posName);
		bundle.putString("startDate",startDate);
		bundle.putString("endDate",endDate);
		bundle.putString("idCard",idCard);
		bundle.putString("idName",idName);
		bundle.putString("code",code);
		bundle.putString("spCode",spCode);
		bundle.putString("spName",spName);
		Intent intent = new Intent();
		intent.putExtra("data",bundle);
		// finish right after setResult ends the screen, and the caller's onActivityResult receives
		// the filters.
		setResult(RESULT_OK,intent);
		finish();
	}

	@Override
	protected void onStart() {
		super.onStart();

		logEntity = LogsUtil.createPageLog(PAGE_CODE,PAGE_TITLE,"ORDER_MANAGER");

	}

	@Override
	protected void onStop() {
		super.onStop();
		// logEntity was assigned in onStart, which always runs before onStop.
		logEntity.endTime(System.currentTimeMillis());
		CarHomeLogsFactory.newInstance().submitLog(logEntity);
	}
}
