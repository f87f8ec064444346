/*
 * First step of entering a driver for an order, collecting the driver's name, relation to the
 * applicant and licence type before moving on to OrderUserDriverInfoActivity. onCreate reads
 * orderId, wires the clicks, attaches input logging to the name field, then calls findCloud, which
 * prefills the form from the first cached entry for the order. Relation and licence type arrive
 * from picker screens through onActivityResult with request codes 1001 and 1002. Those codes fill
 * relationId and typeId, which next requires along with the name before passing everything on
 * under "data". A page log is created in onStart and submitted in onStop.
 */
package com.evlavik.carhome.ui.dfim;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.cloudStorage.CloudStoreHttp;
import com.evlavik.carhome.db.base.OrderUserDriver;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.carhome.widget.ToastView;

import java.util.List;

import org.json.JSONObject;

//驾驶员信息
public class OrderUserDriverActivity extends BaseActivity implements View.OnClickListener {

    public static final String PAGE_TITLE = "驾驶员信息";
    public static final String PAGE_CODE = "DRIVER_INFO";

    private EditText nameView;
    private LinearLayout relationBar;
    private TextView relationView;
    private LinearLayout typeBar;
    private TextView typeView;
    private Button button;

    /**
     * Filled by the 1001 picker or from the cache; next refuses to continue while it is empty.
     */
    private String relationId;
    private String relationName;
    /**
     * Filled by the 1002 picker or from the cache; next refuses to continue while it is empty.
     */
    private String typeId;
    private String typeName;
    private String orderId;

    private CarHomeLogEntity logEntity;
    /**
     * oldVal and time are captured in beforeTextChanged and read in afterTextChanged, so each edit
     * logs the previous text together with the moment the edit began.
     */
    private String oldVal;
    private long time;

    /**
     * Started without a request code, so nothing is returned to the caller; orderId is used both
     * as the cache lookup key and as a value forwarded to the next screen.
     */
    public static void startOrderUserDriverActivity(Context context,String orderId){
        Intent intent = new Intent(context,OrderUserDriverActivity.class);
        intent.putExtra("orderId",orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_user_driver);
        initTitleView();
        orderId = getIntent().getStringExtra("orderId");
        topTitleView.setText(PAGE_TITLE);
        nameView = findViewById(R.id.name);
        relationBar = findViewById(R.id.relation_bar);
        relationView = findViewById(R.id.relation);
        typeBar = findViewById(R.id.type_bar);
        typeView = findViewById(R.id.type);
        button = findViewById(R.id.next_btn);
        relationBar.setOnClickListener(this);
        typeBar.setOnClickListener(this);
        button.setOnClickListener(this);
        // The watcher is attached before findCloud, so when showClondData sets the cached name it
        // also produces an input log entry.
        initTextChangeEvent();
        findCloud();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.relation_bar:
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"RELATION_BUTTON","与申请人关系");
                Intent intent = new Intent(this,DriverRelationActivity.class);
                startActivityForResult(intent,1001);
                break;
            case R.id.type_bar:
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"DRIVER_LICENSE_TYPE_BUTTON","驾照类型");
                Intent intent1 = new Intent(this,DriverTypeActivity.class);
                startActivityForResult(intent1,1002);
                break;
            case R.id.next_btn:
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"NEXT_BUTTON","下一步");
                next();
                break;
            default:
                break;

        }

    }

    /**
     * The checks run in order (name, relation, licence type), and the first missing value shows
     * its toast and stops.
     */
    private void next(){
        String name = nameView.getText().toString();
        if(TextUtils.isEmpty(name)){
            ToastView.show("请输入姓名");
            return;
        }
        if(TextUtils.isEmpty(relationId)){
            ToastView.show("请选择与申请人关系");
            return;
        }
        if(TextUtils.isEmpty(typeId)){
            ToastView.show("请选择驾照类型");
            return;
        }
        Intent intent = new Intent(this,OrderUserDriverInfoActivity.class);
        // The keys here are what the next screen receives under "data", together with orderId.
        Bundle bundle = new Bundle();
        bundle.putString("name",name);
        bundle.putString("relationId",relationId);
        bundle.putString("relationName",relationName);
        bundle.putString("typeId",typeId);
        bundle.putString("typeName",typeName);
        bundle.putString("orderId",orderId);
        intent.putExtra("data",bundle);
        startActivity(intent);
        // This screen finishes after starting the next one, so pressing back there does not return
        // here.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current relation or licence type unchanged.
        if(resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
                case 1001:
                    String oldVal1 = relationView.getText().toString();
                    // Both pickers return the chosen entry under "id" and "name".
                    relationId = data.getStringExtra("id");
                    relationName = data.getStringExtra("name");
                    relationView.setText(relationName);
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"与申请人关系",oldVal1,relationName);
                    break;
                case 1002:
                    String oldVal2 = typeView.getText().toString();
                    typeId = data.getStringExtra("id");
                    typeName = data.getStringExtra("name");
                    typeView.setText(typeName);
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"驾照类型",oldVal2,typeName);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        logEntity = LogsUtil.createPageLog(PAGE_CODE,PAGE_TITLE,"PERFECT_CUSTOMER_INFO");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // logEntity was assigned in onStart, which always runs before onStop.
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }

    private void initTextChangeEvent(){
        nameView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before each change, recording the text and timestamp for the log written in
                // afterTextChanged.
                time = System.currentTimeMillis();
                oldVal = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Logs one entry per change, carrying the old text, the new text and when the edit
                // started.
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"姓名",oldVal,s.toString(),time);
            }
        });
    }

    /**
     * The progress dialog shown here is dismissed in both the error callback and the success
     * callback.
     */
    private void findCloud(){
        showProgressDialog("正在加载缓存..");
        // The literal "14" and orderId are passed straight to the cloud store lookup.
        CloudStoreHttp.newInstance().findById("14", orderId, new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String msg) {
                dismissProgressDialog();
                ToastView.show(msg);
            }

            @Override
            public void onSuccess(String msg, List<String> data) {
                dismissProgressDialog();
                // A null list leaves the form empty; an empty list makes get(0) throw, which is
                // caught below, so the form is left as it was.
                if(data != null)
                {
                    try {
                        // Only the first cached string is parsed as JSON.
                        JSONObject jsonObject = new JSONObject(data.get(0));
                        OrderUserDriver orderUserinfo = new OrderUserDriver();
                        // isNull is true for both missing keys and JSON null, and in either case
                        // the setter is skipped.
                        if(!jsonObject.isNull("name")){
                            orderUserinfo.setName(jsonObject.getString("name"));
                        }
                        if(!jsonObject.isNull("relationId")){
                            orderUserinfo.setRelationId(jsonObject.getString("relationId"));
                        }
                        if(!jsonObject.isNull("relationName")){
                            orderUserinfo.setRelationName(jsonObject.getString("relationName"));
                        }
                        if(!jsonObject.isNull("driverTypeId")){
                            orderUserinfo.setDriverTypeId(jsonObject.getString("driverTypeId"));
                        }
                        if(!jsonObject.isNull("driverTypeName")){
                            orderUserinfo.setDriverTypeName(jsonObject.getString("driverTypeName"));
                        }
                        // Any exception while parsing is swallowed, so no part of the cache is
                        // applied and no message is shown.
                        showClondData(orderUserinfo);
                    } catch (Exception e) {
                    }

                }
            }
        });
    }

    /**
     * Overwrites the ids and names unconditionally, so a response that arrives after the user has
     * picked a value replaces that pick.
     */
    private void showClondData(OrderUserDriver orderUserDriver){
        if(orderUserDriver != null){
            nameView.setText(orderUserDriver.getName());
            relationId = orderUserDriver.getRelationId();
            relationName = orderUserDriver.getRelationName();
            relationView.setText(relationName);
            typeId = orderUserDriver.getDriverTypeId();
            typeName = orderUserDriver.getDriverTypeName();
            typeView.setText(typeName);
        }
    }
}
