/*
 * Lets the user pick an insurance type from options the caller passes in, and returns the chosen
 * one. startInsuranceListActivity puts parallel id and name arrays into the intent; onCreate reads
 * them back, binds the adapter to an empty list and fills it from the arrays without any network
 * call. A row tap returns its id and name with RESULT_OK and closes the screen, and a page log
 * spans each start-to-stop period.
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

/**
 * 申请 选择保险类型
 */
public class InsuranceListActivity extends BaseActivity {
    public static final String PAGE_CODE = "INSURANCE_LIST";
    public static final String PAGE_TITLE = "保险";
    private ListView listView;
    private ArrayList<PayType> dataList;
    private CustomBaseAdapter<PayType> adapter;
    /**
     * Parallel arrays from the intent: ids[i] and names[i] describe the same option.
     */
    private String[] ids, names;
    private CarHomeLogEntity logEntity;

    /**
     * Launch helper; the result comes back to the caller's onActivityResult under requestCode.
     */
    public static void startInsuranceListActivity(Activity activity, int requestCode, String[] ids, String[] names) {
        Intent intent = new Intent(activity, InsuranceListActivity.class);
        intent.putExtra("ids", ids);
        intent.putExtra("names", names);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_list);
        initTitleView();
        // Both extras must be present for loadData, which reads their lengths and indices.
        ids = getIntent().getStringArrayExtra("ids");
        names = getIntent().getStringArrayExtra("names");
        topTitleView.setText(PAGE_TITLE);
        listView = findViewById(R.id.list_view);
        initAdapter();
        loadData();
    }

    private void initAdapter() {
        dataList = new ArrayList<>();
        adapter = new CustomBaseAdapter<PayType>(dataList, R.layout.activity_car_type_list_item) {
            @Override
            public void bindView(ViewHolder holder, PayType obj) {
                TextView textView = holder.getView(R.id.item_txt);
                textView.setText(obj.name);
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PayType data = dataList.get(position);
                Intent intent = new Intent();
                intent.putExtra("id", data.id);
                intent.putExtra("name", data.name);
                InsuranceListActivity.this.setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void loadData() {
        // The loop is bounded by ids.length, so names must hold at least as many entries; for
        // example ids of length 3 reads names[0] to names[2].
        for (int i = 0; i < ids.length; i++) {
            dataList.add(new PayType(ids[i], names[i]));
        }
        // Rows keep the order of the passed arrays.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The third argument names the parent page; onStop completes this entity.
        logEntity = LogsUtil.createPageLog(PAGE_CODE,PAGE_TITLE,"PRODUCT_INFO");
    }

    @Override
    protected void onStop() {
        super.onStop();
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }


    /**
     * Row model pairing the id returned on selection with the name shown.
     */
    private class PayType {
        PayType(String id, String name) {
            this.id = id;
            this.name = name;
        }

        String id;
        String name;
    }
}
