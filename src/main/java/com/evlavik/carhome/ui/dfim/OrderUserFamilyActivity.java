/*
 * Collects one family contact (name, phone and relation to the applicant) for an order and stores
 * it remotely as JSON. onCreate reads the order id from the launch intent, wires the views and at
 * once loads any record stored under key "10" into orderUserFamily and the form. The relation is
 * picked in RelationActivity and comes back through onActivityResult into relationId and
 * relationName. Submitting validates the form, copies it into orderUserFamily and saves it under
 * the same key and order id. On success a broadcast is sent and the screen closes; page visits,
 * picks and edits are logged through LogsUtil.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.cloudStorage.CloudStoreHttp;
import com.evlavik.carhome.db.base.OrderUserFamily;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.carhome.tools.PhoneValidate;
import com.evlavik.carhome.widget.ToastView;

import java.util.List;

import org.json.JSONObject;

public class OrderUserFamilyActivity extends BaseActivity implements OnClickListener{
	
	/**
	 * Passed with PAGE_TITLE to every LogsUtil call in this class, so all logs from this screen
	 * carry the same page identity.
	 */
	public static final String PAGE_CODE = "FAMILY_CONTACTS";		//家庭联系人信息页面编码
	public static final String PAGE_TITLE = "家庭联系人信息";			//家庭联系人信息页面名称
	
	private LinearLayout relationBar;
	private TextView relationView;
	private EditText nameView,phoneView;
	private Button button;
	
	/**
	 * Read from the "orderId" extra in onCreate; used as the cloud record id and copied into the
	 * uuid field of the saved JSON.
	 */
	private String orderId;
	/**
	 * Filled from RelationActivity's result or from the loaded record; save() checks that
	 * relationName is non-empty, not relationId.
	 */
	private String relationId;
	private String relationName;
	
	/**
	 * Null until a stored record loads or the first submit; save() reuses a loaded instance
	 * instead of creating a new one.
	 */
	private OrderUserFamily orderUserFamily;
	private CarHomeLogEntity logEntity;				//页面进入日志
	
	/**
	 * Shared by both text watchers: beforeTextChanged stores the old text and timestamp, and
	 * afterTextChanged of the same edit reads them back, which holds because edits to the two
	 * fields arrive one at a time.
	 */
	private String oldVal;
	private long time;
	
	/**
	 * onCreate reads the order id back from this same "orderId" extra key.
	 */
	public static void startOrderUserFamilyActivity(Context context, String orderId){
		Intent intent = new Intent(context, OrderUserFamilyActivity.class);
		intent.putExtra("orderId", orderId);
		context.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_user_family);
		orderId = getIntent().getStringExtra("orderId");
		initTitleView();
		topTitleView.setText(PAGE_TITLE);
		nameView = (EditText) findViewById(R.id.name);
		phoneView = (EditText) findViewById(R.id.phone);
		relationBar = (LinearLayout) findViewById(R.id.relation_bar);
		relationView = (TextView) findViewById(R.id.relation);
		button = (Button) findViewById(R.id.submit_btn);
		
		relationBar.setOnClickListener(this);
		button.setOnClickListener(this);
		
		// Watchers are attached before the load, so filling the fields in showCloudData also
		// produces input log entries.
		initTextChangeEvent();
		loadCloudData();
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id == R.id.relation_bar){
			LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "RELATION_BUTTON", "与申请人关系");
			// Request code 1001 is the one onActivityResult checks before accepting the chosen
			// relation.
			startActivityForResult(new Intent(this, RelationActivity.class), 1001);
		}else if (id == R.id.submit_btn) {
			save();
		}
	}
	
	/**
	 * 表单保存
	 * @Title: save 
	 * @return void
	 */
	private void save(){
		String name = nameView.getText().toString();
		String phone = phoneView.getText().toString();
		// Checks run in the order name, phone presence, phone format, relation; the first failure
		// shows a toast and nothing is saved. Example: an empty name together with a bad phone
		// reports only the missing name.
		if(TextUtils.isEmpty(name)){
			ToastView.show("请输入姓名");
			return;
		}
		if(TextUtils.isEmpty(phone)){
			ToastView.show("请输入手机号");
			return;
		}
		if(!PhoneValidate.validate(phone)){
			ToastView.show("手机号格式错误");
			return;
		}
		if(TextUtils.isEmpty(relationName)){
			ToastView.show("请选择与申请人关系");
			return;
		}
		// Either way every field is overwritten from the current form and orderId before the
		// upload.
		if(orderUserFamily == null){
			orderUserFamily = new OrderUserFamily();
			orderUserFamily.setOrderId(orderId);
			orderUserFamily.setName(name);
			orderUserFamily.setPhone(phone);
			orderUserFamily.setRelationId(relationId);
			orderUserFamily.setRelationName(relationName);
		}else{
			orderUserFamily.setOrderId(orderId);
			orderUserFamily.setName(name);
			orderUserFamily.setPhone(phone);
			orderUserFamily.setRelationId(relationId);
			orderUserFamily.setRelationName(relationName);
		}
		cloudSave();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result code, such as a cancelled pick, leaves the previous relation in place.
		// The old label is read before overwriting so the selector log gets both the old and the
		// new value.
		if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
			String old = relationView.getText().toString();
			relationId = data.getStringExtra("id");
			relationName = data.getStringExtra("name");
			relationView.setText(relationName);
			LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "与申请人关系", old, relationName);
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// A fresh page log is made on every start and closed with an end time in onStop, so each
		// visible period becomes one log entry.
		logEntity = LogsUtil.createPageLog(PAGE_CODE, PAGE_TITLE, "CUSTOMER_INFO");
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		logEntity.endTime(System.currentTimeMillis());
		CarHomeLogsFactory.newInstance().submitLog(logEntity);
	}
	
	/**
	 * 监听输入框事件
	 * @Title: initTextChangeEvent 
	 * @return void
	 */
	private void initTextChangeEvent(){
		nameView.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				time = System.currentTimeMillis();
				oldVal = s.toString();
			}
			@Override
			public void afterTextChanged(Editable s) {
				LogsUtil.inputLog(PAGE_CODE, PAGE_TITLE, "姓名", oldVal, s.toString(), time);
			}
		});
		phoneView.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				time = System.currentTimeMillis();
				oldVal = s.toString();
			}
			@Override
			public void afterTextChanged(Editable s) {
				LogsUtil.inputLog(PAGE_CODE, PAGE_TITLE, "手机号", oldVal, s.toString(), time);
			}
		});
	}
	
	/**
	 * 保存缓存
	 * @Title: cloudSave 
	 * @return void
	 */
	private void cloudSave(){
		JSONObject jsonObject = new JSONObject();
		// put only fails for values such as non-finite numbers, which strings never are; a null
		// getter result just leaves that key out of the JSON.
		try {
			jsonObject.put("uuid", orderUserFamily.getOrderId());
			jsonObject.put("name", orderUserFamily.getName());
			jsonObject.put("phone", orderUserFamily.getPhone());
			jsonObject.put("relationId", orderUserFamily.getRelationId());
			jsonObject.put("relationName", orderUserFamily.getRelationName());
		} catch (Exception e) {}
		showProgressDialog("正在暂存..");
		// Stored under key "10" with the order id as record id, the same pair loadCloudData reads.
		// Both callbacks dismiss the progress dialog.
		CloudStoreHttp.newInstance().save("10", jsonObject.toString(), orderId, new CloudStoreHttp.OnCloudStoreListener() {
			@Override
			public void onSuccess(String response, List<String> list) {
				dismissProgressDialog();
				Intent intent = new Intent();
				intent.setAction("com.evlavik.carhome.perfectuser");
				// On success this broadcast goes out before the screen closes; on error the screen
				// stays open with the form as typed.
				sendBroadcast(intent);
				finish();
			}
			@Override
			public void onError(String errorMsg) {
				dismissProgressDialog();
				ToastView.show(errorMsg);
			}
		});
	}
	
	/**
	 * 加载缓存
	 * @Title: loadCloudData 
	 * @return void
	 */
	private void loadCloudData(){
		showProgressDialog("正在加载暂存..");
		// A null list means nothing is stored, and the form stays empty. Only the first entry is
		// read; an empty list or malformed JSON throws inside the try and is swallowed, which also
		// leaves the form empty.
		CloudStoreHttp.newInstance().findById("10", orderId, new CloudStoreHttp.OnCloudStoreListener() {
			@Override
			public void onSuccess(String response, List<String> list) {
				dismissProgressDialog();
				if(list != null){
					try {
						JSONObject jsonObject = new JSONObject(list.get(0));
						orderUserFamily = new OrderUserFamily();
						// isNull is true for a missing key and for a JSON null alike, so such
						// fields are simply not set on the new object.
						if(!jsonObject.isNull("uuid")){
							orderUserFamily.setOrderId(jsonObject.getString("uuid"));
						}
						if(!jsonObject.isNull("name")){
							orderUserFamily.setName(jsonObject.getString("name"));
						}
						if(!jsonObject.isNull("phone")){
							orderUserFamily.setPhone(jsonObject.getString("phone"));
						}
						if(!jsonObject.isNull("relationId")){
							orderUserFamily.setRelationId(jsonObject.getString("relationId"));
						}
						if(!jsonObject.isNull("relationName")){
							orderUserFamily.setRelationName(jsonObject.getString("relationName"));
						}
						showCloudData();
					} catch (Exception e) {}
				}
			}
			@Override
			public void onError(String errorMsg) {
				dismissProgressDialog();
				ToastView.show(errorMsg);
			}
		});
	}
	
	private void showCloudData(){
		if(orderUserFamily != null){
			nameView.setText(orderUserFamily.getName());
			phoneView.setText(orderUserFamily.getPhone());
			
			// The relation is restored into the activity fields as well as the label, so save()
			// passes its relation check without a new pick.
			relationId = orderUserFamily.getRelationId();
			relationName = orderUserFamily.getRelationName();
			relationView.setText(relationName);
		}
	}
}
