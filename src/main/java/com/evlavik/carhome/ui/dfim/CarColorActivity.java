/*
 * Loads the list of car colors once when the screen opens and shows their names. Tapping a row
 * returns that color's record id and name to the caller with RESULT_OK, then closes the screen. If
 * loading fails, a toast shows the server message and the list stays empty.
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
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.response.category.ConfigParam;
import com.evlavik.model.response.color.ColorResponseObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 车颜色
 */
public class CarColorActivity extends BaseActivity {

    private ListView listView;
    private CustomBaseAdapter<ConfigParam> adapter;
    private ArrayList<ConfigParam> dataList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_color);
        initTitleView();
        topTitleView.setText("车颜色");
        listView= (ListView) findViewById(R.id.list_view);
        // initAdapter must run before loadData, because the success callback appends to dataList.
        initAdapter();
        loadData();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes dataList directly, because the adapter is backed by that same
                // list.
                ConfigParam carColor= dataList.get(position);
                Intent intent=new Intent();
                // The caller reads the selection from the extras "id" and "name".
                intent.putExtra("id",carColor.getRecordId());
                intent.putExtra("name",carColor.getName());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    private void initAdapter() {
        dataList = new ArrayList<>();
        adapter = new CustomBaseAdapter<ConfigParam>(dataList, R.layout.activity_car_type_list_item) {
            @Override
            public void bindView(ViewHolder holder, ConfigParam obj) {
                TextView textView = (TextView) holder.getView(R.id.item_txt);
                textView.setText(obj.getName());
            }
        };
        listView.setAdapter(adapter);
    }

    private void loadData(){
        // The request carries no parameters, so the server returns every color.
        RequestBaseObject requestBaseObject=new RequestBaseObject();
        showProgressDialog("正在加载车颜色..");
        HttpTool.getInstance().post(requestBaseObject, URLConfig.URL_1053, new HttpTool.HttpCallBack<ColorResponseObject>() {
            @Override
            public void onSuccess(ColorResponseObject o) {
                dismissProgressDialog();
                List<ConfigParam> recordList = o.getRecordList();
                // The list starts empty and loads only once, so it holds exactly the records of
                // this reply.
                dataList.addAll(recordList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ColorResponseObject o) {
                dismissProgressDialog();
                ToastView.show(o.getMessage());
            }
        });
    }
}
