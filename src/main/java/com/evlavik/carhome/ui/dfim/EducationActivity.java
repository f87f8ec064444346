/*
 * Shows a server-supplied list of education levels and returns the one the user taps to the
 * calling screen. onCreate sets the layout and title, wires the adapter and click listener, then
 * loadData posts a dictionary request to URL_1102 and fills the shared list when the reply
 * arrives. A tap puts the chosen id and name into the result with RESULT_OK and closes the screen.
 * onStart opens a page log entry and onStop stamps its end time and submits it, so each visible
 * session yields one log.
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
 * 学历
 */
public class EducationActivity extends BaseActivity {

    /**
     * PAGE_TITLE is both the visible title and the title in the page log; PAGE_CODE identifies
     * this page in that log.
     */
    public static final String PAGE_TITLE="学历";
    public static final String PAGE_CODE="EDUCATION_LIST";
    // 列表组件
    private ListView listView;
    // 列表适配器
    private CustomBaseAdapter<PayType> adapter;
    /**
     * The same list object is handed to the adapter, so rows appear only after it is mutated and
     * notifyDataSetChanged is called.
     */
    private ArrayList<PayType> dataList;

    //日志
    private CarHomeLogEntity logEntity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education);

        initTitleView();
        topTitleView.setText(PAGE_TITLE);

        // The list view must be found before initAdapter, which attaches the adapter and the click
        // listener to it.
        listView = (ListView) this.findViewById(R.id.list_view);

        // 初始化列表适配器
        this.initAdapter();
        // 加载数据
        this.loadData();
    }

    private void initAdapter() {
        dataList = new ArrayList<>();
        adapter = new CustomBaseAdapter<PayType>(dataList, R.layout.activity_car_type_list_item) {

            @Override
            public void bindView(ViewHolder holder, PayType obj) {
                TextView textView = (TextView) holder.getView(R.id.item_txt);
                // Each row shows only the name; the id is kept for the result.
                textView.setText(obj.name);
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes dataList directly because the adapter is backed by that same
                // list.
                PayType data = dataList.get(position);
                Intent intent = new Intent();
                intent.putExtra("id", data.id);
                intent.putExtra("name", data.name);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void loadData() {
        DictionaryObject obj = new DictionaryObject();
        KeyWordRequestParam keyWordRequestParam = new KeyWordRequestParam();
        // The enum id selects which dictionary the server returns, here the education levels.
        keyWordRequestParam.setEnumid(SeletedType.OrganEmp_SchollAge.getValue());
        obj.setParam(keyWordRequestParam);
        // The progress dialog is dismissed in both the success and the error callback.
        showProgressDialog("正在加载..");
        HttpTool.getInstance().post(obj, URLConfig.URL_1102, new HttpTool.HttpCallBack<ConfigResponseObject>() {

            @Override
            public void onSuccess(ConfigResponseObject object) {
                dismissProgressDialog();
                List<ConfigParam> data = object.getData();
                // Items are appended, not replaced; loadData runs once from onCreate, so the list
                // starts empty.
                for (ConfigParam item : data) {
                    dataList.add(new PayType(item.getRecordId(), item.getName()));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ConfigResponseObject object) {
                dismissProgressDialog();
                // On failure the server message is toasted and the list stays empty.
                ToastView.show(object.getMessage());
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A fresh log entry is created on every start, so onStop always submits the entry of the
        // current session.
        logEntity = LogsUtil.createPageLog(PAGE_CODE,PAGE_TITLE, "CUSTOMER_INFO");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The end time is stamped just before submission, so the entry covers the time from start
        // to stop.
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }

    private class PayType {
        String id;
        String name;

        PayType(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
