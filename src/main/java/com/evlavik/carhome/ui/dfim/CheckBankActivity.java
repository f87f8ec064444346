/*
 * Shows a list of choices built from two parallel arrays, id and name, and sends the tapped one
 * back to the caller. A caller opens it through the static starter with startActivityForResult.
 * onCreate reads both arrays, builds the adapter, then fills the list. Tapping a row returns
 * RESULT_OK with that row's id and name. Both back paths return code 2005 with no data. Each start
 * and stop pair writes one page log entry.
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

public class CheckBankActivity extends BaseActivity {


    public static final String PAGE_CODE = "REPAYMENT_METHODS";//页面功能点
    public static final String PAGE_TITLE = "选择资金方";
    private String [] ids,names;
    ListView listView;
    CustomBaseAdapter<PayType> adapter;
    ArrayList<PayType> dataList;
    /**
     * ids and names must line up index by index. They travel as the extras "ids" and "names",
     * which onCreate reads back.
     */
    public static void startCheckBankActivity(Activity activity, int requestCode,String ids[],String names[]){
        Intent intent = new Intent(activity,CheckBankActivity.class);
        intent.putExtra("ids", ids);
        intent.putExtra("names", names);
        activity.startActivityForResult(intent,requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_type);
        initTitleView();
        ids = getIntent().getStringArrayExtra("ids");
        names = getIntent().getStringArrayExtra("names");
        topTitleView.setText("选择资金方");
        listView = (ListView) findViewById(R.id.list_view);
        // initAdapter must run before loadData, because loadData adds to the dataList and adapter
        // that initAdapter creates.
        initAdapter();
        loadData();


        topBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 2005 is not RESULT_OK, so the caller can tell a cancel from a pick.
                setResult(2005);
                finish();
            }
        });





    }

    @Override
    public void onBackPressed() {
        setResult(2005);
        finish();
    }

    private void initAdapter(){
        dataList = new ArrayList<>();
        adapter = new CustomBaseAdapter<PayType>(dataList,R.layout.activity_car_type_list_item) {
            @Override
            public void bindView(ViewHolder holder, PayType obj) {
                TextView textView = (TextView) holder.getView(R.id.item_txt);
                textView.setText(obj.name);
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes dataList directly, because the adapter draws its rows from that
                // same list.
                PayType data = dataList.get(position);
                Intent intent = new Intent();
                intent.putExtra("id", data.id);
                intent.putExtra("name", data.name);
                setResult(RESULT_OK, intent);
                finish();

            }
        });
    }


    private void loadData(){
        // The count comes from ids alone. With three ids and two names, names[2] throws at i = 2.
        for(int i = 0;i<ids.length;i++){
            dataList.add(new PayType(ids[i],names[i]));
        }

        adapter.notifyDataSetChanged();

    }

    private class PayType{
        String id;
        String name;
        PayType(String id,String name){
            this.id = id;
            this.name = name;
        }
    }
	
	 /**
	  * A new entry is created in onStart and submitted in onStop, so each visible session is
	  * logged once.
	  */
	 private CarHomeLogEntity logEntity;
	
	@Override
    protected void onStart() {
        super.onStart();
       // 创建页面日志
        logEntity = LogsUtil.createPageLog(
		PAGE_CODE,
		PAGE_TITLE,
		"PRODUCT_INFO"
		);
		
    }

    @Override
    protected void onStop() {
        super.onStop();
		logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
		
    }
}
