/*
 * Shows a pick-list of options given by the caller (the payment ratios named in PAGE_CODE) and
 * returns the one tapped. startPaymentActivity stores parallel id and name arrays in the intent.
 * onCreate reads them, loadData pairs them by index into the adapter's list, and a tap returns
 * that entry's id and name with RESULT_OK and closes the screen. A page log entry is opened in
 * onStart and completed and submitted in onStop.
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

public class PaymentActivity extends BaseActivity {

    public static final String PAGE_CODE = "PAYMENT_RATIO";
    public static final String PAGE_TITLE = "首付比例";
    private CarHomeLogEntity logEntity;

    /**
     * The chosen entry comes back to the caller's onActivityResult under REQUEST_CODE, in the
     * extras "id" and "name".
     */
    public static void startPaymentActivity(Activity activity, int REQUEST_CODE,
                                            String[] id, String[] name) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra("ids", id);
        intent.putExtra("names", name);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    private ListView listView;
    private String[] names;
    private String[] ids;
    private ArrayList<Data> dataList;
    private CustomBaseAdapter<Data> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        // The arrays must be read before loadData, which builds the rows from them.
        ids = getIntent().getStringArrayExtra("ids");
        names = getIntent().getStringArrayExtra("names");
        initTitleView();
        topTitleView.setText(PAGE_TITLE);
        listView = (ListView) findViewById(R.id.list_view);
        initAdapter();
        loadData();
    }

    private void initAdapter() {
        dataList = new ArrayList<>();
        adapter = new CustomBaseAdapter<Data>(dataList, R.layout.activity_car_type_list_item) {
            @Override
            public void bindView(ViewHolder holder, Data obj) {
                TextView textView = (TextView) holder.getView(R.id.item_txt);
                textView.setText(obj.name);
            }
        };

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position maps straight to dataList, whose order matches the arrays
                // passed in.
                Data data = dataList.get(position);
                Intent intent = new Intent();
                intent.putExtra("id", data.id);
                intent.putExtra("name", data.name);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    private void loadData() {
        // Iterates over ids, so names needs at least ids.length entries; ids[i] and names[i] form
        // row i.
        for (int i = 0; i < ids.length; i++)
            dataList.add(new Data(ids[i], names[i]));
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each start creates a fresh entry, which the next onStop completes.
        logEntity = LogsUtil.createPageLog(PAGE_CODE,PAGE_TITLE,"PRODUCT_INFO");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Records when the page stopped, then passes the entry to the log factory to submit.
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }

    /**
     * An id and name pair that serves as both a list row and the returned result.
     */
    private class Data {
        String id;
        String name;

        Data(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

}
