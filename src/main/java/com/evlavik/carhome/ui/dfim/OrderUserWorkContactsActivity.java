/*
 * Collects one work contact (name, phone, relation to the applicant and whether a guarantor is
 * needed) for an order and stores it remotely as JSON under key "12". onCreate reads the order id,
 * wires the views, builds the yes/no dialog and loads any stored record into orderUserWorkContacts
 * and the form. The relation comes from WokerRelationActivity through onActivityResult, and the
 * guarantor answer comes from the dialog into guaranteeView, whose text is the value saved. After
 * a successful save, back() either broadcasts and closes, or opens GuaranteeInfoActivity with the
 * same order id.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.evlavik.carhome.db.base.OrderUserWorkContacts;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.carhome.tools.PhoneValidate;
import com.evlavik.carhome.widget.ToastView;

import java.util.List;

import org.json.JSONObject;

public class OrderUserWorkContactsActivity extends BaseActivity implements OnClickListener {

	public static final String PAGE_CODE = "WORK_CONTACTS"; // 工作联系人信息页面编码
	public static final String PAGE_TITLE = "工作联系人信息"; // 工作联系人信息页面名称

	private LinearLayout relationBar, guaranteeBar;
	private TextView relationView, guaranteeView;
	private EditText nameView, phoneView;
	private Button button;

	/**
	 * Set from the picker result or from the loaded record; saveDB checks that relationId is
	 * non-empty, not relationName.
	 */
	private String relationId, relationName;

	private String orderId;

	private AlertDialog alertDialog;
	/**
	 * The chosen item text is written to guaranteeView and saved as is, and back() compares it
	 * with "否", so the label shown also picks the next screen.
	 */
	private String[] items = { "是", "否" };
	/**
	 * Null until a stored record loads or the first submit; saveDB updates a loaded instance in
	 * place.
	 */
	private OrderUserWorkContacts orderUserWorkContacts;
	/**
	 * Shared by both text watchers: beforeTextChanged stores the old text and timestamp and
	 * afterTextChanged of the same edit reads them, which holds because edits arrive one at a
	 * time.
	 */
	private String oldVal;
	private long time;
	private CarHomeLogEntity logEntity; // 页面进入日志

	public static void startOrderUserWorkContactsActivity(Context context, String orderId) {
		Intent intent = new Intent(context, OrderUserWorkContactsActivity.class);
		intent.putExtra("orderId", orderId);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_user_work_contacts);
		orderId = getIntent().getStringExtra("orderId");
		initTitleView();
		topTitleView.setText(PAGE_TITLE);

		nameView = (EditText) findViewById(R.id.name);
		phoneView = (EditText) findViewById(R.id.phone);
		relationBar = (LinearLayout) findViewById(R.id.work_relation_bar);
		relationView = (TextView) findViewById(R.id.work_relation);
		guaranteeBar = (LinearLayout) findViewById(R.id.guarantee_bar);
		guaranteeView = (TextView) findViewById(R.id.guarantee);
		button = (Button) findViewById(R.id.next_btn);

		relationBar.setOnClickListener(this);
		guaranteeBar.setOnClickListener(this);
		button.setOnClickListener(this);
		// The dialog must exist before any tap on guaranteeBar, since onClick only shows it.
		initDialog();
		initTextChangeEvent();
		// Watchers are attached before the load, so filling the fields in showCloudData also
		// produces input log entries.
		findCloudData();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.work_relation_bar) {
			LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "RELATION_BUTTON", "与申请人关系");
			// Request code 1001 is the one onActivityResult checks before accepting the relation.
			startActivityForResult(new Intent(this, WokerRelationActivity.class), 1001);
		} else if (id == R.id.guarantee_bar) {
			LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "GUARANTEE_BUTTON", "是否担保人");
			alertDialog.show();
		}else if (id == R.id.next_btn) {
			LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "NEXT_BUTTON", "下一步");
			saveDB();
		}
	}

	/**
	 * 表单保存
	 * @Title: saveDB
	 * @return void
	 */
	private void saveDB() {
		String name = nameView.getText().toString();
		String phone = phoneView.getText().toString();
		// Read from the label, so it stays empty until the dialog is answered or a stored value is
		// shown.
		String guarantee = guaranteeView.getText().toString();
		// Checks run in the order name, phone presence, phone format, relation, guarantor; the
		// first failure shows a toast and stops. Example: a valid form with no guarantor answer is
		// rejected only at the last check.
		if (TextUtils.isEmpty(name)) {
			ToastView.show("请输入姓名");
			return;
		}
		if (TextUtils.isEmpty(phone)) {
			ToastView.show("请输入手机号");
			return;
		}
		if (!PhoneValidate.validate(phone)) {
			ToastView.show("手机号格式错误");
			return;
		}
		if (TextUtils.isEmpty(relationId)) {
			ToastView.show("请选择与申请人关系");
			return;
		}
		if (TextUtils.isEmpty(guarantee)) {
			ToastView.show("请选择是否添加担保人");
			return;
		}
		// Either way every field, including the guarantor text, is overwritten from the form and
		// orderId before cloudSave.
		if(orderUserWorkContacts == null){
			orderUserWorkContacts = new OrderUserWorkContacts();
			orderUserWorkContacts.setOrderId(orderId);
			orderUserWorkContacts.setName(name);
			orderUserWorkContacts.setPhone(phone);
			orderUserWorkContacts.setRelationId(relationId);
			orderUserWorkContacts.setRelationName(relationName);
			orderUserWorkContacts.setGuarantee(guarantee);
		}else{
			orderUserWorkContacts.setOrderId(orderId);
			orderUserWorkContacts.setName(name);
			orderUserWorkContacts.setPhone(phone);
			orderUserWorkContacts.setRelationId(relationId);
			orderUserWorkContacts.setRelationName(relationName);
			orderUserWorkContacts.setGuarantee(guarantee);
		}
		cloudSave();
	}

	private void initDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("是否需要担保人");
		// Item 0 is shown checked, but nothing is written until a tap, so guaranteeView stays
		// empty and saveDB still demands a choice. A tap copies the item text to the label, logs
		// the old and new values and closes the dialog.
		builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String old = guaranteeView.getText().toString();
				guaranteeView.setText(items[which]);
				LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "是否添加担保人", old, items[which]);
				alertDialog.dismiss();
			}
		});
		alertDialog = builder.create();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result code leaves the previous relation unchanged; the old label is read
		// first so the log gets both values.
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
		// A new page log is made on every start and closed with an end time in onStop, so each
		// visible period becomes one entry.
		logEntity = LogsUtil.createPageLog(PAGE_CODE, PAGE_TITLE, "CUSTOMER_WORK_INFO");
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
	private void initTextChangeEvent() {
		nameView.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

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
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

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
		// put only fails for non-finite numbers, which strings never are; a null getter result
		// leaves that key out of the JSON.
		try {
			jsonObject.put("uuid", orderUserWorkContacts.getOrderId());
			jsonObject.put("name", orderUserWorkContacts.getName());
			jsonObject.put("phone", orderUserWorkContacts.getPhone());
			jsonObject.put("relationId", orderUserWorkContacts.getRelationId());
			jsonObject.put("relationName", orderUserWorkContacts.getRelationName());
			jsonObject.put("guarantee", orderUserWorkContacts.getGuarantee());
		} catch (Exception e) {}
		showProgressDialog("正在暂存..");
		// Key "12" with the order id as record id matches findCloudData. Both callbacks dismiss
		// the dialog; only success moves on to back(), and on error the form stays as typed.
		CloudStoreHttp.newInstance().save("12", jsonObject.toString(), orderId, new CloudStoreHttp.OnCloudStoreListener() {
			@Override
			public void onSuccess(String response, List<String> list) {
				dismissProgressDialog();
				back();
			}

			@Override
			public void onError(String errorMsg) {
				dismissProgressDialog();
				ToastView.show(errorMsg);
			}
		});
	}

	/**
	 * 返回
	 * @Title: back 
	 * @return void
	 */
	private void back() {
		// Only the exact text "否" skips the guarantor step; "是" or any other stored text opens
		// GuaranteeInfoActivity with the same order id. Both branches finish this screen, and the
		// broadcast is sent only in the "否" branch.
		String guarantee = guaranteeView.getText().toString();
		if (TextUtils.equals("否", guarantee)) {
			Intent intent = new Intent();
			intent.setAction("com.evlavik.carhome.perfectuser_work");
			sendBroadcast(intent);
			this.finish();
		} else {
			GuaranteeInfoActivity.startGuaranteeInfoActivity(this, orderId);
			this.finish();
		}
	}
	
	/**
	 * 查找缓存
	 * @Title: findCloudData 
	 * @return void
	 */
	private void findCloudData(){
		showProgressDialog("正在加载缓存..");
		// A null list means nothing is stored and the form stays empty. Only the first entry is
		// read; an empty list or malformed JSON throws inside the try and is swallowed, leaving
		// the form empty.
		CloudStoreHttp.newInstance().findById("12", orderId, new CloudStoreHttp.OnCloudStoreListener() {
			@Override
			public void onSuccess(String response, List<String> list) {
				dismissProgressDialog();
				if(list != null){
					try {
						JSONObject jsonObject = new JSONObject(list.get(0));
						orderUserWorkContacts = new OrderUserWorkContacts();
						// isNull is true for a missing key and for a JSON null alike, so such
						// fields are simply not set on the new object.
						if(!jsonObject.isNull("uuid")){
							orderUserWorkContacts.setOrderId(jsonObject.getString("uuid"));
						}
						if(!jsonObject.isNull("name")){
							orderUserWorkContacts.setName(jsonObject.getString("name"));
						}
						if(!jsonObject.isNull("phone")){
							orderUserWorkContacts.setPhone(jsonObject.getString("phone"));
						}
						if(!jsonObject.isNull("relationId")){
							orderUserWorkContacts.setRelationId(jsonObject.getString("relationId"));
						}
						if(!jsonObject.isNull("relationName")){
							orderUserWorkContacts.setRelationName(jsonObject.getString("relationName"));
						}
						if(!jsonObject.isNull("guarantee")){
							orderUserWorkContacts.setGuarantee(jsonObject.getString("guarantee"));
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
		if(orderUserWorkContacts != null){
			nameView.setText(orderUserWorkContacts.getName());
			phoneView.setText(orderUserWorkContacts.getPhone());
			
			// The relation is restored into the activity fields as well as the label, so saveDB
			// passes its relationId check without a new pick.
			relationId = orderUserWorkContacts.getRelationId();
			relationName = orderUserWorkContacts.getRelationName();
			relationView.setText(relationName);
			
			// The stored guarantor text is shown unchanged, so a loaded "否" or "是" satisfies
			// saveDB and steers back() without reopening the dialog.
			guaranteeView.setText(orderUserWorkContacts.getGuarantee());
		}
	}
}
