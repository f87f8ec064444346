/*
 * Lets the user pick a marriage status from a server dictionary and returns it to the caller.
 * onCreate binds an empty list to the adapter, then loadData requests the entries for
 * SeletedType.Marriage and appends them to that same list. Tapping a row puts the entry's id and
 * name into the result intent with RESULT_OK and closes the screen. The caller must therefore
 * start this screen for a result and read the "id" and "name" extras.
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

/**
 * 婚姻状况选择页面
 */

public class MarriageActivity extends BaseActivity  {
    private ListView listView;
    /**
     * Shared by the adapter and the click handler; only loadData fills it, so the list is empty
     * until the request succeeds.
     */
    private ArrayList<PayType> dataList;
    private CustomBaseAdapter<PayType> adapter;
    public static final String PAGE_TITLE = "婚姻状况";
    public static final String PAGE_CODE = "MARRIAGE_STATE";
    private CarHomeLogEntity logEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marriage);
        initTitleView();
        topTitleView.setText("婚姻状况");
        listView = (ListView) findViewById(R.id.list_view);
        initAdapter();
        loadData();
    }

    private void initAdapter() {
        dataList = new ArrayList<>();
        // Reuses the car type list row layout and shows only the name, in item_txt.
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
                // The clicked position indexes straight into dataList, which holds the same
                // entries in the same order as the adapter.
                PayType data = dataList.get(position);
                Intent intent = new Intent();
                intent.putExtra("id",data.id);
                intent.putExtra("name",data.name);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }


    private void loadData(){
        DictionaryObject dictionaryObject = new DictionaryObject();
        KeyWordRequestParam keyWord = new KeyWordRequestParam();
        // This enum value narrows the dictionary request to marriage entries.
        keyWord.setEnumid(SeletedType.Marriage.getValue());
        dictionaryObject.setParam(keyWord);
        showProgressDialog("正在加载..");
        HttpTool.getInstance().post(dictionaryObject, URLConfig.URL_1102, new HttpTool.HttpCallBack<ConfigResponseObject>() {
            @Override
            public void onSuccess(ConfigResponseObject response) {
                dismissProgressDialog();
                List<ConfigParam> degree = response.getData();
                // Each entry keeps the server's record id as its id and its name as the display
                // text, in response order.
                for(ConfigParam configParam : degree){
                    dataList.add(new PayType(configParam.getRecordId(),configParam.getName()));
                }
                // The adapter reads dataList directly, so it must be told whenever the list grows.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ConfigResponseObject response) {
                // On error the list stays empty; leaving without a pick returns no result extras.
                dismissProgressDialog();
                ToastView.show(response.getMessage());
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with onStop, giving one page log entry per visible span.
        logEntity = LogsUtil.createPageLog(PAGE_CODE, PAGE_TITLE, "CUSTOMER_INFO");
    }

    @Override
    protected void onStop() {
        super.onStop();
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }

    /**
     * Simple id and name pair for one list row.
     */
    private class PayType{
        String id;
        String name;
        PayType(String id,String name){
            this.id = id;
            this.name = name;
        }
    }
}
