/*
 * Shows a pick-list of options given by the caller (the repayment methods named in PAGE_CODE) and
 * returns the one tapped. startPayTypeActivity puts parallel id and name arrays into the intent.
 * onCreate reads them, loadData pairs them index by index into the adapter's list, and a tap sends
 * that entry's id and name back with RESULT_OK and closes the screen. A page log entry is created
 * in onStart and completed and submitted in onStop.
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

public class PayTypeActivity extends BaseActivity {

    public static final String PAGE_CODE = "REPAYMENT_METHODS";
    public static final String PAGE_TITLE = "还款方式";
    private CarHomeLogEntity logEntity;

    /**
     * The caller gets the choice in onActivityResult under REQUEST_CODE, in the extras "id" and
     * "name".
     */
    public static void startPayTypeActivity(Activity activity, int REQUEST_CODE, String[] id, String[] name) {
        Intent intent = new Intent(activity, PayTypeActivity.class);
        intent.putExtra("ids", id);
        intent.putExtra("names", name);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    private ListView listView;
    private String[] names;
    private String[] ids;
    private ArrayList<PayType> dataList;
    private CustomBaseAdapter<PayType> adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_type);
        initTitleView();
        // The extras are read here, before loadData iterates over them.
        ids = getIntent().getStringArrayExtra("ids");
        names = getIntent().getStringArrayExtra("names");
        topTitleView.setText(PAGE_TITLE);
        listView = (ListView) findViewById(R.id.list_view);
        initAdapter();
        loadData();
    }

    private void initAdapter() {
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
                // position indexes dataList directly, so it follows the order of the arrays passed
                // in.
                PayType data = dataList.get(position);
                Intent intent = new Intent();
                intent.putExtra("id", data.id);
                intent.putExtra("name", data.name);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
    }

    private void loadData() {
        // The loop length comes from ids, so names needs at least as many entries; entry i pairs
        // ids[i] with names[i].
        for(int i=0;i<ids.length;i++)
            dataList.add(new PayType(ids[i],names[i]));
        adapter.notifyDataSetChanged();

    }
    @Override
    protected void onStart() {
        super.onStart();
        // A new log entry is made on every start, and onStop completes the one made by the latest
        // onStart.
        logEntity = LogsUtil.createPageLog(PAGE_CODE,PAGE_TITLE,"PRODUCT_INFO");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stamps the end time, then hands the entry to the log factory for submission.
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }

    /**
     * One id and name pair, used both as a list row and as the returned result.
     */
    private class PayType {
        String id;
        String name;

        PayType(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
