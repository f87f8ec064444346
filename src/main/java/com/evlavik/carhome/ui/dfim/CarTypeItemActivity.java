/*
 * Lists the car types copied from modelList and, on a tap, reports that row together with the two
 * parent id/name pairs it was started with, then closes. startCarTypeItemActivity packs the four
 * parent values into extras, onCreate reads them back into fields, and the click handler echoes
 * them unchanged next to carTypeId, carTypeName and modelId. Rows are copied once in onCreate, so
 * later changes to modelList do not show on an open screen.
 */
package com.evlavik.carhome.ui.dfim;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.adapter.CustomBaseAdapter;
import com.evlavik.model.response.category.ConfigParam;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Last step of car-type selection. It lists the entries of the static modelList, and the caller
 * must fill that list before starting this activity. The choice is sent as a broadcast with action
 * "com.evlavik.carhome.cartype", not as an activity result.
 */
public class CarTypeItemActivity extends BaseActivity {

    /**
     * Shared by all instances and never cleared here; whatever was last put in it is what the next
     * screen lists.
     */
    public static List<ConfigParam> modelList = new LinkedList<>();

    static class CarType {
        String id;
        String name;
        String modelId;

        CarType(String id, String name, String modelId) {
            this.id = id;
            this.name = name;
            this.modelId = modelId;
        }
    }

    private ListView listView;
    private CustomBaseAdapter<CarType> carTypeAdapter;
    private ArrayList<CarType> dataList;

    String parent1Id;
    String parent1Name;
    String parent2Id;
    String parent2Name;

    /**
     * Uses startActivity, so the starting screen gets no activity result; any of the four values
     * may be null and is passed through as is.
     */
    public static void startCarTypeItemActivity(Context context, String parent1Id, String parent1Name, String parent2Id, String parent2Name) {
        Intent intent = new Intent(context, CarTypeItemActivity.class);
        intent.putExtra("parent1Id", parent1Id);
        intent.putExtra("parent1Name", parent1Name);
        intent.putExtra("parent2Id", parent2Id);
        intent.putExtra("parent2Name", parent2Name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_type_item);

        Intent intent = getIntent();
        parent1Id = intent.getStringExtra("parent1Id");
        parent1Name = intent.getStringExtra("parent1Name");
        parent2Id = intent.getStringExtra("parent2Id");
        parent2Name = intent.getStringExtra("parent2Name");

        // Must run before setAdapter below, since carTypeAdapter is null until then; this adapter
        // is attached only after the ListView is found.
        initAdapter();

        initTitleView();
        topTitleView.setText("选择车型");

        listView = (ListView) findViewById(R.id.list_view);
        listView.setAdapter(carTypeAdapter);

        loadData();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is built on dataList and no header is added, so position is the
                // index into dataList.
                CarType carType = dataList.get(position);
                Intent intent = new Intent();
                intent.setAction("com.evlavik.carhome.cartype");
                intent.putExtra("parent1Id", parent1Id);
                intent.putExtra("parent1Name", parent1Name);
                intent.putExtra("parent2Id", parent2Id);
                intent.putExtra("parent2Name", parent2Name);
                intent.putExtra("carTypeId", carType.id);
                intent.putExtra("carTypeName", carType.name);
                intent.putExtra("modelId", carType.modelId);
                // An intent with only an action is delivered to every receiver registered for that
                // action, not just the screen that started this one.
                sendBroadcast(intent);

                finish();
            }
        });
    }

    private void initAdapter() {
        dataList = new ArrayList<>();

        carTypeAdapter = new CustomBaseAdapter<CarType>(dataList, R.layout.activity_car_type_list_item) {
            @Override
            public void bindView(ViewHolder holder, CarType obj) {
                TextView textView = (TextView) holder.getView(R.id.item_txt);
                textView.setText(obj.name);
            }
        };
    }

    private void loadData() {
        // Each entry maps recordId to carTypeId, name to the shown label and carTypeName, and
        // modelId to modelId. An empty modelList gives an empty screen.
        for (ConfigParam data : modelList) {
            dataList.add(new CarType(data.getRecordId(), data.getName(), data.getModelId()));
        }

        carTypeAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties only this instance's rows; modelList keeps its entries.
        dataList.clear();
    }
}
