/*
 * Shows the options for "relation to applicant", loaded from the dictionary endpoint URL_1102
 * using the guaranteePerRel enum id, and returns the one the user taps to the calling screen.
 * onCreate binds the list, initAdapter ties the adapter and the click handler to dataList, and
 * loadData appends the server entries to that same list and refreshes the adapter. A tap puts the
 * entry's "id" and "name" into the result with RESULT_OK and closes the screen. onStart and onStop
 * record a page-view log entry.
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
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.adapter.CustomBaseAdapter;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.carhome.ui.mvp.model.DictionaryObject;
import com.evlavik.carhome.ui.mvp.model.KeyWordRequestParam;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.command.SeletedType;
import com.evlavik.model.response.category.ConfigParam;
import com.evlavik.model.response.category.ConfigResponseObject;

import java.util.ArrayList;
import java.util.List;

public class DriverRelationActivity extends BaseActivity {
    public static final String PAGE_CODE="RELATION_LIST";
    public static final String PAGE_TITLE="与申请人关系";
    private ListView listView;
    /**
     * The adapter and the click handler share the dataList instance made in initAdapter, so
     * initAdapter must run before loadData adds entries.
     */
    private CustomBaseAdapter<PayType> adapter;
    private ArrayList<PayType> dataList;
    private CarHomeLogEntity logEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_relation);
        initTitleView();
        topTitleView.setText("与申请人关系");
        listView  = (ListView) findViewById(R.id.list_view);
        initAdapter();
        loadData();
    }


    private void initAdapter() {
        dataList = new ArrayList<>();
        // Each row shows only the name; the id travels only in the result intent.
        adapter = new CustomBaseAdapter<PayType>(dataList, R.layout.activity_car_type_list_item) {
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
                // The position indexes dataList directly, which matches the rows because the
                // adapter reads the same list and the ListView has no header rows added here.
                PayType data = dataList.get(position);
                Intent intent = new Intent();
                intent.putExtra("id", data.id);
                intent.putExtra("name", data.name);
                // The caller reads the "id" and "name" extras in its onActivityResult.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    private void loadData() {
        DictionaryObject dictionaryObject = new DictionaryObject();
        KeyWordRequestParam param = new KeyWordRequestParam();
        // The enum id chooses which dictionary URL_1102 returns; here it is the guarantor-relation
        // list.
        param.setEnumid(SeletedType.guaranteePerRel.getValue());
        dictionaryObject.setParam(param);
        showProgressDialog("正在加载..");
        HttpTool.getInstance().post(dictionaryObject, URLConfig.URL_1102, new HttpTool.HttpCallBack<ConfigResponseObject>() {
            @Override
            public void onSuccess(ConfigResponseObject o) {
                dismissProgressDialog();
                List<ConfigParam> data = o.getData();
                // Entries are appended in server order, each keeping its record id and display
                // name.
                for (ConfigParam single : data) {
                    dataList.add(new PayType(single.getRecordId(), single.getName()));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ConfigResponseObject o) {
                dismissProgressDialog();
                ToastView.show(o.getMessage());
            }
        });
    }


    /**
     * Pairs a dictionary record id with its display name, for one row.
     */
    private class PayType {
        String id;
        String name;

        PayType(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

  @Override
  protected void onStart() {
    super.onStart();
    // Opens a page log entry under the parent code "DRIVER_INFO".
    logEntity = LogsUtil.createPageLog(PAGE_CODE, PAGE_TITLE, "DRIVER_INFO");
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Closes the entry opened in onStart and submits it.
    logEntity.endTime(System.currentTimeMillis());
    CarHomeLogsFactory.newInstance().submitLog(logEntity);
  }
}
