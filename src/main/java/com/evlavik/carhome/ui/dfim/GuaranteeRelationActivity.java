/*
 * Lets the user pick the guarantor's relation to the applicant from a dictionary list loaded over
 * HTTP, and returns the choice to the calling screen. onCreate builds the adapter over an empty
 * list before it starts the request, and the success callback fills that same list and refreshes
 * the adapter. Tapping a row returns its id and name with RESULT_OK and closes the screen. onStart
 * and onStop bracket a page log that is submitted on every stop.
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
 *  申请单 担保人与申请人关系类型
 */
public class GuaranteeRelationActivity extends BaseActivity {
    public static final String PAGE_CODE = "RELATION_LIST";
    public static final String PAGE_TITLE = "与申请人关系";
    private ListView listView;
    /**
     * Shared by the adapter and the click handler, so a row's position is also its index in this
     * list.
     */
    private ArrayList<PayType> dataList;
    private CustomBaseAdapter<PayType> adapter;
    private CarHomeLogEntity logEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guarantee_relation);
        initTitleView();
        topTitleView.setText(PAGE_TITLE);
        listView = findViewById(R.id.list_view);
        // Must run before loadData, because the request callback writes into dataList and notifies
        // adapter.
        initAdapter();
        loadData();
    }

    private void initAdapter() {
        dataList = new ArrayList<>();
        // The adapter reads dataList by reference, so later additions need only
        // notifyDataSetChanged.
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
                PayType data = dataList.get(position);
                Intent intent = new Intent();
                // The result carries the record id and display name under the keys "id" and
                // "name".
                intent.putExtra("id", data.id);
                intent.putExtra("name", data.name);
                GuaranteeRelationActivity.this.setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void loadData() {
        final DictionaryObject dictionaryObject = new DictionaryObject();
        KeyWordRequestParam keyWord = new KeyWordRequestParam();
        // The enum id picks which dictionary URL_1102 returns; the other picker screens here send
        // other SeletedType values to the same endpoint.
        keyWord.setEnumid(SeletedType.guaranteePerRel.getValue());
        dictionaryObject.setParam(keyWord);
        // Both callbacks dismiss this dialog, so it closes whether the request succeeds or fails.
        showProgressDialog("正在加载..");
        HttpTool.getInstance().post(dictionaryObject, URLConfig.URL_1102, new HttpTool.HttpCallBack<ConfigResponseObject>() {
            @Override
            public void onSuccess(ConfigResponseObject response) {
                dismissProgressDialog();
                List<ConfigParam> configParams = response.getData();
                // Rows are added in the order the server returns them; an empty data list leaves
                // the screen blank and shows no message.
                for (ConfigParam configParam : configParams) {
                    dataList.add(new PayType(configParam.getRecordId(), configParam.getName()));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ConfigResponseObject response) {
                dismissProgressDialog();
                // On failure the list stays empty and only the server's message is shown.
                ToastView.show(response.getMessage());
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The third argument names the parent page; a new entity is made on every start.
        logEntity = LogsUtil.createPageLog(PAGE_CODE,PAGE_TITLE,"GUARANTEE_INFO");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stamps the end time and submits the log that onStart opened.
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }

    /**
     * One selectable row: the record id returned to the caller and the name shown in the list.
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
