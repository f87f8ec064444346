/*
 * Lets the user pick an area from a list and returns the choice to the activity that started it
 * for a result. The adapter is built around dataList, so loadData fills that same list and then
 * notifies the adapter. A tap reads the list by position and returns the item's id and name as
 * RESULT_OK extras, then finishes.
 */
package com.evlavik.carhome.ui.reg;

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

import java.util.ArrayList;

@Deprecated
public class AreaListActivity extends BaseActivity {

    private ListView listView;
    private ArrayList<AreaData> dataList;
    private CustomBaseAdapter<AreaData> adapter;

    /**
     * Uses startActivityForResult, so the caller receives the picked area in onActivityResult
     * under requestCode.
     */
    public static void startAreaListActivity(Activity context, String cityId, int requestCode) {
        Intent intent = new Intent(context, AreaListActivity.class);
        intent.putExtra("cityId", cityId);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_list);
        initTitleView();
        topTitleView.setText("选择区域");

        listView = (ListView) findViewById(R.id.list_view);
        // Must run before loadData, because loadData adds to the list this adapter was built
        // around.
        initAdapter();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position maps straight into dataList because the adapter was given that same
                // list.
                AreaData areaData = dataList.get(position);
                Intent intent = new Intent();
                intent.putExtra("id", areaData.id);
                intent.putExtra("name", areaData.name);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        loadData();
    }

    private void initAdapter() {
        dataList = new ArrayList<>();
        adapter = new CustomBaseAdapter<AreaData>(dataList, R.layout.activity_area_list_item) {
            @Override
            public void bindView(ViewHolder holder, AreaData obj) {
                TextView textView = (TextView) holder.getView(R.id.name);
                textView.setText(obj.name);
            }
        };

        listView.setAdapter(adapter);

    }

    private void loadData() {
        AreaData areaData = new AreaData();
        // The list holds one fixed entry, so exactly one row is shown.
        areaData.id = "1";
        areaData.name = "蜀山区";
        dataList.add(areaData);

        adapter.notifyDataSetChanged();
    }

    private class AreaData {
        String id;
        String name;
    }

}
