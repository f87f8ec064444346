/*
 * Offers a fixed two-option choice titled "精品" and returns the selected option to the calling
 * screen. The adapter is bound to an empty list, loadData adds the two hard-coded rows, and
 * tapping a row returns its id and name with RESULT_OK before finishing. Unlike the other picker
 * screens here, this one keeps no page log.
 */
package com.evlavik.carhome.ui.dfim;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.adapter.CustomBaseAdapter;

import java.util.ArrayList;

public class JPActivity extends BaseActivity {
    private ListView listView;
    private ArrayList<PayType> dataList;
    private CustomBaseAdapter<PayType> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jp);
        initTitleView();
        topTitleView.setText("精品");
        listView = findViewById(R.id.list_view);
        // The adapter must exist before loadData, which notifies it after adding rows.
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
                // Position maps straight into dataList, so the returned id is "1" or "2".
                PayType data = dataList.get(position);
                Intent intent = new Intent();
                intent.putExtra("id", data.id);
                intent.putExtra("name", data.name);
                JPActivity.this.setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void loadData() {
        // Options are fixed in code, with ids "1" and "2" in display order.
        dataList.add(new PayType("1", "暂不购买"));
        dataList.add(new PayType("2", "立即购买"));
        adapter.notifyDataSetChanged();
    }

    /**
     * Row model with the id returned to the caller and the name shown.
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
