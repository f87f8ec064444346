/*
 * Shows a list of dictionary entries fetched from the server and returns the tapped entry's id and
 * name to the calling screen. The "jobType" extra picks the mode: when it is non-empty, the title
 * and the requested enum id follow the job-type branch, otherwise the company-nature branch.
 * onCreate sets the title and builds the adapter over dataList, then loadData fills dataList. A
 * tap on a row puts "id" and "name" in the result intent with RESULT_OK and finishes. onStart
 * opens a page log, and onStop closes and submits it.
 */
package com.evlavik.carhome.ui.dfim;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

public class CompanyNatureActivity extends BaseActivity {

    public static final String PAGE_CODE = "COMPANY_NATURE";
    /**
     * This is a mutable static that onCreate sets before onStart reads it for the page log;
     * because it is static, all instances share it and the most recently created screen's title
     * wins.
     */
    public static String PAGE_TITLE = "";


    private ListView listView;
    private CustomBaseAdapter<PayType> adapter;
    /**
     * dataList is handed to the adapter and read by position in the click listener; loadData
     * appends to it and then calls notifyDataSetChanged.
     */
    private ArrayList<PayType> dataList;

    private CarHomeLogEntity logEntity;
    private String jobType;//"" 公司性质

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_nature);
        initTitleView();
        // TextUtils.isEmpty treats a missing (null) extra and an empty one alike, so both give
        // company-nature mode.
        jobType = getIntent().getStringExtra("jobType");
        if(!TextUtils.isEmpty(jobType)){
            topTitleView.setText("职业类型");
            PAGE_TITLE = "职业类型";
        }else {
            topTitleView.setText("公司性质");
            PAGE_TITLE = "公司性质";
        }

        listView = (ListView) findViewById(R.id.list_view);
        // loadData's callback writes to dataList and adapter, which initAdapter creates, so
        // initAdapter has to run first.
        initAdapter();
       loadData();
    }


    private void initAdapter() {
        dataList = new ArrayList<>();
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
                // No header views are added, so the row position is used directly as the dataList
                // index.
                PayType data = dataList.get(position);
                Intent intent = new Intent();
                intent.putExtra("id", data.id);
                intent.putExtra("name", data.name);
                // The caller reads the "id" and "name" extras; leaving with Back instead of
                // tapping returns RESULT_CANCELED with no extras.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }


    /**
     * Holds one dictionary entry: the record id returned to the caller and the name shown in the
     * row.
     */
    private class PayType {
        String id;
        String name;

        PayType(String id, String name) {
            this.id = id;
            this.name = name;
        }


    }


    private void loadData(){
        DictionaryObject dictionaryObject = new DictionaryObject();
        KeyWordRequestParam keyWord = new KeyWordRequestParam();
        // This is the same jobType test as in onCreate, so the title and the requested enum id
        // always match.
        if(!TextUtils.isEmpty(jobType)){
            keyWord.setEnumid(SeletedType.JOB_TYPE.getValue());
        }else {
            keyWord.setEnumid(SeletedType.Cust_Kind.getValue());
        }
        dictionaryObject.setParam(keyWord);
        showProgressDialog("正在加载..");
        HttpTool.getInstance().post(dictionaryObject, URLConfig.URL_1102, new HttpTool.HttpCallBack<ConfigResponseObject>() {

            @Override
            public void onSuccess(ConfigResponseObject response) {
                dismissProgressDialog();
                List<ConfigParam> configParams = response.getData();
                // A null data list leaves the rows empty, but the dialog is still dismissed and
                // the adapter is still notified.
                if(configParams!=null){
                    for (ConfigParam configParam : configParams){
                        // Entries are appended and the list is never cleared, so each successful
                        // load adds rows after the existing ones.
                        dataList.add(new PayType(configParam.getRecordId(),configParam.getName()));
                    }
                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onError(ConfigResponseObject response) {
                dismissProgressDialog();
                ToastView.show(response.getMessage());
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        logEntity= LogsUtil.createPageLog(PAGE_CODE,PAGE_TITLE,"SPOUSE_INFO");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // logEntity is created in onStart, and onStop always follows an onStart, so the entry here
        // has been set.
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }

}
