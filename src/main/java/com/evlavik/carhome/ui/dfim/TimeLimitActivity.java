/*
 * Shows a caller-supplied list of options and returns the tapped one. The launcher packs parallel
 * ids and names arrays plus an optional title, and onCreate reads them back. loadData pairs them
 * into Items, and a tap sets RESULT_OK with that item's id and name before finishing. No request
 * is made; everything shown comes from the intent.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.adapter.CustomBaseAdapter;

import java.util.ArrayList;

/**
 * 贷款期限等选项的选择页（与 PayTypeActivity 同形）：列出调用方给的 ids/names，点选后以 "id"/"name" 返回。
 */
public class TimeLimitActivity extends BaseActivity {

    public static final String PAGE_TITLE = "贷款期限";

    private ListView listView;
    private String[] ids;
    private String[] names;
    private ArrayList<Item> dataList;
    private CustomBaseAdapter<Item> adapter;

    /**
     * ids 与 names 按下标配对；标题默认“贷款期限”。
     */
    public static void startTimeLimitActivity(Activity activity, int requestCode, String[] id, String[] name) {
        startTimeLimitActivity(activity, requestCode, id, name, null);
    }

    public static void startTimeLimitActivity(Activity activity, int requestCode, String[] id, String[] name, String title) {
        Intent intent = new Intent(activity, TimeLimitActivity.class);
        intent.putExtra("ids", id);
        intent.putExtra("names", name);
        intent.putExtra("title", title);
        // Results return to the caller's onActivityResult under requestCode, with extras "id" and
        // "name".
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_limit);
        initTitleView();
        ids = getIntent().getStringArrayExtra("ids");
        names = getIntent().getStringArrayExtra("names");
        String title = getIntent().getStringExtra("title");
        // Both a null title and an empty title fall back to PAGE_TITLE.
        topTitleView.setText(TextUtils.isEmpty(title) ? PAGE_TITLE : title);
        listView = (ListView) findViewById(R.id.list_view);
        // initAdapter must run before loadData, which appends to dataList and notifies adapter.
        initAdapter();
        loadData();
    }

    private void initAdapter() {
        dataList = new ArrayList<>();
        adapter = new CustomBaseAdapter<Item>(dataList, R.layout.activity_car_type_list_item) {
            @Override
            public void bindView(ViewHolder holder, Item obj) {
                TextView textView = (TextView) holder.getView(R.id.item_txt);
                textView.setText(obj.name);
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes dataList directly.
                Item data = dataList.get(position);
                Intent intent = new Intent();
                intent.putExtra("id", data.id);
                intent.putExtra("name", data.name);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    private void loadData() {
        // If either array is missing, the list stays empty but is still refreshed, showing a blank
        // page.
        if (ids != null && names != null) {
            // The loop stops at the shorter array, so unmatched entries are dropped. For example,
            // 3 ids with 2 names give 2 rows, pairing ids[0] with names[0] and ids[1] with
            // names[1].
            for (int i = 0; i < ids.length && i < names.length; i++) {
                dataList.add(new Item(ids[i], names[i]));
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Holds one id/name pair, which is returned unchanged as the result extras.
     */
    private class Item {
        String id;
        String name;

        Item(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
